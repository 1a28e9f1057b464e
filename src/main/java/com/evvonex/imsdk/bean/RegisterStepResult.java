/*
 * Response for a registration step carrying a user name and a user ID, parcelled after the
 * ResponseResult fields.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>描述：</p>
 * <p>注册步骤结果回应</p>
 */
public class RegisterStepResult extends ResponseResult {
    private String usr; //用户名
    private long userID; //用户ID

    /**
     * Leaves usr null and userID 0; only the Parcel constructor sets them in this class.
     */
    public RegisterStepResult() {
    }

    public String getUsr() {
        return usr;
    }

    public long getUserID() {
        return userID;
    }

    /**
     * Shows only usr and userID, not the inherited response fields.
     */
    @Override
    public String toString() {
        return "RegisterStepResult{" +
                "usr='" + usr + '\'' +
                ", userID=" + userID +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // String then long; the Parcel constructor reads in the same order after super(in) has
        // consumed the base fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.usr);
        dest.writeLong(this.userID);
    }

    protected RegisterStepResult(Parcel in) {
        super(in);
        this.usr = in.readString();
        this.userID = in.readLong();
    }

    public static final Parcelable.Creator<RegisterStepResult> CREATOR = new Parcelable.Creator<RegisterStepResult>() {
        @Override
        public RegisterStepResult createFromParcel(Parcel source) {
            return new RegisterStepResult(source);
        }

        @Override
        public RegisterStepResult[] newArray(int size) {
            return new RegisterStepResult[size];
        }
    };
}
