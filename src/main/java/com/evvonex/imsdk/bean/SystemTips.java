/*
 * Read-only system tip result holding four integer settings and a text, read through getters and
 * passed across Android Parcels. writeToParcel writes the parent's part first, then the four ints
 * and the string. The Parcel constructor reads them back in the same order, and CREATOR uses that
 * constructor to rebuild instances.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 系统提示语
 */
public class SystemTips extends ResponseResult {

    private int owner_req;
    private int timeout;
    private int def;
    private int sign;
    private String tips;

    public int getOwner_req() {
        return owner_req;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getDef() {
        return def;
    }

    public int getSign() {
        return sign;
    }

    public String getTips() {
        return tips;
    }

    @Override
    public String toString() {
        return "SystemTips{" +
                "owner_req=" + owner_req +
                ", timeout=" + timeout +
                ", def=" + def +
                ", sign=" + sign +
                ", tips='" + tips + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first because the Parcel constructor calls super(in) before reading its
        // own fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.owner_req);
        dest.writeInt(this.timeout);
        dest.writeInt(this.def);
        dest.writeInt(this.sign);
        dest.writeString(this.tips);
    }

    /**
     * Leaves every field at 0 or null, and the class has no setters to change them.
     */
    public SystemTips() {
    }

    /**
     * Reads must keep writeToParcel's order, so a new field has to be added at the same position
     * in both.
     */
    protected SystemTips(Parcel in) {
        super(in);
        this.owner_req = in.readInt();
        this.timeout = in.readInt();
        this.def = in.readInt();
        this.sign = in.readInt();
        this.tips = in.readString();
    }

    public static final Parcelable.Creator<SystemTips> CREATOR = new Parcelable.Creator<SystemTips>() {
        @Override
        public SystemTips createFromParcel(Parcel source) {
            return new SystemTips(source);
        }

        @Override
        public SystemTips[] newArray(int size) {
            return new SystemTips[size];
        }
    };
}
