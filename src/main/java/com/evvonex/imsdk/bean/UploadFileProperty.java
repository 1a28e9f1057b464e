/*
 * Holds the settings for one file upload and moves them across Android Parcels. isP2p and isJs are
 * stored as bytes but set through boolean setters that write 1 or 0. isResume is a boolean that
 * the Parcel code turns into a byte and back. writeToParcel and the protected Parcel constructor
 * keep the same field order after BaseModel's part.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

public class UploadFileProperty extends BaseModel {

    private long targetID;
    private long localID;
    private int type;
    private String localPath;
    private String msg;
    private String encryptKey;
    private byte isP2p;
    private byte isJs;
    private boolean isResume;
    /**
     * Starts as 1 for both constructors. Field initializers run after super(in) and before the
     * Parcel reads, so the Parcel constructor then overwrites it with the byte the sender wrote.
     */
    private byte noStore = 1;

    public long getTargetID() {
        return targetID;
    }

    public void setTargetID(long targetID) {
        this.targetID = targetID;
    }

    public long getLocalID() {
        return localID;
    }

    public void setLocalID(long localID) {
        this.localID = localID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    /**
     * True only for the byte 1. A 0, or any other byte read from a Parcel, gives false, while
     * getP2p still returns that raw value.
     */
    public boolean isP2p() {
        return isP2p == 1;
    }

    public byte getP2p() {
        return isP2p;
    }

    /**
     * Maps true to 1 and false to 0, so a value set here always agrees with isP2p; setJs works the
     * same way for isJs.
     */
    public void setP2p(boolean p2p) {
        isP2p = p2p ? (byte) 1 : 0;
    }

    public boolean isJs() {
        return isJs == 1;
    }

    public byte getJs() {
        return isJs;
    }

    public void setJs(boolean js) {
        isJs = js ? (byte) 1 : 0;
    }

    public boolean isResume() {
        return isResume;
    }

    public void setResume(boolean resume) {
        isResume = resume;
    }

    public byte getNoStore() {
        return noStore;
    }

    public void setNoStore(byte noStore) {
        this.noStore = noStore;
    }

    @Override
    public String toString() {
        return "UploadFileProperty{" +
                "targetID=" + targetID +
                ", localID=" + localID +
                ", type=" + type +
                ", localPath='" + localPath + '\'' +
                ", msg='" + msg + '\'' +
                ", encryptKey='" + encryptKey + '\'' +
                ", isP2p=" + isP2p +
                ", isJs=" + isJs +
                ", isResume=" + isResume +
                ", noStore=" + noStore +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.targetID);
        dest.writeLong(this.localID);
        dest.writeInt(this.type);
        dest.writeString(this.localPath);
        dest.writeString(this.msg);
        dest.writeString(this.encryptKey);
        dest.writeByte(this.isP2p);
        dest.writeByte(this.isJs);
        // The boolean travels as one byte, 1 or 0, and the constructor turns any non-zero byte
        // back into true.
        dest.writeByte(this.isResume ? (byte) 1 : (byte) 0);
        dest.writeByte(this.noStore);
    }

    /**
     * Fields start at 0, null and false, except noStore, which starts at 1.
     */
    public UploadFileProperty() {
    }

    protected UploadFileProperty(Parcel in) {
        super(in);
        this.targetID = in.readLong();
        this.localID = in.readLong();
        this.type = in.readInt();
        this.localPath = in.readString();
        this.msg = in.readString();
        this.encryptKey = in.readString();
        this.isP2p = in.readByte();
        this.isJs = in.readByte();
        this.isResume = in.readByte() != 0;
        this.noStore = in.readByte();
    }

    /**
     * createFromParcel rebuilds one instance through the protected constructor, and newArray gives
     * Android a typed array of the requested size.
     */
    public static final Parcelable.Creator<UploadFileProperty> CREATOR = new Parcelable.Creator<UploadFileProperty>() {
        @Override
        public UploadFileProperty createFromParcel(Parcel source) {
            return new UploadFileProperty(source);
        }

        @Override
        public UploadFileProperty[] newArray(int size) {
            return new UploadFileProperty[size];
        }
    };
}
