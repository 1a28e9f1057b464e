/*
 * Response holding a list of PersonalDataBean items, parcelled after the parent response part.
 * Each item is written by its own writeToParcel and rebuilt with PersonalDataBean.CREATOR.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 个人设置常用设置增删
 */
public class PersonalDataResult extends ResponseResult {
    private ArrayList<PersonalDataBean> items;

    /**
     * Returns the stored list itself, or null if none was set or parcelled.
     */
    public ArrayList<PersonalDataBean> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "PersonalDataResult{" +
                "items=" + items +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as -1 and read back as null by createTypedArrayList.
        dest.writeTypedList(this.items);
    }

    public PersonalDataResult() {
    }

    protected PersonalDataResult(Parcel in) {
        super(in);
        // Must come right after super(in), matching the write order.
        this.items = in.createTypedArrayList(PersonalDataBean.CREATOR);
    }

    public static final Parcelable.Creator<PersonalDataResult> CREATOR = new Parcelable.Creator<PersonalDataResult>() {
        @Override
        public PersonalDataResult createFromParcel(Parcel source) {
            return new PersonalDataResult(source);
        }

        @Override
        public PersonalDataResult[] newArray(int size) {
            return new PersonalDataResult[size];
        }
    };
}
