package com.evvonex.imsdk.listener;

import com.evvonex.imsdk.model.SDKClient;

/**
 * 回调，默认回调此接口
 */

public interface BackLoginListener extends IMListener {
  /**
   * 登录成功回调
   *
   * @param sdkClient 登录成功后信息
   */
  void onLogin(SDKClient sdkClient);
}
