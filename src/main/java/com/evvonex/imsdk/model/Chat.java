/*
 * Holds one conversation-list entry: the inherited identity fields plus the last message's ID,
 * time, text, type and send status, the unread counts, and two packed bit fields, subType for the
 * top flag and remindMode for the remind and notify modes. An entry is built empty, from a Contact
 * or a TinyGroup through the static factories, or from a Parcel through CREATOR. writeToParcel
 * must write fields in exactly the order the Parcel constructor reads them. compareTo orders
 * entries newest first by msgTime, so items the factories stamp with the current time sort ahead
 * of older ones.
 */
package com.evvonex.imsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.chatbean.ChatMsgApi;

public class Chat extends User implements Comparable<Chat> {

    public static final int STATUS_NORMAL = 1;    //正常的状态
    public static final int STATUS_SENDING = 2;    //消息发送中
    public static final int STATUS_UPLOAD_FAILURE = 3;    //消息上传失败
    public static final int STATUS_SEND_FAILURE = 4;    //消息发送失败

    public static final int CHAT_TYPE_CONTACT = 1;
    public static final int CHAT_TYPE_GROUP = 2;
    public static final int CHAT_TYPE_APP = 3;
    public static final int CHAT_TYPE_SYSTEM = 4;
    public static final int CHAT_TYPE_STRANGER = 5;
    public static final int CHAT_TYPE_ENT_MEMBER = 6;
    public static final int CHAT_TYPE_ME = 7;       //与自己的对话
    public static final int CHAT_TYPE_ENT = 8;       //与企业的对话
    public static final int CHAT_TYPE_APPLICATION = 9;       //App消息

    /**
     * 最后一条消息包含的类型
     */
    private int msgType;
    /**
     * chat类型
     */
    private int chatType;
    /**
     * 最后一次操作类型
     */
    private int oprType;
    /**
     * 可用标记位
     * bit2 -置顶标志
     */
    private int subType;
    /**
     * 未读消息数
     */
    private int unreadCount;
    /**
     * 实际未读数
     */
    private int realUnreadCount;
    /**
     * 最后一条消息的ID
     */
    private long lastMsgID;
    /**
     * 最后一条@我的消息ID
     */
    private long lastAtMsgID;
    /**
     * 最后一条消息的时间戳
     */
    private long msgTime;
    /**
     * 最后一条消息内容
     */
    private String lastMsg;
    /**
     * 来源
     */
    private String whereFrom;
    /**
     * 消息属性
     */
    private String msgProperties;

    /**
     * 消息发送用户ID
     */
    private long sendUserID;

    /**
     * 消息状态,取值见STATUS_*
     */
    private int msgStatus;
    /**
     * Carried through the parcel as one byte, 1 for true and 0 for false.
     */
    private boolean hidden;
    /**
     * bit0-3 提醒模式
     * bit4-7 通知模式
     */
    private byte remindMode = 1;

    /**
     * 当前ID免打扰状态
     */
    private byte disturbSet;

    /**
     * Starts the status at STATUS_NORMAL because the int default 0 is not one of the STATUS_*
     * values; the Parcel constructor skips this and takes the status from the parcel instead.
     */
    public Chat() {
        msgStatus = STATUS_NORMAL;
    }

    /**
     * Unset (0) or negative message types are reported as TYPE_TEXT, the same type the factory
     * methods below assign.
     */
    public int getMsgType() {
        if (msgType <= 0) {
            return ChatMsgApi.TYPE_TEXT;
        }
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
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

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getRealUnreadCount() {
        // Never reports less than unreadCount, e.g. unreadCount 3 and realUnreadCount 0 gives 3,
        // while 3 and 7 gives 7.
        return Math.max(unreadCount, realUnreadCount);
    }

    public void setRealUnreadCount(int realUnreadCount) {
        this.realUnreadCount = realUnreadCount;
    }

    public long getLastMsgID() {
        return lastMsgID;
    }

    public void setLastMsgID(long lastMsgID) {
        this.lastMsgID = lastMsgID;
    }

    public long getLastAtMsgID() {
        return lastAtMsgID;
    }

    public void setLastAtMsgID(long lastAtMsgID) {
        this.lastAtMsgID = lastAtMsgID;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public String getMsgProperties() {
        return msgProperties;
    }

    public void setMsgProperties(String msgProperties) {
        this.msgProperties = msgProperties;
    }

    public byte getRemindMode() {
        // Keeps only the low four bits, so the default value 1 gives remind mode 1, and 0x21 also
        // gives 1.
        return (byte) (remindMode & 0x0F);
    }

    public byte getNotifyMode() {
        // Shifts the high four bits down, e.g. 0x21 gives 2 and the default 1 gives 0; the byte is
        // sign-extended before the shift, but the 0x0F mask still leaves only the four bits, so
        // 0xF1 gives 15.
        return (byte) ((remindMode >> 4) & 0x0F);
    }

    /**
     * Replaces both nibbles at once; to change one mode, keep the other, e.g. (notify << 4) |
     * remind.
     */
    public void setRemindMode(byte remindMode) {
        this.remindMode = remindMode;
    }

    public String getWhereFrom() {
        return whereFrom;
    }

    public void setWhereFrom(String whereFrom) {
        this.whereFrom = whereFrom;
    }

    /**
     * 是否置顶
     * bit2表示置顶标识.
     */
    public boolean isTop() {
        // Tests only bit 2, e.g. subType 6 (binary 110) is top, and subType 3 (binary 011) is not.
        return (subType & 0x04) == 4;
    }

    protected void setTop(boolean isTop) {
        // Returning early when the flag already matches is what makes the XOR below safe, since
        // XOR would set the bit again if it were already clear.
        if (isTop == isTop())
            return;
        if(isTop) {
            subType |= 0x04;
        }else {
            // Reached only when bit 2 is set, so XOR clears it and leaves the other bits alone,
            // e.g. 6 ^ 4 = 2.
            subType ^= 0x04;
        }
    }

    public long getSendUserID() {
        return sendUserID;
    }

    public void setSendUserID(long sendUserID) {
        this.sendUserID = sendUserID;
    }

    public byte getDisturbSet() {
        return disturbSet;
    }

    public void setDisturbSet(byte disturbSet) {
        this.disturbSet = disturbSet;
    }

    /**
     * Example: an entry with msgTime 200 compared with one at 100 gives Long.compare(100, 200) =
     * -1, so the 200 entry comes first.
     */
    @Override
    public int compareTo(Chat another) {
        // Sorts in descending order of msgTime. Equal times return 0.
        return Long.compare(another.getMsgTime(), getMsgTime());
    }


    /**
     * 联系人信息转成聊天列表显示项
     */
    public static Chat contact2Item(Contact user) {
        Chat item = new Chat();
        item.setID(user.getID());
        item.setName(user.getShowName());
        item.setAvatar(user.getAvatar());
        // The current time puts the new item at the head of a list sorted with compareTo; chatType
        // is left at 0, which is not one of the CHAT_TYPE_* values.
        item.setMsgTime(System.currentTimeMillis());
        item.setMsgType(ChatMsgApi.TYPE_TEXT);
        item.setDisturbSet(user.getDisturbSet());
        return item;
    }

    /**
     * Same as contact2Item, except that disturbSet is not copied and stays 0.
     */
    public static Chat tinyGroup2Item(TinyGroup group) {
        Chat item = new Chat();
        item.setID(group.getID());
        item.setName(group.getName());
        item.setAvatar(group.getAvatar());
        item.setMsgType(ChatMsgApi.TYPE_TEXT);
        item.setMsgTime(System.currentTimeMillis());
        return item;
    }

    @Override
    public String toString() {
        // Prints the raw msgType field, so an unset type shows as 0 here while getMsgType reports
        // TYPE_TEXT; id is the field inherited from User.
        return "Chat{" +
                "targetID=" + id +
                ", sendUserID=" + sendUserID +
                ", msgType=" + msgType +
                ", subType=" + subType +
                ", top=" + isTop() +
                ", whereFrom='" + whereFrom + '\'' +
                ", lastMsgID=" + lastMsgID +
                ", remind/notify=" + getRemindMode() + "/" + getNotifyMode() +
                "} ";
    }

    /**
     * Shows the raw unread and real unread counts as "unread/real" rather than the maximum that
     * getRealUnreadCount returns, then appends the inherited fields through super.toString().
     */
    public String toAllString() {
        return "Chat{" +
                "msgType=" + msgType +
                ", chatType=" + chatType +
                ", oprType=" + oprType +
                ", subType=" + subType +
                ", unreadCount=" + unreadCount + "/" + realUnreadCount +
                ", lastMsgID=" + lastMsgID +
                ", lastAtMsgID=" + lastAtMsgID +
                ", msgTime=" + msgTime +
                ", whereFrom='" + whereFrom + '\'' +
                ", msgStatus=" + msgStatus +
                ", sendUserID=" + sendUserID +
                ", remind/notify=" + getRemindMode() + "/" + getNotifyMode() +
                ", disturb=" + disturbSet +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The inherited fields go first, matching super(in) at the top of the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.msgType);
        dest.writeInt(this.chatType);
        dest.writeInt(this.oprType);
        dest.writeInt(this.subType);
        dest.writeInt(this.unreadCount);
        dest.writeInt(this.realUnreadCount);
        dest.writeLong(this.lastMsgID);
        dest.writeLong(this.msgTime);
        dest.writeString(this.lastMsg);
        dest.writeString(this.whereFrom);
        dest.writeString(this.msgProperties);
        dest.writeInt(this.msgStatus);
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        dest.writeByte(this.remindMode);
        dest.writeLong(this.sendUserID);
        dest.writeByte(disturbSet);
        // lastAtMsgID is written last even though it is declared earlier, because the Parcel
        // constructor reads it last; adding a field means appending it at the same place in both
        // methods.
        dest.writeLong(this.lastAtMsgID);
    }

    /**
     * Does not run the no-arg constructor, so msgStatus and remindMode get no defaults here and
     * take whatever values the parcel holds.
     */
    protected Chat(Parcel in) {
        super(in);
        this.msgType = in.readInt();
        this.chatType = in.readInt();
        this.oprType = in.readInt();
        this.subType = in.readInt();
        this.unreadCount = in.readInt();
        this.realUnreadCount = in.readInt();
        this.lastMsgID = in.readLong();
        this.msgTime = in.readLong();
        this.lastMsg = in.readString();
        this.whereFrom = in.readString();
        this.msgProperties = in.readString();
        this.msgStatus = in.readInt();
        this.hidden = in.readByte() != 0;
        this.remindMode = in.readByte();
        this.sendUserID = in.readLong();
        this.disturbSet = in.readByte();
        this.lastAtMsgID = in.readLong();
    }

    /**
     * Rebuilds Chat instances through the Parcel constructor and makes typed arrays for Android's
     * Parcelable machinery.
     */
    public static final Parcelable.Creator<Chat> CREATOR = new Parcelable.Creator<Chat>() {
        @Override
        public Chat createFromParcel(Parcel source) {
            return new Chat(source);
        }

        @Override
        public Chat[] newArray(int size) {
            return new Chat[size];
        }
    };
}
