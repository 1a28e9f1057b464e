/*
 * Keeps an in-memory conversation list of Chat entries and passes message work (send, insert,
 * forward, fetch, delete, read marks) to ChatRequest over one VimService chat service. Outgoing
 * messages are announced to the receive listeners before the request is made, then mutated in the
 * request callbacks and announced again as updates. This lets a UI insert a row at once and
 * refresh it when the result arrives. Sync events enter through notifyRecontact, which clears,
 * prunes or merges the list through add2List. add2List moves each chat to the front, fills missing
 * names through later lookups, and tells the chat listeners and the client's notification path.
 * The list and the listener fields are shared by all of these paths.
 */
package com.evvonex.imsdk.model;

import android.text.TextUtils;
import android.util.Log;

import com.evvonex.imsdk.ClientManager;
import com.evvonex.imsdk.bean.BadWord;
import com.evvonex.imsdk.bean.EntAppInfo;
import com.evvonex.imsdk.bean.MsgAtSearchProperty;
import com.evvonex.imsdk.bean.OfflineMsg;
import com.evvonex.imsdk.chatbean.ChatMsg;
import com.evvonex.imsdk.chatbean.ChatMsgApi;
import com.evvonex.imsdk.chatbean.MsgAudio;
import com.evvonex.imsdk.chatbean.MsgCombine;
import com.evvonex.imsdk.chatbean.MsgFile;
import com.evvonex.imsdk.chatbean.MsgImg;
import com.evvonex.imsdk.chatbean.MsgMiniVideo;
import com.evvonex.imsdk.chatbean.MsgNineBlock;
import com.evvonex.imsdk.chatbean.NineImgBean;
import com.evvonex.imsdk.extbean.DateTimeInfo;
import com.evvonex.imsdk.listener.BackgroundChangeListener;
import com.evvonex.imsdk.listener.MsgInputStatusListener;
import com.evvonex.imsdk.listener.ProgressListener;
import com.evvonex.imsdk.listener.ReceiveMsgListener;
import com.evvonex.imsdk.listener.ReceiverChatListener;
import com.evvonex.imsdk.request.ChatRequest;
import com.evvonex.imsdk.util.SDKFileUtils;
import com.evvonex.imsdk.util.VIMLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vrv.imsdk.api.VimService;

/**
 * Helpers such as client, findItem, findItemIndex, observeListener, notifyListener,
 * notifyItemListener and notifyUpdateHead are not defined here and come from BaseService.
 */
public final class ChatService extends BaseService {

    private final String TAG = ChatService.class.getSimpleName();

    /**
     * The live conversation list, newest-touched first after add2List; getList sorts it in place,
     * while remove, notifyRecontact, add2List and updateByItem change its contents.
     */
    private List<Chat> list;

    /**
     * Obtained once from the client's IM client and passed as the first argument to every
     * ChatRequest call below.
     */
    private VimService.IChatService chatService;

    /**
     * Package-private, so only code in this package that holds an SDKClient can build the service;
     * the list starts empty until notifyRecontact fills it.
     */
    ChatService(SDKClient client) {
        super(client);
        this.chatService = client.getIMClient().chatService();
        this.list = new ArrayList<>();
    }

    /**
     * 聊天消息接收监听
     */
    private ReceiveMsgListener receiveMsgListener;
    /**
     * Conversation whose messages go to receiveMsgListener; it is 0 while no single-chat listener
     * is set, and notifyMsg compares it with each message's target ID.
     */
    private long targetID;

    /**
     * 观察接收聊天信息的变化
     *
     * @param listener 消息变化监听
     * @see ReceiveMsgListener
     */
    public void observeReceiveListener(long targetID, ReceiveMsgListener listener) {
        VIMLog.i(TAG, "observeReceiveMsgListener:" + targetID + "," + (listener != null));
        // Only one single-chat listener is held: a non-null listener replaces the previous one and
        // its target, and passing null clears both, resetting the target to 0.
        if (listener != null) {
            this.targetID = targetID;
            receiveMsgListener = listener;
        } else {
            receiveMsgListener = null;
            this.targetID = 0;
        }
    }

    /**
     * 其他聊天的消息监听
     *
     * @see ReceiveMsgListener
     */
    private List<ReceiveMsgListener> receiveMsgListeners;

    /**
     * 观察其他聊天的接受消息变化
     *
     * @param observe true or false
     */
    public void observeMsgListener(ReceiveMsgListener listener, boolean observe) {
        // The list is created on first use; observeListener then adds the listener when observe is
        // true or removes it when false.
        if (receiveMsgListeners == null) {
            receiveMsgListeners = new ArrayList<>();
        }
        observeListener(observe, listener, receiveMsgListeners);
    }

    /**
     * 消息up or down 进度监听
     */
    private List<ProgressListener> progressListeners;

    public void observeProgressListener(ProgressListener listener, boolean observe) {
        // Registered listeners receive every call to notifyProgress, whatever message the local ID
        // belongs to.
        if (progressListeners == null) {
            progressListeners = new ArrayList<>();
        }
        observeListener(observe, listener, progressListeners);
    }

    /**
     * 壁纸变化监听
     *
     * @see BackgroundChangeListener
     */
    private BackgroundChangeListener backgroundListener;

    /**
     * 聊天人的输入状态
     */
    private MsgInputStatusListener inputStatusListener;

    /**
     * 观察聊天页列表的变化
     */
    private List<ReceiverChatListener> receiverChatListeners;

    /**
     * 添加聊天页监听
     *
     * @param observe true or false
     */
    public void observeChatListener(ReceiverChatListener listener, boolean observe) {
        if (receiverChatListeners == null) {
            receiverChatListeners = new ArrayList<>();
        }
        observeListener(observe, listener, receiverChatListeners);
    }

    /**
     * 添加背景监听
     */
    public void observeBackgroundListener(BackgroundChangeListener listener) {
        // Only one background listener is kept; a new call replaces it and null stops
        // notifyBackground from reporting anything.
        this.backgroundListener = listener;
    }

    /**
     * 聊天输入状态监听
     */
    public void observeMsgInputStatusListener(MsgInputStatusListener listener) {
        // Same single-slot rule as the background listener: the last listener set wins and null
        // turns input-status events off.
        this.inputStatusListener = listener;
    }

    /**
     * 获取本地聊天列表
     *
     * @return List<Chat>
     */
    public List<Chat> getList() {
        try {
            // Sorts the internal list in place by Chat's natural order, so later index-based
            // lookups see the sorted order; a sort failure is logged and the unsorted contents are
            // returned.
            Collections.sort(list);
        } catch (Exception e) {
            VIMLog.e(TAG, "getList Exception:" + e.getMessage());
        }
        // Returns a new ArrayList so callers can add or remove without changing the internal list,
        // though the Chat objects themselves are shared.
        List<Chat> result = new ArrayList<>();
        result.addAll(list);
        return result;
    }


    /**
     * 获取未读消息数
     *
     * @param type 1-不计算隐藏的会话
     * @return int
     */
    int getTotalUnread(int type) {
        // Sums getUnreadCount over every chat; with type 1 hidden chats are skipped. Example:
        // unread counts 2, 5 and 1 with the second chat hidden give 3 for type 1 and 8 for any
        // other type. An exception is logged and the partial sum so far is returned.
        int total = 0;
        try {
            for (Chat c : list) {
                if (type == 1 && isHidden(c.getID())) {
                    continue;
                }
                total += c.getUnreadCount();
            }
        } catch (Exception e) {
            VIMLog.e(TAG, "getTotalUnread:" + e.toString());
        }
        return total;
    }

    /**
     * 是否为隐藏的会话
     *
     * @param targetID 用户id
     * @return
     */

    public boolean isHidden(long targetID) {
        // Groups are looked up in the group service and users in the contact service; an ID that
        // is neither, or one not found in its service, counts as not hidden.
        if (ChatMsgApi.isGroup(targetID)) {
            TinyGroup group = client.getGroupService().findItemByID(targetID);
            if (group != null && group.isHidden()) {
                return true;
            }
        } else if (ChatMsgApi.isUser(targetID)) {
            Contact contact = client.getContactService().findItemByID(targetID);
            if (contact != null && contact.isHidden()) {
                return true;
            }
        }

        return false;
    }

    /**
     * 获取SDK的聊天列表
     *
     * @return List<Chat>
     */
    private List<Chat> getSDKList() {
        // Asks the SDK for its conversation list through ChatRequest; the local list field is not
        // read or changed here.
        return ChatRequest.getChatList(chatService);
    }

    /**
     * 删除聊天列表的某一项数据
     *
     * @param targetID id
     */
    public void remove(long targetID, ResultCallBack callBack) {
        // An ID of 0 clears the whole local list and is still passed on to removeChat; for any
        // other ID the entry is left in the local list by this method.
        if (targetID == 0) {
            this.list.clear();
        } else {
            Chat chat = findItemByID(targetID);
            // A chat that still has real unread messages is marked read before removal. System
            // messages are fetched starting at 0 up to the unread count and then marked read, and
            // errors from that fetch are ignored.
            if (chat != null && chat.getRealUnreadCount() > 0) {
                if (ChatMsgApi.isSysMsg(targetID)) {
                    client.getSysMsgService().getMessages(0, chat.getUnreadCount(), 0, 0,
                            new ResultCallBack<List<SystemMsg>, Void, Void>() {
                                @Override
                                public void onSuccess(List<SystemMsg> sysMsgList, Void o1, Void o2) {
                                    client.getSysMsgService().setMsgRead(sysMsgList);
                                }

                                @Override
                                public void onError(int errorCode, String errorStr) {
                                }
                            });
                } else if (!client.getAccountService().isMySelf(targetID)) {
                    // For other chats, the read mark is sent only when the last message status is
                    // STATUS_NORMAL, and never for the account's own ID.
                    if (chat.getMsgStatus() == Chat.STATUS_NORMAL) {
                        setMsgRead(targetID, chat.getLastMsgID());
                    }
                }
            }
        }
        // The remove request is sent in every case, after any read marking above has been started.
        ChatRequest.removeChat(chatService, targetID, callBack);

    }

    /**
     * 添加聊天列表中的某一条数据
     *
     * @param chat 好友或群组
     */
    public void add(Chat chat, ResultCallBack callBack) {
        // A null chat is logged and dropped without calling callBack.
        if (chat == null) {
            VIMLog.e(TAG, "chat is null, don't add");
            return;
        }
        ChatRequest.addChat(chatService, chat, callBack);
    }


    /**
     * 发送消息
     *
     * @param sendCallBack   消息发送回调
     * @param callBack       消息发送进度回调
     * @param msg                 ChatMsg
     * @see ChatMsg
     */
    public <E extends ChatMsg> void sendMsg(final E msg, final ResultCallBack<Void, Void, Void>
            sendCallBack, ResultCallBack<Integer, Integer, String> callBack) {
        // A null message or an invalid target returns at once and neither callback is invoked.
        if (msg == null || !ChatMsgApi.validTarget(msg.getTargetID())) {
            VIMLog.e(TAG, "msg is invalid param");
            return;
        }
        int status = msg.getMsgStatus();
        // A send or upload failure means a resend. The message is reset to sending and sent to
        // listeners as an update of the existing row. Any other status is announced as a newly
        // received message.
        if (status == ChatMsg.STATUS_SEND_FAILURE || status == ChatMsg.STATUS_UPLOAD_FAILURE) {
            msg.setResendStatus(4);
            msg.setMsgStatus(ChatMsg.STATUS_SENDING);
            notifyMsg(true, msg);
        } else {
            notifyMsg(false, msg);
        }
        // On success the first value is stored as the message time and the second as its message
        // ID, and the status becomes normal. URLs from the BadWord result are applied before the
        // update notification, so listeners see the final URLs.
        ResultCallBack<Long, Long, BadWord> resultCallBack = new ResultCallBack<Long, Long, BadWord>() {
            @Override
            public void onSuccess(Long localID, Long msgID, BadWord badWord) {
                msg.setTime(localID);
                msg.setMsgID(msgID);
                msg.setMsgStatus(ChatMsg.STATUS_NORMAL);
                msg.setResendStatus(1);
                updateMsgUrl(msg, badWord);
                notifyMsg(true, msg);
                if (sendCallBack != null) {
                    sendCallBack.onSuccess(null, null, null);
                }
            }

            @Override
            public void onError(int errorCode, String errorStr) {
                msg.setMsgStatus(ChatMsg.STATUS_SEND_FAILURE);
                // On failure the message ID is set back to the local ID, so later updates and a
                // resend can still find the row by that ID.
                msg.setMsgID(msg.getLocalID());
                notifyMsg(true, msg);
                if (sendCallBack != null) {
                    sendCallBack.onError(errorCode, errorStr);
                }
            }
        };
        // The progress callback goes straight to the request; only the result callback is wrapped
        // here.
        ChatRequest.sendMessage(chatService, msg, resultCallBack, callBack);
    }


    /**
     * Unlike sendMsg, no target check is made: only null is rejected, and the message is announced
     * as received before the insert request is made.
     */
    public <E extends ChatMsg> void insertMsg(final E msg, final ResultCallBack sendCallBack) {
        if (msg == null) {
            VIMLog.e(TAG, "msg is invalid param");
            return;
        }
        notifyMsg(false, msg);
        ResultCallBack resultCallBack = new ResultCallBack() {
            @Override
            public void onSuccess(Object localID, Object msgID, Object obj) {
                // Success leaves the status and IDs as the caller set them and only marks the
                // resend status 1 before the update notification.
                msg.setResendStatus(1);
                notifyMsg(true, msg);
                if (sendCallBack != null) {
                    sendCallBack.onSuccess(null, null, null);
                }
            }

            @Override
            public void onError(int errorCode, String errorStr) {
                // A failed insert uses STATUS_INSERT_FAILURE, not STATUS_SEND_FAILURE.
                msg.setMsgStatus(ChatMsg.STATUS_INSERT_FAILURE);
                msg.setMsgID(msg.getLocalID());
                notifyMsg(true, msg);
                if (sendCallBack != null) {
                    sendCallBack.onError(errorCode, errorStr);
                }
            }
        };
        ChatRequest.insertMsg(chatService, msg, resultCallBack);

    }

    /**
     * 根据消息类型转发消息
     *
     * @param targetID 发送对象
     * @param msg      ChatMsg
     * @param callBack 回调
     * @see ChatMsg
     */
    public <E extends ChatMsg> void transferMsg(final long targetID, final E msg, final ResultCallBack callBack) {
        // Invalid input returns without calling callBack, so a caller waiting on it gets no
        // answer.
        if (!ChatMsgApi.validTarget(targetID) || msg == null) {
            VIMLog.e(TAG, "param is invalid");
            return;
        }
        // Only messages already sent normally (STATUS_NORMAL) may be forwarded. Sending or failed
        // ones are rejected without calling the callback.
        if (msg.getMsgStatus() != ChatMsg.STATUS_NORMAL) {
            VIMLog.e("this msg is sending or sendFailure, should status = ChatMsg.STATUS_NORMAL");
            return;
        }
        // One URL per media type is checked for validity; for a nine-block message only the first
        // image's thumbnail stands for all of them. An empty nine list leaves url empty, so the
        // check is skipped.
        String url = "";
        switch (msg.getMsgType()) {
            case ChatMsgApi.TYPE_AUDIO:      // 语音
                url = ((MsgAudio) msg).getMediaUrl();
                break;
            case ChatMsgApi.TYPE_IMAGE:      // 图片
                url = ((MsgImg) msg).getThumbUrl();
                break;
            case ChatMsgApi.TYPE_FILE:            // 文件
                url = ((MsgFile) msg).getUrl();
                break;
            case ChatMsgApi.TYPE_IMAGE_MULTI:      // 九宫格
                List<NineImgBean> list = ((MsgNineBlock) msg).getNine();
                if (list != null && list.size() > 0) {
                    url = list.get(0).getThumbUrl();
                }
                break;
            case ChatMsgApi.TYPE_MINI_VIDEO:           //小视频
                url = ((MsgMiniVideo) msg).getFileUrl();
                break;
            default:  //普通消息
                break;
        }
        // Messages with no URL, such as plain text, are forwarded at once. Otherwise checkUrlValid
        // must succeed first, and on failure only callBack hears of it; the message is neither
        // changed nor announced.
        if (TextUtils.isEmpty(url)) {
            executeTransfer(targetID, msg, callBack);
        } else {
            // URL检测有效
            client.getFileService().checkUrlValid(url, new ResultCallBack() {
                @Override
                public void onSuccess(Object o, Object o2, Object o3) {
                    executeTransfer(targetID, msg, callBack);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    if (callBack != null) {
                        callBack.onError(errorCode, errorMessage);
                    }
                }
            });
        }

    }

    /**
     * 执行转发操作
     *
     * @param targetID 发送对象
     * @param msg      ChatMsg
     * @param callBack 回调
     * @see ChatMsg
     */
    private <E extends ChatMsg> void executeTransfer(final long targetID, final E msg, final ResultCallBack<Void, Void, Void> callBack) {
        // The passed message object is changed in place into the forwarded copy, so the source
        // conversation ID is saved first because the request needs both the old and new targets.
        long fromTargetID = msg.getTargetID();
        msg.setTargetID(targetID);
        // A fresh local ID and current time make the forwarded message distinct from the
        // original's local row.
        msg.setLocalID(System.nanoTime());
        msg.setTime(System.currentTimeMillis());
        msg.setMsgStatus(ChatMsg.STATUS_SENDING);
        msg.setFromID(client.getUserID());
        try {
            // 转发的消息统一标记 deviceType 为 2
            String properties = msg.getMsgProperties();
            if (!TextUtils.isEmpty(properties) && properties.contains("deviceType")) {
                JSONObject jsonObject = new JSONObject(properties);
                int deviceType = jsonObject.getInt("deviceType");
                if (deviceType != 2) {
                    jsonObject.put("deviceType", 2);
                    msg.setMsgProperties(jsonObject.toString());
                }
            }
        } catch (Exception e) {

        }
        // The forwarded copy is announced as a new message before the request; the message ID
        // passed below is still the original message's ID, because it is not changed above.
        notifyMsg(false, msg);
        ResultCallBack<Long, Long, BadWord> resultCallBack = new ResultCallBack<Long, Long, BadWord>() {
            @Override
            public void onSuccess(Long localID, Long msgID, BadWord badWord) {
                // Here the caller's callback runs before the message is updated and re-announced,
                // the reverse of sendMsg's order.
                if (callBack != null) {
                    callBack.onSuccess(null, null, null);
                }
                msg.setTime(localID);
                msg.setMsgID(msgID);
                msg.setMsgStatus(ChatMsg.STATUS_NORMAL);
                msg.setResendStatus(1);
                updateMsgUrl(msg, badWord);
                notifyMsg(true, msg);
            }

            @Override
            public void onError(int errorCode, String errorStr) {
                if (callBack != null) {
                    callBack.onError(errorCode, errorStr);
                }
                // Unlike sendMsg, a failed forward keeps its message ID and does not reset it to
                // the local ID.
                msg.setMsgStatus(ChatMsg.STATUS_SEND_FAILURE);
                notifyMsg(true, msg);
            }
        };
        ChatRequest.transferMsg(chatService, fromTargetID, targetID, msg.getMsgID(), msg, resultCallBack);
    }

    /**
     * 发送系统隐藏消息（不存库）
     *
     * @param msg      消息
     * @param callBack 回调
     */
    public <E extends ChatMsg> void sendHiddenMsg(final E msg, final ResultCallBack callBack) {
        if (msg == null) {
            return;
        }
        VIMLog.i(TAG, "---->>>send hiddenMsg ,no store<<<----");
        // Marked not to be stored. No listener is told about this message on either path, so it
        // never appears as a chat row through notifyMsg.
        msg.setNoStore((byte) 1);
        ResultCallBack<Long, Long, BadWord> resultCallBack = new ResultCallBack<Long, Long, BadWord>() {
            @Override
            public void onSuccess(Long localID, Long msgID, BadWord badWord) {
                msg.setTime(localID);
                msg.setMsgID(msgID);
                msg.setMsgStatus(ChatMsg.STATUS_NORMAL);
                updateMsgUrl(msg, badWord);
                if (callBack != null) {
                    callBack.onSuccess(null, null, null);
                }
            }

            @Override
            public void onError(int errorCode, String errorStr) {
                msg.setMsgStatus(ChatMsg.STATUS_SEND_FAILURE);
                if (callBack != null) {
                    callBack.onError(errorCode, errorStr);
                }
            }
        };
        // Uses the sendMessage form without a progress callback.
        ChatRequest.sendMessage(chatService, msg, resultCallBack);
    }

    /**
     * 刷新消息体中的url(其中包括大/小图,语音/小视频,九宫格)
     *
     * @see ChatMsg
     */
    private <E extends ChatMsg> void updateMsgUrl(E msg, BadWord badWord) {
        // URLs are applied only when the BadWord type is -1 and it carries at least one URL; any
        // other result leaves the message untouched.
        if (msg == null || badWord == null) {
            return;
        }
        if (badWord.getType() == -1) {
            List<String> urlList = badWord.getList();
            if (urlList == null || urlList.size() <= 0) {
                return;
            }
            int msgType = msg.getMsgType();
            // Expected URL layout: audio uses index 0 as media; image uses 0 as thumbnail and 1 as
            // main; mini video uses 0 as preview image and 1 as file; file uses 0 as its URL.
            switch (msgType) {
                case ChatMsgApi.TYPE_AUDIO:      // 语音
                    if (urlList.size() > 0) {
                        ((MsgAudio) msg).setMediaUrl(urlList.get(0));
                    }
                    break;
                case ChatMsgApi.TYPE_IMAGE:      // 图片
                    if (urlList.size() > 1) {
                        ((MsgImg) msg).setThumbUrl(urlList.get(0));
                        ((MsgImg) msg).setMainUrl(urlList.get(1));
                    }

                    break;
                case ChatMsgApi.TYPE_IMAGE_MULTI:      // 九宫格

                    // Nine-block URLs come in thumbnail/main pairs. For three images at least 6
                    // URLs are needed, and image 1 takes indexes 2 and 3. With fewer URLs, no
                    // image is updated.
                    List<NineImgBean> list = ((MsgNineBlock) msg).getNine();
                    int size = list.size();
                    if (urlList.size() >= size * 2) {
                        for (int i = 0; i < size; i++) {
                            list.get(i).setThumbUrl(urlList.get(i * 2));
                            list.get(i).setMainUrl(urlList.get(i * 2 + 1));
                        }
                    }

                    break;
                case ChatMsgApi.TYPE_MINI_VIDEO:           //小视频
                    if (urlList.size() > 1) {
                        ((MsgMiniVideo) msg).setPreImgUrl(urlList.get(0));
                        ((MsgMiniVideo) msg).setFileUrl(urlList.get(1));
                    }
                    break;
                case ChatMsgApi.TYPE_FILE:                 //文件
                    if (urlList.size() > 0) {
                        ((MsgFile) msg).setUrl(urlList.get(0));
                    }

                    break;

                default:
                    break;
            }

            // This cleanup runs whenever the type and key conditions match, even when the size
            // checks above left the URLs unchanged. For an encrypted image the thumbnail is always
            // deleted, and the main file only if it lies under the SDK save path.
            if (msgType == ChatMsgApi.TYPE_IMAGE && !TextUtils.isEmpty(((MsgImg) msg).getEncryptKey())) {
                // 删除明文的缩略图
                SDKFileUtils.delete(((MsgImg) msg).getThumbLocalPath());
                // 文件加密的情况下，清理缓存的路径
                String mainFilePath = ((MsgImg) msg).getMainLocalPath();
                if (!TextUtils.isEmpty(mainFilePath) && mainFilePath.startsWith(SDKFileUtils.getSaveFilePath())) {
                    SDKFileUtils.delete(mainFilePath);
                }
            } else if (msgType == ChatMsgApi.TYPE_IMAGE_MULTI) {
                List<NineImgBean> list = ((MsgNineBlock) msg).getNine();
                // Each nine-block thumbnail is deleted whatever its key. A main file is deleted
                // only when it lies under the save path and that image has an encryption key.
                for (NineImgBean subImg : list) {
                    SDKFileUtils.delete(subImg.getThumbLocalPath());
                    // 文件加密的情况下，清理缓存的路径
                    String mainFilePath = subImg.getMainLocalPath();
                    if (!TextUtils.isEmpty(mainFilePath) && mainFilePath.startsWith(SDKFileUtils.getSaveFilePath()) &&
                            !TextUtils.isEmpty(subImg.getEncryptKey())) {
                        SDKFileUtils.delete(mainFilePath);
                    }
                }
            } else if (msgType == ChatMsgApi.TYPE_MINI_VIDEO && !TextUtils.isEmpty(((MsgMiniVideo) msg).getEncryptKey())) {
                // 删除明文的封面图和视频文件
                SDKFileUtils.delete(((MsgMiniVideo) msg).getLocalImgPath());
                SDKFileUtils.delete(((MsgMiniVideo) msg).getLocalVideoPath());
            } else if (msgType == ChatMsgApi.TYPE_AUDIO && !TextUtils.isEmpty(((MsgAudio) msg).getEncryptKey())) {
                // 删除明文的语音文件
                SDKFileUtils.delete(((MsgAudio) msg).getLocalPath());
            }

        }
    }

    /**
     * 文件下载接口
     *
     * @return 本次下载唯一标记
     * @see ResultCallBack
     */
    public long downloadFile(ChatMsg msg, byte downloadType, ResultCallBack<String, Long, Void> callBack,
                             ResultCallBack<Integer, Integer, String> progress) {
        // ChatMsgApi turns the message into a download property, and the file service's returned
        // ID is passed straight back to the caller.
        return client.getFileService().downloadFile(ChatMsgApi.setDownloadFileProperty(msg, true, downloadType), callBack, progress);
    }

    /**
     * 下载图片消息原图或者缩略图
     *
     * @param targetID  消息目标ID
     * @param localID   本地ID
     * @param url       URL地址
     * @param callBack  回调函数
     * @param progress  进度回调函数
     */
    public void downloadImage(long targetID, final long localID, String url, ResultCallBack<String, Long, Void> callBack,
                              ResultCallBack<Integer, Integer, String> progress) {
        client.getFileService().downloadImage(targetID, url, callBack, progress);
    }

    public void downloadImage(MsgImg msg, boolean isMain, ResultCallBack<String, Long, Void> callBack, ResultCallBack<Integer, Integer, String> progress) {
        if (msg == null) {
            return;
        }
        String url;
        // isMain picks the full image URL; otherwise the thumbnail URL is downloaded.
        if (isMain) {
            url = msg.getMainUrl();
        } else {
            url = msg.getThumbUrl();
        }
        downloadImage(msg.getTargetID(), msg.getLocalID(), url, callBack, progress);
    }

    public void downloadNineBoxImage(MsgNineBlock msg, ResultCallBack<Long, String, Byte[]>
            callBack, ResultCallBack<Integer, Integer, String> progress) {
        // Only thumbnail URLs are collected, in the order of the nine list, so the callback
        // results follow that order.
        List<String> thumbUrls = new ArrayList<>();
        for (NineImgBean b : msg.getNine()) {
            thumbUrls.add(b.getThumbUrl());
        }
        client.getFileService().downloadNineBoxImage(msg.getTargetID(), thumbUrls, callBack, progress);
    }

    /**
     * 删除所有的消息记录
     *
     * @param clearChatList 是否清空聊天列表
     * @param callBack      回调
     * @see ResultCallBack
     */
    public void deleteAllMsg(boolean clearChatList, ResultCallBack callBack) {
        ChatRequest.deleteAllMessage(chatService, clearChatList, callBack);
    }

    /**
     * 删除单条或多条消息
     *
     * @param targetID targetID
     * @param msgIDs   消息id
     * @param callBack 回调
     * @see ResultCallBack
     */
    public void deleteMsgByID(long targetID, List<Long> msgIDs, ResultCallBack callBack) {
        ChatRequest.deleteMessageByID(chatService, targetID, msgIDs, callBack);
    }

    /**
     * 删除指定时间段内的消息记录
     *
     * @param targetID  toUserId
     * @param startTime 开始时间毫秒值
     * @param endTime   结束时间毫秒值
     * @param callBack  回调
     */
    public void deleteMsgByTime(long targetID, long startTime, long endTime, ResultCallBack callBack) {
        ChatRequest.deleteMessageByTime(chatService, targetID, startTime, endTime, callBack);
    }

    /**
     * 设置消息已读
     *
     * @param targetID toUserId
     * @param msgID    msgId
     */
    public void setMsgRead(long targetID, long msgID) {
        // The local unread count is cleared only when the request reports success; a false result
        // leaves the list as it was.
        if (ChatRequest.setMessageRead(chatService, targetID, msgID)) {
            notifySetRead(targetID);
        }
    }

    /**
     * 一键设置消息已读
     *
     * @param callBack callBack
     */

    public void setMsgReads(ResultCallBack callBack) {
        ChatRequest.setMsgReads(chatService, callBack);
    }

    /**
     * 设置标记未读
     *
     * @param targetID toUserId
     * @param callBack callBack
     */
    public void setMsgUnread(long targetID, ResultCallBack callBack) {
        // A chat with real unread messages is first marked read up to its last message, and only
        // then flagged unread; an ID of 0 skips this and goes straight to the request.
        if (targetID != 0) {
            Chat c = findItemByID(targetID);
            if (c != null && c.getRealUnreadCount() > 0) {
                setMsgRead(targetID, c.getLastMsgID());
            }
        }

        ChatRequest.setMessageUnread(chatService, targetID, callBack);
    }

    /**
     * 获取消息
     *
     * @param targetID  对方ID
     * @param msgID     起始消息ID
     * @param count     获取消息条数
     * @param direction 向前/向后获取消息
     * @param callBack  回调
     */
    public void getMessages(long targetID, long msgID, int count, int direction, ResultCallBack<Long,
            List<ChatMsg>, Void> callBack) {
        ChatRequest.getMessages(chatService, targetID, msgID, count, direction, callBack);
    }

    /**
     * 按条件获取消息
     *
     * @param targetID    对方ID
     * @param msgID       起始消息ID
     * @param count       条数
     * @param direction   消息方向
     * @param fromUserIDs who send
     * @param msgTypes    消息类型
     * @param callBack    回调
     * @see ChatMsg
     */
    public void getMessages(long targetID, long msgID, int count, int direction, List<Long> fromUserIDs, List<Integer> msgTypes,
                            ResultCallBack<Long, List<ChatMsg>, Void> callBack) {
        ChatRequest.getMessages(chatService, targetID, msgID, count, direction, fromUserIDs, msgTypes, callBack);
    }

    /**
     * 消息总条数
     *
     * @param targetID toUserId
     * @param callBack callBack
     */
    public void getAllMsgCount(long targetID, ResultCallBack<Integer, Void, Void> callBack) {
        ChatRequest.getAllMsgCount(chatService, targetID, callBack);
    }

    /**
     * 根据年份得到一个聊天列表有消息的所有日期
     *
     * @param targetID targetID
     * @param year     year
     * @param callBack callBack
     */
    public void getMsgDays(long targetID, int year, ResultCallBack<List<DateTimeInfo>, List<Integer>, Void> callBack) {
        ChatRequest.getMsgDays(chatService, targetID, year, callBack);
    }

    /**
     * 跳转到指定日期
     *
     * @param targetID    target
     * @param msgID       msgId
     * @param count       count
     * @param fromType    fromType
     * @param dateTimeInfo dateTimeInfo
     * @param callBack    callBack
     */
    public void getMsgByDay(long targetID, long msgID, int count, int fromType, DateTimeInfo dateTimeInfo, ResultCallBack<List<ChatMsg>, Void, Void> callBack) {
        ChatRequest.getMsgByDay(chatService, targetID, msgID, count, fromType, dateTimeInfo, callBack);
    }

    /**
     * 聊天置顶
     *
     * @param targetID targerID
     * @param isTop    isTop
     * @param callBack callBack
     */
    public void top(long targetID, boolean isTop, ResultCallBack callBack) {
        ChatRequest.chatTop(chatService, targetID, isTop, callBack);
    }

    /**
     * 获取聊天中的图片
     *
     * @param targetID targetID
     * @param callBack callBack
     */
    public void getImgMsg(long targetID, ResultCallBack<List<ChatMsg>, Void, Void> callBack) {
        ChatRequest.getImgMsg(chatService, targetID, callBack);
    }

    /**
     * 获取链接网页信息
     *
     * @param content  content
     * @param callBack callBack
     */
    public void getUrlInfo(String content, ResultCallBack<String[], Void, Void> callBack) {
        ChatRequest.getUrlInfo(chatService, content, callBack);
    }

    /**
     * 设置私密密钥
     *
     * @param targetID targetID
     * @param password password
     * @param callBack callBack
     */
    public void setPrivateKey(long targetID, String password, ResultCallBack callBack) {
        ChatRequest.setPrivateKey(chatService, targetID, password, callBack);
    }

    /**
     * 解密消息回调
     *
     * @param targetId  targetId
     * @param msgIDList msgIDList
     * @param callBack  callBack
     */
    public void decryptMsg(long targetId, List<Long> msgIDList, ResultCallBack<Long, List<ChatMsg>, Void> callBack) {
        ChatRequest.decryptMsg(chatService, targetId, msgIDList, callBack);
    }

    /**
     * 更新消息
     *
     * @param msg      ChatMsg
     * @param callBack 回调
     * @see ChatMsg
     */
    public <E extends ChatMsg> void updateMsg(E msg, ResultCallBack callBack) {
        ChatRequest.updateMsg(chatService, msg, callBack);
    }

    /**
     * 发送短信
     *
     * @param userIDs  用户ID
     * @param callBack 回调函数
     */
    public void sendShortMessage(List<Long> userIDs, ResultCallBack<Map<Long, String>, Void, Void> callBack) {
        ChatRequest.sendShortMessage(chatService, userIDs, callBack);
    }

    /**
     * 获取群组消息接收回执状态
     *
     * @param targetID 会话ID
     * @param msgID    消息ID
     * @param callBack 回调函数
     */
    public void getGroupMsgReadState(long targetID, long msgID,
                                     ResultCallBack<Map<String, List<Long>>, Void, Void> callBack) {
        ChatRequest.getGroupMsgReadState(chatService, targetID, msgID, callBack);
    }

    /**
     * 根据消息类型获取未读消息的条数
     *
     * @param msgType 消息类型
     */
    public int getUnreadMsgCountByType(int msgType) {
        return ChatRequest.getUnreadMsgCountByType(chatService, msgType);
    }

    /**
     * 发送正在输入状态
     */
    public void sendMsgInputStatus(long targetID, byte inputStatus, ResultCallBack callBack) {
        ChatRequest.sendMsgInputStatus(chatService, targetID, inputStatus, callBack);
    }

    /**
     * 按条件获取@消息
     *
     * @param msgAtSearchProperty msgAtSearchProperty
     * @param resultCallBack      callBack
     */
    public void getAtMessages(MsgAtSearchProperty msgAtSearchProperty, ResultCallBack<Long, List<ChatMsg>, Void> resultCallBack) {
        ChatRequest.getAtMessages(chatService, msgAtSearchProperty, resultCallBack);
    }

    /**
     * 合并转发的消息
     *
     * @param msg 原始消息
     */
    public MsgCombine toCombineMsg(VimService.Msg msg) {
        return ChatRequest.toCombineMsg(chatService, msg);
    }


    /**
     * Linear lookup through the inherited helper on the live list; it returns what findItem yields
     * when the ID is absent.
     */
    public Chat findItemByID(long id) {
        return findItem(this.list, id);
    }


    public int indexByID(long id) {
        return findItemIndex(this.list, id);
    }

    void notifyRecontact(int reason, List<Chat> list) {
        // A null incoming list changes nothing locally but still fires the general list
        // notification.
        if (list == null || list.size() < 0) {
            notifyListener();
            return;
        }
        if (this.list == null) {
            this.list = new ArrayList<>();
        }

        // reason 为同步标志位
        if ((reason & 1) == 1 || (reason & 2) == 2 || (reason & 4) == 4) {
            if ((reason & 1) == 1) {
                this.list.clear();
            }
        } else if (reason == 64) {
            this.list.clear();
            notifyListener();
            return;
        } else if (reason == 32) {
            for (Chat item : list) {
                Chat ch = findItemByID(item.getID());
                if (ch != null) {
                    this.list.remove(ch);
                }
            }
            notifyListener();
            return;
        }

        // Any reason that reaches here merges each item through add2List, which puts it at index
        // 0, so the last incoming item ends up first.
        for (Chat item : list) {
            add2List(false, item);
        }
        Log.d(TAG, "list size:" + this.list.size());

        notifyListener();
    }

    void notifyHeadUpdate(long targetID, String avatar) {
        // The inherited helper is given the live list so it can update the matching chat's avatar.
        notifyUpdateHead(targetID, avatar, this.list);
    }

    void notifyOfflineMsg(List<OfflineMsg> list) {

    }

    /**
     * 好友信息变化监听
     *
     * @param contact 好友
     * @see Contact
     */
    void notifyByContactUpdate(Contact contact) {
        if (contact == null) return;
        // The passed Contact is changed so its name becomes its display name before comparison,
        // and the chat row shows that display name.
        contact.setName(contact.getShowName());
        updateByItem(contact);
    }

    /**
     * 群组信息监听
     *
     * @param group 群组
     * @see Group
     */
    protected void notifyByGroupUpdate(Group group) {
        if (group == null) return;
        updateByItem(group);
    }


    private void updateByItem(ItemModel item) {
        // Only chats already in the list are updated; when both name and avatar equal the stored
        // values nothing changes and no listener is told.
        int index = indexByID(item.getID());
        if (index < 0 || index >= this.list.size()) {
            return;
        }
        Chat chat = findItemByID(item.getID());
        if (chat == null) {
            return;
        }

        if (item.getName().equals(chat.getName()) && item.getAvatar().equals(chat.getAvatar()))
            return;

        if (!item.getName().equals(chat.getName())) {
            chat.setName(item.getName());
        }

        if (!item.getAvatar().equals(chat.getAvatar())) {
            chat.setAvatar(item.getAvatar());
        }

        // The chat stays at its current index, unlike add2List, so a name or avatar change does
        // not reorder the list.
        list.set(index, chat);

        notifyItemListener(2, chat);
    }


    void notifySetRead(long id) {
        // Listeners are told only when the count was above zero, so repeated read marks do not
        // cause repeated notifications.
        Chat chat = findItemByID(id);
        if (chat != null && chat.getUnreadCount() > 0) {
            chat.setUnreadCount(0);
            notifyItemListener(2, chat);
        }
    }

    private void add2List(boolean notify, Chat chat) {

        // Chats with no ID or an ID of 0 are never added.
        if (chat == null || chat.getID() == 0) {
            return;
        }

        // Feedback hint messages never enter the list. When notify is false they go only to this
        // client's notification, and also to the default ClientManager when this is not the main
        // client and the chat is not hidden.
        if (isFeatherTipMsg(chat)) {
            if (!notify) {
                client.notifyNotification(client.getUserID(), chat);
                if (!isMainClient() && !isHidden(chat.getID())) {
                    ClientManager.getDefault().notifyNotification(client.getUserID(), chat);
                }
            }
            return;
        }

        // With notify true the incoming chat is shown as read; notifyRecontact always passes
        // false, keeping the server's unread count.
        if (notify) {
            chat.setUnreadCount(0);
        }

        // Removing the old entry before inserting at the front keeps at most one entry per ID.
        Chat ch = findItemByID(chat.getID());
        if (ch != null) {
            list.remove(ch);
        }

        //如果最新的会话中，还没有相关的信息，则需要用以前的信息来填充显示
        if (TextUtils.isEmpty(chat.getName())) {
            // A missing name is first taken from the entry being replaced; otherwise it is looked
            // up by ID kind. Those results arrive through notifyByGroupUpdate,
            // notifyByContactUpdate or updateByItem and change the row only if it is in the list
            // then.
            if (ch != null && !TextUtils.isEmpty(ch.getName())) {
                chat.setName(ch.getName());
            } else {
                final long targetID = chat.getID();
                if (ChatMsgApi.isGroup(targetID)) {
                    client.getSearchService().getGroupInfo(targetID, new ResultCallBack<Group, Void, Void>() {
                        @Override
                        public void onSuccess(Group group, Void o1, Void o2) {
                            notifyByGroupUpdate(group);
                        }

                        @Override
                        public void onError(int errorCode, String errorStr) {
                        }
                    });
                } else if (ChatMsgApi.isUser(targetID)) {
                    client.getContactService().getInfo(targetID, new ResultCallBack<Contact, Void, Void>() {
                        @Override
                        public void onSuccess(Contact contact, Void o1, Void o2) {
                            notifyByContactUpdate(contact);
                        }

                        @Override
                        public void onError(int errorCode, String errorStr) {
                        }
                    });
                } else if (ChatMsgApi.isApp(targetID)) {
                    client.getUserService().getAppInfo(targetID, new ResultCallBack<EntAppInfo, Void, Void>() {
                        @Override
                        public void onSuccess(EntAppInfo entAppInfo, Void o1, Void o2) {
                            if (entAppInfo != null) {
                                // App info is wrapped in an ItemModel with the same ID so
                                // updateByItem can match and update the chat row.
                                ItemModel item = new ItemModel();
                                item.setName(entAppInfo.getAppName());
                                item.setAvatar(entAppInfo.getAppIcon());
                                item.setID(targetID);
                                updateByItem(item);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorStr) {

                        }
                    });
                }
            }

        }

        // New or refreshed chats always go to index 0, until the next getList sorts the list.
        list.add(0, chat);

        notifyChat(chat);

        // The client notification is raised only for chats that came from sync, not for ones added
        // with notify true.
        if (!notify) {
            client.notifyNotification(client.getUserID(), chat);
        }
    }

    /**
     * 判断是否反馈的提示消息
     *
     * @param chat Chat
     * @return 是/否
     */
    private boolean isFeatherTipMsg(Chat chat) {
        if (chat == null) return false;
        // Only weak-hint messages are parsed. A body whose msgBodyType is 10 or 11 counts as a
        // feedback hint. A missing key or malformed JSON means it is not one.
        if (chat.getMsgType() != ChatMsgApi.TYPE_WEAK_HINT) {
            return false;
        }
        String body = chat.getLastMsg();
        if (!TextUtils.isEmpty(body) && ChatMsgApi.isValidJson(body)) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                int bodyType = jsonObject.getInt("msgBodyType");
                if (bodyType == 10 || bodyType == 11) {
                    VIMLog.i(TAG, "Feather msg weakHint");
                    return true;
                }
            } catch (JSONException e) {

            }
        }
        return false;
    }

    /**
     * 聊天消息监听
     *
     * @param msg ChatMsg
     * @see ChatMsg
     */
    void notifyMsg(boolean updateMsg, ChatMsg msg) {

        if (msg == null)
            return;

        if (receiveMsgListener != null) {
            // While a single-chat listener is set, only messages for its target reach it. Messages
            // for other targets still go to the shared listeners below.
            if (targetID == msg.getTargetID()) {
                if (updateMsg)
                    receiveMsgListener.update(msg);
                else
                    receiveMsgListener.receive(msg);
            }
        }

        // Shared listeners get every message, including ones already sent to the single-chat
        // listener, in registration order.
        if (receiveMsgListeners != null && !receiveMsgListeners.isEmpty()) {
            for (ReceiveMsgListener l : receiveMsgListeners) {
                if (updateMsg) {
                    l.update(msg);
                } else {
                    l.receive(msg);
                }
            }
        }

        VIMLog.i(TAG, (updateMsg ? "update" : "receiveMsg:") + msg);

    }

    /**
     * 消息进度通知
     *
     * @param localID  id
     * @param progress 进度
     * @param msg      消息
     */
    void notifyProgress(long localID, int progress, String msg) {
        VIMLog.i(TAG, "ChatMsg localID:" + localID + ",progress:" + progress + ",message:" + msg);
        // Every progress listener gets every update; filtering by local ID is left to the
        // listener.
        if (progressListeners != null && !progressListeners.isEmpty()) {
            for (ProgressListener l : progressListeners) {
                l.progress(localID, progress, msg);
            }
        }

    }


    /**
     * 新建聊天监听
     *
     * @param chat Chat
     */
    private void notifyChat(Chat chat) {
        if (chat == null) return;
        // Called from add2List for each chat placed at the front of the list, including chats that
        // only moved.
        if (receiverChatListeners != null && !receiverChatListeners.isEmpty()) {
            for (ReceiverChatListener l : this.receiverChatListeners) {
                l.onReceive(chat);
            }
        }
    }

    /**
     * 壁纸变化
     *
     * @param targetID        targerID
     * @param backgroundImage bg
     */
    void notifyBackground(long targetID, String backgroundImage) {
        // With no listener set the wallpaper change is dropped; it is not queued for a later
        // listener.
        if (backgroundListener != null) {
            backgroundListener.change(targetID, backgroundImage);
        }
    }

    /**
     * 用户的输入状态监听
     *
     * @param targetID    targetID
     * @param sendTime    time
     * @param inputStatus 状态
     */
    void notifyMsgInputStatus(long targetID, long sendTime, byte inputStatus) {
        // Input status events are dropped when no listener is set, as with the background
        // listener.
        if (inputStatusListener != null) {
            inputStatusListener.onStatus(targetID, sendTime, inputStatus);
        }
    }
}
