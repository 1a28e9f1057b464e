/*
 * Holds a black/white list response: a byte flag and a list of member IDs. isHiddenPw reads the
 * flag as a boolean. The parcel form is the superclass state, then the flag byte, then the list
 * written with writeList.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BlackAndWhiteListResult extends ResponseResult {
    private byte flag;
    private ArrayList<Long> memList;

    public byte getFlag() {
        return flag;
    }

    public boolean isHiddenPw() {
        // Only 1 counts as true; getFlag exposes the raw byte for any other value.
        return flag == 1;
    }

    public ArrayList<Long> getMemList() {
        return memList;
    }

    @Override
    public String toString() {
        // Prints the member list and the superclass state but not the flag.
        return "BlackAndWhiteListResult{" +
                "memList=" + memList +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.flag);
        dest.writeList(this.memList);
    }

    public BlackAndWhiteListResult() {
    }

    @SuppressWarnings("unchecked")
    protected BlackAndWhiteListResult(Parcel in) {
        super(in);
        this.flag = in.readByte();
        // The list is created first because readList fills an existing list instead of returning
        // one, so memList is never null after unparceling. Each Long is stored with a type tag and
        // rebuilt from it.
        this.memList = new ArrayList<Long>();
        in.readList(this.memList, List.class.getClassLoader());
    }

    public static final Parcelable.Creator<BlackAndWhiteListResult> CREATOR = new Parcelable.Creator<BlackAndWhiteListResult>() {
        @Override
        public BlackAndWhiteListResult createFromParcel(Parcel source) {
            return new BlackAndWhiteListResult(source);
        }

        @Override
        public BlackAndWhiteListResult[] newArray(int size) {
            return new BlackAndWhiteListResult[size];
        }
    };
}
