/*
 * Carries a face-to-face room notification: the room ID, the affected user, the target room or
 * group ID, a flag byte and a type whose named values are the TYPE_ constants. The user arrives as
 * a SmallUserBean and becomes a Contact only when getContact runs. The object is parcelled as the
 * superclass state followed by these five fields, and the Parcel constructor reads them back in
 * the same order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.Contact;

public class FaceNotifyResult extends ResponseResult{

    /**
     * Named values for type; setType accepts any int, so these constants are not enforced.
     */
    public static final int TYPE_JOIN_CONTACT=1;
    public static final int TYPE_JOIN_GROUP=2;
    public static final int TYPE_EXIT_CONTACT=3;
    public static final int TYPE_EXIT_GROUP=4;
    public static final int TYPE_ADD_CONTACT=5;
    public static final int TYPE_ADD_GROUP=6;


    private int type;

    public String getRoomID() {
        return roomID;
    }

    /**
     * Builds a new Contact on every call, so changes to the returned object never reach userBean;
     * returns null when no user was attached.
     */
    public Contact getContact() {

        if(userBean == null)
        {
            return null;
        }
        else
        {
            return userBean.item2Contact();
        }
    }

    public long getTargetID() {
        return targetID;
    }

    public byte getFlag() {
        return flag;
    }

    /**
     * 房间号
     */
    private  String roomID;

    /**
     * 人员信息
     */
    private  SmallUserBean userBean;

    /**
     * 房间/群ID
     */
    private long targetID;

    /**
     * 加入/退出/邀请标志
     */
    private byte flag;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "FaceNotifyResult{" +
                "roomID='" + roomID + '\'' +
                ", userBean=" + userBean +
                ", targetID=" + targetID +
                ", flag=" + flag +
                "} ";
    }

    public FaceNotifyResult()
    {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields must come first because the Parcel constructor calls super(in) before
        // reading its own fields; a new field has to be appended here and read at the same
        // position there, or every later read shifts.
        super.writeToParcel(dest, flags);
        dest.writeString(this.roomID);
        dest.writeParcelable(this.userBean, flags);
        dest.writeLong(this.targetID);
        dest.writeByte(this.flag);
        dest.writeInt(this.type);
    }

    protected FaceNotifyResult(Parcel in) {
        super(in);
        this.roomID = in.readString();
        this.userBean = in.readParcelable(SmallUserBean.class.getClassLoader());
        this.targetID = in.readLong();
        // Reads mirror writeToParcel one for one.
        this.flag = in.readByte();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<FaceNotifyResult> CREATOR = new Parcelable.Creator<FaceNotifyResult>() {
        @Override
        public FaceNotifyResult createFromParcel(Parcel source) {
            return new FaceNotifyResult(source);
        }

        @Override
        public FaceNotifyResult[] newArray(int size) {
            return new FaceNotifyResult[size];
        }
    };
}
