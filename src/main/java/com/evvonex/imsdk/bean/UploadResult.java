/*
 * Upload response carrying the local id and target id of the upload, plus thumbnail and original
 * JSON strings, as a Parcelable result. Fields are parceled after ResponseResult's own data in the
 * order localID, targetID, thumb_Json, orgi_json. The Parcel constructor reads them back in that
 * same order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadResult extends ResponseResult {
    /**
     * Declared here and returned by the overriding getLocalID, so getLocalID reports this class's
     * field, the one written to the parcel.
     */
    private long localID;
    private long targetID;
    /**
     * The two JSON fields have no setters. In the shown code they are filled only by the Parcel
     * constructor, so a default-constructed result returns null for both.
     */
    private String thumb_Json;
    private String orgi_json;

    @Override
    public long getLocalID() {
        return localID;
    }

    public void setLocalID(int localID) {
        this.localID = localID;
    }

    public long getTargetID() {
        return targetID;
    }

    public void setTargetID(long targetID) {
        this.targetID = targetID;
    }

    public String getThumbJson() {
        return this.thumb_Json;
    }

    public String getOrgJson() {
        return this.orgi_json;
    }

    @Override
    public String toString() {
        return "UploadResult{" +
                "localID=" + localID +
                ", targetID=" + targetID +
                ", thumbJson='" + thumb_Json + '\'' +
                ", orgJson='" + orgi_json + '\'' +
                '}';
    }

    public UploadResult() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super.writeToParcel must come first because the constructor calls super(in) before it
        // reads localID.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.localID);
        dest.writeLong(this.targetID);
        dest.writeString(this.thumb_Json);
        dest.writeString(this.orgi_json);
    }

    protected UploadResult(Parcel in) {
        super(in);
        this.localID = in.readLong();
        this.targetID = in.readLong();
        this.thumb_Json = in.readString();
        this.orgi_json = in.readString();
    }

    public static final Parcelable.Creator<UploadResult> CREATOR = new Parcelable.Creator<UploadResult>() {
        @Override
        public UploadResult createFromParcel(Parcel source) {
            return new UploadResult(source);
        }

        @Override
        public UploadResult[] newArray(int size) {
            return new UploadResult[size];
        }
    };
}
