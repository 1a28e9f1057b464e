/*
 * Parcelable record of one organization node: identifiers, name and code, a leaf marker, a parent
 * id, ordering and department data, child counts, a hidden marker, province, city and area
 * details, and an avatar. Only avatar has a setter. writeToParcel and the Parcel constructor move
 * 21 fields in the same order after the parent part. CREATOR rebuilds both single instances and
 * the organization list of OrgAndUserListResult.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * orgID 组织ID
 * enterpriseID 企业id
 * orgName 组织名
 * orgCode 组织码
 * leaf  叶子节点标识
 * parentOrgID 父id
 * Remark 备注
 * OrderNum 排序码
 * BranchID 所属公司
 * DepartID 部门码
 * DepartLevel 部门级别
 * SubOrgNum 下组织数
 * SubUserNum 下用户数
 */
public class OrganizeBean extends BaseModel {
    private long orgID;
    private long enterpriseID;
    private String orgName;
    private String orgCode;
    /**
     * Kept as a raw byte that getLeaf returns unchanged; this class does not interpret its value.
     */
    private byte leaf;
    private long parentOrgID;
    private String remark;
    private long orderNum;
    private long branchID;
    private String departID;
    private byte departLevel;
    /**
     * subOrgNum and subUserNum are plain counts carried as longs. Nothing here keeps them in step
     * with any child list.
     */
    private long subOrgNum;
    private long subUserNum;
    /**
     * Raw byte returned by getIsHidden without conversion to a boolean.
     */
    private byte isHidden;//是否隐藏

    //用户归属区域信息
    private long provinceID;//省ID
    private String provinceName;//省名
    private long cityID;//市ID
    private String cityName;//市名
    private long areaID;//区ID
    private String areaName;//区名

    public long getOrgID() {
        return orgID;
    }

    public long getEnterpriseID() {
        return enterpriseID;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public byte getLeaf() {
        return leaf;
    }

    public long getParentOrgID() {
        return parentOrgID;
    }

    public String getRemark() {
        return remark;
    }

    public long getOrderNum() {
        return orderNum;
    }

    public long getBranchID() {
        return branchID;
    }

    public String getDepartID() {
        return departID;
    }

    public byte getDepartLevel() {
        return departLevel;
    }

    public long getSubOrgNum() {
        return subOrgNum;
    }

    public long getSubUserNum() {
        return subUserNum;
    }

    public byte getIsHidden() {
        return isHidden;
    }

    public long getProvinceID() {
        return provinceID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public long getCityID() {
        return cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public long getAreaID() {
        return areaID;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * Avatar is declared below its accessors but is parcelled last, after areaName.
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * The only setter in this class; it changes avatar alone.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    private String avatar;


    @Override
    public String toString() {
        // Unlike OrgGroupBean and OrgUserBean, this does not append the parent's toString. Strings
        // print quoted, and null shows as 'null'.
        return "OrganizeBean{" +
                "orgID=" + orgID +
                ", enterpriseID=" + enterpriseID +
                ", orgName='" + orgName + '\'' +
                ", orgCode='" + orgCode + '\'' +
                ", leaf=" + leaf +
                ", parentOrgID=" + parentOrgID +
                ", remark='" + remark + '\'' +
                ", orderNum=" + orderNum +
                ", branchID=" + branchID +
                ", departID='" + departID + '\'' +
                ", departLevel=" + departLevel +
                ", subOrgNum=" + subOrgNum +
                ", subUserNum=" + subUserNum +
                ", isHidden=" + isHidden +
                ", provinceID=" + provinceID +
                ", provinceName='" + provinceName + '\'' +
                ", cityID=" + cityID +
                ", cityName='" + cityName + '\'' +
                ", areaID=" + areaID +
                ", areaName='" + areaName + '\'' +
                ", avatar='" + avatar + '\'' +
                "} ";
    }

    /**
     * Leaves numbers and bytes at 0 and strings null.
     */
    public OrganizeBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 21 fields in declaration order with avatar last, after the BaseModel part. Any new
     * field must go at the same position here and in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent part goes first, matching super(in) in the constructor.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orgID);
        dest.writeLong(this.enterpriseID);
        dest.writeString(this.orgName);
        dest.writeString(this.orgCode);
        dest.writeByte(this.leaf);
        dest.writeLong(this.parentOrgID);
        dest.writeString(this.remark);
        dest.writeLong(this.orderNum);
        dest.writeLong(this.branchID);
        dest.writeString(this.departID);
        dest.writeByte(this.departLevel);
        dest.writeLong(this.subOrgNum);
        dest.writeLong(this.subUserNum);
        // isHidden is written as one byte and must be read with readByte. Reading any other width
        // would misalign every later field.
        dest.writeByte(this.isHidden);
        dest.writeLong(this.provinceID);
        dest.writeString(this.provinceName);
        dest.writeLong(this.cityID);
        dest.writeString(this.cityName);
        dest.writeLong(this.areaID);
        dest.writeString(this.areaName);
        // Avatar is written last, so it must be read last.
        dest.writeString(this.avatar);
    }

    /**
     * Reads each of the 21 fields with the reader that matches its writer: long for long, String
     * for String, byte for byte. A wrong type or position shifts every later value.
     */
    protected OrganizeBean(Parcel in) {
        super(in);
        this.orgID = in.readLong();
        this.enterpriseID = in.readLong();
        this.orgName = in.readString();
        this.orgCode = in.readString();
        this.leaf = in.readByte();
        this.parentOrgID = in.readLong();
        this.remark = in.readString();
        this.orderNum = in.readLong();
        this.branchID = in.readLong();
        this.departID = in.readString();
        this.departLevel = in.readByte();
        this.subOrgNum = in.readLong();
        this.subUserNum = in.readLong();
        this.isHidden = in.readByte();
        this.provinceID = in.readLong();
        this.provinceName = in.readString();
        this.cityID = in.readLong();
        this.cityName = in.readString();
        this.areaID = in.readLong();
        this.areaName = in.readString();
        this.avatar = in.readString();
    }

    /**
     * OrgAndUserListResult uses this with createTypedArrayList to rebuild each organization.
     */
    public static final Parcelable.Creator<OrganizeBean> CREATOR = new Parcelable.Creator<OrganizeBean>() {
        @Override
        public OrganizeBean createFromParcel(Parcel source) {
            return new OrganizeBean(source);
        }

        @Override
        public OrganizeBean[] newArray(int size) {
            return new OrganizeBean[size];
        }
    };
}
