/*
 * Describes a file being added to cloud storage: parent and owner ids, the uploader's id and name,
 * plain and encrypted sizes, naming and path strings, a type code, a hash string and an encryption
 * key string. It is a plain holder: setters store values without checks, and getters return them
 * unchanged. Parcelling writes the superclass's data, then all fifteen fields in declaration
 * order, and the protected constructor reads them back in the identical sequence. Longs, strings
 * and one byte are interleaved in that sequence, so reader and writer must agree on each
 * position's type as well as its order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

public class CloudAddFileInfo extends BaseModel {

    /**
     * Accessed through getPID and setPID even though the field is spelled in lower case; the names
     * differ only in letter case.
     */
    private long pid;
    private long ownerID;
    private long uploaderID;
    private String uploaderName;
    /**
     * Kept separately from fileSize; the two are independent values, and nothing here links or
     * compares them.
     */
    private long encryptFileSize;
    private String fileCode;
    private String fileName;
    private String filePath;
    private String fileRemark;
    private String fileClass;
    private long fileSize;
    private String fileSuffix;
    private byte fileType;
    /**
     * Held as text, not bytes; it is stored and parcelled exactly as given.
     */
    private String md5Hash;
    private String encryptKey;

    public long getPID() {
        return pid;
    }

    /**
     * The parameter is spelled pID but assigns the lower-case pid field; they are the same value.
     */
    public void setPID(long pID) {
        this.pid = pID;
    }

    public long getOwnerID() {
        return ownerID;
    }

    public void setOwnerID(long ownerID) {
        this.ownerID = ownerID;
    }

    public long getUploaderID() {
        return uploaderID;
    }

    public void setUploaderID(long uploaderID) {
        this.uploaderID = uploaderID;
    }

    public String getUploaderName() {
        return uploaderName;
    }

    public void setUploaderName(String uploaderName) {
        this.uploaderName = uploaderName;
    }

    public long getEncryptFileSize() {
        return encryptFileSize;
    }

    public void setEncryptFileSize(long encryptFileSize) {
        this.encryptFileSize = encryptFileSize;
    }

    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileRemark() {
        return fileRemark;
    }

    public void setFileRemark(String fileRemark) {
        this.fileRemark = fileRemark;
    }

    public String getFileClass() {
        return fileClass;
    }

    public void setFileClass(String fileClass) {
        this.fileClass = fileClass;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public byte getFileType() {
        return fileType;
    }

    public void setFileType(byte fileType) {
        this.fileType = fileType;
    }

    public String getMd5Hash() {
        return md5Hash;
    }

    public void setMd5Hash(String md5Hash) {
        this.md5Hash = md5Hash;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    /**
     * The output includes every field and ends with a trailing space after the closing brace.
     */
    @Override
    public String toString() {
        return "CloudAddFileInfo{" +
                "pid=" + pid +
                ", ownerID=" + ownerID +
                ", uploaderID=" + uploaderID +
                ", uploaderName='" + uploaderName + '\'' +
                ", encryptFileSize=" + encryptFileSize +
                ", fileCode='" + fileCode + '\'' +
                ", fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileRemark='" + fileRemark + '\'' +
                ", fileClass='" + fileClass + '\'' +
                ", fileSize=" + fileSize +
                ", fileSuffix='" + fileSuffix + '\'' +
                ", fileType=" + fileType +
                ", md5Hash='" + md5Hash + '\'' +
                ", encryptKey='" + encryptKey + '\'' +
                "} ";
    }

    public CloudAddFileInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first; the constructor calls super(in) first so the stream
        // positions line up.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.pid);
        dest.writeLong(this.ownerID);
        dest.writeLong(this.uploaderID);
        dest.writeString(this.uploaderName);
        // Written between two strings. If the reader took a string at this position, it would
        // misread this long and every field after it.
        dest.writeLong(this.encryptFileSize);
        dest.writeString(this.fileCode);
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
        dest.writeString(this.fileRemark);
        dest.writeString(this.fileClass);
        dest.writeLong(this.fileSize);
        dest.writeString(this.fileSuffix);
        // fileType is the only byte in the sequence; it sits between fileSuffix and md5Hash on
        // both the write and read sides.
        dest.writeByte(this.fileType);
        dest.writeString(this.md5Hash);
        dest.writeString(this.encryptKey);
    }

    /**
     * Mirrors writeToParcel exactly: three longs, a string, a long, five strings, a long, a
     * string, a byte, then two strings. A null string written at any position reads back as null.
     */
    protected CloudAddFileInfo(Parcel in) {
        super(in);
        this.pid = in.readLong();
        this.ownerID = in.readLong();
        this.uploaderID = in.readLong();
        this.uploaderName = in.readString();
        this.encryptFileSize = in.readLong();
        this.fileCode = in.readString();
        this.fileName = in.readString();
        this.filePath = in.readString();
        this.fileRemark = in.readString();
        this.fileClass = in.readString();
        this.fileSize = in.readLong();
        this.fileSuffix = in.readString();
        this.fileType = in.readByte();
        this.md5Hash = in.readString();
        this.encryptKey = in.readString();
    }

    /**
     * The framework uses this static CREATOR to rebuild instances from a Parcel and to allocate
     * typed arrays.
     */
    public static final Parcelable.Creator<CloudAddFileInfo> CREATOR = new Parcelable.Creator<CloudAddFileInfo>() {
        @Override
        public CloudAddFileInfo createFromParcel(Parcel source) {
            return new CloudAddFileInfo(source);
        }

        @Override
        public CloudAddFileInfo[] newArray(int size) {
            return new CloudAddFileInfo[size];
        }
    };
}
