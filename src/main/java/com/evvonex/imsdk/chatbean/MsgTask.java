/*
 * A task chat message holding a task time string, finished, to-do and read flags, and a font size.
 * getMsgType returns the stored value rather than a constant. The masked setter guarantees that
 * value contains the TYPE_TASK bits, but it may carry others as well. The three flags are parceled
 * as bytes between the time string and the font size, after the ChatMsg state.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgTask extends ChatMsg {
    /**
     * 任务时间
     */
    private String timeTask;
    private boolean isFinish;
    private boolean isTask;
    private boolean isRead;
    private int fontSize;

    public MsgTask() {
        super();
        this.setMsgType(ChatMsgApi.TYPE_TASK);
    }

    @Override
    public int getMsgType() {
        // Returns whatever setMsgType stored, so a value with extra bits alongside TYPE_TASK is
        // reported as it is.
        return super.getMsgType();
    }

    @Override
    public void setMsgType(int msgType) {
        // Keeps a value only if it includes all TYPE_TASK bits; otherwise it falls back to the
        // constant.
        if ((msgType & ChatMsgApi.TYPE_TASK) == ChatMsgApi.TYPE_TASK) {
            super.setMsgType(msgType);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_TASK);
        }
    }

    /**
     * 获取timeTask
     */
    public String getTimeTask() {
        return timeTask;
    }

    /**
     * 设置timeTask
     */
    public void setTimeTask(String timeTask) {
        this.timeTask = timeTask;
    }

    /**
     * set是否完成事项
     *
     * @param isFinish 是否完成事项
     */
    public void setFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public boolean isFinish() {
        return this.isFinish;
    }

    /**
     * set是否是代办
     *
     * @param isTask 是否是待办任务
     */
    public void setTask(boolean isTask) {
        this.isTask = isTask;
    }

    public boolean isTask() {
        return this.isTask;
    }

    /**
     * get消息是否读
     *
     * @return 是否读过此消息
     */
    public boolean isRead() {
        return isRead;
    }

    /**
     * set消息读取状态
     *
     * @param isRead 是否读过此消息
     */
    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    /**
     * 获取fontSize
     */
    public int getFontSize() {
        return fontSize;
    }

    /**
     * 设置fontSize
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    @Override
    public String toString() {
        return "MsgTask{" +
                "timeTask='" + timeTask + '\'' +
                ", isFinish='" + isFinish + '\'' +
                ", isTask='" + isTask + '\'' +
                ", isRead='" + isRead + '\'' +
                ", fontSize='" + fontSize + '\'' +
                '}' + " " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.timeTask);
        // Each flag becomes a 1 or 0 byte, and the reader maps any non-zero byte back to true. The
        // order timeTask, isFinish, isTask, isRead, fontSize must match the Parcel constructor.
        dest.writeByte(this.isFinish ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTask ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fontSize);
    }

    protected MsgTask(Parcel in) {
        super(in);
        this.timeTask = in.readString();
        this.isFinish = in.readByte() != 0;
        this.isTask = in.readByte() != 0;
        this.isRead = in.readByte() != 0;
        this.fontSize = in.readInt();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor. newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<MsgTask> CREATOR = new Parcelable.Creator<MsgTask>() {
        @Override
        public MsgTask createFromParcel(Parcel source) {
            return new MsgTask(source);
        }

        @Override
        public MsgTask[] newArray(int size) {
            return new MsgTask[size];
        }
    };
}
