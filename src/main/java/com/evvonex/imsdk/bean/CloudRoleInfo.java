/*
 * Extends the base role record with a role id, a role type code, a status code and two time
 * values, and parcels them on top of the base data. Every step delegates to BaseRoleInfo first:
 * writeToParcel calls the super method before writing its own five fields, and the Parcel
 * constructor calls super(in) before reading them back in the same order. toString likewise
 * appends the base class's text after its own fields.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudRoleInfo extends BaseRoleInfo {

    /**
     * Held as a long with no unit conversion; it is stored and parcelled exactly as set.
     */
    private long createTime;
    private long roleID;
    private byte roleType;
    private byte status;
    private long updatedTime;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getRoleID() {
        return roleID;
    }

    public void setRoleID(long roleID) {
        this.roleID = roleID;
    }

    public byte getRoleType() {
        return roleType;
    }

    public void setRoleType(byte roleType) {
        this.roleType = roleType;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * The base class's text follows this class's fields, after the closing brace and a space.
     */
    @Override
    public String toString() {
        return "CloudRoleInfo{" +
                "createTime=" + createTime +
                ", roleID=" + roleID +
                ", roleType=" + roleType +
                ", status=" + status +
                ", updatedTime=" + updatedTime +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first; its fields precede createTime in the Parcel.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.createTime);
        dest.writeLong(this.roleID);
        // The two byte codes sit between roleID and updatedTime; the reader must take them at the
        // same position.
        dest.writeByte(this.roleType);
        dest.writeByte(this.status);
        dest.writeLong(this.updatedTime);
    }

    public CloudRoleInfo() {
    }

    /**
     * super(in) consumes the base class's data first, so this constructor's reads begin where that
     * data ends.
     */
    protected CloudRoleInfo(Parcel in) {
        super(in);
        this.createTime = in.readLong();
        this.roleID = in.readLong();
        this.roleType = in.readByte();
        this.status = in.readByte();
        this.updatedTime = in.readLong();
    }

    /**
     * CREATOR is tied to this subclass, so the framework rebuilds a CloudRoleInfo, not the base
     * type.
     */
    public static final Parcelable.Creator<CloudRoleInfo> CREATOR = new Parcelable.Creator<CloudRoleInfo>() {
        @Override
        public CloudRoleInfo createFromParcel(Parcel source) {
            return new CloudRoleInfo(source);
        }

        @Override
        public CloudRoleInfo[] newArray(int size) {
            return new CloudRoleInfo[size];
        }
    };
}
