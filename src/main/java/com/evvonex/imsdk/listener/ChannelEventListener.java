package com.evvonex.imsdk.listener;

import com.evvonex.imsdk.extbean.ChannelEvent;

/**
 * 频道事件监听，用于注入事件。
 */

public interface ChannelEventListener {
    /**
     * 频道重要属性发生变化时调用，切换聊天，重注入自定义事件。
     *
     * @param chatId 聊天ID
     * @param channelEvent   频道属性
     */
    void onEvent(long chatId, ChannelEvent channelEvent);

    /**
     * 注入频道其他属性变化
     *
     * @param type  频道消息类型
     * @param key   属性key
     * @param value 属性V
     */
    void onExtraEvent(long type, byte eventType, String key, String value);
}
