/*
 * Holds five message properties as strings (time zone, timed task, finished, task and read) and
 * parcels them after the superclass state. writeToParcel and the Parcel constructor both use the
 * order timeZone through isRead and must change together.
 */
package com.evvonex.imsdk.extbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

public class MsgProperties extends BaseModel {
    private String timeZone;
    private String timeTask;
    /**
     * The is-prefixed flags are strings, not booleans; the class does no parsing, so any text,
     * including null, is stored and parceled as is.
     */
    private String isFinish;
    private String isTask;
    private String isRead;

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTimeTask() {
        return timeTask;
    }

    public void setTimeTask(String timeTask) {
        this.timeTask = timeTask;
    }

    public String getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(String isFinish) {
        this.isFinish = isFinish;
    }

    public String getIsTask() {
        return isTask;
    }

    public void setIsTask(String isTask) {
        this.isTask = isTask;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    /**
     * Quotes each value; the result ends with a space after the closing brace.
     */
    @Override
    public String toString() {
        return "MsgProperties{" +
                "timeZone='" + timeZone + '\'' +
                ", timeTask='" + timeTask + '\'' +
                ", isFinish='" + isFinish + '\'' +
                ", isTask='" + isTask + '\'' +
                ", isRead='" + isRead + '\'' +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All five fields are strings, so writeString carries nulls through to readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.timeZone);
        dest.writeString(this.timeTask);
        dest.writeString(this.isFinish);
        dest.writeString(this.isTask);
        dest.writeString(this.isRead);
    }

    public MsgProperties() {
    }

    /**
     * Reads the five strings in the order written; swapping two lines would silently swap their
     * values.
     */
    protected MsgProperties(Parcel in) {
        super(in);
        this.timeZone = in.readString();
        this.timeTask = in.readString();
        this.isFinish = in.readString();
        this.isTask = in.readString();
        this.isRead = in.readString();
    }

    /**
     * Parcelable factory that delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<MsgProperties> CREATOR = new Parcelable.Creator<MsgProperties>() {
        @Override
        public MsgProperties createFromParcel(Parcel source) {
            return new MsgProperties(source);
        }

        @Override
        public MsgProperties[] newArray(int size) {
            return new MsgProperties[size];
        }
    };
}
