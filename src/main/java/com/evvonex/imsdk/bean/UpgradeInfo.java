/*
 * Describes one available version upgrade: description, main URL, version string, client info, a
 * check code, a numeric type and a list of UpdateInfo download sources. Fields are stored as set.
 * Nothing here picks a source, compares versions or checks the code.
 */
package com.evvonex.imsdk.bean;

import java.util.List;

/**
 * 版本升级信息
 */
public class UpgradeInfo {

    private String desc;// 升级描述
    private String url;// 升级地址
    /**
     * Kept as a String, so any comparison with another version has to happen outside this class.
     */
    private String version;// 版本号
    private String clientInfo;// 客户端信息
    private String hasCode;// 校验码
    /**
     * A plain int with no range check; an unset value reads as 0.
     */
    private int type;// 升级类型
    /**
     * Alternative download sources alongside url. The list reference is stored as passed and is
     * null until set.
     */
    private List<UpdateInfo> upAddress;// 下载地址列表

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(String clientInfo) {
        this.clientInfo = clientInfo;
    }

    public String getHasCode() {
        return hasCode;
    }

    public void setHasCode(String hasCode) {
        this.hasCode = hasCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<UpdateInfo> getUpAddress() {
        return upAddress;
    }

    public void setUpAddress(List<UpdateInfo> upAddress) {
        this.upAddress = upAddress;
    }

    @Override
    public String toString() {
        return "UpgradeInfo{" +
                "desc='" + desc + '\'' +
                ", url='" + url + '\'' +
                ", version='" + version + '\'' +
                ", clientInfo='" + clientInfo + '\'' +
                ", hasCode='" + hasCode + '\'' +
                ", type=" + type +
                ", upAddress=" + upAddress +
                '}';
    }

    public UpgradeInfo() {
    }
}
