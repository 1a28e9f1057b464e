/*
 * Holds the outcome of an emoticon operation: a result code and message, plus the emoticon's md5
 * code and its order number. Plain accessors with no checks.
 */
package com.evvonex.imsdk.bean;

/**
 * 表情操作结果
 */
public class EmoticonResult {

    private int code;// 结果码
    private String message;// 结果信息
    private String mdCode;// 表情md5
    /**
     * Held as a String rather than a number, so no parsing or numeric ordering happens in this
     * class.
     */
    private String orderNum;// 排序号

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMdCode() {
        return mdCode;
    }

    public void setMdCode(String mdCode) {
        this.mdCode = mdCode;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    @Override
    public String toString() {
        return "EmoticonResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", mdCode='" + mdCode + '\'' +
                ", orderNum='" + orderNum + '\'' +
                '}';
    }

    public EmoticonResult() {
    }
}
