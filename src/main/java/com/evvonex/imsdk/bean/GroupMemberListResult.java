/*
 * Response listing the members of one group. It is parcelled as the ResponseResult fields, then
 * the group ID, then the member list, and rebuilt through CREATOR by a constructor that reads in
 * the same order; a mismatch would shift every later read.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Name ： GroupMemberListResult <br>
 * Description ： 群成员列表应答结果类 <br>
 */
public class GroupMemberListResult extends ResponseResult {
    /** 群ID*/
    private long groupID;
    /** 群成员列表*/
    private ArrayList<TinyGroupMemberBean> memberList;

    /**
     * 获取群ID
     *
     * @return 群ID
     */
    public long getGroupID() {
        // Holds 0 when the object was made with the no-arg constructor and never filled.
        return groupID;
    }

    /**
     * 获取群成员列表
     *
     * @return 群成员列表
     */
    public ArrayList<TinyGroupMemberBean> getMemberList() {
        // Returns the stored list itself, so changes by the caller alter this result.
        return memberList;
    }

    @Override
    public String toString() {
        return "GroupMemberListResult{" +
                "groupID=" + groupID +
                ", memberList=" + memberList +
                '}';
    }

    public GroupMemberListResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.groupID);
        // Each element is written without its class name, so the reader must supply
        // TinyGroupMemberBean.CREATOR; a null list comes back as null.
        dest.writeTypedList(this.memberList);
    }

    protected GroupMemberListResult(Parcel in) {
        super(in);
        this.groupID = in.readLong();
        this.memberList = in.createTypedArrayList(TinyGroupMemberBean.CREATOR);
    }

    public static final Parcelable.Creator<GroupMemberListResult> CREATOR = new Parcelable.Creator<GroupMemberListResult>() {
        @Override
        public GroupMemberListResult createFromParcel(Parcel source) {
            return new GroupMemberListResult(source);
        }

        @Override
        public GroupMemberListResult[] newArray(int size) {
            return new GroupMemberListResult[size];
        }
    };
}
