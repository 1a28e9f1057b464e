/*
 * Response for a batch file send that adds a target ID and a list of strings to the ResponseResult
 * fields and passes them through a Parcel.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * <p>描述：</p>
 * 批量上传接口 回应
 */

public class SendFilesResult extends ResponseResult {

    private long targetID;
    private ArrayList<String> jsonVt;

    public long getTargetID() {
        return targetID;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect this object.
     */
    public ArrayList<String> getJsonList() {
        return jsonVt;
    }

    @Override
    public String toString() {
        return "UploadFilesResult{" +
                "targetID=" + targetID +
                ", jsonList=" + jsonVt +
                '}';
    }

    public SendFilesResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.targetID);
        // writeStringList records a null list distinctly and createStringArrayList then returns
        // null, so null and empty lists stay different after a round trip.
        dest.writeStringList(this.jsonVt);
    }

    protected SendFilesResult(Parcel in) {
        super(in);
        this.targetID = in.readLong();
        this.jsonVt = in.createStringArrayList();
    }

    public static final Parcelable.Creator<SendFilesResult> CREATOR = new Parcelable.Creator<SendFilesResult>() {
        @Override
        public SendFilesResult createFromParcel(Parcel source) {
            return new SendFilesResult(source);
        }

        @Override
        public SendFilesResult[] newArray(int size) {
            return new SendFilesResult[size];
        }
    };
}
