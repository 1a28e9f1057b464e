/*
 * Request parameter for uploading several files, each described by an UploadFileBean, to one
 * target, with an encryption key generated per instance.
 */
package com.evvonex.imsdk.bean;

import com.evvonex.imsdk.util.SDKUtils;

import java.util.ArrayList;

public class UploadFilesParam extends RequestParam {

    private long targetID;
    private String encryptKey;
    private ArrayList<UploadFileBean> files;

    public void setTargetID(long targetID) {
        this.targetID = targetID;
    }

    public void setFiles(ArrayList<UploadFileBean> files) {
        this.files = files;
    }

    /**
     * Each new instance gets its own key from SDKUtils.make16EncryptKey. There is no setter, so
     * getEncryptKey returns that same key for the object's whole lifetime.
     */
    public UploadFilesParam() {
        //普通文件上传
        encryptKey = SDKUtils.make16EncryptKey();
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    @Override
    public String toString() {
        // localID is not declared here, so it comes from RequestParam.
        return "UploadFilesParam{" +
                "localID=" + localID +
                ", targetID=" + targetID +
                ", encryptKey='" + encryptKey + '\'' +
                ", files=" + files +
                '}';
    }
}
