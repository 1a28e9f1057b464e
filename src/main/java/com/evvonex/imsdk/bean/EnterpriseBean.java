/*
 * Holds one enterprise record: identity and names, industry and region IDs, contact details, logo
 * URL, status and two long timestamps. writeToParcel writes BaseModel state first and then every
 * field. The Parcel constructor reads them back in that same order, which is not quite the
 * declaration order. CREATOR exposes the constructor to the framework and to the list result type
 * that reads enterprises as a typed list.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * <p>
 * 该类定义了企业信息所对应的字段
 * </p>
 */
public class EnterpriseBean extends BaseModel {

    private long enterpriseID;  //企业ID
    private String fullName;    //企业名称
    private String shortName;   //企业简称
    private String keyWords;    //关键字
    private long sector;        //企业所属行业
    private long sectorDetail;  //详细行业
    private byte type;          //企业类型
    private long provinceID;    //省份ID
    private long cityID;        //城市ID
    private long areaID;        //区域ID
    private String address;     //企业地址
    private String postcode;    //邮编
    private String phone;       //电话
    private String fax;         //传真
    private String email;       //email
    private String homepage;    //主页
    private String logUrl;      //企业图片地址
    private byte status;        //记录的状态
    private long creationDate;  //创建时间
    private long updatedDate;   //更新时间
    private String introduction;//企业简介

    public long getEnterpriseID() {
        return enterpriseID;
    }

    public String getFullName() {
        return fullName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public long getSector() {
        return sector;
    }

    public long getSectorDetail() {
        return sectorDetail;
    }

    public byte getType() {
        return type;
    }

    public long getProvinceID() {
        return provinceID;
    }

    public long getCityID() {
        return cityID;
    }

    public long getAreaID() {
        return areaID;
    }

    public String getAddress() {
        return address;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getPhone() {
        return phone;
    }

    public String getFax() {
        return fax;
    }

    public String getEmail() {
        return email;
    }

    public String getHomepage() {
        return homepage;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public byte getStatus() {
        return status;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public long getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public String toString() {
        // Fields are printed in parcel order, with introduction before logUrl, rather than in
        // declaration order.
        return "EnterpriseInfoBean{" +
                "enterpriseID=" + enterpriseID +
                ", fullName='" + fullName + '\'' +
                ", shortName='" + shortName + '\'' +
                ", keyWords='" + keyWords + '\'' +
                ", sector=" + sector +
                ", sectorDetail=" + sectorDetail +
                ", type=" + type +
                ", provinceID=" + provinceID +
                ", cityID=" + cityID +
                ", areaID=" + areaID +
                ", address='" + address + '\'' +
                ", postcode='" + postcode + '\'' +
                ", phone='" + phone + '\'' +
                ", fax='" + fax + '\'' +
                ", email='" + email + '\'' +
                ", homepage='" + homepage + '\'' +
                ", introduction='" + introduction + '\'' +
                ", logUrl='" + logUrl + '\'' +
                ", status=" + status +
                ", creationDate=" + creationDate +
                ", updatedDate=" + updatedDate +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseModel state is written first, so the Parcel constructor has to begin with super(in).
        super.writeToParcel(dest, flags);
        dest.writeLong(this.enterpriseID);
        dest.writeString(this.fullName);
        dest.writeString(this.shortName);
        dest.writeString(this.keyWords);
        dest.writeLong(this.sector);
        dest.writeLong(this.sectorDetail);
        dest.writeByte(this.type);
        dest.writeLong(this.provinceID);
        dest.writeLong(this.cityID);
        dest.writeLong(this.areaID);
        dest.writeString(this.address);
        dest.writeString(this.postcode);
        dest.writeString(this.phone);
        dest.writeString(this.fax);
        dest.writeString(this.email);
        dest.writeString(this.homepage);
        // introduction is written before logUrl, unlike the field declarations. The constructor
        // reads them in this same order. Changing only one side would put the logo URL into
        // introduction and the introduction into logUrl without any error, since both are strings.
        dest.writeString(this.introduction);
        dest.writeString(this.logUrl);
        dest.writeByte(this.status);
        dest.writeLong(this.creationDate);
        dest.writeLong(this.updatedDate);
    }

    public EnterpriseBean() {
    }

    /**
     * Every read must match the type and position of the matching write. Reading a long where a
     * byte was written shifts all the fields that follow.
     */
    protected EnterpriseBean(Parcel in) {
        super(in);
        this.enterpriseID = in.readLong();
        this.fullName = in.readString();
        this.shortName = in.readString();
        this.keyWords = in.readString();
        this.sector = in.readLong();
        this.sectorDetail = in.readLong();
        this.type = in.readByte();
        this.provinceID = in.readLong();
        this.cityID = in.readLong();
        this.areaID = in.readLong();
        this.address = in.readString();
        this.postcode = in.readString();
        this.phone = in.readString();
        this.fax = in.readString();
        this.email = in.readString();
        this.homepage = in.readString();
        this.introduction = in.readString();
        this.logUrl = in.readString();
        this.status = in.readByte();
        this.creationDate = in.readLong();
        this.updatedDate = in.readLong();
    }

    /**
     * EnterpriseListResult's createTypedArrayList calls this once per element. EnterpriseResult's
     * readParcelable finds it through the class name written beside the bean.
     */
    public static final Parcelable.Creator<EnterpriseBean> CREATOR = new Parcelable.Creator<EnterpriseBean>() {
        @Override
        public EnterpriseBean createFromParcel(Parcel source) {
            return new EnterpriseBean(source);
        }

        @Override
        public EnterpriseBean[] newArray(int size) {
            return new EnterpriseBean[size];
        }
    };
}
