/*
 * Describes one incoming buddy request: the verify-box entry ID, the requesting user, the
 * verification messages, the request type and time, and whether it has been answered. Values are
 * set through plain setters. The object moves between processes as a Parcelable, where
 * writeToParcel and the Parcel constructor must handle the six fields in one fixed order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

import java.util.ArrayList;

public class BuddyReqBean extends BaseModel {

    private long reqVerifyboxID;
    private SmallUserBean reqUserBean;
    private ArrayList<String> verifyInfo;
    private byte requestType;
    private long requestTime;
    private byte isResponse;

    public long getReqVerBoxID() { return reqVerifyboxID; }

    public void setReqVerBoxID(long id) { reqVerifyboxID = id; }

    public SmallUserBean getReqUserBean() { return reqUserBean; }

    public void setReqUserBean(SmallUserBean reqUserBean) { this.reqUserBean = reqUserBean; }

    public ArrayList<String> getVerifyInfo() { return verifyInfo; }

    public void setVerifyInfo(ArrayList<String> verifyInfo) { this.verifyInfo = verifyInfo; }

    public byte getRequestType() { return requestType; }

    public void setRequestType(byte type) { requestType = type; }

    public long getRequestTime() { return requestTime; }

    public void setRequestTime(long requestTime) { this.requestTime = requestTime; }

    public byte getIsResponse() { return isResponse; }

    public void setIsResponse(byte isResponse) { this.isResponse = isResponse; }

    @Override
    public String toString() {
        return "BuddyReqBean{" +
                "reqVerifyboxID=" + reqVerifyboxID +
                ", reqUserBean=" + reqUserBean +
                ", verifyInfo=" + verifyInfo +
                ", requestType=" + requestType +
                ", requestTime=" + requestTime +
                ", isResponse=" + isResponse +
                '}';
    }

    public BuddyReqBean() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is long, parcelable, string list, byte, long, byte, and the Parcel constructor
        // reads exactly this sequence. Any new field must be added at the same position on both
        // sides. Unlike the result classes, nothing from BaseModel is written first.
        dest.writeLong(this.reqVerifyboxID);
        dest.writeParcelable(this.reqUserBean, 0);
        // A null list is written as a null marker, and createStringArrayList then returns null
        // rather than an empty list.
        dest.writeStringList(this.verifyInfo);
        dest.writeByte(this.requestType);
        dest.writeLong(this.requestTime);
        dest.writeByte(this.isResponse);
    }

    protected BuddyReqBean(Parcel in) {
        this.reqVerifyboxID = in.readLong();
        // Uses SmallUserBean's class loader so the requester is rebuilt as a SmallUserBean.
        this.reqUserBean = in.readParcelable(SmallUserBean.class.getClassLoader());
        this.verifyInfo = in.createStringArrayList();
        this.requestType = in.readByte();
        this.requestTime = in.readLong();
        this.isResponse = in.readByte();
    }

    public static final Parcelable.Creator<BuddyReqBean> CREATOR = new Parcelable.Creator<BuddyReqBean>() {
        @Override
        public BuddyReqBean createFromParcel(Parcel source) {
            return new BuddyReqBean(source);
        }

        @Override
        public BuddyReqBean[] newArray(int size) {
            return new BuddyReqBean[size];
        }
    };
}
