/*
 * Holds a recommendation entry made of a ContactBean, two SmallUserBean records and a
 * friend-status byte, and parcels them after the BaseBean fields. The two SmallUserBean records
 * are exposed only after conversion to Contact, while the ContactBean is returned as stored.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.Contact;

/**
 * <p>描述：</p>
 * （推荐对象）
 * <p>
 * 推荐人信息
 * </p><p>联系人信息
 */
public class RecommendBean extends BaseBean {
    /**
     * The values getType can be compared against, since it returns isBuddy; no other value is
     * defined in this class.
     */
    public static final byte TYPE_YES = 0x01;        //是好友
    public static final byte TYPE_NOT = 0x02;        //申请发送中
    public static final byte TYPE_VERIFY = 0x03;     //待验证


    private ContactBean contactBean;
    private SmallUserBean contact;  //用户信息
    private SmallUserBean recommend;//用户信息
    private byte isBuddy; //加好友的状态

    public ContactBean getContactBean() {
        return contactBean;
    }

    /**
     * Converts on every call through item2Contact; a null record gives null rather than a
     * NullPointerException.
     */
    public Contact getContact() {
        return contact == null ? null : contact.item2Contact();
    }

    public Contact getRecommend() {
        return recommend == null ? null : recommend.item2Contact();
    }

    public byte getType() {
        return isBuddy;
    }

    @Override
    public String toString() {
        return "RecommendBean{" +
                "contactBean=" + contactBean +
                ", contact=" + contact +
                ", recommend=" + recommend +
                ", type=" + isBuddy +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable accepts null and records it, so absent beans come back as null; the
        // three objects and the byte must be read back in exactly this order.
        dest.writeParcelable(this.contactBean, flags);
        dest.writeParcelable(this.contact, flags);
        dest.writeParcelable(this.recommend, flags);
        dest.writeByte(this.isBuddy);
    }

    public RecommendBean() {
    }

    protected RecommendBean(Parcel in) {
        super(in);
        // Each read uses the class loader of the expected type so the Parcel can locate that
        // bean's CREATOR.
        this.contactBean = in.readParcelable(ContactBean.class.getClassLoader());
        this.contact = in.readParcelable(SmallUserBean.class.getClassLoader());
        this.recommend = in.readParcelable(SmallUserBean.class.getClassLoader());
        this.isBuddy = in.readByte();
    }

    public static final Parcelable.Creator<RecommendBean> CREATOR = new Parcelable.Creator<RecommendBean>() {
        @Override
        public RecommendBean createFromParcel(Parcel source) {
            return new RecommendBean(source);
        }

        @Override
        public RecommendBean[] newArray(int size) {
            return new RecommendBean[size];
        }
    };


}
