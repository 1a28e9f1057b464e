/*
 * Holds one enterprise user's membership record: user, enterprise, organisation and role IDs,
 * contact fields, status, ordering, organisation name, extension data, account name and avatar.
 * Only the avatar can be changed after construction. All other values arrive through the Parcel
 * constructor, which reads them back after the BaseModel state and in the same order writeToParcel
 * writes them. toString also appends the BaseModel text.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * <p>
 * 该类定义了企业用户信息对应的字段
 * </p>
 */

public class EnterpriseUserBean extends BaseModel {

    private long userID;        //用户ID
    private long enterpriseID;  //用户所属企业id
    private long orgID;         //组织id
    private long roleID;        //角色ID
    private String enName;      //企业用户真实姓名
    private String duty;        //职务
    private String enMail;      //企业邮箱
    private String enMobile;    //公司电话
    private byte status;        //该用户的状态
    private long orderNum;      //在该组织中的排序ID
    private long newOrgID;      //新组织ID
    private String orgName;     //组织名称
    private String extend;      //扩展信息
    private String accountName; //用户名
    private String avatar;      //用户头像地址

    public long getUserID() {
        return userID;
    }

    public long getEnterpriseID() {
        return enterpriseID;
    }

    public long getOrgID() {
        return orgID;
    }

    public long getRoleID() {
        return roleID;
    }

    /**
     * Returns enName.
     */
    public String getEntName() {
        return enName;
    }

    public String getDuty() {
        return duty;
    }

    public String getEnMail() {
        return enMail;
    }

    /**
     * Returns enMobile.
     */
    public String getEntMobile() {
        return enMobile;
    }

    public byte getStatus() {
        return status;
    }

    public long getOrderNum() {
        return orderNum;
    }

    public long getNewOrgID() {
        return newOrgID;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getExtend() {
        return extend;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * avatar is the only field with a setter, so it is the only value a caller can replace after
     * the bean has been built or unparcelled.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        // The BaseModel text is appended after the closing brace of this object's own fields.
        return "EnterpriseUserBean{" +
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
                ", avatar='" + avatar + '\'' +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseModel fields come first, so the Parcel constructor has to start with super(in).
        super.writeToParcel(dest, flags);
        dest.writeLong(this.userID);
        dest.writeLong(this.enterpriseID);
        dest.writeLong(this.orgID);
        dest.writeLong(this.roleID);
        dest.writeString(this.enName);
        dest.writeString(this.duty);
        dest.writeString(this.enMail);
        dest.writeString(this.enMobile);
        // status is written as one byte between two string fields, so the constructor must read a
        // byte at the same point.
        dest.writeByte(this.status);
        dest.writeLong(this.orderNum);
        dest.writeLong(this.newOrgID);
        dest.writeString(this.orgName);
        dest.writeString(this.extend);
        dest.writeString(this.accountName);
        dest.writeString(this.avatar);
    }

    public EnterpriseUserBean() {
    }

    /**
     * Reads in exactly the order of writeToParcel: four longs, four strings, a byte, two longs,
     * then four strings. Changing only one side misaligns every later field.
     */
    protected EnterpriseUserBean(Parcel in) {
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
        this.avatar = in.readString();
    }

    /**
     * CREATOR is used by the framework to rebuild EnterpriseUserBean objects.
     */
    public static final Parcelable.Creator<EnterpriseUserBean> CREATOR = new Parcelable.Creator<EnterpriseUserBean>() {
        @Override
        public EnterpriseUserBean createFromParcel(Parcel source) {
            return new EnterpriseUserBean(source);
        }

        @Override
        public EnterpriseUserBean[] newArray(int size) {
            return new EnterpriseUserBean[size];
        }
    };
}
