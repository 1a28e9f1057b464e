/*
 * Notice that a group changed. operType holds one of the TYPE_ codes, userID and userName name a
 * user, and group carries the full GroupBean. The four fields follow the ResponseResult fields in
 * the parcel, and the Parcel constructor reads them back in the same order through CREATOR.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Name ： GroupRefreshResult <br>
 * Description ： 群刷新应答结果类 <br>
 */
public class GroupRefreshResult extends ResponseResult {
    /**
     * These are the same byte values as the codes in GroupMembersRefreshResult (1, 2, 31, 32 and
     * 33) but are declared separately, so changing one set leaves the other as it is.
     */
    public static final byte TYPE_ADD = 1;
    public static final byte TYPE_UPDATE = 2;
    public static final byte TYPE_DELETE = 31;
    public static final byte TYPE_REMOVE = 32;
    public static final byte TYPE_EXIT = 33;

    private byte operType;
    private long userID;
    private String userName;
    private GroupBean group;

    /**
     * 获取刷新类型
     *
     * @return 刷新类型
     */
    public byte getOperType() {
        return operType;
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
    public String getUserName() { return userName; }

    /**
     * 获取群信息
     *
     * @return 群信息
     */
    public GroupBean getGroup() {
        return group;
    }

    @Override
    public String toString() {
        return "GroupRefreshResult{" +
                "operType=" + operType +
                ", userID=" + userID +
                ", userName='" + userName + '\'' +
                ", group=" + group +
                '}';
    }

    public GroupRefreshResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.operType);
        dest.writeLong(this.userID);
        dest.writeString(this.userName);
        // group is written with its class name so readParcelable can rebuild it with GroupBean's
        // class loader; a null group reads back as null.
        dest.writeParcelable(this.group, 0);
    }

    protected GroupRefreshResult(Parcel in) {
        super(in);
        this.operType = in.readByte();
        this.userID = in.readLong();
        // A null userName survives the round trip as null.
        this.userName = in.readString();
        this.group = in.readParcelable(GroupBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupRefreshResult> CREATOR = new Parcelable.Creator<GroupRefreshResult>() {
        @Override
        public GroupRefreshResult createFromParcel(Parcel source) {
            return new GroupRefreshResult(source);
        }

        @Override
        public GroupRefreshResult[] newArray(int size) {
            return new GroupRefreshResult[size];
        }
    };
}
