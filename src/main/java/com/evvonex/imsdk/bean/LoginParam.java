/*
 * Builds the login request. The constructors fill fixed client values, take device, network,
 * language and device-id data from SDKUtils and the SDK client id from ClientManager, then infer
 * the account type from the user string and country code. The four-argument constructor sets user,
 * password, area and country code before that inference, so its userType reflects them. With the
 * empty constructor the inference sees null values and keeps type 1, and later setUser or
 * setNationalCode calls do not rerun it.
 */
package com.evvonex.imsdk.bean;

import android.text.TextUtils;

import com.evvonex.imsdk.ClientManager;
import com.evvonex.imsdk.VIMClient;
import com.evvonex.imsdk.util.SDKUtils;

/**
 * 登录参数
 */
public class LoginParam extends RequestParam {
    //登录账号类型：1手机号，3邮箱，4工号，6其他
    private byte userType = 1;

    private int device_type;//0:iphone,1:ipad, 2:android.

    private int tick;

    private long usrid;

    /**
     * 用户登录账号
     */

    private String user;

    private String mac;

    private String device_info;
    //版本号
    private String version;
    //当前手机的网络状态
    private String net_type;

    private String local;
    //企业服务器岛的地址或者域名
    private String area;
    //国家码
    private String nationalCode;

    private String mark;
    //密码
    private String pwd;

    private long sdkid;

    //验证码，未获取时为""
    private String captcha;


    public LoginParam() {
        this.captcha = "";
        setConstant();
    }

    public LoginParam(String user, String password, String area, String nationalCode) {
        this.captcha = "";
        this.user = user;
        this.pwd = password;
        this.area = area;
        this.nationalCode = nationalCode;

        setConstant();
    }

    /**
     * Fills the values that do not come from the caller: tick 1, user id 0, a default version
     * string that setVersion can replace, and device type 2, which the device_type field comment
     * lists as android.
     */
    private void setConstant() {
        this.tick = 1;
        this.usrid = 0;
        this.version = "0.6.1";
        this.device_info = SDKUtils.getDeviceInfo();
        this.device_type = 2;
        //获取当前手机的网络状态
        this.net_type = SDKUtils.getNetTypeName(VIMClient.getContext());
        //获取当前手机的语言
        this.local = SDKUtils.getLocalLanguage(VIMClient.getContext());
        //获取当前手机的唯一标识
        this.mac = SDKUtils.getPhoneUniqueCode(VIMClient.getContext());
        this.mark = "vrv";

        this.sdkid = ClientManager.getDefault().getClientID();
        setUserType();
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public byte getUserType() {
        return userType;
    }

    public String getUser() {
        return user;
    }

    public String getArea() {
        return area;
    }

    public void setUserID(long userID) {
        this.usrid = userID;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "LoginParam{" +
                "userType=" + userType +
                ", device_type=" + device_type +
                ", tick=" + tick +
                ", usrid=" + usrid +
                ", user='" + user + '\'' +
                ", mac='" + mac + '\'' +
                ", device_info='" + device_info + '\'' +
                ", version='" + version + '\'' +
                ", net_type='" + net_type + '\'' +
                ", local='" + local + '\'' +
                ", area='" + area + '\'' +
                ", nationalCode='" + nationalCode + '\'' +
                ", mark='" + mark + '\'' +
                ", sdkID=" + sdkid +
                ", captcha='" + captcha + '\'' +
                '}';
    }

    private void setUserType() {
        //手机号登录
        if (!TextUtils.isEmpty(nationalCode)) {
            this.userType = 1;
        } else if (this.user == null) {
            //账号未设置时保持默认类型
            return;
        } else {
            //邮箱登录
            if (this.user.contains("@")) {
                this.userType = 3;
            } else {
                //工号登录
                if (TextUtils.isDigitsOnly(user)) {
                    this.userType = 4;
                } else {
                    this.userType = 6;
                }
            }
        }
    }

}
