/*
 * Request parameters for fetching system messages: a starting message ID and an offset, plus type
 * and offsetFlag fields that begin at 0.
 */
package com.evvonex.imsdk.bean;

public class SysMsgParam extends RequestParam {
    /**
     * This class gives type and offsetFlag no setter, so through it they stay 0.
     */
    private byte type=0;
    private long msgBeginID;
    private int msgOffset;
    private byte offsetFlag=0;
    /**
     * Stores the given value as msgBeginID, the starting message ID that toString prints.
     */
    public void setBeginTime(long msgBeginID) {
        this.msgBeginID = msgBeginID;
    }

    public void setMsgOffset(int msgOffset) {
        this.msgOffset = msgOffset;
    }

    public String toString() {
        return "SysMsgParam{" +
                "type=" + type +
                ", msgBeginID=" + msgBeginID +
                ", msgOffset=" + msgOffset +
                ", offsetFlag=" + offsetFlag +
                '}';
    }





}
