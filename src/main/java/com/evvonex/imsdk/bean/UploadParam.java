/*
 * Request parameter for a single upload to a target, carrying an original file path, a thumbnail
 * path and an encryption key.
 */
package com.evvonex.imsdk.bean;

import com.evvonex.imsdk.util.SDKUtils;

public class UploadParam extends RequestParam {
    private long targetID;
    private String thumb_path;
    private String orgi_path;
    private String encryptKey;

    public void setTargetID(long targetID) {
        this.targetID = targetID;
    }

    /**
     * Setter names differ from the field names: setOrgPath fills orgi_path and setThumbPath fills
     * thumb_path. Only the thumbnail path has a getter.
     */
    public void setOrgPath(String orgPath) {
        this.orgi_path = orgPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumb_path = thumbPath;

    }

    public String getThumbPath() {
        return this.thumb_path;
    }

    public void setEncryptKey(String key) {
        this.encryptKey = key;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    /**
     * A fresh key from SDKUtils.make16EncryptKey is the default. setEncryptKey can replace it
     * later, and getEncryptKey returns whichever key was set last.
     */
    public UploadParam() {
        encryptKey = SDKUtils.make16EncryptKey();
    }

    @Override
    public String toString() {
        return "UploadParam{" +
                "localID=" + localID +
                ", targetID=" + targetID +
                ", encryptKey='" + encryptKey + '\'' +
                ", thumb_path='" + thumb_path + '\'' +
                ", orgi_path='" + orgi_path + '\'' +
                '}';
    }
}
