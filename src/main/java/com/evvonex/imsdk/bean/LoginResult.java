/*
 * Server reply to a login: user id, error text, captcha image path, area, session timeout and
 * server time, exposed through getters and sent across processes as a Parcelable.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录结果
 */
public class LoginResult extends ResponseResult {
    //用户唯一id
    private long userid;
    //错误信息
    private String errInfo;
    //验证码图片地址
    private String verImgPath;
    //所属地
    private String area;
    //会话超时
    private int sessionTimeout;
    //此时的服务器时间
    private long serverTime;

    public long getUserid() {
        return userid;
    }

    public String getErrInfo() {
        return errInfo;
    }

    public String getVerImgPath() {
        return verImgPath;
    }

    public String getArea() {
        return area;
    }

    public int getSessionTimeout() {
        return sessionTimeout;
    }

    public long getServerTime() {
        return serverTime;
    }

    @Override
    public String toString() {
        // Includes the result code from the superclass via getCode(), so a logged result shows the
        // code alongside the login fields.
        return "LoginResult{" +
                "code=" + getCode() +
                ",userid=" + userid +
                ", errInfo='" + errInfo + '\'' +
                ", verImgPath='" + verImgPath + '\'' +
                ", area='" + area + '\'' +
                ", sessionTimeout=" + sessionTimeout +
                ", serverTime=" + serverTime +
                '}';
    }

    public LoginResult() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data is written first to match super(in). Then come userid, three strings,
        // the int timeout and the long server time, in an order the Parcel constructor must mirror
        // exactly, since a mismatch shifts every later value.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.userid);
        dest.writeString(this.errInfo);
        dest.writeString(this.verImgPath);
        dest.writeString(this.area);
        dest.writeInt(this.sessionTimeout);
        dest.writeLong(this.serverTime);
    }

    protected LoginResult(Parcel in) {
        super(in);
        this.userid = in.readLong();
        this.errInfo = in.readString();
        this.verImgPath = in.readString();
        this.area = in.readString();
        this.sessionTimeout = in.readInt();
        this.serverTime = in.readLong();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild a LoginResult from a Parcel through
     * the protected constructor.
     */
    public static final Parcelable.Creator<LoginResult> CREATOR = new Parcelable.Creator<LoginResult>() {
        @Override
        public LoginResult createFromParcel(Parcel source) {
            return new LoginResult(source);
        }

        @Override
        public LoginResult[] newArray(int size) {
            return new LoginResult[size];
        }
    };
}
