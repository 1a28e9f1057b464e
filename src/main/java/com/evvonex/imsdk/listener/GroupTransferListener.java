package com.evvonex.imsdk.listener;

/**
 * 群主移交
 *
 */

public interface GroupTransferListener extends IMListener {
  /**
   * 移交群主通知
   * @param oldAdmin  旧群主ID
   * @param oldName 旧名称
   * @param newAdminId 新群主ID
   * @param newAdminName 新群主姓名
   */
  void transfer(long oldAdmin, String oldName, long newAdminId, String newAdminName);
}
