/*
 * Voice chat message that adds an extended message type and a session string to the base ChatMsg
 * fields. As in the other typed messages, the constructor, setMsgType and getMsgType all hold its
 * type to TYPE_VOICE. Both extra fields are parcelled after the base fields, the int first and
 * then the string.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgVoice extends ChatMsg {
    private int extendMsgType;//延展的消息类型


    private String session;

    public MsgVoice() {
        setMsgType(ChatMsgApi.TYPE_VOICE);
    }

    @Override
    public int getMsgType() {
        return ChatMsgApi.TYPE_VOICE;
    }

    @Override
    public void setMsgType(int msgType) {
        // A value that contains every TYPE_VOICE bit is stored as given; any other value is
        // replaced by TYPE_VOICE.
        if ((msgType & ChatMsgApi.TYPE_VOICE) == ChatMsgApi.TYPE_VOICE) {
            super.setMsgType(msgType);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_VOICE);
        }

    }

    public int getExtendMsgType() {
        return extendMsgType;
    }

    public void setExtendMsgType(int extendMsgType) {
        this.extendMsgType = extendMsgType;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    @Override
    public String toString() {
        return "MsgVoice{" +
                "extendMsgType=" + extendMsgType +
                ", session='" + session + '\'' +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.extendMsgType);
        dest.writeString(this.session);
    }

    /**
     * Reads extendMsgType before session to match writeToParcel; reordering only one side would
     * corrupt both fields.
     */
    protected MsgVoice(Parcel in) {
        super(in);
        this.extendMsgType = in.readInt();
        this.session = in.readString();
    }

    public static final Parcelable.Creator<MsgVoice> CREATOR = new Parcelable.Creator<MsgVoice>() {
        @Override
        public MsgVoice createFromParcel(Parcel source) {
            return new MsgVoice(source);
        }

        @Override
        public MsgVoice[] newArray(int size) {
            return new MsgVoice[size];
        }
    };
}
