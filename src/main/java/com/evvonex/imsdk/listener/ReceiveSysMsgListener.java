package com.evvonex.imsdk.listener;

import com.evvonex.imsdk.model.SystemMsg;

/**
 * 接受系统消息
 */

public interface ReceiveSysMsgListener extends IMListener {
  /**
   * 收到系统通知消息
   *
   * @param chat 系统信息
   * @param rowId   更新消息，记录ID
   */
  void onReceive(SystemMsg chat, int rowId);
}
