/*
 * Response to a history-message pull: the conversation target id plus the messages as MessageBean
 * items. Callers get either the raw beans or, through getChatMsgs, a converted list of ChatMsg
 * objects. The object is Parcelable, written as superclass state, then targetID, then the typed
 * message list.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.ChatMsg;

import java.util.ArrayList;

/**
 * 历史消息结果
 */

public class HistoryMsgResult extends ResponseResult {
    //会话对象id
    private long targetID;
    //消息列表
    private ArrayList<MessageBean> messageList;

    public long getTargetID() {
        return targetID;
    }

    /**
     * 获取消息实体
     *
     * @deprecated 请使用 {@link #getChatMsgs()}
     */
    @Deprecated
    public ArrayList<MessageBean> getMessageList() {
        return messageList;
    }

    /**
     * 获取消息的数据库对象
     */
    public ArrayList<ChatMsg> getChatMsgs() {
        // A null list and an empty list both yield null rather than an empty list, so callers must
        // null-check the result. Otherwise each bean is converted with bean2ChatMsg into a new
        // list in the same order; for example, three beans give three ChatMsg objects.
        if (messageList != null && messageList.size() > 0) {
            ArrayList<ChatMsg> list = new ArrayList<>();
            for (MessageBean msg : messageList) {
                list.add(msg.bean2ChatMsg());
            }
            return list;
        }
        return null;
    }

    @Override
    public String toString() {
        return "HistoryMsgResult{" +
                "targetID=" + targetID +
                ", messageList=" + messageList +
                '}';
    }

    public HistoryMsgResult() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.targetID);
        dest.writeTypedList(this.messageList);

    }

    protected HistoryMsgResult(Parcel in) {
        super(in);
        this.targetID = in.readLong();
        // Each element is rebuilt through MessageBean.CREATOR, matching writeTypedList in
        // writeToParcel; a list written as null reads back as null.
        this.messageList = in.createTypedArrayList(MessageBean.CREATOR);
    }

    public static final Parcelable.Creator<HistoryMsgResult> CREATOR = new Parcelable.Creator<HistoryMsgResult>() {
        @Override
        public HistoryMsgResult createFromParcel(Parcel source) {
            return new HistoryMsgResult(source);
        }

        @Override
        public HistoryMsgResult[] newArray(int size) {
            return new HistoryMsgResult[size];
        }
    };
}
