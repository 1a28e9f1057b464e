/*
 * Holds the conditions for a detailed message search: message type, session ID, a starting message
 * ID, a time window and a result count. All fields are plain numbers with no checks. Nothing here
 * orders startTime before endTime or keeps count positive, so a caller passing these values on
 * gets exactly what it set.
 */
package com.evvonex.imsdk.bean;

/**
 * 消息详细搜索条件
 */
public class MsgDetailSearchProperty {

    private int msgType;// 消息类型，255为全部
    private long targetID;// 会话ID
    /**
     * A long starting message ID, separate from the time window. Both may be set together on the
     * same object.
     */
    private long msgID;// 起始消息ID
    private long startTime;// 开始时间
    private long endTime;// 结束时间
    /**
     * An int with a default of 0 when setCount is never called.
     */
    private int count;// 数量

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getTargetID() {
        return targetID;
    }

    public void setTargetID(long targetID) {
        this.targetID = targetID;
    }

    public long getMsgID() {
        return msgID;
    }

    public void setMsgID(long msgID) {
        this.msgID = msgID;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "MsgDetailSearchProperty{" +
                "msgType=" + msgType +
                ", targetID=" + targetID +
                ", msgID=" + msgID +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", count=" + count +
                '}';
    }

    public MsgDetailSearchProperty() {
    }
}
