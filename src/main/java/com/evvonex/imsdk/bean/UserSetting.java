/*
 * Holds ten per-user setting values, each kept as a raw byte with plain getters and setters, and
 * moves them across Android Parcels. writeToParcel writes BaseModel's part and then the ten bytes
 * in field order. The protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order. No method here gives any byte value a meaning.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

public class UserSetting extends BaseModel {

    /**
     * Every field is a byte with no constants or boolean helpers in this class, so the stored
     * value is whatever the caller or the Parcel supplied, or 0 when never set.
     */
    private byte online;
    private byte searchByBean;
    private byte searchByPhone;
    private byte searchByMail;
    private byte searchByNewFriend;
    private byte shareUpdate;
    private byte newMsgTip;
    private byte multiSerMsgTip;
    private byte multiSerVTip;
    private byte multiSerPersonTip;


    public byte getOnline() {
        return online;
    }

    public void setOnline(byte online) {
        this.online = online;
    }

    public byte getSearchByBean() {
        return searchByBean;
    }

    public void setSearchByBean(byte searchByBean) {
        this.searchByBean = searchByBean;
    }

    public byte getSearchByPhone() {
        return searchByPhone;
    }

    public void setSearchByPhone(byte searchByPhone) {
        this.searchByPhone = searchByPhone;
    }

    public byte getSearchByMail() {
        return searchByMail;
    }

    public void setSearchByMail(byte searchByMail) {
        this.searchByMail = searchByMail;
    }

    public byte getSearchByNewFriend() {
        return searchByNewFriend;
    }

    public void setSearchByNewFriend(byte searchByNewFriend) {
        this.searchByNewFriend = searchByNewFriend;
    }

    public byte getShareUpdate() {
        return shareUpdate;
    }

    public void setShareUpdate(byte shareUpdate) {
        this.shareUpdate = shareUpdate;
    }

    public byte getNewMsgTip() {
        return newMsgTip;
    }

    public void setNewMsgTip(byte newMsgTip) {
        this.newMsgTip = newMsgTip;
    }

    public byte getMultiSerMsgTip() {
        return multiSerMsgTip;
    }

    public void setMultiSerMsgTip(byte multiSerMsgTip) {
        this.multiSerMsgTip = multiSerMsgTip;
    }

    public byte getMultiSerVTip() {
        return multiSerVTip;
    }

    public void setMultiSerVTip(byte multiSerVTip) {
        this.multiSerVTip = multiSerVTip;
    }

    public byte getMultiSerPersonTip() {
        return multiSerPersonTip;
    }

    public void setMultiSerPersonTip(byte multiSerPersonTip) {
        this.multiSerPersonTip = multiSerPersonTip;
    }

    @Override
    public String toString() {
        // Shows each byte as a signed decimal number in field order, and the result ends with a
        // trailing space after the brace.
        return "UserSetting{" +
                "online=" + online +
                ", searchByBean=" + searchByBean +
                ", searchByPhone=" + searchByPhone +
                ", searchByMail=" + searchByMail +
                ", searchByNewFriend=" + searchByNewFriend +
                ", shareUpdate=" + shareUpdate +
                ", newMsgTip=" + newMsgTip +
                ", multiSerMsgTip=" + multiSerMsgTip +
                ", multiSerVTip=" + multiSerVTip +
                ", multiSerPersonTip=" + multiSerPersonTip +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // These are ten single bytes in a row, all of the same type. Moving one write or read
        // would not throw, but would hand each later setting its neighbouring field's value.
        dest.writeByte(this.online);
        dest.writeByte(this.searchByBean);
        dest.writeByte(this.searchByPhone);
        dest.writeByte(this.searchByMail);
        dest.writeByte(this.searchByNewFriend);
        dest.writeByte(this.shareUpdate);
        dest.writeByte(this.newMsgTip);
        dest.writeByte(this.multiSerMsgTip);
        dest.writeByte(this.multiSerVTip);
        dest.writeByte(this.multiSerPersonTip);
    }

    /**
     * Leaves all ten settings at 0.
     */
    public UserSetting() {
    }

    protected UserSetting(Parcel in) {
        // BaseModel's values come first in the Parcel, so super(in) must read them before the
        // first byte here.
        super(in);
        this.online = in.readByte();
        this.searchByBean = in.readByte();
        this.searchByPhone = in.readByte();
        this.searchByMail = in.readByte();
        this.searchByNewFriend = in.readByte();
        this.shareUpdate = in.readByte();
        this.newMsgTip = in.readByte();
        this.multiSerMsgTip = in.readByte();
        this.multiSerVTip = in.readByte();
        this.multiSerPersonTip = in.readByte();
    }

    /**
     * createFromParcel rebuilds one instance through the protected constructor, and newArray gives
     * Android a typed array of the requested size.
     */
    public static final Parcelable.Creator<UserSetting> CREATOR = new Parcelable.Creator<UserSetting>() {
        @Override
        public UserSetting createFromParcel(Parcel source) {
            return new UserSetting(source);
        }

        @Override
        public UserSetting[] newArray(int size) {
            return new UserSetting[size];
        }
    };
}
