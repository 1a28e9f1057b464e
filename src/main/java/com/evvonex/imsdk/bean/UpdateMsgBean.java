/*
 * Holds one batch of message updates for a single target: a target id plus lists of message ids,
 * message texts and message properties, passed between processes as a Parcelable. writeToParcel
 * and the Parcel constructor must stay in lockstep. Both handle the superclass data first, then
 * targetId, msgId, message and msgProperty. CREATOR rebuilds instances through that constructor.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

import java.util.ArrayList;

public class UpdateMsgBean extends BaseModel {
    private long targetId;
    /**
     * Written with writeList and read back with readList, so each element travels as a boxed Long
     * rather than through a typed long-array call.
     */
    private ArrayList<Long> msgId;
    private ArrayList<String> message;
    private ArrayList<String> msgProperty;

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public ArrayList<Long> getMsgId() {
        return msgId;
    }

    public void setMsgId(ArrayList<Long> msgId) {
        this.msgId = msgId;
    }

    public ArrayList<String> getMessage() {
        return message;
    }

    public void setMessage(ArrayList<String> message) {
        this.message = message;
    }

    public ArrayList<String> getMsgProperty() {
        return msgProperty;
    }

    public void setMsgProperty(ArrayList<String> msgProperty) {
        this.msgProperty = msgProperty;
    }

    @Override
    public String toString() {
        return "UpdateMsgBean{" +
                "targetId=" + targetId +
                ", msgId=" + msgId +
                ", message=" + message +
                ", msgProperty=" + msgProperty +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data is written first, and the Parcel constructor calls super(in) first to
        // consume it. Moving this line would shift every field read below.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.targetId);
        dest.writeList(this.msgId);
        dest.writeStringList(this.message);
        dest.writeStringList(this.msgProperty);
    }

    public UpdateMsgBean() {
    }

    protected UpdateMsgBean(Parcel in) {
        super(in);
        this.targetId = in.readLong();
        // readList fills an existing list, so an empty one is created before reading. Long's class
        // loader is passed for the element values.
        this.msgId = new ArrayList<Long>();
        in.readList(this.msgId, Long.class.getClassLoader());
        // Pairs with writeStringList in writeToParcel. Changing the call on one side without the
        // other misreads everything after it.
        this.message = in.createStringArrayList();
        this.msgProperty = in.createStringArrayList();
    }

    public static final Parcelable.Creator<UpdateMsgBean> CREATOR = new Parcelable.Creator<UpdateMsgBean>() {
        @Override
        public UpdateMsgBean createFromParcel(Parcel source) {
            return new UpdateMsgBean(source);
        }

        @Override
        public UpdateMsgBean[] newArray(int size) {
            return new UpdateMsgBean[size];
        }
    };
}
