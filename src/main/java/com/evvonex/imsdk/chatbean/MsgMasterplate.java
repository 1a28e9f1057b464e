/*
 * A chat message that carries a templated card: body text, a creation time, a detail link, a
 * title, recipients, a status, several colour strings, a template type, an extension field and a
 * creator, each with a plain getter and setter. The message type is pinned to TYPE_TEMPL by the
 * constructor and by every later setMsgType call, and getMsgType reports that constant whatever
 * was stored. Instances cross process boundaries as Parcelables. writeToParcel and the Parcel
 * constructor both hand off to ChatMsg first, then handle the twelve own fields in one fixed
 * order, which CREATOR relies on.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgMasterplate extends ChatMsg {
    //消息主体
    private String content;
    //创建时间
    private long createTime;
    //详情地址
    private String detailUrl;
    //标题
    private String title;
    //审批人
    private String toUsers;
    //状态
    private String status;
    //状态颜色
    private String statColor;
    //标题颜色
    private String titleColor;
    //模板类型
    private String type;
    //标题背景色
    private String titleBGColor;
    //扩展字段
    private String fields;

    private String creator;

    public MsgMasterplate() {
        super();
        // This goes through the overridden setter below, so the base class ends up holding the
        // template type constant.
        setMsgType(ChatMsgApi.TYPE_TEMPL);
    }

    @Override
    public void setMsgType(int msgType) {
        // A value is kept only if it contains every bit of TYPE_TEMPL. Any value missing one of
        // those bits is replaced by TYPE_TEMPL, so the stored type always carries them.
        if ((msgType & ChatMsgApi.TYPE_TEMPL) == ChatMsgApi.TYPE_TEMPL) {
            super.setMsgType(msgType);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_TEMPL);
        }
    }

    @Override
    public int getMsgType() {
        // Returns the constant rather than the stored value, so extra bits accepted by setMsgType
        // are not visible through this getter.
        return ChatMsgApi.TYPE_TEMPL;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToUsers() {
        return toUsers;
    }

    public void setToUsers(String toUsers) {
        this.toUsers = toUsers;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatColor() {
        return statColor;
    }

    public void setStatColor(String statColor) {
        this.statColor = statColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitleBGColor() {
        return titleBGColor;
    }

    public void setTitleBGColor(String titleBGColor) {
        this.titleBGColor = titleBGColor;
    }

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    @Override
    public String toString() {
        return "MsgMasterplate{" +
                ", createTime=" + createTime +
                ", detailUrl='" + detailUrl + '\'' +
                ", title='" + title + '\'' +
                ", toUsers='" + toUsers + '\'' +
                ", status='" + status + '\'' +
                ", statColor='" + statColor + '\'' +
                ", titleColor='" + titleColor + '\'' +
                ", type='" + type + '\'' +
                ", titleBGColor='" + titleBGColor + '\'' +
                ", fields='" + fields + '\'' +
                ", creator='" + creator + '\'' +
                '}' + " " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base class state goes first. The Parcel constructor calls super(in) first as well, so
        // the subclass fields start exactly where ChatMsg's data ends.
        super.writeToParcel(dest, flags);
        // This order must match the reads in the Parcel constructor field by field: inserting or
        // moving one write shifts every later read. writeString accepts null, and readString
        // returns it as null.
        dest.writeString(this.content);
        dest.writeLong(this.createTime);
        dest.writeString(this.detailUrl);
        dest.writeString(this.title);
        dest.writeString(this.toUsers);
        dest.writeString(this.status);
        dest.writeString(this.statColor);
        dest.writeString(this.titleColor);
        dest.writeString(this.type);
        dest.writeString(this.titleBGColor);
        dest.writeString(this.fields);
        dest.writeString(this.creator);
    }

    /**
     * Called by CREATOR. It reads the same sequence that writeToParcel produced, starting with the
     * ChatMsg state.
     */
    protected MsgMasterplate(Parcel in) {
        super(in);
        this.content = in.readString();
        this.createTime = in.readLong();
        this.detailUrl = in.readString();
        this.title = in.readString();
        this.toUsers = in.readString();
        this.status = in.readString();
        this.statColor = in.readString();
        this.titleColor = in.readString();
        this.type = in.readString();
        this.titleBGColor = in.readString();
        this.fields = in.readString();
        this.creator = in.readString();
    }

    /**
     * Lets Parcel-based APIs rebuild instances. newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<MsgMasterplate> CREATOR = new Parcelable.Creator<MsgMasterplate>() {
        @Override
        public MsgMasterplate createFromParcel(Parcel source) {
            return new MsgMasterplate(source);
        }

        @Override
        public MsgMasterplate[] newArray(int size) {
            return new MsgMasterplate[size];
        }
    };
}
