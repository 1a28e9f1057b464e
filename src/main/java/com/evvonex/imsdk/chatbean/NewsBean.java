/*
 * One news entry inside an MsgNews message: an index, link, title, description and picture URL,
 * passed as a Parcelable on top of BaseModel. MsgNews writes a list of these with writeTypedList
 * and rebuilds it through CREATOR. writeToParcel and the Parcel constructor must therefore keep
 * the same field order.
 */
package com.evvonex.imsdk.chatbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvonex.imsdk.model.BaseModel;

/**
 * 图文消息中的一条新闻
 */
public class NewsBean extends BaseModel {

    /**
     * Stored as set; nothing here sorts entries or checks the value.
     */
    private int index;// 序号
    private String url;// 链接
    private String title;// 标题
    private String dsc;// 描述
    private String picUrl;// 图片地址

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDsc() {
        return dsc;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public String toString() {
        return "NewsBean{" +
                "index=" + index +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", dsc='" + dsc + '\'' +
                ", picUrl='" + picUrl + '\'' +
                '}';
    }

    public NewsBean() {
    }

    @Override
    public int describeContents() {
        // Zero means there are no file descriptors among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The int comes first after the base fields and is read with readInt at the same position.
        dest.writeInt(this.index);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.dsc);
        dest.writeString(this.picUrl);
    }

    protected NewsBean(Parcel in) {
        super(in);
        this.index = in.readInt();
        this.url = in.readString();
        this.title = in.readString();
        this.dsc = in.readString();
        this.picUrl = in.readString();
    }

    /**
     * MsgNews passes this creator to createTypedArrayList to rebuild its list.
     */
    public static final Parcelable.Creator<NewsBean> CREATOR = new Parcelable.Creator<NewsBean>() {
        @Override
        public NewsBean createFromParcel(Parcel source) {
            return new NewsBean(source);
        }

        @Override
        public NewsBean[] newArray(int size) {
            return new NewsBean[size];
        }
    };
}
