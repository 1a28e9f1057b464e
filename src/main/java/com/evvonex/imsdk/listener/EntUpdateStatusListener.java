package com.evvonex.imsdk.listener;

/**
 * 企业信息更新状态
 */

public interface EntUpdateStatusListener extends IMListener {
    /**
     * 头像更新
     */
    void headUpdate(long id, String avatar);
    /**
     * 第一次拉取配置回调
     *
     * @param avatar 返回拉取更新时配置的头像值
     */
    void updateFinish(int avatar);

}
