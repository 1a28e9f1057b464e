/*
 * Collects the inputs for one file download: target and message IDs, the encryption key, file
 * name, local path and remote URL. Values go in only through setters. fileName is the only one
 * read back by a getter, and toString renders all six fields.
 */
package com.evvonex.imsdk.bean;

/**
 * <br><br>
 * 该类定义了下载操作中所需的入参字段
 * <br><br>
 */
public class DownLoadParam extends RequestParam {
    private long targetID;          //目标ID
    private long msgID;             //消息ID
    private String encryptKey;      //加密key
    private String fileName;        //文件名称
    private String localPath;       //本地存储路径
    private String remoteUrl;       //下载地址

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public void setTargetID(long targetID) {
        this.targetID = targetID;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMsgID(long msgID) {
        this.msgID = msgID;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    /**
     * Only fileName has a getter; the other fields are visible only through toString.
     */
    public String getFileName() {
        return fileName;
    }


    @Override
    public String toString() {
        return "DownLoadParam{" +
                "targetID=" + targetID +
                ", msgID=" + msgID +
                ", encryptKey='" + encryptKey + '\'' +
                ", fileName='" + fileName + '\'' +
                ", localPath='" + localPath + '\'' +
                ", remoteUrl='" + remoteUrl + '\'' +
                '}';
    }
}
