/*
 * Response returning the user's local settings list together with the incremental-or-full mode
 * byte, read through getters and sent as a Parcelable.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 用户本地设置的结果
 */

public class LocalSettingResult extends ResponseResult {
    private ArrayList<LocalSettingBean> items;//设置数据列表
    private byte type;//是否全量上传，0表示增量，1 表示全量

    public ArrayList<LocalSettingBean> getItems() {
        return items;
    }

    public byte getType() {
        return type;
    }

    @Override
    public String toString() {
        return "LocalSettingResult{" +
                "items=" + items +
                ", type=" + type +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // type is written before items even though items is declared first. The Parcel constructor
        // reads in this same order, and changing the order on only one side would misread the
        // stream.
        dest.writeByte(this.type);
        dest.writeTypedList(this.items);
    }

    public LocalSettingResult() {
    }

    protected LocalSettingResult(Parcel in) {
        super(in);
        this.type = in.readByte();
        // Each element is rebuilt with LocalSettingBean.CREATOR, matching writeTypedList above; a
        // list written as null reads back as null.
        this.items = in.createTypedArrayList(LocalSettingBean.CREATOR);
    }

    public static final Parcelable.Creator<LocalSettingResult> CREATOR = new Parcelable.Creator<LocalSettingResult>() {
        @Override
        public LocalSettingResult createFromParcel(Parcel source) {
            return new LocalSettingResult(source);
        }

        @Override
        public LocalSettingResult[] newArray(int size) {
            return new LocalSettingResult[size];
        }
    };
}
