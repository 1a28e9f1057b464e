/*
 * Model for a user. It adds gender, time zone, original avatar fields and an extension string on
 * top of ItemModel, and can be carried across Android Parcels. Gender starts at -1 until it is set
 * or read from a parcel.
 */
package com.evvonex.imsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * User 用来标识用户模型
 */
public class User extends ItemModel {

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public String getSrcAvatar() {
        return srcAvatar;
    }

    public void setSrcAvatar(String srcAvatar) {
        this.srcAvatar = srcAvatar;
    }

    public String getSrcAvatarUrl() {
        return srcAvatarUrl;
    }

    public void setSrcAvatarUrl(String srcAvatarUrl) {
        this.srcAvatarUrl = srcAvatarUrl;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    /**
     * 性别
     */
    private int gender = -1;

    /**
     * 时区
     */
    private int timeZone;

    /**
     * 原始头像
     */
    private String srcAvatar;

    /**
     * 原始头像地址
     */
    private String srcAvatarUrl;

    // User拓展字段
    private String extend;

    @Override
    public String toString() {
        return "User{" +
                "gender=" + gender +
                ", timeZone=" + timeZone +
                ", srcAvatar='" + srcAvatar + '\'' +
                ", srcAvatarUrl='" + srcAvatarUrl + '\'' +
                ", extend='" + extend + '\'' +
                "} " + super.toString();
    }

    /**
     * Leaves gender at its field default of -1 and timeZone at 0 until the setters are called.
     */
    public User() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields must be written after the superclass fields and in the same order that
        // User(Parcel) reads them back. Changing this order on one side alone would make the other
        // side read the wrong values.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.gender);
        dest.writeInt(this.timeZone);
        dest.writeString(this.srcAvatar);
        dest.writeString(this.srcAvatarUrl);
        dest.writeString(this.extend);
    }

    /**
     * Replaces the -1 gender default with the value read from the parcel, which is mandatory
     * because the stream is read by position.
     */
    protected User(Parcel in) {
        super(in);
        this.gender = in.readInt();
        this.timeZone = in.readInt();
        this.srcAvatar = in.readString();
        this.srcAvatarUrl = in.readString();
        this.extend = in.readString();
    }

    /**
     * Android uses this to rebuild User instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
