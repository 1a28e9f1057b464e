/*
 * Chat message that holds a list of NewsBean items. Its type is pinned to TYPE_NEWS: setMsgType
 * keeps only values that contain all TYPE_NEWS bits, and getMsgType always returns TYPE_NEWS.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 图文（新闻）消息
 */
public class MsgNews extends ChatMsg {

    /**
     * The list reference is stored as set and is null until setList runs.
     */
    private List<NewsBean> list;// 新闻列表

    public MsgNews() {
        setMsgType(ChatMsgApi.TYPE_NEWS);
    }

    @Override
    public void setMsgType(int msgType) {
        if ((msgType & ChatMsgApi.TYPE_NEWS) == ChatMsgApi.TYPE_NEWS) {
            super.setMsgType(msgType);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_NEWS);
        }
    }

    @Override
    public int getMsgType() {
        return ChatMsgApi.TYPE_NEWS;
    }

    public List<NewsBean> getList() {
        return list;
    }

    public void setList(List<NewsBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "MsgNews{" +
                "list=" + list +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each item is written by its own writeToParcel without a class name, so reading back
        // needs NewsBean.CREATOR.
        dest.writeTypedList(this.list);
    }

    protected MsgNews(Parcel in) {
        super(in);
        // Must use NewsBean.CREATOR because the typed list carries no per-item class.
        this.list = in.createTypedArrayList(NewsBean.CREATOR);
    }

    public static final Parcelable.Creator<MsgNews> CREATOR = new Parcelable.Creator<MsgNews>() {
        @Override
        public MsgNews createFromParcel(Parcel source) {
            return new MsgNews(source);
        }

        @Override
        public MsgNews[] newArray(int size) {
            return new MsgNews[size];
        }
    };
}
