/*
 * Holds the last logged-in account's user id, account, avatar, server area, country code, status
 * and login options. Two options are stored as ints but exposed as booleans: autoLogin as 1 or 0,
 * and userType as TYPE_PHONE or 0. The record is Parcelable, with superclass data first and then
 * twelve fields whose write and read orders must match.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * 保存上一次登录账号的信息
 */

public class LastLoginInfo extends BaseModel {
    private int flag;
    //当前在线状态
    private int status;
    //是否保存密码
    private int keepPwd = 0;
    //是否自动登录
    private int autoLogin = 0;
    //userid
    private long userid;
    //服务器时间 秒
    private long time;
    //账号 手机号or邮箱
    private String account = "";
    //密码
    private String pwd = "";
    //账号对应的logo地址
    private String avatar = "";
    //企业服务器
    private String entArea = "";
    /**
     * userType holds 1 for phone login and 0 otherwise, and new instances start as phone login.
     */
    private static final int TYPE_PHONE = 1;
    //登录账号类型
    private int userType = TYPE_PHONE;
    //国家码
    private String nationalCode = "";

    public int getFlag() {
        return flag;
    }

    public int getStatus() {
        return status;
    }

    public long getUserID() {
        return userid;
    }

    public long getTime() {
        return time;
    }

    /**
     * On a new instance this returns an empty string rather than null, because the string fields
     * start as "". After setAccount(null), or after reading a null string from a Parcel, it can
     * return null.
     */
    public String getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEntArea() {
        return entArea;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserID(long userID) {
        this.userid = userID;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEntArea(String entArea) {
        this.entArea = entArea;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public boolean isPhoneLogin(){
        return userType == TYPE_PHONE;
    }

    public void setPhoneLogin(boolean phoneLogin) {
        // true maps to TYPE_PHONE (1) and false to 0. isPhoneLogin tests only for 1, so 0, or any
        // other number read from a Parcel, reports false.
        if(phoneLogin){
            userType = TYPE_PHONE;
        }else{
            userType = 0;
        }
    }

    public void setAutoLogin(boolean autoLogin) {
        // Kept as 1 or 0 so it can be parcelled as an int; isAutoLogin treats only 1 as true.
        this.autoLogin = autoLogin?1:0;
    }

    public boolean isAutoLogin() {
        return autoLogin == 1;
    }

    @Override
    public String toString() {
        return "LastLoginInfo{" +
                "flag=" + flag +
                ", status=" + status +
                ", keepPwd=" + keepPwd +
                ", autoLogin=" + autoLogin +
                ", userid=" + userid +
                ", time=" + time +
                ", account='" + account + '\'' +
                ", pwd='" + pwd + '\'' +
                ", avatar='" + avatar + '\'' +
                ", entArea='" + entArea + '\'' +
                ", userType=" + userType +
                ", nationalCode='" + nationalCode + '\'' +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields come first to match super(in) in the Parcel constructor. The twelve
        // fields after them must be read back in exactly this order and with the same int, long or
        // string type, or every later value shifts.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.flag);
        dest.writeInt(this.status);
        dest.writeInt(this.keepPwd);
        dest.writeInt(this.autoLogin);
        dest.writeLong(this.userid);
        dest.writeLong(this.time);
        dest.writeString(this.account);
        dest.writeString(this.pwd);
        dest.writeString(this.avatar);
        dest.writeString(this.entArea);
        dest.writeInt(this.userType);
        dest.writeString(this.nationalCode);
    }

    public LastLoginInfo() {
    }

    protected LastLoginInfo(Parcel in) {
        super(in);
        this.flag = in.readInt();
        this.status = in.readInt();
        this.keepPwd = in.readInt();
        this.autoLogin = in.readInt();
        this.userid = in.readLong();
        this.time = in.readLong();
        this.account = in.readString();
        this.pwd = in.readString();
        this.avatar = in.readString();
        this.entArea = in.readString();
        this.userType = in.readInt();
        this.nationalCode = in.readString();
    }

    public static final Parcelable.Creator<LastLoginInfo> CREATOR = new Parcelable.Creator<LastLoginInfo>() {
        @Override
        public LastLoginInfo createFromParcel(Parcel source) {
            return new LastLoginInfo(source);
        }

        @Override
        public LastLoginInfo[] newArray(int size) {
            return new LastLoginInfo[size];
        }
    };
}
