package com.evvonex.imsdk.listener;

import com.evvonex.imsdk.model.Member;

import java.util.List;

/**
 * 被动移除群监听，账号被邀请入群。
 */

public interface MemberChangeListener extends IMListener {

  /**
   * 群成员变更通知
   *
   * @param type 1.被邀请
   *             2.被移除
   * @param members
   */
  void onChange(int type, List<Member> members);
}
