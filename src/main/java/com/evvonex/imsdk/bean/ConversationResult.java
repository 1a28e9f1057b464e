/*
 * Wraps a flag byte and a list of ConversationBean entries on top of ResponseResult, and moves
 * them across a Parcel after the parent's state. writeToParcel and the Parcel constructor must
 * keep the same order: parent state, then flag, then the list.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * <br><br>
 * 该类定义了所有会话信息的返回结果对应的字段
 * <p>
 */
public class ConversationResult extends ResponseResult {
    private byte flag;
    private ArrayList<ConversationBean> conversationList;

    public byte getFlag() {
        return flag;
    }

    public ArrayList<ConversationBean> getConversationList() {
        return conversationList;
    }

    public void setConversationList(ArrayList<ConversationBean> conversationList) {
        this.conversationList = conversationList;
    }

    @Override
    public String toString() {
        return "ConversationResult{" +
                "flag=" + flag +
                ", conversationList=" + conversationList +
                '}';
    }

    public ConversationResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.flag);
        // writeTypedList writes each bean without its class name, so reading back depends on
        // ConversationBean.CREATOR. A null list is read back as null by createTypedArrayList.
        dest.writeTypedList(this.conversationList);
    }

    protected ConversationResult(Parcel in) {
        super(in);
        this.flag = in.readByte();
        this.conversationList = in.createTypedArrayList(ConversationBean.CREATOR);
    }

    public static final Parcelable.Creator<ConversationResult> CREATOR = new Parcelable.Creator<ConversationResult>() {
        @Override
        public ConversationResult createFromParcel(Parcel source) {
            return new ConversationResult(source);
        }

        @Override
        public ConversationResult[] newArray(int size) {
            return new ConversationResult[size];
        }
    };
}
