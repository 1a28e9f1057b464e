/*
 * Holds the fields of a file message and maps its media URL into the chat file directory.
 */
package com.evvonex.imsdk.api;

import android.text.TextUtils;

import com.evvonex.imsdk.util.SDKUtils;

public class MsgFile extends MessageJson {
    private long encryptUser;
    private String fileName;
    private String mediaUrl;
    private int fileSize;
    private String enc_dec_key;
    private long docid;


    public void setEncryptUser(long encryptUser) {
        this.encryptUser = encryptUser;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setEncDecKey(String key) {
        this.enc_dec_key = key;
    }

    public void setDocID(long docID) {
        this.docid = docID;
    }

    public long getEncryptUser() {
        return encryptUser;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    /**
     * Unlike the audio and image variants, compares against the chat file directory itself. A
     * non-empty mediaUrl outside that directory becomes the directory plus its file name. One
     * already inside it, or any case where the directory is unknown, is returned as is. The
     * directory is fetched from the native store on each of up to three calls here.
     */
    public String getFilePath() {
        if (!TextUtils.isEmpty(mediaUrl) && !TextUtils.isEmpty(ConfigApi.getChatFilePath()) && !mediaUrl.contains(ConfigApi.getChatFilePath())) {
            return ConfigApi.getChatFilePath() + SDKUtils.getFileNameByPath(mediaUrl);
        }
        return mediaUrl;
    }

    public int getFileSize() {
        return fileSize;
    }


    public String getEncDecKey() {
        return enc_dec_key;
    }

    public long getDocID() {
        return docid;
    }

    @Override
    public String toString() {
        return "MsgFile{" +
                "encryptUser=" + encryptUser +
                ", fileName='" + fileName + '\'' +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", fileSize=" + fileSize +
                ", enc_dec_key='" + enc_dec_key + '\'' +
                ", docid=" + docid +
                '}';
    }
}
