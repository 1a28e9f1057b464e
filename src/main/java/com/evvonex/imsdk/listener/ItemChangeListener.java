package com.evvonex.imsdk.listener;

import com.evvonex.imsdk.model.ItemModel;

/**
 * item对象变更监听
 */

public interface ItemChangeListener<T extends ItemModel> extends IMListener {
  /**
   * item属性发生变化
   * @param position item位置
   * @param item item对象
   */

  void notifyItemChange(int position, T item);
}
