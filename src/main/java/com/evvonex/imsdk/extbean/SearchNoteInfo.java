/*
 * Mutable holder for notebook search conditions: a starting ID with an offset, four byte-coded
 * options and a keyword. Every field defaults to 0 or null, and no setter checks ranges or
 * combinations, so the meaning of each byte code is left to whatever consumes the object.
 */
package com.evvonex.imsdk.extbean;

/**
 * 记事本搜索条件
 */
public class SearchNoteInfo {

    private long beginID;// 起始ID
    private int offset;// 偏移量
    private byte flag;// 标识
    private byte type;// 类型
    /**
     * Is-all and is-archive are bytes rather than booleans, so values other than 0 and 1 are
     * accepted unchanged.
     */
    private byte isAll;// 是否全部
    private byte isArchive;// 是否归档
    private String key;// 关键字

    public long getBeginID() {
        return beginID;
    }

    public void setBeginID(long beginID) {
        this.beginID = beginID;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public byte getFlag() {
        return flag;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getIsAll() {
        return isAll;
    }

    public void setIsAll(byte isAll) {
        this.isAll = isAll;
    }

    public byte getIsArchive() {
        return isArchive;
    }

    public void setIsArchive(byte isArchive) {
        this.isArchive = isArchive;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        // A null key is stored as is, and toString then prints key='null'.
        this.key = key;
    }

    @Override
    public String toString() {
        return "SearchNoteInfo{" +
                "beginID=" + beginID +
                ", offset=" + offset +
                ", flag=" + flag +
                ", type=" + type +
                ", isAll=" + isAll +
                ", isArchive=" + isArchive +
                ", key='" + key + '\'' +
                '}';
    }

    public SearchNoteInfo() {
    }
}
