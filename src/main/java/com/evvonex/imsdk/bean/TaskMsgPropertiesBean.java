/*
 * Property block of a task message: a time zone, a deadline and two 0/1 flags, read through
 * getters and nested inside TaskMsgBean's parcel.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

public class TaskMsgPropertiesBean extends BaseModel {
    private int timeZone;   //时区
    private long timeTask;  //任务截止时间
    private int isFinish;   //是否已完成，1完成/0未完成
    private int isTask; //是否为任务，1是/0否

    public int getTimeZone() {
        return timeZone;
    }

    public long getTimeTask() {
        return timeTask;
    }

    /**
     * Only the value 1 counts as finished; 0 or any other int gives false.
     */
    public boolean isFinish() {
        return isFinish == 1;
    }

    /**
     * Same rule as isFinish: only 1 means the message is a task.
     */
    public boolean isTask() {
        return isTask == 1;
    }

    @Override
    public String toString() {
        return "TaskMsgPropertiesBean{" +
                "timeZone=" + timeZone +
                ", timeTask=" + timeTask +
                ", isFinish=" + isFinish +
                ", isTask=" + isTask +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseModel's part goes first, then timeZone as an int, timeTask as a long and the two
        // flag ints. Because this block is nested in TaskMsgBean's parcel, a mismatch with the
        // constructor would also misalign every TaskMsgBean field read after it.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.timeZone);
        dest.writeLong(this.timeTask);
        dest.writeInt(this.isFinish);
        dest.writeInt(this.isTask);
    }

    public TaskMsgPropertiesBean() {
    }

    /**
     * Reads in exactly the sequence writeToParcel writes.
     */
    protected TaskMsgPropertiesBean(Parcel in) {
        super(in);
        this.timeZone = in.readInt();
        this.timeTask = in.readLong();
        this.isFinish = in.readInt();
        this.isTask = in.readInt();
    }

    public static final Parcelable.Creator<TaskMsgPropertiesBean> CREATOR = new Parcelable.Creator<TaskMsgPropertiesBean>() {
        @Override
        public TaskMsgPropertiesBean createFromParcel(Parcel source) {
            return new TaskMsgPropertiesBean(source);
        }

        @Override
        public TaskMsgPropertiesBean[] newArray(int size) {
            return new TaskMsgPropertiesBean[size];
        }
    };
}
