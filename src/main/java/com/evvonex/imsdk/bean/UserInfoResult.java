/*
 * Response wrapping a SmallUserBean user record. The record is parceled as a nested Parcelable
 * after ResponseResult's data, and CREATOR rebuilds the result through the Parcel constructor.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoResult extends ResponseResult {
   private SmallUserBean userBean;

    public SmallUserBean getUserBean() {
        return userBean;
    }

    @Override
    public String toString() {
        return "UserInfoResult{" +
                "smallUserBean=" + userBean +
                '}';
    }

    public UserInfoResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as a nested Parcelable with flags 0. The constructor reads it back with
        // SmallUserBean's class loader so the nested type can be resolved.
        dest.writeParcelable(this.userBean, 0);
    }

    /**
     * Must mirror writeToParcel: superclass data first, then the user bean.
     */
    protected UserInfoResult(Parcel in) {
        super(in);
        this.userBean = in.readParcelable(SmallUserBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserInfoResult> CREATOR = new Parcelable.Creator<UserInfoResult>() {
        @Override
        public UserInfoResult createFromParcel(Parcel source) {
            return new UserInfoResult(source);
        }

        @Override
        public UserInfoResult[] newArray(int size) {
            return new UserInfoResult[size];
        }
    };
}
