package com.evvonex.imsdk.bean;

/**
 * Name ： GroupTransParam <br>
 * Description ： 群转移请求参数类 <br>
 */
public class GroupTransParam extends RequestParam {
    /**
     * The fields are named in lowercase here, but toString labels them groupID and targetUserID.
     */
    private long groupid;
    private long targetUserid;

    /**
     * 设置群ID
     *
     * @param groupID 群ID
     */
    public void setGroupID(long groupID) {
        this.groupid = groupID;
    }

    /**
     * 设置目标群成员ID
     *
     * @param targetUserID 目标群成员ID
     */
    public void setTargetUserID(long targetUserID) {
        this.targetUserid = targetUserID;
    }

    @Override
    public String toString() {
        return "GroupTransParam{" +
                "groupID=" + groupid +
                ", targetUserID=" + targetUserid +
                '}';
    }

}
