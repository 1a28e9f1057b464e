/*
 * Describes an image message that adds remote thumbnail and full-size urls, their local paths,
 * dimensions, an encryption key, a file name and several flags to the base ChatMsg fields. Two
 * download-path getters map each url to a path in ConfigApi's image directory, while the
 * local-path getters return only what was set. writeToParcel and the Parcel constructor share one
 * field order, and isScale is the only field they leave out.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evvonex.imsdk.model.ConfigApi;

/**
 * 图片消息
 */
public class MsgImg extends ChatMsg {
    private boolean isDelay;
    private boolean isReceipt;
    /**
     * thumbPath and mainPath are set through setThumbPath and setMainPath and read through
     * getThumbLocalPath and getMainLocalPath; nothing here derives them from the urls.
     */
    private String thumbPath;
    private String mainPath;
    private int width;
    private int height;
    /**
     * Both urls start as empty rather than null, but setters and the Parcel constructor can still
     * store null.
     */
    private String thumbUrl = "";
    private String mainUrl = "";
    private String encryptKey;
    private String fileName;
    private boolean isCmd;
    private String content;
    /**
     * Not written to the Parcel, so a rebuilt copy always has false here; it is also absent from
     * toString.
     */
    private boolean isScale;
    private long delayTime;
    private long buddyId;
    private long validity;
    /**
     * Kept as a String and written last in the Parcel, so the constructor must read it last.
     */
    private String thumbBinary;

    public MsgImg() {
        setMsgType(ChatMsgApi.TYPE_IMAGE);
    }

    @Override
    public void setMsgType(int type) {
        if ((ChatMsgApi.TYPE_IMAGE & type) == ChatMsgApi.TYPE_IMAGE) {
            super.setMsgType(type);
        } else {
            super.setMsgType(ChatMsgApi.TYPE_IMAGE);
        }
    }

    /**
     * Always reports TYPE_IMAGE regardless of the stored type, which lets MsgCombine.setMap cast
     * it to MsgImg safely.
     */
    @Override
    public int getMsgType() {
        return ChatMsgApi.TYPE_IMAGE;
    }

    public boolean isDelay() {
        return isDelay;
    }

    public void setDelay(boolean isDelay) {
        this.isDelay = isDelay;
    }

    public boolean isReceipt() {
        return isReceipt;
    }

    public void setReceipt(boolean receipt) {
        isReceipt = receipt;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isCmd() {
        return isCmd;
    }

    public void setCmd(boolean cmd) {
        isCmd = cmd;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setScale(boolean scale) {
        isScale = scale;
    }

    public boolean isScale() {
        return isScale;
    }

    public long getBuddyId() {
        return buddyId;
    }

    public void setBuddyId(long buddyId) {
        this.buddyId = buddyId;
    }

    /**
     * Takes a name from thumbUrl through ConfigApi.getImgNameByUrl. A non-empty name gives
     * ConfigApi.getImgPath() with the name appended; otherwise thumbUrl itself is returned, which
     * may be empty or null rather than a file path.
     */
    public String getThumbDownloadPath() {
        String name = ConfigApi.getImgNameByUrl(thumbUrl);
        if(!TextUtils.isEmpty(name)) {
            return ConfigApi.getImgPath() + name;
        } else {
            return thumbUrl;
        }
    }

    /**
     * Applies the same rule as getThumbDownloadPath to mainUrl, falling back to mainUrl itself
     * when no name is found.
     */
    public String getMainDownloadPath() {
        String name = ConfigApi.getImgNameByUrl(mainUrl);
        if(!TextUtils.isEmpty(name)) {
            return ConfigApi.getImgPath() + name;
        } else {
            return mainUrl;
        }
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }
    public void setThumbPath(String path){
        thumbPath = path;
    }
    public void setMainPath(String path){
        mainPath = path;
    }
    /**
     * Returns exactly what setThumbPath stored, or the value read from a Parcel; it may be null
     * even when thumbUrl is set.
     */
    public String getThumbLocalPath(){
        return  thumbPath;
    }
    public String getMainLocalPath(){
        return  mainPath;
    }

    public long getValidity() {
        return validity;
    }

    public void setValidity(long validity) {
        this.validity = validity;
    }

    public String getThumbBinary() {
        return thumbBinary;
    }

    public void setThumbBinary(String thumbBinary) {
        this.thumbBinary = thumbBinary;
    }

    /**
     * isReceipt, isScale and thumbBinary are not included in this text.
     */
    @Override
    public String toString() {
        return "MsgImg{" +
                "isDelay=" + isDelay +
                ", thumbPath='" + thumbPath + '\'' +
                ", mainPath='" + mainPath + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", mainUrl='" + mainUrl + '\'' +
                ", encryptKey='" + encryptKey + '\'' +
                ", fileName='" + fileName + '\'' +
                ", isCmd=" + isCmd +
                ", content='" + content + '\'' +
                ", delayTime=" + delayTime +
                ", buddyId=" + buddyId +
                ", validity=" + validity +
                '}' + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The local paths follow the two urls, and booleans are written as 1 or 0; the constructor
     * below depends on this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isDelay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReceipt ? (byte) 1 : (byte) 0);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.mainUrl);
        dest.writeString(this.thumbPath);
        dest.writeString(this.mainPath);
        dest.writeString(this.encryptKey);
        dest.writeString(this.fileName);
        dest.writeByte(this.isCmd ? (byte) 1 : (byte) 0);
        dest.writeString(this.content);
        dest.writeLong(this.delayTime);
        dest.writeLong(this.buddyId);
        dest.writeLong(this.validity);
        dest.writeString(this.thumbBinary);
    }

    /**
     * Reads in the same order writeToParcel wrote; isScale is not read and keeps its default
     * false.
     */
    protected MsgImg(Parcel in) {
        super(in);
        this.isDelay = in.readByte() != 0;
        this.isReceipt = in.readByte() != 0;
        this.width = in.readInt();
        this.height = in.readInt();
        this.thumbUrl = in.readString();
        this.mainUrl = in.readString();
        this.thumbPath = in.readString();
        this.mainPath = in.readString();
        this.encryptKey = in.readString();
        this.fileName = in.readString();
        this.isCmd = in.readByte() != 0;
        this.content = in.readString();
        this.delayTime = in.readLong();
        this.buddyId = in.readLong();
        this.validity = in.readLong();
        this.thumbBinary = in.readString();
    }

    public static final Parcelable.Creator<MsgImg> CREATOR = new Parcelable.Creator<MsgImg>() {
        @Override
        public MsgImg createFromParcel(Parcel source) {
            return new MsgImg(source);
        }

        @Override
        public MsgImg[] newArray(int size) {
            return new MsgImg[size];
        }
    };
}
