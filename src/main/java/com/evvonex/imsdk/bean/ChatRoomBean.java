/*
 * Describes a group chat: its ID, name, avatar, pinned flag and member ID list. It is a Parcelable
 * that writes BaseModel's fields before its own. The Parcel constructor reads them back in that
 * same order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

import java.util.ArrayList;

/**
 * 群聊对象
 */
public class ChatRoomBean extends BaseModel {

    private long ID;
    private String name;
    private String avatar;
    /**
     * Stored as a byte. isTop reports true only for 1, so any other value, including 0 or 2, reads
     * as not pinned.
     */
    private byte top;
    private ArrayList<Long> members;

    public long getID() {return ID;}
    public String getName() {return name;}
    public String getAvatar() {return avatar;}
    public boolean isTop() {return top == 1;}
    public ArrayList<Long> getMembers() {return members;}


    @Override
    public String toString() {
        return "ChatRoomBean{" +
                "ID=" + ID +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", top=" + top +
                ", members=" + members +
                "} " + super.toString();
    }

    public ChatRoomBean() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.ID);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeByte(this.top);
        // writeList tags each element with its type, so members come back as Long values. A null
        // list is written as a null marker.
        dest.writeList(this.members);
    }

    protected ChatRoomBean(Parcel in) {
        super(in);
        this.ID = in.readLong();
        this.name = in.readString();
        this.avatar = in.readString();
        this.top = in.readByte();
        // readList appends into an existing list, so a fresh one is created first. A member list
        // written as null is read back here as an empty list, not null.
        this.members = new ArrayList<Long>();
        in.readList(this.members, Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChatRoomBean> CREATOR = new Parcelable.Creator<ChatRoomBean>() {
        @Override
        public ChatRoomBean createFromParcel(Parcel source) {
            return new ChatRoomBean(source);
        }

        @Override
        public ChatRoomBean[] newArray(int size) {
            return new ChatRoomBean[size];
        }
    };
}
