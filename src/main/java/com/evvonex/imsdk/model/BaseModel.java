/*
 * Shared Parcelable root that writes and reads nothing. Subclasses that call super.writeToParcel
 * and super(in) first therefore start their own data at the parcel's current position.
 */
package com.evvonex.imsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可序列化数据的基础模型，自身不写入任何字段
 */
public class BaseModel implements Parcelable {

    public BaseModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected BaseModel(Parcel in) {
    }
}
