package com.evvonex.imsdk.listener;

/**
 * 基础的监听接口，用户区分避免视图弹窗覆盖。
 */
public interface IMListener {
}
