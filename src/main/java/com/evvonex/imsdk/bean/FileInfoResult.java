/*
 * Response listing file IDs together with detailed FileInfoBean entries, both returned by
 * reference from the getters. It parcels the superclass state, then the ID list and the typed file
 * list, and reads them back in the same order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FileInfoResult extends ResponseResult {

    public ArrayList<Long> getIds() {
        return ids;
    }

    public ArrayList<FileInfoBean> getFileInfo() {
        return fileInfo;
    }

    /**
     * 文件ID
     */
    private ArrayList<Long> ids;

    /**
     * 文件详细信息
     */
    private ArrayList<FileInfoBean> fileInfo;


    @Override
    public String toString() {
        return "FileInfoResult{" +
                "ids=" + ids +
                ", fileInfo=" + fileInfo +
                '}';
    }

    public FileInfoResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList tags each Long with its type so readList can decode it; the constructor hands
        // readList a fresh list because readList adds into an existing list rather than creating
        // one.
        dest.writeList(this.ids);
        dest.writeTypedList(this.fileInfo);
    }

    protected FileInfoResult(Parcel in) {
        super(in);
        this.ids = new ArrayList<Long>();
        in.readList(this.ids, Long.class.getClassLoader());
        this.fileInfo = in.createTypedArrayList(FileInfoBean.CREATOR);

    }

    public static final Parcelable.Creator<FileInfoResult> CREATOR = new Parcelable.Creator<FileInfoResult>() {
        @Override
        public FileInfoResult createFromParcel(Parcel source) {
            return new FileInfoResult(source);
        }

        @Override
        public FileInfoResult[] newArray(int size) {
            return new FileInfoResult[size];
        }
    };
}
