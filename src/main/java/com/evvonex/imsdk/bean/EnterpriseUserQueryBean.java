/*
 * Holds the criteria for an enterprise user query: enterprise, organisation and user IDs, page
 * number and page size, and an optional username. The constructor fills every field except
 * username, which stays null until setUsername is called. Unlike the other beans, its parcel form
 * holds only these six fields and no BaseModel part, so writeToParcel and the Parcel constructor
 * must both keep leaving that part out.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * <p>
 * 该类定义了企业用户查询对应的字段
 * </p>
 */
public class EnterpriseUserQueryBean extends BaseModel {

    private String username;    //用户名
    private long entID;         //企业ID
    private long entOrgID;      //企业组织ID
    private int pageNo;         //请求第几页
    private int pageSize;       //每页个数
    private long entUserID;     //企业用户ID

    /**
     * username is not a parameter, so it stays null unless setUsername is called later.
     */
    public EnterpriseUserQueryBean(long entID, long entOrgID, int pageNo, int pageSize, long entUserID) {
        this.entID = entID;
        this.entOrgID = entOrgID;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.entUserID = entUserID;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getEntID() {
        return entID;
    }

    public void setEntID(long entID) {
        this.entID = entID;
    }

    public long getEntOrgID() {
        return entOrgID;
    }

    public void setEntOrgID(long entOrgID) {
        this.entOrgID = entOrgID;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getEntUserID() {
        return entUserID;
    }

    public void setEntUserID(long entUserID) {
        this.entUserID = entUserID;
    }

    @Override
    public String toString() {
        return "EnterpriseUserQueryBean{" +
                "username='" + username + '\'' +
                ", entID=" + entID +
                ", entOrgID=" + entOrgID +
                ", pageNo=" + pageNo +
                ", pageSize=" + pageSize +
                ", entUserID=" + entUserID +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No super.writeToParcel call is made, so no BaseModel state is carried.
        dest.writeString(this.username);
        // Order after username: two longs, two ints, then the user ID long. The constructor reads
        // in this order.
        dest.writeLong(this.entID);
        dest.writeLong(this.entOrgID);
        dest.writeInt(this.pageNo);
        dest.writeInt(this.pageSize);
        dest.writeLong(this.entUserID);
    }

    /**
     * There is no super(in) here, to match the writer. BaseModel is set up through its no-argument
     * constructor, and adding a parent read on only one side would shift every field.
     */
    protected EnterpriseUserQueryBean(Parcel in) {
        this.username = in.readString();
        this.entID = in.readLong();
        this.entOrgID = in.readLong();
        this.pageNo = in.readInt();
        this.pageSize = in.readInt();
        this.entUserID = in.readLong();
    }

    public static final Parcelable.Creator<EnterpriseUserQueryBean> CREATOR = new Parcelable.Creator<EnterpriseUserQueryBean>() {
        @Override
        public EnterpriseUserQueryBean createFromParcel(Parcel source) {
            return new EnterpriseUserQueryBean(source);
        }

        @Override
        public EnterpriseUserQueryBean[] newArray(int size) {
            return new EnterpriseUserQueryBean[size];
        }
    };
}
