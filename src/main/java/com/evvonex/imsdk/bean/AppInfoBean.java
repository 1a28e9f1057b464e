/*
 * Holds an application's description: its identity, home page, owning enterprise, parallel config
 * key and value lists, credentials, menus, an encoded-OpenID flag and a sub-account. The class has
 * getters only, and the one place shown that fills the fields is the Parcel constructor.
 * writeToParcel writes the superclass state first and then each field in a fixed order, and the
 * Parcel constructor reads them back in exactly that order. Any field added or moved must change
 * in both places, or every later read gets the wrong bytes.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;
import com.evvonex.imsdk.util.SDKUtils;

import java.util.ArrayList;

/**
 * 应用信息
 *
 */
public class AppInfoBean extends BaseModel {
    private String sign;
    private String name;
    private String icon;
    private long ID;
    private String homeUrl;
    private long entID;
    private String entName;
    /**
     * configKey and configValue are separate lists, and nothing in this class keeps them the same
     * length. Code that pairs them by index needs to check both sizes.
     */
    private ArrayList<String> configKey;
    private ArrayList<String> configValue;
    private String secret;
    private String token;
    private String menus;
    /**
     * Kept as a raw byte; isOpenIDEncoded counts only 1 as true, so 0, 2 or any other value reads
     * as false.
     */
    private byte openIDEncoded;
    private String subAccount;

    public String getSign() {
        return sign;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        // Passes the stored icon through SDKUtils.getFileNameByPath instead of returning it as is,
        // so this getter and toString (which prints the raw field) can show different strings.
        return SDKUtils.getFileNameByPath(icon);
    }

    public long getID() {
        return ID;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public long getEntID() {
        return entID;
    }

    public String getEntName() {
        return entName;
    }

    public ArrayList<String> getConfigKey() {
        return configKey;
    }

    public ArrayList<String> getConfigValue() {
        return configValue;
    }

    public String getSecret() {
        return secret;
    }

    public String getToken() {
        return token;
    }

    public String getMenus() {
        return menus;
    }

    public boolean isOpenIDEncoded() {
        return openIDEncoded == 1;
    }

    public String getSubAccount() {
        return subAccount;
    }

    /**
     * Leaves every field at its Java default, with references null and numbers 0, until something
     * fills them.
     */
    public AppInfoBean() {
    }

    @Override
    public String toString() {
        return "AppInfoBean{" +
                "sign='" + sign + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", ID=" + ID +
                ", homeUrl='" + homeUrl + '\'' +
                ", entID=" + entID +
                ", entName='" + entName + '\'' +
                ", configKey=" + configKey +
                ", configValue=" + configValue +
                ", secret='" + secret + '\'' +
                ", token='" + token + '\'' +
                ", menus='" + menus + '\'' +
                ", openIDEncoded=" + openIDEncoded +
                ", subAccount='" + subAccount + '\'' +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state must go first because the Parcel constructor calls super(in) before
        // reading its own fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.sign);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeLong(this.ID);
        dest.writeString(this.homeUrl);
        dest.writeLong(this.entID);
        dest.writeString(this.entName);
        // writeStringList also handles null lists, and createStringArrayList on the read side
        // turns them back into null rather than an empty list.
        dest.writeStringList(this.configKey);
        dest.writeStringList(this.configValue);
        dest.writeString(this.secret);
        dest.writeString(this.token);
        dest.writeString(this.menus);
        dest.writeByte(this.openIDEncoded);
        dest.writeString(this.subAccount);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them: string, string, string, long,
     * string, long, string, two string lists, three strings, byte, string.
     */
    protected AppInfoBean(Parcel in) {
        super(in);
        this.sign = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.ID = in.readLong();
        this.homeUrl = in.readString();
        this.entID = in.readLong();
        this.entName = in.readString();
        this.configKey = in.createStringArrayList();
        this.configValue = in.createStringArrayList();
        this.secret = in.readString();
        this.token = in.readString();
        this.menus = in.readString();
        this.openIDEncoded = in.readByte();
        this.subAccount = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when rebuilding an instance from a Parcel. It
     * hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<AppInfoBean> CREATOR = new Parcelable.Creator<AppInfoBean>() {
        @Override
        public AppInfoBean createFromParcel(Parcel source) {
            return new AppInfoBean(source);
        }

        @Override
        public AppInfoBean[] newArray(int size) {
            return new AppInfoBean[size];
        }
    };
}
