package com.evvonex.imsdk.bean;

/**
 * Name ： GroupVerifySetParam<br>
 * Description ： 群验证设置参数类 <br>
 */
public class GroupVerifySetParam extends RequestParam {
    private long groupID;
    /**
     * The GroupSet is kept by reference, so changes made to it after setVerify are sent too.
     */
    private GroupSet groupSet;

    /**
     * 设置群ID
     *
     * @param groupID 群ID
     */
    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    /**
     * 设置群验证
     *
     * @param groupSet 群验证
     */
    public void setVerify(GroupSet groupSet) {
        this.groupSet = groupSet;
    }

    @Override
    public String toString() {
        return "GroupVerifySetParam{" +
                "groupID=" + groupID +
                ", groupSet=" + groupSet +
                "} ";
    }

}
