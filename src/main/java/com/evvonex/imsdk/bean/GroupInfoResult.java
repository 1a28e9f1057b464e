/*
 * Response wrapping a single GroupBean that describes a group. The bean is nested with
 * writeParcelable after the superclass state, and readParcelable restores it using GroupBean's
 * class loader; a null group round-trips as null.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupInfoResult extends ResponseResult {

    /**
     * Returns the raw GroupBean; turning it into a Group goes through GroupBean.item2Group, which
     * needs the bean's info to be set.
     */
    public GroupBean getGroupBean() {
        return group;
    }

    //groupInfo
    private GroupBean group;

    @Override
    public String toString() {
        return "GroupInfoResult{" +
                "group=" + group +
                '}';
    }

    public GroupInfoResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.group, 0);
    }

    protected GroupInfoResult(Parcel in) {
        super(in);
        this.group = in.readParcelable(GroupBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupInfoResult> CREATOR = new Parcelable.Creator<GroupInfoResult>() {
        @Override
        public GroupInfoResult createFromParcel(Parcel source) {
            return new GroupInfoResult(source);
        }

        @Override
        public GroupInfoResult[] newArray(int size) {
            return new GroupInfoResult[size];
        }
    };
}
