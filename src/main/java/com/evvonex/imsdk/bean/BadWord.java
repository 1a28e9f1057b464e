/*
 * Carries the result of a sensitive-word check: a type byte plus a list of strings. Both are set
 * and read through plain accessors with no validation.
 */
package com.evvonex.imsdk.bean;

import java.util.List;

/**
 * 敏感词检测结果：类型与敏感词（或附件地址）列表
 */
public class BadWord {

    private byte type;// 敏感词类型
    /**
     * Stored by reference and may be null. toString prints it with List.toString.
     */
    private List<String> list;// 敏感词列表

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "BadWord{" +
                "type=" + type +
                ", list=" + list +
                '}';
    }

    public BadWord() {
    }
}
