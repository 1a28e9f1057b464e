/*
 * Response holding one int, stipulate, parcelled after the parent response part and read back from
 * the same position.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 密码支持规则结果
 */
public class PasswordRuleResult extends ResponseResult {
    private int stipulate;

    public int getStipulate() {
        return stipulate;
    }

    @Override
    public String toString() {
        return "PasswordRuleResult{" +
                "stipulate=" + stipulate +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written with writeInt, so the constructor must read it with readInt right after
        // super(in).
        dest.writeInt(this.stipulate);
    }

    /**
     * Leaves stipulate at 0.
     */
    public PasswordRuleResult() {
    }

    protected PasswordRuleResult(Parcel in) {
        super(in);
        this.stipulate = in.readInt();
    }

    /**
     * Rebuilds a PasswordRuleResult through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<PasswordRuleResult> CREATOR = new Parcelable.Creator<PasswordRuleResult>() {
        @Override
        public PasswordRuleResult createFromParcel(Parcel source) {
            return new PasswordRuleResult(source);
        }

        @Override
        public PasswordRuleResult[] newArray(int size) {
            return new PasswordRuleResult[size];
        }
    };
}
