/*
 * Mutable request holder for one page of enterprise applications: a page number, a page size and a
 * byte application type, all unchecked and left at 0 when not set.
 */
package com.evvonex.imsdk.extbean;

/**
 * 企业应用分页请求
 */
public class ReqEntAppInfo {

    private int pageNum;// 页码
    private int pageSize;// 每页数量
    private byte type;// 应用类型

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Log text only; the type prints as a signed byte value.
        return "ReqEntAppInfo{" +
                "pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", type=" + type +
                '}';
    }

    public ReqEntAppInfo() {
    }
}
