/*
 * Reports typing status for an id and account as STATUS_START or STATUS_END.
 */
package com.evvonex.imsdk.listener;

/**
 * 聊天输入状态监听
 */

public interface MsgInputStatusListener extends IMListener {
  byte STATUS_START = 0;
  byte STATUS_END = 1;

  void onStatus(long id, long accountId, byte status);
}
