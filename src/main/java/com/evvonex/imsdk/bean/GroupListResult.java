/*
 * Response holding a list of groups that can cross process boundaries as a Parcelable.
 * writeToParcel writes the parent ResponseResult fields and then the list, and the Parcel
 * constructor reads them back in that same order through CREATOR.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Name ： GroupListResult <br>
 * Description ： 群聊列表应答结果类 <br>
 */
public class GroupListResult extends ResponseResult {
    /** 群聊列表*/
    private ArrayList<TinyGroupBean> groups;

    /**
     * 获取群聊列表
     *
     * @return 群聊列表
     */
    public ArrayList<TinyGroupBean> getGroups() {
        return groups;
    }

    @Override
    public String toString() {
        return "GroupListResult{" +
                "groups=" + groups +
                '}';
    }

    public GroupListResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null, so getGroups can return null.
        dest.writeTypedList(this.groups);
    }

    protected GroupListResult(Parcel in) {
        super(in);
        this.groups = in.createTypedArrayList(TinyGroupBean.CREATOR);
    }

    public static final Parcelable.Creator<GroupListResult> CREATOR = new Parcelable.Creator<GroupListResult>() {
        @Override
        public GroupListResult createFromParcel(Parcel source) {
            return new GroupListResult(source);
        }

        @Override
        public GroupListResult[] newArray(int size) {
            return new GroupListResult[size];
        }
    };
}
