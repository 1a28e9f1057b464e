/*
 * Parcelable pair of two ints, a type and a value, used as the item type in PersonalDataParam and
 * PersonalDataResult. The value is stored in a field named val but exposed through setValue and
 * getValue. writeToParcel and the Parcel constructor move type and then val after the parent part.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * 个人设置常用设置增删
 */
public class PersonalDataBean extends BaseModel {
    private int type;
    private int val;
    public void setType(int type) {
        this.type = type;
    }

    public void setValue(int val) {
        this.val = val;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return val;
    }

    @Override
    public String toString() {
        // Prints the field name val, not value.
        return "PersonalDataBean{" +
                "type=" + type +
                ", val=" + val +
                '}';
    }

    /**
     * Both ints start at 0.
     */
    public PersonalDataBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeInt(this.val);
    }

    /**
     * Reads type and then val, matching the order in writeToParcel.
     */
    protected PersonalDataBean(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.val = in.readInt();
    }

    public static final Parcelable.Creator<PersonalDataBean> CREATOR = new Parcelable.Creator<PersonalDataBean>() {
        @Override
        public PersonalDataBean createFromParcel(Parcel source) {
            return new PersonalDataBean(source);
        }

        @Override
        public PersonalDataBean[] newArray(int size) {
            return new PersonalDataBean[size];
        }
    };

}
