/*
 * Carries a batch of TinyBuddyBean entries together with a bit flag that says how to apply them:
 * clear, add, update or delete. getFlag reduces the flag to a single bit. The parcel form is the
 * superclass state, then the flag int, then the typed list.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BuddyListResult extends ResponseResult {
    /**
     * 清空列表
     */
    public static final int FLAG_CLEAR = 0x01;
    /**
     * 批量添加
     */
    public static final int FLAG_ADD = 0x02;
    /**
     * 推送更新
     */
    public static final int FLAG_UPDATE = 0x08;
    /**
     * 推送删除
     */
    public static final int FLAG_DELETE = 0x10;

    /**
     * Defaults to 0, which matches none of the four constants; the bit 0x04 is not defined either.
     */
    private int flag = 0;
    private ArrayList<TinyBuddyBean> tub;

    /**
     * Picks the first set bit in the order CLEAR, ADD, UPDATE, DELETE and writes it back into the
     * field, so this getter changes the object. For example, 0x0A (ADD with UPDATE) becomes 0x02,
     * and 0x11 becomes 0x01. If none of the four bits is set the value is returned unchanged: 0
     * stays 0 and 0x04 stays 0x04. After this call, toString and writeToParcel see the reduced
     * value.
     */
    public int getFlag() {
        if ((flag & FLAG_CLEAR) == FLAG_CLEAR) {
            flag = FLAG_CLEAR;
        } else if ((flag & FLAG_ADD) == FLAG_ADD) {
            flag = FLAG_ADD;
        } else if ((flag & FLAG_UPDATE) == FLAG_UPDATE) {
            flag = FLAG_UPDATE;
        } else if ((flag & FLAG_DELETE) == FLAG_DELETE) {
            flag = FLAG_DELETE;
        }
        return flag;
    }

    public ArrayList<TinyBuddyBean> getTub() {
        return tub;
    }

    @Override
    public String toString() {
        return "BuddyListResult{" +
                "flag=" + flag +
                ", tub=" + tub +
                '}';
    }

    public BuddyListResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.flag);
        dest.writeTypedList(this.tub);
    }

    protected BuddyListResult(Parcel in) {
        super(in);
        this.flag = in.readInt();
        // Rebuilt with TinyBuddyBean.CREATOR because writeTypedList writes no class names; a null
        // list stays null.
        this.tub = in.createTypedArrayList(TinyBuddyBean.CREATOR);
    }

    public static final Parcelable.Creator<BuddyListResult> CREATOR = new Parcelable.Creator<BuddyListResult>() {
        @Override
        public BuddyListResult createFromParcel(Parcel source) {
            return new BuddyListResult(source);
        }

        @Override
        public BuddyListResult[] newArray(int size) {
            return new BuddyListResult[size];
        }
    };
}
