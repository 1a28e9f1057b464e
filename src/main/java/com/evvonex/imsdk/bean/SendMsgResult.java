/*
 * Send-message response carrying a message ID, a last message ID and a send time in addition to
 * the ResponseResult fields, moved through a Parcel after the base fields.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>描述：</p>
 * <p>发送消息的结果</p>
 */
public class SendMsgResult extends ResponseResult {
    private long messageID;        // 服务器消息id/消息id
    private long lastMessageID;    // 梳理参数: 升序最后的消息ID/降序最后一条消息
    private long sendTime;

    public long getMessageID() {
        return messageID;
    }

    public long getSendTime() {
        return sendTime;
    }

    public long getLastMessageID() {
        return lastMessageID;
    }

    /**
     * localID comes from the base getter; code and what are not printed.
     */
    @Override
    public String toString() {
        return "SendMsgResult{" +
                "messageID=" + messageID +
                ", sendTime=" + sendTime +
                ", localID=" + getLocalID() +
                ", lastMessageID=" + lastMessageID +
                '}';
    }

    /**
     * Leaves all three values at 0; only the Parcel constructor sets them in this class.
     */
    public SendMsgResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is messageID, sendTime, lastMessageID, which differs from the
        // declaration order; the Parcel constructor must keep this same order.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.messageID);
        dest.writeLong(this.sendTime);
        dest.writeLong(this.lastMessageID);
    }

    protected SendMsgResult(Parcel in) {
        super(in);
        this.messageID = in.readLong();
        this.sendTime = in.readLong();
        this.lastMessageID = in.readLong();
    }

    public static final Parcelable.Creator<SendMsgResult> CREATOR = new Parcelable.Creator<SendMsgResult>() {
        @Override
        public SendMsgResult createFromParcel(Parcel source) {
            return new SendMsgResult(source);
        }

        @Override
        public SendMsgResult[] newArray(int size) {
            return new SendMsgResult[size];
        }
    };
}
