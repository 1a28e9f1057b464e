/*
 * Represents one cloud note (id, last change time, sender and target ids, a type code, content,
 * title, key, reminder flag and time, and archive flag) and moves it across Android parcels. Type
 * codes 1 to 8 name local content kinds and 17 to 21 remote ones. writeToParcel writes the
 * superclass state and then each field in declaration order, and the Parcel constructor reads them
 * back in that order.
 */
package com.evvonex.imsdk.extbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * Note Model 云笔记
 */
public class NoteInfo extends BaseModel{
    /**
     * Codes for the type byte: 1 to 8 name content kinds such as text, image, audio, short video,
     * URL, location, card and file.
     */
    public static final byte TYPE_TXT = 1;
    public static final byte TYPE_IMAGE = 2;
    public static final byte TYPE_AUDIO = 3;
    public static final byte TYPE_MINI_VIDIO = 4;
    public static final byte TYPE_URL = 5;
    public static final byte TYPE_LOCATION = 6;
    public static final byte TYPE_CARD = 7;
    public static final byte TYPE_FILE = 8;

    /**
     * Each remote code is its local code plus 16, e.g. TYPE_REMOTE_IMAGE 18 is TYPE_IMAGE 2 plus
     * 16; only text, image, audio, video and URL have a remote form.
     */
    public static final byte TYPE_REMOTE_TXT = 17;
    public static final byte TYPE_REMOTE_IMAGE = 18;
    public static final byte TYPE_REMOTE_AUDIO = 19;
    public static final byte TYPE_REMOTE_VIDEO = 20;
    public static final byte TYPE_REMOTE_URL = 21;

    /**
     * Its accessors are getID and setID, capitalized unlike the field name.
     */
    private long id;

    private long lastChgTime;

    private long sendID;

    private long targetID;

    private byte type;

    private String content;

    private String title;

    private String key;

    /**
     * isReminder and isArchive are bytes, not booleans, parceled with writeByte; rmdTime is a long
     * parceled between them.
     */
    private byte isReminder;

    private long rmdTime;

    private byte isArchive;

    public long getID() {
        return id;
    }

    public void setID(long id) {
        this.id = id;
    }

    public long getLastChgTime() {
        return lastChgTime;
    }

    public void setLastChgTime(long lastChgTime) {
        this.lastChgTime = lastChgTime;
    }

    public long getSendID() {
        return sendID;
    }

    public void setSendID(long sendID) {
        this.sendID = sendID;
    }

    public long getTargetID() {
        return targetID;
    }

    public void setTargetID(long targetID) {
        this.targetID = targetID;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public byte getIsReminder() {
        return isReminder;
    }

    public void setIsReminder(byte isReminder) {
        this.isReminder = isReminder;
    }

    public long getRmdTime() {
        return rmdTime;
    }

    public void setRmdTime(long rmdTime) {
        this.rmdTime = rmdTime;
    }

    public byte getIsArchive() {
        return isArchive;
    }

    public void setIsArchive(byte isArchive) {
        this.isArchive = isArchive;
    }


    /**
     * Prints every field and quotes the three strings; the result ends with a trailing space.
     */
    @Override
    public String toString() {
        return "NoteInfo{" +
                "id=" + id +
                ", lastChgTime=" + lastChgTime +
                ", sendID=" + sendID +
                ", targetID=" + targetID +
                ", type=" + type +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", key='" + key + '\'' +
                ", isReminder=" + isReminder +
                ", rmdTime=" + rmdTime +
                ", isArchive=" + isArchive +
                "} ";
    }

    /**
     * 0, since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four longs, the type byte, three strings, the reminder byte, rmdTime and the archive
     * byte; NoteInfo(Parcel) reads the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        dest.writeLong(this.lastChgTime);
        dest.writeLong(this.sendID);
        dest.writeLong(this.targetID);
        dest.writeByte(this.type);
        dest.writeString(this.content);
        dest.writeString(this.title);
        dest.writeString(this.key);
        dest.writeByte(this.isReminder);
        dest.writeLong(this.rmdTime);
        dest.writeByte(this.isArchive);
    }

    public NoteInfo() {
    }

    /**
     * Any mismatch with writeToParcel's order shifts every later read; reading type before
     * targetID, for example, would take a byte out of that long.
     */
    protected NoteInfo(Parcel in) {
        super(in);
        this.id = in.readLong();
        this.lastChgTime = in.readLong();
        this.sendID = in.readLong();
        this.targetID = in.readLong();
        this.type = in.readByte();
        this.content = in.readString();
        this.title = in.readString();
        this.key = in.readString();
        this.isReminder = in.readByte();
        this.rmdTime = in.readLong();
        this.isArchive = in.readByte();
    }

    /**
     * Parcelable factory that rebuilds notes through the Parcel constructor.
     */
    public static final Parcelable.Creator<NoteInfo> CREATOR = new Parcelable.Creator<NoteInfo>() {
        @Override
        public NoteInfo createFromParcel(Parcel source) {
            return new NoteInfo(source);
        }

        @Override
        public NoteInfo[] newArray(int size) {
            return new NoteInfo[size];
        }
    };
}
