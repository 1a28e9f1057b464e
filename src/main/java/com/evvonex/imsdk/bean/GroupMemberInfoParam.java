package com.evvonex.imsdk.bean;

/**
 * Name ： GroupMemberInfoParam <br>
 * Description ： 群成员信息请求参数类 <br>
 */
public class GroupMemberInfoParam extends RequestParam {
    /**
     * The lowercase field names groupid and memberid are kept as they are; only toString shows
     * them.
     */
    private long groupid;
    private long memberid;

    /**
     * 设置群ID和群成员ID
     *
     * @param groupID 群ID
     * @param memberID 群成员ID
     */
    public GroupMemberInfoParam(long groupID, long memberID) {
        // Both IDs are set only here, and there is no setter to change them later.
        this.groupid = groupID;
        this.memberid = memberID;
    }

    @Override
    public String toString() {
        return "GroupMemberInfoParam{" +
                "groupid=" + groupid +
                ", memberid=" + memberid +
                '}';
    }

}
