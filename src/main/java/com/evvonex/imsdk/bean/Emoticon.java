/*
 * Holds the fields of one emoticon behind plain getters and setters, and carries them across an
 * Android Parcel. writeToParcel lets BaseModel write its part first, then writes the sixteen
 * fields in a fixed order. The protected Parcel constructor calls super(in) and reads them back in
 * that same order. CREATOR is how Parcel reaches that constructor, including when EmoticonPackage
 * rebuilds its list of emoticons. Parcel values are taken by position, so the write and read
 * sequences must change together.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

import java.io.Serializable;

/**
 * Implements Serializable as well as taking part in Parcel transfer, so an instance can also go
 * where a Serializable is expected, such as an Intent extra.
 */
public class Emoticon extends BaseModel implements Serializable {
    private String mdCode ;
    private String depict ;
    /**
     * userID and createTime are primitives, so an unset value reads as 0 rather than null; they
     * travel with writeLong and readLong.
     */
    private long userID ;
    private long createTime ;
    private String mainUrl;
    /**
     * Byte fields hold -128 to 127; a caller casting a larger int wraps it, for example (byte) 200
     * stores -56.
     */
    private byte property ;
    private byte emoStatus ;
    private String packageCode ;
    private byte type ;
    private byte category ;
    private String label ;
    private String thumbnailUrl ;
    private String meaning ;
    private String orderNum ;
    private String extendFiled ;
    private String extendColumn ;

    public String getMdCode() {
        return mdCode;
    }

    public void setMdCode(String mdCode) {
        this.mdCode = mdCode;
    }

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public byte getProperty() {
        return property;
    }

    public void setProperty(byte property) {
        this.property = property;
    }

    public byte getEmoStatus() {
        return emoStatus;
    }

    public void setEmoStatus(byte emoStatus) {
        this.emoStatus = emoStatus;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getCategory() {
        return category;
    }

    public void setCategory(byte category) {
        this.category = category;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getExtendFiled() {
        return extendFiled;
    }

    public void setExtendFiled(String extendFiled) {
        this.extendFiled = extendFiled;
    }

    public String getExtendColumn() {
        return extendColumn;
    }

    public void setExtendColumn(String extendColumn) {
        this.extendColumn = extendColumn;
    }

    @Override
    public String toString() {
        // Null strings print as 'null' inside the quotes; super.toString() is not called, so
        // BaseModel's fields are left out.
        return "Emoticon{" +
                "mdCode='" + mdCode + '\'' +
                ", depict='" + depict + '\'' +
                ", userID=" + userID +
                ", createTime=" + createTime +
                ", mainUrl='" + mainUrl + '\'' +
                ", property=" + property +
                ", emoStatus=" + emoStatus +
                ", packageCode='" + packageCode + '\'' +
                ", type=" + type +
                ", category=" + category +
                ", label='" + label + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", meaning='" + meaning + '\'' +
                ", orderNum='" + orderNum + '\'' +
                ", extendFiled='" + extendFiled + '\'' +
                ", extendColumn='" + extendColumn + '\'' +
                "} ";
    }

    public Emoticon() {
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Parcel the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent part goes first, matching super(in) at the start of the Parcel constructor,
        // so both sides agree where this class's fields begin.
        super.writeToParcel(dest, flags);
        // writeString accepts null and readString returns null for it, so an unset string field
        // round-trips as null.
        dest.writeString(this.mdCode);
        dest.writeString(this.depict);
        dest.writeLong(this.userID);
        dest.writeLong(this.createTime);
        dest.writeString(this.mainUrl);
        // Each byte field takes exactly one readByte on the other side.
        dest.writeByte(this.property);
        dest.writeByte(this.emoStatus);
        dest.writeString(this.packageCode);
        dest.writeByte(this.type);
        dest.writeByte(this.category);
        dest.writeString(this.label);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.meaning);
        dest.writeString(this.orderNum);
        dest.writeString(this.extendFiled);
        dest.writeString(this.extendColumn);
    }

    /**
     * Reads must follow writeToParcel exactly: if mainUrl were read after property, readString
     * would consume the byte slot and every later field would be misread.
     */
    protected Emoticon(Parcel in) {
        super(in);
        this.mdCode = in.readString();
        this.depict = in.readString();
        this.userID = in.readLong();
        this.createTime = in.readLong();
        this.mainUrl = in.readString();
        this.property = in.readByte();
        this.emoStatus = in.readByte();
        this.packageCode = in.readString();
        this.type = in.readByte();
        this.category = in.readByte();
        this.label = in.readString();
        this.thumbnailUrl = in.readString();
        this.meaning = in.readString();
        this.orderNum = in.readString();
        this.extendFiled = in.readString();
        this.extendColumn = in.readString();
    }

    public static final Parcelable.Creator<Emoticon> CREATOR = new Parcelable.Creator<Emoticon>() {
        @Override
        public Emoticon createFromParcel(Parcel source) {
            return new Emoticon(source);
        }

        @Override
        public Emoticon[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Parcel to fill.
            return new Emoticon[size];
        }
    };
}
