/*
 * Holds one enterprise user's directory record (ids for user, enterprise, organization and role,
 * contact strings, status bytes, ordering and avatar data) and carries it across Android parcels.
 * writeToParcel writes the superclass state and then all eighteen fields in declaration order, and
 * the Parcel constructor reads them back in the same order. A new field must go at the same
 * position in both. toString lists every field.
 */
package com.evvonex.imsdk.extbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

public class EnterpriseUserInfo extends BaseModel {
    /**
     * Numeric ids are primitives, so an unset id parcels and reads back as 0 rather than null.
     */
    private long userID;
    private long enterpriseID;
    private long orgID;
    private long roleID;
    /**
     * String fields may be null; writeString and readString carry null through unchanged.
     */
    private String enName;
    private String duty;
    private String enMail;
    private String enMobile;
    /**
     * status and bizStatus are single bytes, written and read with writeByte and readByte.
     */
    private byte status;
    /**
     * orderNum is a long and is parceled between status and newOrgID, matching the declaration
     * order.
     */
    private long orderNum;
    private long newOrgID;
    private String orgName;
    private String extend;
    private String accountName;
    private String enNamePy;
    private byte bizStatus;
    /**
     * userHead and userHeadUrl are separate strings, parceled last and in that order.
     */
    private String userHead;
    private String userHeadUrl;

    /**
     * Plain accessors follow; none validates or copies its value.
     */
    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getEnterpriseID() {
        return enterpriseID;
    }

    public void setEnterpriseID(long enterpriseID) {
        this.enterpriseID = enterpriseID;
    }

    public long getOrgID() {
        return orgID;
    }

    public void setOrgID(long orgID) {
        this.orgID = orgID;
    }

    public long getRoleID() {
        return roleID;
    }

    public void setRoleID(long roleID) {
        this.roleID = roleID;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getEnMail() {
        return enMail;
    }

    public void setEnMail(String enMail) {
        this.enMail = enMail;
    }

    public String getEnMobile() {
        return enMobile;
    }

    public void setEnMobile(String enMobile) {
        this.enMobile = enMobile;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public long getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(long orderNum) {
        this.orderNum = orderNum;
    }

    public long getNewOrgID() {
        return newOrgID;
    }

    public void setNewOrgID(long newOrgID) {
        this.newOrgID = newOrgID;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getEnNamePy() {
        return enNamePy;
    }

    public void setEnNamePy(String enNamePy) {
        this.enNamePy = enNamePy;
    }

    public byte getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(byte bizStatus) {
        this.bizStatus = bizStatus;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    /**
     * Lists all eighteen fields and quotes the strings; the result ends with a space after the
     * closing brace.
     */
    @Override
    public String toString() {
        return "EnterpriseUserInfo{" +
                "userID=" + userID +
                ", enterpriseID=" + enterpriseID +
                ", orgID=" + orgID +
                ", roleID=" + roleID +
                ", enName='" + enName + '\'' +
                ", duty='" + duty + '\'' +
                ", enMail='" + enMail + '\'' +
                ", enMobile='" + enMobile + '\'' +
                ", status=" + status +
                ", orderNum=" + orderNum +
                ", newOrgID=" + newOrgID +
                ", orgName='" + orgName + '\'' +
                ", extend='" + extend + '\'' +
                ", accountName='" + accountName + '\'' +
                ", enNamePy='" + enNamePy + '\'' +
                ", bizStatus=" + bizStatus +
                ", userHead='" + userHead + '\'' +
                ", userHeadUrl='" + userHeadUrl + '\'' +
                "} ";
    }

    /**
     * No file descriptors are parceled, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is userID, enterpriseID, orgID, roleID, then the four name and contact strings,
     * status, orderNum, newOrgID, the next four strings, bizStatus and the two avatar strings; the
     * constructor below must read the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.userID);
        dest.writeLong(this.enterpriseID);
        dest.writeLong(this.orgID);
        dest.writeLong(this.roleID);
        dest.writeString(this.enName);
        dest.writeString(this.duty);
        dest.writeString(this.enMail);
        dest.writeString(this.enMobile);
        dest.writeByte(this.status);
        dest.writeLong(this.orderNum);
        dest.writeLong(this.newOrgID);
        dest.writeString(this.orgName);
        dest.writeString(this.extend);
        dest.writeString(this.accountName);
        dest.writeString(this.enNamePy);
        dest.writeByte(this.bizStatus);
        dest.writeString(this.userHead);
        dest.writeString(this.userHeadUrl);
    }

    /**
     * Empty constructor for building an instance through the setters.
     */
    public EnterpriseUserInfo() {
    }

    /**
     * Reads the superclass state first, then each field in writeToParcel's order; reading a long
     * where a string was written would corrupt every later field.
     */
    protected EnterpriseUserInfo(Parcel in) {
        super(in);
        this.userID = in.readLong();
        this.enterpriseID = in.readLong();
        this.orgID = in.readLong();
        this.roleID = in.readLong();
        this.enName = in.readString();
        this.duty = in.readString();
        this.enMail = in.readString();
        this.enMobile = in.readString();
        this.status = in.readByte();
        this.orderNum = in.readLong();
        this.newOrgID = in.readLong();
        this.orgName = in.readString();
        this.extend = in.readString();
        this.accountName = in.readString();
        this.enNamePy = in.readString();
        this.bizStatus = in.readByte();
        this.userHead = in.readString();
        this.userHeadUrl = in.readString();
    }

    /**
     * Parcelable factory; newArray supplies typed arrays when arrays of this class are parceled.
     */
    public static final Parcelable.Creator<EnterpriseUserInfo> CREATOR = new Parcelable.Creator<EnterpriseUserInfo>() {
        @Override
        public EnterpriseUserInfo createFromParcel(Parcel source) {
            return new EnterpriseUserInfo(source);
        }

        @Override
        public EnterpriseUserInfo[] newArray(int size) {
            return new EnterpriseUserInfo[size];
        }
    };
}
