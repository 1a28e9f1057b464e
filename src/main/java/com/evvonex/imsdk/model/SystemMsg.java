/*
 * System notification item built on ItemModel. It carries a message ID and type, read and handled
 * flags, operation and sub types, a time, user and group IDs with their names, and free text. As a
 * Parcelable it writes ItemModel's four fields first, then the twelve fields here, and the Parcel
 * constructor must mirror that sequence exactly. Status values such as read and handled are plain
 * ints rather than booleans, and no setter limits their range.
 */
package com.evvonex.imsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 系统消息（好友请求/应答、群请求/应答等）
 */
public class SystemMsg extends ItemModel {

    /**
     * 消息ID
     */
    private long msgID;
    /**
     * 消息类型
     */
    private int msgType;
    /**
     * 是否已读
     */
    private int isRead;
    /**
     * 是否已处理
     */
    private int isResponse;
    /**
     * 操作类型
     */
    private int oprType;
    /**
     * 子类型
     */
    private int subType;
    /**
     * 时间
     */
    private long time;
    /**
     * 用户ID
     */
    private long userID;
    /**
     * 群ID
     */
    private long groupID;
    /**
     * 用户名称
     */
    private String userName;
    /**
     * 群名称
     */
    private String groupName;
    /**
     * 附加信息
     */
    private String info;

    public long getMsgID() {
        return msgID;
    }

    public void setMsgID(long msgID) {
        this.msgID = msgID;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /**
     * Returns the raw int; nothing here maps it to a boolean, so callers decide which values count
     * as read.
     */
    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsResponse() {
        return isResponse;
    }

    public void setIsResponse(int isResponse) {
        this.isResponse = isResponse;
    }

    public int getOprType() {
        return oprType;
    }

    public void setOprType(int oprType) {
        this.oprType = oprType;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public String toString() {
        // Appends ItemModel's text after the closing brace, so the log shows this class's fields
        // first and the inherited ID, name and avatars at the end.
        return "SystemMsg{" +
                "msgID=" + msgID +
                ", msgType=" + msgType +
                ", isRead=" + isRead +
                ", isResponse=" + isResponse +
                ", oprType=" + oprType +
                ", subType=" + subType +
                ", time=" + time +
                ", userID=" + userID +
                ", groupID=" + groupID +
                ", userName='" + userName + '\'' +
                ", groupName='" + groupName + '\'' +
                ", info='" + info + '\'' +
                "} " + super.toString();
    }

    public SystemMsg() {
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must run first because the constructor calls super(in) before its own reads.
        // Each long, int and string here must keep the same type and position as its read, or
        // every later field is misread.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.msgID);
        dest.writeInt(this.msgType);
        dest.writeInt(this.isRead);
        dest.writeInt(this.isResponse);
        dest.writeInt(this.oprType);
        dest.writeInt(this.subType);
        dest.writeLong(this.time);
        dest.writeLong(this.userID);
        dest.writeLong(this.groupID);
        dest.writeString(this.userName);
        dest.writeString(this.groupName);
        dest.writeString(this.info);
    }

    /**
     * Reads back exactly what writeToParcel wrote, in the same order and with matching readLong,
     * readInt and readString calls.
     */
    protected SystemMsg(Parcel in) {
        super(in);
        this.msgID = in.readLong();
        this.msgType = in.readInt();
        this.isRead = in.readInt();
        this.isResponse = in.readInt();
        this.oprType = in.readInt();
        this.subType = in.readInt();
        this.time = in.readLong();
        this.userID = in.readLong();
        this.groupID = in.readLong();
        this.userName = in.readString();
        this.groupName = in.readString();
        this.info = in.readString();
    }

    /**
     * Required by the Parcelable contract so Parcel can recreate SystemMsg objects and arrays; it
     * calls the protected constructor.
     */
    public static final Parcelable.Creator<SystemMsg> CREATOR = new Parcelable.Creator<SystemMsg>() {
        @Override
        public SystemMsg createFromParcel(Parcel source) {
            return new SystemMsg(source);
        }

        @Override
        public SystemMsg[] newArray(int size) {
            return new SystemMsg[size];
        }
    };
}
