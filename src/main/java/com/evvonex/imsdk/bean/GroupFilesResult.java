/*
 * Response holding the list of group files found, each a FileInfoBean. The list is parcelled as a
 * typed list after the superclass state and rebuilt with FileInfoBean.CREATOR, so a null list
 * stays null.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GroupFilesResult extends ResponseResult {
    /**
     * 查询到的群文件列表
     */
    private ArrayList<FileInfoBean> fileList;

    /**
     * Returns the stored list itself, or null if none was received.
     */
    public ArrayList<FileInfoBean> getFileList() {
        return fileList;
    }

    /**
     * Appends the base response's toString so its fields are logged too.
     */
    @Override
    public String toString() {
        return "GroupFilesResult{" +
                "fileList=" + fileList +
                "} " + super.toString();
    }


    public GroupFilesResult() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.fileList);
    }

    protected GroupFilesResult(Parcel in) {
        super(in);
        this.fileList = in.createTypedArrayList(FileInfoBean.CREATOR);
    }

    public static final Parcelable.Creator<GroupFilesResult> CREATOR = new Parcelable.Creator<GroupFilesResult>() {
        @Override
        public GroupFilesResult createFromParcel(Parcel source) {
            return new GroupFilesResult(source);
        }

        @Override
        public GroupFilesResult[] newArray(int size) {
            return new GroupFilesResult[size];
        }
    };
}
