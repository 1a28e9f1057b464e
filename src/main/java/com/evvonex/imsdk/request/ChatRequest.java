/*
 * Wraps an IChatService with static helpers, so no instance or shared state is needed beyond the
 * log tag. Each helper converts SDK beans to service types through ModelConvert, then hands the
 * service a CallBackHelper adapter that turns the service's results back into SDK types for the
 * caller's ResultCallBack. The reg methods install listeners for events the service pushes, and
 * the other methods make one request each. Some helpers check their arguments first and report a
 * bad one through paramErrorCallback without calling the service, while others pass every argument
 * through unchecked.
 */
package com.evvonex.imsdk.request;

import android.text.TextUtils;

import com.evvonex.imsdk.bean.BadWord;
import com.evvonex.imsdk.bean.MsgAtSearchProperty;
import com.evvonex.imsdk.bean.OfflineMsg;
import com.evvonex.imsdk.chatbean.ChatMsg;
import com.evvonex.imsdk.chatbean.MsgCombine;
import com.evvonex.imsdk.core.SDKRequest;
import com.evvonex.imsdk.extbean.DateTimeInfo;
import com.evvonex.imsdk.model.Chat;
import com.evvonex.imsdk.model.ResultCallBack;
import com.evvonex.imsdk.util.VIMLog;

import java.util.List;
import java.util.Map;

import vrv.imsdk.api.VimService.ChatSharedVector;
import vrv.imsdk.api.VimService.IChatService;
import vrv.imsdk.api.VimService.Msg;
import vrv.imsdk.api.VimService.upMsgCt;

public class ChatRequest extends SDKRequest {
    /**
     * The simple class name is the log tag for every call below.
     */
    private static final String TAG = ChatRequest.class.getSimpleName();

    /**
     * The adapter from cbLongStr delivers each head-image update to the caller as a Long and a
     * String.
     */
    public static void regChatHeadImgUpdate(IChatService chat, ResultCallBack<Long, String, Void> callBack) {
        chat.regChatHeadImgUpdateCb(CallBackHelper.cbLongStr(callBack));
    }

    /**
     * Each message the service pushes is converted to a ChatMsg by the cbMsg adapter before it
     * reaches the caller.
     */
    public static void regMsgNotice(IChatService chat, ResultCallBack<ChatMsg, Void, Void> callBack) {
        chat.regMsgNoticeCb(CallBackHelper.cbMsg(callBack));
    }

    /**
     * Offline messages arrive as a vector and are delivered to the caller as a List of OfflineMsg.
     */
    public static void regOfflineMsg(IChatService chat, ResultCallBack<List<OfflineMsg>, Void, Void> callBack) {
        chat.regOfflineMsgCb(CallBackHelper.cbOfflineMsgVector(callBack));
    }


    /**
     * The callback gets an Integer together with the converted list of Chat objects.
     */
    public static void regRecontact(IChatService chat, ResultCallBack<Integer, List<Chat>, Void> callBack) {
        chat.regRecontactCb(CallBackHelper.cbIntChatVector(callBack));
    }

    /**
     * The service reports message-cursor events as three longs, passed to the caller unchanged.
     */
    public static void regMessageCursorCb(IChatService chat, ResultCallBack<Long, Long, Long> callBack) {
        chat.regMessageCursorCb(CallBackHelper.cb3Long(callBack));
    }

    /**
     * Input-state events carry two longs and a byte; sendMsgInputStatus is the outgoing
     * counterpart.
     */
    public static void regMessageInputStatus(IChatService chat, ResultCallBack<Long, Long, Byte> callBack) {
        chat.regMessageInputStateCb(CallBackHelper.cn2LongByte(callBack));
    }

    /**
     * 获取会话列表
     */
    public static List<Chat> getChatList(IChatService chat) {
        // The vector is an out-parameter: it is converted only after getChatList returns, so the
        // list holds whatever the service put into it.
        ChatSharedVector chatList = new ChatSharedVector();
        chat.getChatList(chatList);
        VIMLog.i(TAG, "--->>>getChatList<<<---");
        return ModelConvert.chatVector2List(chatList);
    }

    /**
     * 添加chat
     */
    public static void addChat(IChatService chat, Chat chatBean, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>addChat<<<---");
        // The Chat bean is converted with chat2Service and added as a recent contact; the callback
        // only learns success or error.
        chat.addRecontact(ModelConvert.chat2Service(chatBean), CallBackHelper.cbError(callBack));
    }

    /**
     * 删除会话
     */
    public static void removeChat(IChatService chat, long targetID, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>removeChat<<<---");
        chat.removeChat(targetID, CallBackHelper.cbError(callBack));
    }

    /**
     * 发送消息
     */
    public static <E extends ChatMsg> long sendMessage(final IChatService chat, final E msg, final ResultCallBack<Long, Long, BadWord> callBack) {
        // A null message is rejected before any conversion: the caller gets a parameter error on
        // the callback and -1 as the return value.
        if (msg == null) {
            VIMLog.e(TAG, "sendMsg param error!");
            paramErrorCallback(callBack);
            return -1;
        }
        VIMLog.i(TAG, "--->>>sendMessage " + msg.toString() + "<<<---");
        // The converted Msg is final so that the wrapper below can close it once the service
        // reports an outcome.
        final Msg msgService = ModelConvert.chatMsg2Service(msg);
        ResultCallBack<Long, Long, BadWord> callBackFinal = new ResultCallBack<Long, Long, BadWord>() {
            @Override
            public void onSuccess(Long aLong, Long aLong2, BadWord o3) {
                // The caller's callback may be null; the wrapper still closes msgService in that
                // case.
                if (callBack != null) {
                    callBack.onSuccess(aLong, aLong2, o3);
                }
                msgService.close();
            }

            @Override
            public void onError(int errid, String errmsg) {
                if (callBack != null) {
                    callBack.onError(errid, errmsg);
                }
                msgService.close();
            }
        };

        // The original msg is passed to the adapter with the wrapper, and the service's return
        // value is returned unchanged to the caller.
        return chat.sendMessage(msgService, CallBackHelper.cbErrLongLongBadWord(callBackFinal, msg));
    }

    /**
     * 发送消息（带发送进度）
     */
    public static <E extends ChatMsg> void sendMessage(IChatService chat, E msg, final ResultCallBack<Long, Long, BadWord> callBack2, ResultCallBack<Integer, Integer, String> callBack) {
        // Same flow as the other sendMessage overload, but nothing is returned, and a null msg is
        // reported on callBack2 rather than on the progress callback.
        if (msg == null) {
            VIMLog.e(TAG, "sendMsg param error!");
            paramErrorCallback(callBack2);
            return;
        }
        VIMLog.i(TAG, "--->>>sendMessage Msg-" + msg.toString() + "<<<---");
        final Msg msgService = ModelConvert.chatMsg2Service(msg);
        ResultCallBack<Long, Long, BadWord> callBackFinal = new ResultCallBack<Long, Long, BadWord>() {
            @Override
            public void onSuccess(Long aLong, Long aLong2, BadWord o3) {
                if (callBack2 != null) {
                    callBack2.onSuccess(aLong, aLong2, o3);
                }
                msgService.close();
            }

            @Override
            public void onError(int errid, String errmsg) {
                if (callBack2 != null) {
                    callBack2.onError(errid, errmsg);
                }
                msgService.close();
            }
        };
        // The progress callback goes to the service without the wrapper, so msgService is closed
        // only by the completion callback, never by progress updates.
        chat.sendMessage(msgService, CallBackHelper.cbErrLongLongBadWord(callBackFinal, msg), CallBackHelper.cbInt2Str(callBack));
    }

    /**
     * 插入消息
     */
    public static <E extends ChatMsg> void insertMsg(IChatService chat, E msg, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>insertMsg<<<---");
        // A null message skips the service call and reports a parameter error on the callback.
        if (msg == null) {
            paramErrorCallback(callBack);
            return;
        }
        chat.insertMessage(ModelConvert.chatMsg2Service(msg), CallBackHelper.cbError(callBack));
    }


    public static <E extends ChatMsg> void transferMsg(IChatService chat, long fromID, long toID, long msgID, E msg, ResultCallBack<Long, Long, BadWord> callBack) {
        VIMLog.i(TAG, "--->>>transferMsg " + toID + "/" + msgID + "<<<---");
        // All three IDs must be positive; for example msgID 0 fails here. The service forwards by
        // IDs alone, and msg is only given to the result adapter.
        if (fromID <= 0 || toID <= 0 || msgID <= 0) {
            VIMLog.e(TAG, "transferMsg param error!");
            paramErrorCallback(callBack);
            return;
        }
        chat.forwardMessage(fromID, toID, msgID, CallBackHelper.cbErrLongLongBadWord(callBack, msg));
    }

    public static <E extends ChatMsg> void transferMessage(IChatService chat, E msg, ResultCallBack<Long, Long, BadWord> callBack) {
        VIMLog.i(TAG, "--->>>transferMessage<<<---");

    }

    /**
     * 删除所有消息
     */
    public static void deleteAllMessage(IChatService chat, boolean removeChat, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>deleteAllMessage<<<---");
        // The removeChat flag is passed through to the service as given.
        chat.deleteAllMessage(removeChat, CallBackHelper.cbError(callBack));
    }

    /**
     * 删除特定消息
     */
    public static void deleteMessageByID(IChatService chat, long targetID, List<Long> msgIDs, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>deleteMessageByID<<<---");
        // The list of message IDs is converted to a service vector; neither it nor targetID is
        // checked here.
        chat.deleteMessageById(targetID, ModelConvert.longVector2Service(msgIDs), CallBackHelper.cbError(callBack));
    }

    /**
     * 删除某时间内的消息
     */
    public static void deleteMessageByTime(IChatService chat, long targetID, long beginTime, long endTime, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>deleteMessageByTime<<<---");
        // Only a reversed range is rejected: begin 200 with end 100 fails, while equal times reach
        // the service.
        if (beginTime > endTime) {
            VIMLog.e(TAG, "deleteMsgByTime param error!");
            paramErrorCallback(callBack);
            return;
        }
        chat.deleteMessageByTime(targetID, beginTime, endTime, CallBackHelper.cbError(callBack));
    }

    /**
     * 设置消息为已读
     */
    public static boolean setMessageRead(IChatService chat, long targetID, long smsgID) {
        VIMLog.i(TAG, "--->>>setMessageRead,targetID:" + targetID + "/msgID:" + smsgID + "<<<---");
        // The service call returns nothing to this method, so the true returned below does not
        // depend on the outcome.
        chat.setMessageRead(targetID, smsgID);
        return true;
    }

    public static void setMsgReads(IChatService chat, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>setMsgReads<<<---");
        // No target is given here; the call is passed to the service with only a callback.
        chat.setMsgReads(CallBackHelper.cbError(callBack));
    }

    /**
     * 设置消息未读
     */
    public static void setMessageUnread(IChatService chat, long targetID, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>setMessageUnread<<<---");
        chat.setMessageUnRead(targetID, CallBackHelper.cbError(callBack));
    }

    /**
     * 获取消息
     */
    public static void getMessages(IChatService chat, long targetID, long smsgID, int maxCount, int flag, ResultCallBack<Long, List<ChatMsg>, Void> callBack) {
        VIMLog.i(TAG, "--->>>getMessages/" + targetID + "/" + smsgID + "/" + maxCount + "/" + flag + "<<<---");
        // All paging arguments are logged and passed through unchecked; the adapter delivers a
        // Long with the converted message list.
        chat.getMessages(targetID, smsgID, maxCount, flag, CallBackHelper.cnErrLongMsgVector(callBack));
    }

    public static void getMessages(IChatService chat, long targetID, long sMsgID, int maxCount, int flag, List<Long> userIDs,
                                   List<Integer> messageTypes, ResultCallBack<Long, List<ChatMsg>, Void> callBack) {
        VIMLog.i(TAG, "--->>>getMessages/" + targetID + "/" + sMsgID + "/" + maxCount + "/" + flag + "<<<---");
        // Adds filters to the basic query: user IDs become a long vector and message types an
        // integer vector before the call.
        chat.getMessages(targetID, sMsgID, maxCount, flag, ModelConvert.longVector2Service(userIDs), ModelConvert.integerList2Vector(messageTypes), CallBackHelper.cnErrLongMsgVector(callBack));
    }

    /**
     * 获取消息总数目
     */
    public static void getAllMsgCount(IChatService chat, long targetID, ResultCallBack<Integer, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>getAllMsgCount<<<---");
        // The count reaches the caller as an Integer through the cbErrInt adapter.
        chat.getAllMsgCount(targetID, CallBackHelper.cbErrInt(callBack));
    }

    /**
     * 获取某年内有消息的日期
     */
    public static void getMsgDays(IChatService chat, long targetID, int year, ResultCallBack<List<DateTimeInfo>, List<Integer>, Void> callBack) {
        VIMLog.i(TAG, "--->>>getMsgDays<<<---");
        // The result comes back as a list of DateTimeInfo alongside a list of Integer, both
        // converted by the adapter.
        chat.getMsgDays(targetID, year, CallBackHelper.cbErrYMDIntVector(callBack));
    }

    public static void getMsgByDay(IChatService chat, long targetID, long sMsgID, int maxCount, int bEarlier, DateTimeInfo ymd, ResultCallBack<List<ChatMsg>, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>getMsgByDay<<<---");
        // The day is converted with ymd2Service, and bEarlier is passed through as an int.
        chat.getMsgFromDay(targetID, sMsgID, maxCount, bEarlier, ModelConvert.ymd2Service(ymd), CallBackHelper.cnErrMsgVector(callBack));
    }

    /**
     * 按照【alwaysTop】设置会话置顶
     */
    public static void chatTop(IChatService chat, long targetID, boolean alwaysTop, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>chatTop<<<---");
        // The alwaysTop flag is passed through, so the same call both sets and clears pinning.
        chat.chatTop(targetID, alwaysTop, CallBackHelper.cbError(callBack));
    }

    /**
     * 获取图片类消息
     */
    public static void getImgMsg(IChatService chat, long targetID, ResultCallBack<List<ChatMsg>, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getImgMsg<<<---");
        // The service result is converted to a list of ChatMsg through cnErrMsgVector.
        chat.getImgMsg(targetID, CallBackHelper.cnErrMsgVector(callback));
    }

    /**
     * 获取url信息
     */
    public static void getUrlInfo(IChatService chat, String strUrl, ResultCallBack<String[], Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>getUrlInfo<<<---");
        // TextUtils.isEmpty rejects both null and zero-length URLs before the service is called.
        if (TextUtils.isEmpty(strUrl)) {
            VIMLog.e(TAG, "getUrlInfo param error!");
            paramErrorCallback(callBack);
            return;
        }
        // The adapter delivers the service's reply to the caller as a String array.
        chat.getUrlInfo(strUrl, "", CallBackHelper.cnErr4Str(callBack));
    }

    /**
     * 设置私聊秘钥
     */
    public static void setPrivateKey(IChatService chat, long targetID, String key, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>setPrivateKey<<<---");
        // Only null is rejected, so a zero-length key still reaches the service.
        if (key == null) {
            VIMLog.e(TAG, "setPrivateKey param error!");
            paramErrorCallback(callBack);
            return;
        }
        chat.setPrivateKey(targetID, key, CallBackHelper.cbError(callBack));
    }

    public static void decryptMsg(IChatService chat, long targetId, List<Long> ids, ResultCallBack<Long, List<ChatMsg>, Void> callBack) {
        VIMLog.i(TAG, "--->>>decryptMsg<<<---");
        // A null or empty ID list fails; after a valid list is handed to the service, the early
        // return keeps the error path below from running.
        if (ids != null && ids.size() > 0) {
            chat.decryptMsg(targetId, ModelConvert.longVector2Service(ids), CallBackHelper.cnErrLongMsgVector(callBack));
            return;
        }
        VIMLog.e(TAG, "decryptMsg param error!");
        paramErrorCallback(callBack);
    }

    //更新消息
    public static <E extends ChatMsg> void updateMsg(IChatService chat, E msg, ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>updateMsg<<<---");
        // A null message is reported as a parameter error; any other message is converted and sent
        // as an update.
        if (msg == null) {
            VIMLog.e(TAG, "param is invalid");
            paramErrorCallback(callback);
            return;
        }
        chat.updateMsg(ModelConvert.chatMsg2Service(msg), CallBackHelper.cbError(callback));
    }

    //信息已读
    public static void upMsgCount(IChatService chat, final upMsgCt msgCt, ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>upMsgCount<<<---");
        // The upMsgCt object is already a service type, so it is passed through without
        // conversion.
        chat.upMsgCount(msgCt, CallBackHelper.cbError(callback));
    }

    /**
     * 获取短账号对象
     */
    public static void sendShortMessage(IChatService chat, List<Long> numIds, ResultCallBack<Map<Long, String>, Void, Void> resultCallBack) {
        VIMLog.i(TAG, "--->>>sendShortMessage<<<---");
        // The IDs are converted to a service vector, and the reply is delivered as a map from Long
        // to String.
        chat.sendShortMessage(ModelConvert.longVector2Service(numIds), CallBackHelper.cbLongStringMap(resultCallBack));
    }

    /**
     * 获取群消息已读未读
     */
    public static void getGroupMsgReadState(IChatService chat, long targetId, long msgId, ResultCallBack<Map<String, List<Long>>, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getGroupMsgReadState<<<---");
        // The read state comes back as a map from String keys to lists of Long IDs.
        chat.getGroupMsgReadState(targetId, msgId, CallBackHelper.cbStringLongVectorMap(callback));
    }

    /**
     * 获取未读消息数（按类型）
     */
    public static int getUnreadMsgCountByType(IChatService chat, int nMsgType) {
        VIMLog.i(TAG, "--->>>getUnreadMsgCountByType<<<---");
        // This call is synchronous, and the count comes straight from the service.
        return chat.getUnReadMsgCountByType(nMsgType);
    }

    public static void sendMsgInputStatus(IChatService chat, long userId, byte status, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>sendMsgInputStatus<<<---");
        // The status byte is passed through unchanged.
        chat.sendMsgInputState(userId, status, CallBackHelper.cbError(callBack));
    }

    /**
     * Get messages based on [at] user
     */
    public static void getAtMessages(IChatService chat, MsgAtSearchProperty property,
                                     ResultCallBack<Long, List<ChatMsg>, Void> callBack) {
        VIMLog.i(TAG, "--->>>getAtMessages<<<---");
        // A null search property fails; otherwise it is converted with msgAtSearch2Service before
        // the query.
        if (property == null) {
            VIMLog.e(TAG, "param is invalid");
            paramErrorCallback(callBack);
            return;
        }
        chat.getAtMessage(ModelConvert.msgAtSearch2Service(property), CallBackHelper.cnErrLongMsgVector(callBack));
    }

    /**
     * 把普通消息转换为合并转发消息
     */
    public static MsgCombine toCombineMsg(IChatService chat, Msg msg) {
        // Takes a service Msg rather than a ChatMsg, runs synchronously, and converts the
        // service's result with msg2Multi.
        return ModelConvert.msg2Multi(chat.toCombineMsg(msg));
    }
}
