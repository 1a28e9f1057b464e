/*
 * Request parameters for editing a group's profile. Each editable field has a setter that also
 * raises a matching boolean, so the request records which fields the caller changed and which were
 * left untouched. groupID and groupType are set without a flag.
 */
package com.evvonex.imsdk.bean;

public class GroupInfoUpdateParam extends RequestParam {
    /***
     * 群的背景图修改
     */
    private  String groupBackgroundURL;
    /**
     * 群ID
     */
    private long groupID;

    /**
     * 群名称
     */
    private String groupName;
    /**
     * 群头像
     */
    private String groupIcon;
    /**
     * 群公告
     */
    private String groupBulletin;
    /**
     * 群简介
     */
    private String groupBrief;

    /**
     * 0 非公开(不可搜索) 1 非公开(可搜索) 2 公开(可搜索)
     */
    private byte groupSearch;

    /**
     * 群类型
     */
    private String groupType = "";

    /**
     * 是否要修改
     */
    private  boolean isName;

    /**
     * Flags raised by the setters below; nothing in this class clears them, so a field stays
     * marked once its setter has run, even if it is set back to an earlier value.
     */
    private  boolean isIcon;

    private  boolean isBulletin;

    private  boolean isBrief;

    private  boolean isBackGround;

    private  boolean isSearch;

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
        isName=true;
    }

    /**
     * Writes groupIcon, even though the setter is named setAvatar.
     */
    public void setAvatar(String avatar) {
        this.groupIcon = avatar;
        isIcon=true;
    }

    public void setBulletin(String bulletin) {
        this.groupBulletin = bulletin;
        isBulletin=true;
    }

    public void setBrief(String brief) {
        this.groupBrief = brief;
        isBrief=true;
    }

    public void setBackground(String background) {
        this.groupBackgroundURL = background;
        isBackGround=true;
    }

    /**
     * true stores 1 and false stores 2; groupSearch keeps its default of 0 only while this method
     * has never been called.
     */
    public void setSearch(boolean search) {

        groupSearch = search ? (byte) 1 : 2;
        isSearch=true;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    @Override
    public String toString() {
        return "GroupInfoUpdateParam{" +
                "groupBackgroundURL='" + groupBackgroundURL + '\'' +
                ", groupID=" + groupID +
                ", groupName='" + groupName + '\'' +
                ", groupIcon='" + groupIcon + '\'' +
                ", groupBulletin='" + groupBulletin + '\'' +
                ", groupBrief='" + groupBrief + '\'' +
                ", groupSearch=" + groupSearch +
                ", groupType='" + groupType + '\'' +
                ", isName=" + isName +
                ", isIcon=" + isIcon +
                ", isBulletin=" + isBulletin +
                ", isBrief=" + isBrief +
                ", isBackGround=" + isBackGround +
                ", isSearch=" + isSearch +
                '}';
    }
}
