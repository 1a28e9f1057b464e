/*
 * Holds one buddy entry: a page number, a star marker, a remark and its remarkPy form, a chat
 * background image, and a nested TinyUserBean with the user's details. The remark is the only
 * field with a setter. The bean is Parcelable, with the BaseBean state written first and every
 * field then written and read in the same fixed order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 好友信息
 *
 */
public class BuddyBean extends BaseBean {
    /**
     * Value of isstar that marks a buddy as starred; any other value, including the default 0,
     * means not starred.
     */
    public static final int STAR = 1;
    private int page;
    private int isstar;
    private String remark;
    private String remarkPy;
    private String chatImage;
    private TinyUserBean info;

    /**
     * 标星
     */
    public boolean isStart() {
        // Compares against STAR, so isstar 1 gives true and 0 or 2 gives false.
        return isstar == STAR;
    }

    /**
     * 备注
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 设置备注
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 背景图
     */
    public String getChatImage() {
        return chatImage;
    }

    /**
     * 用户信息
     */
    public TinyUserBean getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return "BuddyBean{" +
                "page=" + page +
                ", star=" + isstar +
                ", remark='" + remark + '\'' +
                ", remarkPy='" + remarkPy + '\'' +
                ", chatImage='" + chatImage + '\'' +
                ", info=" + info +
                '}';
    }

    /**
     * Leaves all fields at their defaults: isstar 0, so isStart() is false, and a null info.
     */
    public BuddyBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.page);
        dest.writeInt(this.isstar);
        dest.writeString(this.remark);
        dest.writeString(this.remarkPy);
        dest.writeString(this.chatImage);
        // Written with flags 0 along with its class name, then read back with TinyUserBean's class
        // loader; a null info round-trips as null.
        dest.writeParcelable(this.info, 0);
    }


    /**
     * Reads page, isstar, remark, remarkPy, chatImage and info in exactly the order writeToParcel
     * wrote them. A new field must go at the same position in both methods.
     */
    protected BuddyBean(Parcel in) {
        super(in);
        this.page = in.readInt();
        this.isstar = in.readInt();
        this.remark = in.readString();
        this.remarkPy = in.readString();
        this.chatImage = in.readString();
        this.info = in.readParcelable(TinyUserBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<BuddyBean> CREATOR = new Parcelable.Creator<BuddyBean>() {
        @Override
        public BuddyBean createFromParcel(Parcel source) {
            return new BuddyBean(source);
        }

        @Override
        public BuddyBean[] newArray(int size) {
            return new BuddyBean[size];
        }
    };
}
