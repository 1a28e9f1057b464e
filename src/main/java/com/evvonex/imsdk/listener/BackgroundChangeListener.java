package com.evvonex.imsdk.listener;

/**
 * 聊天背景改变监听
 */

public interface BackgroundChangeListener extends IMListener {
  /**
   * 背景路劲改变
   *
   * @param chatId  聊天ID
   * @param bg 背景路径
   */
  void change(long chatId, String bg);
}
