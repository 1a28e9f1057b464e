/*
 * Wraps one AppInfoBean as the payload of a ResponseResult. It makes the pair Parcelable by
 * writing the superclass state and then the bean, and reads them back in the same order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AppInfoResult extends ResponseResult {

    private AppInfoBean info;

    public AppInfoBean getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return "AppInfoResult{" +
                "info=" + info +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the bean's class name along with its contents and accepts null;
        // flags are passed as 0 rather than the incoming value.
        dest.writeParcelable(this.info, 0);
    }

    public AppInfoResult() {
    }

    protected AppInfoResult(Parcel in) {
        super(in);
        // Uses AppInfoBean's class loader to resolve the class name written above; a null bean
        // comes back as null.
        this.info = in.readParcelable(AppInfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AppInfoResult> CREATOR = new Parcelable.Creator<AppInfoResult>() {
        @Override
        public AppInfoResult createFromParcel(Parcel source) {
            return new AppInfoResult(source);
        }

        @Override
        public AppInfoResult[] newArray(int size) {
            return new AppInfoResult[size];
        }
    };
}
