/*
 * Carries a user ID, a device type byte, a flag byte and a device info string on top of the shared
 * response fields, and moves them across an Android Parcel. writeToParcel and the Parcel
 * constructor keep the same field order, with the ResponseResult fields first, so CREATOR can
 * rebuild an equal object.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PresentResult extends ResponseResult {
    private long userID;
    private byte deviceType;
    private byte flag;
    private String deviceInfo;

    public long getUserID() {
        return userID;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public byte getFlag() {
        return flag;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Prints only this class's four fields; the inherited code, what and localID values are not
     * included.
     */
    @Override
    public String toString() {
        return "PresentResult{" +
                "userID=" + userID +
                ", deviceType=" + deviceType +
                ", flag=" + flag +
                ", deviceInfo='" + deviceInfo + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first; the order long, byte, byte, string must stay in step with the
        // Parcel constructor below or every later read is shifted.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.userID);
        dest.writeByte(this.deviceType);
        dest.writeByte(this.flag);
        dest.writeString(this.deviceInfo);
    }

    public PresentResult() {
    }

    protected PresentResult(Parcel in) {
        super(in);
        this.userID = in.readLong();
        this.deviceType = in.readByte();
        this.flag = in.readByte();
        this.deviceInfo = in.readString();
    }

    public static final Parcelable.Creator<PresentResult> CREATOR = new Parcelable.Creator<PresentResult>() {
        @Override
        public PresentResult createFromParcel(Parcel source) {
            return new PresentResult(source);
        }

        @Override
        public PresentResult[] newArray(int size) {
            return new PresentResult[size];
        }
    };
}
