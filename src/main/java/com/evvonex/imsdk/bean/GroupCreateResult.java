/*
 * Response to group creation, carrying only the new group's ID on top of the base response fields.
 * It is parcelled as the superclass state followed by one long, which is read back in the same
 * order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupCreateResult extends ResponseResult {

    /**
     * 群ID
     */
    private long groupid;

    /**
     * Exposes the lowercase groupid field under a camel-case name; it stays 0 until the field is
     * filled, for example by the Parcel constructor.
     */
    public long getGroupID() {
        return groupid;
    }

    @Override
    public String toString() {
        return "GroupCreateResult{" +
                "groupid=" + groupid +
                '}';
    }

    public GroupCreateResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.groupid);
    }

    protected GroupCreateResult(Parcel in) {
        super(in);
        this.groupid = in.readLong();
    }

    public static final Parcelable.Creator<GroupCreateResult> CREATOR = new Parcelable.Creator<GroupCreateResult>() {
        @Override
        public GroupCreateResult createFromParcel(Parcel source) {
            return new GroupCreateResult(source);
        }

        @Override
        public GroupCreateResult[] newArray(int size) {
            return new GroupCreateResult[size];
        }
    };
}
