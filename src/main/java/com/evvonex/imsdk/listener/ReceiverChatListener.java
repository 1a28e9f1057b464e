package com.evvonex.imsdk.listener;

import com.evvonex.imsdk.model.Chat;

/**
 * 接受聊天消息监听
 */

public interface ReceiverChatListener extends IMListener {
  /**
   * 接受聊天消息
   *
   * @param chat 获取设置属性清除
   */
  void onReceive(Chat chat);
}
