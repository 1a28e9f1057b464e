/*
 * Common response base holding a status code, a description, a localID and four extra values of
 * different types, parcelled in a fixed order. Each subclass here extends that order by calling
 * super.writeToParcel first and super(in) first, so these seven values always sit at the front of
 * the Parcel.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>描述：</p>
 * <p>响应结果</p>
 */
public class ResponseResult implements Parcelable {
    /**
     * Starts at -1 until setCode or the Parcel constructor changes it.
     */
    private int code = -1; //状态码
    private String what = ""; //描述

    /**
     * Defaults to System.nanoTime() in the public constructor; the Parcel constructor replaces it
     * with the value that was sent.
     */
    private long localID; //请求ID
    /**
     * The four extra values have getters but no setters in this class, so outside of Parcel reads
     * they stay null or zero.
     */
    private String extraString; //额外信息
    private byte extraByte;
    private int extraInt;
    private long extraLong;

    public ResponseResult() {
        localID = System.nanoTime();
    }

    public int getCode() {
        return code;
    }

    public String getWhat() {
        return what;
    }

    public long getLocalID() {
        return localID;
    }

    public void setLocalID(long localID) {
        this.localID = localID;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setWhat(String what) {
        this.what = what;
    }

    public String getStringValue() {
        return extraString;
    }

    public byte getByteValue() {
        return extraByte;
    }

    public int getIntValue() {
        return extraInt;
    }

    public long getLongValue() {
        return extraLong;
    }

    @Override
    public String toString() {
        return "ResponseResult{" +
                "code=" + code +
                ", what='" + what + '\'' +
                ", localID=" + localID +
                ", extraString='" + extraString + '\'' +
                ", extraByte=" + extraByte +
                ", extraInt=" + extraInt +
                ", extraLong=" + extraLong +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.what);
        dest.writeLong(this.localID);
        dest.writeString(this.extraString);
        dest.writeByte(this.extraByte);
        dest.writeInt(this.extraInt);
        dest.writeLong(this.extraLong);
    }

    protected ResponseResult(Parcel in) {
        this.code = in.readInt();
        // readString returns null when null was written, so what may be null after a round trip
        // even though the field starts non-null.
        this.what = in.readString();
        this.localID = in.readLong();
        this.extraString = in.readString();
        this.extraByte = in.readByte();
        this.extraInt = in.readInt();
        this.extraLong = in.readLong();
    }
}
