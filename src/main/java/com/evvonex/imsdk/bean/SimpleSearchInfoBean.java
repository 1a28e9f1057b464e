/*
 * One simple search hit with a target kind byte, a name and an avatar string, built on BaseModel
 * and passed through a Parcel after whatever BaseModel writes.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * <p>描述：</p>
 * <p>简单搜索结果</p>
 */
public class SimpleSearchInfoBean extends BaseModel {
    private byte targetFlag;//搜索目标种类
    private String name;//目标名称
    private String avatr;//目标头像

    public byte getFlag() {
        return targetFlag;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatr;
    }

    /**
     * Does not include BaseModel's state.
     */
    @Override
    public String toString() {
        return "SimpleSearchInfoBean{" +
                "avatr='" + avatr + '\'' +
                ", targetFlag=" + targetFlag +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super.writeToParcel runs first and super(in) reads first, so BaseModel's data precedes
        // the byte, string, string sequence in both directions.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.targetFlag);
        dest.writeString(this.name);
        dest.writeString(this.avatr);
    }

    /**
     * Leaves all three fields unset; the Parcel constructor is the only place in this class that
     * fills them.
     */
    public SimpleSearchInfoBean() {
    }

    protected SimpleSearchInfoBean(Parcel in) {
        super(in);
        this.targetFlag = in.readByte();
        this.name = in.readString();
        this.avatr = in.readString();
    }

    public static final Parcelable.Creator<SimpleSearchInfoBean> CREATOR = new Parcelable.Creator<SimpleSearchInfoBean>() {
        @Override
        public SimpleSearchInfoBean createFromParcel(Parcel source) {
            return new SimpleSearchInfoBean(source);
        }

        @Override
        public SimpleSearchInfoBean[] newArray(int size) {
            return new SimpleSearchInfoBean[size];
        }
    };
}
