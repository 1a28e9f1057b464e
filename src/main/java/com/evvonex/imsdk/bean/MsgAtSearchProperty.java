/*
 * Bundles the filters for searching a group's @-mention messages: group ID, a begin and end time,
 * a result cap and which direction of mention to match. The values are only stored and parcelled.
 * writeToParcel appends them after BaseModel's part in the order groupID, beginTime, endTime,
 * maxCount, atType, and the Parcel constructor reads them back in that order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * 群@消息搜索属性
 */

public class MsgAtSearchProperty extends BaseModel {
    private long groupID;
    private long beginTime;
    private long endTime;
    private int maxCount;
    private byte atType;// 搜索的类型，0-@我的，1-我@别人的

    public static final byte FLAG_UP = 0;
    public static final byte FLAG_DOWN = 1;

    /**
     * TYPE_AT_ME and TYPE_AT_OTHER are the two atType values; atType starts at 0, so an instance
     * that never calls setAtType searches with TYPE_AT_ME.
     */
    public static final byte TYPE_AT_ME = 0;
    public static final byte TYPE_AT_OTHER = 1;

    public long getGroupID() {
        return groupID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public long getBeginTime() {
        return beginTime;
    }

    /**
     * The setters store values as given; nothing in this class checks that beginTime is not after
     * endTime or that maxCount is positive.
     */
    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public byte getAtType() {
        return atType;
    }

    public void setAtType(byte atType) {
        this.atType = atType;
    }

    @Override
    public String toString() {
        return "MsgAtSearchProperty{" +
                "groupID=" + groupID +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", maxCount=" + maxCount +
                ", atType=" + atType +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.groupID);
        dest.writeLong(this.beginTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.maxCount);
        dest.writeByte(this.atType);
    }

    public MsgAtSearchProperty() {
    }

    /**
     * Reads must mirror writeToParcel: swapping beginTime and endTime on one side alone would
     * still parse without error but put each time into the other field.
     */
    protected MsgAtSearchProperty(Parcel in) {
        super(in);
        this.groupID = in.readLong();
        this.beginTime = in.readLong();
        this.endTime = in.readLong();
        this.maxCount = in.readInt();
        this.atType = in.readByte();
    }

    public static final Parcelable.Creator<MsgAtSearchProperty> CREATOR = new Parcelable.Creator<MsgAtSearchProperty>() {
        @Override
        public MsgAtSearchProperty createFromParcel(Parcel source) {
            return new MsgAtSearchProperty(source);
        }

        @Override
        public MsgAtSearchProperty[] newArray(int size) {
            return new MsgAtSearchProperty[size];
        }
    };
}
