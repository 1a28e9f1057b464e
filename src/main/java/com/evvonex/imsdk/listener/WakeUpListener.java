package com.evvonex.imsdk.listener;

/**
 * 接收唤醒
 */

public interface WakeUpListener extends IMListener {
  /**
   * 音视频通话广播
   */
  void onCall();
}
