/*
 * Holds an OAuth authorization request: application and user IDs, an account type, and the account
 * name and password. Setters store values as given.
 */
package com.evvonex.imsdk.bean;

/**
 * OAuth授权请求
 */
public class Oauth {

    private long appID;// 应用ID
    private long userID;// 用户ID
    private int accountType;// 账号类型
    private String account;// 账号
    private String password;// 密码

    public long getAppID() {
        return appID;
    }

    public void setAppID(long appID) {
        this.appID = appID;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Returned exactly as stored.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Leaves out password, so only the IDs, the account type and the account name appear.
     */
    @Override
    public String toString() {
        return "Oauth{" +
                "appID=" + appID +
                ", userID=" + userID +
                ", accountType=" + accountType +
                ", account='" + account + '\'' +
                '}';
    }

    public Oauth() {
    }
}
