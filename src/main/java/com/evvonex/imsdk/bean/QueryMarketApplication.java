/*
 * Carries a paged query for app-market applications: page number, page size, device type, user ID
 * and an optional app name. deviceType starts at 3 and has no public setter, so a query built in
 * code carries 3. writeToParcel appends the five fields after BaseModel's part, and the Parcel
 * constructor reads them back in that order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * 查询应用市场应用
 */

public class QueryMarketApplication extends BaseModel {
    private int pageNum;
    private int pageSize;
    // 设备类型，固定为3
    private int deviceType = 3;
    private long userID;
    private String appName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public int getDeviceType() {
        return deviceType;
    }

    private void setDeviceType(int deviceType) {
        this.deviceType = 3;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * pageNum and pageSize are stored as given; nothing here sets a starting page or bounds either
     * value.
     */
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String toString() {
        return "QueryMarketApplication{" +
                "pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", deviceType=" + deviceType +
                ", userID=" + userID +
                ", appName='" + appName + '\'' +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.deviceType);
        dest.writeLong(this.userID);
        // appName may be null; writeString and readString keep a null name as null.
        dest.writeString(this.appName);
    }

    public QueryMarketApplication() {
    }

    protected QueryMarketApplication(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        // The value read here replaces the default of 3, so an unparcelled object carries whatever
        // deviceType was written.
        this.deviceType = in.readInt();
        this.userID = in.readLong();
        this.appName = in.readString();
    }

    public static final Parcelable.Creator<QueryMarketApplication> CREATOR = new Parcelable.Creator<QueryMarketApplication>() {
        @Override
        public QueryMarketApplication createFromParcel(Parcel source) {
            return new QueryMarketApplication(source);
        }

        @Override
        public QueryMarketApplication[] newArray(int size) {
            return new QueryMarketApplication[size];
        }
    };
}
