/*
 * Reports one friend's presence: user ID, connection ID, device type and a state flag whose values
 * are listed on the flag field. writeToParcel appends the two longs and then the two bytes after
 * BaseModel's part, and the Parcel constructor reads them back in that same order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * 好友在线情况
 */

public class OnlineState extends BaseModel {
    private long userID;
    private long connectID;
    private byte deviceType;
    private byte flag;// 1- 离开，2-上线，3-下线,10-隐形上线，11-隐形离开

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getConnectID() {
        return connectID;
    }

    public void setConnectID(long connectID) {
        this.connectID = connectID;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public byte getFlag() {
        return flag;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "OnlineState{" +
                "userID=" + userID +
                ", connectID=" + connectID +
                ", deviceType=" + deviceType +
                ", flag=" + flag +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.userID);
        dest.writeLong(this.connectID);
        dest.writeByte(this.deviceType);
        // Only the byte's value is carried, so a flag outside the listed 1, 2, 3, 10 and 11 is
        // written and read back unchanged; nothing here validates it.
        dest.writeByte(this.flag);
    }

    /**
     * The no-argument constructor leaves every field at 0, and 0 is not one of the listed flag
     * values.
     */
    public OnlineState() {
    }

    protected OnlineState(Parcel in) {
        super(in);
        this.userID = in.readLong();
        this.connectID = in.readLong();
        this.deviceType = in.readByte();
        this.flag = in.readByte();
    }

    /**
     * Android looks up this CREATOR when unparcelling an OnlineState; createFromParcel hands the
     * Parcel to the protected constructor, and newArray only allocates an empty typed array.
     */
    public static final Parcelable.Creator<OnlineState> CREATOR = new Parcelable.Creator<OnlineState>() {
        @Override
        public OnlineState createFromParcel(Parcel source) {
            return new OnlineState(source);
        }

        @Override
        public OnlineState[] newArray(int size) {
            return new OnlineState[size];
        }
    };
}
