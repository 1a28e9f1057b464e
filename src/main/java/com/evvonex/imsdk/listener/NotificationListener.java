package com.evvonex.imsdk.listener;

import com.evvonex.imsdk.model.Chat;

/**
 * 系统通知
 */
public interface NotificationListener extends ChannelEventListener {
  /**
   * 系统通知
   * @param objectId
   * @param chat 系统通知信息
   */
  void onNotification(long objectId, Chat chat);
}
