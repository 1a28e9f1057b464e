package com.evvonex.imsdk.listener;

import com.evvonex.imsdk.model.Chat;

/**
 * 子账号最新消息监听
 */

public interface ChildNewMsgListener extends IMListener {
  /**
   * 获取子账号的最新聊天消息
   */

  void onReceive(long id, Chat lastChat, int totalUnread);
}
