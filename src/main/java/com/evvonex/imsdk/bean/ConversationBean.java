/*
 * Holds one recent-conversation entry and sorts entries newest first through compareTo. The Parcel
 * constructor reads fields back in exactly the sequence writeToParcel writes them, after the
 * BaseModel state, so the two methods must change together. When raw message bytes are present,
 * getLastMsg prefers them: it decodes them and stores the text in lastMsg. CREATOR gives the
 * Android framework a way to rebuild instances from a Parcel through the protected constructor.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <br><br>
 * 该类定义了一条最近对话信息对应的字段
 * <p>
 */
public class ConversationBean extends BaseModel implements Comparable<ConversationBean> {
    private long targetID;		    //对方ID(需根据type来判断targetID为uid还是gid)
    private long lastMsgid;		    //与该对话对应的最新消息的ID
    private long time;	            //该条消息的时间
    private byte type;			    //最近对话的类型
    private byte status;		    //对应消息发送的状态
    private int msgType;		    //消息内容类型
    private int activeType;			//活跃状态
    private String nickName;		//显示的名字
    private String lastMsg;		    //最新消息内容
    private String whereFrom;
    private String avatar;		    //头像标识
    private byte[] lastMsgBytes;    //最新消息内容的原始字节，存在时优先于lastMsg
    private byte gender;		    //性别
    private int unReadNum;		    //该会话中未读消息的条数
    private ArrayList<Long> relatedUsers;
    private String msgProperties;		//消息的状态属性

    public long getTargetID() {
        return targetID;
    }

    public long getLastMsgID() {
        return lastMsgid;
    }

    /**
     * Returns a boxed Long so that compareTo can use Long.compareTo. The box wraps a primitive
     * field, so it is never null.
     */
    public Long getTime() {
        return time;
    }

    public byte getType() {
        return type;
    }

    public byte getStatus() {
        return status;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getActiveType() {
        return activeType;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * On every call with lastMsgBytes set, the bytes are decoded again with the platform default
     * charset and overwrite lastMsg, replacing any text that came from the parcel. With no bytes,
     * the stored string is returned unchanged and may be null.
     */
    public String getLastMsg() {
        if (lastMsgBytes != null) {
            lastMsg = new String(lastMsgBytes);
        }
        return lastMsg;
    }

    public String getWhereFrom() {
        return whereFrom;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public ArrayList<Long> getRelatedUsers() {
        return relatedUsers;
    }

    public byte getGender() {
        return gender;
    }

    public String getMsgProperties() {
        return msgProperties;
    }

    @Override
    public String toString() {
        // Prints the stored lastMsg field as it stands, so decoded bytes appear here only after
        // getLastMsg has run.
        return "ConversationBean{" +
                "targetID=" + targetID +
                ", lastMsgID=" + lastMsgid +
                ", time=" + time +
                ", type=" + type +
                ", status=" + status +
                ", msgType=" + msgType +
                ", activeType=" + activeType +
                ", nickName='" + nickName + '\'' +
                ", lastMsg='" + lastMsg + '\'' +
                ", whereFrom='" + whereFrom + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", unReadNum=" + unReadNum +
                ", relatedUsers=" + relatedUsers +
                ", msgProperties='" + msgProperties + '\'' +
                "} ";
    }

    /**
     * 根据对话时间进行降序排序
     */
    @Override
    public int compareTo(ConversationBean another) {
        // Comparing the other entry's time against this one reverses the natural order. With
        // this.time 100 and another.time 200 the result is positive, so this entry sorts after the
        // newer one and sorted lists run latest first. Equal times give 0.
        return another.getTime().compareTo(this.getTime());
    }

    public ConversationBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseModel state is written first; the Parcel constructor must call super(in) first to
        // read it back in the same order.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.targetID);
        dest.writeLong(this.lastMsgid);
        dest.writeLong(this.time);
        dest.writeByte(this.type);
        dest.writeByte(this.status);
        dest.writeInt(this.msgType);
        dest.writeInt(this.activeType);
        dest.writeString(this.nickName);
        dest.writeString(this.lastMsg);
        dest.writeString(this.whereFrom);
        dest.writeString(this.avatar);
        // writeByteArray records a null array, and createByteArray in the constructor returns null
        // for it, so a missing byte array stays missing after a round trip.
        dest.writeByteArray(this.lastMsgBytes);
        dest.writeByte(this.gender);
        dest.writeInt(this.unReadNum);
        dest.writeList(this.relatedUsers);
        dest.writeString(this.msgProperties);
    }

    protected ConversationBean(Parcel in) {
        super(in);
        this.targetID = in.readLong();
        this.lastMsgid = in.readLong();
        this.time = in.readLong();
        this.type = in.readByte();
        this.status = in.readByte();
        this.msgType = in.readInt();
        this.activeType = in.readInt();
        this.nickName = in.readString();
        this.lastMsg = in.readString();
        this.whereFrom = in.readString();
        this.avatar = in.readString();
        this.lastMsgBytes = in.createByteArray();
        this.gender = in.readByte();
        this.unReadNum = in.readInt();
        // A fresh list is needed because readList appends into an existing list rather than
        // creating one. A null list written by writeList therefore reads back as this empty list,
        // not null.
        this.relatedUsers = new ArrayList<Long>();
        // List's class loader is enough here because the elements are boxed Longs from the
        // platform.
        in.readList(this.relatedUsers, List.class.getClassLoader());
        this.msgProperties = in.readString();
    }

    /**
     * The framework calls this to rebuild ConversationBean objects. ConversationResult also uses
     * it to read its typed list.
     */
    public static final Parcelable.Creator<ConversationBean> CREATOR = new Parcelable.Creator<ConversationBean>() {
        @Override
        public ConversationBean createFromParcel(Parcel source) {
            return new ConversationBean(source);
        }

        @Override
        public ConversationBean[] newArray(int size) {
            return new ConversationBean[size];
        }
    };
}
