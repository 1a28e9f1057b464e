package com.evvonex.imsdk.listener;

/**
 * 朋友圈消息监听
 */

public interface CircleOfFriendListener extends IMListener {

  /**
   * 朋友圈消息
   *
   * @param type 朋友圈消息类型
   * @param data event数据
   */
  void onReceive(int type, String data);
}
