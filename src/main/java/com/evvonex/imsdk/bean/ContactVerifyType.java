/*
 * Pairs a user ID with the byte code of the friend-verification method for that user. It is a
 * plain mutable holder with no checks, and both fields default to 0.
 */
package com.evvonex.imsdk.bean;

/**
 * 好友验证方式
 */
public class ContactVerifyType {

    private long userID;// 用户ID
    private byte type;// 验证方式

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ContactVerifyType{" +
                "userID=" + userID +
                ", type=" + type +
                '}';
    }

    public ContactVerifyType() {
    }
}
