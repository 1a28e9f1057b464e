/*
 * Parcelable record pairing an accounts string with a mark string and a byte type. Its parcel
 * layout is BaseModel's part, then accounts, mark and type, and the Parcel constructor reads the
 * same sequence. A new field has to be appended at the same position in both methods.
 */
package com.evvonex.imsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 账号类型：账号、标识、类型
 */
public class AccountType extends BaseModel {

    private String accounts;
    private String mark;
    private byte type;

    public String getAccounts() {
        return accounts;
    }

    public void setAccounts(String accounts) {
        this.accounts = accounts;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "AccountType{" +
                "accounts='" + accounts + '\'' +
                ", mark='" + mark + '\'' +
                ", type=" + type +
                '}';
    }

    public AccountType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.accounts);
        dest.writeString(this.mark);
        // Written as a single byte with writeByte, so it must be read back with readByte; reading
        // it with any other type would shift every later read.
        dest.writeByte(this.type);
    }

    protected AccountType(Parcel in) {
        super(in);
        this.accounts = in.readString();
        this.mark = in.readString();
        this.type = in.readByte();
    }

    /**
     * Factory that the Parcel framework looks up by name to recreate AccountType objects and
     * arrays of them.
     */
    public static final Parcelable.Creator<AccountType> CREATOR = new Parcelable.Creator<AccountType>() {
        @Override
        public AccountType createFromParcel(Parcel source) {
            return new AccountType(source);
        }

        @Override
        public AccountType[] newArray(int size) {
            return new AccountType[size];
        }
    };
}
