/*
 * Carries one node of an organization tree: its identity and parent link, naming, ordering and
 * level, child counts, flags, and a province, city and area location. Getters and setters only
 * store and return values, with no checks and no derived state. The node crosses process
 * boundaries as a Parcelable. writeToParcel first lets BaseModel write its part and then writes
 * each field in a fixed order. The Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.evvonex.imsdk.extbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * Description : 组织架构中相关对象
 */
public class OrganizationInfo extends BaseModel {
    /**
     * long 组织ID
     */
    private long orgID;
    /**
     * long 企业ID
     */
    private long enterpriseID;
    /**
     * string 组织名字（建议32个字节）
     */
    private String orgName;
    /**
     * string 组织编码
     */
    private String orgCode;
    /**
     * byte 是否为叶子节点（1：表示为叶子节点，即：此组织下面没有子节点）
     */
    private byte leaf;
    /**
     * long 父节点ID（根组织ID为0）
     */
    private long parentOrgID;
    /**
     * string 备注信息（建议100个字节）
     */
    private String remark;
    /**
     * long 顺序号
     */
    private long orderNum;
    /**
     * long 对分公司id
     */
    private long branchID;
    /**
     * string 部门id
     */
    private String departID;
    /**
     * byte 组织的级别
     */
    private byte departLevel;
    /**
     * long 子组织个数
     */
    private long subOrgNum;
    /**
     * 子用户个数
     */
    private long subUserNum;
    /**
     * 是否为隐藏部门 0为不隐藏，1为隐藏
     */
    private byte isHidden;
    /**
     * 省Id
     */
    private long provinceID;
    /**
     * 省名
     */
    private String provinceName;
    /**
     * 市Id
     */
    private long cityID;
    /**
     * 市名
     */
    private String cityName;
    /**
     * 区Id
     */
    private long areaID;
    /**
     * 区名
     */
    private String areaName;
    /**
     * 组织名称拼音
     */
    private String orgNamePinyin;

    /**
     * Declared first among the accessors, yet the pinyin name is the last field written to and
     * read from the parcel, so any field added later must take the same position in writeToParcel
     * and in the Parcel constructor.
     */
    public String getOrgNamePinyin() {
        return orgNamePinyin;
    }

    public void setOrgNamePinyin(String orgNamePinyin) {
        this.orgNamePinyin = orgNamePinyin;
    }

    public long getOrgID() {
        return orgID;
    }

    public void setOrgID(long orgID) {
        this.orgID = orgID;
    }

    public long getEnterpriseID() {
        return enterpriseID;
    }

    public void setEnterpriseID(long enterpriseID) {
        this.enterpriseID = enterpriseID;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * Returns the stored byte unchanged; the class does not keep it consistent with subOrgNum, so
     * the two are only as consistent as whoever set them.
     */
    public byte getLeaf() {
        return leaf;
    }

    public void setLeaf(byte leaf) {
        this.leaf = leaf;
    }

    public long getParentOrgID() {
        return parentOrgID;
    }

    public void setParentOrgID(long parentOrgID) {
        this.parentOrgID = parentOrgID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * A plain stored value; this class does no sorting of sibling nodes by it.
     */
    public long getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(long orderNum) {
        this.orderNum = orderNum;
    }

    public long getBranchID() {
        return branchID;
    }

    public void setBranchID(long branchID) {
        this.branchID = branchID;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public byte getDepartLevel() {
        return departLevel;
    }

    public void setDepartLevel(byte departLevel) {
        this.departLevel = departLevel;
    }

    /**
     * A stored count, not computed from any child list, since this class holds no children.
     */
    public long getSubOrgNum() {
        return subOrgNum;
    }

    public void setSubOrgNum(long subOrgNum) {
        this.subOrgNum = subOrgNum;
    }

    public long getSubUserNum() {
        return subUserNum;
    }

    public void setSubUserNum(long subUserNum) {
        this.subUserNum = subUserNum;
    }

    /**
     * setIsHidden stores any byte without a range check, so values other than 0 and 1 pass
     * unchanged into toString and the parcel.
     */
    public byte getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(byte isHidden) {
        this.isHidden = isHidden;
    }

    public long getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(long provinceID) {
        this.provinceID = provinceID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public long getCityID() {
        return cityID;
    }

    public void setCityID(long cityID) {
        this.cityID = cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getAreaID() {
        return areaID;
    }

    public void setAreaID(long areaID) {
        this.areaID = areaID;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public String toString() {
        // Wraps each string field in single quotes, so a null prints as 'null' and an empty name
        // as ''. Primitives print bare, and the text ends with a space after the closing brace.
        return "OrganizationInfo{" +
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
                ", orgNamePinyin='" + orgNamePinyin + '\'' +
                "} ";
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit
        // is not set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseModel's data must come first because the Parcel constructor calls super(in) before
        // reading anything of its own; reversing either side would shift every later read.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.orgID);
        dest.writeLong(this.enterpriseID);
        // writeString accepts null and readString gives null back, so unset strings survive the
        // round trip.
        dest.writeString(this.orgName);
        dest.writeString(this.orgCode);
        // Bytes and longs are written without type tags, so the reader must call readByte and
        // readLong at exactly the matching positions; swapping one for the other throws off every
        // following field.
        dest.writeByte(this.leaf);
        dest.writeLong(this.parentOrgID);
        dest.writeString(this.remark);
        dest.writeLong(this.orderNum);
        dest.writeLong(this.branchID);
        dest.writeString(this.departID);
        dest.writeByte(this.departLevel);
        dest.writeLong(this.subOrgNum);
        dest.writeLong(this.subUserNum);
        dest.writeByte(this.isHidden);
        dest.writeLong(this.provinceID);
        dest.writeString(this.provinceName);
        dest.writeLong(this.cityID);
        dest.writeString(this.cityName);
        dest.writeLong(this.areaID);
        dest.writeString(this.areaName);
        dest.writeString(this.orgNamePinyin);
    }

    /**
     * Used when a node is filled through setters; all longs and bytes start at 0 and all strings
     * at null.
     */
    public OrganizationInfo() {
    }

    /**
     * Mirrors writeToParcel field for field; for example, orgID is the first long after the
     * BaseModel part and orgNamePinyin is the last string.
     */
    protected OrganizationInfo(Parcel in) {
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
        this.orgNamePinyin = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<OrganizationInfo> CREATOR = new Parcelable.Creator<OrganizationInfo>() {
        @Override
        public OrganizationInfo createFromParcel(Parcel source) {
            return new OrganizationInfo(source);
        }

        @Override
        public OrganizationInfo[] newArray(int size) {
            return new OrganizationInfo[size];
        }
    };
}
