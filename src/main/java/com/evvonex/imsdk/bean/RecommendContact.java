/*
 * Represents one recommended contact: the address-book entry, the matching user, the recommending
 * user and whether the contact is already a buddy. The three object fields are written with
 * writeParcelable after BaseModel's part and read back with readParcelable in the same order. The
 * isBuddy byte follows them.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;
import com.evvonex.imsdk.model.User;

/**
 * 推荐的联系人
 */

public class RecommendContact extends BaseModel {
    /**
     * TYPE_YES, TYPE_NOT and TYPE_VERIFY are the isBuddy values 1, 2 and 3 listed on that field;
     * the default of 0 matches none of them.
     */
    public static final byte TYPE_YES = 1;// 已添加
    public static final byte TYPE_NOT = 2;// 未添加
    public static final byte TYPE_VERIFY = 3;// 已添加未验证
    private PhoneBookContact pbContact;
    private User contact;
    private User recommend;
    private byte isBuddy;// 1-推荐的联系已添加，2-推荐联系人未添加，3-已添加未验证

    public PhoneBookContact getPbContact() {
        return pbContact;
    }

    public void setPbContact(PhoneBookContact pbContact) {
        this.pbContact = pbContact;
    }

    public User getContact() {
        return contact;
    }

    public void setContact(User contact) {
        this.contact = contact;
    }

    public User getRecommend() {
        return recommend;
    }

    public void setRecommend(User recommend) {
        this.recommend = recommend;
    }

    public byte getIsBuddy() {
        return isBuddy;
    }

    public void setIsBuddy(byte isBuddy) {
        this.isBuddy = isBuddy;
    }

    @Override
    public String toString() {
        return "RecommendContact{" +
                "pbContact=" + pbContact +
                ", contact=" + contact +
                ", recommend=" + recommend +
                ", isBuddy=" + isBuddy +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores each object's class name before its contents, so a null field is
        // written as a marker and comes back as null, and a subclass instance comes back as that
        // subclass.
        dest.writeParcelable(this.pbContact, flags);
        dest.writeParcelable(this.contact, flags);
        dest.writeParcelable(this.recommend, flags);
        dest.writeByte(this.isBuddy);
    }

    public RecommendContact() {
    }

    protected RecommendContact(Parcel in) {
        super(in);
        // Each readParcelable gets the declared type's class loader to resolve the written class
        // name; contact and recommend share User's loader because both are declared as User.
        this.pbContact = in.readParcelable(PhoneBookContact.class.getClassLoader());
        this.contact = in.readParcelable(User.class.getClassLoader());
        this.recommend = in.readParcelable(User.class.getClassLoader());
        this.isBuddy = in.readByte();
    }

    public static final Parcelable.Creator<RecommendContact> CREATOR = new Parcelable.Creator<RecommendContact>() {
        @Override
        public RecommendContact createFromParcel(Parcel source) {
            return new RecommendContact(source);
        }

        @Override
        public RecommendContact[] newArray(int size) {
            return new RecommendContact[size];
        }
    };
}
