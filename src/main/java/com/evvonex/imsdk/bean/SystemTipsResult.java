/*
 * Response holding four int values and a tips string. They are read through getters only and
 * parcelled after the ResponseResult part.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The fields have no setters, so in this class only the Parcel constructor fills them. A
 * default-constructed result has zeros and a null tips.
 */
public class SystemTipsResult extends ResponseResult {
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

    public SystemTipsResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // After the parent part, writes owner_req, timeout, def and sign as ints and then tips as
        // a string. The constructor reads them back in exactly that order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.owner_req);
        dest.writeInt(this.timeout);
        dest.writeInt(this.def);
        dest.writeInt(this.sign);
        dest.writeString(this.tips);
    }

    /**
     * The four ints look alike in the parcel, so a reordering made here but not in writeToParcel
     * would silently exchange their values instead of failing.
     */
    protected SystemTipsResult(Parcel in) {
        super(in);
        this.owner_req = in.readInt();
        this.timeout = in.readInt();
        this.def = in.readInt();
        this.sign = in.readInt();
        this.tips = in.readString();
    }

    /**
     * Android uses this to rebuild results; createFromParcel delegates to the protected
     * constructor.
     */
    public static final Parcelable.Creator<SystemTipsResult> CREATOR = new Parcelable.Creator<SystemTipsResult>() {
        @Override
        public SystemTipsResult createFromParcel(Parcel source) {
            return new SystemTipsResult(source);
        }

        @Override
        public SystemTipsResult[] newArray(int size) {
            return new SystemTipsResult[size];
        }
    };
}
