/*
 * Describes a conference call message that adds a one-byte kind and a comment string to the base
 * ChatMsg fields. setMsgType keeps only types containing the TYPE_VIDEO_CONFERENCE bits, while
 * getMsgType always reports that constant. The Parcel constructor reads the two extra fields back
 * in the order writeToParcel writes them.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgConference extends ChatMsg {
    /**
     * setType stores any byte without checking it against TYPE_AUDIO or TYPE_VIDEO.
     */
    private byte type;
    private String comment;
    public static byte TYPE_AUDIO = 0x01;
    public static byte TYPE_VIDEO = 0x02;
    public MsgConference() {
        setMsgType(ChatMsgApi.TYPE_VIDEO_CONFERENCE);
    }

    @Override
    public void setMsgType(int type) {
        if ((ChatMsgApi.TYPE_VIDEO_CONFERENCE & type) == ChatMsgApi.TYPE_VIDEO_CONFERENCE) {
            super.setMsgType(type);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_VIDEO_CONFERENCE);
        }
    }

    /**
     * Returns the constant whatever setMsgType stored, so a type with extra bits accepted there is
     * never reported back.
     */
    @Override
    public int getMsgType() {
        return ChatMsgApi.TYPE_VIDEO_CONFERENCE;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public String toString() {
        return "MsgConference{" +
                "type=" + type +
                ", comment='" + comment + '\'' +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base fields first, then type, then comment; the Parcel constructor must read in this same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.type);
        dest.writeString(this.comment);
    }

    protected MsgConference(Parcel in) {
        super(in);
        this.type = in.readByte();
        this.comment = in.readString();
    }

    public static final Parcelable.Creator<MsgConference> CREATOR = new Parcelable.Creator<MsgConference>() {
        @Override
        public MsgConference createFromParcel(Parcel source) {
            return new MsgConference(source);
        }

        @Override
        public MsgConference[] newArray(int size) {
            return new MsgConference[size];
        }
    };
}
