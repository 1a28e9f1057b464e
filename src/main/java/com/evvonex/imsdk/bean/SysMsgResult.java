/*
 * Response carrying a type byte and a list of SystemMsgBean system messages, parcelled after the
 * ResponseResult part. The list is written as a typed list and rebuilt with SystemMsgBean.CREATOR,
 * so each element goes through SystemMsgBean's own field order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SysMsgResult extends ResponseResult {

    private byte type;
    /**
     * getSystemMsgs returns this same list object. It can be null, because createTypedArrayList
     * turns a list written as null back into null.
     */
    private ArrayList<SystemMsgBean> sysMsgVt;

    public ArrayList<SystemMsgBean> getSystemMsgs() {
        return sysMsgVt;
    }

    @Override
    public String toString() {
        return "SysMsgResult{" +
                "type=" + type +
                ",systemMsgs="+sysMsgVt+
                '}';
    }


    public SysMsgResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.type);
        dest.writeTypedList(this.sysMsgVt);
    }

    /**
     * Reads the parent part first, then type, then the list, mirroring writeToParcel step for
     * step.
     */
    protected SysMsgResult(Parcel in) {
        super(in);
        this.type = in.readByte();
        this.sysMsgVt = in.createTypedArrayList(SystemMsgBean.CREATOR);
    }

    public static final Parcelable.Creator<SysMsgResult> CREATOR = new Parcelable.Creator<SysMsgResult>() {
        @Override
        public SysMsgResult createFromParcel(Parcel source) {
            return new SysMsgResult(source);
        }

        @Override
        public SysMsgResult[] newArray(int size) {
            return new SysMsgResult[size];
        }
    };
}
