/*
 * Records a downloaded file: its type, its total size, the amount finished so far, and its local
 * path and remote address. The accessors store and return values as given, and the setters never
 * compare finished with size.
 */
package com.evvonex.imsdk.bean;

/**
 * 已下载文件信息
 */
public class DownloadFileInfo {

    private byte fileType;// 文件类型
    private long size;// 文件大小
    /**
     * Each call to setFinished replaces the previous value rather than adding to it. A caller
     * tracking progress must pass the running total.
     */
    private long finished;// 已下载大小
    private String localPath;// 本地路径
    private String remoteUrl;// 远程地址

    public byte getFileType() {
        return fileType;
    }

    public void setFileType(byte fileType) {
        this.fileType = fileType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getFinished() {
        return finished;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    @Override
    public String toString() {
        return "DownloadFileInfo{" +
                "fileType=" + fileType +
                ", size=" + size +
                ", finished=" + finished +
                ", localPath='" + localPath + '\'' +
                ", remoteUrl='" + remoteUrl + '\'' +
                '}';
    }

    public DownloadFileInfo() {
    }
}
