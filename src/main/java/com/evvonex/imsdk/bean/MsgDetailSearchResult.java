package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.chatbean.ChatMsg;
import com.evvonex.imsdk.model.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息详细搜索结果
 */

public class MsgDetailSearchResult extends BaseModel {
    private long nextMsgID;
    private Map<Long, SimpleSearchInfo> infoMap;
    private List<ChatMsg> msgs;

    public long getNextMsgID() {
        return nextMsgID;
    }

    public void setNextMsgID(long nextMsgID) {
        this.nextMsgID = nextMsgID;
    }

    public Map<Long, SimpleSearchInfo> getInfoMap() {
        return infoMap;
    }

    public void setInfoMap(Map<Long, SimpleSearchInfo> infoMap) {
        this.infoMap = infoMap;
    }

    public List<ChatMsg> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<ChatMsg> msgs) {
        this.msgs = msgs;
    }

    @Override
    public String toString() {
        return "MsgDetailSearchResult{" +
                "nextMsgID=" + nextMsgID +
                ", infoMap=" + infoMap +
                ", msgs=" + msgs +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The map has no typed Parcel helper, so it is written as an entry count followed by that many
     * key and value pairs. The Parcel constructor reads exactly that count of pairs back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.nextMsgID);
        dest.writeInt(this.infoMap == null ? -1 : this.infoMap.size());
        if (this.infoMap != null) {
            for (Map.Entry<Long, SimpleSearchInfo> entry : this.infoMap.entrySet()) {
                // writeValue stores a type tag with the boxed Long, which is why the reader casts the
                // result of readValue to Long.
                dest.writeValue(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        }
        dest.writeList(this.msgs);
    }

    public MsgDetailSearchResult() {
    }

    protected MsgDetailSearchResult(Parcel in) {
        super(in);
        this.nextMsgID = in.readLong();
        int infoMapSize = in.readInt();
        // The written count sizes the new map up front. The rebuilt map is a HashMap whatever Map
        // type was written, or null when -1 (a null map) was written.
        this.infoMap = infoMapSize < 0 ? null : new HashMap<>(infoMapSize);
        for (int i = 0; i < infoMapSize; i++) {
            Long key = (Long) in.readValue(Long.class.getClassLoader());
            SimpleSearchInfo value = in.readParcelable(SimpleSearchInfo.class.getClassLoader());
            this.infoMap.put(key, value);
        }
        // A null msgs list is written as a count of -1 and comes back as null, not as an empty
        // list. writeList keeps each message's class, so subclasses come back as themselves.
        this.msgs = in.readArrayList(ChatMsg.class.getClassLoader());
    }

    public static final Parcelable.Creator<MsgDetailSearchResult> CREATOR = new Parcelable.Creator<MsgDetailSearchResult>() {
        @Override
        public MsgDetailSearchResult createFromParcel(Parcel source) {
            return new MsgDetailSearchResult(source);
        }

        @Override
        public MsgDetailSearchResult[] newArray(int size) {
            return new MsgDetailSearchResult[size];
        }
    };
}
