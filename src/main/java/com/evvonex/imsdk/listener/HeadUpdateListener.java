package com.evvonex.imsdk.listener;

/**
 * 头像拉取
 *
 */

public interface HeadUpdateListener extends IMListener {
    /**
     * 头像拉取的时候触发，直接刷新
     * @param id 变化的ID值
     * @param path 头像的绝对路径
     */
    void onUpdate(long id, String path);
}
