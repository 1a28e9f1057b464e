package com.evvonex.imsdk.listener;

import com.evvonex.imsdk.bean.UpgradeInfo;

/**
 * 版本升级
 */
public interface UpgradeListener extends IMListener {
  /**
   * 升级
   *
   * @param upgradeInfo 升级信息
   */
  void upgrade(UpgradeInfo upgradeInfo);
}
