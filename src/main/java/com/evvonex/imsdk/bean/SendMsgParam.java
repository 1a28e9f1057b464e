/*
 * Request parameters for sending a message: sender and target IDs, the text, type, related message
 * and users, format, check code, range list, active type and a properties string, all set through
 * setters. Only localID, targetID and messageType have getters here, and localID lives in a field
 * of this class that shadows the parent's.
 */
package com.evvonex.imsdk.bean;

import java.util.ArrayList;

/**
 * <p>描述：</p>
 * <p>
 * 发送消息请求参数
 */
public class SendMsgParam extends RequestParam {
    private long userID;
    private long targetID;
    private String message;
    private byte isBurn;
    private byte noStore;
    private int messageType;
    private long relatedMsgID;//关联消息ID

    private String sourceID = "";//消息发送的设备标识
    private ArrayList<Long> relatedUsers;
    private String format;//格式化
    private String maccode;//消息校验
    private ArrayList<Long> limitRange;
    private byte activeType;
    private String msgProperties;//消息属性(Json格式)
    /**
     * This field shadows RequestParam.localID, and the overridden getter and setter use this one;
     * it starts with the nanoTime value set in the parent.
     */
    private long localID = super.getLocalID();

    public SendMsgParam() {
    }

    @Override
    public long getLocalID() {
        return localID;
    }

    public long getTargetID() {
        return targetID;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public void setTargetID(long targetID) {
        this.targetID = targetID;
    }

    public void setMessage(String msg) {
        this.message = msg;
    }

    private void setIsBurn(byte burn) {
        isBurn = burn;
    }

    /**
     * Stores the inverse: setStore(true) sets noStore to 0 and setStore(false) sets it to 1.
     */
    public void setStore(boolean isstore) {
        noStore = isstore ? (byte) 0 : (byte) 1;//取反控制
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /**
     * Changes only this class's localID; the protected field in RequestParam keeps its nanoTime
     * value, so code reading that field directly sees a different number than getLocalID.
     */
    @Override
    public void setLocalID(long localID) {
        this.localID = localID;
    }

    public void setMac(String mac) {
        this.maccode = mac;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to the list show up in
     * this request; setRelatedUsers behaves the same way.
     */
    public void setLimitRange(ArrayList<Long> limitRange) {
        this.limitRange = limitRange;
    }

    public void setMsgProperties(String msgProperties) {
        this.msgProperties = msgProperties;
    }

    public void setActiveType(byte activeType) {
        this.activeType = activeType;
    }

    public void setRelatedUsers(ArrayList<Long> relatedUsers) {
        this.relatedUsers = relatedUsers;
    }

    public void setRelatedMsgID(long relatedMsgID) {
        this.relatedMsgID = relatedMsgID;
    }

    /**
     * Uses this class's localID, not the parent's.
     */
    @Override
    public String toString() {
        return "SendMsgParam{" +
                "userID=" + userID +
                ", localID=" + localID +
                ", targetID=" + targetID +
                ", message='" + message + '\'' +
                ", isBurn=" + isBurn +
                ", messageType=" + messageType +
                ", localID=" + localID +
                ", mac='" + maccode + '\'' +
                ", format='" + format + '\'' +
                ", limitRange=" + limitRange +
                ", msgProperties=" + msgProperties +
                ", activeType=" + activeType +
                ", relatedUsers=" + relatedUsers +
                ", relatedMsgID=" + relatedMsgID +
                '}';
    }
}
