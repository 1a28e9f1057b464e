/*
 * Extra settings delivered at login: the server name, enterprise images and names, and on/off
 * switches for groups, tools, private chat, plans, activities, follows, red packets, offline
 * messages, secret mode and registration. In this class only serverName and device have setters;
 * every other field is exposed through a getter and filled by the Parcel constructor. Parcelling
 * writes superclass data, then seven strings, then ten bytes, and the reader must follow the same
 * sequence.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * 登录时的扩展信息
 * Description:服务器名称等
 */

public class LoginExtraInfo extends BaseModel {
    //功能关闭
    public static final byte OFF = 0;
    //功能打开
    public static final byte ON = 1;
    //否
    public static final byte NO = 0;
    //是
    public static final byte YES = 1;
    //服务器名称
    private String serverName;
    //[空]全部、[0]手机、[1]PC、[2]Web、[3]微信
    private String device;
    //企业logo地址
    private String eLogo;
    //公众号名称
    private String imName;
    //背景图
    private String background;
//  企业名称
    private String entName;
    //首页logo图片
    private String logoImg;
    //是否可以创建群组
    private byte createGroup;
    //是否显示工具栏
    private byte tools;
    //是否允许陌生人私聊
    private byte privateChat;
    //是否允许工作计划
    private byte plan;
    //是否允许活动模块
    private byte activity;
    //是否允许关注模块
    private byte attention;
    //是否允许红包
    private byte redBag;
    //是否允许离线消息
    private byte offLine;
    //是否允许保密模式
    private byte smcMode;
    //是否允许注册
    private byte bReg;

    public String getServerName() {
        return serverName;
    }

    public String getDevice() {
        return device;
    }

    /**
     * Returns the eLogo field under the getter name getEntLogo.
     */
    public String getEntLogo() {
        return eLogo;
    }

    public String getImName() {
        return imName;
    }

    public String getBackground() {
        return background;
    }

    public String getEntName() {
        return entName;
    }

    public String getLogoImg() {
        return logoImg;
    }

    /**
     * ON and YES are both 1, and OFF and NO are both 0, so either pair reads these switch bytes
     * the same way. A new instance has every switch at 0 until it is read from a Parcel.
     */
    public byte getCreateGroup() {
        return createGroup;
    }

    public byte getTools() {
        return tools;
    }

    public byte getPrivateChat() {
        return privateChat;
    }

    public byte getPlan() {
        return plan;
    }

    public byte getActivity() {
        return activity;
    }

    public byte getAttention() {
        return attention;
    }

    public byte getRedBag() {
        return redBag;
    }

    public byte getOffLine() {
        return offLine;
    }

    public byte getSmcMode() {
        return smcMode;
    }

    /**
     * Returns the bReg switch byte under the getter name getRegister.
     */
    public byte getRegister() {
        return bReg;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    /**
     * Prints every field of this class but, unlike LastLoginInfo, leaves out the superclass's
     * toString.
     */
    @Override
    public String toString() {
        return "LoginExtraInfo{" +
                "serverName='" + serverName + '\'' +
                ", device='" + device + '\'' +
                ", eLogo='" + eLogo + '\'' +
                ", imName='" + imName + '\'' +
                ", background='" + background + '\'' +
                ", entName='" + entName + '\'' +
                ", logoImg='" + logoImg + '\'' +
                ", createGroup=" + createGroup +
                ", tools=" + tools +
                ", privateChat=" + privateChat +
                ", plan=" + plan +
                ", activity=" + activity +
                ", attention=" + attention +
                ", redBag=" + redBag +
                ", offLine=" + offLine +
                ", smcMode=" + smcMode +
                ", bReg=" + bReg +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first to match super(in). The seven strings and then ten bytes must
        // follow in the same order as the reads in the Parcel constructor, since Parcel stores
        // values by position, not by name.
        super.writeToParcel(dest, flags);
        dest.writeString(this.serverName);
        dest.writeString(this.device);
        dest.writeString(this.eLogo);
        dest.writeString(this.imName);
        dest.writeString(this.background);
        dest.writeString(this.entName);
        dest.writeString(this.logoImg);
        dest.writeByte(this.createGroup);
        dest.writeByte(this.tools);
        dest.writeByte(this.privateChat);
        dest.writeByte(this.plan);
        dest.writeByte(this.activity);
        dest.writeByte(this.attention);
        dest.writeByte(this.redBag);
        dest.writeByte(this.offLine);
        dest.writeByte(this.smcMode);
        dest.writeByte(this.bReg);
    }

    public LoginExtraInfo() {
    }

    protected LoginExtraInfo(Parcel in) {
        super(in);
        this.serverName = in.readString();
        this.device = in.readString();
        this.eLogo = in.readString();
        this.imName = in.readString();
        this.background = in.readString();
        this.entName = in.readString();
        this.logoImg = in.readString();
        // The switch bytes are read back as raw bytes, without checking them against ON/OFF or
        // YES/NO.
        this.createGroup = in.readByte();
        this.tools = in.readByte();
        this.privateChat = in.readByte();
        this.plan = in.readByte();
        this.activity = in.readByte();
        this.attention = in.readByte();
        this.redBag = in.readByte();
        this.offLine = in.readByte();
        this.smcMode = in.readByte();
        this.bReg = in.readByte();
    }

    public static final Parcelable.Creator<LoginExtraInfo> CREATOR = new Parcelable.Creator<LoginExtraInfo>() {
        @Override
        public LoginExtraInfo createFromParcel(Parcel source) {
            return new LoginExtraInfo(source);
        }

        @Override
        public LoginExtraInfo[] newArray(int size) {
            return new LoginExtraInfo[size];
        }
    };
}
