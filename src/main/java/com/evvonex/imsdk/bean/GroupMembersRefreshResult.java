/*
 * Notice of a change to members of one group. operType holds one of the TYPE_ codes, groupID names
 * the group and infos lists the affected members. All three follow the ResponseResult fields in
 * the parcel, and the Parcel constructor reads them back in the same order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Name ： GroupMembersRefreshResult <br>
 * Description ： 群成员刷新应答结果类 <br>
 */
public class GroupMembersRefreshResult extends ResponseResult {
    /**
     * The codes are the byte values 1, 2, 31, 32 and 33, so each fits the single byte that
     * writeByte stores.
     */
    public static final byte TYPE_ADD = 1;
    public static final byte TYPE_UPDATE = 2;
    public static final byte TYPE_DELETE = 31;
    public static final byte TYPE_REMOVE = 32;
    public static final byte TYPE_EXIT = 33;

    /**
     * Not checked against the TYPE_ constants: any byte read from the parcel is kept, and 0
     * remains when nothing set it.
     */
    private byte operType;
    private long groupID;
    private ArrayList<TinyGroupMemberBean> infos;

    /**
     * 获取刷新类型
     *
     * @return 刷新类型
     */
    public byte getOperType() {
        return operType;
    }

    /**
     * 获取群ID
     *
     * @return 群ID
     */
    public long getGroupID() {
        return groupID;
    }

    /**
     * 获取群成员信息
     *
     * @return 群成员信息
     */
    public ArrayList<TinyGroupMemberBean> getInfos() {
        return infos;
    }

    @Override
    public String toString() {
        return "GroupMembersRefreshResult{" +
                "operType=" + operType +
                ", groupID=" + groupID +
                ", infos=" + infos +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // operType goes first as one byte, then the 8-byte group ID, then the typed list;
        // readByte, readLong and createTypedArrayList must follow the same sequence.
        dest.writeByte(this.operType);
        dest.writeLong(this.groupID);
        dest.writeTypedList(this.infos);
    }

    public GroupMembersRefreshResult() {
    }

    protected GroupMembersRefreshResult(Parcel in) {
        super(in);
        this.operType = in.readByte();
        this.groupID = in.readLong();
        this.infos = in.createTypedArrayList(TinyGroupMemberBean.CREATOR);
    }

    public static final Parcelable.Creator<GroupMembersRefreshResult> CREATOR = new Parcelable.Creator<GroupMembersRefreshResult>() {
        @Override
        public GroupMembersRefreshResult createFromParcel(Parcel source) {
            return new GroupMembersRefreshResult(source);
        }

        @Override
        public GroupMembersRefreshResult[] newArray(int size) {
            return new GroupMembersRefreshResult[size];
        }
    };
}
