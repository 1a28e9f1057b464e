/*
 * A red-packet chat message that adds only a style string and a packet id to ChatMsg. Its type is
 * held at TYPE_RED_ENVELOPE by the constructor, the masked setter and the constant getter, and
 * both strings are parceled after the base state, in that order.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 红包类
 */
public class MsgRedPacket extends ChatMsg {
    //红包样式
    private String packetType;
    //红包ID
    private String packetID;

    public MsgRedPacket() {
        super();
        setMsgType(ChatMsgApi.TYPE_RED_ENVELOPE);
    }

    @Override
    public void setMsgType(int msgType) {
        // Keeps any value containing all TYPE_RED_ENVELOPE bits and otherwise stores the constant,
        // so the base class never holds a value lacking those bits.
        if ((msgType & ChatMsgApi.TYPE_RED_ENVELOPE) == ChatMsgApi.TYPE_RED_ENVELOPE) {
            super.setMsgType(msgType);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_RED_ENVELOPE);
        }
    }

    @Override
    public int getMsgType() {
        return ChatMsgApi.TYPE_RED_ENVELOPE;
    }

    /**
     * 获取packetType
     */
    public String getPacketType() {
        return packetType;
    }

    /**
     * 设置packetType
     */
    public void setPacketType(String packetType) {
        this.packetType = packetType;
    }

    /**
     * 获取packetID
     */
    public String getPacketID() {
        return packetID;
    }

    /**
     * 设置packetID
     */
    public void setPacketID(String packetID) {
        this.packetID = packetID;
    }

    @Override
    public String toString() {
        return "MsgRedPacket{" +
                "packetType='" + packetType + '\'' +
                ", packetID='" + packetID + '\'' +
                '}' + " " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes packetType, then packetID. The Parcel constructor must read them in the same
        // order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.packetType);
        dest.writeString(this.packetID);
    }

    protected MsgRedPacket(Parcel in) {
        super(in);
        this.packetType = in.readString();
        this.packetID = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<MsgRedPacket> CREATOR = new Parcelable.Creator<MsgRedPacket>() {
        @Override
        public MsgRedPacket createFromParcel(Parcel source) {
            return new MsgRedPacket(source);
        }

        @Override
        public MsgRedPacket[] newArray(int size) {
            return new MsgRedPacket[size];
        }
    };
}
