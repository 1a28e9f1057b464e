/*
 * Registration response adding a registry ID, a sendNumber string, a retry timeout and a nation
 * string to the ResponseResult fields, all passed through a Parcel after the base fields. No
 * setters exist here, so a default-constructed instance keeps 0 and null until the Parcel
 * constructor fills it.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>描述：</p>
 * <p>注册结果实体</p>
 */
public class RegisterResult extends ResponseResult {
    private long registryID; //注册ID
    private String sendNumber;
    private int reregistryTimeout;//重发时间
    private String nation; //国家

    public RegisterResult() {
    }

    public long getRegistryID() {
        return registryID;
    }

    public String getSendNumber() {
        return sendNumber;
    }

    /**
     * Returns reregistryTimeout; the getter name and the field name differ.
     */
    public int getReTryTimeout() {
        return reregistryTimeout;
    }

    public String getNation() {
        return nation;
    }

    /**
     * Leaves out the inherited code, what and localID values.
     */
    @Override
    public String toString() {
        return "RegisterResult{" +
                "registryID=" + registryID +
                ", sendNumber='" + sendNumber + '\'' +
                ", reregistryTimeout=" + reregistryTimeout +
                ", nation='" + nation + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order long, string, int, string must match the Parcel constructor exactly; a
        // mismatch would misread every later field.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.registryID);
        dest.writeString(this.sendNumber);
        dest.writeInt(this.reregistryTimeout);
        dest.writeString(this.nation);
    }

    protected RegisterResult(Parcel in) {
        super(in);
        this.registryID = in.readLong();
        this.sendNumber = in.readString();
        this.reregistryTimeout = in.readInt();
        this.nation = in.readString();
    }

    public static final Parcelable.Creator<RegisterResult> CREATOR = new Parcelable.Creator<RegisterResult>() {
        @Override
        public RegisterResult createFromParcel(Parcel source) {
            return new RegisterResult(source);
        }

        @Override
        public RegisterResult[] newArray(int size) {
            return new RegisterResult[size];
        }
    };
}
