/*
 * Describes a file transfer message that adds size, ids, name, local path, remote url, encryption
 * key, delay, validity, state and folder and resume flags to the base ChatMsg fields.
 * getDownloadPath derives a target path in ConfigApi's file directory from the name found in url
 * and falls back to the local path. writeToParcel and the Parcel constructor move all fourteen
 * fields in one fixed order that both must keep.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evvonex.imsdk.model.ConfigApi;
import com.evvonex.imsdk.util.SDKUtils;

/**
 * 文件
 */
public class MsgFile extends ChatMsg {
    private boolean isDelay;
    private boolean isReceipt;
    private long delayTime;
    private int states;
    private long size;
    private long fileID;
    private String fileName;
    private String filePath;
    private String encryptKey;
    /**
     * Starts as empty rather than null, but setUrl and the Parcel constructor can still store
     * null.
     */
    private String url = "";
    private int docID;
    /**
     * Kept as a raw byte; isFolder() is true only when it is exactly 1, so a stored 2 reports
     * false.
     */
    private byte isFolder;
    /**
     * New instances start with true; the Parcel carries the current value, so a rebuilt copy keeps
     * whatever was written.
     */
    private boolean isResume = true;
    private long validity;

    public MsgFile() {
        setMsgType(ChatMsgApi.TYPE_FILE);
    }

    @Override
    public void setMsgType(int type) {
        if ((ChatMsgApi.TYPE_FILE & type) == ChatMsgApi.TYPE_FILE) {
            super.setMsgType(type);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_FILE);
        }
    }

    /**
     * Always reports TYPE_FILE regardless of the stored type, so MsgCombine groups it under that
     * code.
     */
    @Override
    public int getMsgType() {
        return ChatMsgApi.TYPE_FILE;
    }

    public boolean isDelay() {
        return isDelay;
    }

    public void setDelay(boolean delay) {
        isDelay = delay;
    }

    public boolean isReceipt() {
        return isReceipt;
    }

    public void setReceipt(boolean receipt) {
        isReceipt = receipt;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getFileID() {
        return fileID;
    }

    public void setFileID(long fileID) {
        this.fileID = fileID;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * The name comes from url through SDKUtils.getFileNameByPath. When it is non-empty, the result
     * is ConfigApi.getFilePath() with the name appended; otherwise filePath is returned, which may
     * be null if no local path was set.
     */
    public String getDownloadPath() {
        String name = SDKUtils.getFileNameByPath(url);
        if(!TextUtils.isEmpty(name)) {
            return ConfigApi.getFilePath() + name;
        } else {
            return filePath;
        }
    }

    /**
     * getLocalPath and setLocalPath read and write filePath; the same field is also the fallback
     * of getDownloadPath.
     */
    public String getLocalPath() {
        return filePath;
    }

    public void setLocalPath(String filePath) {
        this.filePath = filePath;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public int getDocID() {
        return docID;
    }

    public void setDocID(int docID) {
        this.docID = docID;
    }

    /**
     * Reports true only for the byte value 1; setFolder stores any byte unchecked.
     */
    public boolean isFolder() {
        return isFolder == 1;
    }

    public void setFolder(byte folder) {
        isFolder = folder;
    }

    public boolean isResume() {
        return isResume;
    }

    public void setResume(boolean resume) {
        isResume = resume;
    }

    public long getValidity() {
        return validity;
    }

    public void setValidity(long validity) {
        this.validity = validity;
    }

    /**
     * isReceipt is not included in this text.
     */
    @Override
    public String toString() {
        return "MsgFile{" +
                "isDelay=" + isDelay +
                ", delayTime=" + delayTime +
                ", states=" + states +
                ", size=" + size +
                ", fileID=" + fileID +
                ", fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", encryptKey='" + encryptKey + '\'' +
                ", url='" + url + '\'' +
                ", docID=" + docID +
                ", folder=" + isFolder +
                ", isResume=" + isResume +
                ", validity=" + validity +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in this order, not in declaration order; delayTime, for instance, follows
     * url. Booleans go out as 1 or 0 and are read back as true for any non-zero byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isDelay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReceipt ? (byte) 1 : (byte) 0);
        dest.writeInt(this.states);
        dest.writeLong(this.size);
        dest.writeLong(this.fileID);
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
        dest.writeString(this.encryptKey);
        dest.writeString(this.url);
        dest.writeLong(this.delayTime);
        dest.writeInt(this.docID);
        dest.writeByte(this.isFolder);
        dest.writeByte(this.isResume ? (byte) 1 : (byte) 0);
        dest.writeLong(this.validity);
    }

    /**
     * Reads must mirror writeToParcel exactly, since a Parcel has no field names; a shift of one
     * read would misassign every later field.
     */
    protected MsgFile(Parcel in) {
        super(in);
        this.isDelay = in.readByte() != 0;
        this.isReceipt = in.readByte() != 0;
        this.states = in.readInt();
        this.size = in.readLong();
        this.fileID = in.readLong();
        this.fileName = in.readString();
        this.filePath = in.readString();
        this.encryptKey = in.readString();
        this.url = in.readString();
        this.delayTime = in.readLong();
        this.docID = in.readInt();
        this.isFolder = in.readByte();
        this.isResume = in.readByte() != 0;
        this.validity = in.readLong();
    }

    public static final Parcelable.Creator<MsgFile> CREATOR = new Parcelable.Creator<MsgFile>() {
        @Override
        public MsgFile createFromParcel(Parcel source) {
            return new MsgFile(source);
        }

        @Override
        public MsgFile[] newArray(int size) {
            return new MsgFile[size];
        }
    };
}
