/*
 * Holds one task message: sender and target IDs, send time, body, message ID, a nested
 * TaskMsgPropertiesBean, a list of related user IDs and a top flag. When no sender is set,
 * getFromID falls back to the signed-in account's user ID through ClientManager and keeps that
 * value. Parcel support writes the BaseModel part and then the fields in one fixed order, with the
 * properties nested as their own Parcelable.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.ClientManager;
import com.evvonex.imsdk.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class TaskMsgBean extends BaseModel {
    private long fromID;  //发送者ID
    private long sendTime;  //发送消息时间

    private String body;
    private long msgID; //消息ID
    private TaskMsgPropertiesBean properties;   //属性列表
    private ArrayList<Long> relateUsers; //相关人列表

    private byte top;   //是否任务置顶，1置顶/0未置顶

    private long targetID;  //目标ID

    /**
     * A zero fromID is replaced by the current account's user ID and stored, so later calls skip
     * the lookup. writeToParcel and toString read the field directly, so they see 0 until
     * getFromID has run once.
     */
    public long getFromID() {
        if (fromID == 0)
            fromID = ClientManager.getDefault().getAccountService().getUserID();
        return fromID;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getBody() {
        return body;
    }

    public long getMsgID() {
        return msgID;
    }

    public ArrayList<Long> getRelateUsers() {
        return relateUsers;
    }

    /**
     * Only the exact byte 1 counts as top; 0 or any other value reads as false.
     */
    public boolean isTop() {
        return top == 1;
    }

    public long getTargetID() {
        return targetID;
    }

    @Override
    public String toString() {
        return "TaskMsgBean{" +
                "targetID=" + targetID +
                "fromID=" + fromID +
                ", sendTime=" + sendTime +
                ", body='" + body + '\'' +
                ", msgID=" + msgID +
                ", properties=" + properties +
                ", relateUsers=" + relateUsers +
                ", top=" + top +
                "} ";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.fromID);
        dest.writeLong(this.sendTime);
        dest.writeString(this.body);
        dest.writeLong(this.msgID);
        // A null properties is written as a null marker, and readParcelable then returns null.
        dest.writeParcelable(this.properties, 0);
        // writeList tags each Long with its type (writeValue), and readList below restores them.
        dest.writeList(this.relateUsers);
        dest.writeByte(this.top);
        dest.writeLong(this.targetID);
    }

    public TaskMsgBean() {
    }

    protected TaskMsgBean(Parcel in) {
        super(in);
        this.fromID = in.readLong();
        this.sendTime = in.readLong();
        this.body = in.readString();
        this.msgID = in.readLong();
        this.properties = in.readParcelable(TaskMsgPropertiesBean.class.getClassLoader());
        // The list is created before readList fills it, so a relateUsers written as null comes
        // back as an empty list rather than null.
        this.relateUsers = new ArrayList<Long>();
        in.readList(this.relateUsers, List.class.getClassLoader());
        this.top = in.readByte();
        this.targetID = in.readLong();
    }

    /**
     * TaskMsgResult also uses this creator to rebuild each element of its typed list.
     */
    public static final Parcelable.Creator<TaskMsgBean> CREATOR = new Parcelable.Creator<TaskMsgBean>() {
        @Override
        public TaskMsgBean createFromParcel(Parcel source) {
            return new TaskMsgBean(source);
        }

        @Override
        public TaskMsgBean[] newArray(int size) {
            return new TaskMsgBean[size];
        }
    };
}
