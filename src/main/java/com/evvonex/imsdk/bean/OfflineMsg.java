package com.evvonex.imsdk.bean;

import com.evvonex.imsdk.chatbean.ChatMsg;

import java.util.List;

/**
 * 离线消息
 */
public class OfflineMsg {

    private int count;// 数量
    private List<ChatMsg> msg;// 消息列表
    private byte type;// 离线消息类型

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ChatMsg> getMsg() {
        return msg;
    }

    public void setMsg(List<ChatMsg> msg) {
        this.msg = msg;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "OfflineMsg{" +
                "count=" + count +
                ", msg=" + msg +
                ", type=" + type +
                '}';
    }

    public OfflineMsg() {
    }
}
