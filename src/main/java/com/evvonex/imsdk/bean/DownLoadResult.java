/*
 * Carries the result of a download: the file's local ID, its target ID and the path where it was
 * stored, on top of ResponseResult. Parcel writing and reading run in the same order: parent state
 * first, then the two longs, then the path.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <br><br>
 * 该类定义了下载操作返回结果所对应的字段
 * <br><br>
 */
public class DownLoadResult extends ResponseResult {
    private long localID;           //下载的文件ID
    private long targetID;          //文件所在的目标ID
    private String localPath;       //该文件的本地存储路径

    /**
     * Overrides the inherited getter so callers get the localID field declared in this class.
     */
    @Override
    public long getLocalID() {
        return localID;
    }

    public long getTargetID() {
        return targetID;
    }

    public String getLocalPath() {
        return localPath;
    }

    @Override
    public String toString() {
        return "DownLoadResult{" +
                "localID=" + localID +
                ", targetID=" + targetID +
                ", localPath='" + localPath + '\'' +
                '}';
    }

    public DownLoadResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent state goes first, so the Parcel constructor must begin with super(in) before
        // reading localID.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.localID);
        dest.writeLong(this.targetID);
        dest.writeString(this.localPath);
    }

    /**
     * Reads in the writer's order: the two longs, then the path. Any reordering on only one side
     * would swap localID and targetID without any error.
     */
    protected DownLoadResult(Parcel in) {
        super(in);
        this.localID = in.readLong();
        this.targetID = in.readLong();
        this.localPath = in.readString();
    }

    public static final Parcelable.Creator<DownLoadResult> CREATOR = new Parcelable.Creator<DownLoadResult>() {
        @Override
        public DownLoadResult createFromParcel(Parcel source) {
            return new DownLoadResult(source);
        }

        @Override
        public DownLoadResult[] newArray(int size) {
            return new DownLoadResult[size];
        }
    };
}
