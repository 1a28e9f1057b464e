/*
 * Carries a request record (a target id, local and remote ids, a channel id, a type code, a
 * hung-up flag and a video type code) across Android component boundaries as a Parcel.
 * Serialization is symmetric: writeToParcel writes the superclass's data, then the seven fields in
 * declaration order, and the protected Parcel constructor reads them back in that same order. The
 * boolean flag is carried as one byte, so the two sides must agree on that encoding as well as on
 * field order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

public class AVRequest extends BaseModel {

    private long targetId;
    private long local;
    private long remote;
    private String channelId;
    private byte type;
    private boolean hungUp;
    private byte videoType;

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public long getLocal() {
        return local;
    }

    public void setLocal(long local) {
        this.local = local;
    }

    public long getRemote() {
        return remote;
    }

    public void setRemote(long remote) {
        this.remote = remote;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public boolean isHungUp() {
        return hungUp;
    }

    public void setHungUp(boolean hungUp) {
        this.hungUp = hungUp;
    }

    public byte getVideoType() {
        return videoType;
    }

    public void setVideoType(byte videoType) {
        this.videoType = videoType;
    }

    @Override
    public String toString() {
        return "AVRequest{" +
                "targetId=" + targetId +
                ", local=" + local +
                ", remote=" + remote +
                ", channelId='" + channelId + '\'' +
                ", type=" + type +
                ", hungUp=" + hungUp +
                ", videoType=" + videoType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first; the Parcel constructor mirrors this by calling super(in)
        // before its own reads.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.targetId);
        dest.writeLong(this.local);
        dest.writeLong(this.remote);
        // A null channelId is written as a null string and read back as null.
        dest.writeString(this.channelId);
        dest.writeByte(this.type);
        // hungUp is stored as a single byte: true becomes 1, false becomes 0.
        dest.writeByte(this.hungUp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.videoType);
    }

    public AVRequest() {
    }

    /**
     * Field reads must match writeToParcel one for one in type and order. For example, reading
     * channelId before remote would treat long data as a string and corrupt every later field.
     */
    protected AVRequest(Parcel in) {
        super(in);
        this.targetId = in.readLong();
        this.local = in.readLong();
        this.remote = in.readLong();
        this.channelId = in.readString();
        this.type = in.readByte();
        // Any nonzero byte decodes as true, so a written 1 reads back as true and a 0 reads back
        // as false.
        this.hungUp = in.readByte() != 0;
        this.videoType = in.readByte();
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the protected
     * constructor, and newArray only allocates a null-filled array of the given size.
     */
    public static final Parcelable.Creator<AVRequest> CREATOR = new Parcelable.Creator<AVRequest>() {
        @Override
        public AVRequest createFromParcel(Parcel source) {
            return new AVRequest(source);
        }

        @Override
        public AVRequest[] newArray(int size) {
            return new AVRequest[size];
        }
    };
}
