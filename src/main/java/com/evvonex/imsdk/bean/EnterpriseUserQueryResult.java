/*
 * Returns the single user record found by an enterprise user query on top of ResponseResult. The
 * record is parcelled with its class name after the parent's state.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * 该类定义了企业用户条件查询操作返回的结果
 * </p>
 */

public class EnterpriseUserQueryResult extends ResponseResult {

    private EnUserBean enUser;

    public EnUserBean getEnUser() {
        return enUser;
    }

    @Override
    public String toString() {
        return "EnterpriseUserQueryResult{" +
                "enUser=" + enUser +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The caller's flags are passed on to the nested object. A null enUser is written as a
        // null marker and read back as null.
        dest.writeParcelable(this.enUser, flags);
    }

    public EnterpriseUserQueryResult() {
    }

    protected EnterpriseUserQueryResult(Parcel in) {
        super(in);
        // EnUserBean's class loader resolves the class name that writeParcelable stored.
        this.enUser = in.readParcelable(EnUserBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<EnterpriseUserQueryResult> CREATOR = new Parcelable.Creator<EnterpriseUserQueryResult>() {
        @Override
        public EnterpriseUserQueryResult createFromParcel(Parcel source) {
            return new EnterpriseUserQueryResult(source);
        }

        @Override
        public EnterpriseUserQueryResult[] newArray(int size) {
            return new EnterpriseUserQueryResult[size];
        }
    };
}
