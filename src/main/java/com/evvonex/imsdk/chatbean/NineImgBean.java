/*
 * Image entry for a nine-grid picture message. It holds the size, encryption key, remote URLs for
 * the full and thumbnail image, local file paths, buddyId, content and a local id. bean2MsgImg and
 * msgImg2Bean convert it to and from MsgImg field by field, and the two download-path methods
 * derive local targets for the URLs from ConfigApi's image directory. Parceling goes through
 * BaseModel first, then the eleven own fields in declaration order.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evvonex.imsdk.model.BaseModel;
import com.evvonex.imsdk.model.ConfigApi;

public class NineImgBean extends BaseModel {
    private String encryptKey;
    private String fileName;
    private int height;
    private int width;
    private String mainUrl;
    private String thumbUrl;
    private long buddyId;
    /**
     * These local file paths are exposed through getMainLocalPath/setMainLocalPath and the
     * matching thumb pair, not through accessors named after the fields.
     */
    private String mainPath;
    private String thumbPath;
    private String content;
    /**
     * Has no accessor here; it is filled only by msgImg2Bean or from a Parcel, and read only by
     * bean2MsgImg and writeToParcel.
     */
    private long localID;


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

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public long getBuddyId() {
        return buddyId;
    }

    public void setBuddyId(long buddyId) {
        this.buddyId = buddyId;
    }

    public String getMainLocalPath() {
        return mainPath;
    }

    public void setMainLocalPath(String mainPath) {
        this.mainPath = mainPath;
    }

    public String getThumbLocalPath() {
        return thumbPath;
    }

    public void setThumbLocalPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 九宫格发送的小图URL和要保存的路径
     */
    public String getThumbDownloadPath() {
        // Asks ConfigApi for a file name derived from thumbUrl. For a non-empty name the result is
        // the image directory plus that name; otherwise thumbUrl itself is returned, so a caller
        // may receive the remote URL instead of a local path.
        String name = ConfigApi.getImgNameByUrl(thumbUrl);
        if (!TextUtils.isEmpty(name))
            return ConfigApi.getImgPath() + name;
        return thumbUrl;
    }

    /**
     * 九宫格发送的大图URL和要保存的路径
     */
    public String getMainDownloadPath() {
        // Applies the same rule as the thumbnail path to mainUrl, falling back to mainUrl itself
        // when no name is derived.
        String name = ConfigApi.getImgNameByUrl(mainUrl);
        if (!TextUtils.isEmpty(name))
            return ConfigApi.getImgPath() + name;
        return mainUrl;
    }

    /**
     * Copies every field onto the given MsgImg, including localID. This method is package-private,
     * so the conversion is only reachable from this package.
     */
    void bean2MsgImg(MsgImg msgImg) {
        msgImg.setContent(content);
        msgImg.setFileName(fileName);
        msgImg.setHeight(height);
        msgImg.setWidth(width);
        msgImg.setContent(content);
        msgImg.setEncryptKey(encryptKey);
        msgImg.setBuddyId(buddyId);
        msgImg.setMainPath(mainPath);
        msgImg.setThumbPath(thumbPath);
        msgImg.setMainUrl(mainUrl);
        msgImg.setThumbUrl(thumbUrl);
        msgImg.setLocalID(localID);
    }

    /**
     * Reverse of bean2MsgImg: overwrites every field of this bean from the MsgImg, so earlier
     * values, including localID, are replaced.
     */
    void msgImg2Bean(MsgImg msgImg) {
        content = msgImg.getContent();
        fileName = msgImg.getFileName();
        height = msgImg.getHeight();
        width = msgImg.getWidth();
        content = msgImg.getContent();
        encryptKey = msgImg.getEncryptKey();
        buddyId = msgImg.getBuddyId();
        mainPath = msgImg.getMainLocalPath();
        thumbPath = msgImg.getThumbLocalPath();
        mainUrl = msgImg.getMainUrl();
        thumbUrl = msgImg.getThumbUrl();
        localID = msgImg.getLocalID();
    }

    /**
     * Lists every field except localID and, unlike the ChatMsg classes, appends nothing from the
     * superclass.
     */
    @Override
    public String toString() {
        return "NineImgBean{" +
                "encryptKey='" + encryptKey + '\'' +
                ", fileName='" + fileName + '\'' +
                ", height=" + height +
                ", width=" + width +
                ", mainUrl='" + mainUrl + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", buddyId=" + buddyId +
                ", mainPath='" + mainPath + '\'' +
                ", thumbPath='" + thumbPath + '\'' +
                ", content='" + content + '\'' +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseModel's fields go first; the Parcel constructor reads them back through super(in)
        // before its own reads.
        super.writeToParcel(dest, flags);
        dest.writeString(this.encryptKey);
        dest.writeString(this.fileName);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
        dest.writeString(this.mainUrl);
        dest.writeString(this.thumbUrl);
        dest.writeLong(this.buddyId);
        dest.writeString(this.mainPath);
        dest.writeString(this.thumbPath);
        dest.writeString(this.content);
        dest.writeLong(this.localID);
    }

    public NineImgBean() {
    }

    /**
     * Reads the eleven fields in the same order writeToParcel wrote them; strings that were
     * written as null come back as null.
     */
    protected NineImgBean(Parcel in) {
        super(in);
        this.encryptKey = in.readString();
        this.fileName = in.readString();
        this.height = in.readInt();
        this.width = in.readInt();
        this.mainUrl = in.readString();
        this.thumbUrl = in.readString();
        this.buddyId = in.readLong();
        this.mainPath = in.readString();
        this.thumbPath = in.readString();
        this.content = in.readString();
        this.localID = in.readLong();
    }

    public static final Parcelable.Creator<NineImgBean> CREATOR = new Parcelable.Creator<NineImgBean>() {
        @Override
        public NineImgBean createFromParcel(Parcel source) {
            return new NineImgBean(source);
        }

        @Override
        public NineImgBean[] newArray(int size) {
            return new NineImgBean[size];
        }
    };
}
