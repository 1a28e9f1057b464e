/*
 * Response carrying a list of TaskMsgBean tasks after the ResponseResult part; toString appends
 * the parent's string.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TaskMsgResult extends ResponseResult {

    private ArrayList<TaskMsgBean> tasks;

    /**
     * Returns the stored list itself, so a caller that changes it changes this result.
     */
    public ArrayList<TaskMsgBean> getTasks() {
        return tasks;
    }

    @Override
    public String toString() {
        return "TaskMsgResult{" +
                "tasks=" + tasks +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each task is written with its own writeToParcel and rebuilt in the constructor through
        // TaskMsgBean.CREATOR; a null list comes back as null.
        dest.writeTypedList(this.tasks);
    }

    public TaskMsgResult() {
    }

    protected TaskMsgResult(Parcel in) {
        super(in);
        this.tasks = in.createTypedArrayList(TaskMsgBean.CREATOR);
    }

    public static final Parcelable.Creator<TaskMsgResult> CREATOR = new Parcelable.Creator<TaskMsgResult>() {
        @Override
        public TaskMsgResult createFromParcel(Parcel source) {
            return new TaskMsgResult(source);
        }

        @Override
        public TaskMsgResult[] newArray(int size) {
            return new TaskMsgResult[size];
        }
    };
}
