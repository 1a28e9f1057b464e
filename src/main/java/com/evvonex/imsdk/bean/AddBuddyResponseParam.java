/*
 * Holds a reply to a buddy verification request: the requesting user, an agree/refuse code, a
 * refuse reason, a remark and a verify-box ID. The values are set through setters without
 * validation, and toString is the only reader in the class.
 */
package com.evvonex.imsdk.bean;

/**
 * 好友验证回复
 *
 */
public class AddBuddyResponseParam extends RequestParam {
    /**
     * 同意
     */
    public static final byte TYPE_AGREE = 1;
    /**
     * 拒绝
     */
    public static final byte TYPE_REFUSE = 2;
    /**
     * 永久拒绝
     */
    public static final byte TYPE_REFUSE_FOREVER = 3;

    private long userID;
    private String refuseReason;
    private String remark;
    /**
     * Meant to hold TYPE_AGREE (1), TYPE_REFUSE (2) or TYPE_REFUSE_FOREVER (3), but it starts at
     * 0, which matches none of them.
     */
    private byte isAgree;
    private long reqVerifyboxID;

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Stores any byte unchecked, so values outside 1 to 3 pass through as they are.
     */
    public void setAgree(byte agree) {
        isAgree = agree;
    }

    public void setReqVerifyBoxID(long reqVerifyBoxID) {
        this.reqVerifyboxID = reqVerifyBoxID;
    }

    @Override
    public String toString() {
        return "AddBuddyResponseParam{" +
                "userID=" + userID +
                ", refuseReason='" + refuseReason + '\'' +
                ", remark='" + remark + '\'' +
                ", agree=" + isAgree +
                ", reqVerifyBoxID=" + reqVerifyboxID +
                '}';
    }
}
