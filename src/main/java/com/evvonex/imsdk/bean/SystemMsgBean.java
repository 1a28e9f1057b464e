/*
 * Mutable record of one system notice (a friend request or reply, a group join request or notice),
 * with a getter and setter for every field. Parcel support lets lists of these travel inside
 * SysMsgResult. The int constants give the values that the type, response and operation fields
 * use. writeToParcel and the protected constructor share one fixed field order after the BaseModel
 * part.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

public class SystemMsgBean extends BaseModel {
    /**
     * These are message categories; the same numbers 1 to 4 appear as byte constants in
     * SysMsgReadParam.
     */
    public static final int TYPE_BUDDY_REQ = 1;    //添加好友请求
    public static final int TYPE_BUDDY_RSP=2;  //添加好友回应
    public static final int TYPE_GROUP_REQ = 3;   //加群申请
    public static final int TYPE_GROUP_RSP =4; //加群通知

    /**
     * UNREAD, RESPONSE_NEED and RESPONSE_OPT are 0, 1 and 2. No setter checks values against them,
     * so any int can be stored.
     */
    public static final int UNREAD=0;
    public static final int RESPONSE_NEED=1;    //需要回应
    public static final int RESPONSE_OPT=2; //已处理

    /**
     * The buddy and group operation sets reuse the same numbers with different meanings. For
     * example, 2 means refuse in the buddy set but pass in the group set, so an opType value can
     * only be read together with the message's type.
     */
    public static final int OPT_BUDDY_PASS=1;   //通过
    public static final int OPT_BUDDY_REFUSE=2; //拒绝
    public static final int OPT_BUDDY_REFUSE_FOREVER=3; //永久拒绝

    /**
     * The group set runs from 1 to 7 and adds delete, remove and exit outcomes that have no buddy
     * counterpart.
     */
    public static final int OPT_GROUP_IGNORE=1; //忽略
    public static final int OPT_GROUP_PASS=2; //通过
    public static final int OPT_GROUP_REFUSE=3; //拒绝
    public static final int OPT_GROUP_REFUSE_FOREVER=4; //永久拒绝
    public static final int OPT_GROUP_DELETE=5; //群删除
    public static final int OPT_GROUP_REMOVE=6; //被踢
    public static final int OPT_GROUP_EXIT=7; //退群

    private long msgID; //消息id
    private long userID;    //用户ID
    private long groupID;   //群组ID
    private int msgType;    //消息类型
    private long time;  //时间
    private int isResponse;    //是否需要回应
    private int isRead; //是否阅读
    /**
     * Holds an OPT_BUDDY_* or OPT_GROUP_* value; the field itself does not record which set
     * applies.
     */
    private int opType; //操作类型
    private int subType;    //消息子类型
    private String name;    //名称
    private String groupName;   //群名称
    private String portraitUrl; //头像
    private String addInfo; //附加信息

    public long getMsgID() {
        return msgID;
    }

    public void setMsgID(long msgID) {
        this.msgID = msgID;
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

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getIsResponse() {
        return isResponse;
    }

    public void setIsResponse(int isResponse) {
        this.isResponse = isResponse;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getOpType() {
        return opType;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(String addInfo) {
        this.addInfo = addInfo;
    }

    @Override
    public String toString() {
        return "SystemMsgBean{" +
                "msgID=" + msgID +
                ", userID=" + userID +
                ", groupID=" + groupID +
                ", msgType=" + msgType +
                ", time=" + time +
                ", isResponse=" + isResponse +
                ", isRead=" + isRead +
                ", opType=" + opType +
                ", subType=" + subType +
                ", name='" + name + '\'' +
                ", groupName='" + groupName + '\'' +
                ", portraitUrl='" + portraitUrl + '\'' +
                ", addInfo='" + addInfo + '\'' +
                '}';
    }


    /**
     * Leaves all numbers at 0 and all strings null; isRead therefore starts equal to UNREAD.
     */
    public SystemMsgBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseModel's part is written first and the constructor reads it first with super(in). The
        // 13 fields follow as longs, ints and strings in one fixed order.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.msgID);
        dest.writeLong(this.userID);
        dest.writeLong(this.groupID);
        dest.writeInt(this.msgType);
        dest.writeLong(this.time);
        dest.writeInt(this.isResponse);
        dest.writeInt(this.isRead);
        dest.writeInt(this.opType);
        dest.writeInt(this.subType);
        dest.writeString(this.name);
        dest.writeString(this.groupName);
        dest.writeString(this.portraitUrl);
        dest.writeString(this.addInfo);
    }

    /**
     * Each field must be read with the type and position writeToParcel used. For example, time
     * sits between msgType and isResponse as a long; reading it as an int would shift every later
     * field.
     */
    protected SystemMsgBean(Parcel in) {
        super(in);
        this.msgID = in.readLong();
        this.userID = in.readLong();
        this.groupID = in.readLong();
        this.msgType = in.readInt();
        this.time = in.readLong();
        this.isResponse = in.readInt();
        this.isRead = in.readInt();
        this.opType = in.readInt();
        this.subType = in.readInt();
        this.name = in.readString();
        this.groupName = in.readString();
        this.portraitUrl = in.readString();
        this.addInfo = in.readString();
    }

    /**
     * Rebuilds single instances, and SysMsgResult's createTypedArrayList also uses it to rebuild
     * each list element.
     */
    public static final Parcelable.Creator<SystemMsgBean> CREATOR = new Parcelable.Creator<SystemMsgBean>() {
        @Override
        public SystemMsgBean createFromParcel(Parcel source) {
            return new SystemMsgBean(source);
        }

        @Override
        public SystemMsgBean[] newArray(int size) {
            return new SystemMsgBean[size];
        }
    };
}
