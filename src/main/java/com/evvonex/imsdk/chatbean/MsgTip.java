/*
 * System tip message shown as a weak hint in a conversation, such as group changes, receipts,
 * deletions, shakes, screenshots or burn-after-reading notices. The message type is pinned to
 * TYPE_WEAK_HINT, while tipType takes one of the TYPE_ constants and oprType one of the OPT_ group
 * operations. The operator, target user, receipt ids and time are kept as strings. Together with
 * the two ints, they are parcelled after the base ChatMsg fields in a fixed order.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgTip extends ChatMsg {

    //类型(下面)
    public static final int TYPE_GROUP = 3;// 群组
    /**
     * These values are for tipType, and the OPT_ values below are for oprType; the two numeric
     * ranges overlap, so a number only has meaning together with the field it came from.
     */
    public static final int TYPE_RECEIPT = 4;// 回执消息
    public static final int TYPE_DELETE = 5;// 删除消息
    public static final int TYPE_SHAKE = 6;// 震动消息
    public static final int TYPE_RED_BOX = 7;
    public static final int TYPE_FILE = 8;
    public static final int TYPE_SCREEN_CAPTURE = 9;// 截屏消息
    public static final int TYPE_FEATHER_READ = 10;// 阅读回执
    public static final int TYPE_FEATHER_SEND_MSG = 11;// 阅后即焚

    private int tipType;// 系统消息类型
    private int oprType;// 操作类型(类型如下)
    private String oprUser;// 操作者
    private String userInfo;// 被操作者
    private String fileInfo;// 回执id的json格式串
    private String tipTime;// 系统时间

    //系统操作的类型(下面)
    public static final int OPT_GROUP_JOIN = 0;// 加入群组
    public static final int OPT_GROUP_INVITE = 1;// 邀请群
    public static final int OPT_GROUP_AGREE = 2;// 同意加群
    public static final int OPT_GROUP_EXIT = 3;// 退出群
    public static final int OPT_GROUP_REMOVE = 4;// 移除成员
    public static final int OPT_GROUP_UPDATE = 5;// 修改群信息


    public MsgTip() {
        setMsgType(ChatMsgApi.TYPE_WEAK_HINT);
    }

    @Override
    public void setMsgType(int msgType) {
        // Keeps the value only if it contains every bit of TYPE_WEAK_HINT; otherwise it falls back
        // to TYPE_WEAK_HINT itself, so the stored type always carries the weak-hint bits.
        if ((msgType & ChatMsgApi.TYPE_WEAK_HINT) == ChatMsgApi.TYPE_WEAK_HINT) {
            super.setMsgType(msgType);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_WEAK_HINT);
        }
    }

    /**
     * Always returns TYPE_WEAK_HINT, regardless of any extra bits stored by setMsgType.
     */
    @Override
    public int getMsgType() {
        return ChatMsgApi.TYPE_WEAK_HINT;
    }

    public int getTipType() {
        return tipType;
    }

    public void setTipType(int tipType) {
        this.tipType = tipType;
    }

    public String getTipTime() {
        return tipTime;
    }

    public void setTipTime(String tipTime) {
        this.tipTime = tipTime;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public int getOprType() {
        return oprType;
    }

    public void setOprType(int oprType) {
        this.oprType = oprType;
    }

    public String getOprUser() {
        return oprUser;
    }

    public void setOprUser(String oprUser) {
        this.oprUser = oprUser;
    }

    public String getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(String fileInfo) {
        this.fileInfo = fileInfo;
    }

    @Override
    public String toString() {
        return "MsgTip{" +
                "tipType=" + tipType +
                ", oprType=" + oprType +
                ", tipTime='" + tipTime + '\'' +
                ", oprUser='" + oprUser + '\'' +
                ", userInfo='" + userInfo + '\'' +
                ", fileInfo='" + fileInfo + '\'' +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // After the base fields come the two ints and then the four strings; Parcel.writeString
        // accepts null, so unset strings come back as null.
        dest.writeInt(this.tipType);
        dest.writeInt(this.oprType);
        dest.writeString(this.tipTime);
        dest.writeString(this.oprUser);
        dest.writeString(this.userInfo);
        dest.writeString(this.fileInfo);
    }

    /**
     * Mirrors writeToParcel field for field, including tipTime before oprUser, which differs from
     * the order the fields are declared in.
     */
    protected MsgTip(Parcel in) {
        super(in);
        this.tipType = in.readInt();
        this.oprType = in.readInt();
        this.tipTime = in.readString();
        this.oprUser = in.readString();
        this.userInfo = in.readString();
        this.fileInfo = in.readString();
    }

    /**
     * Android rebuilds instances from a Parcel through this field, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<MsgTip> CREATOR = new Parcelable.Creator<MsgTip>() {
        @Override
        public MsgTip createFromParcel(Parcel source) {
            return new MsgTip(source);
        }

        @Override
        public MsgTip[] newArray(int size) {
            return new MsgTip[size];
        }
    };
}
