/*
 * Compact description of a group: member count, level, IDs, creation time, related IDs, name,
 * pinyin and icon URL. All fields have getters; only the group ID, name, pinyin and icon have
 * setters. writeToParcel and the Parcel constructor carry the ten fields after BaseModel's part in
 * one fixed order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * memberNums, level, createrID, createTime and the two related IDs have no setters, so in this
 * class they come only from a parcel. A default instance has them at 0.
 */
public class TinyGroupBean extends BaseModel {
    /**
     * 群成员数目
     */
    private int memberNums;
    /**
     * 该群级别
     */
    private int level;
    /**
     * 该群的id
     */
    private long groupID;
    /**
     * 创建者id
     */
    private long createrID;
    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 关联群id
     */
    private long relatedGroupID;
    /**
     * 关联企业id
     */
    private long relatedEnt;
    /**
     * 群名称
     */
    private String name = "";
    /**
     * 拼音
     */
    private String pinyin;
    /**
     * 群头像url
     */
    private String icon;

    public int getMemberNums() {

        return memberNums;
    }

    public int getLevel() {
        return level;
    }

    public long getGroupID() {
        return groupID;
    }

    /**
     * Returns createrID; the getter name differs from the field name, so search for both when
     * tracing where the creator ID is used.
     */
    public long getCreateID() {
        return createrID;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getRelatedGroupID() {
        return relatedGroupID;
    }

    public long getRelatedEnt() {
        return relatedEnt;
    }

    /**
     * name starts as an empty string for new instances, but setName or a parcel holding null can
     * make it null, so callers cannot count on a non-null value.
     */
    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getIcon() {
        return icon;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public String toString() {
        return "TinyGroupBean{" +
                "memberNums=" + memberNums +
                ", level=" + level +
                ", groupID=" + groupID +
                ", createrID=" + createrID +
                ", createTime=" + createTime +
                ", relatedGroupID=" + relatedGroupID +
                ", relatedEnt=" + relatedEnt +
                ", name='" + name + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }

    public TinyGroupBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent part first, then two ints, five longs and three strings, which the constructor
        // reads in the same order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.memberNums);
        dest.writeInt(this.level);
        dest.writeLong(this.groupID);
        dest.writeLong(this.createrID);
        dest.writeLong(this.createTime);
        dest.writeLong(this.relatedGroupID);
        dest.writeLong(this.relatedEnt);
        dest.writeString(this.name);
        dest.writeString(this.pinyin);
        dest.writeString(this.icon);
    }

    /**
     * Overwrites the default empty name with whatever was written, including null. Swapping any
     * two of the five long reads would exchange IDs and times without any error.
     */
    protected TinyGroupBean(Parcel in) {
        super(in);
        this.memberNums = in.readInt();
        this.level = in.readInt();
        this.groupID = in.readLong();
        this.createrID = in.readLong();
        this.createTime = in.readLong();
        this.relatedGroupID = in.readLong();
        this.relatedEnt = in.readLong();
        this.name = in.readString();
        this.pinyin = in.readString();
        this.icon = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor; newArray only allocates an array.
     */
    public static final Parcelable.Creator<TinyGroupBean> CREATOR = new Parcelable.Creator<TinyGroupBean>() {
        @Override
        public TinyGroupBean createFromParcel(Parcel source) {
            return new TinyGroupBean(source);
        }

        @Override
        public TinyGroupBean[] newArray(int size) {
            return new TinyGroupBean[size];
        }
    };


}
