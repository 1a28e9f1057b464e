package com.evvonex.imsdk.listener;

/**
 * 系统消息查询，或者其他本地功能实现监听
 */
public interface ExtraEventListener {
  /**
   * 公共处理
   *
   * @param msgType
   *            P2p
   */
  void onEvent(byte msgType, String fromId, String data);
}
