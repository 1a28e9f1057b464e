/*
 * Holds the fields of an image message with original and thumbnail URLs, and maps both into the
 * chat image directory for display. It derives a file name from the thumbnail when none is set,
 * and fills in missing dimensions by reading a local thumbnail's bounds.
 */
package com.evvonex.imsdk.api;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.evvonex.imsdk.util.SDKFileUtils;
import com.evvonex.imsdk.util.SDKUtils;

public class MsgImage extends MessageJson {

    private long encryptUser;
    private String fileName;
    private String mediaUrl;
    private String enc_dec_key;
    private long docid;
    private int width;
    private String thumbUrl;
    private int height;


    public long getEncryptUser() {
        return encryptUser;
    }

    public void setEncryptUser(long encryptUser) {
        this.encryptUser = encryptUser;
    }

    /**
     * Lazily derives the name from the text after the last slash in thumbUrl and caches it in the
     * field, so "img/t/abc.jpg" gives "abc.jpg". A thumbUrl without a slash leaves the name unset.
     */
    public String getFileName() {

        if (TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(thumbUrl) && thumbUrl.contains("/")) {
            fileName = thumbUrl.substring(thumbUrl.lastIndexOf("/") + 1);
        }

        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    /**
     * Rewrites mediaUrl into the chat image directory when it is non-empty, an SD path is known
     * and it does not already contain that SD path. Otherwise it returns mediaUrl as is.
     */
    public String getOrgShowPath() {
        if (!TextUtils.isEmpty(mediaUrl) && !TextUtils.isEmpty(SDKUtils.getSDPath()) && !mediaUrl.contains(SDKUtils.getSDPath())) {
            return ConfigApi.getChatImgPath() + SDKUtils.getFileNameByPath(mediaUrl);
        }
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getEncDecKey() {
        return enc_dec_key;
    }

    public void setEncDecKey(String key) {
        this.enc_dec_key = key;
    }

    public long getDocID() {
        return docid;
    }

    public void setDocID(long docID) {
        this.docid = docID;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    /**
     * Applies the same mapping as getOrgShowPath, but to the thumbnail URL.
     */
    public String getThumbShowPath() {
        if (!TextUtils.isEmpty(thumbUrl) && !TextUtils.isEmpty(SDKUtils.getSDPath()) && !thumbUrl.contains(SDKUtils.getSDPath())) {
            return ConfigApi.getChatImgPath() + SDKUtils.getFileNameByPath(thumbUrl);
        }
        return thumbUrl;
    }

    /**
     * The URL is stored before any check, so it is kept even when the file is missing or decoding
     * throws. Dimensions are filled only while both width and height are still at most zero.
     * Calling setWidth or setHeight first therefore skips the decode, and calling them afterwards
     * overwrites the decoded values.
     */
    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
        try {
            if (!SDKFileUtils.isExist(thumbUrl)) {
                return;
            }
            if (width <= 0 && height <= 0) {
                // Read only the image bounds to fill in missing dimensions
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(thumbUrl, options);
                // A file that cannot be decoded leaves -1 in both outputs, so a later setThumbUrl
                // call tries again.
                width = options.outWidth;
                height = options.outHeight;
            }
        } catch (Exception e) {
        }
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "MsgImage{" +
                "encryptUser=" + encryptUser +
                ", fileName='" + fileName + '\'' +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", enc_dec_key='" + enc_dec_key + '\'' +
                ", docID=" + docid +
                ", width=" + width +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", height=" + height +
                '}';
    }
}
