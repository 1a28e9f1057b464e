/*
 * Describes one file upload: the parent id, a file code, the size, an encryption key string, the
 * local path, a resume flag and a local id. Values move through plain setters and getters and
 * cross Android component boundaries as a Parcel. writeToParcel writes superclass data and then
 * the seven fields in declaration order. The protected constructor reads them back identically,
 * turning the resume flag from one byte back into a boolean.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

public class CloudUploadFileInfo extends BaseModel {

    /**
     * Accessed through getPID and setPID.
     */
    private long pID;
    private String fileCode;
    private long fileSize;
    private String encryptKey;
    private String localPath;
    /**
     * The accessors are isResume and setResume; setResume assigns this field directly because its
     * parameter name differs from the field name.
     */
    private boolean isResume;
    private long localID;

    public long getPID() {
        return pID;
    }

    public void setPID(long pID) {
        this.pID = pID;
    }

    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isResume() {
        return isResume;
    }

    public void setResume(boolean resume) {
        isResume = resume;
    }

    public long getLocalID() {
        return localID;
    }

    public void setLocalID(long localID) {
        this.localID = localID;
    }

    /**
     * The output includes every field, in declaration order, and ends with a trailing space.
     */
    @Override
    public String toString() {
        return "CloudUploadFileInfo{" +
                "pID=" + pID +
                ", fileCode='" + fileCode + '\'' +
                ", fileSize=" + fileSize +
                ", encryptKey='" + encryptKey + '\'' +
                ", localPath='" + localPath + '\'' +
                ", isResume=" + isResume +
                ", localID=" + localID +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first, matching the super(in) call at the start of the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.pID);
        dest.writeString(this.fileCode);
        dest.writeLong(this.fileSize);
        dest.writeString(this.encryptKey);
        dest.writeString(this.localPath);
        // The boolean becomes one byte: true is written as 1 and false as 0.
        dest.writeByte(this.isResume ? (byte) 1 : (byte) 0);
        dest.writeLong(this.localID);
    }

    public CloudUploadFileInfo() {
    }

    /**
     * Reads a long, a string, a long, two strings, a byte and a long, the same sequence
     * writeToParcel writes; a null string comes back as null.
     */
    protected CloudUploadFileInfo(Parcel in) {
        super(in);
        this.pID = in.readLong();
        this.fileCode = in.readString();
        this.fileSize = in.readLong();
        this.encryptKey = in.readString();
        this.localPath = in.readString();
        // Any nonzero byte reads back as true; 0 reads back as false.
        this.isResume = in.readByte() != 0;
        this.localID = in.readLong();
    }

    /**
     * The framework calls createFromParcel to rebuild an upload record and newArray to allocate
     * typed arrays.
     */
    public static final Parcelable.Creator<CloudUploadFileInfo> CREATOR = new Parcelable.Creator<CloudUploadFileInfo>() {
        @Override
        public CloudUploadFileInfo createFromParcel(Parcel source) {
            return new CloudUploadFileInfo(source);
        }

        @Override
        public CloudUploadFileInfo[] newArray(int size) {
            return new CloudUploadFileInfo[size];
        }
    };
}
