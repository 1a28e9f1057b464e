/*
 * Wraps a single BuddyBean as the payload of a ResponseResult. It is Parcelable, writing the
 * superclass state and then the bean, and reading them back in that order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BuddyInfoResult extends ResponseResult {
    private BuddyBean info;

    public BuddyInfoResult() {
    }

    public BuddyBean getInfo() {
        return info;
    }

    @Override
    public String toString() {
        // Prints only the nested bean and leaves out the superclass state.
        return "BuddyInfoResult{" +
                "info=" + info +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.info, 0);
    }

    protected BuddyInfoResult(Parcel in) {
        super(in);
        // Resolves the bean through BuddyBean's class loader to match the writeParcelable call
        // above; a null bean comes back as null.
        this.info = in.readParcelable(BuddyBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<BuddyInfoResult> CREATOR = new Parcelable.Creator<BuddyInfoResult>() {
        @Override
        public BuddyInfoResult createFromParcel(Parcel source) {
            return new BuddyInfoResult(source);
        }

        @Override
        public BuddyInfoResult[] newArray(int size) {
            return new BuddyInfoResult[size];
        }
    };
}
