/*
 * Returns a single EnterpriseBean on top of ResponseResult. The bean is parcelled with its class
 * name after the parent's state.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * 该类定义了企业信息所对应的返回结果
 * </p>
 */
public class EnterpriseResult extends ResponseResult {

    private EnterpriseBean enterpriseInfo;

    public EnterpriseBean getEnterpriseInfo() {
        return enterpriseInfo;
    }

    @Override
    public String toString() {
        return "EnterpriseResult{" +
                "enterpriseInfo=" + enterpriseInfo +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the bean's class name and then the bean, passing 0 rather than
        // the incoming flags. A null bean is written as a null marker and read back as null.
        dest.writeParcelable(this.enterpriseInfo, 0);
    }

    public EnterpriseResult() {
    }

    protected EnterpriseResult(Parcel in) {
        super(in);
        // The class loader is used to resolve the class name that writeParcelable stored.
        this.enterpriseInfo = in.readParcelable(EnterpriseBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<EnterpriseResult> CREATOR = new Parcelable.Creator<EnterpriseResult>() {
        @Override
        public EnterpriseResult createFromParcel(Parcel source) {
            return new EnterpriseResult(source);
        }

        @Override
        public EnterpriseResult[] newArray(int size) {
            return new EnterpriseResult[size];
        }
    };
}
