/*
 * Holds the messages returned for one target ID as MessageBean items. getChatMsgs turns them into
 * ChatMsg objects by calling bean2ChatMsg on each element in order. getMsgInfo hands out the raw
 * list and is marked deprecated. The parcel form is the superclass state, then the target ID, then
 * the typed message list.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.ChatMsg;

import java.util.ArrayList;

public class AppointMsgResult extends ResponseResult {
    private long targetID;
    private ArrayList<MessageBean> msgInfo;

    public long getTargetID() {
        return targetID;
    }

    @Deprecated
    public ArrayList<MessageBean> getMsgInfo() {
        return msgInfo;
    }

    public ArrayList<ChatMsg> getChatMsgs() {
        // A null list and an empty list both give null rather than an empty list, so callers must
        // null-check. For example, three beans give a newly built three-element list in the same
        // order.
        if (msgInfo != null && msgInfo.size() > 0) {
            ArrayList<ChatMsg> list = new ArrayList<ChatMsg>();
            for (MessageBean msg : msgInfo) {
                list.add(msg.bean2ChatMsg());
            }
            return list;
        }
        return null;
    }


    @Override
    public String toString() {
        return "AppointMsg{" +
                "targetID=" + targetID +
                ", msgInfo=" + msgInfo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.targetID);
        // writeTypedList writes no class names, so the read side must name MessageBean.CREATOR; a
        // null list round-trips as null.
        dest.writeTypedList(this.msgInfo);
    }

    public AppointMsgResult() {
    }

    protected AppointMsgResult(Parcel in) {
        super(in);
        this.targetID = in.readLong();
        this.msgInfo = in.createTypedArrayList(MessageBean.CREATOR);
    }

    public static final Parcelable.Creator<AppointMsgResult> CREATOR = new Parcelable.Creator<AppointMsgResult>() {
        @Override
        public AppointMsgResult createFromParcel(Parcel source) {
            return new AppointMsgResult(source);
        }

        @Override
        public AppointMsgResult[] newArray(int size) {
            return new AppointMsgResult[size];
        }
    };
}
