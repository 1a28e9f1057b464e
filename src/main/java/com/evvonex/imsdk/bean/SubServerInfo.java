/*
 * Plain holder for one sub-account record: a numeric user ID, server, name, avatar, account, a
 * type byte and a remark. Values are stored and returned as given, with no validation or defaults.
 * Unlike the BaseModel beans in this package it has no Parcelable support.
 */
package com.evvonex.imsdk.bean;

/**
 * 子账号（多账号）信息
 */
public class SubServerInfo {

    /**
     * A primitive long, so an unset ID reads as 0 rather than null.
     */
    private long userID;// 用户ID
    private String server;// 服务器
    private String name;// 名称
    private String avatar;// 头像
    private String account;// 账号
    /**
     * A raw byte with no range check; an unset value reads as 0.
     */
    private byte type;// 账号类型
    private String remark;// 备注

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Prints all seven fields, with unset strings shown as "null".
        return "SubServerInfo{" +
                "userID=" + userID +
                ", server='" + server + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", account='" + account + '\'' +
                ", type=" + type +
                ", remark='" + remark + '\'' +
                '}';
    }

    public SubServerInfo() {
    }
}
