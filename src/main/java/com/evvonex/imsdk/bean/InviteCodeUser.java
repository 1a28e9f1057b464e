/*
 * Describes an account that used an invitation code, made Parcelable so it can pass between
 * Android components. writeToParcel writes the BaseModel data, then type, name and status. The
 * protected constructor reads them in the same order after super(in).
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * 邀请码使用账号
 */
public class InviteCodeUser extends BaseModel {

    private byte type;// 账号类型
    private String name;// 账号
    private byte status;// 状态

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "InviteCodeUser{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", status=" + status +
                '}';
    }

    public InviteCodeUser() {
    }

    /**
     * Returns 0: nothing in the parcel needs special handling such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the parent's data first because the reading constructor starts with super(in).
        super.writeToParcel(dest, flags);
        dest.writeByte(this.type);
        dest.writeString(this.name);
        dest.writeByte(this.status);
    }

    /**
     * Reads must follow the write order, byte then string then byte. Reading status before name
     * would take the wrong bytes from the parcel.
     */
    protected InviteCodeUser(Parcel in) {
        super(in);
        this.type = in.readByte();
        this.name = in.readString();
        this.status = in.readByte();
    }

    /**
     * Android uses this to rebuild an InviteCodeUser. newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<InviteCodeUser> CREATOR = new Parcelable.Creator<InviteCodeUser>() {
        @Override
        public InviteCodeUser createFromParcel(Parcel source) {
            return new InviteCodeUser(source);
        }

        @Override
        public InviteCodeUser[] newArray(int size) {
            return new InviteCodeUser[size];
        }
    };
}
