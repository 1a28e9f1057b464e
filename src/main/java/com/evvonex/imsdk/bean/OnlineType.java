/*
 * Parcelable record of one online entry: an account id, a device type byte, a flag byte and a
 * connection id. The class has getters but no setters, so in this code its values arrive through
 * the Parcel constructor. The write side and the read side move a long, two bytes and a long in
 * the same order after the parent part.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * 在线类型：userID 为账户ID，deviceType 为设备类型，flag 为在线标识，connectID 为连接ID
 */
public class OnlineType extends BaseModel {
    private long userID;
    private byte deviceType;
    private byte flag;
    private long connectID;

    public long getUserID() {
        return userID;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public byte getFlag() {
        return flag;
    }

    public long getConnectID() {
        return connectID;
    }

    @Override
    public String toString() {
        return "OnlineType{" +
                "userID=" + userID +
                ", deviceType=" + deviceType +
                ", flag=" + flag +
                ", connectID=" + connectID +
                '}';
    }

    /**
     * Leaves all four fields at 0.
     */
    public OnlineType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.userID);
        dest.writeByte(this.deviceType);
        dest.writeByte(this.flag);
        dest.writeLong(this.connectID);
    }

    /**
     * Reads userID, deviceType, flag and connectID in the exact order writeToParcel wrote them.
     * Reordering either side would put the long and byte reads out of step.
     */
    protected OnlineType(Parcel in) {
        super(in);
        this.userID = in.readLong();
        this.deviceType = in.readByte();
        this.flag = in.readByte();
        this.connectID = in.readLong();
    }

    /**
     * Rebuilds an OnlineType through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<OnlineType> CREATOR = new Parcelable.Creator<OnlineType>() {
        @Override
        public OnlineType createFromParcel(Parcel source) {
            return new OnlineType(source);
        }

        @Override
        public OnlineType[] newArray(int size) {
            return new OnlineType[size];
        }
    };
}
