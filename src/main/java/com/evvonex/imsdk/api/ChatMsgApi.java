/*
 * Converts chat messages between app objects and the JSON bodies the SDK sends and stores, and
 * classifies 64-bit target IDs. A target ID carries an enterprise layout in its top byte and an
 * enterprise number above an object number; getEntType, getObjectEntID and getObjectRange together
 * turn an ID into app, user or group ranges for the isApp, isUser and isGroup checks. Message type
 * ints keep a base type in the low byte and failure flags in bits 0x100 and 0x200. Outgoing media
 * messages are first built with local paths (createMsgBean routes through buildMsgJson to the
 * per-type builders). After upload, the two-argument update methods parse the server response and
 * merge its URLs into that JSON through the longer update overloads. All methods are static, share
 * no mutable state and create a new Gson per call.
 */
package com.evvonex.imsdk.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.evvonex.imsdk.bean.MessageBean;
import com.evvonex.imsdk.bean.UploadResult;
import com.evvonex.imsdk.model.ChatMsg;
import com.evvonex.imsdk.model.SystemMsg;
import com.evvonex.imsdk.util.VIMLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息结构转换类
 */

public class ChatMsgApi {
    private static final String TAG = ChatMsgApi.class.getSimpleName();

    /**
     * App, user and group numbers form consecutive bands below 2^24: 90000-99999, 100000-0x7FFFFF
     * and 0x800000-0xFFFFFF. getObjectRange adds these bands to an enterprise base and scales them
     * by 256 or 65536 for the wider ID layouts.
     */
    private static final long MIN_APPID = 90000L;
    private static final long MAX_APPID = 99999L;
    private static final long MIN_USERID = 100000L;
    private static final long MAX_USERID = 8388607L;//0x7FFFFF
    private static final long MAX_GROUPID = 16777215L;//0xFFFFFF
    //全局通知ID
    private static final long SYSTEM_MESSAGE_ID = 8000L;
    /**
     * Reserved ID next to SYSTEM_MESSAGE_ID; it is exposed only through getNoteMsgID, and isSysMsg
     * matches 8000 alone.
     */
    private static final long NOTE_MESSAGE_ID = 8001L;
    //企业类型
    private static final byte ENT_TYPE_A = 1;
    private static final byte ENT_TYPE_B = 2;
    private static final byte ENT_TYPE_C = 3;
    /**
     * ENT_TYPE_OTHER has the same value 3 as ENT_TYPE_C, so a switch on the result of getEntType
     * handles unrecognised top bytes in the ENT_TYPE_C branch.
     */
    private static final byte ENT_TYPE_OTHER = 3;
    //对象类型
    private static final byte OBJ_TYPE_APP = 1;
    /**
     * Object kinds passed to judgeRange and getObjectRange to pick which band is tested.
     */
    private static final byte OBJ_TYPE_USER = 2;
    private static final byte OBJ_TYPE_GROUP = 3;

    /**
     * 消息类型
     */
    public static final int TYPE_HTML = 1;
    /**
     * Every base type here fits in the low byte. reCalculateMsgType can therefore strip failure
     * flags with a 0xFF mask without changing the type; even 88 stays below 0x100.
     */
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_POSITION = 4;
    public static final int TYPE_IMAGE = 5;
    public static final int TYPE_FILE = 6;
    public static final int TYPE_CARD = 7;
    public static final int TYPE_WEAK_HINT = 8;
    public static final int TYPE_WEB_LINK = 9;
    public static final int TYPE_APP_PUSH = 10;
    public static final int TYPE_INSTRUCTION = 11;
    public static final int TYPE_NEWS = 12;
    public static final int TYPE_MULTI = 13;
    public static final int TYPE_VIDEO = 14;//视频
    public static final int TYPE_VOICE = 16;//音频
    public static final int TYPE_TASK = 17;//任务
    public static final int TYPE_REVOKE = 18;//撤消
    public static final int TYPE_DYNAMIC = 19;//电子动态
    public static final int TYPE_RED_ENVELOPE = 88;//红包

    public static long getSysMsgID() {
        return SYSTEM_MESSAGE_ID;
    }

    public static long getNoteMsgID() {
        return NOTE_MESSAGE_ID;
    }

    public static boolean isSysMsg(long targetID) {
        return targetID == SYSTEM_MESSAGE_ID;
    }

    /**
     * Any ID from MIN_APPID (90000) upward counts, including user IDs, group IDs and the wide B
     * and C layouts. Lower IDs, such as the 8000 and 8001 notice IDs, do not count.
     */
    public static boolean validTarget(long targetID) {
        return (targetID >= MIN_APPID) ? true : false;
    }

    public static boolean isUser(long targetID) {
        return judgeRange(targetID, OBJ_TYPE_USER);
    }

    public static boolean isApp(long targetID) {
        return judgeRange(targetID, OBJ_TYPE_APP);
    }

    public static boolean isGroup(long targetID) {
        return judgeRange(targetID, OBJ_TYPE_GROUP);
    }

    /**
     * The local enterprise number is fixed at 0. isEntLocalObject and isAdminUser therefore always
     * measure against enterprise 0, whose user band is 100000..8388607.
     */
    public static long getEntID() {
        return 0;
    }

    /**
     * Extracts the enterprise part of an ID in the unit getObjectRange expects. For type A it
     * takes the bits above 24, for B the bits above 32 moved up by 8, and for C the bits above 40
     * moved up by 16. Example: 100000 has top byte 0, so it is type A, and 100000 >>> 24 = 0.
     */
    private static long getObjectEntID(long targetID) {

        long eid = 0;
        byte etype = getEntType(targetID);

        switch (etype) {
            case ENT_TYPE_A:
                eid = targetID >>> 24;
                break;
            case ENT_TYPE_B:
                // Shifting back left by 8 means entID << 24 in getObjectRange reproduces the ID's
                // top 32 bits. Its top byte, and so its type, stay the same; the C case does the
                // same with 40 and 16.
                eid = targetID >>> 32;
                eid <<= 8;
                break;
            case ENT_TYPE_C:
                eid = targetID >>> 40;
                eid <<= 16;
                break;
            default:
                break;
        }

        return eid;
    }

    /**
     * True when the enterprise part equals getEntID, i.e. 0. For type A this means targetID <
     * 16777216; for example, 16777216 gives enterprise 1 and is not local.
     */
    public static boolean isEntLocalObject(long targetID) {
        return (getObjectEntID(targetID) == getEntID()) ? true : false;
    }

    /**
     * Classifies by the top byte only: 0-30 is A, 64-70 is B and 127 is C. Every other value
     * returns ENT_TYPE_OTHER.
     */
    private static byte getEntType(long targetID) {

        // The unsigned shift makes a negative ID yield a top byte of 128-255 instead of a negative
        // number, so the >= 0 test always holds.
        long typeId = targetID >>> 56;
        if (typeId >= 0 && typeId < 31) {
            return ENT_TYPE_A;
        } else if (typeId >= 64 && typeId < 71) {
            return ENT_TYPE_B;
        } else if (typeId == 127) {
            return ENT_TYPE_C;
        } else {
            return ENT_TYPE_OTHER;
        }
    }

    /**
     * Returns {min, max} of the inclusive band for objType within enterprise entID. The layout is
     * recomputed from entID << 24, which, for an entID from getObjectEntID, restores the ID's
     * original top byte. If objType is none of the three kinds, both slots stay null.
     */
    private static Long[] getObjectRange(long entID, byte objType) {
        Long[] maxMin = new Long[2];
        byte etype = getEntType(entID << 24);
        switch (etype) {
            case ENT_TYPE_A:
                if (objType == OBJ_TYPE_APP) {
                    // Type A places the enterprise above bit 24 and adds the bands unscaled. For
                    // entID 0, apps span 90000..99999 and groups span 8388608..16777215.
                    maxMin[0] = (entID << 24) + MIN_APPID;
                    maxMin[1] = (entID << 24) + MAX_APPID;
                } else if (objType == OBJ_TYPE_USER) {
                    maxMin[0] = (entID << 24) + MAX_APPID + 1;
                    maxMin[1] = (entID << 24) + MAX_USERID;
                } else if (objType == OBJ_TYPE_GROUP) {
                    maxMin[0] = (entID << 24) + MAX_USERID + 1;
                    maxMin[1] = (entID << 24) + MAX_GROUPID;
                }
                break;
            case ENT_TYPE_B:

                if (objType == OBJ_TYPE_APP) {
                    // Type B uses entID >> 8 to undo the shift from getObjectEntID and places the
                    // enterprise above bit 32, then multiplies each band by 256. Apps span
                    // base+23040000..base+25599744 and users span base+25599745..base+2147483392.
                    maxMin[0] = ((entID >> 8) << 32) + MIN_APPID * 256;
                    maxMin[1] = ((entID >> 8) << 32) + MAX_APPID * 256;
                } else if (objType == OBJ_TYPE_USER) {
                    maxMin[0] = ((entID >> 8) << 32) + MAX_APPID * 256 + 1;
                    maxMin[1] = ((entID >> 8) << 32) + MAX_USERID * 256;
                } else if (objType == OBJ_TYPE_GROUP) {
                    maxMin[0] = ((entID >> 8) << 32) + MAX_USERID * 256 + 1;
                    maxMin[1] = ((entID >> 8) << 32) + MAX_GROUPID * 256;
                }
                break;
            case ENT_TYPE_C:
                // Type C follows the same scheme, with the enterprise above bit 40 and bands
                // multiplied by 65536. Apps, for example, start at base+5898240000.
                if (objType == OBJ_TYPE_APP) {
                    maxMin[0] = ((entID >> 16) << 40) + MIN_APPID * 65536;
                    maxMin[1] = ((entID >> 16) << 40) + MAX_APPID * 65536;
                } else if (objType == OBJ_TYPE_USER) {
                    maxMin[0] = ((entID >> 16) << 40) + MAX_APPID * 65536 + 1;
                    maxMin[1] = ((entID >> 16) << 40) + MAX_USERID * 65536;
                } else if (objType == OBJ_TYPE_GROUP) {
                    maxMin[0] = ((entID >> 16) << 40) + MAX_USERID * 65536 + 1;
                    maxMin[1] = ((entID >> 16) << 40) + MAX_GROUPID * 65536;
                }
                break;
            default:
                break;
        }

        return maxMin;
    }

    /**
     * The admin user is the top of the local user band. With getEntID 0 that is 8388607
     * (0x7FFFFF), so only that exact ID matches.
     */
    public static boolean isAdminUser(long targetID) {
        Long[] maxMin = getObjectRange(getEntID(), OBJ_TYPE_USER);
        return (targetID == maxMin[1].longValue()) ? true : false;
    }

    /**
     * Inclusive range test. Example: isUser(100000) finds enterprise 0, type A and band
     * 100000..8388607, and returns true. isApp on the same ID tests 90000..99999 and returns
     * false.
     */
    private static boolean judgeRange(long targetID, byte objType) {
        long eid = getObjectEntID(targetID);
        Long[] maxMin = getObjectRange(eid, objType);
        return (targetID >= maxMin[0] && targetID <= maxMin[1]) ? true : false;
    }

    /**
     * Any bit in 0x100-0xF00 counts as a failure, not only the two flags defined below.
     */
    public static boolean isFailureMsg(int msgType) {
        return ((msgType & 0xF00) == 0) ? false : true;
    }

    public static boolean isUpLoadFailureMsg(int msgType) {
        return ((msgType & 0x100) == 0x100);
    }

    public static boolean isSendFailureMsg(int msgType) {
        return ((msgType & 0x200) == 0x200);
    }

    /**
     * Setting a flag keeps the base type. For example, TYPE_IMAGE 5 | 0x100 = 261 for an upload
     * failure, and 5 | 0x200 = 517 for a send failure; reCalculateMsgType turns both back into 5.
     */
    public static int calculateUploadFailureMsgType(int msgType) {
        return msgType | 0x100;
    }

    public static int calculateSendFailureMsgType(int msgType) {
        return msgType | 0x200;
    }

    /**
     * When any failure bit is set, only the low byte is kept. Types without a failure bit are
     * returned unchanged.
     */
    public static int reCalculateMsgType(int msgType) {
        if (isFailureMsg(msgType)) {
            return msgType & 0xFF;
        } else {
            return msgType;
        }
    }

    /**
     * 利用Message Builder构建消息对象
     *
     * @param targetID
     * @param sendUserID
     * @param msgType
     * @param msg        消息内容，这里是json字符串
     * @return
     */
    public static MessageBean createMsgBean(long targetID, long sendUserID, int msgType, String msg) {
        // Fills the bean with neutral defaults: message IDs 0, empty lists and strings, and the
        // current time in milliseconds as send time. Both receiver and target are set to targetID.
        MessageBean msgBean = new MessageBean();

        msgBean.setSendUserID(sendUserID);
        msgBean.setReceTargetID(targetID);
        msgBean.setTargetID(targetID);
        msgBean.setSendTime(System.currentTimeMillis());
        msgBean.setMsgProperties("");
        msgBean.setLimitRange(new ArrayList<Long>());
        msgBean.setRelatedMsgID(0);
        msgBean.setFormat("");
        msgBean.setActiveType((byte) 0);
        msgBean.setRelatedUsers(new ArrayList<Long>());
        msgBean.setLastMessageID(0);
        msgBean.setMessageID(0);
        msgBean.setMessageType(msgType);
        // buildMsgJson interprets msg per type: as text content, a file path, ready-made JSON or a
        // card value.
        String msgJson = buildMsgJson(msgType, msg, sendUserID);
        msgBean.setMessage(msgJson);

        return msgBean;
    }

    //根据不同消息类型构建json
    private static String buildMsgJson(int msgType, String msg, long sendUserID) {
        // Types without a branch below (audio, news, multi and the rest) get the empty object "{}"
        // as body.
        String json = "{}";
        switch (msgType) {
            case TYPE_TEXT:
                json = buildTxtMsgJson(msg);
                break;
            case TYPE_POSITION:
                // Position content is stored as given, without any check that it is JSON.
                json = msg;
                break;
            case TYPE_IMAGE:
                json = buildImgMsgJson(msg, sendUserID);
                break;
            case TYPE_FILE:
                json = buildFileMsgJson(msg, sendUserID);
                break;
            case TYPE_CARD:
                json = buildCardMsgJson(msg);
                break;
            default:
                break;
        }
        return json;
    }

    /**
     * 解析消息json为对应实体，无效时返回null
     */

    public static <T extends MessageJson> T parseMsgJson(String jsonMsg, Class<T> clazz) {
        // Empty text and anything isValidJson refuses are rejected before Gson runs. Gson syntax
        // errors are caught and logged, so malformed input yields null.
        if (TextUtils.isEmpty(jsonMsg) || !isValidJson(jsonMsg)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonMsg, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            VIMLog.e(TAG, "parseMsgJson is null:" + clazz.getSimpleName() + "\t json=" + jsonMsg);
            return null;
        }
    }

    //验证是否为json
    private static boolean isValidJson(String json) {
        // Accepts only text that starts with '{' and ends with '}', so arrays, bare values and
        // padded text such as " {}" are rejected before parsing. Inside the braces, any exception
        // from JsonParser also counts as invalid.
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        if (json.startsWith("{") && json.endsWith("}")) {
            try {
                JsonParser parser = new JsonParser();
                parser.parse(json);
            } catch (Exception e) {
                VIMLog.e(TAG, "invalid json: " + json);
                return false;
            }
        } else {
            VIMLog.e(TAG, "invalid json: " + json);
            return false;
        }
        return true;
    }

    /**
     * 解析文本内容
     *
     * @param jsonMsg
     * @return
     */
    public static String parseTxtJson(String jsonMsg) {
        // Empty input gives "". Content that parseMsgJson rejects is returned as is, so a plain
        // stored string like "hello" still displays. Otherwise the MsgTxt body is returned.
        if (TextUtils.isEmpty(jsonMsg)) {
            return "";
        }
        MsgTxt json = parseMsgJson(jsonMsg, MsgTxt.class);
        if (json == null) {
            return jsonMsg;
        } else {
            return json.getBody();
        }
    }

    /**
     * 解析图文消息内容
     *
     * @param jsonMsg
     * @return
     */
    public static MsgNews parseNewsJson(String jsonMsg) {
        if (TextUtils.isEmpty(jsonMsg)) {
            return null;
        }
        MsgNews json = parseMsgJson(jsonMsg, MsgNews.class);
        if (json == null) {
            return null;
        } else {
            return json;
        }
    }

    /**
     * 图片消息json解析
     *
     * @param jsonMsg
     * @return
     */
    public static MsgImage parseImgJson(String jsonMsg) {
        // The parse helpers from here on share one rule: empty input or JSON rejected by
        // parseMsgJson gives null.
        if (TextUtils.isEmpty(jsonMsg)) {
            return null;
        }
        MsgImage json = parseMsgJson(jsonMsg, MsgImage.class);
        return json;
    }

    /**
     * 文件消息json解析
     *
     * @param jsonMsg
     * @return
     */
    public static MsgFile parseFileJson(String jsonMsg) {
        if (TextUtils.isEmpty(jsonMsg)) {
            return null;
        }
        MsgFile json = parseMsgJson(jsonMsg, MsgFile.class);
        return json;
    }

    /**
     * 音频消息json解析
     *
     * @param jsonMsg
     * @return
     */
    public static MsgAudio parseAudioJson(String jsonMsg) {
        if (TextUtils.isEmpty(jsonMsg)) {
            return null;
        }
        MsgAudio json = parseMsgJson(jsonMsg, MsgAudio.class);
        return json;
    }

    /**
     * 名片消息json解析
     *
     * @param jsonMsg
     * @return
     */
    public static MsgCard parseCardJson(String jsonMsg) {
        if (TextUtils.isEmpty(jsonMsg)) {
            return null;
        }
        MsgCard json = parseMsgJson(jsonMsg, MsgCard.class);
        return json;
    }

    /**
     * 位置消息json解析
     *
     * @param jsonMsg
     * @return
     */
    public static MsgPosition parsePositionJson(String jsonMsg) {
        if (TextUtils.isEmpty(jsonMsg)) {
            return null;
        }
        MsgPosition json = parseMsgJson(jsonMsg, MsgPosition.class);
        return json;
    }

    /**
     * 转发消息json解析
     *
     * @param jsonMsg
     * @return
     */
    public static MsgMulti parseMultiJson(String jsonMsg) {
        if (TextUtils.isEmpty(jsonMsg)) {
            return null;
        }
        MsgMulti json = parseMsgJson(jsonMsg, MsgMulti.class);
        return json;
    }

    /**
     * 构造文本消息json
     *
     * @param msg
     * @return
     */
    public static String buildTxtMsgJson(String msg) {
        MsgTxt json = new MsgTxt();
        json.setBody(msg);
        Gson gson = new Gson();
        return gson.toJson(json);
    }

    /**
     * 构造图文消息json
     *
     * @param index
     * @param title
     * @param picUrl
     * @param url
     * @param description
     * @return
     */
    public static String buildNewsMsgJson(int index, String title, String picUrl, String url, String description) {
        MsgNews json = new MsgNews(index, title, picUrl, url, description);
        Gson gson = new Gson();
        return gson.toJson(json);
    }

    /**
     * 构造弱提示消息json
     *
     * @param msg
     * @return
     */
    public static String buildHintMsgJson(String msg) {
        // Produces the same MsgTxt shape as buildTxtMsgJson; a weak hint differs only by the
        // message type stored beside it.
        MsgTxt json = new MsgTxt();
        json.setBody(msg);
        Gson gson = new Gson();
        return gson.toJson(json);
    }

    /**
     * 构造图片消息json
     *
     * @param path
     * @return
     */
    public static String buildImgMsgJson(String path, long sendUserID) {
        // An empty path yields "{}" instead of an image object.
        if (TextUtils.isEmpty(path)) {
            return "{}";
        }
        MsgImage msgImage = new MsgImage();
        // The file name is the text after the last '/', so "/sdcard/DCIM/a.jpg" gives "a.jpg". A
        // path without '/' is used whole.
        if (path.contains("/")) {
            msgImage.setFileName(path.substring(path.lastIndexOf("/") + 1));
        } else {
            msgImage.setFileName(path);
        }
        // Thumbnail and original URL both hold the local path until updateImgMsgJson replaces them
        // with uploaded URLs. docID starts at 1 and the key is empty, and an update overwrites
        // these only with non-zero or non-empty values.
        msgImage.setThumbUrl(path);
        msgImage.setMediaUrl(path);
        msgImage.setDocID(1);
        msgImage.setEncryptUser(sendUserID);
        msgImage.setEncDecKey("");
        VIMLog.i(TAG, "构造图片消息json:" + msgImage.toString());
        Gson gson = new Gson();
        return gson.toJson(msgImage);
    }

    /**
     * 构造文件消息json
     *
     * @param path
     * @return
     */
    public static String buildFileMsgJson(String path, long sendUserID) {
        if (TextUtils.isEmpty(path)) {
            return "{}";
        }
        MsgFile msgFile = new MsgFile();
        // Unlike the image builder, this keeps the full path as the file name, and the file update
        // methods never change it. The size stays 0 until an upload response supplies one.
        msgFile.setFileName(path);
        msgFile.setMediaUrl(path);
        msgFile.setDocID(1);
        msgFile.setEncryptUser(sendUserID);
        msgFile.setEncDecKey("");
        msgFile.setFileSize(0);
        VIMLog.i(TAG, "构造文件消息json:" + msgFile.toString());
        Gson gson = new Gson();
        return gson.toJson(msgFile);
    }

    /**
     * 构造位置消息json
     *
     * @param position
     * @param latitude
     * @param longitude
     * @return
     */
    public static String buildPositionMsgJson(String position, String latitude, String longitude) {
        MsgPosition msgPosition = new MsgPosition();
        msgPosition.setPosition(position);
        msgPosition.setLatitude(latitude);
        msgPosition.setLongitude(longitude);
        VIMLog.i(TAG, "构造位置消息json:" + msgPosition.toString());
        Gson gson = new Gson();
        return gson.toJson(msgPosition);
    }

    /**
     * 构造名片消息json
     *
     * @param card
     * @return
     */
    public static String buildCardMsgJson(String card) {
        MsgCard msgCard = new MsgCard();
        // The card value is stored in mediaUrl; other MsgCard fields keep their defaults.
        msgCard.setMediaUrl(card);
        VIMLog.i(TAG, "构造名片消息json:" + msgCard.toString());
        Gson gson = new Gson();
        return gson.toJson(msgCard);
    }

    /**
     * 构造语音消息json
     *
     * @param path
     * @param senderUser
     * @param time
     * @return
     */
    public static String buildAudioMsgJson(String path, long senderUser, long time) {
        MsgAudio msgAudio = new MsgAudio();
        msgAudio.setFileName(path);
        msgAudio.setMediaUrl(path);
        msgAudio.setDocID(1);
        msgAudio.setEncDecKey("");
        msgAudio.setEncryptUser(senderUser);
        // mediaTime keeps the duration passed in; the later upload update changes only the URL,
        // docID and key.
        msgAudio.setMediaTime(time);
        VIMLog.i(TAG, "构造音频消息json:" + msgAudio.toString());
        Gson gson = new Gson();
        return gson.toJson(msgAudio);
    }

    /**
     * 构造转发消息json
     *
     * @param msgs
     * @return
     */
    public static String buildCompisiteMsgJson(ArrayList<ChatMsg> msgs) {
        MsgMulti multiBean = new MsgMulti();
        ArrayList<MsgMulti.MessagesEntity> list = new ArrayList<>();
        // Each ChatMsg becomes one entry, in list order; an empty list gives an empty messages
        // array.
        for (ChatMsg msg : msgs) {
            MsgMulti.MessagesEntity bean = new MsgMulti.MessagesEntity();
            bean.setFromID(msg.getSendID());
            bean.setToID(msg.getTargetID());
            bean.setBody(msg.getMessage());
            bean.setMsgID(msg.getId());
            bean.setMsgProp(msg.getMsgProperties());
            bean.setMsgType(msg.getMessageType());
            bean.setTime(msg.getSendTime());
            // The sender name falls back to the numeric sender ID when it is missing or "0". For
            // example, sender 100123 with no name is shown as "100123".
            if (!TextUtils.isEmpty(msg.getName()) && !msg.getName().equals("0")) {
                bean.setUserName(msg.getName());
            } else {
                bean.setUserName(msg.getSendID() + "");
            }
            bean.setUserPic(msg.getAvatar());
            list.add(bean);
        }
        multiBean.setMessages(list);
        Gson gson = new Gson();
        return gson.toJson(multiBean);
    }

    /**
     * 上传文件，解析返回json
     *
     * @param json
     * @return
     */
    public static UploadJson parseUploadJson(String json) {
        // Unlike parseMsgJson, this does no brace check; only Gson syntax errors are caught and
        // turned into null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, UploadJson.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the first uploaded file entry, or null when the response is empty or invalid or
     * lists no files.
     */
    public static UploadJson.FilesEntity parseUploadJsonGetFile(String json) {
        UploadJson uploadThumbJson = parseUploadJson(json);
        if (uploadThumbJson != null && uploadThumbJson.getFiles() != null
                && uploadThumbJson.getFiles().size() > 0) {
            UploadJson.FilesEntity filesEntity = uploadThumbJson.getFiles().get(0);
            return filesEntity;
        }
        return null;
    }

    /**
     * 上传图片成功更新图片消息json，设置缩略图与原图链接
     *
     * @param imgJson   原始json
     * @param thumbJson 缩略图json
     * @param orgJson   原图json
     * @return 更新json
     */
    public static String updateImgMsgJson(String imgJson, String thumbJson, String orgJson) {
        // Each response is parsed separately. The thumbnail response supplies only its URL, while
        // the original response supplies both file name and URL.
        UploadJson uploadThumbJson = parseUploadJson(thumbJson);
        UploadJson uploadOrgJson = parseUploadJson(orgJson);
        String thumbUrl = "";
        String fileName = "";
        String orgUrl = "";
        if (uploadThumbJson != null && uploadThumbJson.getFiles() != null
                && uploadThumbJson.getFiles().size() > 0) {
            UploadJson.FilesEntity filesEntity = uploadThumbJson.getFiles().get(0);
            thumbUrl = filesEntity.getUrl();
        }
        if (uploadOrgJson != null && uploadOrgJson.getFiles() != null
                && uploadOrgJson.getFiles().size() > 0) {
            UploadJson.FilesEntity filesEntity = uploadOrgJson.getFiles().get(0);
            fileName = filesEntity.getFileName();
            orgUrl = filesEntity.getUrl();
        }
        VIMLog.i(TAG, "--->>>上传图片成功后更新发送图片消息json<<<---");
        // A value left as "" because its response was missing is skipped by the overload, so the
        // local path stays in place. docID 0 and the empty key likewise leave the existing values.
        return updateImgMsgJson(imgJson, 0L, thumbUrl, orgUrl, fileName, "");
    }



    /**
     * 上传文件成功更新文件消息json,设置服务器地址与文件大小
     *
     * @param fileJson
     * @return
     */
    public static String updateFileMsgJson(String fileJson, String updateJson) {
        // Only the first file entry is used, giving the remote URL and size. A missing entry
        // leaves the URL empty and the size 0, which the overload treats as no change.
        UploadJson uploadJson = parseUploadJson(updateJson);
        String remoteUrl = "";
        int size = 0;
        if (uploadJson != null && uploadJson.getFiles() != null
                && uploadJson.getFiles().size() > 0) {
            UploadJson.FilesEntity filesEntity = uploadJson.getFiles().get(0);
            remoteUrl = filesEntity.getUrl();
            size = filesEntity.getFileSize();
        }
        VIMLog.i(TAG, "--->>>上传文件成功后更新发送文件消息json<<<---");
        return updateFileMsgJson(fileJson, 0L, remoteUrl, "", size);
    }

    /**
     * 上传音频成功更新音频消息json
     *
     * @param fileJson
     * @return
     */
    public static String updateAudioMsgJson(String fileJson, String updateJson) {
        // Only the remote URL is taken from the response; audio carries no size here.
        UploadJson uploadJson = parseUploadJson(updateJson);
        String remoteUrl = "";
        if (uploadJson != null && uploadJson.getFiles() != null
                && uploadJson.getFiles().size() > 0) {
            UploadJson.FilesEntity filesEntity = uploadJson.getFiles().get(0);
            remoteUrl = filesEntity.getUrl();
        }
        VIMLog.i(TAG, "--->>>上传文件成功后更新发送音频消息json<<<---");
        return updateAudioMsgJson(fileJson, 0L, remoteUrl, "");
    }

    /**
     * 更新消息实体json
     *
     * @param imgJson
     * @param docID
     * @param thumbPath
     * @param orgPath
     * @return
     */
    public static String updateImgMsgJson(String imgJson, long docID, String thumbPath, String orgPath,
                                          String fileName, String key) {
        // Merges into the existing JSON. If imgJson is empty or unparseable, a fresh MsgImage is
        // used, and the result then contains only the fields set below.
        MsgImage imgBean = null;
        if (!TextUtils.isEmpty(imgJson)) {
            imgBean = parseImgJson(imgJson);
        }
        if (imgBean == null) {
            imgBean = new MsgImage();
        }
        // Zero and empty arguments mean "keep the current value", so callers can update these
        // fields one at a time.
        if (docID != 0) {
            imgBean.setDocID(docID);
        }
        if (!TextUtils.isEmpty(thumbPath)) {
            imgBean.setThumbUrl(thumbPath);
        }
        if (!TextUtils.isEmpty(orgPath)) {
            imgBean.setMediaUrl(orgPath);
        }
        if (!TextUtils.isEmpty(fileName)) {
            imgBean.setFileName(fileName);
        }
        if (!TextUtils.isEmpty(key)) {
            imgBean.setEncDecKey(key);
        }
        Gson gson = new Gson();
        return gson.toJson(imgBean);
    }

    /**
     * 更新文件消息实体json
     *
     * @param fileJson
     * @param docID
     * @param filePath
     * @param key
     * @return
     */
    public static String updateFileMsgJson(String fileJson, long docID, String filePath, String key, int size) {
        // Follows the same merge rule as the image overload. A size of 0 keeps the current size,
        // and the file name is never touched.
        MsgFile fileBean = null;
        if (!TextUtils.isEmpty(fileJson)) {
            fileBean = parseFileJson(fileJson);
        }
        if (fileBean == null) {
            fileBean = new MsgFile();
        }
        if (docID != 0) {
            fileBean.setDocID(docID);
        }
        if (!TextUtils.isEmpty(filePath)) {
            fileBean.setMediaUrl(filePath);
        }
        if (!TextUtils.isEmpty(key)) {
            fileBean.setEncDecKey(key);
        }
        if (size != 0) {
            fileBean.setFileSize(size);
        }
        Gson gson = new Gson();
        return gson.toJson(fileBean);
    }

    /**
     * 更新音频消息实体json
     *
     * @param audioJson
     * @param docID
     * @param filePath
     * @param key
     * @return
     */
    public static String updateAudioMsgJson(String audioJson, long docID, String filePath, String key) {
        // Follows the same merge rule. docID, URL and key can change, while duration and file name
        // are kept from the parsed JSON.
        MsgAudio audioBean = null;
        if (!TextUtils.isEmpty(audioJson)) {
            audioBean = parseAudioJson(audioJson);
        }
        if (audioBean == null) {
            audioBean = new MsgAudio();
        }
        if (docID != 0) {
            audioBean.setDocID(docID);
        }
        if (!TextUtils.isEmpty(filePath)) {
            audioBean.setMediaUrl(filePath);
        }
        if (!TextUtils.isEmpty(key)) {
            audioBean.setEncDecKey(key);
        }
        Gson gson = new Gson();
        return gson.toJson(audioBean);
    }

    /**
     * Builds a one-line summary of a system message. It uses addInfo when present; otherwise it
     * uses the sender name followed by a phrase chosen by message type and operation type.
     */
    public static String sysMsgBrief(SystemMsg msgBean) {

        String msg = msgBean.getAddInfo();
        if (TextUtils.isEmpty(msg)) {
            //好友验证消息
            if (msgBean.getMsgType() == 2) {
                // For friend verification, opType 1-3 mean accepted, refused and permanently
                // refused. For example, opType 1 yields the name followed by "通过你的请求".
                switch (msgBean.getOpType()) {
                    case 1:
                        msg = "通过你的请求";
                        break;
                    case 2:
                        msg = "拒绝你的请求";
                        break;
                    case 3:
                        msg = "永久拒绝你的好友请求";
                        break;
                    default:
                        break;
                }
            //群验证消息
            } else if (msgBean.getMsgType() == 4) {
                // For group verification (msgType 4), the codes start at 2 and also cover
                // dissolving the group, removal and leaving (5-7). Code 1 has no phrase.
                switch (msgBean.getOpType()) {
                    case 2:
                        msg = "通过你的请求";
                        break;
                    case 3:
                        msg = "拒绝你的请求";
                        break;
                    case 4:
                        msg = "永久拒绝你的请求";
                        break;
                    case 5:
                        msg = "解散群";
                        break;
                    case 6:
                        msg = "将你移除该群";
                        break;
                    case 7:
                        msg = "退出群";
                        break;
                    default:
                        break;
                }
            }
            // The name prefix is applied even when no case matched; msg then still holds the value
            // returned by getAddInfo.
            msg = msgBean.getName() + msg;
        }
        return msg;
    }

    /**
     * 头像上传结果解析
     *
     * @param json
     * @return
     */
    public static UploadHeadJson parseUploadHeadJson(String json) {
        // Returns null for empty input or a Gson syntax error.
        if (TextUtils.isEmpty(json))
            return null;

        try {
            Gson gson = new Gson();
            return gson.fromJson(json, UploadHeadJson.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * thumb selects the thumbnail response and its "tiny" image; otherwise the original response
     * and its "xlarge" image are used.
     */
    public static String parseUploadHeadResult(UploadResult result, boolean thumb) {
        if (result == null)
            return null;

        UploadHeadJson uploadHeadJson;
        if (thumb) {
            uploadHeadJson = parseUploadHeadJson(result.getThumbJson());
        } else {
            uploadHeadJson = parseUploadHeadJson(result.getOrgJson());
        }
        if (uploadHeadJson == null)
            return null;

        return parseUploadHeadUrl(uploadHeadJson, thumb);
    }

    private static String parseUploadHeadUrl(UploadHeadJson json, boolean thumb) {
        if (json == null)
            return null;

        // Only the first file entry is searched; if the file list, that entry or its image list is
        // missing or empty, null is returned.
        if (json.getFiles() != null && json.getFiles().size() > 0) {
            UploadHeadJson.FilesEntity filesEntity = json.getFiles().get(0);
            if (filesEntity == null)
                return null;
            List<UploadHeadJson.FilesEntity.ImagesEntity> imagesEntity = filesEntity.getImages();
            if (imagesEntity == null || imagesEntity.size() <= 0)
                return null;

            String type = "xlarge";
            if (thumb) {
                type = "tiny";
            }

            // The first image whose type matches wins; if none matches, the method falls through
            // to null.
            for (UploadHeadJson.FilesEntity.ImagesEntity entity : imagesEntity) {
                if (entity.getType().equals(type)) {
                    return entity.getUrl();
                }
            }

        }
        return null;
    }


}
