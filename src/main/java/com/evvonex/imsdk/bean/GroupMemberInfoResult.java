/*
 * Response wrapping one GroupMemberBean, parcelled after the ResponseResult fields and read back
 * in the same order by the protected constructor that CREATOR calls.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Name ： GroupMemberInfoResult<br>
 * Description ： 群成员信息应答结果类 <br>
 */
public class GroupMemberInfoResult extends ResponseResult {
    /** 群成员信息 */
    private GroupMemberBean member;

    /**
     * 获取群成员信息
     *
     * @return 群成员信息
     */
    public GroupMemberBean getMember() {
        return member;
    }

    @Override
    public String toString() {
        return "GroupMemberInfoResult{" +
                "member=" + member +
                '}';
    }

    public GroupMemberInfoResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Flags 0 is passed, so no return-value hint reaches the member's own writeToParcel, and a
        // null member is written as a null marker.
        dest.writeParcelable(this.member, 0);
    }

    protected GroupMemberInfoResult(Parcel in) {
        super(in);
        // Reading uses GroupMemberBean's class loader to resolve the class name stored by
        // writeParcelable, and yields null if null was written.
        this.member = in.readParcelable(GroupMemberBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupMemberInfoResult> CREATOR = new Parcelable.Creator<GroupMemberInfoResult>() {
        @Override
        public GroupMemberInfoResult createFromParcel(Parcel source) {
            return new GroupMemberInfoResult(source);
        }

        @Override
        public GroupMemberInfoResult[] newArray(int size) {
            return new GroupMemberInfoResult[size];
        }
    };
}
