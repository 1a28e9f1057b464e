package com.evvonex.imsdk.listener;

/**
 * 消息进度回调
 */

public interface ProgressListener extends IMListener {
  /**
   * @param fileId file ID
   * @param progress 进度
   * @param path 文件上传返回路径
   */
  void progress(long fileId, int progress, String path);
}
