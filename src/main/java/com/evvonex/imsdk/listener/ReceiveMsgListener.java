package com.evvonex.imsdk.listener;

import com.evvonex.imsdk.chatbean.ChatMsg;

/**
 * 消息监听
 */

public interface ReceiveMsgListener extends IMListener {
  /**
   * 接受消息，触发
   *
   * @param msg 当前消息
   */
  void receive(ChatMsg msg);

  /**
   * 接受消息，更新，触发
   *
   * @param msg 当前消息
   */
  void update(ChatMsg msg);

}
