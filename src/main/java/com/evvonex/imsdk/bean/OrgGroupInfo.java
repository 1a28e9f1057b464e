/*
 * Describes an organization group found by a search, holding group and organization IDs and names,
 * and makes it Parcelable. writeToParcel writes the BaseModel data, then groupID, orgID, groupName
 * and orgName. The protected Parcel constructor reads them back in that same order after
 * super(in), and CREATOR calls it to rebuild objects.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * 组织分组信息（搜索结果）
 */
public class OrgGroupInfo extends BaseModel {

    private long groupID;// 分组ID
    private long orgID;// 组织ID
    private String groupName;// 分组名称
    private String orgName;// 组织名称

    public long getGroupID() {
        return groupID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public long getOrgID() {
        return orgID;
    }

    public void setOrgID(long orgID) {
        this.orgID = orgID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    @Override
    public String toString() {
        return "OrgGroupInfo{" +
                "groupID=" + groupID +
                ", orgID=" + orgID +
                ", groupName='" + groupName + '\'' +
                ", orgName='" + orgName + '\'' +
                '}';
    }

    public OrgGroupInfo() {
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data goes first to match the reading constructor, which calls super(in)
        // before reading these fields.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.groupID);
        dest.writeLong(this.orgID);
        dest.writeString(this.groupName);
        dest.writeString(this.orgName);
    }

    /**
     * The two longs come before the two strings, mirroring the write order. Swapping either pair
     * would silently exchange values rather than fail.
     */
    protected OrgGroupInfo(Parcel in) {
        super(in);
        this.groupID = in.readLong();
        this.orgID = in.readLong();
        this.groupName = in.readString();
        this.orgName = in.readString();
    }

    /**
     * Recreates OrgGroupInfo from a parcel for Android. newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<OrgGroupInfo> CREATOR = new Parcelable.Creator<OrgGroupInfo>() {
        @Override
        public OrgGroupInfo createFromParcel(Parcel source) {
            return new OrgGroupInfo(source);
        }

        @Override
        public OrgGroupInfo[] newArray(int size) {
            return new OrgGroupInfo[size];
        }
    };
}
