/*
 * Describes one member of a cloud-drive team folder: which folder, which user and which role, plus
 * display name, role name, avatar and two timestamps. It is a plain mutable holder with no
 * Parcelable support and no checks. Every numeric field is a primitive long, so unset values read
 * as 0.
 */
package com.evvonex.imsdk.bean;

/**
 * 云盘团队成员
 */
public class TeamMemberInfo {

    /**
     * Identifies the team folder this membership belongs to, not the user.
     */
    private long fileID;// 团队文件夹ID
    /**
     * Both timestamps are stored as raw longs; this class fixes neither their unit nor their
     * epoch.
     */
    private long createTime;// 创建时间
    private long updateTime;// 更新时间
    private long userID;// 用户ID
    /**
     * roleID and roleName are set independently, so nothing keeps them consistent.
     */
    private long roleID;// 角色ID
    private String headImg;// 头像
    private String userName;// 用户名称
    private String roleName;// 角色名称

    public long getFileID() {
        return fileID;
    }

    public void setFileID(long fileID) {
        this.fileID = fileID;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getRoleID() {
        return roleID;
    }

    public void setRoleID(long roleID) {
        this.roleID = roleID;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    @Override
    public String toString() {
        // Prints every field, with strings quoted and unset strings shown as 'null'.
        return "TeamMemberInfo{" +
                "fileID=" + fileID +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", userID=" + userID +
                ", roleID=" + roleID +
                ", headImg='" + headImg + '\'' +
                ", userName='" + userName + '\'' +
                ", roleName='" + roleName + '\'' +
                '}';
    }

    public TeamMemberInfo() {
    }
}
