/*
 * Pairs a user ID with a byte flag telling PC from mobile, and parcels both after BaseModel's
 * part, userID first.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * P2P用户
 */

public class P2PUser extends BaseModel {
    // flag标识用户是移动端还是PC端，1-PC，2-移动
    public static final byte FLAG_PC = 1;
    public static final byte FLAG_MOBILE = 2;
    private long userID;
    /**
     * Starts at 0, which is neither FLAG_PC nor FLAG_MOBILE, so a P2PUser built with the
     * no-argument constructor has no device kind until setFlag runs.
     */
    private byte flag;

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public byte getFlag() {
        return flag;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "P2PUser{" +
                "userID=" + userID +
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
        dest.writeByte(this.flag);
    }

    public P2PUser() {
    }

    /**
     * Reads userID then flag, mirroring writeToParcel; reversing the reads would mix the long and
     * byte slots and corrupt both values.
     */
    protected P2PUser(Parcel in) {
        super(in);
        this.userID = in.readLong();
        this.flag = in.readByte();
    }

    public static final Parcelable.Creator<P2PUser> CREATOR = new Parcelable.Creator<P2PUser>() {
        @Override
        public P2PUser createFromParcel(Parcel source) {
            return new P2PUser(source);
        }

        @Override
        public P2PUser[] newArray(int size) {
            return new P2PUser[size];
        }
    };
}
