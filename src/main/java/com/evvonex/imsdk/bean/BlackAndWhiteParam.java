/*
 * Builds a black- or white-list request. It holds a type (TYPE_BLACK 1 or TYPE_WHITE 2), an
 * enterprise ID used only for the white list, and a list of member IDs.
 */
package com.evvonex.imsdk.bean;

import java.util.ArrayList;

public class BlackAndWhiteParam extends RequestParam {
    public static final byte TYPE_BLACK = 1;
    public static final byte TYPE_WHITE = 2;
    private byte type;
    private long enterpriseID;
    private ArrayList<Long> memList;

    public BlackAndWhiteParam(byte type, long enterpriseID) {
        this.type = type;
        // The enterprise ID is kept only for TYPE_WHITE; for TYPE_BLACK or any other byte it stays
        // 0, whatever the caller passes.
        if (type == TYPE_WHITE)
            this.enterpriseID = enterpriseID;
    }

    public void setMemList(ArrayList<Long> memList) {
        // A null or empty argument is replaced with a new empty list, so after any call memList is
        // non-null. A non-empty list is stored by reference. Before the first call memList is
        // null.
        if (memList != null && memList.size() > 0) {
            this.memList = memList;
        } else {
            this.memList = new ArrayList<Long>();
        }
    }

    @Override
    public String toString() {
        return "BlackAndWhiteParam{" +
                "type=" + type +
                ", enterpriseID=" + enterpriseID +
                ", memList=" + memList +
                "} " + super.toString();
    }
}
