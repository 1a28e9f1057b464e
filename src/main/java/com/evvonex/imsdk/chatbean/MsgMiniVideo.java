/*
 * A short-video chat message holding the remote preview image and video URLs, their local paths,
 * dimensions, duration, size, a burn-after-reading flag, a decryption key, a document id and a
 * validity timestamp. The type is pinned to TYPE_MINI_VIDEO by the constructor, the masked setter
 * and the constant getter. Two helpers turn the remote URLs into paths under the image and video
 * directories from ConfigApi, and fall back to the URL itself when no name can be taken from it.
 * All thirteen own fields are parceled after ChatMsg's state in one fixed order.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evvonex.imsdk.model.ConfigApi;
import com.evvonex.imsdk.util.SDKUtils;

public class MsgMiniVideo extends ChatMsg {
    //消息接收者
    private long buddyId;
    //阅后即焚 0:不开启 1:开启
    private byte brustFlag;
    //预览图地址
    private String preImgUrl;
    //文件下载地址
    private String fileUrl;
    //预览图本地地址
    private String localImgPath;
    //文件本地地址
    private String localFilePath;
    //图片实高
    private long height;
    //文件时长
    private long length;
    //图片实宽
    private long width;
    //文件大小
    private long size;
    //附件解密时用的key
    private String encryptKey;
    //附件docId
    private int docID;
    //附件的时间戳
    private long validity;

    public MsgMiniVideo() {
        // The implicit ChatMsg constructor runs first, and then the overridden setter stores the
        // fixed type.
        this.setMsgType(ChatMsgApi.TYPE_MINI_VIDEO);
    }

    @Override
    public void setMsgType(int msgType) {
        // Keeps a value only if it includes every TYPE_MINI_VIDEO bit; otherwise it falls back to
        // the plain constant.
        if ((msgType & ChatMsgApi.TYPE_MINI_VIDEO) == ChatMsgApi.TYPE_MINI_VIDEO) {
            super.setMsgType(msgType);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_MINI_VIDEO);
        }
    }

    @Override
    public int getMsgType() {
        // Ignores the stored value, so extra bits kept by setMsgType are hidden here.
        return ChatMsgApi.TYPE_MINI_VIDEO;
    }

    public long getBuddyId() {
        return buddyId;
    }

    public void setBuddyId(long buddyId) {
        this.buddyId = buddyId;
    }

    public byte getBrustFlag() {
        return brustFlag;
    }

    public void setBrustFlag(byte brustFlag) {
        this.brustFlag = brustFlag;
    }

    /**
     * 是否阅后即焚
     *
     * @return true 是 false 否
     */
    public boolean isBrust() {
        // Uses strict equality, so a flag of 2, whether set with setBrustFlag or read from a
        // parcel, gives false.
        return this.brustFlag == 1;
    }

    public void setBrust(boolean brust) {
        // Normalises the flag to exactly 0 or 1, the two values isBrust tells apart.
        this.brustFlag = (byte) (brust ? 1 : 0);
    }

    public String getPreImgUrl() {
        return preImgUrl;
    }

    public void setPreImgUrl(String preImgUrl) {
        this.preImgUrl = preImgUrl;
    }

    public String getLocalImgPath() {
        return localImgPath;
    }

    public void setLocalImgPath(String localImgPath) {
        this.localImgPath = localImgPath;
    }

    /**
     * Returns localFilePath. This getter and setLocalFilePath have different names but share that
     * one field.
     */
    public String getLocalVideoPath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localVideoPath) {
        this.localFilePath = localVideoPath;
    }

    public String getFileName() {
        // Worked out from fileUrl on each call rather than stored, so it follows later setFileUrl
        // calls.
        return SDKUtils.getFileNameByPath(fileUrl);
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getPreImgDownloadPath() {
        // ConfigApi derives the name from the URL. TextUtils.isEmpty treats null and "" alike, and
        // either result skips the directory join and returns preImgUrl unchanged, which may itself
        // be null.
        String preImgName = ConfigApi.getImgNameByUrl(preImgUrl);
        if (!TextUtils.isEmpty(preImgName)) {
            return ConfigApi.getImgPath() + preImgName;
        }
        return preImgUrl;
    }

    public String getVideoDownloadPath() {
        // Same pattern as the preview path, using SDKUtils for the name and the video directory.
        // For example, a name of a.mp4 with a directory of /v/ gives /v/a.mp4.
        String videoName = SDKUtils.getFileNameByPath(fileUrl);
        if (!TextUtils.isEmpty(videoName)) {
            return ConfigApi.getVideoPath() + videoName;
        }
        return fileUrl;
    }

    public long getHeight() {
        return height;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getWidth() {
        return width;
    }

    public void setWidth(long width) {
        this.width = width;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public int getDocID() {
        return docID;
    }

    public void setDocID(int docID) {
        this.docID = docID;
    }

    public long getValidity() {
        return validity;
    }

    public void setValidity(long validity) {
        this.validity = validity;
    }

    @Override
    public String toString() {
        return "MsgMiniVideo{" +
                "buddyId=" + buddyId +
                ", brustFlag=" + brustFlag +
                ", preImgUrl='" + preImgUrl + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", localImgPath='" + localImgPath + '\'' +
                ", localFilePath = " + localFilePath + '\'' +
                ", height=" + height +
                ", length=" + length +
                ", width=" + width +
                ", size=" + size +
                ", encryptKey='" + encryptKey + '\'' +
                ", docID=" + docID +
                ", validity=" + validity +
                '}' + " " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order must mirror the reads in the Parcel constructor: buddyId, the flag byte,
        // four strings, four longs, the key, the int docID, then validity.
        dest.writeLong(this.buddyId);
        dest.writeByte(this.brustFlag);
        dest.writeString(this.preImgUrl);
        dest.writeString(this.fileUrl);
        dest.writeString(this.localImgPath);
        dest.writeString(this.localFilePath);
        dest.writeLong(this.height);
        dest.writeLong(this.length);
        dest.writeLong(this.width);
        dest.writeLong(this.size);
        dest.writeString(this.encryptKey);
        dest.writeInt(this.docID);
        dest.writeLong(this.validity);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. The brustFlag byte comes back
     * unchanged, so only a written 1 makes isBrust true.
     */
    protected MsgMiniVideo(Parcel in) {
        super(in);
        this.buddyId = in.readLong();
        this.brustFlag = in.readByte();
        this.preImgUrl = in.readString();
        this.fileUrl = in.readString();
        this.localImgPath = in.readString();
        this.localFilePath = in.readString();
        this.height = in.readLong();
        this.length = in.readLong();
        this.width = in.readLong();
        this.size = in.readLong();
        this.encryptKey = in.readString();
        this.docID = in.readInt();
        this.validity = in.readLong();
    }

    /**
     * Lets Parcel-based APIs rebuild instances through the protected constructor. newArray returns
     * an array of nulls.
     */
    public static final Parcelable.Creator<MsgMiniVideo> CREATOR = new Parcelable.Creator<MsgMiniVideo>() {
        @Override
        public MsgMiniVideo createFromParcel(Parcel source) {
            return new MsgMiniVideo(source);
        }

        @Override
        public MsgMiniVideo[] newArray(int size) {
            return new MsgMiniVideo[size];
        }
    };
}
