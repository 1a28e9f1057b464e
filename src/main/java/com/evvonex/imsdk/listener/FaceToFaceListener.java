/*
 * Declares a callback for face-to-face room events. Listeners get one of six type codes, covering
 * a contact or group member joining or exiting and a contact or group being added, together with a
 * FaceNotifyResult holding the room ID, the user, a target ID and a flag byte.
 */
package com.evvonex.imsdk.listener;

import com.evvonex.imsdk.model.User;

/**
 * 面对面建群，蓝藤传递信息
 *
 */

public interface FaceToFaceListener extends IMListener {
  /**
   * 加入联系人
   */
  int TYPE_JOIN_CONTACT = 1;
  /**
   * 加入群
   */
  int TYPE_JOIN_GROUP = 2;
  /**
   * 联系人退出
   */
  int TYPE_EXIT_CONTACT = 3;
  /**
   * 群成员退出
   */
  int TYPE_EXIT_GROUP = 4;
  /**
   * 添加联系人
   */
  int TYPE_ADD_CONTACT = 5;
  /**
   * 添加群
   */
  int TYPE_ADD_GROUP = 6;

  /**
   * 面对面通知
   *
   * @param type 获取面对面当前type
   *             TYPE_JOIN_CONTACT 联系人加入
   *             TYPE_JOIN_GROUP 群成员加入
   *             TYPE_EXIT_CONTACT 联系人退出
   *             TYPE_EXIT_GROUP 群成员退出
   *             TYPE_ADD_CONTACT 添加联系人
   *             TYPE_ADD_GROUP 添加群聊
   *
   * @param   result 面对面信息
   */
  void onFaceNotify(int type, FaceNotifyResult result);

  /**
   * Plain mutable holder with only the default constructor. Any field that is never set stays null
   * or zero, so a targetID of 0 cannot be told apart from one that was never filled in.
   */
  public static class FaceNotifyResult {
    private String roomID;
    private User user;
    private long targetID;
    private byte flag;

    public String getRoomID() {
      return roomID;
    }

    public User getUser() {
      return user;
    }

    public long getTargetID() {
      return targetID;
    }

    public byte getFlag() {
      return flag;
    }

    public void setRoomID(String roomID) {
      this.roomID = roomID;
    }

    public void setUser(User user) {
      this.user = user;
    }

    public void setTargetID(long targetID) {
      this.targetID = targetID;
    }

    public void setFlag(byte flag) {
      this.flag = flag;
    }

    @Override
    public String toString() {
      return "FaceNotifyResult{" +
        "roomID='" + roomID + '\'' +
        ", user=" + user +
        ", targetID=" + targetID +
        ", flag=" + flag +
        "} ";
    }

  }
}
