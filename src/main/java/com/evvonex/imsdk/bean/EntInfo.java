/*
 * Describes an enterprise found by a search and makes it Parcelable so it can pass between Android
 * components. writeToParcel writes the BaseModel data first, then entID, fullName, shortName, key
 * and phone. The protected Parcel constructor reads them back in that same order after super(in),
 * and CREATOR calls that constructor.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * 企业信息（搜索结果）
 */
public class EntInfo extends BaseModel {

    private long entID;// 企业ID
    private String fullName;// 企业全称
    private String shortName;// 企业简称
    private String key;// 关键字
    private String phone;// 电话

    public long getEntID() {
        return entID;
    }

    public void setEntID(long entID) {
        this.entID = entID;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        return "EntInfo{" +
                "entID=" + entID +
                ", fullName='" + fullName + '\'' +
                ", shortName='" + shortName + '\'' +
                ", key='" + key + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }

    public EntInfo() {
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel layout: the base data, then one long and four
        // strings. A null string is written as null, and readString returns it as null.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.entID);
        dest.writeString(this.fullName);
        dest.writeString(this.shortName);
        dest.writeString(this.key);
        dest.writeString(this.phone);
    }

    /**
     * Reads must follow the write order exactly. Swapping two string reads would not fail, but it
     * would silently exchange those fields' values.
     */
    protected EntInfo(Parcel in) {
        super(in);
        this.entID = in.readLong();
        this.fullName = in.readString();
        this.shortName = in.readString();
        this.key = in.readString();
        this.phone = in.readString();
    }

    /**
     * Used by Android to recreate EntInfo from a parcel. newArray only allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<EntInfo> CREATOR = new Parcelable.Creator<EntInfo>() {
        @Override
        public EntInfo createFromParcel(Parcel source) {
            return new EntInfo(source);
        }

        @Override
        public EntInfo[] newArray(int size) {
            return new EntInfo[size];
        }
    };
}
