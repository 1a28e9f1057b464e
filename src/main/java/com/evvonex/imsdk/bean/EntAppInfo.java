/*
 * Describes one enterprise application and carries it across an Android Parcel. It covers the
 * app's identity and owning enterprise, its credentials, menu and display settings, and a
 * string-to-string map of configuration items. Name, icon and app id have no fields here; the
 * accessors map them onto the name, avatar and id fields inherited from ItemModel. writeToParcel
 * writes ItemModel's part first, then each field of its own in a fixed order, with special
 * encodings for the nullable entID and for the map. The protected constructor reads them back in
 * that exact order, and CREATOR connects it to Parcel.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.ItemModel;

import java.util.HashMap;
import java.util.Map;

public class EntAppInfo extends ItemModel {
    private String appSign;            // 应用推送标识 当前账号下唯一
    private String appHomeUrl;
    /**
     * Boxed so it can be null, which is why it travels with writeValue and readValue rather than
     * writeLong.
     */
    private Long entID;                 // 对应企业id
    private String entName;             // 对应企业名称自带

    /**
     * May be null in memory, but always comes back from a Parcel as a non-null HashMap, empty when
     * nothing was set.
     */
    private Map<String, String> configItems;

    private String appSecret;
    private String appToken;
    private String appMenus;
    private byte openIDEncoded;
    private String subAccount;          // 子账号Key
    private byte appSubType;            // 主账号下应用: 1, 移动端应用: 2, 移动端子应用: 3, 主账号下子应用: 4, 主账号下一级菜单: 5, 主账号下二级菜单: 6, 其他: 0
    private byte recommend;
    private byte defaultInstall;
    private String extend;
    private String deviceTypes;
    private String msgHistoryUrl;       // 历史消息跳转url
    private String menuOpen;
    private String replyMenuOpen;
    private byte appType;
    private byte status;                // 1: 开启     其他: 关闭
    private byte subOrAppType;
    private String funcIntroduce;       // 功能介绍
    private String appDescription;      // 应用描述
    /**
     * A primitive long, so it defaults to 0 when never set and uses writeLong and readLong.
     */
    private long ownerID;               // 应用拥有者真实id
    private byte forceGrant;            // 应用强制权限开关  0关闭  1开启
    private String grantIntroduce;  // 权限说明

    public String getAppSign() {
        return appSign;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    /**
     * Reads the inherited name field; setAppName writes that same field, so there is no separate
     * app name to keep in step.
     */
    public String getAppName() {
        return name;
    }

    public void setAppName(String appName) {
        this.name = appName;
    }

    /**
     * Backed by the inherited avatar field, which setAppIcon also writes.
     */
    public String getAppIcon() {
        return avatar;
    }

    public void setAppIcon(String appIcon) {
        this.avatar = appIcon;
    }

    /**
     * An alias for the inherited id field; the long is boxed, so it is never null.
     */
    public Long getAppID() {
        return id;
    }

    /**
     * Assigns straight to the inherited id field that getAppID reads.
     */
    public void setAppID(Long appID) {
        this.id = appID;
    }

    public String getAppHomeUrl() {
        return appHomeUrl;
    }

    public void setAppHomeUrl(String appHomeUrl) {
        this.appHomeUrl = appHomeUrl;
    }

    public Long getEntID() {
        return entID;
    }

    public void setEntID(Long entID) {
        this.entID = entID;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    /**
     * Returns the stored map itself, so changes made by the caller alter this object.
     */
    public Map<String, String> getConfigItems() {
        return configItems;
    }

    public void setConfigItems(Map<String, String> configItems) {
        this.configItems = configItems;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getAppMenus() {
        return appMenus;
    }

    public void setAppMenus(String appMenus) {
        this.appMenus = appMenus;
    }

    public byte getOpenIDEncoded() {
        return openIDEncoded;
    }

    public void setOpenIDEncoded(byte openIDEncoded) {
        this.openIDEncoded = openIDEncoded;
    }

    public String getSubAccount() {
        return subAccount;
    }

    public void setSubAccount(String subAccount) {
        this.subAccount = subAccount;
    }

    public byte getAppSubType() {
        return appSubType;
    }

    public void setAppSubType(byte appSubType) {
        this.appSubType = appSubType;
    }

    public byte getRecommend() {
        return recommend;
    }

    public void setRecommend(byte recommend) {
        this.recommend = recommend;
    }

    public byte getDefaultInstall() {
        return defaultInstall;
    }

    public void setDefaultInstall(byte defaultInstall) {
        this.defaultInstall = defaultInstall;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getDeviceTypes() {
        return deviceTypes;
    }

    public void setDeviceTypes(String deviceTypes) {
        this.deviceTypes = deviceTypes;
    }

    public String getMsgHistoryUrl() {
        return msgHistoryUrl;
    }

    public void setMsgHistoryUrl(String msgHistoryUrl) {
        this.msgHistoryUrl = msgHistoryUrl;
    }

    public String getMenuOpen() {
        return menuOpen;
    }

    public void setMenuOpen(String menuOpen) {
        this.menuOpen = menuOpen;
    }

    public String getReplyMenuOpen() {
        return replyMenuOpen;
    }

    public void setReplyMenuOpen(String replyMenuOpen) {
        this.replyMenuOpen = replyMenuOpen;
    }

    public byte getAppType() {
        return appType;
    }

    public void setAppType(byte appType) {
        this.appType = appType;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public byte getSubOrAppType() {
        return subOrAppType;
    }

    public void setSubOrAppType(byte subOrAppType) {
        this.subOrAppType = subOrAppType;
    }

    public String getFuncIntroduce() {
        return funcIntroduce;
    }

    public void setFuncIntroduce(String funcIntroduce) {
        this.funcIntroduce = funcIntroduce;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public long getOwnerID() {
        return ownerID;
    }

    public void setOwnerID(long ownerID) {
        this.ownerID = ownerID;
    }

    public byte getForceGrant() {
        return forceGrant;
    }

    public void setForceGrant(byte forceGrant) {
        this.forceGrant = forceGrant;
    }

    public String getGrantIntroduce() {
        return grantIntroduce;
    }

    public void setGrantIntroduce(String grantIntroduce) {
        this.grantIntroduce = grantIntroduce;
    }

    @Override
    public String toString() {
        // Unlike Emoticon and EmoticonPackage, the string ends with super.toString(), so
        // ItemModel's own output follows the closing brace.
        return "EntAppInfo{" +
                "appSign='" + appSign + '\'' +
                ", appHomeUrl='" + appHomeUrl + '\'' +
                ", entID=" + entID +
                ", entName='" + entName + '\'' +
                ", configItems=" + configItems +
                ", appSecret='" + appSecret + '\'' +
                ", appToken='" + appToken + '\'' +
                ", appMenus='" + appMenus + '\'' +
                ", openIDEncoded=" + openIDEncoded +
                ", subAccount='" + subAccount + '\'' +
                ", appSubType=" + appSubType +
                ", recommend=" + recommend +
                ", defaultInstall=" + defaultInstall +
                ", extend='" + extend + '\'' +
                ", deviceTypes='" + deviceTypes + '\'' +
                ", msgHistoryUrl='" + msgHistoryUrl + '\'' +
                ", menuOpen='" + menuOpen + '\'' +
                ", replyMenuOpen='" + replyMenuOpen + '\'' +
                ", appType=" + appType +
                ", status=" + status +
                ", subOrAppType=" + subOrAppType +
                ", funcIntroduce='" + funcIntroduce + '\'' +
                ", appDescription='" + appDescription + '\'' +
                ", ownerID=" + ownerID +
                ", forceGrant=" + forceGrant +
                ", grantIntroduce='" + grantIntroduce + '\'' +
                "} " + super.toString();
    }

    public EntAppInfo() {
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Parcel no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ItemModel writes its part first; super(in) in the Parcel constructor must read it first.
        super.writeToParcel(dest, flags);
        dest.writeString(this.appSign);
        dest.writeString(this.appHomeUrl);
        // writeValue writes a type tag before the value, so a null entID is recorded as null
        // rather than failing on unboxing.
        dest.writeValue(this.entID);
        dest.writeString(this.entName);
        // an unset map is written as empty
        if (this.configItems == null) {
            dest.writeInt(0);
        } else {
            // The count comes first, then the pairs: a map of two entries becomes 2, key1, value1,
            // key2, value2. Entry order follows the map's own iteration, and the reader does not
            // depend on it because it puts each pair by key.
            dest.writeInt(this.configItems.size());
            for (Map.Entry<String, String> entry : this.configItems.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        dest.writeString(this.appSecret);
        dest.writeString(this.appToken);
        dest.writeString(this.appMenus);
        dest.writeByte(this.openIDEncoded);
        dest.writeString(this.subAccount);
        dest.writeByte(this.appSubType);
        dest.writeByte(this.recommend);
        dest.writeByte(this.defaultInstall);
        dest.writeString(this.extend);
        dest.writeString(this.deviceTypes);
        dest.writeString(this.msgHistoryUrl);
        dest.writeString(this.menuOpen);
        dest.writeString(this.replyMenuOpen);
        dest.writeByte(this.appType);
        dest.writeByte(this.status);
        dest.writeByte(this.subOrAppType);
        dest.writeString(this.funcIntroduce);
        dest.writeString(this.appDescription);
        dest.writeLong(this.ownerID);
        dest.writeByte(this.forceGrant);
        dest.writeString(this.grantIntroduce);
    }

    protected EntAppInfo(Parcel in) {
        super(in);
        this.appSign = in.readString();
        this.appHomeUrl = in.readString();
        // The cast is needed because readValue returns Object; the result is whatever writeValue
        // tagged, a Long or null.
        this.entID = (Long) in.readValue(Long.class.getClassLoader());
        this.entName = in.readString();
        // A count of 0 stands for both an empty and an unset map, so a null map is not restored as
        // null.
        int configItemsSize = in.readInt();
        // The count is used as the initial capacity. A new HashMap is built even for 0, so
        // configItems is non-null after this point.
        this.configItems = new HashMap<String, String>(configItemsSize);
        for (int i = 0; i < configItemsSize; i++) {
            String key = in.readString();
            String value = in.readString();
            // Pairs go in by key in read order; a repeated key would replace the earlier value,
            // though a map written by writeToParcel cannot hold duplicates.
            this.configItems.put(key, value);
        }
        // From here on, reads resume the fixed field order right after the last map pair; any
        // drift in the pair count would misalign every field below.
        this.appSecret = in.readString();
        this.appToken = in.readString();
        this.appMenus = in.readString();
        this.openIDEncoded = in.readByte();
        this.subAccount = in.readString();
        this.appSubType = in.readByte();
        this.recommend = in.readByte();
        this.defaultInstall = in.readByte();
        this.extend = in.readString();
        this.deviceTypes = in.readString();
        this.msgHistoryUrl = in.readString();
        this.menuOpen = in.readString();
        this.replyMenuOpen = in.readString();
        this.appType = in.readByte();
        this.status = in.readByte();
        this.subOrAppType = in.readByte();
        this.funcIntroduce = in.readString();
        this.appDescription = in.readString();
        this.ownerID = in.readLong();
        this.forceGrant = in.readByte();
        this.grantIntroduce = in.readString();
    }

    public static final Parcelable.Creator<EntAppInfo> CREATOR = new Parcelable.Creator<EntAppInfo>() {
        @Override
        public EntAppInfo createFromParcel(Parcel source) {
            return new EntAppInfo(source);
        }

        @Override
        public EntAppInfo[] newArray(int size) {
            // Returns an array of nulls of the given size for Parcel to fill.
            return new EntAppInfo[size];
        }
    };
}
