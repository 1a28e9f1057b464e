package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * Name ： GroupSet <br>
 * Description ： 群验证Bean类 <br>
 */
public class GroupSet extends BaseModel {
    /** 不允许加入*/
    public static final byte TYPE_NOT_ALLOW = 1;
    /** 验证*/
    public static final byte TYPE_VERIFY = 2;
    /** 所有人可加入*/
    public static final byte TYPE_EVERY = 3;

    /**
     * verifyType and isAllow are separate bytes; neither setter checks against the TYPE_
     * constants.
     */
    private byte verifyType;
    /**
     * Although the name looks like a boolean, this is a byte, so values other than 0 and 1 go
     * through.
     */
    private byte isAllow;

    /**
     * 获取群验证类型
     *
     * @return 群验证类型
     */
    public byte getVerifyType() {
        return verifyType;
    }

    /**
     * 获取群允许类型
     *
     * @return 群允许类型
     */
    public byte getIsAllow() {
        return isAllow;
    }

    /**
     * 设置验证类型
     *
     * @param verifyType 群验证类型
     */
    public void setVerifyType(byte verifyType) {
        this.verifyType = verifyType;
    }

    /**
     * 表示是否所有人可加入的设置
     *
     * @param isAllow 群允许类型
     */
    public void setIsAllow(byte isAllow) {
        this.isAllow = isAllow;
    }

    @Override
    public String toString() {
        return "GroupSet{" +
                "verifyType=" + verifyType +
                ", isAllow=" + isAllow +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // GroupSet is nested in other parcels, so the fields of BaseModel must come first here too.
        super.writeToParcel(dest, flags);
        // verifyType is written before isAllow, and the constructor must read them in the same
        // order.
        dest.writeByte(this.verifyType);
        dest.writeByte(this.isAllow);
    }

    public GroupSet() {
    }

    protected GroupSet(Parcel in) {
        super(in);
        this.verifyType = in.readByte();
        this.isAllow = in.readByte();
    }

    public static final Parcelable.Creator<GroupSet> CREATOR = new Parcelable.Creator<GroupSet>() {
        @Override
        public GroupSet createFromParcel(Parcel source) {
            return new GroupSet(source);
        }

        @Override
        public GroupSet[] newArray(int size) {
            return new GroupSet[size];
        }
    };
}
