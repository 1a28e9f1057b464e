/*
 * Mutable record of one enterprise's profile: identity and names, industry codes, type and status
 * bytes, location IDs, contact details, an image link, timestamps and an introduction. Every field
 * is read and written through a matching getter and setter, with no checks, defaults or derived
 * values. There is no Parcelable support, so it moves only as a plain object.
 */
package com.evvonex.imsdk.extbean;

/**
 * 企业信息
 */
public class EnterpriseInfo {

    /**
     * A primitive long, so an enterprise without an ID reads as 0 rather than null.
     */
    private long enterpriseID;// 企业ID
    private String fullName;// 企业名称
    private String shortName;// 企业简称
    /**
     * Held as one String; nothing here splits it into separate words.
     */
    private String keyWords;// 关键字
    /**
     * sector and sectorDetail are independent longs, so nothing checks that the detail code
     * belongs to the sector.
     */
    private long sector;// 企业所属行业
    private long sectorDetail;// 详细行业
    /**
     * A raw byte with no range check; an unset value reads as 0.
     */
    private byte type;// 企业类型
    /**
     * Province, city and area are three separate IDs set one by one; nothing keeps them consistent
     * with each other or with address.
     */
    private long provinceID;// 省份ID
    private long cityID;// 城市ID
    private long areaID;// 区域ID
    private String address;// 企业地址
    /**
     * Postcode and phone are Strings, so leading zeros and separators are kept exactly as given.
     */
    private String postcode;// 邮编
    private String phone;// 电话
    private String fax;// 传真
    private String email;// email
    private String homepage;// 主页
    /**
     * Stored as a plain String; no URL format is checked.
     */
    private String logUrl;// 企业图片地址
    /**
     * Like type, a raw byte whose values this class does not define; an unset value reads as 0.
     */
    private byte status;// 记录的状态
    /**
     * Both timestamps are raw longs whose unit and epoch are not fixed here, and setting one never
     * updates the other.
     */
    private long creationDate;// 创建时间
    private long updatedDate;// 更新时间
    /**
     * Free text of any length; toString prints it in full.
     */
    private String introduction;// 企业简介

    public long getEnterpriseID() {
        return enterpriseID;
    }

    public void setEnterpriseID(long enterpriseID) {
        this.enterpriseID = enterpriseID;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public long getSector() {
        return sector;
    }

    public void setSector(long sector) {
        this.sector = sector;
    }

    public long getSectorDetail() {
        return sectorDetail;
    }

    public void setSectorDetail(long sectorDetail) {
        this.sectorDetail = sectorDetail;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public long getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(long provinceID) {
        this.provinceID = provinceID;
    }

    public long getCityID() {
        return cityID;
    }

    public void setCityID(long cityID) {
        this.cityID = cityID;
    }

    public long getAreaID() {
        return areaID;
    }

    public void setAreaID(long areaID) {
        this.areaID = areaID;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHomepage() {
        return homepage;
    }

    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public long getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(long updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    @Override
    public String toString() {
        // Prints all twenty-one fields in declaration order, with strings quoted and unset ones
        // shown as 'null'.
        return "EnterpriseInfo{" +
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
                ", logUrl='" + logUrl + '\'' +
                ", status=" + status +
                ", creationDate=" + creationDate +
                ", updatedDate=" + updatedDate +
                ", introduction='" + introduction + '\'' +
                '}';
    }

    /**
     * The no-argument constructor leaves numbers at 0 and strings null until setters run.
     */
    public EnterpriseInfo() {
    }
}
