/*
 * Converts chat text to and from a small JSON object whose only field is body, and reads the JSON
 * returned by a file upload. Outgoing text goes through buildTxtJson. Incoming text goes through
 * parseTxtJson, which vets it with isValidJson before parseMsgJson hands it to Gson, and falls
 * back to the raw string when that fails. Upload responses map onto UploadJson and FilesEntity,
 * and getUploadUrl picks the first file's URL. Each call builds its own Gson with HTML escaping
 * off, and failures are logged rather than thrown.
 */
package com.evvonex.imsdk.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.List;

public class JsonToolHelper {

    private static final String TAG = JsonToolHelper.class.getSimpleName();

    /**
     * Empty base type bounding parseMsgJson, so only message holders such as MsgTxt can be parsed
     * through it.
     */
    private abstract static class MessageJson {
    }

    /**
     * 是否合法json
     */
    public static boolean isValidJson(String json) {
        if (TextUtils.isEmpty(json)) return false;
        // Only a string starting with an opening brace and ending with a closing brace is tried,
        // so an array such as [1] is rejected before parsing.
        if (!(json.startsWith("{") && json.endsWith("}"))) {
            VIMLog.e(TAG, "invalid json: " + json);
            return false;
        }
        try {
            // Any parser exception counts as invalid; the parsed tree itself is discarded.
            new JsonParser().parse(json);
            return true;
        } catch (Exception e) {
            VIMLog.e(TAG, "invalid json: " + json);
            return false;
        }
    }

    /**
     * ------------------------要发送------------------------
     * =============序列化===============
     */
    public static String buildTxtJson(String msg) {
        MsgTxt json = new MsgTxt();
        json.setBody(msg);
        Gson gson = new GsonBuilder()
                .disableHtmlEscaping().create();
        return gson.toJson(json);
    }

    /**
     * ------------------------接受包------------------------
     * ===============反序列化===============
     */
    public static String parseTxtJson(String jsonMsg) {
        if (TextUtils.isEmpty(jsonMsg)) return "";
        MsgTxt json = parseMsgJson(jsonMsg, MsgTxt.class);
        // Input that is not a brace-delimited object, such as plain hello, comes back unchanged,
        // so unwrapped text still displays.
        if (json == null) return jsonMsg;
        return json.getBody();
    }

    private static <T extends MessageJson> T parseMsgJson(String jsonMsg, Class<T> clazz) {
        if (TextUtils.isEmpty(jsonMsg) || !isValidJson(jsonMsg)) return null;
        try {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            return gson.fromJson(jsonMsg, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VIMLog.e(TAG, "parseMsgJson is null:" + clazz.getSimpleName() + "\t json=" + jsonMsg);
        return null;
    }

    private static class MsgTxt extends MessageJson {
        private String body;

        public void setBody(String body) {
            this.body = body;
        }

        public String getBody() {
            // An object without a body key yields "" rather than null.
            return body != null ? body : "";
        }

        @Override
        public String toString() {
            return "MsgTxt{" +
                    "body='" + body + '\'' +
                    '}';
        }
    }

    /**
     * 获取文件url
     */
    public static String getUploadUrl(String json) {
        UploadJson uploadJson = parseUploadJson(json);
        // Further entries in files are ignored; null means parsing failed or the list is missing
        // or empty.
        if (uploadJson != null && uploadJson.getFiles() != null && uploadJson.getFiles().size() > 0) {
            return uploadJson.getFiles().get(0).getUrl();
        }
        return null;
    }

    /**
     * 解析json
     */
    public static UploadJson parseUploadJson(String json) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            return gson.fromJson(json, UploadJson.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * {"msg":"upload file success!","code":200,"files":
     * [{"msg":"upload file success!","code":200,"filename":"palabras.xls","filesize":33792,
     * "url":"...","burstflag":0}],
     * "uploadid":"9afa3811413444f0ba51885155f30c21"}
     * <p/>
     */
    public class UploadJson {
        private String msg;
        private int code;
        /**
         * Kept lowercase to match the uploadid key, since Gson maps by field name, although the
         * accessors say UploadID.
         */
        private String uploadid;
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

        public class FilesEntity {
            private String msg;
            private int code;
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

            public void setFileName(String filename) {
                this.filename = filename;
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
}
