/*
 * Holds one emoticon package, made of eighteen descriptive fields plus the list of Emoticon
 * objects it contains, and moves the whole tree across an Android Parcel. writeToParcel writes
 * BaseModel's part, then the scalar fields in a fixed order, and finally the list, passing each
 * element to Emoticon.writeToParcel. The protected constructor reads the same sequence and
 * rebuilds the list through Emoticon.CREATOR. Parcel values are read by position, so a change to
 * one sequence must be made to the other, or every later value, including the list count, shifts.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

import java.util.List;

/**
 * Unlike Emoticon, this class does not itself declare Serializable.
 */
public class EmoticonPackage extends BaseModel  {
    private String mdCode ;

    private String depict ;
    private long userID ;
    private long createTime ;
    private String mainUrl ;
    private byte property ;
    private byte packStatus ;
    private String name ;
    private String bannerUrl ;
    private byte type ;
    private byte category ;
    private String label ;
    private String iconUrl ;
    private String coverUrl ;
    private String instruction ;
    private String orderNum ;
    private String extendFiled ;
    private String extendColumn ;

    /**
     * Stored by reference: setEmoticonList keeps the caller's list and getEmoticonList returns
     * that same object, so edits on either side show in the package. After unparceling it is a new
     * ArrayList built by createTypedArrayList.
     */
    private List<Emoticon> emoticonList;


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

    public byte getPackStatus() {
        return packStatus;
    }

    public void setPackStatus(byte packStatus) {
        this.packStatus = packStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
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

    public List<Emoticon> getEmoticonList() {
        return emoticonList;
    }

    public void setEmoticonList(List<Emoticon> emoticonList) {
        this.emoticonList = emoticonList;
    }

    @Override
    public String toString() {
        // emoticonList is appended through List.toString, which calls Emoticon.toString for each
        // element, so the output grows with the list; a null list prints as 'null'.
        return "EmoticonPackage{" +
                "mdCode='" + mdCode + '\'' +
                ", depict='" + depict + '\'' +
                ", userID=" + userID +
                ", createTime=" + createTime +
                ", mainUrl='" + mainUrl + '\'' +
                ", property=" + property +
                ", packStatus=" + packStatus +
                ", name='" + name + '\'' +
                ", bannerUrl='" + bannerUrl + '\'' +
                ", type=" + type +
                ", category=" + category +
                ", label='" + label + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", instruction='" + instruction + '\'' +
                ", orderNum='" + orderNum + '\'' +
                ", extendFiled='" + extendFiled + '\'' +
                ", extendColumn='" + extendColumn + '\'' +
                ", emoticonList='" + emoticonList + '\'' +
                "} ";
    }

    public EmoticonPackage() {
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Parcel no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent part first, mirrored by super(in) at the top of the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mdCode);
        dest.writeString(this.depict);
        dest.writeLong(this.userID);
        dest.writeLong(this.createTime);
        dest.writeString(this.mainUrl);
        dest.writeByte(this.property);
        dest.writeByte(this.packStatus);
        dest.writeString(this.name);
        dest.writeString(this.bannerUrl);
        dest.writeByte(this.type);
        dest.writeByte(this.category);
        dest.writeString(this.label);
        dest.writeString(this.iconUrl);
        dest.writeString(this.coverUrl);
        dest.writeString(this.instruction);
        dest.writeString(this.orderNum);
        dest.writeString(this.extendFiled);
        dest.writeString(this.extendColumn);
        // writeTypedList writes the element count, then a marker and the fields for each element.
        // A null list is written as count -1 and a null element as marker 0, so both come back as
        // null on read.
        dest.writeTypedList(this.emoticonList);
    }

    /**
     * Must consume values in the writeToParcel order; a mismatch at any field shifts all later
     * reads.
     */
    protected EmoticonPackage(Parcel in) {
        super(in);
        this.mdCode = in.readString();
        this.depict = in.readString();
        this.userID = in.readLong();
        this.createTime = in.readLong();
        this.mainUrl = in.readString();
        this.property = in.readByte();
        this.packStatus = in.readByte();
        this.name = in.readString();
        this.bannerUrl = in.readString();
        this.type = in.readByte();
        this.category = in.readByte();
        this.label = in.readString();
        this.iconUrl = in.readString();
        this.coverUrl = in.readString();
        this.instruction = in.readString();
        this.orderNum = in.readString();
        this.extendFiled = in.readString();
        this.extendColumn = in.readString();
        // Reads the count written by writeTypedList and builds each element with Emoticon's Parcel
        // constructor; for a count of 2 it reads two marker-plus-Emoticon blocks into a new
        // ArrayList.
        this.emoticonList = in.createTypedArrayList(Emoticon.CREATOR);
    }

    public static final Parcelable.Creator<EmoticonPackage> CREATOR = new Parcelable.Creator<EmoticonPackage>() {
        @Override
        public EmoticonPackage createFromParcel(Parcel source) {
            return new EmoticonPackage(source);
        }

        @Override
        public EmoticonPackage[] newArray(int size) {
            // Returns an array of nulls of the given size, filled later by Parcel.
            return new EmoticonPackage[size];
        }
    };
}
