/*
 * Chat message that carries an email summary (sender name and address, subject, content and
 * recipients) on top of the ChatMsg base fields. Its type is pinned: the constructor and
 * setMsgType keep the stored type within TYPE_MAIL, and getMsgType reports TYPE_MAIL whatever is
 * stored. It crosses component boundaries as a Parcelable whose base fields are written and read
 * first.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 邮件消息
 */
public class MsgMail extends ChatMsg {

    private String senderName;// 发件人名称
    private String senderAddress;// 发件人地址
    private String subject;// 主题
    private String content;// 内容摘要
    private List<String> receivers;// 收件人列表

    public MsgMail() {
        // Goes through the overriding setMsgType below, so the stored type starts as TYPE_MAIL.
        setMsgType(ChatMsgApi.TYPE_MAIL);
    }

    @Override
    public void setMsgType(int msgType) {
        // Accepts a type only if it contains every bit of TYPE_MAIL. For example, TYPE_MAIL
        // combined with extra flag bits is stored as given, while a value missing any TYPE_MAIL
        // bit is replaced by plain TYPE_MAIL.
        if ((msgType & ChatMsgApi.TYPE_MAIL) == ChatMsgApi.TYPE_MAIL) {
            super.setMsgType(msgType);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_MAIL);
        }
    }

    @Override
    public int getMsgType() {
        // Does not read the stored value, so any extra bits kept by setMsgType never show here.
        return ChatMsgApi.TYPE_MAIL;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getReceivers() {
        return receivers;
    }

    public void setReceivers(List<String> receivers) {
        this.receivers = receivers;
    }

    @Override
    public String toString() {
        return "MsgMail{" +
                "senderName='" + senderName + '\'' +
                ", senderAddress='" + senderAddress + '\'' +
                ", subject='" + subject + '\'' +
                ", content='" + content + '\'' +
                ", receivers=" + receivers +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.senderName);
        dest.writeString(this.senderAddress);
        dest.writeString(this.subject);
        dest.writeString(this.content);
        // Pairs with createStringArrayList in the Parcel constructor; both must stay in the last
        // position.
        dest.writeStringList(this.receivers);
    }

    protected MsgMail(Parcel in) {
        super(in);
        this.senderName = in.readString();
        this.senderAddress = in.readString();
        this.subject = in.readString();
        this.content = in.readString();
        this.receivers = in.createStringArrayList();
    }

    /**
     * Static creator that Android uses to rebuild mail messages from a Parcel.
     */
    public static final Parcelable.Creator<MsgMail> CREATOR = new Parcelable.Creator<MsgMail>() {
        @Override
        public MsgMail createFromParcel(Parcel source) {
            return new MsgMail(source);
        }

        @Override
        public MsgMail[] newArray(int size) {
            return new MsgMail[size];
        }
    };
}
