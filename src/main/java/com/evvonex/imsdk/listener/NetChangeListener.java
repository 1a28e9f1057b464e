package com.evvonex.imsdk.listener;

/**
 * 网络监听，优化展示，断网后禁止发送消息
 */

public interface NetChangeListener extends IMListener {
  /**
   * 网络状态发生变化
   *
   * @param state 网络状态值
   */
  void onChange(int state);
}
