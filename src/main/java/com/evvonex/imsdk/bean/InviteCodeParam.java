/*
 * Holds the settings for an invite code (creator user ID, digit, lifetime in seconds, use count
 * and a list of InviteCodeUser entries) and carries them across Android Parcels. writeToParcel
 * lets BaseModel write its part first and then appends the five fields in a fixed order, and the
 * Parcel constructor reads them back in that same order after super(in). Adding, removing or
 * retyping a field means changing both methods together, or every later read is shifted.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

import java.util.List;

/**
 * 邀请码参数
 */

public class InviteCodeParam extends BaseModel {
    private long creatorUserID;
    private int digit;
    private long effectiveSeconds;
    private int effectiveCount;
    private List<InviteCodeUser> consumeAccount;

    public long getCreatorUserID() {
        return creatorUserID;
    }

    public void setCreatorUserID(long creatorUserID) {
        this.creatorUserID = creatorUserID;
    }

    public int getDigit() {
        return digit;
    }

    public void setDigit(int digit) {
        this.digit = digit;
    }

    public long getEffectiveSeconds() {
        return effectiveSeconds;
    }

    public void setEffectiveSeconds(long effectiveSeconds) {
        this.effectiveSeconds = effectiveSeconds;
    }

    public int getEffectiveCount() {
        return effectiveCount;
    }

    public void setEffectiveCount(int effectiveCount) {
        this.effectiveCount = effectiveCount;
    }

    public List<InviteCodeUser> getConsumeAccount() {
        return consumeAccount;
    }

    public void setConsumeAccount(List<InviteCodeUser> consumeAccount) {
        this.consumeAccount = consumeAccount;
    }

    @Override
    public String toString() {
        return "InviteCodeParam{" +
                "creatorUserID=" + creatorUserID +
                ", digit=" + digit +
                ", effectiveSeconds=" + effectiveSeconds +
                ", effectiveCount=" + effectiveCount +
                ", consumeAccount=" + consumeAccount +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.creatorUserID);
        dest.writeInt(this.digit);
        dest.writeLong(this.effectiveSeconds);
        dest.writeInt(this.effectiveCount);
        // writeTypedList writes a count and then each InviteCodeUser's contents without its class
        // name; a null list is written as count -1.
        dest.writeTypedList(this.consumeAccount);
    }

    public InviteCodeParam() {
    }

    protected InviteCodeParam(Parcel in) {
        super(in);
        this.creatorUserID = in.readLong();
        this.digit = in.readInt();
        this.effectiveSeconds = in.readLong();
        this.effectiveCount = in.readInt();
        // createTypedArrayList rebuilds each entry through InviteCodeUser.CREATOR and returns null
        // when -1 was written, so a null consumeAccount stays null rather than becoming empty.
        this.consumeAccount = in.createTypedArrayList(InviteCodeUser.CREATOR);
    }

    /**
     * Android looks up this static CREATOR when unparcelling; createFromParcel passes the Parcel
     * to the protected constructor.
     */
    public static final Parcelable.Creator<InviteCodeParam> CREATOR = new Parcelable.Creator<InviteCodeParam>() {
        @Override
        public InviteCodeParam createFromParcel(Parcel source) {
            return new InviteCodeParam(source);
        }

        @Override
        public InviteCodeParam[] newArray(int size) {
            return new InviteCodeParam[size];
        }
    };
}
