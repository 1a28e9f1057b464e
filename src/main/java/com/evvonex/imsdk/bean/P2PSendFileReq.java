/*
 * Describes a peer-to-peer file offer: whether it is a file or a folder, its name, size, a sign
 * value and the sending user's ID. Its Parcel layout is BaseModel's part followed by fileType,
 * fileName, fileSize, fileSign and sendUserID. The protected constructor reads them back in
 * exactly that order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

public class P2PSendFileReq extends BaseModel {
    /**
     * TYPE_FILE and TYPE_DIR are the two fileType values; a freshly built instance has fileType 0,
     * which matches neither until setFileType is called.
     */
    public static final byte TYPE_FILE = 1;
    public static final byte TYPE_DIR = 2;
    // 文件类型，1-文件，2-文件夹
    private byte fileType;
    private String fileName;
    private long fileSize;
    private long fileSign;
    private long sendUserID;

    public byte getFileType() {
        return fileType;
    }

    public void setFileType(byte fileType) {
        this.fileType = fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getFileSign() {
        return fileSign;
    }

    public void setFileSign(long fileSign) {
        this.fileSign = fileSign;
    }

    public long getSendUserID() {
        return sendUserID;
    }

    public void setSendUserID(long sendUserID) {
        this.sendUserID = sendUserID;
    }

    @Override
    public String toString() {
        return "P2PSendFileReq{" +
                "fileType=" + fileType +
                ", fileName='" + fileName + '\'' +
                ", fileSize=" + fileSize +
                ", fileSign=" + fileSign +
                ", sendUserID=" + sendUserID +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.fileType);
        // writeString accepts null and readString returns it as null, so a missing fileName
        // survives parcelling without an exception.
        dest.writeString(this.fileName);
        dest.writeLong(this.fileSize);
        dest.writeLong(this.fileSign);
        dest.writeLong(this.sendUserID);
    }

    public P2PSendFileReq() {
    }

    /**
     * Reading must mirror writeToParcel: swapping fileSize and fileSign on one side alone would
     * still parse but put each long into the other field, and no error is raised.
     */
    protected P2PSendFileReq(Parcel in) {
        super(in);
        this.fileType = in.readByte();
        this.fileName = in.readString();
        this.fileSize = in.readLong();
        this.fileSign = in.readLong();
        this.sendUserID = in.readLong();
    }

    public static final Parcelable.Creator<P2PSendFileReq> CREATOR = new Parcelable.Creator<P2PSendFileReq>() {
        @Override
        public P2PSendFileReq createFromParcel(Parcel source) {
            return new P2PSendFileReq(source);
        }

        @Override
        public P2PSendFileReq[] newArray(int size) {
            return new P2PSendFileReq[size];
        }
    };
}
