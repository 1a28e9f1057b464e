/*
 * Asks for the top N chats of one kind, chosen by the type constants: group chats, one-to-one
 * chats, or messages that mention the user.
 */
package com.evvonex.imsdk.bean;

/**
 * 获取topN请求参数
 */
@SuppressWarnings("unused")
public class ChatTopNParam extends RequestParam {

    /** 群聊 */
    public static final byte TYPE_GROUP = 0x01;
    /** 单聊 */
    public static final byte TYPE_CONTACT = 0x02;
    /** 提到我的消息 */
    public static final byte TYPE_AT_ME = 0x03;

    /**
     * Stays 0 until setType is called, and 0 matches none of the three types.
     */
    private byte type;
    private int topN;

    public void setTopN(int topN) {
        this.topN = topN;
    }

    public void setType(byte type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ChatTopNParam{" +
                "type=" + type +
                ", topN=" + topN +
                "} ";
    }

}
