/*
 * Carries an audio/video channel event (type code, channel id, target user or member ids, SDP text
 * and version) and moves it across Android parcels. writeToParcel writes the superclass state and
 * then each field in a fixed order, and the Parcel constructor reads them back in that same order,
 * so the two must change together. toString prints only the SDP length, not its text.
 */
package com.evvonex.imsdk.extbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ChannelEvent extends BaseModel {
    /**
     * Values for the type byte; per their names, 3 and 4 are the conference forms of audio and
     * video.
     */
    public static final byte TYPE_AUDIO = 1;
    public static final byte TYPE_VIDEO = 2;
    public static final byte TYPE_AUDIO_CONFER = 3;
    public static final byte TYPE_VIDEO_CONFER = 4;

    /**
     * 时间发生的目标Id
     * */
    private Long userId;
    /**
     * 音视频信令类型 alter
     * */
    private byte type;
    /**
     * 频道id
     */
    private long channelId;
    /**
     * 视频播放位标识
     */
    private byte videoType;
    /**
     * 其他信息
     */
    private String fileName;
    /**
     * 连接描述信息
     */
    private String sdp;

    /**
     * 协议版本  User
     * */
    private byte version;

    /**
     * 事件发生的目标userId集合
     */
    private List<Long> members;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public byte getVideoType() {
        return videoType;
    }

    public void setVideoType(byte videoType) {
        this.videoType = videoType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSdp() {
        return sdp;
    }

    public void setSdp(String sdp) {
        this.sdp = sdp;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public byte getVersion() {
        return version;
    }

    public List<Long> getMembers() {
        return members;
    }

    public void setMembers(List<Long> members) {
        this.members = members;
    }

    @Override
    public String toString() {
        // Shows sdp as its character count, or null when unset, rather than the text itself.
        return "ChannelEvent{" +
                "userId=" + userId +
                ", type=" + type +
                ", channelId=" + channelId +
                ", videoType=" + videoType +
                ", fileName='" + fileName + '\'' +
                ", sdp='" + (sdp == null ? null : sdp.length()) + '\'' +
                ", version=" + version +
                ", members=" + members +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match ChannelEvent(Parcel) exactly; the superclass part goes first
     * because the superclass constructor reads it first.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.userId);
        dest.writeByte(this.type);
        dest.writeLong(this.channelId);
        dest.writeByte(this.videoType);
        dest.writeString(this.fileName);
        dest.writeString(this.sdp);
        dest.writeByte(this.version);
        dest.writeList(this.members);
    }

    public ChannelEvent() {
    }

    /**
     * Reads fields in writeToParcel's order. members is set to a fresh list before readList fills
     * it, so it is never null after unparceling.
     */
    protected ChannelEvent(Parcel in) {
        super(in);
        this.userId = (Long) in.readValue(Long.class.getClassLoader());
        this.type = in.readByte();
        this.channelId = in.readLong();
        this.videoType = in.readByte();
        this.fileName = in.readString();
        this.sdp = in.readString();
        this.version = in.readByte();
        this.members = new ArrayList<Long>();
        in.readList(this.members, Long.class.getClassLoader());
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<ChannelEvent> CREATOR = new Parcelable.Creator<ChannelEvent>() {
        @Override
        public ChannelEvent createFromParcel(Parcel source) {
            return new ChannelEvent(source);
        }

        @Override
        public ChannelEvent[] newArray(int size) {
            return new ChannelEvent[size];
        }
    };
}
