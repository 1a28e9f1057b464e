package com.evvonex.imsdk.listener;

/**
 * p2p通信监听
 */

public interface P2pListener extends IMListener {

  /**
   * p2p互通请求接口
   *
   * @param type     请求类型,目前暂作保留，具体请求类型规范后续通知
   * @param roomId   绑定roomID
   * @param userId   终端ID
   * @param tureRoom 互通window
   * @param info     由于角色的不同，从而传递不同的info数据
   */
  void onRequest(long type, byte state, long userId, long tureRoom, long roomId, String info);

  /**
   * p2p通信响应
   *
   * @param type     端口状态请求
   * @param victSeID 响应返回的终端ID
   */
  void onResponse(byte type, long victSeID);

  /**
   * p2p通信上下线接口
   *
   * @param mVictSeID 终端ID
   * @param mVictVrID 终端Vrid用来确定终端角色
   * @param mFlag     上下线状态标示通信状态关闭及保持打开
   */
  void onLine(long mVictSeID, byte mVictVrID, byte mFlag);
}
