/*
 * Holds four String values for an image share upload and moves them across Android Parcels.
 * writeToParcel and the protected Parcel constructor handle them in the same order after
 * BaseModel's part.
 */
package com.evvonex.imsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

public class UploadShareImageProperty extends BaseModel {

    private String thumbImg;
    private String srcImg;
    private String encryptKey;
    private String loginInfoPath;

    public String getThumbImg() {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public String getSrcImg() {
        return srcImg;
    }

    public void setSrcImg(String srcImg) {
        this.srcImg = srcImg;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public String getLoginInfoPath() {
        return loginInfoPath;
    }

    public void setLoginInfoPath(String loginInfoPath) {
        this.loginInfoPath = loginInfoPath;
    }

    @Override
    public String toString() {
        return "UploadShareImageProperty{" +
                "thumbImg='" + thumbImg + '\'' +
                ", srcImg='" + srcImg + '\'' +
                ", encryptKey='" + encryptKey + '\'' +
                ", loginInfoPath='" + loginInfoPath + '\'' +
                "} ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order is thumbImg, srcImg, encryptKey, loginInfoPath. Because all four are Strings,
        // a swap on one side would not fail but would silently exchange values when they are read.
        dest.writeString(this.thumbImg);
        dest.writeString(this.srcImg);
        dest.writeString(this.encryptKey);
        dest.writeString(this.loginInfoPath);
    }

    /**
     * All four fields start null.
     */
    public UploadShareImageProperty() {
    }

    protected UploadShareImageProperty(Parcel in) {
        super(in);
        // writeString and readString carry null as null, so an unset field stays null on the
        // receiving side.
        this.thumbImg = in.readString();
        this.srcImg = in.readString();
        this.encryptKey = in.readString();
        this.loginInfoPath = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray sizes typed arrays for
     * Android.
     */
    public static final Parcelable.Creator<UploadShareImageProperty> CREATOR = new Parcelable.Creator<UploadShareImageProperty>() {
        @Override
        public UploadShareImageProperty createFromParcel(Parcel source) {
            return new UploadShareImageProperty(source);
        }

        @Override
        public UploadShareImageProperty[] newArray(int size) {
            return new UploadShareImageProperty[size];
        }
    };
}
