/*
 * Response holding a list of NoteInfoBean, moved through a Parcel after the parent response part.
 * Each element is written by its own writeToParcel and rebuilt with NoteInfoBean.CREATOR.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NoteInfoResult extends ResponseResult {
    ArrayList<NoteInfoBean> list;

    public ArrayList<NoteInfoBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "NoteInfoResult{" +
                "list=" + list +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList records a null list as -1.
        dest.writeTypedList(this.list);
    }

    public NoteInfoResult() {
    }

    protected NoteInfoResult(Parcel in) {
        super(in);
        // createTypedArrayList turns a -1 count back into null, so an unset list stays null after
        // a round trip.
        this.list = in.createTypedArrayList(NoteInfoBean.CREATOR);
    }

    public static final Parcelable.Creator<NoteInfoResult> CREATOR = new Parcelable.Creator<NoteInfoResult>() {
        @Override
        public NoteInfoResult createFromParcel(Parcel source) {
            return new NoteInfoResult(source);
        }

        @Override
        public NoteInfoResult[] newArray(int size) {
            return new NoteInfoResult[size];
        }
    };
}
