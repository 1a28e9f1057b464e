/*
 * Request parameters for joining, leaving or otherwise acting on a face-to-face group room, where
 * type selects the action listed on its field. Each optional field is paired with a boolean that
 * its setter turns on, so the object records which values were actually supplied rather than left
 * at their defaults. The three-argument constructor marks userId and groupLevel as supplied, while
 * the no-argument one marks nothing and relies on the setters; type has no such flag.
 */
package com.evvonex.imsdk.bean;

import java.util.ArrayList;

public class FaceToFaceJoinParam extends RequestParam{

    /**
     * 请求目的:
     * 1	扫一扫面加入面对面建群聊天室
     * 2	面对面建群：同步群列表
     * 3	面对面建群：错误码通知
     * 4	面对面建群：加入
     * 5	面对面建群：退出
     * 6	面对面建群：解散
     * 7	面对面建群：新增群成员
     * 8	面对面建群：可以出示二维码
     */
    private byte type;
    /***
     * 操作人ID
     */
    private long userId;
    /**
     * 房间号 —== 群号
     */
    private String roomId;
    /**
     * 二维码内容
     */
    private String verifyInfo;
    /**
     * 用户列表
     */
    private ArrayList<Long> userList;
    /**
     * 面对面创建群
     */
    private FaceToFaceBean faceToFace;
    /**
     *  群类型（0 临时群 1 普通群 2：面对面群）
     */
    private byte groupLevel;


    /**
     * Presence flags: each is raised only by its constructor or setter, and within this class only
     * toString reads them.
     */
    private  boolean isUserId;

    private  boolean isRoomId;

    private  boolean isVerifyInfo;

    private  boolean isUserList;

    private  boolean isFaceToFace;

    private  boolean isGroupLevel;



    /**
     * For requests that need only the action, operator and group level; roomId, verifyInfo,
     * userList and faceToFace stay null and unflagged.
     */
    public FaceToFaceJoinParam(byte type, long userId, byte groupLevel) {
        this.type = type;
        this.userId = userId;
        this.groupLevel = groupLevel;

        this.isUserId=true;
        this.isRoomId=false;
        this.isVerifyInfo=false;
        this.isUserList=false;
        this.isFaceToFace=false;
        this.isGroupLevel=true;
    }



    /**
     * Leaves every flag false; of the setters, only setType does not flag its field.
     */
    public FaceToFaceJoinParam() {

        this.isUserId=false;
        this.isRoomId=false;
        this.isVerifyInfo=false;
        this.isUserList=false;
        this.isFaceToFace=false;
        this.isGroupLevel=false;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
        isUserId=true;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
        isRoomId=true;
    }

    public void setVerifyInfo(String verifyInfo) {
        this.verifyInfo = verifyInfo;
        isVerifyInfo=true;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list are seen
     * by this request.
     */
    public void setUserList(ArrayList<Long> userList) {
        this.userList = userList;
        isUserList=true;
    }

    public void setFaceToFace(FaceToFaceBean faceToFace) {
        this.faceToFace = faceToFace;
        isFaceToFace=true;
    }

    public void setGroupLevel(byte groupLevel) {

        this.groupLevel = groupLevel;
        isGroupLevel=true;
    }

    @Override
    public String toString() {
        return "FaceToFaceJoinParam{" +
                "type=" + type +
                ", userId=" + userId +
                ", roomId='" + roomId + '\'' +
                ", verifyInfo='" + verifyInfo + '\'' +
                ", userList=" + userList +
                ", faceToFace=" + faceToFace +
                ", groupLevel=" + groupLevel +
                ", isUserId=" + isUserId +
                ", isRoomId=" + isRoomId +
                ", isVerifyInfo=" + isVerifyInfo +
                ", isUserList=" + isUserList +
                ", isFaceToFace=" + isFaceToFace +
                ", isGroupLevel=" + isGroupLevel +
                '}';
    }
}
