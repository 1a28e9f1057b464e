/*
 * Holds the arguments of one buddy operation (add, update or delete) as a request parameter. Each
 * optional field is paired with a boolean that its setter turns true, so the object records which
 * values a caller supplied as well as the values themselves. The operation type, delete mode and
 * star value start from defaults: update, delete on both sides, and not starred. A caller
 * therefore only sets what differs.
 */
package com.evvonex.imsdk.bean;

public class BuddyOperateParam extends RequestParam {

    /**
     * 添加好友
     */
    public static final byte OP_ADD = 1;
    /**
     * 更新好友
     */
    public static final byte OP_UPDATE = 2;
    /**
     * 删除好友
     */
    public static final byte OP_DELETE = 3;
    /**
     * 0x01：全部删除
     */
    public static final byte DEL_ALL = 1;
    /**
     * 0x02：单向删除
     */
    public static final byte DEL_SINGLE = 2;
    /**
     * yes
     */
    public static final byte V_YES = 1;
    /**
     * no
     */
    public static final byte V_NO = 2;
    /**
     * 普通用户
     */
    public static final byte USER_TYPE_BUDDY = 1;
    /**
     * 关注用户
     */
    public static final byte USER_TYPE_FOCUS = 2;

    /**
     * These defaults hold even if no setter runs, so an unconfigured object asks to update, with
     * full deletion and not starred.
     */
    private byte oprType = OP_UPDATE;
    private byte deleteOtherSide = DEL_ALL;
    /**
     * Has no default, so it stays 0 until setTinyUserType runs, and 0 matches neither
     * USER_TYPE_BUDDY nor USER_TYPE_FOCUS.
     */
    private byte tinyUserType;
    private byte starBuddy = V_NO;
    private long userID;
    private long groupID;
    private String remark;
    private String backgroundURL;

    /**
     * Each flag turns true once its setter runs and never goes back to false. Setting a value
     * equal to the default, such as setStarBuddy(V_NO), still marks it as set. userID and oprType
     * have no flag.
     */
    private boolean isDeleteOtherSide;
    private boolean isTinyUserType;
    private boolean isGroupID;
    private boolean isStar;
    private boolean isRemark;
    private boolean isBackground;

    public byte getOprType() {
        return oprType;
    }

    /**
     * No flag is kept for the operation type, which always carries a value: OP_UPDATE unless
     * changed here.
     */
    public void setOprType(byte oprType) {
        this.oprType = oprType;
    }

    public byte getDeleteOtherSide() {
        return deleteOtherSide;
    }

    public void setDeleteOtherSide(byte deleteOtherSide) {
        // DEL_ALL and DEL_SINGLE are the values defined for this field, but any byte is stored as
        // given.
        this.deleteOtherSide = deleteOtherSide;
        isDeleteOtherSide = true;
    }

    public byte getTinyUserType() {
        return tinyUserType;
    }

    public void setTinyUserType(byte tinyUserType) {
        this.tinyUserType = tinyUserType;
        isTinyUserType = true;
    }

    public byte getStarBuddy() {
        return starBuddy;
    }

    /**
     * 星标好友：默认为否（0x02）
     * @param starBuddy
     */
    public void setStarBuddy(byte starBuddy) {
        // V_YES and V_NO are the values defined for this field; nothing here checks the byte.
        this.starBuddy = starBuddy;
        isStar = true;
    }

    public long getUserID() {
        return userID;
    }

    /**
     * 好友的ID
     * @param userID
     */
    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getGroupID() {
        return groupID;
    }

    /**
     * 好友分组ID
     * @param groupID
     */
    public void setGroupID(long groupID) {
        this.groupID = groupID;
        isGroupID = true;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * 备注信息
     * @param remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
        isRemark = true;
    }

    public String getBackgroundURL() {
        return backgroundURL;
    }

    /**
     * 资料背景URL
     * @param backgroundURL
     */
    public void setBackgroundURL(String backgroundURL) {
        this.backgroundURL = backgroundURL;
        isBackground = true;
    }

    @Override
    public String toString() {
        // Shows whether a delete mode was set, not which mode it is.
        return "BuddyOperateParam{" +
                "oprType=" + oprType +
                ", isDeleteOtherSide=" + isDeleteOtherSide +
                ", tinyUserType=" + tinyUserType +
                ", starBuddy=" + starBuddy +
                ", userID=" + userID +
                ", groupID=" + groupID +
                ", remark='" + remark + '\'' +
                ", backgroundURL='" + backgroundURL + '\'' +
                '}';
    }

}
