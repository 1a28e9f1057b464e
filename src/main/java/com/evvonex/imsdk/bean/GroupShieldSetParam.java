/*
 * Request to set how one group's messages are received: one of the TYPE_ codes, the group ID, and
 * an optional time period string, each filled by its own setter.
 */
package com.evvonex.imsdk.bean;

/**
 * Name ： GroupShieldSetParam<br>
 * Description ： 群屏蔽设置参数类 <br>
 */
public class GroupShieldSetParam extends RequestParam {
    /** 正常接收提醒 */
    public static final byte TYPE_RECEIVE_REMINDER = 1;
    /** 接收不提醒 */
    public static final byte TYPE_NOT_REMINDER = 2;
    /** 接收并屏蔽 */
    public static final byte TYPE_SHIELD = 3;
    /**
     * Holds 0 until setReceiveMsgType is called, a value that none of the TYPE_ constants uses.
     */
    private byte receiveMsgType;
    private long groupid;
    private String receiveTimePeriod;

    /**
     * 设置接收群消息的类型
     *
     * @param receiveMsgType 接收群消息的类型
     */
    public void setReceiveMsgType(byte receiveMsgType) {
        this.receiveMsgType = receiveMsgType;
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
     * 设置接收消息的时间段
     *
     * @param receiveTimePeriod 接收消息的时间段
     */
    public void setReceiveTimePeriod(String receiveTimePeriod) {
        // Stored as given, with no format or null check.
        this.receiveTimePeriod = receiveTimePeriod;
    }

    @Override
    public String toString() {
        return "GroupShieldSetParam{" +
                "receiveMsgType=" + receiveMsgType +
                ", groupid=" + groupid +
                ", receiveTimePeriod='" + receiveTimePeriod + '\'' +
                '}';
    }
}
