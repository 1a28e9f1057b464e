/*
 * Holds a contact card message fixed to the card message type. Its mediaUrl carries the bound
 * account as text, and ChatMsgBuilder writes the user ID there. It also holds delay and receipt
 * flags and a delay time, and writes all of these to an Android Parcel and reads them back.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgCard extends ChatMsg {
    private boolean isDelay;
    private boolean isReceipt;
    private String mediaUrl;// 绑定卡片的账号信息
    private long delayTime;

    public MsgCard() {
        setMsgType(ChatMsgApi.TYPE_CARD);
    }

    @Override
    public void setMsgType(int msgType) {
        // Keeps the given type only when it has every TYPE_CARD bit set; any other value is
        // replaced by TYPE_CARD, and getMsgType reports TYPE_CARD regardless.
        if ((msgType & ChatMsgApi.TYPE_CARD) == ChatMsgApi.TYPE_CARD) {
            super.setMsgType(msgType);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_CARD);
        }
    }

    @Override
    public int getMsgType() {
        return ChatMsgApi.TYPE_CARD;
    }

    public boolean isDelay() {
        return isDelay;
    }

    public void setDelay(boolean delay) {
        isDelay = delay;
    }

    public boolean isReceipt() {
        return isReceipt;
    }

    public void setReceipt(boolean receipt) {
        isReceipt = receipt;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    @Override
    public String toString() {
        return "MsgCard{" +
                "isDelay=" + isDelay +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", delayTime=" + delayTime +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each boolean is written as one byte, 1 or 0. Any non-zero byte reads back as true, and
        // the order must match the Parcel constructor.
        dest.writeByte(this.isDelay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReceipt ? (byte) 1 : (byte) 0);
        dest.writeString(this.mediaUrl);
        dest.writeLong(this.delayTime);
    }

    protected MsgCard(Parcel in) {
        super(in);
        // Reads the fields in the same order writeToParcel wrote them, after the superclass part.
        this.isDelay = in.readByte() != 0;
        this.isReceipt = in.readByte() != 0;
        this.mediaUrl = in.readString();
        this.delayTime = in.readLong();
    }

    public static final Parcelable.Creator<MsgCard> CREATOR = new Parcelable
            .Creator<MsgCard>() {
        @Override
        public MsgCard createFromParcel(Parcel source) {
            return new MsgCard(source);
        }

        @Override
        public MsgCard[] newArray(int size) {
            return new MsgCard[size];
        }
    };
}
