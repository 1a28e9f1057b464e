/*
 * Describes a cloud-disk role and lets it move between Android components as a Parcelable.
 * writeToParcel first lets BaseModel write its own data, then appends show, name, orderNum,
 * permission, totalSize and uploadSize. The protected Parcel constructor calls super(in) and reads
 * these fields back in the same order. CREATOR is the hook Android uses to rebuild single
 * instances and arrays.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * 云盘角色基础信息
 */
public class BaseRoleInfo extends BaseModel {

    private byte show;// 是否显示
    private String name;// 角色名称
    private long orderNum;// 排序号
    private long permission;// 权限
    private long totalSize;// 总空间
    private long uploadSize;// 上传大小限制

    public byte getShow() {
        return show;
    }

    public void setShow(byte show) {
        this.show = show;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(long orderNum) {
        this.orderNum = orderNum;
    }

    public long getPermission() {
        return permission;
    }

    public void setPermission(long permission) {
        this.permission = permission;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getUploadSize() {
        return uploadSize;
    }

    public void setUploadSize(long uploadSize) {
        this.uploadSize = uploadSize;
    }

    @Override
    public String toString() {
        return "BaseRoleInfo{" +
                "show=" + show +
                ", name='" + name + '\'' +
                ", orderNum=" + orderNum +
                ", permission=" + permission +
                ", totalSize=" + totalSize +
                ", uploadSize=" + uploadSize +
                '}';
    }

    public BaseRoleInfo() {
    }

    /**
     * Returns 0, declaring that the flattened object holds no file descriptors or other special
     * objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base data goes first because the reading constructor calls super(in) before anything
        // else and expects that data at the front of the parcel.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.show);
        dest.writeString(this.name);
        dest.writeLong(this.orderNum);
        dest.writeLong(this.permission);
        dest.writeLong(this.totalSize);
        dest.writeLong(this.uploadSize);
    }

    /**
     * Each read must match writeToParcel one for one in type and order. A new field goes at the
     * same position in both methods; otherwise every later value is read from the wrong place.
     */
    protected BaseRoleInfo(Parcel in) {
        super(in);
        this.show = in.readByte();
        this.name = in.readString();
        this.orderNum = in.readLong();
        this.permission = in.readLong();
        this.totalSize = in.readLong();
        this.uploadSize = in.readLong();
    }

    /**
     * Parcel readers use this to recreate a BaseRoleInfo through the protected constructor.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<BaseRoleInfo> CREATOR = new Parcelable.Creator<BaseRoleInfo>() {
        @Override
        public BaseRoleInfo createFromParcel(Parcel source) {
            return new BaseRoleInfo(source);
        }

        @Override
        public BaseRoleInfo[] newArray(int size) {
            return new BaseRoleInfo[size];
        }
    };
}
