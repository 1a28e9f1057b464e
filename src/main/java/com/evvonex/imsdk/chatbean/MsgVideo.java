/*
 * Chat message for a network call, holding channel ID, SIP flag, call type, status, key, version,
 * message mode and message info, all as strings on top of the ChatMsg base. The constructor,
 * setMsgType and getMsgType pin its type to TYPE_VIDEO. A Parcel round trip writes the base fields
 * and then the eight strings in declaration order. The Parcel constructor must read them back in
 * that same order.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 网络通话消息
 */
public class MsgVideo extends ChatMsg {

    private String channelID;// 频道ID
    /**
     * A String rather than a boolean; nothing here parses it, so callers must compare its text
     * themselves.
     */
    private String isSip;// 是否sip通话
    private String type;// 通话类型
    private String status;// 通话状态
    private String key;// 密钥
    private String version;// 版本
    private String msgModel;// 消息模式
    private String msgInfo;// 消息信息

    public MsgVideo() {
        // Runs the override below, so a new instance starts with TYPE_VIDEO stored.
        setMsgType(ChatMsgApi.TYPE_VIDEO);
    }

    @Override
    public void setMsgType(int msgType) {
        // Keeps the given value only when all TYPE_VIDEO bits are set in it; otherwise it stores
        // plain TYPE_VIDEO. The stored type therefore never lacks those bits.
        if ((msgType & ChatMsgApi.TYPE_VIDEO) == ChatMsgApi.TYPE_VIDEO) {
            super.setMsgType(msgType);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_VIDEO);
        }
    }

    @Override
    public int getMsgType() {
        // Returns the constant without reading the stored value.
        return ChatMsgApi.TYPE_VIDEO;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getIsSip() {
        return isSip;
    }

    public void setIsSip(String isSip) {
        this.isSip = isSip;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMsgModel() {
        return msgModel;
    }

    public void setMsgModel(String msgModel) {
        this.msgModel = msgModel;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }

    @Override
    public String toString() {
        return "MsgVideo{" +
                "channelID='" + channelID + '\'' +
                ", isSip='" + isSip + '\'' +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", key='" + key + '\'' +
                ", version='" + version + '\'' +
                ", msgModel='" + msgModel + '\'' +
                ", msgInfo='" + msgInfo + '\'' +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All eight fields are strings written one after another. A swapped pair would not fail at
        // read time; the two values would simply trade places.
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelID);
        dest.writeString(this.isSip);
        dest.writeString(this.type);
        dest.writeString(this.status);
        dest.writeString(this.key);
        dest.writeString(this.version);
        dest.writeString(this.msgModel);
        dest.writeString(this.msgInfo);
    }

    protected MsgVideo(Parcel in) {
        super(in);
        this.channelID = in.readString();
        this.isSip = in.readString();
        this.type = in.readString();
        this.status = in.readString();
        this.key = in.readString();
        this.version = in.readString();
        this.msgModel = in.readString();
        this.msgInfo = in.readString();
    }

    /**
     * Static creator that Android uses to rebuild call messages from a Parcel.
     */
    public static final Parcelable.Creator<MsgVideo> CREATOR = new Parcelable.Creator<MsgVideo>() {
        @Override
        public MsgVideo createFromParcel(Parcel source) {
            return new MsgVideo(source);
        }

        @Override
        public MsgVideo[] newArray(int size) {
            return new MsgVideo[size];
        }
    };
}
