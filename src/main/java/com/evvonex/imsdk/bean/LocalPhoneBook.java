/*
 * Describes one entry of the phone's local address book: a phone number, a byte flag, the
 * contact's name on the phone, and a user ID kept in the id field inherited from ItemModel. Both
 * Parcel methods handle ItemModel's part first, then phone, flag and phoneName in that order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.ItemModel;

/**
 * 本地通讯录
 */

public class LocalPhoneBook extends ItemModel {
    private String phone;
    private byte flag;
    // 手机本地通讯录联系人姓名
    private String phoneName;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * There is no userID field here; the getter and setter use ItemModel's id, so setUserID
     * changes that shared value, and this class's writeToParcel does not write it itself.
     */
    public long getUserID() {
        return id;
    }

    public void setUserID(long userID) {
        this.id = userID;
    }

    public byte getFlag() {
        return flag;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    @Override
    public String toString() {
        return "LocalPhoneBook{" +
                "phone='" + phone + '\'' +
                ", flag=" + flag +
                ", phoneName='" + phoneName + '\'' +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.phone);
        dest.writeByte(this.flag);
        dest.writeString(this.phoneName);
    }

    public LocalPhoneBook() {
    }

    protected LocalPhoneBook(Parcel in) {
        super(in);
        // readString returns null where null was written, so a missing phone or phoneName survives
        // the round trip as null.
        this.phone = in.readString();
        this.flag = in.readByte();
        this.phoneName = in.readString();
    }

    public static final Parcelable.Creator<LocalPhoneBook> CREATOR = new Parcelable.Creator<LocalPhoneBook>() {
        @Override
        public LocalPhoneBook createFromParcel(Parcel source) {
            return new LocalPhoneBook(source);
        }

        @Override
        public LocalPhoneBook[] newArray(int size) {
            return new LocalPhoneBook[size];
        }
    };
}
