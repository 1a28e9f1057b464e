/*
 * Holds the parameters of an audio/video channel request (target user or channel id, a reject
 * flag, a video type flag, the first SDP and an operation type) and parcels them. writeToParcel
 * and the Parcel constructor must keep the same field order, with the superclass state first.
 */
package com.evvonex.imsdk.extbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

public class ChannelRequest extends BaseModel {
    /**
     * Media type codes: 1 and 2 are one-to-one, 3 and 4 multi-party, per their names.
     */
    public static final byte TYPE_AUDIO = 1;
    public static final byte TYPE_VIDEO = 2;
    public static final byte TYPE_MULTI_AUDIO = 3;
    public static final byte TYPE_MULTI_VIDEO = 4;
    /**
     * 目标用户id或频道id
     */
    private long targetId;
    /**
     * 是否拒绝
     */
    private boolean reject;
    /**
     * 局部视频播放标志位
     */
    private byte videoType;
    /**
     * 频道连接
     */
    private String firstSdp;

    private int optType;

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public boolean isReject() {
        return reject;
    }

    public void setReject(boolean reject) {
        this.reject = reject;
    }

    public byte getVideoType() {
        return videoType;
    }

    public void setVideoType(byte videoType) {
        this.videoType = videoType;
    }

    public void setFirstSdp(String firstSdp) {
        this.firstSdp = firstSdp;
    }

    public String getFirstSdp() {
        return firstSdp;
    }

    public int getOptType() {
        return optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    @Override
    public String toString() {
        // Prints firstSdp as its length, or null when unset.
        return "ChannelRequest{" +
                "targetId=" + targetId +
                ", reject=" + reject +
                ", videoType=" + videoType +
                ", firstSdp=" + (firstSdp == null ? null : firstSdp.length()) +
                ", optType=" + optType +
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
        // reject travels as byte 1 or 0 and is read back as true for any non-zero byte.
        dest.writeByte(this.reject ? (byte) 1 : (byte) 0);
        dest.writeByte(this.videoType);
        dest.writeString(this.firstSdp);
        dest.writeInt(this.optType);
    }

    public ChannelRequest() {
    }

    /**
     * Reads in writeToParcel's order; a mismatch would shift every later field.
     */
    protected ChannelRequest(Parcel in) {
        super(in);
        this.targetId = in.readLong();
        this.reject = in.readByte() != 0;
        this.videoType = in.readByte();
        this.firstSdp = in.readString();
        this.optType = in.readInt();
    }

    /**
     * Parcelable factory that rebuilds a request through the Parcel constructor.
     */
    public static final Parcelable.Creator<ChannelRequest> CREATOR = new Parcelable.Creator<ChannelRequest>() {
        @Override
        public ChannelRequest createFromParcel(Parcel source) {
            return new ChannelRequest(source);
        }

        @Override
        public ChannelRequest[] newArray(int size) {
            return new ChannelRequest[size];
        }
    };
}
