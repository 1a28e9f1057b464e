/*
 * Holds an authentication response on top of ResponseResult: a timeout, a registry ID, a sending
 * number and a nation code. They are exposed through getters and sent across a Parcel as int,
 * long, string, string after the superclass state.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthenticationResult extends ResponseResult {
    /**
     * The defaults of 60 here and "0086" for nation apply only to objects made with the public
     * constructor. The Parcel constructor overwrites both with whatever was written, including a
     * null nation.
     */
    private int timeout = 60;
    private long registryID;
    private String sendNumber;
    private String nation = "0086";

    public int getTimeout() {
        return timeout;
    }

    public long getRegistryID() {
        return registryID;
    }

    public String getSendNumber() {
        return sendNumber;
    }

    public String getNation() {
        return nation;
    }

    @Override
    public String toString() {
        return "AuthenticationResult{" +
                "timeout=" + timeout +
                ", registryID=" + registryID +
                ", sendNumber='" + sendNumber + '\'' +
                ", nation='" + nation + '\'' +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.timeout);
        dest.writeLong(this.registryID);
        dest.writeString(this.sendNumber);
        dest.writeString(this.nation);
    }

    /**
     * Keeps the field defaults, so a new empty result reports timeout 60 and nation "0086".
     */
    public AuthenticationResult() {
    }

    /**
     * Must read in the same order writeToParcel writes: the superclass first, then int, long,
     * string, string.
     */
    protected AuthenticationResult(Parcel in) {
        super(in);
        this.timeout = in.readInt();
        this.registryID = in.readLong();
        this.sendNumber = in.readString();
        this.nation = in.readString();
    }

    public static final Parcelable.Creator<AuthenticationResult> CREATOR = new Parcelable.Creator<AuthenticationResult>() {
        @Override
        public AuthenticationResult createFromParcel(Parcel source) {
            return new AuthenticationResult(source);
        }

        @Override
        public AuthenticationResult[] newArray(int size) {
            return new AuthenticationResult[size];
        }
    };
}
