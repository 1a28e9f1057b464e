/*
 * Holds the result of an upload: an overall code and message, an upload ID, and a list of per-file
 * entries. Each entry has its own code, message, name, size, URL and burst flag. All fields are
 * set and read through plain accessors with no checks.
 */
package com.evvonex.imsdk.api;

import java.util.List;

public class UploadJson {
    private int code;
    private String msg;
    private String uploadid;
    /**
     * Stays null until setFiles is called, so callers of getFiles must handle null.
     */
    private List<FilesEntity> files;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setUploadID(String uploadID) {
        this.uploadid = uploadID;
    }

    public void setFiles(List<FilesEntity> files) {
        this.files = files;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public String getUploadID() {
        return uploadid;
    }

    public List<FilesEntity> getFiles() {
        return files;
    }

    /**
     * Static nested class, so entries can be built without an UploadJson instance.
     */
    public static class FilesEntity {
        private int code;
        private String msg;
        private String filename;
        private int filesize;
        private String url;
        private int burstFlag;

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setFileName(String fileName) {
            this.filename = fileName;
        }

        public void setFileSize(int fileSize) {
            this.filesize = fileSize;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setBurstFlag(int burstFlag) {
            this.burstFlag = burstFlag;
        }

        public String getMsg() {
            return msg;
        }

        public int getCode() {
            return code;
        }

        public String getFileName() {
            return filename;
        }

        public int getFileSize() {
            return filesize;
        }

        public String getUrl() {
            return url;
        }

        public int getBurstFlag() {
            return burstFlag;
        }
    }
}
