/*
 * Collects offline messages: a count, a list of ChatMsg and a type byte. Each is set through its
 * own setter with no checks.
 */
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

    public void setCount(int count) {
        this.count = count;
    }

    public void setMsg(List<ChatMsg> msg) {
        this.msg = msg;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public OfflineMsg() {
    }
}
