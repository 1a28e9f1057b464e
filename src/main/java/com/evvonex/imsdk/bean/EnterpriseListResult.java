/*
 * Returns a list of EnterpriseBean records on top of ResponseResult. The list travels through a
 * Parcel as a typed list after the parent's state.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 该类定义了企业列表信息对应的返回结果
 */
public class EnterpriseListResult extends ResponseResult {
    /**
     * Exposed through getEnterprises and printed under the label enterprises in toString.
     */
    private ArrayList<EnterpriseBean> vtEntpriseInfo;

    public ArrayList<EnterpriseBean> getEnterprises() {
        return vtEntpriseInfo;
    }

    @Override
    public String toString() {
        return "EnterpriseListResult{" +
                "enterprises=" + vtEntpriseInfo +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Typed-list form writes no per-element class names, so reading needs
        // EnterpriseBean.CREATOR. A null list comes back as null.
        dest.writeTypedList(this.vtEntpriseInfo);
    }

    public EnterpriseListResult() {
    }

    protected EnterpriseListResult(Parcel in) {
        super(in);
        this.vtEntpriseInfo = in.createTypedArrayList(EnterpriseBean.CREATOR);
    }

    public static final Parcelable.Creator<EnterpriseListResult> CREATOR = new Parcelable.Creator<EnterpriseListResult>() {
        @Override
        public EnterpriseListResult createFromParcel(Parcel source) {
            return new EnterpriseListResult(source);
        }

        @Override
        public EnterpriseListResult[] newArray(int size) {
            return new EnterpriseListResult[size];
        }
    };
}
