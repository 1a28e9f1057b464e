package com.evvonex.imsdk.listener;

/**
 * 账号在其他设备重新登录
 */
public interface ReLoginListener extends IMListener {
  /**
   * 账号重新登录
   *
   * @param loginTime 重新登录时间
   */
  void onReLogin(long loginTime);
}
