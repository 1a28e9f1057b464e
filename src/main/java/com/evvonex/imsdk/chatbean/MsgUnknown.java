/*
 * Unknown-type chat message that adds no fields of its own. Unlike the typed messages, it neither
 * presets nor filters the type, so setMsgType stores any value unchanged. Parceling carries only
 * the base ChatMsg fields.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;

/**未知消息
 */

public class MsgUnknown extends ChatMsg {

    @Override
    public void setMsgType(int msgType) {
        super.setMsgType(msgType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public MsgUnknown() {
    }

    protected MsgUnknown(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MsgUnknown> CREATOR = new Parcelable.Creator<MsgUnknown>() {
        @Override
        public MsgUnknown createFromParcel(Parcel source) {
            return new MsgUnknown(source);
        }

        @Override
        public MsgUnknown[] newArray(int size) {
            return new MsgUnknown[size];
        }
    };
}
