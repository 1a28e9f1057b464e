/*
 * Request for changing one group member's settings. groupId and memberId identify the member. Each
 * optional setter stores its value and raises a matching is* flag, so the object records which
 * fields the caller chose to change apart from their defaults.
 */
package com.evvonex.imsdk.bean;

/**
 * Name ： GroupMemberInfoSetParam <br>
 * Description ： 群成员信息设置请求参数类 <br>
 */
public class GroupMemberInfoSetParam extends RequestParam {
    /** 一般用户 */
    public static final byte TYPE_MEMBER = 1;
    /** 管理员 */
    public static final byte TYPE_MANAGER = 2;
    /** 创建者 */
    public static final byte TYPE_ADMIN = 3;
    /**
     * groupId and memberId have no flags and stay 0 until their setters are called.
     */
    private long groupId;
    private long memberId;
    private String memberName;
    /**
     * Starts as an empty string, and memType starts as TYPE_MEMBER, so an unset field still holds
     * a value; only the is* flags tell it from one set on purpose.
     */
    private String chatContext = "";
    private byte memType = TYPE_MEMBER;
    private byte vSign;
    private byte msgMode;
    /**
     * toString prints the values but none of these flags.
     */
    private boolean isMemType;
    private boolean isMemberName;
    private boolean isChatContext;
    private boolean isVSign;
    private boolean isMsgMode;

    /**
     * 设置群ID
     *
     * @param groupId 群ID
     */
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * 设置群成员ID
     *
     * @param memberId 群成员ID
     */
    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    /**
     * 设置群成员的类型
     *
     * @param memType 群成员类型
     */
    public void setMemType(byte memType) {
        this.memType = memType;
        isMemType = true;
    }

    /**
     * 设置群成员名称
     *
     * @param memberName 群成员名称
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName;
        isMemberName = true;
    }

    /**
     * 设置群的介绍
     *
     * @param chatContext 群的介绍
     */
    public void setChatContext(String chatContext) {
        this.chatContext = chatContext;
        isChatContext = true;
    }

    /**
     * 设置验证签名
     *
     * @param vSign boolean验证签名
     */
    public void setVSign(boolean vSign) {
        // Stored as a byte, with true becoming 1 and false becoming 0; for example, setVSign(true)
        // leaves vSign at 1 and isVSign at true.
        this.vSign = vSign ? (byte) 1 : 0;
        isVSign = true;
    }

    /**
     * 设置消息模式
     *
     * @param msgMode 消息模式
     */
    public void setMsgMode(byte msgMode) {
        this.msgMode = msgMode;
        isMsgMode = true;
    }

    @Override
    public String toString() {
        return "GroupMemberInfoSetParam{" +
                "groupId=" + groupId +
                ", memberId=" + memberId +
                ", memberName='" + memberName + '\'' +
                ", chatContext='" + chatContext + '\'' +
                ", memType=" + memType +
                ", vSign=" + vSign +
                ", msgMode=" + msgMode +
                '}';
    }
}
