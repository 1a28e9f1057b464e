/*
 * Read-only tree of an avatar upload reply. It has no setters or constructors, so its fields are
 * filled only reflectively, and a missing files or images key leaves that list null.
 */
package com.evvonex.imsdk.bean;

import java.util.List;

/**
 * 头像上传结果（由Gson解析）：files[].images[]，每个图片带类型（tiny/head/main）和地址
 */
public class UploadHeadJson {
    private List<FilesEntity> files;

    public List<FilesEntity> getFiles() {
        return files;
    }

    public static class FilesEntity {
        private List<ImagesEntity> images;

        public List<ImagesEntity> getImages() {
            return images;
        }

        public static class ImagesEntity {
            private String type;
            private String url;

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
