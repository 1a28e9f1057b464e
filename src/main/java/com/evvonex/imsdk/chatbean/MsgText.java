/*
 * Text chat message that adds robot, delayed-send, read-receipt and font-size data to the shared
 * ChatMsg fields. Its type is pinned to TYPE_TEXT in three places: the constructor sets it,
 * setMsgType filters it, and getMsgType ignores the stored value. writeToParcel and the Parcel
 * constructor handle the base fields first and then the six own fields in one fixed order, so the
 * two must change together.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgText extends ChatMsg {

    private boolean isRbtMsg;//是否是机器人消息

    private boolean isDelay;// 是否是延时消息
    private boolean isReceipt; // 是否是回执消息
    private boolean isReceiptAll; // 是否是全员回执
    private long delayTime; // 延时长度
    private int fontSize;

    public MsgText() {
        setMsgType(ChatMsgApi.TYPE_TEXT);
    }

    @Override
    public void setMsgType(int msgType) {
        // Keeps the value only if every bit of TYPE_TEXT is set in it, so a combined type that
        // carries those bits passes through unchanged; any other value is replaced by plain
        // TYPE_TEXT.
        if ((msgType & ChatMsgApi.TYPE_TEXT) == ChatMsgApi.TYPE_TEXT) {
            super.setMsgType(msgType);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_TEXT);
        }
    }

    /**
     * Always reports TYPE_TEXT, even when the value stored by setMsgType carries extra bits.
     */
    @Override
    public int getMsgType() {
        return ChatMsgApi.TYPE_TEXT;
    }

    public boolean isRbtMsg() {
        return isRbtMsg;
    }

    public void setRbtMsg(boolean rbtMsg) {
        isRbtMsg = rbtMsg;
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

    public boolean isReceiptAll() {
        return isReceiptAll;
    }

    public void setReceiptAll(boolean receiptAll) {
        isReceiptAll = receiptAll;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    @Override
    public String toString() {
        return "MsgText{" +
                "isRbtMsg=" + isRbtMsg +
                ", isDelay=" + isDelay +
                ", isReceipt=" + isReceipt +
                ", isReceiptAll=" + isReceiptAll +
                ", delayTime=" + delayTime +
                ", fontSize=" + fontSize +
                "} " + super.toString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each boolean is written as one byte, 1 for true and 0 for false; the Parcel constructor
        // reads any non-zero byte back as true.
        dest.writeByte(this.isRbtMsg ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDelay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReceipt ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReceiptAll ? (byte) 1 : (byte) 0);
        dest.writeLong(this.delayTime);
        dest.writeInt(this.fontSize);
    }

    /**
     * Reads in the exact order writeToParcel wrote: base fields through super, then four flag
     * bytes, the delay long and finally the font size. A mismatch on either side shifts every
     * later read.
     */
    protected MsgText(Parcel in) {
        super(in);
        this.isRbtMsg = in.readByte() != 0;
        this.isDelay = in.readByte() != 0;
        this.isReceipt = in.readByte() != 0;
        this.isReceiptAll = in.readByte() != 0;
        this.delayTime = in.readLong();
        this.fontSize = in.readInt();
    }

    public static final Parcelable.Creator<MsgText> CREATOR = new Parcelable.Creator<MsgText>() {
        @Override
        public MsgText createFromParcel(Parcel source) {
            return new MsgText(source);
        }

        @Override
        public MsgText[] newArray(int size) {
            return new MsgText[size];
        }
    };
}
