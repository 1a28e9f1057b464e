/*
 * Response to a hidden-account query: a timestamp, a list of password strings and the hidden
 * account ids as a nested list of Long. It is read only through getters and travels as a
 * Parcelable whose writer and reader must keep the same order: superclass data, then timestamp,
 * passwords and hiddenIds.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 获取隐藏账号信息结果
 */
public class HiddenAccountInfoResult extends ResponseResult {
    private long timestamp;//最近的一组密码的生效时间戳
    private ArrayList<String> passwords;//密码列表
    private ArrayList<ArrayList<Long>> hiddenIds;//隐藏账号ID列表

    public long getTimestamp() {
        return timestamp;
    }

    public ArrayList<String> getPasswords() {
        return passwords;
    }

    public ArrayList<ArrayList<Long>> getHiddenIds() {
        return hiddenIds;
    }

    @Override
    public String toString() {
        return "HiddenAccountInfoResult{" +
                "timestamp=" + timestamp +
                ", passwords=" + passwords +
                ", hiddenIds=" + hiddenIds +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.timestamp);
        dest.writeStringList(this.passwords);
        // writeList stores each inner ArrayList<Long> as a generic list value, and readList in the
        // Parcel constructor turns it back into lists.
        dest.writeList(this.hiddenIds);
    }

    public HiddenAccountInfoResult() {
    }

    protected HiddenAccountInfoResult(Parcel in) {
        super(in);
        this.timestamp = in.readLong();
        this.passwords = in.createStringArrayList();
        // hiddenIds is filled into a list created here rather than one built by the Parcel, so
        // after reading it is never null. passwords, by contrast, comes back null from
        // createStringArrayList when a null list was written.
        this.hiddenIds = new ArrayList<>();
        in.readList(this.hiddenIds, ArrayList.class.getClassLoader());
    }

    public static final Parcelable.Creator<HiddenAccountInfoResult> CREATOR = new Parcelable.Creator<HiddenAccountInfoResult>() {
        @Override
        public HiddenAccountInfoResult createFromParcel(Parcel source) {
            return new HiddenAccountInfoResult(source);
        }

        @Override
        public HiddenAccountInfoResult[] newArray(int size) {
            return new HiddenAccountInfoResult[size];
        }
    };
}
