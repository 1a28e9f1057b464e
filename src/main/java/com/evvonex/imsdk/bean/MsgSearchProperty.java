/*
 * Holds the conditions for a summary message search: type, count, session ID and a time window.
 * Compared with the detailed search, it has no starting message ID. The setters store values as
 * given and never check that the window is ordered.
 */
package com.evvonex.imsdk.bean;

/**
 * 消息概要搜索条件
 */
public class MsgSearchProperty {

    /**
     * Unlike the detailed search, this field has no documented value meaning all types.
     */
    private int msgType;// 消息类型
    private int count;// 数量
    private long targetID;// 会话ID
    private long startTime;// 开始时间
    private long endTime;// 结束时间

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTargetID() {
        return targetID;
    }

    public void setTargetID(long targetID) {
        this.targetID = targetID;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return "MsgSearchProperty{" +
                "msgType=" + msgType +
                ", count=" + count +
                ", targetID=" + targetID +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }

    public MsgSearchProperty() {
    }
}
