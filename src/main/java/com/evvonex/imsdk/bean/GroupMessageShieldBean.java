/*
 * Per-group message notification settings for PC, phone and HTML clients, plus a receive time
 * period and a message mode, each setting using the SET_ codes. It extends BaseModel and is a
 * Parcelable, writing the BaseModel fields first and then its own six fields in a fixed order that
 * the Parcel constructor repeats. getPhoneMsgSet supplies a default when the phone setting is
 * still 0.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * Name ： GroupMessageShieldBean <br>
 * Description ： 群消息屏蔽Bean类 <br>
 */
public class GroupMessageShieldBean extends BaseModel {
    /** 设置提醒*/
    public static final byte SET_REMINDER = 1;
    /** 设置不提醒*/
    public static final byte SET_NOT_REMINDER = 2;
    /** 设置屏蔽*/
    public static final byte SET_SHIELD = 3;
    /** 设置时间段*/
    public static final byte SET_PERIODS = 4;
    /** 设置默认*/
    public static final byte SET_CHARGE = 5;

    /**
     * pcMsgSet, htmlMsgSet and msgMode have no setters here, so in this class only the Parcel
     * constructor fills them.
     */
    private byte pcMsgSet;
    private byte phoneMsgSet;
    private byte htmlMsgSet;
    private long groupid;
    private String msgRecvTime;
    private byte msgMode;

    /**
     * 获取PC模式设置
     *
     * @return
     */
    public byte getPcMsgSet() {
        return pcMsgSet;
    }

    /**
     * 获取Html模式设置
     *
     * @return
     */
    public byte getHtmlMsgSet() {
        return htmlMsgSet;
    }

    /**
     * 获取手机模式设置
     *
     * @return
     */
    public byte getPhoneMsgSet() {
        //phoneMsgSet==0表示没有设置
        if (phoneMsgSet == 0) {
            // The default is written back into the field, not just returned: a bean with
            // phoneMsgSet 0 returns 1 (SET_REMINDER), and from then on toString and writeToParcel
            // also show 1.
            phoneMsgSet = GroupMessageShieldBean.SET_REMINDER;
        }
        return phoneMsgSet;
    }

    /**
     * 设置手机模式
     *
     * @param phoneMsgSet byte 手机模式
     */
    public void setPhoneMsgSet(byte phoneMsgSet) {
        this.phoneMsgSet = phoneMsgSet;
    }

    /**
     * 设置群ID
     *
     * @param groupID 群ID
     */
    public void setGroupID(long groupID) {
        this.groupid = groupID;
    }

    /**
     * 获取消息接收时间段
     *
     * @return 消息接收时间段
     */
    public String getMsgRecvTime() {
        return msgRecvTime;
    }

    /**
     * 设置接收到消息的间隔时间
     *
     * @param msgRecvTime
     */
    public void setMsgRecvTime(String msgRecvTime) {
        // The string is stored unchanged, and no format is checked.
        this.msgRecvTime = msgRecvTime;
    }

    /**
     * 获取消息接收模式设置
     *
     * @return 消息接收模式
     */
    public byte getMsgMode() {
        return msgMode;
    }

    @Override
    public String toString() {
        return "GroupMessageShieldBean{" +
                "pcMsgSet=" + pcMsgSet +
                ", phoneMsgSet=" + phoneMsgSet +
                ", htmlMsgSet=" + htmlMsgSet +
                ", groupid=" + groupid +
                ", msgRecvTime='" + msgRecvTime + '\'' +
                ", msgMode=" + msgMode +
                '}';
    }

    public GroupMessageShieldBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.pcMsgSet);
        // Writes the raw field, so a phone setting never read through getPhoneMsgSet is parcelled
        // as 0 and defaults again on the other side.
        dest.writeByte(this.phoneMsgSet);
        dest.writeByte(this.htmlMsgSet);
        dest.writeLong(this.groupid);
        dest.writeString(this.msgRecvTime);
        dest.writeByte(this.msgMode);
    }

    protected GroupMessageShieldBean(Parcel in) {
        super(in);
        this.pcMsgSet = in.readByte();
        this.phoneMsgSet = in.readByte();
        this.htmlMsgSet = in.readByte();
        this.groupid = in.readLong();
        // readString returns null when null was written, so getMsgRecvTime may return null.
        this.msgRecvTime = in.readString();
        this.msgMode = in.readByte();
    }

    public static final Parcelable.Creator<GroupMessageShieldBean> CREATOR = new Parcelable.Creator<GroupMessageShieldBean>() {
        @Override
        public GroupMessageShieldBean createFromParcel(Parcel source) {
            return new GroupMessageShieldBean(source);
        }

        @Override
        public GroupMessageShieldBean[] newArray(int size) {
            return new GroupMessageShieldBean[size];
        }
    };
}
