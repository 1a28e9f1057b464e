/*
 * Parcelable record of one group within an organization: a group id, an ordering id, the group
 * name and the organization name. Fields are private and have getters only. Two longs and then two
 * strings are written after the parent part, and the Parcel constructor reads them back in that
 * order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * 组织分组信息
 */
public class OrgGroupBean extends BaseModel {
    private long groupID;//分组ID
    private long orderID;
    private String groupName;//分组名称
    private String orgName;//组织名称

    public long getGroupID() {
        return groupID;
    }

    public long getOrderID() {
        return orderID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOrgName() {
        return orgName;
    }

    /**
     * Appends BaseModel's toString after this bean's own fields.
     */
    @Override
    public String toString() {
        // Strings print quoted, so a null name shows as 'null'.
        return "OrgGroupBean{" +
                "groupID=" + groupID +
                ", orderID=" + orderID +
                ", groupName='" + groupName + '\'' +
                ", orgName='" + orgName + '\'' +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two longs and then two strings after the BaseModel part; the parcel constructor must
     * follow the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.groupID);
        dest.writeLong(this.orderID);
        dest.writeString(this.groupName);
        dest.writeString(this.orgName);
    }

    /**
     * Leaves both ids at 0 and both names null.
     */
    public OrgGroupBean() {
    }

    /**
     * Reads groupID, orderID, groupName and orgName in the order writeToParcel wrote them, right
     * after super(in).
     */
    protected OrgGroupBean(Parcel in) {
        super(in);
        this.groupID = in.readLong();
        this.orderID = in.readLong();
        this.groupName = in.readString();
        this.orgName = in.readString();
    }

    /**
     * Rebuilds an OrgGroupBean through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<OrgGroupBean> CREATOR = new Parcelable.Creator<OrgGroupBean>() {
        @Override
        public OrgGroupBean createFromParcel(Parcel source) {
            return new OrgGroupBean(source);
        }

        @Override
        public OrgGroupBean[] newArray(int size) {
            return new OrgGroupBean[size];
        }
    };
}
