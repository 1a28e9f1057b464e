/*
 * Represents one chat message: ids for the message, sender, receiver and conversation, its body
 * and properties, byte-coded flags, a send status taken from the STATUS_ constants, and a
 * timestamp. Each new instance is stamped at construction with a local id from System.nanoTime(),
 * the current wall-clock time and the time zone from SDKUtils. Instances sort newest first by time
 * through compareTo. They cross process boundaries as Parcelables, where writeToParcel and the
 * Parcel constructor must visit the fields in exactly the same order after the ItemModel data.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.ItemModel;
import com.evvonex.imsdk.util.SDKUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息实体类
 */

public class ChatMsg extends ItemModel implements Comparable<ChatMsg>{

    /**
     * 消息状态：正常
     */
    public static final int STATUS_NORMAL = 1;
    /**
     * 消息状态：发送中
     */
    public static final int STATUS_SENDING = 2;
    /**
     * 消息状态：附件上传失败
     */
    public static final int STATUS_UPLOAD_FAILURE = 3;
    /**
     * 消息状态：发送失败
     */
    public static final int STATUS_SEND_FAILURE = 4;

    /**
     * 消息状态：插入失败
     */
    public static final int STATUS_INSERT_FAILURE = 5;

    /**
     * 会话类型
     */
    private byte activeType;

    /**
     * 是否阅后即焚 1:是，阅后即焚
     */
    private byte isBurn;

    /**
     * 消息来自哪个设备
     */
    private byte deviceType = 2;

    /**
     * 消息类型
     */
    private int msgType;

    /**
     * 是否存储原图
     */
    private byte noStore;

    /**
     * 是否私密消息
     */
    private byte privateMsg;

    /**
     * 消息ID
     */
    private long msgID;

    /**
     * 会话ID
     */
    private long targetID;

    /**
     * 临时消息ID
     */
    private long localID = System.nanoTime();

    /**
     * 发送ID
     */
    private long fromID;

    /**
     * 接收ID
     */
    private long toID;

    /**
     * 相关消息ID
     */
    private long relatedMsgID;

    /**
     * 上一条消息ID
     */
    private long lastMsgID;

    /**
     * 发送消息的时间戳
     */
    private long time = System.currentTimeMillis();

    /**
     * 时区
     */
    private int timeZone = SDKUtils.getTimeZone();

    /**
     * 源ID
     */
    private String sourceID;

    /**
     * 消息内容
     */
    private String body = "";

    /**
     * 消息扩展字段
     */
    private String msgProperties = "";

    /**
     * 格式信息
     */
    private String format;


    /**
     * 消息相关人员ID
     */
    private List<Long> relatedUsers;

    /**
     * 消息限制范围用户ID
     */
    private List<Long> limitRange;

    /**
     * Stored as a boolean here but parceled as a single byte, 1 for true and 0 for false.
     */
    private boolean deal;

    /**
     * 消息提醒方式 1一般消息 2声音提示 3弹窗提示：高4位为通知方式
     */
    private byte remindMode = 1;

    /**
     * 敏感词类型
     */
    private byte badWordType;

    /**
     * 敏感词
     */
    private List<String> badWords;

    /**
     * 当前消息状态
     */
    private int msgStatus = STATUS_NORMAL;
    /**
     * 重试发送状态
     */
    private int resendStatus = 0;

    /**
     * 图片原图标记
     */
    private boolean isOri;

    /**
     * 是否漂流瓶
     * 1-取出 2-瓶子回收
     */
    private int isFeather;

    /**
     * 语音转文字目标语言
     */
    private String languageType = "";

    /**
     * Defaults to an empty string and is the last value written to and read from the parcel.
     */
    private String preDefined = "";
    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public byte getActiveType() {
        return activeType;
    }

    public void setActiveType(byte activeType) {
        this.activeType = activeType;
    }

    public long getMsgID() {
        return msgID;
    }

    public void setMsgID(long msgID) {
        this.msgID = msgID;
    }

    public long getTargetID() {
        return targetID;
    }

    public void setTargetID(long targetID) {
        this.targetID = targetID;
        // Also assigns the id field inherited from ItemModel, so both stay equal when set through
        // this method. Writing id directly does not update targetID.
        id = targetID;
    }

    public long getLocalID() {
        return localID;
    }

    public void setLocalID(long localID) {
        this.localID = localID;
    }

    public long getFromID() {
        return fromID;
    }

    public void setFromID(long fromID) {
        this.fromID = fromID;
    }

    public long getToID() {
        return toID;
    }

    public void setToID(long toID) {
        this.toID = toID;
    }

    public long getRelatedMsgID() {
        return relatedMsgID;
    }

    public void setRelatedMsgID(long relatedMsgID) {
        this.relatedMsgID = relatedMsgID;
    }

    public byte getNoStore() {
        return noStore;
    }

    public void setNoStore(byte noStore) {
        this.noStore = noStore;
    }

    public String getSourceID() {
        return sourceID;
    }

    public void setSourceID(String sourceID) {
        this.sourceID = sourceID;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getMsgProperties() {
        return msgProperties;
    }

    public void setMsgProperties(String msgProperties) {
        this.msgProperties = msgProperties;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<Long> getRelatedUsers() {
        // When the field is null, each call returns a new empty list. Items added to that list are
        // not stored in the message, and callers cannot tell a null field from an empty one.
        return relatedUsers == null ? new ArrayList<Long>() : relatedUsers;
    }

    public void setRelatedUsers(List<Long> relatedUsers) {
        this.relatedUsers = relatedUsers;
    }

    public List<Long> getLimitRange() {
        // This has the same null handling as getRelatedUsers. A null field yields a fresh,
        // detached empty list on every call.
        return limitRange == null ? new ArrayList<Long>() : limitRange;
    }

    public void setLimitRange(List<Long> limitRange) {
        this.limitRange = limitRange;
    }

    /**
     * Returns the raw stored byte. setBurn(byte) may have stored a value other than 0 or 1.
     */
    public byte getBurn() {
        return isBurn;
    }

    public boolean isBurn() {
        // Only the value 1 counts as burn-after-reading. For example, a stored 2 reads as false
        // here.
        return isBurn == 1;
    }

    public void setBurn(boolean burn) {
        // Normalises the flag to exactly 1 or 0, which isBurn then reads correctly.
        isBurn = burn ? (byte) 1 : 0;
    }

    public void setBurn(byte burn) {
        this.isBurn = burn;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public byte getPrivateMsg() {
        return privateMsg;
    }

    public boolean isPrivateMsg() {
        // Both 1 and 2 count as private. The boolean setter only ever writes 1 or 0, so a stored 2
        // can only come from the byte setter or a parcel.
        return privateMsg == 1 || privateMsg == 2;
    }

    public void setPrivateMsg(boolean privateMsg) {
        this.privateMsg = privateMsg ? (byte) 1 : 0;
    }

    public void setPrivateMsg(byte privateMsg) {
        this.privateMsg = privateMsg;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public long getLastMsgID() {
        return lastMsgID;
    }

    public void setLastMsgID(long lastMsgID) {
        this.lastMsgID = lastMsgID;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    /**
     * 低4 位为消息提醒方式
     */
    public byte getRemindMode() {
        // Masks off the high nibble. For example, a stored 0x23 gives a reminder mode of 3, and
        // the default of 1 gives 1.
        return (byte) (remindMode & 0x0f);
    }

    /**
     * 高4 位为通知方式
     */
    public byte getNotifyMode() {
        // The mask after the shift is required because a byte sign-extends. For a stored (byte)
        // 0xA1, which is -95, the shift gives -6, and masking with 0x0f yields 10. For 0x23 the
        // result is 2.
        return (byte) ((remindMode >> 4) & 0x0f);
    }

    public void setRemindMode(byte remindMode) {
        // Stores the raw byte, so the caller must pack the notify mode into the high four bits and
        // the reminder mode into the low four.
        this.remindMode = remindMode;
    }

    public byte getBadWordType() {
        return badWordType;
    }

    public void setBadWordType(byte badWordType) {
        this.badWordType = badWordType;
    }

    public List<String> getBadWords() {
        return badWords;
    }

    public void setBadWords(List<String> badWords) {
        this.badWords = badWords;
    }

    public void setResendStatus(int resendStatus) {
        this.resendStatus = resendStatus;
    }

    public int getResendStatus() {
        return resendStatus;
    }

    public boolean isDeal() {
        return deal;
    }

    public void setDeal(boolean deal) {
        this.deal = deal;
    }

    public boolean isOrigin() {
        return isOri;
    }

    public void setOrigin(boolean origin) {
        isOri = origin;
    }

    public int getFeather() {
        return isFeather;
    }

    public void setFeather(int feather) {
        isFeather = feather;
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public String getPreDefined() {
        return preDefined;
    }

    public void setPreDefined(String preDefined) {
        this.preDefined = preDefined;
    }

    @Override
    public String toString() {
        // Leaves out toID, sourceID, body, msgProperties, timeZone and preDefined, so logged
        // output does not show them.
        return "ChatMsg{" +
                "activeType=" + activeType +
                ", isBurn=" + isBurn +
                ", deviceType=" + deviceType +
                ", msgType=" + msgType +
                ", noStore=" + noStore +
                ", privateMsg=" + privateMsg +
                ", msgID=" + msgID +
                ", targetID=" + targetID +
                ", localID=" + localID +
                ", fromID=" + fromID +
                ", relatedMsgID=" + relatedMsgID +
                ", lastMsgID=" + lastMsgID +
                ", time=" + time +
                ", deal=" + deal +
                ", format='" + format + '\'' +
                ", relatedUsers=" + relatedUsers +
                ", limitRange=" + limitRange +
                ", msgStatus=" + msgStatus +
                ", resendStatus=" + resendStatus +
                ", remindMode=" + remindMode +
                ", badWordType=" + badWordType +
                ", badWords=" + badWords +
                ", origin=" + isOri +
                ", feather=" + isFeather +
                ", languageType='" + languageType + '\'' +
                "} ";
    }

    /**
     * Explicit comparisons avoid casting the long difference of two times to int, which could
     * overflow. For example, with this.time = 2000 and other.time = 1000 the result is -1, so a
     * sort places this message first.
     */
    @Override
    public int compareTo(ChatMsg chatMsg) {
        // Newer messages sort first. Messages with equal times compare as 0.
        return getTime() > chatMsg.getTime() ? -1 : (getTime() == chatMsg.getTime() ? 0 : 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. Every field must be read back in the same
        // position in ChatMsg(Parcel), so a new field has to be added at the same place in both
        // methods.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.activeType);
        dest.writeByte(this.isBurn);
        dest.writeByte(this.deviceType);
        dest.writeInt(this.msgType);
        dest.writeByte(this.noStore);
        dest.writeByte(this.privateMsg);
        dest.writeLong(this.msgID);
        dest.writeLong(this.targetID);
        dest.writeLong(this.localID);
        dest.writeLong(this.fromID);
        dest.writeLong(this.toID);
        dest.writeLong(this.relatedMsgID);
        dest.writeLong(this.lastMsgID);
        dest.writeLong(this.time);
        dest.writeInt(this.timeZone);
        dest.writeString(this.sourceID);
        dest.writeString(this.body);
        dest.writeString(this.msgProperties);
        dest.writeString(this.format);
        // writeList also accepts a null field. The reading constructor then fills a newly created
        // list.
        dest.writeList(this.relatedUsers);
        dest.writeList(this.limitRange);
        dest.writeInt(this.msgStatus);
        dest.writeInt(this.resendStatus);
        dest.writeByte(this.remindMode);
        // The boolean is encoded as the byte 1 or 0 and decoded with != 0 in the constructor.
        dest.writeByte(this.deal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.badWordType);
        // This pairs with createStringArrayList on the reading side, which builds a new ArrayList
        // of the strings.
        dest.writeStringList(this.badWords);
        dest.writeByte(this.isOri ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isFeather);
        dest.writeString(this.languageType);
        dest.writeString(preDefined);
    }

    /**
     * Leaves every field at its initializer: a fresh localID, the current time, deviceType 2,
     * remindMode 1, msgStatus STATUS_NORMAL and empty strings for body, properties, language and
     * preDefined.
     */
    public ChatMsg() {
    }

    /**
     * The field initializers still run before this body, so the nanoTime local id and current time
     * are computed and then overwritten with the parceled values. super(in) must come first to
     * consume the ItemModel part of the parcel.
     */
    protected ChatMsg(Parcel in) {
        super(in);
        this.activeType = in.readByte();
        this.isBurn = in.readByte();
        this.deviceType = in.readByte();
        this.msgType = in.readInt();
        this.noStore = in.readByte();
        this.privateMsg = in.readByte();
        this.msgID = in.readLong();
        this.targetID = in.readLong();
        this.localID = in.readLong();
        this.fromID = in.readLong();
        this.toID = in.readLong();
        this.relatedMsgID = in.readLong();
        this.lastMsgID = in.readLong();
        this.time = in.readLong();
        this.timeZone = in.readInt();
        this.sourceID = in.readString();
        this.body = in.readString();
        this.msgProperties = in.readString();
        this.format = in.readString();
        // A fresh list is created for readList to fill, so after unparceling this field and
        // limitRange hold list objects.
        this.relatedUsers = new ArrayList<Long>();
        in.readList(this.relatedUsers, Long.class.getClassLoader());
        this.limitRange = new ArrayList<Long>();
        in.readList(this.limitRange, Long.class.getClassLoader());
        this.msgStatus = in.readInt();
        this.resendStatus = in.readInt();
        this.remindMode = in.readByte();
        // Any non-zero byte reads as true, matching the 1/0 encoding in writeToParcel.
        this.deal = in.readByte() != 0;
        this.badWordType = in.readByte();
        this.badWords = in.createStringArrayList();
        this.isOri = in.readByte() != 0;
        this.isFeather = in.readInt();
        this.languageType = in.readString();
        // This is the last value read and must stay aligned with the final write in writeToParcel.
        this.preDefined = in.readString();
    }

    /**
     * Parcel uses this to rebuild messages through the protected constructor. newArray returns an
     * array whose slots are all null.
     */
    public static final Parcelable.Creator<ChatMsg> CREATOR = new Parcelable.Creator<ChatMsg>() {
        @Override
        public ChatMsg createFromParcel(Parcel source) {
            return new ChatMsg(source);
        }

        @Override
        public ChatMsg[] newArray(int size) {
            return new ChatMsg[size];
        }
    };
}
