/*
 * Reports how a user accepts buddy requests, along with that user's ID. The three options are:
 * needs verification, refuses everyone, or accepts anyone. As a Parcelable it writes the
 * ResponseResult fields first and then the type byte and the ID. The Parcel constructor reads them
 * back in that same order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BuddyVerifyTypeResult extends ResponseResult {

    /**
     * 需要验证
     */
    public static final byte TYPE_VERIFY = 0x01;
    /**
     * 拒绝任何人加为好友
     */
    public static final byte TYPE_NOT_ALLOW = 0x02;
    /**
     * 任何人都可以加为好友
     */
    public static final byte TYPE_EVERY = 0x03;

    /**
     * Holds one of TYPE_VERIFY, TYPE_NOT_ALLOW or TYPE_EVERY as received. An object built with the
     * no-argument constructor holds 0, which is none of them.
     */
    private byte type;
    private long userid;

    public byte getType() {
        return type;
    }

    public long getUserID() {
        return userid;
    }

    @Override
    public String toString() {
        return "BuddyVerifyTypeResult{" +
                "type=" + type +
                ", userid=" + userid +
                '}';
    }

    public BuddyVerifyTypeResult() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first to match super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.type);
        dest.writeLong(this.userid);
    }

    protected BuddyVerifyTypeResult(Parcel in) {
        super(in);
        this.type = in.readByte();
        this.userid = in.readLong();
    }

    public static final Parcelable.Creator<BuddyVerifyTypeResult> CREATOR = new Parcelable.Creator<BuddyVerifyTypeResult>() {
        @Override
        public BuddyVerifyTypeResult createFromParcel(Parcel source) {
            return new BuddyVerifyTypeResult(source);
        }

        @Override
        public BuddyVerifyTypeResult[] newArray(int size) {
            return new BuddyVerifyTypeResult[size];
        }
    };
}
