/*
 * Describes one file download: a local id, message, target and sender ids, the file name and local
 * path, a URL, an encryption key string, and two flags (peer-to-peer and resume). It is moved
 * between Android components as a Parcel. Parcel order follows field declaration order, not the
 * order the accessors appear in. For example, localID is written first even though its getter is
 * declared near the end. The two flags are each carried as their own byte.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

public class DownloadFileProperty extends BaseModel {

    /**
     * Declared first, so it is the first field written and read after the superclass data;
     * changing this order breaks existing parcels.
     */
    private long localID;
    private long msgID;
    private long targetID;
    private long fromUserID;
    private String fileName;
    private String localPath;
    private String url;
    private String encryptKey;
    /**
     * Both booleans are plain fields. Their accessors are isP2p/setP2p and isResume/setResume, and
     * each setter assigns the field by its bare name.
     */
    private boolean isP2p;
    private boolean isResume;

    public long getMsgID() {
        return msgID;
    }

    public void setMsgID(long msgID) {
        this.msgID = msgID;
    }

    public long getTargetID() {
        return targetID;
    }

    public void setTargetID(long targetID) {
        this.targetID = targetID;
    }

    public long getFromUserID() {
        return fromUserID;
    }

    public void setFromUserID(long fromUserID) {
        this.fromUserID = fromUserID;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public boolean isP2p() {
        return isP2p;
    }

    public void setP2p(boolean p2p) {
        isP2p = p2p;
    }

    public long getLocalID() {
        return localID;
    }

    public void setLocalID(long localID) {
        this.localID = localID;
    }

    public boolean isResume() {
        return isResume;
    }

    public void setResume(boolean resume) {
        isResume = resume;
    }

    /**
     * Lists the fields in declaration order, matching the Parcel order, and ends with a trailing
     * space.
     */
    @Override
    public String toString() {
        return "DownloadFileProperty{" +
                "localID=" + localID +
                ", msgID=" + msgID +
                ", targetID=" + targetID +
                ", fromUserID=" + fromUserID +
                ", fileName='" + fileName + '\'' +
                ", localPath='" + localPath + '\'' +
                ", url='" + url + '\'' +
                ", encryptKey='" + encryptKey + '\'' +
                ", isP2p=" + isP2p +
                ", isResume=" + isResume +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data precedes localID; the Parcel constructor reads it back through super(in)
        // before its own fields.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.localID);
        dest.writeLong(this.msgID);
        dest.writeLong(this.targetID);
        // Four longs come first and four strings follow. Reading a string at a long's position
        // would misalign every later read.
        dest.writeLong(this.fromUserID);
        dest.writeString(this.fileName);
        dest.writeString(this.localPath);
        dest.writeString(this.url);
        dest.writeString(this.encryptKey);
        // isP2p and isResume each take one byte, 1 for true and 0 for false, written in that
        // order.
        dest.writeByte(this.isP2p ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isResume ? (byte) 1 : (byte) 0);
    }

    public DownloadFileProperty() {
    }

    /**
     * Reads four longs, four strings and two flag bytes, the same sequence writeToParcel writes.
     */
    protected DownloadFileProperty(Parcel in) {
        super(in);
        this.localID = in.readLong();
        this.msgID = in.readLong();
        this.targetID = in.readLong();
        this.fromUserID = in.readLong();
        this.fileName = in.readString();
        this.localPath = in.readString();
        this.url = in.readString();
        this.encryptKey = in.readString();
        // A nonzero byte reads back as true. The first byte belongs to isP2p and the second to
        // isResume, so swapping these two reads would swap the flags.
        this.isP2p = in.readByte() != 0;
        this.isResume = in.readByte() != 0;
    }

    /**
     * The framework uses this CREATOR to rebuild DownloadFileProperty objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<DownloadFileProperty> CREATOR = new Parcelable.Creator<DownloadFileProperty>() {
        @Override
        public DownloadFileProperty createFromParcel(Parcel source) {
            return new DownloadFileProperty(source);
        }

        @Override
        public DownloadFileProperty[] newArray(int size) {
            return new DownloadFileProperty[size];
        }
    };
}
