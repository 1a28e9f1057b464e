package com.evvonex.imsdk.bean;

import java.util.ArrayList;

/**
 * Name ： GroupMemberRemoveParam <br>
 * Description ： 群成员删除请求类 <br>
 */
public class GroupMemberRemoveParam extends RequestParam {
    private long groupID;
    private long userID;
    /**
     * This is separate from userID; rmIDs holds the members to delete.
     */
    private ArrayList<Long> rmIDs;

    /**
     * 设置群ID
     *
     * @param groupID 群ID
     */
    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    /**
     * 设置群成员ID
     *
     * @param userID 群成员ID
     */
    public void setUserID(long userID) {
        this.userID = userID;
    }

    /**
     * 设置删除的群成员列表
     *
     * @param IDList 群成员列表
     */
    public void setRemoveList(ArrayList<Long> IDList) {
        // The caller's list is kept by reference, so later changes to it are sent too.
        this.rmIDs = IDList;
    }

    @Override
    public String toString() {
        return "GroupMemberRemoveParam{" +
                "groupID=" + groupID +
                ", userID=" + userID +
                ", rmIDs=" + rmIDs +
                '}';
    }
}
