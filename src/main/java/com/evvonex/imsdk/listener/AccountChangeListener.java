package com.evvonex.imsdk.listener;

import com.evvonex.imsdk.model.Account;

/**
 * 信息更新通知
 */

public interface AccountChangeListener extends IMListener {
  /**
   * 自用户属性更新
   *
   * @param account 属性
   */
  void onChange(Account account);
}
