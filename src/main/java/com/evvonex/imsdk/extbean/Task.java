/*
 * Carries one task message between users: sender and target IDs, send time, body, message ID and
 * properties, related users, a pin flag and any sensitive words found. Only getFromID does more
 * than store and return a value, filling an unset sender from ClientManager. The object is
 * Parcelable. writeToParcel writes BaseModel's part and then every field in a fixed order, and the
 * Parcel constructor reads them back in that order through CREATOR.
 */
package com.evvonex.imsdk.extbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.ClientManager;
import com.evvonex.imsdk.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 任务交换信息对象
 */
public class Task extends BaseModel {

    /**
     * long 发送用户ID
     */
    private long fromID;
    /**
     * long 发送时间 （从1970年1月1日算起的总秒数）
     */
    private long sendTime;
    /**
     * string 消息内容（内容支持控制内容+实际文本内容），格式为：20D#实际文本内容
     */
    private String body;
    /**
     * long 消息ID（每条消息具有唯一的ID）
     */
    private long msgID;
    /**
     * class 消息属性{@link com.evvonex.imsdk.extbean.MsgProperties}
     */
    private MsgProperties msgProperties;

    /**
     * string 关联消息，多个用分号隔开
     */
    private String relatedUser;

    /**
     * List 存放关联id，关联消息信息，关联的组织架构信息
     */
    private List<Long> relatedUsers;
    /**
     * byte 置顶标示（1：置顶；2：取消置顶）
     */
    private byte top;
    /**
     * long 目标ID
     */
    private long targetID;
    //如果消息包含敏感词，则XXX存放敏感词
    private List<String> badWord;
    //敏感词类型，0：表示主动被代码过滤的, 1: 表示服务器过滤的，默认为0
    private int badWordType;

    /**
     * A fromID of 0 counts as unset. The first call with a default ClientManager fills it with the
     * current user ID and keeps it, so later calls no longer reflect a user change. While fromID
     * is 0 and before VIMClient.init() succeeds, ClientManager.getDefault() throws
     * NullPointerException, so this call throws too.
     */
    public long getFromID() {
        if (fromID == 0 && ClientManager.getDefault() != null) {
            this.fromID = ClientManager.getDefault().getUserID();
        }
        return fromID;
    }

    public void setFromID(long fromID) {
        this.fromID = fromID;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getMsgID() {
        return msgID;
    }

    public void setMsgID(long msgID) {
        this.msgID = msgID;
    }

    public MsgProperties getMsgProperties() {
        return msgProperties;
    }

    public void setMsgProperties(MsgProperties msgProperties) {
        this.msgProperties = msgProperties;
    }

    public String getRelatedUser() {
        return relatedUser;
    }

    public void setRelatedUser(String relatedUser) {
        this.relatedUser = relatedUser;
    }

    /**
     * Returns the stored list itself. After unparceling it is never null, because the Parcel
     * constructor always creates an ArrayList before reading into it.
     */
    public List<Long> getRelatedUsers() {
        return relatedUsers;
    }

    public void setRelatedUsers(List<Long> relatedUsers) {
        this.relatedUsers = relatedUsers;
    }

    public byte getTop() {
        return top;
    }

    public void setTop(byte top) {
        this.top = top;
    }

    public long getTargetID() {
        return targetID;
    }

    public void setTargetID(long targetID) {
        this.targetID = targetID;
    }

    /**
     * May be null after unparceling, unlike relatedUsers, because createStringArrayList returns
     * null when a null list was written.
     */
    public List<String> getBadWord() {
        return badWord;
    }

    public void setBadWord(List<String> badWord) {
        this.badWord = badWord;
    }

    public int getBadWordType() {
        return badWordType;
    }

    public void setBadWordType(int badWordType) {
        this.badWordType = badWordType;
    }

    @Override
    public String toString() {
        // Reads the fromID field directly rather than calling getFromID, so an unset sender prints
        // as 0 and logging never triggers the ClientManager lookup.
        return "Task{" +
                "fromID=" + fromID +
                ", sendTime=" + sendTime +
                ", body='" + body + '\'' +
                ", msgID=" + msgID +
                ", msgProperties=" + msgProperties +
                ", relatedUser='" + relatedUser + '\'' +
                ", relatedUsers=" + relatedUsers +
                ", top=" + top +
                ", targetID=" + targetID +
                ", badWord=" + badWord +
                ", badWordType=" + badWordType +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes the field, not getFromID(), so an unset sender travels as 0 and the receiving
        // copy fills it on its first getFromID call.
        dest.writeLong(this.fromID);
        dest.writeLong(this.sendTime);
        dest.writeString(this.body);
        dest.writeLong(this.msgID);
        // writeParcelable records the class name before the data, which is why the reader passes
        // MsgProperties' class loader; a null msgProperties is read back as null.
        dest.writeParcelable(this.msgProperties, flags);
        dest.writeString(this.relatedUser);
        dest.writeList(this.relatedUsers);
        dest.writeByte(this.top);
        dest.writeLong(this.targetID);
        dest.writeStringList(this.badWord);
        dest.writeInt(this.badWordType);
    }

    /**
     * Leaves every field at its default, so the sender stays 0 until set or until getFromID fills
     * it.
     */
    public Task() {
    }

    protected Task(Parcel in) {
        super(in);
        this.fromID = in.readLong();
        this.sendTime = in.readLong();
        this.body = in.readString();
        this.msgID = in.readLong();
        this.msgProperties = in.readParcelable(MsgProperties.class.getClassLoader());
        this.relatedUser = in.readString();
        // readList appends into an existing list, so one is created first. The negative count
        // written for a null list adds nothing, so a null relatedUsers arrives here as an empty
        // list.
        this.relatedUsers = new ArrayList<Long>();
        in.readList(this.relatedUsers, Long.class.getClassLoader());
        this.top = in.readByte();
        this.targetID = in.readLong();
        this.badWord = in.createStringArrayList();
        this.badWordType = in.readInt();
    }

    /**
     * Android looks up this field by name when unparceling a Task; newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<Task> CREATOR = new Parcelable.Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel source) {
            return new Task(source);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };
}
