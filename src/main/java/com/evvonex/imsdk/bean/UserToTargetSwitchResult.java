/*
 * Response for a user-to-target switch, reporting the target, the type byte and two value bytes,
 * read through getters and passed between processes as a Parcelable. After ResponseResult's data,
 * the parcel holds one long followed by three bytes, in the order targetId, type, value1, value2.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserToTargetSwitchResult extends ResponseResult {

    private long targetId;
    private byte type;
    /**
     * value1 and value2 have no setters. In the shown code they are set only when read from a
     * Parcel, so a default-constructed result reports 0 for both.
     */
    private byte value1;
    private byte value2;

    public long getTargetId() {
        return targetId;
    }

    public byte getType() {
        return type;
    }

    public byte getValue1() {
        return value1;
    }

    public byte getValue2() {
        return value2;
    }

    @Override
    public String toString() {
        return "UserToTargetSwitchResult{" +
                "targetId=" + targetId +
                ", type=" + type +
                ", value1=" + value1 +
                ", value2=" + value2 +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.targetId);
        dest.writeByte(this.type);
        dest.writeByte(this.value1);
        dest.writeByte(this.value2);
    }

    public UserToTargetSwitchResult() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Because both values are bytes,
     * swapping value1 and value2 on one side would silently exchange their meanings.
     */
    protected UserToTargetSwitchResult(Parcel in) {
        super(in);
        this.targetId = in.readLong();
        this.type = in.readByte();
        this.value1 = in.readByte();
        this.value2 = in.readByte();
    }

    public static final Parcelable.Creator<UserToTargetSwitchResult> CREATOR = new Parcelable.Creator<UserToTargetSwitchResult>() {
        @Override
        public UserToTargetSwitchResult createFromParcel(Parcel source) {
            return new UserToTargetSwitchResult(source);
        }

        @Override
        public UserToTargetSwitchResult[] newArray(int size) {
            return new UserToTargetSwitchResult[size];
        }
    };
}
