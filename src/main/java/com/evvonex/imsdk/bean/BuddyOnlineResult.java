/*
 * Holds a list of OnlineType entries for buddies' online states. It sends the list across a Parcel
 * after the ResponseResult state and reads it back in that order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 好友在线状态
 *
 */
public class BuddyOnlineResult extends ResponseResult {
    private ArrayList<OnlineType> obs;

    public ArrayList<OnlineType> getObs() {
        return obs;
    }

    @Override
    public String toString() {
        return "BuddyOnlineResult{" +
                ", obs=" + obs +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The typed list is written without class names, so reading must use OnlineType.CREATOR; a
        // null list round-trips as null.
        dest.writeTypedList(this.obs);
    }

    /**
     * Leaves obs null until it is filled from a Parcel or by other code setting the field.
     */
    public BuddyOnlineResult() {
    }

    protected BuddyOnlineResult(Parcel in) {
        super(in);
        this.obs = in.createTypedArrayList(OnlineType.CREATOR);
    }

    public static final Parcelable.Creator<BuddyOnlineResult> CREATOR = new Parcelable.Creator<BuddyOnlineResult>() {
        @Override
        public BuddyOnlineResult createFromParcel(Parcel source) {
            return new BuddyOnlineResult(source);
        }

        @Override
        public BuddyOnlineResult[] newArray(int size) {
            return new BuddyOnlineResult[size];
        }
    };
}
