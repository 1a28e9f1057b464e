/*
 * Holds one hidden-account record (a target account id, the id of the user who sent a message, and
 * the message text) and lets it cross process boundaries as a Parcelable. Values come in only
 * through setters. writeToParcel and the Parcel constructor move the superclass state first and
 * then the three fields in one fixed order, and CREATOR rebuilds instances from that stream.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * 隐藏账号信息数据
 */
public class HiddenAccountInfoBean extends BaseModel {
    private long targetID;//隐藏账号id（对应登录用的账号id）
    private long sendMsgUserID;//发消息的用户id
    private String message;//发送的消息内容

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSendMsgUserID(long sendMsgUserID) {
        this.sendMsgUserID = sendMsgUserID;
    }

    public void setTargetID(long targetID) {
        this.targetID = targetID;
    }

    @Override
    public String toString() {
        return "hiddenAccountInfoBean{" +
                "message='" + message + '\'' +
                ", targetID=" + targetID +
                ", sendMsgUserID=" + sendMsgUserID +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data is written first because the Parcel constructor calls super(in) before
        // reading. The two longs and the string that follow must stay in this order in both
        // places, since Parcel stores values by position.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.targetID);
        dest.writeLong(this.sendMsgUserID);
        dest.writeString(this.message);
    }

    public HiddenAccountInfoBean() {
    }

    protected HiddenAccountInfoBean(Parcel in) {
        super(in);
        this.targetID = in.readLong();
        this.sendMsgUserID = in.readLong();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<HiddenAccountInfoBean> CREATOR = new Parcelable.Creator<HiddenAccountInfoBean>() {
        @Override
        public HiddenAccountInfoBean createFromParcel(Parcel source) {
            return new HiddenAccountInfoBean(source);
        }

        @Override
        public HiddenAccountInfoBean[] newArray(int size) {
            return new HiddenAccountInfoBean[size];
        }
    };
}
