/*
 * Describes a file in a conversation: its ID, uploader, target, size, upload time and name, plus a
 * local path, a remote URL and an encryption key string. It is a plain mutable holder whose
 * setters store values as given. toString prints every field.
 */
package com.evvonex.imsdk.bean;

/**
 * 文件信息
 */
public class FileInfo {

    private long fileID;// 文件ID
    private long userID;// 上传者ID
    private long targetID;// 会话ID
    private long size;// 文件大小
    private long time;// 上传时间
    private String name;// 文件名
    /**
     * The local path and the remote url are held separately, and either may be null independently
     * of the other.
     */
    private String localPath;// 本地路径
    private String url;// 文件地址
    /**
     * Stored and returned as a plain String with no processing in this class.
     */
    private String encryptKey;// 加密密钥

    public long getFileID() {
        return fileID;
    }

    public void setFileID(long fileID) {
        this.fileID = fileID;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getTargetID() {
        return targetID;
    }

    public void setTargetID(long targetID) {
        this.targetID = targetID;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    @Override
    public String toString() {
        // Prints all nine fields, quoting the string ones. Null strings appear as null inside the
        // quotes.
        return "FileInfo{" +
                "fileID=" + fileID +
                ", userID=" + userID +
                ", targetID=" + targetID +
                ", size=" + size +
                ", time=" + time +
                ", name='" + name + '\'' +
                ", localPath='" + localPath + '\'' +
                ", url='" + url + '\'' +
                ", encryptKey='" + encryptKey + '\'' +
                '}';
    }

    public FileInfo() {
    }
}
