/*
 * Carries one address book contact (phone, name, source, area) between Android components as a
 * Parcelable built on BaseModel. writeToParcel writes the base fields first and then the four
 * strings. The Parcel constructor reads them back in that same order, and the two must stay in
 * step.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * 通讯录联系人
 */
public class PhoneBookContact extends BaseModel {

    private String phone;// 电话
    private String name;// 名称
    private String source;// 来源
    private String area;// 地区

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    @Override
    public String toString() {
        return "PhoneBookContact{" +
                "phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", source='" + source + '\'' +
                ", area='" + area + '\'' +
                '}';
    }

    public PhoneBookContact() {
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that super(in) in the Parcel constructor finds them at the start
        // of the Parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.phone);
        dest.writeString(this.name);
        dest.writeString(this.source);
        dest.writeString(this.area);
    }

    protected PhoneBookContact(Parcel in) {
        // Reads must mirror writeToParcel field for field, so a new field has to be added at the
        // same position in both.
        super(in);
        this.phone = in.readString();
        this.name = in.readString();
        this.source = in.readString();
        this.area = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild contacts from a Parcel, including arrays
     * through newArray.
     */
    public static final Parcelable.Creator<PhoneBookContact> CREATOR = new Parcelable.Creator<PhoneBookContact>() {
        @Override
        public PhoneBookContact createFromParcel(Parcel source) {
            return new PhoneBookContact(source);
        }

        @Override
        public PhoneBookContact[] newArray(int size) {
            return new PhoneBookContact[size];
        }
    };
}
