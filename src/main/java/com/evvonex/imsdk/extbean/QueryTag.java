/*
 * Key/value pair that can cross Android component or process boundaries as a Parcelable. Its
 * parcel layout is whatever BaseModel writes, followed by key and then value, and the Parcel
 * constructor must read them back in that exact order.
 */
package com.evvonex.imsdk.extbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * 应用查询标签
 */
public class QueryTag extends BaseModel {

    private String key;// 键
    private String value;// 值

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "QueryTag{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    public QueryTag() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent goes first so the reading constructor, which calls super(in) before its own
        // reads, stays aligned with the written data.
        super.writeToParcel(dest, flags);
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    protected QueryTag(Parcel in) {
        super(in);
        this.key = in.readString();
        this.value = in.readString();
    }

    /**
     * Lets Parcel rebuild single instances and arrays; the Parcelable contract requires the field
     * to be named CREATOR.
     */
    public static final Parcelable.Creator<QueryTag> CREATOR = new Parcelable.Creator<QueryTag>() {
        @Override
        public QueryTag createFromParcel(Parcel source) {
            return new QueryTag(source);
        }

        @Override
        public QueryTag[] newArray(int size) {
            return new QueryTag[size];
        }
    };
}
