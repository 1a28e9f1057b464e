/*
 * A location chat message holding a place name, latitude and longitude, a delayed-location flag
 * with its delay time, and a receipt flag. The type is forced to TYPE_POSITION by the constructor,
 * the masked setter and the constant getter. The two booleans are parceled as single bytes ahead
 * of the name, coordinates and delay, all after the ChatMsg state.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgPosition extends ChatMsg {
    //延迟定位
    private boolean isDelay;
    /**
     * Parceled right after isDelay. It does not appear in toString.
     */
    private boolean isReceipt;
    //位置名称
    private String position;
    //纬度
    private double latitude;
    //经度
    private double longitude;
    //延迟时间
    private long delayTime;

    public MsgPosition() {
        setMsgType(ChatMsgApi.TYPE_POSITION);
    }

    @Override
    public void setMsgType(int msgType) {
        // Keeps a value only if it has every TYPE_POSITION bit; anything else is replaced by the
        // constant.
        if ((msgType & ChatMsgApi.TYPE_POSITION) == ChatMsgApi.TYPE_POSITION) {
            super.setMsgType(msgType);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_POSITION);
        }
    }

    @Override
    public int getMsgType() {
        return ChatMsgApi.TYPE_POSITION;
    }

    public boolean isDelay() {
        return isDelay;
    }

    public void setDelay(boolean delay) {
        isDelay = delay;
    }

    public boolean isReceipt() {
        return isReceipt;
    }

    public void setReceipt(boolean receipt) {
        isReceipt = receipt;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    @Override
    public String toString() {
        return "MsgPosition{" +
                "isDelay=" + isDelay +
                ", name='" + name + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", delayTime=" + delayTime +
                '}' + " " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Booleans are written as 1 or 0 bytes, and the Parcel constructor treats any non-zero
        // byte as true.
        dest.writeByte(this.isDelay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReceipt ? (byte) 1 : (byte) 0);
        dest.writeString(this.position);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeLong(this.delayTime);
    }

    /**
     * Reads in the same order they were written: two flag bytes, the name, latitude, longitude,
     * then the delay.
     */
    protected MsgPosition(Parcel in) {
        super(in);
        this.isDelay = in.readByte() != 0;
        this.isReceipt = in.readByte() != 0;
        this.position = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.delayTime = in.readLong();
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor. newArray returns an
     * array of nulls.
     */
    public static final Parcelable.Creator<MsgPosition> CREATOR = new Parcelable.Creator<MsgPosition>() {
        @Override
        public MsgPosition createFromParcel(Parcel source) {
            return new MsgPosition(source);
        }

        @Override
        public MsgPosition[] newArray(int size) {
            return new MsgPosition[size];
        }
    };
}
