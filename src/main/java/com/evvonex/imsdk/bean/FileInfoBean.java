/*
 * Describes one stored file: its IDs, size, upload time, names, local path, download URL,
 * encryption marker and key, and the sender's nickname. Apart from the Parcel constructor, nothing
 * in this class assigns the fields, which start at zero or null, and they are read only through
 * getters. writeToParcel emits the superclass state, then one byte, five longs and five strings in
 * declaration order, and the Parcel constructor reads them back in exactly that order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

public class FileInfoBean extends BaseModel {

    public byte getIsEncrypt() {
        return isEncrypt;
    }

    public long getFileID() {
        return fileID;
    }

    public long getUserID() {
        return userID;
    }

    public long getTargetID() {
        return targetID;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFromName() {
        return fromName;
    }

    /**
     * Kept as a byte rather than a boolean and returned unconverted by getIsEncrypt.
     */
    private  byte isEncrypt;

    private long fileID;

    private long userID;

    private long targetID;

    private long fileSize;

    private long uploadTime;

    private  String filePath;
    /**
     * 文件名
     */
    private String fileName;
    /**
     * 加密文件路径
     */
    private String fileUrl;
    /**
     * 加密秘钥
     */
    private String secretKey;
    /**
     * 发送人昵称
     */
    private String fromName;

    @Override
    public String toString() {
        return "FileInfoBean{" +
                "isEncrypt=" + isEncrypt +
                ", fileID=" + fileID +
                ", userID=" + userID +
                ", targetID=" + targetID +
                ", fileSize=" + fileSize +
                ", uploadTime=" + uploadTime +
                ", filePath='" + filePath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", secretKey='" + secretKey + '\'' +
                ", fromName='" + fromName + '\'' +
                "} ";
    }


    public FileInfoBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the constructor below reads the same types in the same
        // sequence, and reordering or inserting a field on one side only shifts every later read.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isEncrypt);
        dest.writeLong(this.fileID);
        dest.writeLong(this.userID);
        dest.writeLong(this.targetID);
        dest.writeLong(this.fileSize);
        dest.writeLong(this.uploadTime);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        dest.writeString(this.fileUrl);
        dest.writeString(this.secretKey);
        dest.writeString(this.fromName);
    }

    /**
     * Runs super(in) first so the base fields are consumed before this class's own.
     */
    protected FileInfoBean(Parcel in) {
        super(in);
        this.isEncrypt = in.readByte();
        this.fileID = in.readLong();
        this.userID = in.readLong();
        this.targetID = in.readLong();
        this.fileSize = in.readLong();
        this.uploadTime = in.readLong();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.fileUrl = in.readString();
        this.secretKey = in.readString();
        this.fromName = in.readString();
    }

    /**
     * Used when instances are rebuilt from a Parcel, including through createTypedArrayList in
     * FileInfoResult and GroupFilesResult.
     */
    public static final Parcelable.Creator<FileInfoBean> CREATOR = new Parcelable.Creator<FileInfoBean>() {
        @Override
        public FileInfoBean createFromParcel(Parcel source) {
            return new FileInfoBean(source);
        }

        @Override
        public FileInfoBean[] newArray(int size) {
            return new FileInfoBean[size];
        }
    };
}
