/*
 * Request parameters naming which system messages to mark as read: a category byte and a list of
 * message IDs, each set through its own setter.
 */
package com.evvonex.imsdk.bean;

import java.util.ArrayList;

public class SysMsgReadParam extends RequestParam {
    /**
     * These use the same numbers 1 to 4 as SystemMsgBean's int type constants, held as bytes to
     * match the type field.
     */
    public static final byte TYPE_BUDDY_REQ = 1;    //添加好友请求
    public static final byte TYPE_BUDDY_RSP=2;  //添加好友回应
    public static final byte TYPE_GROUP_REQ = 3;   //加群申请
    public static final byte TYPE_GROUP_RSP =4; //加群通知

    private byte type;
    private ArrayList<Long> msgIDs;

    public void setType(byte type) {
        this.type = type;
    }

    /**
     * Stores the caller's list object as given, so later changes the caller makes to that list
     * show up here.
     */
    public void setMsgIDs(ArrayList<Long> msgIDs) {
        this.msgIDs = msgIDs;
    }


    @Override
    public String toString() {
        return "SysMsgReadParam{" +
                "type=" + type +
                ", msgIDs=" + msgIDs +
                '}';
    }

}
