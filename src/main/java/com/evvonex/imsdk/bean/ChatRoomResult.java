/*
 * Carries a list of group chats returned by the server. It parcels the ResponseResult fields first
 * and then the list as typed ChatRoomBean entries. The Parcel constructor rebuilds those entries
 * through ChatRoomBean.CREATOR.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ChatRoomResult extends ResponseResult {

    private ArrayList<ChatRoomBean> list;

    public ArrayList<ChatRoomBean> getList() {return list;}

    @Override
    public String toString() {
        return "ChatRoomResult{" +
                "list=" + list +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores no class names, so the reader must already know the element type.
        // It accepts null, and createTypedArrayList then returns null.
        dest.writeTypedList(this.list);
    }

    public ChatRoomResult() {}

    protected ChatRoomResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ChatRoomBean.CREATOR);
    }

    public static final Parcelable.Creator<ChatRoomResult> CREATOR = new Parcelable.Creator<ChatRoomResult>() {
        @Override
        public ChatRoomResult createFromParcel(Parcel source) {
            return new ChatRoomResult(source);
        }

        @Override
        public ChatRoomResult[] newArray(int size) {
            return new ChatRoomResult[size];
        }
    };
}
