package com.evvonex.imsdk.listener;

/**
 * 数据库维护监听
 */

public interface DBUpdateListener extends IMListener {
    /**
     * Values other than these two are treated as a progress value.
     */
    int STATUS_START = 0;
    int STATUS_END = 1;

    /**
     * 更新消息库
     *
     * @param status 开始，结束；或者是进度值
     */
    void onUpdate(int status);
}
