/*
 * Carries a request to join a group: the group ID and a single verification string, each set by a
 * setter and shown by toString.
 */
package com.evvonex.imsdk.bean;

public class AddGroupParam extends RequestParam {
    private long groupID;
    private String verifyInfo;

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setVerifyInfo(String verifyInfo) {
        this.verifyInfo = verifyInfo;
    }

    @Override
    public String toString() {
        return "AddGroupParam{" +
                "groupID=" + groupID +
                ", verifyInfo='" + verifyInfo + '\'' +
                '}';
    }
}
