/*
 * Holds a one-byte type and a list of user IDs for a friend request, and moves them across Android
 * Parcels. writeToParcel and the Parcel constructor handle the base class's data first, then the
 * type, then the list, and CREATOR rebuilds instances through that constructor.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友申请传递的verifyCodes
 */

public class VerifyCodes extends BaseModel {
    private byte type;
    private List<Long> userIDs;

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public List<Long> getUserIDs() {
        return userIDs;
    }

    public void setUserIDs(List<Long> userIDs) {
        this.userIDs = userIDs;
    }

    @Override
    public String toString() {
        return "VerifyCodes{" +
                "type=" + type +
                ", userIDs=" + userIDs +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first so that super(in) in the Parcel constructor reads the same
        // bytes back before this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.type);
        dest.writeList(this.userIDs);
    }

    public VerifyCodes() {
    }

    protected VerifyCodes(Parcel in) {
        super(in);
        this.type = in.readByte();
        // A fresh list is created for readList to fill, so after unparceling the field holds a
        // list object rather than whatever the setter last stored.
        this.userIDs = new ArrayList<Long>();
        in.readList(this.userIDs, Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<VerifyCodes> CREATOR = new Parcelable.Creator<VerifyCodes>() {
        @Override
        public VerifyCodes createFromParcel(Parcel source) {
            return new VerifyCodes(source);
        }

        @Override
        public VerifyCodes[] newArray(int size) {
            return new VerifyCodes[size];
        }
    };
}
