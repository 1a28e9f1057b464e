/*
 * Response to a face-to-face join, carrying the result byte, the room ID, the room members and a
 * random code. Members are held as SmallUserBean items so they can be parcelled as a typed list,
 * and getUserList converts them to Contact objects on demand. Writing and reading the Parcel
 * follow the same field order after the superclass state.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.Contact;

import java.util.ArrayList;

public class FaceToFaceJoinResult extends ResponseResult{

    /**
     * 加入的结果
     */
    private  byte result;

    public String getRandomCode() {
        return randomCode;
    }

    public byte getResult() {
        return result;
    }

    /**
     *  房间/群ID
     */
    private String roomId;

    /**
     * 群成员
     */
    private  ArrayList<SmallUserBean> userList;

    /**
     * 随机码
     */
    private String randomCode;

    public String getRoomId() {
        return roomId;
    }

    /**
     * Returns a new list on each call with one Contact per stored member, in the same order; a
     * missing member list yields an empty list, never null.
     */
    public ArrayList<Contact> getUserList() {
        ArrayList<Contact> contactList=new ArrayList<>();
        if(userList != null)
        {
            for(SmallUserBean item : userList)
            {
                contactList.add(item.item2Contact());
            }
        }

        return contactList;
    }

    @Override
    public String toString() {
        return "FaceToFaceJoinResult{" +
                "result=" + result +
                ", roomId='" + roomId + '\'' +
                ", userList=" + userList +
                ", randomCode='" + randomCode + '\'' +
                '}';
    }

    public FaceToFaceJoinResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.result);
        dest.writeString(this.roomId);
        // A null list is written as a -1 count, which createTypedArrayList reads back as null;
        // getUserList handles that case.
        dest.writeTypedList(this.userList);
        dest.writeString(this.randomCode);
    }

    protected FaceToFaceJoinResult(Parcel in) {
        super(in);
        this.result = in.readByte();
        this.roomId = in.readString();
        this.userList = in.createTypedArrayList(SmallUserBean.CREATOR);
        this.randomCode = in.readString();
    }

    public static final Parcelable.Creator<FaceToFaceJoinResult> CREATOR = new Parcelable.Creator<FaceToFaceJoinResult>() {
        @Override
        public FaceToFaceJoinResult createFromParcel(Parcel source) {
            return new FaceToFaceJoinResult(source);
        }

        @Override
        public FaceToFaceJoinResult[] newArray(int size) {
            return new FaceToFaceJoinResult[size];
        }
    };
}
