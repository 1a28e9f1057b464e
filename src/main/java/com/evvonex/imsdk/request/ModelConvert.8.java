package com.evvonex.imsdk.request;
import com.evvonex.imsdk.bean.BadWord;
import com.evvonex.imsdk.chatbean.ChatMsg;
import com.evvonex.imsdk.chatbean.MsgAudio;
import com.evvonex.imsdk.chatbean.MsgCard;
import com.evvonex.imsdk.chatbean.MsgCombine;
import com.evvonex.imsdk.chatbean.MsgConference;
import com.evvonex.imsdk.chatbean.MsgDynExpression;
import com.evvonex.imsdk.chatbean.MsgDynExpression2;
import com.evvonex.imsdk.chatbean.MsgFile;
import com.evvonex.imsdk.chatbean.MsgImg;
import com.evvonex.imsdk.chatbean.MsgMail;
import com.evvonex.imsdk.chatbean.MsgMasterplate;
import com.evvonex.imsdk.chatbean.MsgMiniVideo;
import com.evvonex.imsdk.chatbean.MsgNews;
import com.evvonex.imsdk.chatbean.MsgNineBlock;
import com.evvonex.imsdk.chatbean.MsgPosition;
import com.evvonex.imsdk.chatbean.MsgRedPacket;
import com.evvonex.imsdk.chatbean.MsgRevoke;
import com.evvonex.imsdk.chatbean.MsgTask;
import com.evvonex.imsdk.chatbean.MsgText;
import com.evvonex.imsdk.chatbean.MsgTip;
import com.evvonex.imsdk.chatbean.MsgVideo;
import com.evvonex.imsdk.chatbean.MsgVoice;
import com.evvonex.imsdk.chatbean.MsgWeb;
import com.evvonex.imsdk.chatbean.NewsBean;
import com.evvonex.imsdk.chatbean.NineImgBean;
import java.util.List;
import java.util.Map;
import java.util.Set;

import vrv.imsdk.api.VimService;

/**
 * Converts chat message beans to and from their VimService counterparts.
 */
class ModelConvert {
    private static VimService.MsgFile msg2File(MsgFile msg) {
        VimService.MsgFile file = new VimService.MsgFile();
        file.fileName(msg.getFileName());
        file.filePath(msg.getLocalPath());
        file.encryptKey(msg.getEncryptKey());
        file.url(msg.getUrl());
        file.fileId(msg.getFileID());
        file.size(msg.getSize());
        file.states(msg.getStates());
        file.isDelay(msg.isDelay());
        file.isReceipt(msg.isReceipt());
        file.delayTime(msg.getDelayTime());
        file.docID(msg.getDocID());
        // The service takes the folder flag as a byte: 1 for a folder and 0 otherwise.
        file.isFolder((byte) (msg.isFolder() ? 1 : 0));
        file.isResume(msg.isResume());
        setMsg(file, msg);
        return file;
    }

    private static VimService.MsgCard msg2Card(MsgCard msg) {
        VimService.MsgCard card = new VimService.MsgCard();
        card.isDelay(msg.isDelay());
        card.isReceipt(msg.isReceipt());
        card.delayTime(msg.getDelayTime());
        card.mediaUrl(msg.getMediaUrl());
        setMsg(card, msg);
        return card;
    }

    private static VimService.MsgTip msg2Tip(MsgTip msg) {
        VimService.MsgTip tip = new VimService.MsgTip();
        tip.fileInfo(msg.getFileInfo());
        tip.operType(msg.getOprType());
        tip.operUser(msg.getOprUser());
        tip.tipTime(msg.getTipTime());
        tip.tipType(msg.getTipType());
        tip.userInfo(msg.getUserInfo());
        setMsg(tip, msg);
        return tip;
    }

    private static VimService.MsgPicWithText msg2News(MsgNews msg) {
        VimService.MsgPicWithText news = new VimService.MsgPicWithText();
        news.vtPtBean(newsList2Service(msg.getList()));
        setMsg(news, msg);
        return news;
    }

    /**
     * A null or empty list gives an empty vector instead of null, so the caller can always pass
     * the result straight to the service bean.
     */
    private static VimService.PicTextBeanVector newsList2Service(List<NewsBean> beans) {
        if (null == beans || beans.size() < 1)
            return new VimService.PicTextBeanVector();

        int size = beans.size();
        // The vector is created with the list size and filled with put(i, …). Example: three beans
        // give indices 0..2, in list order.
        VimService.PicTextBeanVector list = new VimService.PicTextBeanVector(size);
        NewsBean bean;
        VimService.picTextBean pic;
        for (int i = 0; i < size; i++) {
            bean = beans.get(i);
            pic = new VimService.picTextBean();
            pic.index(bean.getIndex());
            pic.url(bean.getUrl());
            pic.title(bean.getTitle());
            pic.dsc(bean.getDsc());
            pic.picUrl(bean.getPicUrl());
            list.put(i, pic);
        }
        return list;
    }

    /**
     * Each map key is the base message type of every element in its list, and each element is cast
     * to the bean class for that type. An element of the wrong class throws ClassCastException. A
     * key with no case, or a null or empty list, is skipped without error. A key that appears in
     * more than one entry cannot happen because it is a map, so each vector setter runs at most
     * once.
     */
    private static VimService.MsgCombine msg2Multi(MsgCombine msg) {
        VimService.MsgCombine multi = new VimService.MsgCombine();
        Map<Integer, List> map = msg.getMap();
        if ((null != map) && (map.size() > 0)) {
            List list;
            Set<Integer> set = map.keySet();
            // Iteration order of the key set does not matter, because each key fills a separate
            // vector on the combined message.
            for (Integer key : set) {
                list = map.get(key);
                if ((null != list) && (list.size() > 0)) {
                    // Each vector is created with the list size and filled by index, so the
                    // position of each element in the list is kept.
                    int size = list.size();
                    // the key is the message type of the messages in the list
                    switch (key) {
                        case 2:
                            VimService.MsgTextVector textVector = new VimService.MsgTextVector(size);
                            for (int i = 0; i < size; i++) {
                                VimService.MsgText vectorMsg = msg2Txt((MsgText) list.get(i));
                                textVector.put(i, vectorMsg);
                            }
                            multi.mVt_TextMsg(textVector);
                            break;
                        case 3:
                            VimService.MsgAudioVector audsVector = new VimService.MsgAudioVector(size);
                            for (int i = 0; i < size; i++) {
                                VimService.MsgAudio vectorMsg = msg2Audio((MsgAudio) list.get(i));
                                audsVector.put(i, vectorMsg);
                            }
                            multi.mVt_AudMsg(audsVector);
                            break;
                        case 4:
                            VimService.MsgPositionVector position = new VimService.MsgPositionVector(size);
                            for (int i = 0; i < size; i++) {
                                VimService.MsgPosition vectorMsg = msg2Position((MsgPosition) list.get(i));
                                position.put(i, vectorMsg);
                            }
                            multi.mVt_PosMsg(position);
                            break;
                        case 5:
                            VimService.MsgImgVector imgVector = new VimService.MsgImgVector(size);
                            for (int i = 0; i < size; i++) {
                                VimService.MsgImg vectorMsg = msg2Image((MsgImg) list.get(i));
                                imgVector.put(i, vectorMsg);
                            }
                            multi.mVt_ImgMsg(imgVector);
                            break;
                        case 6:
                            VimService.MsgFileVector fileimgVector = new VimService.MsgFileVector(size);
                            for (int i = 0; i < size; i++) {
                                VimService.MsgFile vectorMsg = msg2File((MsgFile) list.get(i));
                                fileimgVector.put(i, vectorMsg);
                            }
                            multi.mVt_FileMsg(fileimgVector);
                            break;
                        case 7:
                            VimService.MsgCardVector card = new VimService.MsgCardVector(size);
                            for (int i = 0; i < size; i++) {
                                VimService.MsgCard vectorMsg = msg2Card((MsgCard) list.get(i));
                                card.put(i, vectorMsg);
                            }
                            multi.mVt_CardMsg(card);
                            break;
                        case 9:
                            VimService.MsgWebVector webVector = new VimService.MsgWebVector(size);
                            for (int i = 0; i < size; i++) {
                                VimService.MsgWeb vectorMsg = msg2Web((MsgWeb) list.get(i));
                                webVector.put(i, vectorMsg);
                            }
                            multi.mVt_WebMsg(webVector);
                            break;
                        case 12:
                            VimService.MsgPicWithTextVector newsVector = new VimService.MsgPicWithTextVector(
                                    size);
                            for (int i = 0; i < size; i++) {
                                VimService.MsgPicWithText vectorMsg = msg2News((MsgNews) list.get(i));
                                newsVector.put(i, vectorMsg);
                            }
                            multi.mVt_PicTextMsg(newsVector);
                            break;
                        case 17:
                            VimService.MsgTaskVector taskVector = new VimService.MsgTaskVector(size);
                            for (int i = 0; i < size; i++) {
                                VimService.MsgTask vectorMsg = msg2Task((MsgTask) list.get(i));
                                taskVector.put(i, vectorMsg);
                            }
                            multi.mVt_TaskMsg(taskVector);
                            break;
                        case 19:
                            VimService.MsgDynExpressionVector dyVector = new VimService.MsgDynExpressionVector(
                                    size);
                            for (int i = 0; i < size; i++) {
                                VimService.MsgDynExpression vectorMsg = msg2DynExpression((MsgDynExpression) list
                                        .get(i));
                                dyVector.put(i, vectorMsg);
                            }
                            multi.mVt_Dy1Msg(dyVector);
                            break;
                        case 26:
                            VimService.MsgMasterplateVector temlVector = new VimService.MsgMasterplateVector(
                                    size);
                            for (int i = 0; i < size; i++) {
                                VimService.MsgMasterplate vectorMsg = msg2Masterplate((MsgMasterplate) list
                                        .get(i));
                                temlVector.put(i, vectorMsg);
                            }
                            multi.mVt_TemlMsg(temlVector);
                            break;
                        case 27:
                            VimService.MsgDynExpression2Vector dy2Vector = new VimService.MsgDynExpression2Vector(
                                    size);
                            for (int i = 0; i < size; i++) {
                                VimService.MsgDynExpression2 vectorMsg = msg2DynExpression2((MsgDynExpression2) list
                                        .get(i));
                                dy2Vector.put(i, vectorMsg);
                            }
                            multi.mVt_Dy2Msg(dy2Vector);
                            break;
                        case 28:
                            VimService.MsgNineBlockVector nineVector = new VimService.MsgNineBlockVector(
                                    size);
                            for (int i = 0; i < size; i++) {
                                VimService.MsgNineBlock vectorMsg = msg2NineBlock((MsgNineBlock) list.get(i));
                                nineVector.put(i, vectorMsg);
                            }
                            multi.mVt_NineMsg(nineVector);
                            break;
                        case 89:
                            VimService.MsgMiniVedioVector miniVector = new VimService.MsgMiniVedioVector(
                                    size);
                            for (int i = 0; i < size; i++) {
                                VimService.MsgMiniVedio vectorMsg = msg2MiniVideo((MsgMiniVideo) list.get(i));
                                miniVector.put(i, vectorMsg);
                            }
                            multi.mVt_MiniVedioMsg(miniVector);
                            break;
                    }
                }
            }
        }
        setMsg(multi, msg);
        return multi;
    }

    /**
     * The service type is spelled MsgVedio, and the type, status and sip fields are renamed on the
     * way (videoType, videostatus, isSipChat).
     */
    private static VimService.MsgVedio msg2Video(MsgVideo msg) {
        VimService.MsgVedio video = new VimService.MsgVedio();
        video.channelID(msg.getChannelID());
        video.isSipChat(msg.getIsSip());
        video.videoType(msg.getType());
        video.videostatus(msg.getStatus());
        video.key(msg.getKey());
        video.version(msg.getVersion());
        video.msgModel(msg.getMsgModel());
        video.msgInfo(msg.getMsgInfo());
        setMsg(video, msg);
        return video;
    }

    private static VimService.MsgVoice msg2Voice(MsgVoice msg) {
        VimService.MsgVoice voice = new VimService.MsgVoice();
        voice.extendMsgType(msg.getExtendMsgType());
        voice.session(msg.getSession());
        setMsg(voice, msg);
        return voice;
    }

    private static VimService.MsgRevoke msg2Revoke(MsgRevoke msg) {
        VimService.MsgRevoke revoke = new VimService.MsgRevoke();
        revoke.revokeMsgId(msg.getRevokeMsgId());
        setMsg(revoke, msg);
        return revoke;
    }

    private static VimService.MsgMasterplate msg2Masterplate(MsgMasterplate msg) {
        VimService.MsgMasterplate temp = new VimService.MsgMasterplate();
        temp.content(msg.getContent());
        temp.createTime(msg.getCreateTime());
        temp.detailUrl(msg.getDetailUrl());
        temp.title(msg.getTitle());
        temp.toUsers(msg.getToUsers());
        temp.status(msg.getStatus());
        temp.statColor(msg.getStatColor());
        temp.titleColor(msg.getTitleColor());
        temp.type(msg.getType());
        temp.titleBGColor(msg.getTitleBGColor());
        temp.fields(msg.getFields());
        temp.creator(msg.getCreator());
        setMsg(temp, msg);
        return temp;
    }

    /**
     * When the image list is null or empty, nine is never set and the service bean keeps its
     * default. Only the shared fields from setMsg are then copied.
     */
    private static VimService.MsgNineBlock msg2NineBlock(MsgNineBlock msg) {
        VimService.MsgNineBlock nineMsg = new VimService.MsgNineBlock();
        List<NineImgBean> list = msg.getNine();
        if ((null != list) && (list.size() > 0)) {
            int size = list.size();
            VimService.ImgMsgInnerVector vector = new VimService.ImgMsgInnerVector(size);
            NineImgBean bean;
            VimService.ImgMsgInner inner;
            for (int i = 0; i < size; i++) {
                bean = list.get(i);
                inner = new VimService.ImgMsgInner();
                inner.fileName(bean.getFileName());
                inner.mainUrl(bean.getMainUrl());
                inner.thumbUrl(bean.getThumbUrl());
                inner.thumbPath(bean.getThumbLocalPath());
                inner.mainPath(bean.getMainLocalPath());
                inner.encryptKey(bean.getEncryptKey());
                inner.height(bean.getHeight());
                inner.width(bean.getWidth());
                inner.imageContents(bean.getContent());
                inner.buddyId(bean.getBuddyId());
                vector.put(i, inner);
            }
            nineMsg.nine(vector);
        }
        setMsg(nineMsg, msg);
        return nineMsg;
    }

    /**
     * The file URL is stored in the service field vedioFileName, and the preview URL in
     * preImgPath. The local paths go to the separate local* fields.
     */
    private static VimService.MsgMiniVedio msg2MiniVideo(MsgMiniVideo msg) {
        VimService.MsgMiniVedio miniMsg = new VimService.MsgMiniVedio();
        miniMsg.buddyId(msg.getBuddyId());
        miniMsg.brustFlag(msg.getBrustFlag());
        miniMsg.preImgPath(msg.getPreImgUrl());
        miniMsg.vedioFileName(msg.getFileUrl());
        miniMsg.localPreImgPath(msg.getLocalImgPath());
        miniMsg.localVedioPath(msg.getLocalVideoPath());
        miniMsg.vedioHight(msg.getHeight());
        miniMsg.vedioLenth(msg.getLength());
        miniMsg.vedioWideth(msg.getWidth());
        miniMsg.vedioSize(msg.getSize());
        miniMsg.encryptKey(msg.getEncryptKey());
        miniMsg.docID(msg.getDocID());
        setMsg(miniMsg, msg);
        return miniMsg;
    }

    /**
     * The packet type and id go into the typeSendHongBao and myHongBaoId fields on the service
     * side.
     */
    private static VimService.MsgRedPacket msg2RedPacket(MsgRedPacket msg) {
        VimService.MsgRedPacket packet = new VimService.MsgRedPacket();
        packet.typeSendHongBao(msg.getPacketType());
        packet.myHongBaoId(msg.getPacketID());
        setMsg(packet, msg);
        return packet;
    }

    private static VimService.MsgDynExpression2 msg2DynExpression2(MsgDynExpression2 msg) {
        VimService.MsgDynExpression2 dy2 = new VimService.MsgDynExpression2();
        dy2.code(msg.getCode());
        dy2.emoji(msg.getEmoji());
        dy2.mdCode(msg.getMdCode());
        dy2.meaning(msg.getMeaning());
        dy2.DyType(msg.getDyType());
        dy2.textSize(msg.getTextSize());
        setMsg(dy2, msg);
        return dy2;
    }

    private static VimService.MsgConference msg2Conference(MsgConference msg) {
        VimService.MsgConference conference = new VimService.MsgConference();
        conference.comment(msg.getComment());
        conference.conferType(msg.getType());
        setMsg(conference, msg);
        return conference;
    }

    /**
     * Receivers are converted from a list of strings to the service's string vector. All other
     * fields are copied as they are.
     */
    private static VimService.MsgMail msg2Mail(MsgMail msg) {
        VimService.MsgMail mail = new VimService.MsgMail();
        mail.senderName(msg.getSenderName());
        mail.senderAddress(msg.getSenderAddress());
        mail.subject(msg.getSubject());
        mail.content(msg.getContent());
        mail.receivers(stringList2Vector(msg.getReceivers()));
        setMsg(mail, msg);
        return mail;
    }

    /**
     * A null info gives null rather than an empty BadWord, so callers must check the result.
     */
    protected static BadWord badWord2Model(VimService.BadWord info) {
        if (null == info) {
            return null;
        }
        BadWord data = new BadWord();
        data.setType(info.badWordType());
        data.setList(stringVector2List(info.badWordList()));
        return data;
    }

    /**
     * Copies the fields shared by every message onto the service bean. Every msg2* converter calls
     * this last, after its own fields. The chained setters rely on each VimService setter
     * returning the bean.
     */
    private static <E extends VimService.Msg, T extends ChatMsg> void setMsg(E service, T msg) {
        int msgType = msg.getMsgType();
        // failed messages carry a failure flag above the base type: 0x200 send failure, 0x100 upload failure
        if (msg.getResendStatus() == 4)
            msgType = msg.getMsgType() | 0x200;
        else if (msg.getResendStatus() == 3)
            msgType = msg.getMsgType() | 0x100;

        // msgId falls back to localId when the server id is still 0, so a message that was never
        // acknowledged still carries a nonzero id. localId is sent on its own as well.
        service
                .isBurn(msg.getBurn())
                .activeType(msg.getActiveType())
                .msgType(msgType)
                .noStore(msg.getNoStore())
                .isPrivateMsg(msg.getPrivateMsg())
                .msgId(msg.getMsgID() == 0 ? msg.getLocalID() : msg.getMsgID())
                .targetId(msg.getTargetID())
                .localId(msg.getLocalID())
                .fromId(msg.getFromID())
                .toId(msg.getToID())
                .relatedMsgId(msg.getRelatedMsgID())
                .time(msg.getTime())
                .timeZone(msg.getTimeZone())
                .body(msg.getBody())
                .msgProperties(msg.getMsgProperties())
                .format(msg.getFormat())
                .relatedUsers(longVector2Service(msg.getRelatedUsers()))
                .limitRange(longVector2Service(msg.getLimitRange()))
                .deal(msg.isDeal())
                .userName(msg.getName())
                .userPic(msg.getAvatarUrl())
                .isOri(msg.isOrigin())
                .isFeather(msg.getFeather())
                .languageType(msg.getLanguageType())
                .preDefined(msg.getPreDefined());
    }

    // any bit above the low byte marks a message in an exceptional state
    private static boolean isExceptionMsg(int msgType) {
        // Any bit above the low byte counts as an exceptional state, so the base message type must
        // fit in 0..0xff. Example: 0x205 (type 5 with the 0x200 send-failure flag) is exceptional,
        // while plain 0x05 is not.
        return ((msgType & ~0xff) != 0);
    }

    private static boolean isFailureMsg(int msgType) {
        // True for any bit in 0xf00, so it also covers failure bits other than 0x100 and 0x200.
        return ((msgType & 0xf00) != 0);
    }

    private static boolean isUploadingMsg(int msgType) {
        // Uploading bits sit in 0xf000, above the failure nibble, so an uploading type can also
        // carry failure bits.
        return ((msgType & 0xf000) != 0);
    }

    private static boolean isUpLoadFailureMsg(int msgType) {
        // Checks only the 0x100 bit. A type carrying both 0x100 and 0x200 counts as both an upload
        // failure and a send failure.
        return ((msgType & 0x100) == 0x100);
    }

    private static boolean isSendFailureMsg(int msgType) {
        return ((msgType & 0x200) == 0x200);
    }

    /**
     * Sets the upload-failure flag while keeping the base type. Example: type 5 becomes 0x105.
     */
    private static int calculateUploadFailureMsgType(int msgType) {
        return (msgType | 0x100);
    }

    /**
     * Sets the send-failure flag while keeping the base type. Example: type 5 becomes 0x205.
     */
    private static int calculateSendFailureMsgType(int msgType) {
        return (msgType | 0x200);
    }

    /**
     * Strips every flag bit and keeps only the low byte. Example: 0x205 becomes 5, and 0x1005
     * becomes 5 as well.
     */
    private static int reCalculateMsgType(int msgType) {
        if (isExceptionMsg(msgType)) {
            return (msgType & 0xff);
        }
        return msgType;
    }

    /**
     * Maps a flagged type back to a status code. Uploading (0xf000 bits) is checked first and wins
     * over the failure bits, then upload failure (0x100), and any other flagged type falls to 4.
     * Unflagged types give 1. Codes 3 and 4 match the resend statuses that setMsg turns into 0x100
     * and 0x200, so the two methods round-trip. Example: 0x105 gives 3 and 0x205 gives 4.
     */
    private static int calculateMsgStatus(int msgType) {
        if (isExceptionMsg(msgType)) {
            if (isUploadingMsg(msgType)) {
                return 2;
            } else if (isUpLoadFailureMsg(msgType)) {
                return 3;
            } else {
                return 4;
            }
        } else {
            return 1;
        }
    }
}
