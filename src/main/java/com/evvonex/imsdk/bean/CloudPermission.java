/*
 * Holds a set of cloud-storage permission codes for a role (seven byte flags), along with the role
 * id and two size values, and parcels them for Android. The flags are kept as raw bytes rather
 * than booleans. Their values are copied as-is through setters, getters and the Parcel, so this
 * class gives no meaning to any particular byte value. Parcelling writes superclass data, then the
 * seven bytes, then three longs, and the constructor reads back in that same order.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

public class CloudPermission extends BaseModel {

    /**
     * Each flag field keeps its "is" prefix, but its accessors drop it: getCreateTeam reads
     * isCreateTeam, getDelete reads isDelete, and so on.
     */
    private byte isCreateTeam;
    private byte isDelete;
    private byte isDownLoad;
    private byte isManager;
    private byte isReName;
    private byte isRead;
    private byte isUpload;
    private long roleID;
    /**
     * totalSize and uploadSize are independent longs; nothing here checks that one stays within
     * the other.
     */
    private long totalSize;
    private long uploadSize;

    /**
     * Returns the stored byte unchanged, not a boolean; callers decide how to interpret the value.
     */
    public byte getCreateTeam() {
        return isCreateTeam;
    }

    public void setCreateTeam(byte isCreateTeam) {
        this.isCreateTeam = isCreateTeam;
    }

    public byte getDelete() {
        return isDelete;
    }

    public void setDelete(byte isDelete) {
        this.isDelete = isDelete;
    }

    public byte getDownLoad() {
        return isDownLoad;
    }

    public void setDownLoad(byte isDownLoad) {
        this.isDownLoad = isDownLoad;
    }

    public byte getManager() {
        return isManager;
    }

    public void setManager(byte isManager) {
        this.isManager = isManager;
    }

    public byte getReName() {
        return isReName;
    }

    public void setReName(byte isReName) {
        this.isReName = isReName;
    }

    public byte getRead() {
        return isRead;
    }

    public void setRead(byte isRead) {
        this.isRead = isRead;
    }

    public byte getUpload() {
        return isUpload;
    }

    public void setUpload(byte isUpload) {
        this.isUpload = isUpload;
    }

    public long getRoleID() {
        return roleID;
    }

    public void setRoleID(long roleID) {
        this.roleID = roleID;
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

    /**
     * Labels use the field names with their "is" prefix, not the accessor names.
     */
    @Override
    public String toString() {
        return "CloudPermission{" +
                "isCreateTeam=" + isCreateTeam +
                ", isDelete=" + isDelete +
                ", isDownLoad=" + isDownLoad +
                ", isManager=" + isManager +
                ", isReName=" + isReName +
                ", isRead=" + isRead +
                ", isUpload=" + isUpload +
                ", roleID=" + roleID +
                ", totalSize=" + totalSize +
                ", uploadSize=" + uploadSize +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data comes first so that super(in) in the Parcel constructor reads it back
        // before the flags.
        super.writeToParcel(dest, flags);
        // The seven flags are written as consecutive single bytes with no conversion. A value such
        // as -1 is written as -1 and read back as -1.
        dest.writeByte(this.isCreateTeam);
        dest.writeByte(this.isDelete);
        dest.writeByte(this.isDownLoad);
        dest.writeByte(this.isManager);
        dest.writeByte(this.isReName);
        dest.writeByte(this.isRead);
        dest.writeByte(this.isUpload);
        // The three longs follow the flags. Moving any of them ahead of a byte on only one side
        // would misalign every read after it.
        dest.writeLong(this.roleID);
        dest.writeLong(this.totalSize);
        dest.writeLong(this.uploadSize);
    }

    public CloudPermission() {
    }

    /**
     * Reads seven bytes, then three longs, matching writeToParcel position for position.
     */
    protected CloudPermission(Parcel in) {
        super(in);
        this.isCreateTeam = in.readByte();
        this.isDelete = in.readByte();
        this.isDownLoad = in.readByte();
        this.isManager = in.readByte();
        this.isReName = in.readByte();
        this.isRead = in.readByte();
        this.isUpload = in.readByte();
        this.roleID = in.readLong();
        this.totalSize = in.readLong();
        this.uploadSize = in.readLong();
    }

    /**
     * Rebuilds CloudPermission objects and arrays from a Parcel for the Android framework.
     */
    public static final Parcelable.Creator<CloudPermission> CREATOR = new Parcelable.Creator<CloudPermission>() {
        @Override
        public CloudPermission createFromParcel(Parcel source) {
            return new CloudPermission(source);
        }

        @Override
        public CloudPermission[] newArray(int size) {
            return new CloudPermission[size];
        }
    };
}
