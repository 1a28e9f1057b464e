/*
 * Response holding a user ID and a file name, read through getters and parcelled after the
 * ResponseResult part.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateHeadResult extends ResponseResult {
    /**
     * 用户id
     */
    private long userid;
    /**
     * 文件名
     */
    private String fileName;

    /**
     * Returns the field userid; the getter and the field differ in letter case.
     */
    public long getUserID() {
        return userid;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public String toString() {
        return "UpdateHeadResult{" +
                "userID=" + userid +
                ", fileName='" + fileName + '\'' +
                '}';
    }

    public UpdateHeadResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * ResponseResult's part goes first, then userid as a long and fileName as a string. The
     * constructor must keep this order, since it reads the parent part and then these two values
     * in sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.userid);
        dest.writeString(this.fileName);
    }

    protected UpdateHeadResult(Parcel in) {
        super(in);
        this.userid = in.readLong();
        this.fileName = in.readString();
    }

    /**
     * Android uses this to rebuild results from a parcel; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<UpdateHeadResult> CREATOR = new Parcelable.Creator<UpdateHeadResult>() {
        @Override
        public UpdateHeadResult createFromParcel(Parcel source) {
            return new UpdateHeadResult(source);
        }

        @Override
        public UpdateHeadResult[] newArray(int size) {
            return new UpdateHeadResult[size];
        }
    };
}
