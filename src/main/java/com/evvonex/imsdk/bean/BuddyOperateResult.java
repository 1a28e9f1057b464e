/*
 * Carries a server response to a buddy operation: which operation it was and the buddy it
 * concerned. It crosses process boundaries as a Parcelable, writing the ResponseResult fields
 * first and then its own. The Parcel constructor reads them back in that same order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BuddyOperateResult extends ResponseResult {

    /**
     * Operation codes reported back to the caller. The first three have the same values as
     * BuddyOperateParam's OP_ADD, OP_UPDATE and OP_DELETE.
     */
    public static final byte OPT_ADD = 1;
    public static final byte OPT_UPDATE = 2;
    public static final byte OPT_DELETE = 3;
    public static final byte OPT_STAR = 4;
    public static final byte OPT_HIDE = 5;
    public static final byte OPT_BLACK = 6;

    private byte operType;
    private TinyBuddyBean tub;

    public byte getOperType() {
        return operType;
    }

    public TinyBuddyBean getTinyBuddyBean() {
        return tub;
    }

    @Override
    public String toString() {
        return "BuddyOperateResult{" +
                "operType=" + operType +
                ", tub=" + tub +
                '}';
    }

    public BuddyOperateResult() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields must go first because the Parcel constructor calls super(in) before
        // reading operType. Changing the order on only one side breaks reading.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.operType);
        dest.writeParcelable(this.tub, 0);
    }

    protected BuddyOperateResult(Parcel in) {
        super(in);
        this.operType = in.readByte();
        // Uses TinyBuddyBean's class loader to rebuild the buddy. A null written by
        // writeParcelable comes back as null.
        this.tub = in.readParcelable(TinyBuddyBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<BuddyOperateResult> CREATOR = new Parcelable.Creator<BuddyOperateResult>() {
        @Override
        public BuddyOperateResult createFromParcel(Parcel source) {
            return new BuddyOperateResult(source);
        }

        @Override
        public BuddyOperateResult[] newArray(int size) {
            return new BuddyOperateResult[size];
        }
    };
}
