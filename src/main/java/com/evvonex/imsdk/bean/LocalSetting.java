/*
 * A single key/value string pair for a local setting, with plain accessors and no checks.
 */
package com.evvonex.imsdk.bean;

/**
 * 本地设置项
 */
public class LocalSetting {

    private String key;// 键
    private String value;// 值

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "LocalSetting{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    public LocalSetting() {
    }
}
