/*
 * A revoke message that adds one long, revokeMsgId, to the ChatMsg state. The type is kept at
 * TYPE_REVOKE by the constructor, the masked setter and the constant getter, and the id is
 * parceled after the base data.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgRevoke extends ChatMsg {
    /**
     * Defaults to 0 until set, and it is the only value this class adds to the parcel.
     */
    private long revokeMsgId;

    public MsgRevoke() {
        this.setMsgType(ChatMsgApi.TYPE_REVOKE);
    }

    public long getRevokeMsgId() {
        return revokeMsgId;
    }

    public void setRevokeMsgId(long revokeMsgId) {
        this.revokeMsgId = revokeMsgId;
    }

    @Override
    public void setMsgType(int msgType) {
        // Keeps a value only if every TYPE_REVOKE bit is present; otherwise it stores the
        // constant.
        if ((msgType & ChatMsgApi.TYPE_REVOKE) == ChatMsgApi.TYPE_REVOKE) {
            super.setMsgType(msgType);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_REVOKE);
        }
    }

    @Override
    public int getMsgType() {
        return ChatMsgApi.TYPE_REVOKE;
    }

    @Override
    public String toString() {
        return "MsgRevoke{" +
                "revokeMsgId=" + revokeMsgId +
                '}' + " " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.revokeMsgId);
    }

    /**
     * Reads the base state first, then the single long that writeToParcel appended.
     */
    protected MsgRevoke(Parcel in) {
        super(in);
        this.revokeMsgId = in.readLong();
    }

    public static final Parcelable.Creator<MsgRevoke> CREATOR = new Parcelable.Creator<MsgRevoke>() {
        @Override
        public MsgRevoke createFromParcel(Parcel source) {
            return new MsgRevoke(source);
        }

        @Override
        public MsgRevoke[] newArray(int size) {
            return new MsgRevoke[size];
        }
    };
}
