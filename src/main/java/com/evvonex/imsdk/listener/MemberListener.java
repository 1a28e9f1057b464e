package com.evvonex.imsdk.listener;

import com.evvonex.imsdk.model.Member;

import java.util.List;

/**
 * 群成员变动监听
 */

public interface MemberListener extends IMListener {

  /**
   * 获取被动群成员变化事件
   * @param type    群通知通知类型
   * @param chatId  聊天Id
   * @param members 群成员变化
   */
  void onChange(int type, long chatId, List<Member> members);
}
