/*
 * One download source for an upgrade package: the link, an HTML download page, a description, a
 * signature string, an extension field and the file size. It is a plain holder filled through
 * setters. Nothing here downloads the package, checks the signature or compares the size.
 */
package com.evvonex.imsdk.bean;

/**
 * 升级包下载地址信息
 */
public class UpdateInfo {

    /**
     * Held as a String rather than a boolean, so callers must interpret its text themselves.
     */
    private String nocache;// 是否不缓存
    private String url;// 下载地址
    private String desc;// 描述
    private String signCode;// 签名
    private String htmlDownload;// 网页下载地址
    private String ext;// 扩展
    /**
     * A primitive long, so an unknown size reads as 0; this class fixes no unit.
     */
    private long fileSize;// 文件大小

    public String getNocache() {
        return nocache;
    }

    public void setNocache(String nocache) {
        this.nocache = nocache;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSignCode() {
        return signCode;
    }

    public void setSignCode(String signCode) {
        this.signCode = signCode;
    }

    public String getHtmlDownload() {
        return htmlDownload;
    }

    public void setHtmlDownload(String htmlDownload) {
        this.htmlDownload = htmlDownload;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public String toString() {
        // fileSize is printed without quotes; every other field is quoted.
        return "UpdateInfo{" +
                "nocache='" + nocache + '\'' +
                ", url='" + url + '\'' +
                ", desc='" + desc + '\'' +
                ", signCode='" + signCode + '\'' +
                ", htmlDownload='" + htmlDownload + '\'' +
                ", ext='" + ext + '\'' +
                ", fileSize=" + fileSize +
                '}';
    }

    public UpdateInfo() {
    }
}
