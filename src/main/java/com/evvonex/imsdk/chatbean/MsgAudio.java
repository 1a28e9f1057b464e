/*
 * Holds a voice message: duration, file name, remote URL, encryption key, status, local path and
 * validity, fixed to the audio message type. It writes itself to an Android Parcel and reads
 * itself back. ChatMsgBuilder.createAudioMsg fills the local path, file name, duration and key
 * before sending. getDownloadPath maps the remote URL to a file in the configured audio folder.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evvonex.imsdk.model.ConfigApi;
import com.evvonex.imsdk.util.SDKUtils;

public class MsgAudio extends ChatMsg {
    private long mediaTime;
    private String fileName;
    /**
     * Starts as empty text rather than null.
     */
    private String mediaUrl = "";
    private String encryptKey;
    private int status;
    private String localPath; // 发送时进行赋值操作

    private long validity; // 有效时间


    public MsgAudio() {
        setMsgType(ChatMsgApi.TYPE_AUDIO);
    }

    @Override
    public void setMsgType(int msgType) {
        // Keeps the given type only when it has every TYPE_AUDIO bit set; any other value is
        // replaced by TYPE_AUDIO.
        if ((msgType & ChatMsgApi.TYPE_AUDIO) == ChatMsgApi.TYPE_AUDIO) {
            super.setMsgType(msgType);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_AUDIO);
        }
    }

    @Override
    public int getMsgType() {
        return ChatMsgApi.TYPE_AUDIO;
    }


    public long getMediaTime() {
        return mediaTime;
    }

    public void setMediaTime(long mediaTime) {
        this.mediaTime = mediaTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDownloadPath() {
        // When a file name can be taken from mediaUrl, the result is that name under
        // ConfigApi.getAudioPath(); otherwise mediaUrl itself comes back, which is empty until a
        // URL is set.
        String urlName = SDKUtils.getFileNameByPath(mediaUrl);
        if (!TextUtils.isEmpty(urlName)) {
            return ConfigApi.getAudioPath() + urlName;
        }
        return mediaUrl;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public long getValidity() {
        return validity;
    }

    public void setValidity(long validity) {
        this.validity = validity;
    }

    @Override
    public String toString() {
        return "MsgAudio{" +
                "mediaTime=" + mediaTime +
                ", fileName='" + fileName + '\'' +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", encryptKey='" + encryptKey + '\'' + ", status=" + status + '\'' +
                ", localPath=" + localPath + ", validity=" + validity +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, and the order of fields must match the Parcel constructor
        // exactly: localPath comes before encryptKey in both.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.mediaTime);
        dest.writeString(this.fileName);
        dest.writeString(this.mediaUrl);
        dest.writeString(this.localPath);
        dest.writeString(this.encryptKey);
        dest.writeInt(this.status);
        dest.writeLong(this.validity);
    }

    protected MsgAudio(Parcel in) {
        // Reads the superclass part first, then the fields in the order writeToParcel wrote them.
        super(in);
        this.mediaTime = in.readLong();
        this.fileName = in.readString();
        this.mediaUrl = in.readString();
        this.localPath = in.readString();
        this.encryptKey = in.readString();
        this.status = in.readInt();
        this.validity = in.readLong();
    }

    public static final Parcelable.Creator<MsgAudio> CREATOR = new Parcelable
            .Creator<MsgAudio>() {
        @Override
        public MsgAudio createFromParcel(Parcel source) {
            return new MsgAudio(source);
        }

        @Override
        public MsgAudio[] newArray(int size) {
            return new MsgAudio[size];
        }
    };
}
