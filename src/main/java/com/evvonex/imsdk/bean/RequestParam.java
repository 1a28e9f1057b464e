/*
 * Base for request parameters, giving each one a localID that defaults to the System.nanoTime()
 * value at construction and can be replaced with setLocalID.
 */
package com.evvonex.imsdk.bean;

/**
 * <p>描述：</p>
 * <p>请求参数</p>
 */
public class RequestParam {
    protected long localID;//本地ID

    public RequestParam() {
        localID = System.nanoTime();
    }

    public void setLocalID(long localID) {
        this.localID = localID;
    }

    public long getLocalID() {
        return localID;
    }

    @Override
    public String toString() {
        return "RequestParam{" +
                "localID=" + localID +
                '}';
    }
}
