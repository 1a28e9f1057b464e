/*
 * Request parameters for pulling the history messages of one conversation: starting from
 * msgBeginID, fetch msgOffset messages in the direction given by offsetFlag. Fields are only set
 * here and printed by toString.
 */
package com.evvonex.imsdk.bean;

/**
 * 历史消息参数
 */

public class HistoryMsgParam extends RequestParam {
    public static final byte FLAG_UP = 0;
    public static final byte FLAG_DOWN = 1;
    //会话对象id
    private long targetID;
    //开始位置( 配合msg_offset)
    private long msgBeginID;
    //拉取的偏移条数
    private int msgOffset;
    /**
     * Starts as FLAG_UP (0). setOffsetFlag stores whatever byte it gets without checking it
     * against FLAG_UP or FLAG_DOWN.
     */
    private byte offsetFlag = FLAG_UP;

    public void setTargetID(long targetID) {
        this.targetID = targetID;
    }

    public void setMsgBeginID(long msgBeginID) {
        this.msgBeginID = msgBeginID;
    }

    /**
     * 直接设置拉取的偏移条数
     */
    public void setMsgOffset(int msgOffset) {
        this.msgOffset = msgOffset;
    }

    /**
     * 设置拉取消息的方向
     */
    public void setOffsetFlag(byte offsetFlag) {
        this.offsetFlag = offsetFlag;
    }

    @Override
    public String toString() {
        return "HistoryMsgParam{" +
                "targetID=" + targetID +
                ", msgBeginID=" + msgBeginID +
                ", msgOffset=" + msgOffset +
                ", offsetFlag=" + offsetFlag +
                '}';
    }
}
