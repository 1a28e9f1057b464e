/*
 * Pairs a ContactBean with a TinyUserBean. getContactBean returns the first as stored, while
 * getContact builds a Contact from the second through item2Contact on every call. Both beans are
 * written as Parcelables after the BaseBean state and read back in that order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.Contact;

public class AutoAttentionBean extends BaseBean {
    private ContactBean contactBean;
    private TinyUserBean userBean;

    public ContactBean getContactBean() {
        return contactBean;
    }

    public Contact getContact() {
        // Returns null when no user bean is present, otherwise whatever item2Contact produces.
        // contactBean plays no part in this result.
        return userBean == null ? null : userBean.item2Contact();
    }

    @Override
    public String toString() {
        return "AutoAttentionBean{" +
                "contactBean=" + contactBean +
                ", userBean=" + userBean +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Passes the incoming flags through to both nested writes, and each read below uses the
        // matching class's loader; null beans round-trip as null.
        dest.writeParcelable(this.contactBean, flags);
        dest.writeParcelable(this.userBean, flags);
    }

    public AutoAttentionBean() {
    }

    protected AutoAttentionBean(Parcel in) {
        super(in);
        this.contactBean = in.readParcelable(ContactBean.class.getClassLoader());
        this.userBean = in.readParcelable(TinyUserBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AutoAttentionBean> CREATOR = new Parcelable.Creator<AutoAttentionBean>() {
        @Override
        public AutoAttentionBean createFromParcel(Parcel source) {
            return new AutoAttentionBean(source);
        }

        @Override
        public AutoAttentionBean[] newArray(int size) {
            return new AutoAttentionBean[size];
        }
    };
}
