/*
 * Describes the reply to a buddy request: the verify-box entry ID, the replying user, an optional
 * refusal reason, the agree byte and the reply time. It mirrors BuddyReqBean for the answering
 * side. It moves between processes as a Parcelable, with writeToParcel and the Parcel constructor
 * handling its five fields in one fixed order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

public class BuddyRespBean extends BaseModel {

    private long respVerifyboxID;
    private SmallUserBean respUserBean;
    private String refuseReason;
    /**
     * Kept as a raw byte; this class defines no constants for its values.
     */
    private byte isAgree;
    private long responseTime;

    public long getRespVerBoxID() { return respVerifyboxID; }

    public void setRespVerBoxID(long id) { respVerifyboxID = id; }

    public SmallUserBean getRespUserBean() { return respUserBean; }

    public void setRespUserBean(SmallUserBean respUserBean) { this.respUserBean = respUserBean; }

    public String getRefuseReason() { return refuseReason; }

    public void setRefuseReason(String refuseReason) { this.refuseReason = refuseReason; }

    public byte getIsAgree() { return isAgree; }

    public void setIsAgree(byte isAgree) { this.isAgree = isAgree; }

    public long getResponseTime() { return responseTime; }

    public void setResponseTime(long responseTime) { this.responseTime = responseTime; }

    @Override
    public String toString() {
        return "BuddyRespBean{" +
                "respVerBoxID=" + respVerifyboxID +
                ", respUserBean=" + respUserBean +
                ", refuseReason='" + refuseReason + '\'' +
                ", isAgree=" + isAgree +
                ", responseTime=" + responseTime +
                '}';
    }

    public BuddyRespBean() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out as long, parcelable, string, byte, long, and the Parcel constructor reads
        // them in that order. As in BuddyReqBean, no BaseModel fields are written before them.
        dest.writeLong(this.respVerifyboxID);
        dest.writeParcelable(this.respUserBean, 0);
        // writeString accepts null, so a missing refusal reason is read back as null.
        dest.writeString(this.refuseReason);
        dest.writeByte(this.isAgree);
        dest.writeLong(this.responseTime);
    }

    protected BuddyRespBean(Parcel in) {
        this.respVerifyboxID = in.readLong();
        this.respUserBean = in.readParcelable(SmallUserBean.class.getClassLoader());
        this.refuseReason = in.readString();
        this.isAgree = in.readByte();
        this.responseTime = in.readLong();
    }

    public static final Parcelable.Creator<BuddyRespBean> CREATOR = new Parcelable.Creator<BuddyRespBean>() {
        @Override
        public BuddyRespBean createFromParcel(Parcel source) {
            return new BuddyRespBean(source);
        }

        @Override
        public BuddyRespBean[] newArray(int size) {
            return new BuddyRespBean[size];
        }
    };
}
