/*
 * Response carrying the most recent system notification as a single SystemMsgBean, with a getter
 * and setter, that travels as a Parcelable nested inside this result.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 最后一条系统通知消息
 */

public class LastSysMsgResult extends ResponseResult {
    //系统消息
    private SystemMsgBean lastSysMsg;

    public SystemMsgBean getLastSysMsg() {
        return lastSysMsg;
    }

    public void setLastSysMsg(SystemMsgBean lastSysMsg) {
        this.lastSysMsg = lastSysMsg;
    }

    @Override
    public String toString() {
        return "LastSysMsgResult{" +
                "lastSysMsg=" + lastSysMsg +
                '}';
    }

    public LastSysMsgResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the bean's class along with its data, so reading needs
        // SystemMsgBean's class loader. A null bean is written as null and reads back as null.
        dest.writeParcelable(this.lastSysMsg, 0);
    }

    protected LastSysMsgResult(Parcel in) {
        super(in);
        this.lastSysMsg = in.readParcelable(SystemMsgBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<LastSysMsgResult> CREATOR = new Parcelable.Creator<LastSysMsgResult>() {
        @Override
        public LastSysMsgResult createFromParcel(Parcel source) {
            return new LastSysMsgResult(source);
        }

        @Override
        public LastSysMsgResult[] newArray(int size) {
            return new LastSysMsgResult[size];
        }
    };
}
