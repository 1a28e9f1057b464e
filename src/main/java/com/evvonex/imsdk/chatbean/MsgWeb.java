/*
 * Chat message that shares a web link: title, image, URL and description on top of the ChatMsg
 * base, with its type pinned to TYPE_WEB_LINK. setMsgType stores a value only if it holds every
 * TYPE_WEB_LINK bit, and getMsgType returns that constant regardless. Parcel writes and reads
 * handle the base fields first, then the four strings in one fixed order.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 网页链接消息
 */
public class MsgWeb extends ChatMsg {

    private String title;// 标题
    private String img;// 图片
    private String url;// 链接
    private String desc;// 描述

    public MsgWeb() {
        // Uses the overriding setter, so the stored type starts as TYPE_WEB_LINK.
        setMsgType(ChatMsgApi.TYPE_WEB_LINK);
    }

    @Override
    public void setMsgType(int msgType) {
        // Example: a value with TYPE_WEB_LINK plus other bits is stored unchanged, while one
        // lacking any of its bits becomes plain TYPE_WEB_LINK.
        if ((msgType & ChatMsgApi.TYPE_WEB_LINK) == ChatMsgApi.TYPE_WEB_LINK) {
            super.setMsgType(msgType);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_WEB_LINK);
        }
    }

    @Override
    public int getMsgType() {
        // A constant result; the stored type is not consulted.
        return ChatMsgApi.TYPE_WEB_LINK;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        // Appends the base class's own text after the closing brace.
        return "MsgWeb{" +
                "title='" + title + '\'' +
                ", img='" + img + '\'' +
                ", url='" + url + '\'' +
                ", desc='" + desc + '\'' +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.img);
        dest.writeString(this.url);
        dest.writeString(this.desc);
    }

    protected MsgWeb(Parcel in) {
        // Base fields must be read first to match the super.writeToParcel call in writeToParcel.
        super(in);
        this.title = in.readString();
        this.img = in.readString();
        this.url = in.readString();
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<MsgWeb> CREATOR = new Parcelable.Creator<MsgWeb>() {
        @Override
        public MsgWeb createFromParcel(Parcel source) {
            return new MsgWeb(source);
        }

        @Override
        public MsgWeb[] newArray(int size) {
            return new MsgWeb[size];
        }
    };
}
