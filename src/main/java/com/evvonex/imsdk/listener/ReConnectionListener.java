package com.evvonex.imsdk.listener;

/**
 * 账号重新连接失败，网络重连失败（断网，超时等）
 */
public interface ReConnectionListener extends IMListener {
  /**
   * 重连接返回登录的状态.
   * <p/>
   * LOGIN_SUCCESS: 此处登录成功
   * <p/>
   * LOGIN_RECONN: 当前网络原因
   * <p/>
   * LOGIN_FAIL: 登录失败
   */
  void onReConnect(int loginStatus);
}
