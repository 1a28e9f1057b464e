/*
 * Request parameter carrying a list of the user's local settings and an upload-mode byte. setType
 * stores the byte without checking it, and toString prints both fields.
 */
package com.evvonex.imsdk.bean;

import java.util.ArrayList;

/**
 * 用户本地设置的参数
 */

public class LocalSettingParam extends RequestParam {
    private ArrayList<LocalSettingBean> items;//设置数据列表
    private byte type;//是否全量上传，0表示增量，1 表示全量

    public void setItems(ArrayList<LocalSettingBean> items) {
        this.items = items;
    }

    public void setType(byte type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "LocalSettingParam{" +
                "items=" + items +
                ", type=" + type +
                '}';
    }
}
