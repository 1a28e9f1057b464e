/*
 * Response wrapping a UserBean, parcelled after the ResponseResult fields; toString adds the
 * superclass text.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyInfoResult extends ResponseResult {
    private UserBean userBean; // 当前用户信息

    public UserBean getUserBean() {
        return userBean;
    }

    @Override
    public String toString() {
        // Appends the superclass's toString output after the user data.
        return "MyInfoResult{" +
                "userBean=" + userBean +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written with flags 0, not the caller's flags; the Parcel constructor reads it back
        // through UserBean's class loader, and null comes back as null.
        dest.writeParcelable(this.userBean, 0);
    }

    public MyInfoResult() {
    }

    protected MyInfoResult(Parcel in) {
        super(in);
        this.userBean = in.readParcelable(UserBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<MyInfoResult> CREATOR = new Parcelable.Creator<MyInfoResult>() {
        @Override
        public MyInfoResult createFromParcel(Parcel source) {
            return new MyInfoResult(source);
        }

        @Override
        public MyInfoResult[] newArray(int size) {
            return new MyInfoResult[size];
        }
    };
}
