/*
 * Extends the add-file data with a stored cloud file's ID, creation and update times, image flag
 * and validity, and parcels the result. Serialization is layered: super handles CloudAddFileInfo's
 * fields first, then this class appends its five fields. The protected constructor reads them back
 * in the same order. toString follows the same pattern, printing this class's fields and then
 * appending the parent's string.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 云盘文件信息
 */
public class CloudFileInfo extends CloudAddFileInfo {

    private long fileID;// 文件ID
    private long createTime;// 创建时间
    private long updateTime;// 更新时间
    private boolean image;// 是否图片
    private long validity;// 有效期

    public long getFileID() {
        return fileID;
    }

    public void setFileID(long fileID) {
        this.fileID = fileID;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public long getValidity() {
        return validity;
    }

    public void setValidity(long validity) {
        this.validity = validity;
    }

    @Override
    public String toString() {
        return "CloudFileInfo{" +
                "fileID=" + fileID +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", image=" + image +
                ", validity=" + validity +
                "} " + super.toString();
    }

    public CloudFileInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.fileID);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        // A Parcel holds the boolean as a byte: 1 for true and 0 for false. The reading
        // constructor treats any non-zero byte as true.
        dest.writeByte(this.image ? (byte) 1 : (byte) 0);
        dest.writeLong(this.validity);
    }

    /**
     * Must mirror writeToParcel exactly: the parent fields come through super(in), then fileID,
     * createTime, updateTime, image and validity in write order. Any mismatch shifts every
     * following read.
     */
    protected CloudFileInfo(Parcel in) {
        super(in);
        this.fileID = in.readLong();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.image = in.readByte() != 0;
        this.validity = in.readLong();
    }

    /**
     * Lets Android rebuild CloudFileInfo objects from a parcel. newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<CloudFileInfo> CREATOR = new Parcelable.Creator<CloudFileInfo>() {
        @Override
        public CloudFileInfo createFromParcel(Parcel source) {
            return new CloudFileInfo(source);
        }

        @Override
        public CloudFileInfo[] newArray(int size) {
            return new CloudFileInfo[size];
        }
    };
}
