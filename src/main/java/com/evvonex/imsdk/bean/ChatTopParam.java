/*
 * Names one chat target by ID together with an operation type. TYPE_TOP is the only type defined
 * here.
 */
package com.evvonex.imsdk.bean;

public class ChatTopParam extends RequestParam {

    public static final byte TYPE_TOP = 0x01;

    private long targetID;
    /**
     * Starts at 0, not TYPE_TOP, until setType is called.
     */
    private byte type = 0;

    public ChatTopParam(long targetID) {
        this.targetID = targetID;
    }

    public void setType(byte type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ChatTopParam{" +
                "targetID=" + targetID +
                ", type=" + type +
                "} " + super.toString();
    }
}
