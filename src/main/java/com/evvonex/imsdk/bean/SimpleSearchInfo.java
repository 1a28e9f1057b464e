/*
 * Short summary of one search hit: a kind byte, a name and two avatar strings, passed between
 * components as a Parcelable that extends BaseModel. The Parcel constructor reads the base fields,
 * then flag, name, avatar and avatarUrl, in the exact order writeToParcel writes them.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * 搜索目标的简要信息
 */
public class SimpleSearchInfo extends BaseModel {

    /**
     * Kept as a raw byte whose values are not checked here; it travels through the Parcel as a
     * single byte.
     */
    private byte flag;// 目标种类
    private String name;// 名称
    private String avatar;// 头像
    private String avatarUrl;// 头像地址

    public byte getFlag() {
        return flag;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String toString() {
        return "SimpleSearchInfo{" +
                "flag=" + flag +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                '}';
    }

    public SimpleSearchInfo() {
    }

    @Override
    public int describeContents() {
        // Zero means there are no file descriptors among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Flag is written with writeByte and must be read with readByte; switching either side to
        // an int form would shift every later field.
        dest.writeByte(this.flag);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.avatarUrl);
    }

    protected SimpleSearchInfo(Parcel in) {
        super(in);
        this.flag = in.readByte();
        this.name = in.readString();
        this.avatar = in.readString();
        this.avatarUrl = in.readString();
    }

    /**
     * Static creator that Android uses to rebuild search hits from a Parcel.
     */
    public static final Parcelable.Creator<SimpleSearchInfo> CREATOR = new Parcelable.Creator<SimpleSearchInfo>() {
        @Override
        public SimpleSearchInfo createFromParcel(Parcel source) {
            return new SimpleSearchInfo(source);
        }

        @Override
        public SimpleSearchInfo[] newArray(int size) {
            return new SimpleSearchInfo[size];
        }
    };
}
