/*
 * Carries the settings for an add-buddy request: a request type, the target user, verification
 * lines, a group, a remark and a verify-box ID. Each value is set through its own setter with no
 * checks, and toString is the only method here that reads them back.
 */
package com.evvonex.imsdk.bean;

import java.util.ArrayList;

/**
 * 添加好友
 *
 */
public class AddBuddyParam extends RequestParam {
    /**
     * 添加好友
     */
    public static final byte ADD = 1;
    /**
     * 关注Vcard
     */
    public static final byte FOCUS = 2;

    /**
     * Starts as ADD (1), so a caller who never calls setRequestType keeps an add request; FOCUS
     * (2) is the only other value defined here, but any byte is accepted.
     */
    private byte requestType = ADD;
    private long userID;
    private ArrayList<String> verifyInfo;
    private long groupID;
    private String remark;
    private long reqVerifyboxID;

    public void setRequestType(byte requestType) {
        this.requestType = requestType;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    /**
     * Stores the caller's list reference, so later changes to that same list show up here.
     */
    public void setVerifyInfo(ArrayList<String> verifyInfo) {
        this.verifyInfo = verifyInfo;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReqVerifyBoxID(long reqVerifyBoxID) {
        this.reqVerifyboxID = reqVerifyBoxID;
    }

    @Override
    public String toString() {
        return "AddBuddyParam{" +
                "requestType=" + requestType +
                ", userID=" + userID +
                ", verifyInfo=" + verifyInfo +
                ", groupID=" + groupID +
                ", remark='" + remark + '\'' +
                ", reqVerifyBoxID=" + reqVerifyboxID +
                '}';
    }
}
