/*
 * Describes a dynamic-expression message with no fields of its own: its content is carried in the
 * base body, and Parcel writing and reading only delegate to ChatMsg.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgDynExpression extends ChatMsg {
    public MsgDynExpression() {
        setMsgType(ChatMsgApi.TYPE_DYNAMIC);
    }

    @Override
    public void setBody(String body) {
        super.setBody(body);
    }

    /**
     * Keeps a type only when it has every bit of TYPE_DYNAMIC set and otherwise stores
     * TYPE_DYNAMIC. getMsgType ignores the stored value and always returns TYPE_DYNAMIC.
     */
    @Override
    public void setMsgType(int type) {
        if ((ChatMsgApi.TYPE_DYNAMIC & type) == ChatMsgApi.TYPE_DYNAMIC) {
            super.setMsgType(type);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_DYNAMIC);
        }
    }

    @Override
    public int getMsgType() {
        return ChatMsgApi.TYPE_DYNAMIC;
    }

    @Override
    public String toString() {
        return "MsgDynExpression{} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected MsgDynExpression(Parcel in) {
        super(in);
    }

    /**
     * Lets Android rebuild instances, including those read back into a MsgCombine list.
     */
    public static final Parcelable.Creator<MsgDynExpression> CREATOR = new Parcelable.Creator<MsgDynExpression>() {
        @Override
        public MsgDynExpression createFromParcel(Parcel source) {
            return new MsgDynExpression(source);
        }

        @Override
        public MsgDynExpression[] newArray(int size) {
            return new MsgDynExpression[size];
        }
    };
}
