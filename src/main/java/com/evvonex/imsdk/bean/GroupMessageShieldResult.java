/*
 * Response to a group message shield request, giving the shield setting type and the time period
 * for receiving messages. It parcels the ResponseResult fields, the type byte and the period
 * string, and the Parcel constructor reads them in that order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Name ： GroupMessageShieldResult<br>
 * Description ： 群消息屏蔽应答结果类 <br>
 */
public class GroupMessageShieldResult extends ResponseResult {
    /** 消息屏蔽设置类型*/
    private byte type;
    /**
     * The period is held as an unparsed string and may be null.
     */
    private String receiveTimePeriod;

    /**
     * 获取接收消息的时间段
     *
     * @return
     */
    public String getReceiveTimePeriod() {
        return receiveTimePeriod;
    }

    /**
     * 获取消息屏蔽设置类型
     *
     * @return 消息屏蔽设置类型
     */
    public byte getType() {
        return type;
    }

    @Override
    public String toString() {
        // The text lists receiveTimePeriod before type; only the parcel order, with type first,
        // has to match the reader.
        return "GroupMessageShieldResult{" +
                "receiveTimePeriod='" + receiveTimePeriod + '\'' +
                ", type=" + type +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.type);
        dest.writeString(this.receiveTimePeriod);
    }

    public GroupMessageShieldResult() {
    }

    protected GroupMessageShieldResult(Parcel in) {
        super(in);
        this.type = in.readByte();
        // Must follow readByte, since the string was written after the type byte.
        this.receiveTimePeriod = in.readString();
    }

    public static final Parcelable.Creator<GroupMessageShieldResult> CREATOR = new Parcelable.Creator<GroupMessageShieldResult>() {
        @Override
        public GroupMessageShieldResult createFromParcel(Parcel source) {
            return new GroupMessageShieldResult(source);
        }

        @Override
        public GroupMessageShieldResult[] newArray(int size) {
            return new GroupMessageShieldResult[size];
        }
    };
}
