/*
 * Holds one saved login record: the user's identity and account, the server, the account type, the
 * auto-login and remember-password flags, the last login time, and contact details. Setters store
 * values as given, and the no-argument constructor leaves both flags false and all numbers at
 * zero.
 */
package com.evvonex.imsdk.bean;

/**
 * 登录记录
 */
public class LoginInfo {

    private long userID;// 用户ID
    private String name;// 用户名称
    private String account;// 登录账号
    private String server;// 服务器
    private byte userType;// 账号类型
    /**
     * Both flags start as false, so a record built field by field turns neither on unless a setter
     * is called.
     */
    private boolean autoLogin;// 是否自动登录
    private boolean rememberPass;// 是否记住密码
    private long lastTime;// 最后登录时间
    private String userIcon;// 头像
    private String phone;// 手机号
    private String email;// 邮箱
    /**
     * Stored as given in memory, with no hashing or other processing in this class.
     */
    private String pwd;// 密码
    private String nation;// 国家码
    private int status;// 状态

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public byte getUserType() {
        return userType;
    }

    public void setUserType(byte userType) {
        this.userType = userType;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean isRememberPass() {
        return rememberPass;
    }

    public void setRememberPass(boolean rememberPass) {
        this.rememberPass = rememberPass;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Lists every field except pwd, so the password value never appears in this string.
     */
    @Override
    public String toString() {
        return "LoginInfo{" +
                "userID=" + userID +
                ", name='" + name + '\'' +
                ", account='" + account + '\'' +
                ", server='" + server + '\'' +
                ", userType=" + userType +
                ", autoLogin=" + autoLogin +
                ", rememberPass=" + rememberPass +
                ", lastTime=" + lastTime +
                ", userIcon='" + userIcon + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", nation='" + nation + '\'' +
                ", status=" + status +
                '}';
    }

    public LoginInfo() {
    }
}
