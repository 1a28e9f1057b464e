/*
 * Response that adds a progress int, an extra int and an info string to the ResponseResult fields
 * and round-trips them through a Parcel, with the base fields written and read before its own.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>描述：</p> 进度回掉实体
 */
public class ProgressResult extends ResponseResult {
    private int progress;
    private int extra_req;
    private String info;

    public int getProgress() {
        return progress;
    }

    /**
     * Returns the extra_req field under a shorter name.
     */
    public int getExtra() {
        return extra_req;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Appends the base toString, so code, what, localID and the extra values show up after the
     * progress fields.
     */
    @Override
    public String toString() {
        return "ProgressResult{" +
                "progress=" + progress +
                ", extra_req=" + extra_req +
                ", info='" + info + '\'' +
                "} " + super.toString();
    }

    public ProgressResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int, int, string order here must match the reads in the Parcel constructor one for
        // one.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.progress);
        dest.writeInt(this.extra_req);
        dest.writeString(this.info);
    }

    protected ProgressResult(Parcel in) {
        super(in);
        this.progress = in.readInt();
        this.extra_req = in.readInt();
        this.info = in.readString();
    }

    public static final Parcelable.Creator<ProgressResult> CREATOR = new Parcelable.Creator<ProgressResult>() {
        @Override
        public ProgressResult createFromParcel(Parcel source) {
            return new ProgressResult(source);
        }

        @Override
        public ProgressResult[] newArray(int size) {
            return new ProgressResult[size];
        }
    };
}
