/*
 * Describes an organization user found by a search, holding the user ID, name, organization name
 * and head image, and makes it Parcelable. writeToParcel writes the BaseModel data, then userID,
 * name, orgName and userHead. The protected constructor reads them in that same order after
 * super(in), and CREATOR calls it.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * 组织用户信息（搜索结果）
 */
public class OrgUserInfo extends BaseModel {

    private long userID;// 用户ID
    private String name;// 名称
    private String orgName;// 组织名称
    private String userHead;// 头像

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    @Override
    public String toString() {
        return "OrgUserInfo{" +
                "userID=" + userID +
                ", name='" + name + '\'' +
                ", orgName='" + orgName + '\'' +
                ", userHead='" + userHead + '\'' +
                '}';
    }

    public OrgUserInfo() {
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first because the reading constructor starts with super(in) at the
        // front of the parcel.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.userID);
        dest.writeString(this.name);
        dest.writeString(this.orgName);
        dest.writeString(this.userHead);
    }

    /**
     * One long followed by three strings, in write order. Reordering the string reads would mix up
     * name, orgName and userHead without raising an error.
     */
    protected OrgUserInfo(Parcel in) {
        super(in);
        this.userID = in.readLong();
        this.name = in.readString();
        this.orgName = in.readString();
        this.userHead = in.readString();
    }

    /**
     * Android rebuilds OrgUserInfo objects through this. newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<OrgUserInfo> CREATOR = new Parcelable.Creator<OrgUserInfo>() {
        @Override
        public OrgUserInfo createFromParcel(Parcel source) {
            return new OrgUserInfo(source);
        }

        @Override
        public OrgUserInfo[] newArray(int size) {
            return new OrgUserInfo[size];
        }
    };
}
