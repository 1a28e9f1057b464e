package com.evvonex.imsdk.listener;

import com.evvonex.imsdk.bean.OnlineState;

/**
 * 在线状态变更
 */

public interface OnlineStateListener extends IMListener {
  /**
   * 在线状态变更通知
   *
   * @param onlineState 在线状态改变
   */
  void stateChange(OnlineState onlineState);
}
