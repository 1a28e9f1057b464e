/*
 * Holds the fields of an audio message and maps its media URL to a local path in the chat audio
 * directory.
 */
package com.evvonex.imsdk.api;

import android.text.TextUtils;

import com.evvonex.imsdk.util.SDKUtils;

public class MsgAudio extends MessageJson {
    private long encryptUser;
    private String fileName;
    private String mediaUrl;
    private long mediaTime;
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

    public void setMediaTime(long mediaTime) {
        this.mediaTime = mediaTime;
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
     * Rewrites mediaUrl as the chat audio directory plus its file name when all three hold:
     * mediaUrl is non-empty, an SD path is known, and mediaUrl does not already contain that SD
     * path. Otherwise mediaUrl is returned as is, including when it is null or empty.
     */
    public String getFilePath() {
        if (!TextUtils.isEmpty(mediaUrl) && !TextUtils.isEmpty(SDKUtils.getSDPath()) && !mediaUrl.contains(SDKUtils.getSDPath())) {
            return ConfigApi.getChatAudioPath() + SDKUtils.getFileNameByPath(mediaUrl);
        }
        return mediaUrl;
    }

    public long getMediaTime() {
        return mediaTime;
    }

    /**
     * Uses integer division by 1000 and a "'s" suffix, so a mediaTime of 2500 gives "2's" and
     * anything under 1000 gives "0's".
     */
    public String getTime() {
        return mediaTime / 1000 + "'s";
    }

    public String getEncDecKey() {
        return enc_dec_key;
    }

    public long getDocID() {
        return docid;
    }

    @Override
    public String toString() {
        return "MsgAudio{" +
                "encryptUser=" + encryptUser +
                ", fileName='" + fileName + '\'' +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", mediaTime=" + mediaTime +
                ", enc_dec_key='" + enc_dec_key + '\'' +
                ", docid=" + docid +
                '}';
    }
}
