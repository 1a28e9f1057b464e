/*
 * Holds a summary of message search hits: for each target, a MsgSearchInfo with the target ID, a
 * hit count and a SimpleSearchInfo, plus nextTargetID. writeToParcel and the Parcel constructor
 * both start with BaseModel's part and then walk the list entry by entry. The field order within
 * an entry is therefore fixed here rather than in MsgSearchInfo.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息搜索概要结果
 */

public class MsgSearchResult extends BaseModel {
    private List<MsgSearchInfo> infos;
    private long nextTargetID;

    public List<MsgSearchInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<MsgSearchInfo> infos) {
        this.infos = infos;
    }

    public long getNextTargetID() {
        return nextTargetID;
    }

    public void setNextTargetID(long nextTargetID) {
        this.nextTargetID = nextTargetID;
    }

    /**
     * As a non-static inner class, each MsgSearchInfo keeps a reference to the MsgSearchResult
     * that made it; outside code needs an outer instance, as in outer.new MsgSearchInfo(), to
     * build one.
     */
    public class MsgSearchInfo {
        private long targetID;
        private int count;
        private SimpleSearchInfo simpleInfo;

        public long getTargetID() {
            return targetID;
        }

        public void setTargetID(long targetID) {
            this.targetID = targetID;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public SimpleSearchInfo getSimpleInfo() {
            return simpleInfo;
        }

        public void setSimpleInfo(SimpleSearchInfo simpleInfo) {
            this.simpleInfo = simpleInfo;
        }
    }

    @Override
    public String toString() {
        return "MsgSearchResult{" +
                "infos=" + infos +
                ", nextTargetID=" + nextTargetID +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list goes before nextTargetID in both writeToParcel and the Parcel constructor.
        // Swapping one side alone misreads both fields.
        // MsgSearchInfo is not Parcelable, so each entry is written field by field after a count.
        dest.writeInt(this.infos == null ? -1 : this.infos.size());
        if (this.infos != null) {
            // Each entry adds a long, an int and a Parcelable in that order, and the read loop
            // takes the same three per entry; for two entries the Parcel holds count 2, then
            // targetID, count and simpleInfo twice, then nextTargetID.
            for (MsgSearchInfo info : this.infos) {
                dest.writeLong(info.targetID);
                dest.writeInt(info.count);
                // writeParcelable puts the class name before the contents, so a null simpleInfo
                // becomes a null marker and is read back as null.
                dest.writeParcelable(info.simpleInfo, flags);
            }
        }
        dest.writeLong(this.nextTargetID);
    }

    public MsgSearchResult() {
    }

    protected MsgSearchResult(Parcel in) {
        super(in);
        // After unparcelling, infos is never null. It starts as an empty ArrayList and gets nothing
        // when the written count is -1.
        this.infos = new ArrayList<MsgSearchInfo>();
        int infosSize = in.readInt();
        for (int i = 0; i < infosSize; i++) {
            MsgSearchInfo info = new MsgSearchInfo();
            info.targetID = in.readLong();
            info.count = in.readInt();
            // SimpleSearchInfo's class loader lets readParcelable resolve the class name that
            // writeParcelable stored.
            info.simpleInfo = in.readParcelable(SimpleSearchInfo.class.getClassLoader());
            this.infos.add(info);
        }
        this.nextTargetID = in.readLong();
    }

    public static final Parcelable.Creator<MsgSearchResult> CREATOR = new Parcelable.Creator<MsgSearchResult>() {
        @Override
        public MsgSearchResult createFromParcel(Parcel source) {
            return new MsgSearchResult(source);
        }

        @Override
        public MsgSearchResult[] newArray(int size) {
            return new MsgSearchResult[size];
        }
    };
}
