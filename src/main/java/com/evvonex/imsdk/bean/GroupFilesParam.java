/*
 * Paged request for a group's files, starting from a message ID and fetching a count of entries in
 * a chosen direction.
 */
package com.evvonex.imsdk.bean;

public class GroupFilesParam extends RequestParam {

    /**
     * 群ID
     */
    private long targetID;

    /**
     * 服务器上某条消息 ID
     * 标识从哪条消息 ID 开始请求
     */
    private long msgBeginID;

    /**
     * 请求消息条数
     */
    private int msgOffset = 12;

    /**
     * offsetFlag – 请求的拉取方向，
     * 0 标识从消息 ID 之后拉取
     * 1 标识从消息 ID 之前拉取
     */
    private byte offsetFlag = 0;

    /**
     * When only targetID and msgBeginID are set, the request fetches 12 items after msgBeginID;
     * msgBeginID itself starts at 0.
     */
    public void setTargetID(long targetID) {
        this.targetID = targetID;
    }

    public void setMsgBeginID(long msgBeginID) {
        this.msgBeginID = msgBeginID;
    }

    public void setMsgOffset(int msgOffset) {
        this.msgOffset = msgOffset;
    }

    public void setOffsetFlag(byte offsetFlag) {
        this.offsetFlag = offsetFlag;
    }

    /**
     * Appends the base class's toString so inherited request fields appear too.
     */
    @Override
    public String toString() {
        return "GroupFilesParam{" +
                "targetID=" + targetID +
                ", msgBeginID=" + msgBeginID +
                ", msgOffset=" + msgOffset +
                ", offsetFlag=" + offsetFlag +
                "} " + super.toString();
    }
}
