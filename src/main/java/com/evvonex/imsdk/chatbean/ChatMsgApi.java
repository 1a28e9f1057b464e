/*
 * Classifies 64-bit target IDs and turns chat messages and upload responses into the data that
 * file transfers need. The top byte of an ID picks one of three layouts. getObjectEntID strips the
 * low 24, 32 or 40 bits to get an enterprise part, getObjectRange rebuilds the app, user and group
 * bands on that base, and judgeRange tests the ID against them. The parse methods read an upload
 * response with Gson and return one URL, or null at any gap. The two set methods copy a message's
 * IDs, paths and keys into download or upload descriptors.
 */
package com.evvonex.imsdk.chatbean;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.evvonex.imsdk.ClientManager;
import com.evvonex.imsdk.api.UploadJson;
import com.evvonex.imsdk.bean.DownloadFileProperty;
import com.evvonex.imsdk.bean.UploadFileProperty;
import com.evvonex.imsdk.bean.UploadHeadJson;
import com.evvonex.imsdk.model.ConfigApi;
import com.evvonex.imsdk.util.SDKFileUtils;
import com.evvonex.imsdk.util.SDKUtils;
import com.evvonex.imsdk.util.VIMLog;

import java.io.File;
import java.util.List;

public class ChatMsgApi {
    private static final String TAG = ChatMsgApi.class.getSimpleName();

    /**
     * Bounds for the low part of an ID under the first layout: apps 90000–99999, users up to
     * 8388607, groups up to 16777215. The second and third layouts reuse these bounds multiplied
     * by 256 or 65536.
     */
    private static final long MIN_APPID = 90000L;
    private static final long MAX_APPID = 99999L;
    private static final long MIN_USERID = 100000L;
    private static final long MAX_USERID = 8388607L;
    private static final long MAX_GROUPID = 16777215L;

    /**
     * Reserved negative target IDs; both fall below MIN_APPID, so validTarget rejects them.
     */
    private static final long SYSTEM_MESSAGE_ID = -1L;
    private static final long NOTE_MESSAGE_ID = -2L;
    public static long getSysMsgID() {
        return SYSTEM_MESSAGE_ID;
    }

    public static long getNoteMsgID() {
        return NOTE_MESSAGE_ID;
    }

    public static boolean isSysMsg(long targetID) {
        return targetID == SYSTEM_MESSAGE_ID;
    }

    public static boolean isNoteMsg(long targetID) {
        return targetID == NOTE_MESSAGE_ID;
    }

    /**
     * Delegates to the account service of the default ClientManager instead of looking at ID
     * ranges.
     */
    public static boolean isMyPC(long targetID) {
        return ClientManager.getDefault().getAccountService().isMySelf(targetID);
    }

    /**
     * Accepts any ID from MIN_APPID up without checking its band or layout. The reserved -1 and
     * -2, and any ID with the sign bit set, are negative and fail.
     */
    public static boolean validTarget(long targetID) {
        return (targetID >= MIN_APPID);
    }

    /**
     * isUser, isApp and isGroup all go through judgeRange, so each ID is tested against bands
     * built from its own top byte.
     */
    public static boolean isUser(long targetID) {
        return judgeRange(targetID, OBJ_TYPE_USER);
    }

    public static boolean isApp(long targetID) {
        return judgeRange(targetID, OBJ_TYPE_APP);
    }

    public static boolean isGroup(long targetID) {
        return judgeRange(targetID, OBJ_TYPE_GROUP);
    }

    public static boolean isSmartDevice(long targetID) {
        if (isApp(targetID)) {

        }
        return false;
    }

    private static final byte ENT_TYPE_A = 1;
    private static final byte ENT_TYPE_B = 2;
    private static final byte ENT_TYPE_C = 3;
    private static final byte ENT_TYPE_OTHER = 3;

    /**
     * Object kinds passed to getObjectRange; any other value leaves both range entries null.
     */
    private static final byte OBJ_TYPE_APP = 1;
    private static final byte OBJ_TYPE_USER = 2;
    private static final byte OBJ_TYPE_GROUP = 3;


    /**
     * The local enterprise value that isEntLocalObject compares against and that isAdminUser uses
     * as its base. A value of 0 selects the first layout in getObjectRange.
     */
    private static long getEntID(){
        return 0;
    }

    /**
     * Keeps the bits above the low part and shifts them so getObjectRange can rebuild the base.
     * The first layout drops 24 bits. The second keeps the bits above 32, shifted left by 8. The
     * third keeps the bits above 40, shifted left by 16. Example: 150000 has top byte 0, so the
     * result is 150000 >>> 24 = 0.
     */
    private static long getObjectEntID(final long targetID) {
        long entID = targetID;
        byte entType = getEntType(targetID);
        switch (entType) {
            case ENT_TYPE_A:
                entID = (targetID >>> 24);
                break;
            case ENT_TYPE_B:
                entID = (((targetID >>> 32) << 8));
                break;
            case ENT_TYPE_C:
                entID = (((targetID >>> 40) << 16));
                break;
            default:
                break;
        }
        return entID;
    }

    /**
     * True when the derived enterprise part equals getEntID(). With that at 0, an ID such as
     * 150000, whose bits above 24 are all zero, counts as local.
     */
    public static boolean isEntLocalObject(final long targetID){
        long entID = getObjectEntID(targetID);
        return entID == getEntID();
    }

    /**
     * The unsigned shift leaves only the top byte, a value from 0 to 255. Values 0–30 give the
     * first layout, 64–70 the second and 127 the third.
     */
    private static byte getEntType(final long targetID) {
        long entSign = (targetID >>> 56);
        byte entType = ENT_TYPE_OTHER;
        if (0 <= entSign && entSign < 31) {
            entType = ENT_TYPE_A;
        } else if (64 <= entSign && entSign < 71) {
            entType = ENT_TYPE_B;
        } else if (entSign == 127L) {
            entType = ENT_TYPE_C;
        }
        return entType;
    }

    /**
     * Returns [low, high] for the kind. Shifting entID left by 24 restores the top byte that
     * getObjectEntID saw, so the same layout is chosen here. Each branch then undoes that
     * function's shift to recover the base and adds the band offsets.
     */
    private static Long[] getObjectRange(final long entID, final byte objType) {
        Long[] range = new Long[2];

        byte entType = getEntType(entID << 24);
        switch (entType) {
            case ENT_TYPE_A:
                if (objType == OBJ_TYPE_APP) {
                    range[0] = (entID << 24) + MIN_APPID;
                    range[1] = (entID << 24) + MAX_APPID;
                } else if (objType == OBJ_TYPE_USER) {
                    range[0] = (entID << 24) + MAX_APPID + 1;
                    range[1] = (entID << 24) + MAX_USERID;
                } else if (objType == OBJ_TYPE_GROUP) {
                    range[0] = (entID << 24) + MAX_USERID + 1;
                    range[1] = (entID << 24) + MAX_GROUPID;
                }
                break;
            case ENT_TYPE_B:
                if (objType == OBJ_TYPE_APP) {
                    // These offsets are the first-layout bounds times 256: 90000*256 = 23040000,
                    // up to 16777215*256 = 4294967040. The bands therefore fill the low 32 bits
                    // above the base.
                    range[0] = (entID >> 8 << 32) + 23040000;
                    range[1] = (entID >> 8 << 32) + 25599744;
                } else if (objType == OBJ_TYPE_USER) {
                    range[0] = (entID >> 8 << 32) + 25599744 + 1;
                    range[1] = (entID >> 8 << 32) + 2147483392L;
                } else if (objType == OBJ_TYPE_GROUP) {
                    range[0] = (entID >> 8 << 32) + 2147483392L + 1;
                    range[1] = (entID >> 8 << 32) + 4294967040L;
                }
                break;
            case ENT_TYPE_C:
                if (objType == OBJ_TYPE_APP) {
                    // The same bounds times 65536, for example 90000*65536 = 5898240000, so the
                    // bands sit within the low 40 bits.
                    range[0] = (entID >> 16 << 40) + 5898240000L;
                    range[1] = (entID >> 16 << 40) + 6553534464L;
                } else if (objType == OBJ_TYPE_USER) {
                    range[0] = (entID >> 16 << 40) + 6553534464L + 1;
                    range[1] = (entID >> 16 << 40) + 549755748352L;
                } else if (objType == OBJ_TYPE_GROUP) {
                    range[0] = (entID >> 16 << 40) + 549755748352L + 1;
                    range[1] = (entID >> 16 << 40) + 1099511562240L;
                }
                break;
            default:
                break;
        }
        return range;
    }

    /**
     * Compares against the top of the user band for getEntID(). With 0 as the base, the first
     * layout gives 0 + MAX_USERID, so only 8388607 qualifies.
     */
    public static boolean isAdminUser(final long targetID) {
        Long[] range = getObjectRange( getEntID(), OBJ_TYPE_USER);
        return targetID == range[1];
    }

    /**
     * Unboxes both range entries, so objType must be one of the three kinds. Example: 150000
     * yields entID 0 and the user band [100000, 8388607], so it fits; 95000 fits the app band
     * instead.
     */
    private static boolean judgeRange(final long targetID, final byte objType) {
        boolean isFit = false;
        long entID = getObjectEntID(targetID);
        Long[] range = getObjectRange(entID, objType);
        if (targetID >= range[0] && targetID <= range[1]) {
            isFit = true;
        }
        return isFit;
    }


    /**
     * Message type codes as returned by getMsgType(). They are not contiguous: 26–28, 31, 33, 88
     * and 89 follow 19. setUploadFileProperty may OR 0x100 onto them.
     */
    public static final int TYPE_HTML = 1; // 超文本消息（HTML）
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_AUDIO = 3; // 语音
    public static final int TYPE_POSITION = 4; // 位置
    public static final int TYPE_IMAGE = 5; // 图片

    public static final int TYPE_FILE = 6; // 文件
    public static final int TYPE_CARD = 7;
    public static final int TYPE_WEAK_HINT = 8;
    public static final int TYPE_WEB_LINK = 9;
    public static final int TYPE_APP_PUSH = 10;
    public static final int TYPE_INSTRUCTION = 11; // 交费平台消息（MSG_INSTRUC）
    public static final int TYPE_NEWS = 12; // 新闻（MSG_NEWS）
    public static final int TYPE_MULTI = 13; // 多条转发
    public static final int TYPE_VIDEO = 14;

    public static final int TYPE_VIDEO_CONFERENCE = 15; //视频会议
    public static final int TYPE_VOICE = 16;

    public static final int TYPE_TASK = 17;

    public static final int TYPE_REVOKE = 18; // 撤回消息
    public static final int TYPE_DYNAMIC = 19; // 表情消息
    public static final int TYPE_TEMPL = 26;

    public static final int TYPE_CUSTOM_DYNAMIC = 27;
    public static final int TYPE_IMAGE_MULTI = 28; // 多张图片

    public static final int TYPE_RED_ENVELOPE = 88; // 红包

    public static final int TYPE_MINI_VIDEO = 89; // 小视频

    public static final int TYPE_MAIL = 31;	//邮件

    public static final int TYPE_HTML5 = 33;//H5消息


    /**
     * Image size names matched against each image's type in parseUploadHeadUrl.
     */
    public static final String UPLOAD_TYPE_TINY = "tiny";
    public static final String UPLOAD_TYPE_HEAD = "head";
    public static final String UPLOAD_TYPE_MAIN = "main";



    /**
     * Accepts only object-shaped text, which must start with { and end with }. A JSON array or
     * text with surrounding spaces is therefore rejected before parsing, and a parse exception
     * also yields false. Every false result except empty input logs the full string.
     */
    public static boolean isValidJson(String string){
        if(TextUtils.isEmpty(string)){
            return false;
        }
        if(string.startsWith("{") && string.endsWith("}")){
            try {
                new JsonParser().parse(string);
            }catch (Exception e){
                Log.e(TAG, "invalid json: "+string);
                return false;
            }
            return true;
        }
        Log.e(TAG, "invalid json: "+string);
        return false;
    }



    /**
     * Returns the URL of the first file entry, and any later entries are ignored. It returns null
     * for empty input, a Gson failure, a missing or empty file list, or a null first entry.
     */
    public static String parseUploadBackgroundResult(String uploadResult) {
        if (TextUtils.isEmpty(uploadResult)) {
            return null;
        }
        UploadJson finalJson = null;
        try {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            finalJson = gson.fromJson(uploadResult, UploadJson.class);
        } catch (Exception e) {
            VIMLog.e(TAG, "parse UploadJson Exception:" + e.toString());
            return null;
        }
        if (finalJson == null || finalJson.getFiles() == null || finalJson.getFiles().size() <= 0) {
            return null;
        }
        UploadJson.FilesEntity entity =
                finalJson.getFiles().get(0);
        if (entity == null) {
            return null;
        }
        return entity.getUrl();
    }

    public static String parseUploadHeadResult(String uploadResult, String type) {
        if (TextUtils.isEmpty(uploadResult)) {
            VIMLog.e(TAG, "uploadResult Json is empty");
            return null;
        }

        Log.i(TAG, type +", upload result :" + uploadResult);
        // Parse failures come back as null rather than as an exception, so one null check covers
        // both empty and malformed input.
        UploadHeadJson finalJson = parseUploadHeadJson(uploadResult);
        if (finalJson == null) {
            VIMLog.e(TAG, "UpLoadHeadJson is Null");
            return null;
        }

       return parseUploadHeadUrl(finalJson, type);
    }

    private static UploadHeadJson parseUploadHeadJson(String uploadResult){
        if (TextUtils.isEmpty(uploadResult)) {
            return null;
        }
        try {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            return gson.fromJson(uploadResult, UploadHeadJson.class);
        } catch (Exception e) {
            VIMLog.e(TAG, "parse UploadJson Exception:" + e.toString());
            return null;
        }
    }

    /**
     * Only the first file entry is searched, and within its images the first whose type equals the
     * given type wins. Example: with type "head" and images tiny, head and main, the head image's
     * URL is returned. TextUtils.equals treats two nulls as equal, so a null type matches an image
     * whose type is null.
     */
    private static String parseUploadHeadUrl(UploadHeadJson finalJson, String type){
        if(finalJson == null ){
            return null;
        }
        if (finalJson.getFiles() == null || finalJson.getFiles().size() <= 0) {
            return null;
        }
        UploadHeadJson.FilesEntity entity =
                finalJson.getFiles().get(0);
        if (entity == null) {
            return null;
        }
        List<UploadHeadJson.FilesEntity.ImagesEntity> imageEntities = entity.getImages();
        if (imageEntities == null || imageEntities.size() <= 0) {
            return null;
        }
        for(UploadHeadJson.FilesEntity.ImagesEntity childEntity : imageEntities){
            if(TextUtils.equals(type, childEntity.getType())){
                return childEntity.getUrl();
            }
        }
        return null;
    }


    /**
     * Builds a download descriptor for file, audio, image, mini video and expression messages, and
     * returns null for any other kind. option is a bit mask in which bit 0 sets p2p and bit 1 sets
     * resume, so 3 sets both and 2 sets only resume. isDownloadImg chooses the full media, meaning
     * the main image or the video file, over the thumbnail or preview image.
     */
    public static <T extends ChatMsg> DownloadFileProperty setDownloadFileProperty(T chatMsg, boolean isDownloadImg, byte option){
        DownloadFileProperty downloadFile = new DownloadFileProperty();
        downloadFile.setLocalID(chatMsg.getLocalID());
        downloadFile.setMsgID(chatMsg.getMsgID());
        downloadFile.setTargetID(chatMsg.getTargetID());
        downloadFile.setFromUserID(chatMsg.getFromID());
        downloadFile.setP2p((option & 0x01) == 1);
        downloadFile.setResume((option & 0x02) == 0x02);
        if (chatMsg instanceof MsgFile) {
            String url = ((MsgFile) chatMsg).getUrl();
            downloadFile.setFileName(((MsgFile) chatMsg).getFileName());
            // The local path is the file directory plus a name taken from the URL, while fileName
            // keeps the message's own name.
            downloadFile.setLocalPath(ConfigApi.getFilePath() + SDKUtils.getFileNameByPath(url));
            downloadFile.setUrl(url);
            downloadFile.setEncryptKey(((MsgFile) chatMsg).getEncryptKey());
        } else if (chatMsg instanceof MsgAudio) {
            String url = ((MsgAudio) chatMsg).getMediaUrl();
            downloadFile.setFileName(((MsgAudio) chatMsg).getFileName());
            downloadFile.setLocalPath(ConfigApi.getAudioPath() + SDKUtils.getFileNameByPath(url));
            downloadFile.setUrl(url);
            downloadFile.setEncryptKey(((MsgAudio) chatMsg).getEncryptKey());
        } else if (chatMsg instanceof MsgImg) {
            String url = isDownloadImg ?
                    ((MsgImg) chatMsg).getMainUrl() :
                    ((MsgImg) chatMsg).getThumbUrl();
            downloadFile.setFileName(((MsgImg) chatMsg).getFileName());
            downloadFile.setLocalPath(ConfigApi.getImgPath() + ConfigApi.getImgNameByUrl(url));
            downloadFile.setUrl(url);
            downloadFile.setEncryptKey(((MsgImg) chatMsg).getEncryptKey());
        } else if (chatMsg instanceof MsgMiniVideo) {
            String url = isDownloadImg ?
                    ((MsgMiniVideo) chatMsg).getFileUrl() :
                    ((MsgMiniVideo) chatMsg).getPreImgUrl();
            downloadFile.setFileName(((MsgMiniVideo) chatMsg).getFileName());
            // Chooses the path with the same flag as the URL, so the URL and its path stay paired.
            downloadFile.setLocalPath(isDownloadImg ?
                    ((MsgMiniVideo) chatMsg).getVideoDownloadPath() :
                    ((MsgMiniVideo) chatMsg).getPreImgDownloadPath());
            downloadFile.setUrl(url);
            downloadFile.setEncryptKey(((MsgMiniVideo) chatMsg).getEncryptKey());
        } else if (chatMsg instanceof MsgDynExpression2) {
            downloadFile.setFileName(SDKUtils.getFileNameByPath(((MsgDynExpression2)chatMsg).getEmoji()));
            downloadFile.setLocalPath(((MsgDynExpression2) chatMsg).getEmojiPath());
            downloadFile.setUrl(((MsgDynExpression2) chatMsg).getEmoji());
        }else{
            return null;
        }
        // Creates the parent directory of the chosen local path before returning, so the
        // descriptor points into an existing folder.
        SDKFileUtils.mkDirs(new File(downloadFile.getLocalPath()).getParent());
        return downloadFile;
    }


    /**
     * Builds an upload descriptor from any message. Only file, audio, expression and mini video
     * messages get a local path; other kinds carry just their IDs, type and body. p2p is always
     * off.
     */
    public static <T extends ChatMsg> UploadFileProperty setUploadFileProperty(T chatMsg){
        UploadFileProperty uploadFile = new UploadFileProperty();

        uploadFile.setTargetID(chatMsg.getTargetID());
        uploadFile.setLocalID(chatMsg.getLocalID());

        // resend states 3 and 4 flag the upload type with 0x100
        if (chatMsg.getResendStatus() == 3
                || chatMsg.getResendStatus() == 4) {
            // Example: a file message (6) with resend status 3 gets type 6 | 0x100 = 262.
            uploadFile.setType(chatMsg.getMsgType() | 0x100);
        } else {
            uploadFile.setType(chatMsg.getMsgType());
        }

        if (chatMsg instanceof MsgFile) {
            uploadFile.setLocalPath(((MsgFile) chatMsg).getLocalPath());
            uploadFile.setEncryptKey(((MsgFile) chatMsg).getEncryptKey());
        } else if (chatMsg instanceof MsgAudio) {
            uploadFile.setLocalPath(((MsgAudio) chatMsg).getLocalPath());
            uploadFile.setEncryptKey(((MsgAudio) chatMsg).getEncryptKey());
        } else if (chatMsg instanceof MsgDynExpression2) {
            uploadFile.setLocalPath(((MsgDynExpression2) chatMsg).getEmojiPath());
        } else if (chatMsg instanceof MsgMiniVideo) {
            uploadFile.setLocalPath(((MsgMiniVideo) chatMsg).getLocalVideoPath());
            uploadFile.setEncryptKey(((MsgMiniVideo) chatMsg).getEncryptKey());
        }
        uploadFile.setMsg(chatMsg.getBody());
        uploadFile.setP2p(false);
        return uploadFile;
    }

}
