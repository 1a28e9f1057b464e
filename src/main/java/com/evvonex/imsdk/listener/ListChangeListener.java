package com.evvonex.imsdk.listener;

/**
 * 列表（序列化）监听
 */

public interface ListChangeListener extends ItemChangeListener{
  /**
   * 数据发生变化时调用
   */
  void notifyDataChange();
}
