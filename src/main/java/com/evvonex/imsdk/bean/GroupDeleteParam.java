/*
 * Request parameters for deleting a group or leaving it, with operType choosing which, together
 * with the target group ID.
 */
package com.evvonex.imsdk.bean;

public class GroupDeleteParam extends RequestParam {
    /**
     * 操作类型：
     * 1：操作人为群主时-- 删除群
     * 2：退出群
     */
    public final static byte TYPE_DELETE = 1;
    public final static byte TYPE_EXIT = 2;
    private byte operType;
    private long groupid;
    /**
     * operType is stored as given; pass TYPE_DELETE or TYPE_EXIT.
     */
    public GroupDeleteParam(byte operType, long groupid) {
        this.operType = operType;
        this.groupid = groupid;
    }

    public void setOperType(byte operType) {
        this.operType = operType;
    }

    public void setGroupID(long groupID) {
        this.groupid = groupID;
    }

    @Override
    public String toString() {
        return "GroupDeleteParam{" +
                "operType=" + operType +
                ", groupID=" + groupid +
                '}';
    }
}
