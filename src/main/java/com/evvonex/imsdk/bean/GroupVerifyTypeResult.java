/*
 * Response carrying a group's join verification settings as a GroupSet, parcelled after the
 * ResponseResult fields and rebuilt by the Parcel constructor that CREATOR calls.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Name ： GroupVerifyTypeResult<br>
 * Description ： 群验证应答结果类 <br>
 */
public class GroupVerifyTypeResult extends ResponseResult  {

    /** 群验证类*/
    private GroupSet gs;

    /**
     * 获取群验证
     *
     * @return 群验证类
     */
    public GroupSet getGroupSet() {
        return gs;
    }

    @Override
    public String toString() {
        return "GroupVerifyTypeResult{" +
                "groupSet=" + gs +
                '}';
    }

    public GroupVerifyTypeResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records GroupSet's class name and then calls its writeToParcel, which
        // writes the BaseModel fields before verifyType and isAllow.
        dest.writeParcelable(this.gs, 0);
    }

    protected GroupVerifyTypeResult(Parcel in) {
        super(in);
        // Reads back with GroupSet's class loader; gs is null if null was written, so getGroupSet
        // can return null.
        this.gs = in.readParcelable(GroupSet.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupVerifyTypeResult> CREATOR = new Parcelable.Creator<GroupVerifyTypeResult>() {
        @Override
        public GroupVerifyTypeResult createFromParcel(Parcel source) {
            return new GroupVerifyTypeResult(source);
        }

        @Override
        public GroupVerifyTypeResult[] newArray(int size) {
            return new GroupVerifyTypeResult[size];
        }
    };
}
