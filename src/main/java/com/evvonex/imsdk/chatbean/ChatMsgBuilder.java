/*
 * Builds outgoing chat messages for one target ID. The caller sets shared header values through
 * the chained setters, then calls one create method. That method makes the matching ChatMsg
 * subclass through an inline MsgFactory, fills its type-specific fields, and hands it to build,
 * which copies in the header values, the logged-in sender and the sending status. Header values
 * stay on the builder after a create call, so one builder can produce several messages that share
 * them, and createNineImageMsg relies on this. Image, mini video, file and audio methods check the
 * local path first and return null when it is missing.
 */
package com.evvonex.imsdk.chatbean;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.evvonex.imsdk.ClientManager;
import com.evvonex.imsdk.util.SDKFileUtils;
import com.evvonex.imsdk.util.SDKUtils;
import com.evvonex.imsdk.util.VIMLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatMsgBuilder {
    private final String TAG = "ChatMsgBuilder";
    /**
     * Reassigned by every create method and read right after to make one instance, so it carries
     * nothing useful from one call to the next.
     */
    private MsgFactory factory;
    /**
     * Required: build leaves a message without target, sender or status when this is 0.
     */
    private long targetID;
    /**
     * Optional header values that build copies into each message only when set: msgType and
     * activeType when non-zero, feather when positive, the strings when non-empty and the lists
     * when non-null.
     */
    private int msgType;
    private String body;
    private int feather;
    private byte activeType;
    private String msgProperties;
    private List<Long> relatedUsers;
    private List<Long> limitRange;

    public ChatMsgBuilder(long targetID) {
        this.targetID = targetID;
    }

    public ChatMsgBuilder setMsgType(int msgType) {
        this.msgType = msgType;
        return this;
    }

    public ChatMsgBuilder setBody(String body) {
        this.body = body;
        return this;
    }

    public ChatMsgBuilder setLimitRange(List<Long> list) {
        this.limitRange = list;
        return this;
    }

    public ChatMsgBuilder setRelatedUsers(List<Long> relatedUsers) {
        this.relatedUsers = relatedUsers;
        return this;
    }

    public ChatMsgBuilder setActiveType(byte activeType) {
        this.activeType = activeType;
        return this;
    }

    public ChatMsgBuilder setFeather(int feather) {
        this.feather = feather;
        return this;
    }

    /**
     * Null or empty input is ignored, so a value set earlier stays in place.
     */
    public ChatMsgBuilder setMsgProperties(String msgProperties) {
        if (!TextUtils.isEmpty(msgProperties)) {
            this.msgProperties = msgProperties;
        }
        return this;
    }

    public MsgText createTxtMsg(String msg) {
        return createTxtMsg(msg, 0);
    }

    /**
     * build runs before setBody here, so msg replaces any body set on the builder.
     */
    public MsgText createTxtMsg(String msg, int fontsize) {
        factory = new MsgFactory<MsgText>() {
            @Override
            public MsgText create() {
                return new MsgText();
            }
        };
        MsgText msgText = (MsgText) factory.create();
        build(msgText);
        msgText.setBody(msg);
        msgText.setFontSize(fontsize);
        return msgText;
    }

    /**
     * The user ID is stored as decimal text in mediaUrl, e.g. 10086 becomes "10086".
     */
    public MsgCard createCardMsg(final long cardUserId) {
        factory = new MsgFactory<MsgCard>() {
            @Override
            public MsgCard create() {
                return new MsgCard();
            }
        };
        MsgCard card = (MsgCard) factory.create();
        card.setMediaUrl(String.valueOf(cardUserId));
        build(card);
        return card;
    }

    public MsgTip createPromptMsg(int tipType, int oprType,String tipTime,String oprUser,String userInfo,String fileInfo) {
        factory = new MsgFactory<MsgTip>() {
            @Override
            public MsgTip create() {
                return new MsgTip();
            }
        };
        MsgTip msgTip = (MsgTip) factory.create();
        msgTip.setTipType(tipType);
        msgTip.setOprType(oprType);
        msgTip.setTipTime(tipTime);
        msgTip.setOprUser(oprUser);
        msgTip.setUserInfo(userInfo);
        msgTip.setFileInfo(fileInfo);
        build(msgTip);
        return msgTip;
    }

    public ChatMsg createWithdrawMsg(long msgId) {
        factory = new MsgFactory<MsgRevoke>() {
            @Override
            public MsgRevoke create() {
                return new MsgRevoke();
            }
        };
        MsgRevoke revoke = (MsgRevoke) factory.create();
        revoke.setRevokeMsgId(msgId);
        build(revoke);
        return revoke;
    }

    public MsgWeb createWebMsg(String title, String img, String url, String desc) {
        factory = new MsgFactory<MsgWeb>() {
            @Override
            public MsgWeb create() {
                return new MsgWeb();
            }
        };
        MsgWeb web = (MsgWeb) factory.create();
        web.setTitle(title);
        web.setImg(img);
        web.setUrl(url);
        web.setDesc(desc);
        build(web);
        return web;
    }

    /**
     * Returns null when picPath does not exist or no thumbnail can be made.
     */
    public MsgImg createImageMsg(String picPath, String msg, boolean needScale) {
        if (!SDKFileUtils.isExist(picPath)) {
            VIMLog.e("upload image not exist!");
            return null;
        }
        factory = new MsgFactory<MsgImg>() {
            @Override
            public MsgImg create() {
                return new MsgImg();
            }
        };
        MsgImg img = (MsgImg) factory.create();
        String mainPath = picPath;

        // Only a lowercase ".png" suffix matches, so a path ending in ".PNG" is left as it is.
        if(mainPath.endsWith(".png")){
            mainPath = SDKFileUtils.changePngToJpg(mainPath);
        }

        // Falls back to the original path when the conversion returns nothing.
        if(TextUtils.isEmpty(mainPath)){
            mainPath = picPath;
        }

        // Scaling works on the possibly converted path and, like the conversion, keeps the
        // previous path when it returns nothing.
        if (needScale) {
            String scaledPath = SDKFileUtils.createScale(mainPath);
            mainPath = TextUtils.isEmpty(scaledPath) ? mainPath : scaledPath;
        }

        img.setMainPath(mainPath);

        img.setContent(msg == null ? "" : msg);
        // The file name comes from the final path, so a converted or scaled file gives its own
        // name, not the one in picPath.
        File imgFile = new File(mainPath);
        img.setFileName(imgFile.getName());

        // 生成图片缩略图
        String thumPath = SDKFileUtils.createThumb(picPath);
        // The thumbnail is made from picPath, not from the converted or scaled mainPath, and a
        // failure discards the whole message.
        if (TextUtils.isEmpty(thumPath)) {
            VIMLog.e("create image thumb failure!");
            return null;
        }
        img.setThumbPath(thumPath);
        // Width and height are read from the thumbnail, not from the main image.
        int[] widthAndHeight = SDKFileUtils.getImageSize(thumPath);
        img.setWidth(widthAndHeight[0]);
        img.setHeight(widthAndHeight[1]);
        img.setEncryptKey(SDKUtils.make16EncryptKey());
        build(img);
        return img;
    }

    /**
     * Needs at least two paths. Each path goes through createImageMsg, which also runs build on
     * it, and paths that fail are skipped, so the list can end up shorter than picPaths or even
     * empty.
     */
    public MsgNineBlock createNineImageMsg(List<String> picPaths, String msg, boolean needScale) {
        if (picPaths == null || picPaths.size() < 2) {
            VIMLog.e("upload image not exist!");
            return null;
        }
        factory = new MsgFactory<MsgNineBlock>() {
            @Override
            public MsgNineBlock create() {
                return new MsgNineBlock();
            }
        };

        MsgNineBlock nine = (MsgNineBlock) factory.create();

        // One key shared by all images replaces the separate key that each createImageMsg call
        // made.
        String encryptKey = SDKUtils.make16EncryptKey();
        MsgImg img;
        List<MsgImg> list = new ArrayList<>();
        for (int i = 0, size = picPaths.size(); i < size; i++) {
            img = createImageMsg(picPaths.get(i), msg, needScale);

            if (img != null) {
                img.setEncryptKey(encryptKey);
                list.add(img);
            }
        }

        nine.setMsgList(list);

        build(nine);
        return nine;
    }

    public MsgMiniVideo createMiniVideoMsg(long buddyId, boolean isBrust, String video, long height, long width, long duration) {
        // Maps true to 1 and false to 0 for the byte overload.
        return createMiniVideoMsg(buddyId, (byte)(isBrust ? 1 : 0), video, height, width, duration);
    }

    /**
     * Returns null when the file is missing or its path does not end in lowercase ".mp4"; height
     * comes before width in the parameter list.
     */
    @Deprecated
    public MsgMiniVideo createMiniVideoMsg(long buddyId, byte isBrust, String video, long height, long width, long duration) {
        if (!SDKFileUtils.isExist(video)) {
            VIMLog.e(TAG, "upload mini video not exist!");
            return null;
        }
        if (!video.endsWith(".mp4")) {
            VIMLog.e(TAG, "miniVideo is not endWith .mp4");
            return null;
        }

        factory = new MsgFactory<MsgMiniVideo>() {
            @Override
            public MsgMiniVideo create() {
                return new MsgMiniVideo();
            }
        };

        MsgMiniVideo mv = (MsgMiniVideo) factory.create();
        mv.setBuddyId(buddyId);
        mv.setBrustFlag(isBrust);
        mv.setLocalFilePath(video);
        File mvFile = new File(video);

        // 生成视频缩略图
        String savePath = SDKFileUtils.getSaveFilePath();
        // The thumbnail goes in the SDK save folder with ".mp4" swapped for ".jpg", e.g.
        // "clip.mp4" becomes savePath + "clip.jpg"; replace swaps every occurrence, so "a.mp4.mp4"
        // gives "a.jpg.jpg".
        String thumPath = savePath + mvFile.getName().replace(".mp4",".jpg");
        boolean isThumbCreated = createVideoThumbnail(video,thumPath);
        // A failed thumbnail does not stop the message; localImgPath just stays unset.
        if (isThumbCreated) {
            mv.setLocalImgPath(thumPath);
        }

        mv.setWidth(width);
        mv.setHeight(height);
        mv.setLength(duration);
        // The size is the file length in bytes at the time of building.
        mv.setSize(mvFile.length());
        mv.setEncryptKey(SDKUtils.make16EncryptKey());

        build(mv);
        return mv;
    }

    public MsgDynExpression2 createDynamicExpression2Msg(String code,String mainRid,String mdCode,String mdMessage,byte type,int isDefault) {
        factory = new MsgFactory<MsgDynExpression2>() {
            @Override
            public MsgDynExpression2 create() {
                return new MsgDynExpression2();
            }
        };
        MsgDynExpression2 msgExpression = (MsgDynExpression2) factory.create();
        msgExpression.setCode(code);
        msgExpression.setEmoji(mainRid);
        msgExpression.setMdCode(mdCode);
        msgExpression.setMeaning(mdMessage);
        byte typeExp = 2;
        // Only 1 and 2 are kept and any other value becomes 2, e.g. type 0 is stored as 2.
        if (type == 1 || type == 2) {
            typeExp = type;
        }
        msgExpression.setDyType(typeExp);
        // The isDefault flag is stored through the text size setter.
        msgExpression.setTextSize(isDefault);
        build(msgExpression);
        return msgExpression;
    }

    public MsgFile createFileMsg(String filePath) {
        if (!SDKFileUtils.isExist(filePath)) {
            VIMLog.e("upload file not exist!");
            return null;
        }
        factory = new MsgFactory<MsgFile>() {
            @Override
            public MsgFile create() {
                return new MsgFile();
            }
        };

        MsgFile file = (MsgFile) factory.create();
        file.setEncryptKey(SDKUtils.make16EncryptKey());
        file.setLocalPath(filePath);

        File oldFile = new File(filePath);
        file.setFileName(oldFile.getName());
        // File.length gives 0 if the file is gone after the existence check.
        file.setSize(oldFile.length());

        build(file);

        return file;
    }

    public MsgPosition createPositionMsg(String pos, double x, double y) {
        factory = new MsgFactory<MsgPosition>() {
            @Override
            public MsgPosition create() {
                return new MsgPosition();
            }
        };
        MsgPosition position = (MsgPosition) factory.create();
        position.setPosition(pos);
        // x is stored as latitude and y as longitude.
        position.setLatitude(x);
        position.setLongitude(y);
        build(position);
        return position;
    }

    public MsgAudio createAudioMsg(String audio, long timeLength) {
        if (!SDKFileUtils.isExist(audio)) {
            VIMLog.e("upload audio not exist!");
            return null;
        }
        factory = new MsgFactory<MsgAudio>() {
            @Override
            public MsgAudio create() {
                return new MsgAudio();
            }
        };

        MsgAudio voice = (MsgAudio) factory.create();
        voice.setMediaTime(timeLength);
        voice.setEncryptKey(SDKUtils.make16EncryptKey());
        voice.setLocalPath(audio);
        File oldFile = new File(audio);
        voice.setFileName(oldFile.getName());

        build(voice);

        return voice;
    }

    public MsgDynExpression createDynamicExpressionMsg(String dirName) {
        factory = new MsgFactory<MsgDynExpression>() {
            @Override
            public MsgDynExpression create() {
                return new MsgDynExpression();
            }
        };
        MsgDynExpression msgExpression = (MsgDynExpression) factory.create();
        // build runs after this setBody, so a non-empty body on the builder replaces dirName.
        msgExpression.setBody(dirName);
        build(msgExpression);
        return msgExpression;
    }

    public MsgTask createTaskMsg(String psContent, String psDeadline, boolean bCompleted, boolean bHasRcv) {
        factory = new MsgFactory<MsgTask>() {
            @Override
            public MsgTask create() {
                return new MsgTask();
            }
        };

        MsgTask task = (MsgTask) factory.create();
        // As with dynamic expressions, a non-empty builder body set earlier replaces psContent
        // when build runs.
        task.setBody(psContent);
        task.setTimeTask(psDeadline);
        task.setFinish(bCompleted);
        task.setTask(bHasRcv);
        build(task);
        return task;
    }

    public MsgVideo createVideoMsg(final String strSessionID, final String strCallID, final String strAnchorID, final String strConfID, final String strPhoneList, final String strMediaType){
        // The raw factory type returns ChatMsg, so the result has to be cast to MsgVideo.
        factory = new MsgFactory() {
            @Override
            public ChatMsg create() {
                return new MsgVideo();
            }
        };

        MsgVideo msg = (MsgVideo) factory.create();
        msg.setChannelID(strSessionID); // 对应为网络通话频道会话ID
        msg.setIsSip(strCallID);   // 对应为网络通话系统内部会话ID
        msg.setType(strAnchorID); // 用于存储网络通话会议助手主持人账号
        msg.setStatus(strConfID); // 用于存储网络通话会议助手会议ID
        msg.setKey(strPhoneList);  // 用于存储网络通话会议助手邀请列表
        msg.setVersion(strMediaType); // 用于存储网络通话媒体类型（语音/视频）
        build(msg);
        return msg;
    }

    public MsgConference createConference(final byte ucType, final String strID) {
        factory = new MsgFactory() {
            @Override
            public ChatMsg create() {
                return new MsgConference();
            }
        };

        MsgConference msg = (MsgConference) factory.create();
        msg.setComment(strID); // 用于存储网络通话会议助手会议ID
        msg.setType(ucType); // 用于存储网络通话媒体类型（语音/视频）
        build(msg);
        return msg;
    }

    public MsgMail createMailMsg(String strSenderName, String strAddress,
                                 String strSubject, String strShortContent, List<String> list){
        factory = new MsgFactory() {
            @Override
            public ChatMsg create() {
                return new MsgMail();
            }
        };

        MsgMail mailMsg = (MsgMail) factory.create();
        mailMsg.setContent(strShortContent);
        mailMsg.setSenderName(strSenderName);
        mailMsg.setSenderAddress(strAddress);
        mailMsg.setSubject(strSubject);
        mailMsg.setReceivers(list);
        build(mailMsg);
        return mailMsg;
    }

    public MsgRedPacket createRedPacketMsg(String strContent, String strState){
        factory = new MsgFactory() {
            @Override
            public ChatMsg create() {
                return new MsgRedPacket();
            }
        };

        MsgRedPacket mRedPacketMsg = (MsgRedPacket) factory.create();
        mRedPacketMsg.setPacketType(strState);
        mRedPacketMsg.setPacketID(strContent);
        build(mRedPacketMsg);
        return mRedPacketMsg;
    }

    public ChatMsg createOrigin() {
        // A plain ChatMsg made without a factory, marked as origin and then filled by build like
        // the others.
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setOrigin(true);
        build(chatMsg);
        return chatMsg;
    }

    public MsgCombine createCombineMsg(List<ChatMsg> msgList){
        factory = new MsgFactory<MsgCombine>() {
            @Override
            public MsgCombine create() {
                return new MsgCombine();
            }
        };

        MsgCombine mCombineMsg = (MsgCombine) factory.create();
        mCombineMsg.setList(msgList);
        build(mCombineMsg);
        return mCombineMsg;
    }

    /**
     * Copies only values that differ from their unset defaults, so a default set by a subclass
     * constructor, such as its message type, survives. A null message or a targetID of 0 stops
     * before anything is set.
     */
    private void build(ChatMsg chatMsg) {
        if (chatMsg == null) {
            return;
        }

        if (targetID == 0) {
            VIMLog.e("build targetID param invalid");
            return;
        }
        chatMsg.setTargetID(targetID);

        // Subclasses such as MsgAudio and MsgCard override setMsgType and keep their own type
        // unless this value contains all of their type bits.
        if (msgType != 0) {
            chatMsg.setMsgType(msgType);
        }

        if (!TextUtils.isEmpty(body)) {
            chatMsg.setBody(body);
        }
        if (activeType != 0) {
            chatMsg.setActiveType(activeType);
        }
        if (!TextUtils.isEmpty(msgProperties)) {
            chatMsg.setMsgProperties(msgProperties);
        }
        if (relatedUsers != null) {
            chatMsg.setRelatedUsers(relatedUsers);
        }

        if(limitRange != null){
            chatMsg.setLimitRange(limitRange);
        }

        if (feather > 0) {
            chatMsg.setFeather(feather);
        }
        // The sender is always the logged-in account, and every built message starts with status
        // STATUS_SENDING.
        chatMsg.setFromID(ClientManager.getDefault().getAccountService().getUserID());
        chatMsg.setMsgStatus(ChatMsg.STATUS_SENDING);

    }

    // 获取视频缩略图
    private boolean createVideoThumbnail(String path,String pathSave) {
        // Grabs a frame with MediaMetadataRetriever.getFrameAtTime and saves it to pathSave,
        // passing 80 to saveBitmapToFile. Returns false when the video is missing, no frame comes
        // back or an exception is thrown.
        Bitmap bitmap = null;
        File videoFile = new File(path);
        if (videoFile.exists()) {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                mmr.setDataSource(videoFile.getAbsolutePath());
                bitmap = mmr.getFrameAtTime();
                if (bitmap == null) {
                    return false;
                }
                return SDKFileUtils.saveBitmapToFile(bitmap, pathSave, 80);
            } catch (Exception ex) {
                VIMLog.i("ChatMsgBuilder", "createVideoThumbnail Exception:" + ex.toString());
            } finally {
                // Runs on every path once the retriever exists, including the early false return
                // and the successful return.
                releaseRetriever(mmr);
            }
        }
        return false;
    }

    /**
     * Logs and swallows any release exception so it cannot replace the thumbnail result.
     */
    private void releaseRetriever(MediaMetadataRetriever mmr) {
        try {
            mmr.release();
        } catch (Exception ex) {
            VIMLog.i("ChatMsgBuilder", "releaseRetriever Exception:" + ex.toString());
        }
    }

    /**
     * Each create method implements this inline for one subclass; the ones using the raw type get
     * a ChatMsg back and cast it.
     */
    private interface MsgFactory<T extends ChatMsg> {
        T create();
    }
}
