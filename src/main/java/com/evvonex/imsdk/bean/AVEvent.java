/*
 * Holds one event record (a user id, three byte codes and a channel id) and lets Android pass it
 * between components by flattening it into a Parcel and rebuilding it from one. writeToParcel and
 * the Parcel constructor must stay in lockstep. Each writes the superclass's data first, then
 * userId, avType, type, channelId and videoType in the same order. The public no-argument
 * constructor plus setters build an instance locally; CREATOR rebuilds one from a Parcel.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

public class AVEvent extends BaseModel {

    private long userId;
    /**
     * The byte codes are stored and parcelled as raw bytes with no range check, so any value from
     * -128 to 127 round-trips unchanged.
     */
    private byte avType;
    private byte type;
    private String channelId;
    private byte videoType;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public byte getAvType() {
        return avType;
    }

    public void setAvType(byte avType) {
        this.avType = avType;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public byte getVideoType() {
        return videoType;
    }

    public void setVideoType(byte videoType) {
        this.videoType = videoType;
    }

    @Override
    public String toString() {
        return "AVEvent{" +
                "userId=" + userId +
                ", avType=" + avType +
                ", type=" + type +
                ", channelId='" + channelId + '\'' +
                ", videoType=" + videoType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its own data first, so the Parcel constructor must call super(in)
        // before reading any field declared here.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.userId);
        dest.writeByte(this.avType);
        dest.writeByte(this.type);
        // Parcel.writeString accepts null and readString returns null for it, so an unset
        // channelId survives the round trip.
        dest.writeString(this.channelId);
        dest.writeByte(this.videoType);
    }

    public AVEvent() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; adding or moving a field on only one side
     * shifts every later read and yields wrong values.
     */
    protected AVEvent(Parcel in) {
        super(in);
        this.userId = in.readLong();
        this.avType = in.readByte();
        this.type = in.readByte();
        this.channelId = in.readString();
        this.videoType = in.readByte();
    }

    /**
     * The Android framework looks up this static CREATOR field to rebuild AVEvent objects and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<AVEvent> CREATOR = new Parcelable.Creator<AVEvent>() {
        @Override
        public AVEvent createFromParcel(Parcel source) {
            return new AVEvent(source);
        }

        @Override
        public AVEvent[] newArray(int size) {
            return new AVEvent[size];
        }
    };
}
