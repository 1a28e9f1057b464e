/*
 * Response to a group transfer, carrying the group ID and name and a user's ID and name.
 * writeToParcel writes the ResponseResult fields, then the two longs, then the two strings, and
 * the Parcel constructor reads them in exactly that order. Swapping two reads of the same type
 * would silently exchange values, for example userName and groupName.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Name ： GroupTransferResult <br>
 * Description ： 群转移应答结果类 <br>
 */
public class GroupTransferResult extends ResponseResult {

    /** 群ID*/
    private long groupID;
    /** 用户ID*/
    private long userID;
    /** 用户名*/
    private String userName;
    /** 群名*/
    private String groupName;

    /**
     * 获取群ID
     *
     * @return 群ID
     */
    public long getGroupID() {
        return groupID;
    }

    /**
     * 获取用户ID
     *
     * @return 用户ID
     */
    public long getUserID() {
        return userID;
    }

    /**
     * 获取用户名
     *
     * @return 用户名
     */
    public String getUserName() {
        return userName;
    }

    /**
     * 获取群名
     *
     * @return 群名
     */
    public String getGroupName() {
        return groupName;
    }

    @Override
    public String toString() {
        return "GroupTransferResult{" +
                "groupID=" + groupID +
                ", userID=" + userID +
                ", userName='" + userName + '\'' +
                ", groupName='" + groupName + '\'' +
                '}';
    }

    /**
     * Leaves both IDs at 0 and both names null.
     */
    public GroupTransferResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.groupID);
        dest.writeLong(this.userID);
        // userName is written before groupName; both may be null, and readString gives null back.
        dest.writeString(this.userName);
        dest.writeString(this.groupName);
    }

    protected GroupTransferResult(Parcel in) {
        super(in);
        // These are two longs in a row, so reading them in the other order would make getGroupID
        // return the user ID without any error.
        this.groupID = in.readLong();
        this.userID = in.readLong();
        this.userName = in.readString();
        this.groupName = in.readString();
    }

    public static final Parcelable.Creator<GroupTransferResult> CREATOR = new Parcelable.Creator<GroupTransferResult>() {
        @Override
        public GroupTransferResult createFromParcel(Parcel source) {
            return new GroupTransferResult(source);
        }

        @Override
        public GroupTransferResult[] newArray(int size) {
            return new GroupTransferResult[size];
        }
    };
}
