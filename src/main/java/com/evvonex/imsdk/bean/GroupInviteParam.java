/*
 * Carries the group ID, verification text and invited user IDs for a group invite request, filled
 * through setters and printed by toString.
 */
package com.evvonex.imsdk.bean;

import java.util.ArrayList;

/**
 * Name ： GroupInviteParam 
 * Description ： 群聊邀请请求参数类
 */
public class GroupInviteParam extends RequestParam {
    private long groupID;
    private String verifyInfo;
    private ArrayList<Long> users;

    /**
     * 设置群ID
     *
     * @param groupID 群ID
     */
    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    /**
     * 设置验证信息
     *
     * @param verifyInfo 验证信息
     */
    public void setVerifyInfo(String verifyInfo) {
        this.verifyInfo = verifyInfo;
    }

    /**
     * 设置邀请用户ID
     *
     * @param users 用户ID列表
     */
    public void setUsers(ArrayList<Long> users) {
        // The list is kept by reference, so later changes the caller makes to it show up here and
        // in toString.
        this.users = users;
    }

    @Override
    public String toString() {
        return "GroupInviteParam{" +
                "groupID=" + groupID +
                ", verifyInfo='" + verifyInfo + '\'' +
                ", users=" + users +
                '}';
    }

}
