/*
 * Response carrying a group ID and one member's info, sent across processes as a Parcelable.
 * writeToParcel writes the ResponseResult fields, then the group ID, then the member. The Parcel
 * constructor must read in exactly that order, or each later field is read from the wrong bytes.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Name ： GroupMemberInfoRefreshResult<br>
 * Description ： 群成员信息刷新应答结果类 <br>
 */
public class GroupMemberInfoRefreshResult extends ResponseResult {
    /** 群ID */
    private long groupID;
    /** 群成员信息 */
    private TinyGroupMemberBean info;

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
    public TinyGroupMemberBean getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return "GroupMemberInfoRefreshResult{" +
                "groupID=" + groupID +
                ", info=" + info +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.groupID);
        // writeParcelable stores the class name before the member's own fields, and a null member
        // comes back as null.
        dest.writeParcelable(this.info, 0);
    }

    public GroupMemberInfoRefreshResult() {
    }

    protected GroupMemberInfoRefreshResult(Parcel in) {
        super(in);
        this.groupID = in.readLong();
        // The class loader of TinyGroupMemberBean is used to look up the class named in the
        // parcel.
        this.info = in.readParcelable(TinyGroupMemberBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupMemberInfoRefreshResult> CREATOR = new Parcelable.Creator<GroupMemberInfoRefreshResult>() {
        @Override
        public GroupMemberInfoRefreshResult createFromParcel(Parcel source) {
            return new GroupMemberInfoRefreshResult(source);
        }

        @Override
        public GroupMemberInfoRefreshResult[] newArray(int size) {
            return new GroupMemberInfoRefreshResult[size];
        }
    };
}
