/*
 * Response carrying two lists, organizations and enterprise users, returned by getOrganizeList and
 * getEntUserList. Both lists travel through a Parcel after the parent part, organizations first.
 * Each element is rebuilt by the CREATOR of its own type.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 获取组织和联系人 返回信息
 */
public class OrgAndUserListResult extends ResponseResult {
    private ArrayList<OrganizeBean> vtOrgInfo;
    private ArrayList<EnterpriseUserBean> vtEntUser;

    /**
     * Returns the stored list itself, or null if none was set or parcelled.
     */
    public ArrayList<OrganizeBean> getOrganizeList() {
        return vtOrgInfo;
    }

    public ArrayList<EnterpriseUserBean> getEntUserList() {
        return vtEntUser;
    }

    @Override
    public String toString() {
        return "OrganizeAndUserListResult{" +
                "vtOrgInfo=" + vtOrgInfo +
                ", vtEntUser=" + vtEntUser +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Organizations are written before users; the Parcel constructor must read them in that
        // order.
        dest.writeTypedList(this.vtOrgInfo);
        dest.writeTypedList(this.vtEntUser);
    }

    public OrgAndUserListResult() {
    }

    protected OrgAndUserListResult(Parcel in) {
        super(in);
        // Must read vtOrgInfo before vtEntUser to match writeToParcel. A null list on the write
        // side comes back as null.
        this.vtOrgInfo = in.createTypedArrayList(OrganizeBean.CREATOR);
        this.vtEntUser = in.createTypedArrayList(EnterpriseUserBean.CREATOR);
    }

    public static final Parcelable.Creator<OrgAndUserListResult> CREATOR = new Parcelable.Creator<OrgAndUserListResult>() {
        @Override
        public OrgAndUserListResult createFromParcel(Parcel source) {
            return new OrgAndUserListResult(source);
        }

        @Override
        public OrgAndUserListResult[] newArray(int size) {
            return new OrgAndUserListResult[size];
        }
    };
}
