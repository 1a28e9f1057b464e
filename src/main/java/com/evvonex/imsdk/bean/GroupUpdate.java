/*
 * Holds a group's name, icon, brief, bulletin, background URL, search and message-content bytes,
 * extension string and a vSign flag, and carries them across an Android Parcel. writeToParcel
 * writes BaseModel's part, then these nine fields in a fixed order. The protected constructor
 * reads them back in the same order and is reached through CREATOR.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

public class GroupUpdate extends BaseModel{
    private String name;
    private String icon;
    private String brief;
    private String bulletin;
    private String backgroundURL;
    /**
     * Exposed through getSearch and setSearch rather than by the field's own name; toString still
     * labels it isSearch.
     */
    private byte isSearch;
    private byte msgContentMode;
    private String extendProperties;
    private boolean vSign ;     // 是否为企业群

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    public String getBackgroundURL() {
        return backgroundURL;
    }

    public void setBackgroundURL(String backgroundURL) {
        this.backgroundURL = backgroundURL;
    }

    public byte getSearch() {
        return isSearch;
    }

    public void setSearch(byte search) {
        isSearch = search;
    }

    public byte getMsgContentMode() {
        return msgContentMode;
    }

    public void setMsgContentMode(byte msgContentMode) {
        this.msgContentMode = msgContentMode;
    }

    public String getExtendProperties() {
        return extendProperties;
    }

    public void setExtendProperties(String extendProperties) {
        this.extendProperties = extendProperties;
    }

    public void setVSign(boolean vSign) {
        this.vSign = vSign;
    }

    public boolean isVSign() {
        return vSign;
    }

    @Override
    public String toString() {
        // Does not call super.toString(), so BaseModel's fields are absent from the output.
        return "GroupUpdate{" +
                "name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", brief='" + brief + '\'' +
                ", bulletin='" + bulletin + '\'' +
                ", backgroundURL='" + backgroundURL + '\'' +
                ", isSearch=" + isSearch +
                ", msgContentMode=" + msgContentMode +
                ", extendProperties='" + extendProperties + '\'' +
                ", vSign=" + vSign +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent part first, matching super(in) at the top of the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.brief);
        dest.writeString(this.bulletin);
        dest.writeString(this.backgroundURL);
        dest.writeByte(this.isSearch);
        dest.writeByte(this.msgContentMode);
        dest.writeString(this.extendProperties);
        // The boolean goes out as a single byte, 1 for true and 0 for false, and must stay the
        // last value to match the read side.
        dest.writeByte(this.vSign ? (byte) 1 : (byte) 0);
    }

    public GroupUpdate() {
    }

    protected GroupUpdate(Parcel in) {
        super(in);
        this.name = in.readString();
        this.icon = in.readString();
        this.brief = in.readString();
        this.bulletin = in.readString();
        this.backgroundURL = in.readString();
        this.isSearch = in.readByte();
        this.msgContentMode = in.readByte();
        this.extendProperties = in.readString();
        // Any nonzero byte reads as true, so a value such as 2 would still give true; only 0 gives
        // false.
        this.vSign = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GroupUpdate> CREATOR = new Parcelable.Creator<GroupUpdate>() {
        @Override
        public GroupUpdate createFromParcel(Parcel source) {
            return new GroupUpdate(source);
        }

        @Override
        public GroupUpdate[] newArray(int size) {
            // Returns an array of nulls of the given size for Parcel to fill.
            return new GroupUpdate[size];
        }
    };
}
