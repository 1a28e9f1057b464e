/*
 * Sends, fetches, deletes, searches and edits chat messages, tasks and notes by passing requests
 * to ChatRequest and turning the asynchronous results into typed ResultCallBack calls. Each
 * request creates a ChatMsgHandler tagged with a request kind and stores it in the inherited
 * handler field. createCallBack wraps that handler, which then converts the response for its kind.
 * An outgoing message stays in sendMsgMap under its local ID from the moment it is queued until
 * its send result arrives, so upload and send outcomes find and update the same ChatMsg object. A
 * media message is uploaded first, and only the end of the upload triggers the real send; one
 * registered listener, filtered by the conversation ID given with it, hears new and updated
 * messages.
 */
package com.evvonex.imsdk.model;

import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import com.evvonex.imsdk.SDKClient;
import com.evvonex.imsdk.VIMClient;
import com.evvonex.imsdk.api.ChatMsgApi;
import com.evvonex.imsdk.api.ConfigApi;
import com.evvonex.imsdk.api.MsgAudio;
import com.evvonex.imsdk.api.MsgFile;
import com.evvonex.imsdk.api.MsgImage;
import com.evvonex.imsdk.bean.AppointMsgResult;
import com.evvonex.imsdk.bean.DownLoadParam;
import com.evvonex.imsdk.bean.FileInfoResult;
import com.evvonex.imsdk.bean.HistoryMsgParam;
import com.evvonex.imsdk.bean.HistoryMsgResult;
import com.evvonex.imsdk.bean.MessageBean;
import com.evvonex.imsdk.bean.MessageResult;
import com.evvonex.imsdk.bean.MsgDetailSearchResult;
import com.evvonex.imsdk.bean.MsgGlobalSearchResult;
import com.evvonex.imsdk.bean.NoteInfoBean;
import com.evvonex.imsdk.bean.NoteInfoResult;
import com.evvonex.imsdk.bean.ProgressResult;
import com.evvonex.imsdk.bean.ResponseResult;
import com.evvonex.imsdk.bean.SendFilesResult;
import com.evvonex.imsdk.bean.SendMsgParam;
import com.evvonex.imsdk.bean.SendMsgResult;
import com.evvonex.imsdk.bean.TaskMsgBean;
import com.evvonex.imsdk.bean.TaskMsgResult;
import com.evvonex.imsdk.bean.UpdateHeadResult;
import com.evvonex.imsdk.bean.UpdateMsgBean;
import com.evvonex.imsdk.bean.UploadFilesParam;
import com.evvonex.imsdk.bean.UploadParam;
import com.evvonex.imsdk.bean.UploadResult;
import com.evvonex.imsdk.bean.UrlInfoResult;
import com.evvonex.imsdk.request.ChatRequest;
import com.evvonex.imsdk.request.ParamHelper;
import com.evvonex.imsdk.util.VIMLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMsgService extends ServiceModel {

    /**
     * Outgoing messages, keyed by local ID. addMsg2Map adds an entry before each upload or tracked
     * send, and the send-result message removes it in ChatMsgHandler.handleMessage. The null
     * checks elsewhere either re-create the map or skip it if it has been cleared.
     */
    private Map<Long, ChatMsg> sendMsgMap = new HashMap<>();

    private OnReceiveChatMsgListener receiveListener;

    private BackgroundChangeListener backgroundChangeListener;

    /**
     * Stores the listener together with the conversation it watches; notifyListener and
     * notifyBackgroundChange ignore events for any other target. A null listener leaves both the
     * previous listener and the previous target unchanged.
     */
    public void setReceiveListener(long targetID, OnReceiveChatMsgListener l) {
        if (l != null) {
            this.targetID = targetID;
            this.receiveListener = l;
        }
    }

    public void setBackgroundChangeListener(BackgroundChangeListener l) {
        if (l != null) {
            backgroundChangeListener = l;
        }
    }

    /**
     * Converts each ChatMsg to a MessageBean and submits them all in one request. A null or empty
     * list returns false without a request; otherwise the result is whatever ChatRequest reports.
     * TYPE_IMPORT has no branch of its own in handleSuccess, so success reaches the callback as
     * null.
     */
    public boolean importMsg(ArrayList<ChatMsg> msgList, ResultCallBack callBack) {
        if (msgList != null && msgList.size() > 0) {
            ArrayList<MessageBean> list = new ArrayList<>();
            for (ChatMsg msg : msgList) {
                MessageBean messageBean = msg.item2Bean();
                list.add(messageBean);
            }

            handler = new ChatMsgHandler(ChatMsgHandler.TYPE_IMPORT, callBack);
            return ChatRequest.importMsg(list, createCallBack(handler));
        }
        return false;
    }

    /**
     * Uses FLAG_UP as the paging direction.
     */
    public boolean getHistoryMsg(long targetID, long msgID, int count, ResultCallBack<ArrayList<ChatMsg>> callBack) {
        return getHistoryMsg(targetID, msgID, count, FLAG_UP, callBack);
    }

    /**
     * A count of zero or less is replaced by 10, so count -3 asks for 10 messages.
     * handleHistoryMsg turns each returned MessageBean into a ChatMsg, in list order.
     */
    public boolean getHistoryMsg(long targetID, long msgID, int count, byte direction, ResultCallBack<ArrayList<ChatMsg>> callBack) {
        if (count <= 0) {
            count = 10;
        }
        HistoryMsgParam param = ParamHelper.buildHistoryMsgParam(targetID, msgID, count, direction);
        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_HISTORY, callBack);
        return ChatRequest.getHistoryMsg(param, createCallBack(handler));
    }

    /**
     * The chat service is told the conversation is read before the request goes out, so it hears
     * this even if the request fails. No callback is attached to the request.
     */
    public boolean setMsgRead(long targetID, long msgID) {
        SDKClient.instance().getChatService().notifySetRead(targetID);
        return ChatRequest.setMsgRead(targetID, msgID, null);
    }

    public boolean deleteByID(long targetID, ArrayList<Long> msgIDs, ResultCallBack callBack) {
        return deleteByID(targetID, msgIDs, true, callBack);
    }

    /**
     * Deletes by ID only: the time range is passed as 0 and 0. The short overload always sets
     * needDelete to true; this one passes the flag to the request as given.
     */
    public boolean deleteByID(long targetID, ArrayList<Long> msgIDs, boolean needDelete, ResultCallBack callBack) {
        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_DELETE, callBack);
        return ChatRequest.deleteMessage(targetID, msgIDs, 0L, 0L, needDelete, createCallBack(handler));
    }

    public boolean deleteByTime(long targetID, long startTime, long endTime, ResultCallBack callBack) {
        return deleteByTime(targetID, startTime, endTime, true, callBack);
    }

    /**
     * Deletes by time range, with a null ID list. A reversed range returns false before any
     * handler is built; for example, start 500 and end 100 is refused. Equal bounds pass the
     * check.
     */
    public boolean deleteByTime(long targetID, long startTime, long endTime, boolean needDelete, ResultCallBack callBack) {
        if (startTime > endTime) {
            return false;
        }

        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_DELETE, callBack);
        return ChatRequest.deleteMessage(targetID, null, startTime, endTime, needDelete, createCallBack(handler));
    }

    /**
     * Calls deleteByTime with start and end both 0. This pair passes the range check because 0 is
     * not greater than 0.
     */
    public boolean deleteAll(long targetID, ResultCallBack callBack) {
        return deleteByTime(targetID, 0, 0, callBack);
    }

    /**
     * The search result reaches the callback as the cast MsgGlobalSearchResult, without
     * conversion.
     */
    public boolean msgGlobalSearch(long contactId, int searchType, int type, String key, long startTime, long EndTime, ResultCallBack<MsgGlobalSearchResult> callBack) {
        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_MSG_GLOBAL_SEARCH, callBack);
        return ChatRequest.msgGlobalSearch(contactId, searchType, type, key, startTime, EndTime, createCallBack(handler));
    }

    public boolean msgDetailSearch(long id, int type, int searchType, int direction, String key, long beginMsgId, long endMsgId, ResultCallBack<MsgDetailSearchResult> callBack) {
        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_MSG_DETAIL_SEARCH, callBack);
        return ChatRequest.msgDetailSearch(id, type, searchType, direction, key, beginMsgId, endMsgId, createCallBack(handler));
    }

    private boolean getAppointMsg(long id, final ArrayList<Long> msgIds, final ResultCallBack<AppointMsgResult> callBack){
        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_GET_APPOINT_MSG, callBack);
        return ChatRequest.getAppointMsg(id,msgIds,createCallBack(handler));
    }

    /**
     * Checks the target and shows a short toast if ChatMsgApi rejects it. It then notifies the
     * listener, tells the chat service, and either uploads media or sends directly. It returns
     * false for a null message, a rejected target, or a media message whose JSON body cannot be
     * parsed.
     */
    public boolean sendMsg(ChatMsg msg, ResultCallBack<ChatMsg> callBack) {
        if (msg == null) {
            return false;
        }

        if (!ChatMsgApi.validTarget(msg.getTargetID())) {
            Toast.makeText(VIMClient.getContext(), "消息接收对象异常!!!", Toast.LENGTH_SHORT).show();
            return false;
        }

        int msgStatus = msg.getMsgStatus();
        int msgType = msg.getMessageType();
        // isNeedUpload reads the original status, before the resend branch below overwrites it
        // with 2. If this call came after that branch, a status-4 media message would be uploaded
        // again instead of being sent as is.
        boolean needUpload = isNeedUpload(msgStatus, msgType);

        // status 4: send failed, status 3: upload failed; both are re-sent as updates
        if (msgStatus == 4 || msgStatus == 3) {
            // A resend reuses the server message ID as the local ID, which becomes the map key for
            // later result lookups. The status is reset to 2, and the listener sees an update of
            // the existing entry rather than a new one.
            msg.setLocalID(msg.getMessageID());
            msg.setMsgStatus(2);
            notifyListener(true, msg);
        } else {
            notifyListener(false, msg);
        }

        SDKClient.instance().getChatService().notifyMySendChatMsg(msg);

        if (needUpload) {
            // Each media type parses its own JSON body: file and audio upload from the media URL,
            // images from the thumbnail URL. A parse failure returns false after the listener and
            // chat service have already been notified.
            if (msgType == 6) {
                MsgFile msgFile = ChatMsgApi.parseFileJson(msg.getMessage());
                if (msgFile != null) {
                    return uploadFile(msg, msgFile.getMediaUrl(), callBack);
                }
                return false;
            } else if (msgType == 5) {
                MsgImage image = ChatMsgApi.parseImgJson(msg.getMessage());
                if (image != null) {
                    return uploadImage(msg, image.getThumbUrl(), callBack);
                }
                return false;
            } else if (msgType == 3) {
                MsgAudio msgAudio = ChatMsgApi.parseAudioJson(msg.getMessage());
                if (msgAudio != null) {
                    return uploadFile(msg, msgAudio.getMediaUrl(), callBack);
                }
                return false;
            }
        }

        // Reached by messages that need no upload, including a status-3 message whose type is not
        // 6, 5 or 3. The message must be in the map before executeSend so the result handler can
        // find it by local ID.
        addMsg2Map(msg);
        return executeSend(msg, callBack);
    }

    // file (6), audio (3) and image (5) messages need an upload before sending
    private boolean isNeedUpload(int status, int type) {
        // Examples: status 3 with type 1 gives true, status 4 with type 6 gives false, and any
        // other status with type 5 gives true.
        if (status == 3) {
            return true;
        } else if (status == 4) {
            return false;
        } else {
            return type == 6 || type == 3
                    || type == 5;
        }
    }

    /**
     * Changes the given ChatMsg object itself: its target and receiver become id, its sender
     * becomes the current user, and its status becomes 2. It then follows the plain
     * notify-and-send path with no upload step, whatever the message type. It returns false for an
     * id of 0 or less, or for a null message.
     */
    public boolean transferMsg(long id, ChatMsg msg, ResultCallBack<ChatMsg> callBack) {
        VIMLog.i("---->>>转发消息<<<----");
        if (id <= 0 || msg == null) {
            return false;
        }

        msg.setTargetID(id);
        msg.setReceiveID(id);
        msg.setMsgStatus(2);
        msg.setSendID(SDKClient.instance().getAccountService().getUserID());

        notifyListener(false, msg);

        SDKClient.instance().getChatService().notifyMySendChatMsg(msg);

        addMsg2Map(msg);
        return executeSend(msg, callBack);
    }

    /**
     * A target of 0 or less returns false. Results are converted like history results, because
     * TYPE_GET_MSG_BY_TYPE shares handleHistoryMsg.
     */
    public boolean getMsgsByType(long targetID, int msgType, ResultCallBack<ArrayList<ChatMsg>> callBack) {
        if (targetID <= 0) {
            return false;
        }
        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_GET_MSG_BY_TYPE, callBack);
        return ChatRequest.getMsgByType(targetID, msgType, createCallBack(handler));
    }

    /**
     * A null or empty URL returns false without a request.
     */
    public boolean getUrlInfo(String url, ResultCallBack<UrlInfoResult> callBack) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_GET_URL_INFO, callBack);
        return ChatRequest.getUrlInfo(url, createCallBack(handler));
    }

    /**
     * A null or empty ID list returns false without a request.
     */
    public boolean getFileInfos(ArrayList<Long> msgList, ResultCallBack<FileInfoResult> callBack) {
        if (msgList == null || msgList.size() == 0) {
            return false;
        }
        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_GET_FILE_INFOS, callBack);
        return ChatRequest.getFileInfos(msgList, createCallBack(handler));
    }

    /**
     * Top, recovery and finish requests get null on success, since their kinds have no branch in
     * handleSuccess. The three task-list queries receive the list inside TaskMsgResult, and
     * getTaskBody receives the result's string value.
     */
    public boolean topTask(long msgId, ResultCallBack callBack) {
        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_TOP_TASK, callBack);
        return ChatRequest.topTask(msgId,createCallBack(handler));
    }

    public boolean getHistoryTasks(ResultCallBack<ArrayList<TaskMsgBean>> callBack){
        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_GET_HISTORY_TASK, callBack);
        return ChatRequest.getHistoryTasks(createCallBack(handler));
    }

    public boolean getSendTasks(ResultCallBack<ArrayList<TaskMsgBean>> callBack){
        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_GET_SEND_TASKS, callBack);
        return ChatRequest.getSendTasks(createCallBack(handler));
    }

    public boolean getReceiveTasks(ResultCallBack<ArrayList<TaskMsgBean>> callBack){
        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_GET_RECEIVE_TASK, callBack);
        return ChatRequest.getReceiveTasks(createCallBack(handler));
    }

    public boolean getTaskBody(long messageId, ResultCallBack<String> callBack){
        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_GET_TASK_BODY, callBack);
        return ChatRequest.getTaskBody(messageId,createCallBack(handler));
    }

    public boolean recoveryTask(long messageId, ResultCallBack callBack){
        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_RECOVERY_TASK, callBack);
        return ChatRequest.recoveryTask(messageId,createCallBack(handler));
    }

    public boolean finishTask(long messageId,ResultCallBack callBack){
        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_FINISH_TASK, callBack);
        return ChatRequest.finishTask(messageId,createCallBack(handler));
    }

    /**
     * Adding, deleting, editing and archiving notes, downloadFile and updateMsg all use kind 0.
     * Kind 0 matches no branch in handleSuccess, so success is reported as onSuccess(null).
     */
    public boolean addNote(NoteInfoBean noteInfoBean, ResultCallBack callBack) {
        handler = new ChatMsgHandler(0, callBack);
        return ChatRequest.addNote(noteInfoBean, createCallBack(handler));
    }

    /**
     * The callback receives the list inside NoteInfoResult. Count and direction are passed on
     * without checks.
     */
    public boolean getAllNotes(long beginMsgId, int count, byte direction, ResultCallBack<ArrayList<NoteInfoBean>> callBack){
        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_GET_ALL_NOTES, callBack);
        return ChatRequest.allNotes(beginMsgId, count, direction, createCallBack(handler));
    }

    public boolean deleteNotes(ArrayList<Long> noteIDs, ResultCallBack callBack) {
        handler = new ChatMsgHandler(0, callBack);
        return ChatRequest.deleteNote(noteIDs, createCallBack(handler));
    }

    public boolean editNote(NoteInfoBean noteInfoBean, ResultCallBack callBack) {
        handler = new ChatMsgHandler(0, callBack);
        return ChatRequest.editNote(noteInfoBean, createCallBack(handler));
    }

    public boolean archiveNotes(long noteID, boolean isArchive, ResultCallBack callBack) {
        handler = new ChatMsgHandler(0, callBack);
        return ChatRequest.archiveNotes(noteID, isArchive, createCallBack(handler));
    }


    /**
     * An empty local path or URL returns false before any DownLoadParam is built.
     */
    public boolean downloadFile(String localPath, String remoteUrl, ResultCallBack callBack) {
        if (TextUtils.isEmpty(localPath) || TextUtils.isEmpty(remoteUrl)) {
            return false;
        }

        DownLoadParam param = new DownLoadParam();
        param.setLocalPath(localPath);
        param.setRemoteUrl(remoteUrl);

        handler = new ChatMsgHandler(0, callBack);
        return ChatRequest.downloadFile(param, createCallBack(handler));
    }

    /**
     * Builds the same send parameters as executeSend, but with store disabled, and also routes
     * type 17 to the task channel. The message is not added to sendMsgMap. So on success
     * handleSendMsg finds it only if that local ID is already tracked, and otherwise passes null
     * to the callback. A failure leaves the message's status unchanged.
     */
    public boolean sendHiddenMsg(ChatMsg msg, ResultCallBack callBack) {
        if (msg == null || msg.getLocalID() <= 0 || msg.getTargetID() <= 0) {
            return false;
        }

        SendMsgParam param = msg.buildSendParam();
        param.setStore(false);

        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_SEND_MSG, callBack);
        if (param.getMessageType() == 17) {
            return ChatRequest.sendTaskMsg(param, createCallBack(handler));
        }
        return ChatRequest.sendMessage(param, createCallBack(handler));
    }

    /**
     * Wraps one ID, one body and one property into single-element lists for the list overload. A
     * zero target or mark ID returns silently, and the overload's boolean result is discarded.
     */
    public void updateMsg(long targetID, long markId, String message, String msgProperty, ResultCallBack callBack) {
        if (targetID == 0 || markId == 0) {
            return;
        }

        ArrayList<Long> msgIdList = new ArrayList<>();
        msgIdList.add(markId);

        ArrayList<String> msgList = new ArrayList<>();
        msgList.add(message);

        ArrayList<String> proList = new ArrayList<>();
        proList.add(msgProperty);
        updateMsg(targetID, msgIdList, msgList, proList, callBack);
    }

    /**
     * All IDs, bodies and properties for one target go into a single UpdateMsgBean. The three
     * lists are passed side by side, and their lengths are not compared; only the ID list is
     * checked, for null or empty.
     */
    public boolean updateMsg(long targetID, ArrayList<Long> msgIds, ArrayList<String> msgs, ArrayList<String> msgProperties, ResultCallBack callBack) {
        if (targetID == 0 || msgIds == null || msgIds.size() < 1) {
            return false;
        }

        ArrayList<UpdateMsgBean> list = new ArrayList<>();
        UpdateMsgBean updateMsgBean = new UpdateMsgBean();
        updateMsgBean.setTargetId(targetID);
        updateMsgBean.setMsgId(msgIds);
        updateMsgBean.setMessage(msgs);
        updateMsgBean.setMsgProperty(msgProperties);
        list.add(updateMsgBean);

        handler = new ChatMsgHandler(0, callBack);
        return ChatRequest.updateMsg(list, createCallBack(handler));
    }

    /**
     * Each instance serves one request. Its type decides how handleSuccess converts the
     * ResponseResult and whether handleSpecialFailure updates a tracked message. Kind 0 marks
     * requests that have no typed result.
     */
    private class ChatMsgHandler extends BaseModel.ModelHandler {
        public final static int TYPE_HISTORY = 1;
        public final static int TYPE_SEND_MSG = 2;
        public final static int TYPE_UPLOAD_IMAGE = 3;
        public final static int TYPE_UPLOAD_FILE = 4;
        public final static int TYPE_IMPORT = 5;
        public final static int TYPE_DELETE = 6;
        public final static int TYPE_TRANSFER = 7;
        public final static int TYPE_TOP_TASK = 8;
        public final static int TYPE_GET_SEND_TASKS = 9;
        public final static int TYPE_GET_RECEIVE_TASK = 10;
        public final static int TYPE_GET_HISTORY_TASK = 11;
        public final static int TYPE_GET_TASK_BODY = 12;
        public final static int TYPE_RECOVERY_TASK = 13;
        public final static int TYPE_FINISH_TASK = 14;
        public final static int TYPE_GET_MSG_BY_TYPE = 15;
        public final static int TYPE_GET_URL_INFO = 16;
        public final static int TYPE_GET_FILE_INFOS = 17;
        public final static int TYPE_MSG_GLOBAL_SEARCH = 18;
        public final static int TYPE_MSG_DETAIL_SEARCH = 19;
        public final static int TYPE_GET_APPOINT_MSG = 20;
        public final static int TYPE_GET_ALL_NOTES = 21;

        public ChatMsgHandler(int type, ResultCallBack callBack) {
            super(type, callBack);
        }

        @Override
        public void handleMessage(Message msg) {
            // For send results, the tracked entry is dropped only after super.handleMessage
            // returns, so any lookup made during that call still finds the message. Transfer-kind
            // results are not removed here.
            super.handleMessage(msg);
            if (type == TYPE_SEND_MSG && msg.getData().getParcelable("data") instanceof SendMsgResult) {
                long localID = ((SendMsgResult) msg.getData().getParcelable("data")).getLocalID();
                if (sendMsgMap != null && sendMsgMap.containsKey(localID)) {
                    sendMsgMap.remove(localID);
                }
            }
        }

        /**
         * History and by-type results share one converter, as do send and transfer results. Every
         * other kind passes the cast result, or a part taken from it, straight to the callback.
         */
        @Override
        void handleSuccess(ResponseResult result) {
            if (type == TYPE_HISTORY || type == TYPE_GET_MSG_BY_TYPE) {
                handleHistoryMsg((HistoryMsgResult) result);
            } else if (type == TYPE_SEND_MSG || type == TYPE_TRANSFER) {
                handleSendMsg((SendMsgResult) result);
            } else if (type == TYPE_UPLOAD_IMAGE) {
                callBack.onSuccess((UploadResult) result);
            } else if (type == TYPE_UPLOAD_FILE) {
                callBack.onSuccess((SendFilesResult) result);
            } else if (type == TYPE_GET_SEND_TASKS || type == TYPE_GET_RECEIVE_TASK || type == TYPE_GET_HISTORY_TASK) {
                    TaskMsgResult bean = (TaskMsgResult)result;
                    callBack.onSuccess(bean.getTasks());
            } else if(type == TYPE_GET_TASK_BODY) {
                callBack.onSuccess(result.getStringValue());
            } else if (type == TYPE_GET_URL_INFO) {
                callBack.onSuccess((UrlInfoResult) result);
            } else if (type == TYPE_GET_FILE_INFOS) {
                callBack.onSuccess((FileInfoResult) result);
            } else if (type == TYPE_MSG_GLOBAL_SEARCH) {
                callBack.onSuccess((MsgGlobalSearchResult) result);
            } else if (type == TYPE_MSG_DETAIL_SEARCH) {
                callBack.onSuccess((MsgDetailSearchResult) result);
            } else if (type == TYPE_GET_APPOINT_MSG) {
                callBack.onSuccess((AppointMsgResult) result);
            } else if (type == TYPE_GET_ALL_NOTES) {
                callBack.onSuccess(((NoteInfoResult) result).getList());
            } else {
                callBack.onSuccess(null);
            }
        }

        @Override
        protected void handleSpecialFailure(ResponseResult result) {
            super.handleSpecialFailure(result);
            if (result != null) {
                if (type == TYPE_UPLOAD_IMAGE || type == TYPE_UPLOAD_FILE) {
                    if (!exist(result.getLocalID())) {
                        return;
                    }

                    // upload failed: mark as upload failure (3) and send it anyway
                    ChatMsg msg = sendMsgMap.get(result.getLocalID());
                    // executeSend runs before updateChatMsg. So the send goes out with the type
                    // from calculateUploadFailureMsgType, while the listener then sees that type
                    // after reCalculateMsgType.
                    msg.setMsgStatus(3);
                    msg.setMessageType(ChatMsgApi.calculateUploadFailureMsgType(msg.getMessageType()));
                    executeSend(msg, null);
                    updateChatMsg(msg);
                } else if (type == TYPE_SEND_MSG) {
                    if (!exist(result.getLocalID())) {
                        return;
                    }
                    // send failed
                    ChatMsg msg = sendMsgMap.get(result.getLocalID());
                    // sendMsg treats status 4 as a resend that skips the upload.
                    msg.setMsgStatus(4);
                    updateChatMsg(msg);
                }
            }
        }

        /**
         * Builds a fresh ChatMsg for each bean through bean2Item; an empty bean list gives an
         * empty result list.
         */
        private void handleHistoryMsg(HistoryMsgResult result) {
            List<MessageBean> messageBeans = result.getMessageList();
            ArrayList<ChatMsg> msgList = new ArrayList<>();
            for (MessageBean messageBean : messageBeans) {
                ChatMsg msg = new ChatMsg();
                msg.bean2Item(messageBean);
                msgList.add(msg);
            }
            callBack.onSuccess(msgList);
        }

        /**
         * An untracked local ID gives onSuccess(null). Otherwise the tracked object gets status 1
         * plus the server's message ID and last message ID. The callback receives that same
         * object, and updateChatMsg then reports it; the map entry itself is removed in
         * handleMessage.
         */
        private void handleSendMsg(SendMsgResult result) {
            if (sendMsgMap == null || !sendMsgMap.containsKey(result.getLocalID())) {
                callBack.onSuccess(null);
                return;
            }
            ChatMsg msg = sendMsgMap.get(result.getLocalID());
            msg.setMsgStatus(1);
            msg.setMessageID(result.getMessageID());
            msg.setLastMessageID(result.getLastMessageID());
            callBack.onSuccess(msg);
            updateChatMsg(msg);
        }
    }

    /**
     * The message type is recomputed before anyone is notified, so the listener and the chat
     * service both see the type from reCalculateMsgType.
     */
    private void updateChatMsg(ChatMsg msg) {
        msg.setMessageType(ChatMsgApi.reCalculateMsgType(msg.getMessageType()));
        notifyListener(true, msg);
        SDKClient.instance().getChatService().notifyUpdateMySendMsg(msg);
    }

    /**
     * Incoming messages are delivered as new through onReceive, and only if they belong to the
     * watched target.
     */
    protected void notifyReceivedMsg(MessageResult result) {
        if (result == null || result.getMsg() == null) {
            return;
        }

        ChatMsg msg = new ChatMsg();
        msg.bean2Item(result.getMsg());

        notifyListener(false, msg);
    }

    /**
     * Drops the event if no listener is set, or if the message targets a conversation other than
     * the one given to setReceiveListener. updateMsg chooses onUpdate over onReceive.
     */
    private void notifyListener(boolean updateMsg, ChatMsg msg) {
        if (msg == null || receiveListener == null) {
            return;
        } else if (targetID != msg.getTargetID()) {
            return;
        }

        if (updateMsg) {
            receiveListener.onUpdate(msg);
        } else {
            receiveListener.onReceive(msg);
        }
    }

    /**
     * Fires only for the watched target's user ID. The path is ConfigApi.getHeadPath() directly
     * followed by the file name, with no separator added.
     */
    protected void notifyBackgroundChange(UpdateHeadResult result) {
        if (backgroundChangeListener == null || result == null || targetID != result.getUserID()) {
            return;
        }
        backgroundChangeListener.change(ConfigApi.getHeadPath() + result.getFileName());
    }

    /**
     * Paging directions for history and notes; the short getHistoryMsg uses FLAG_UP.
     */
    public final static byte FLAG_UP = 0;
    public final static byte FLAG_DOWN = 1;

    public interface OnReceiveChatMsgListener {

        void onReceive(ChatMsg msg);

        void onUpdate(ChatMsg msg);

    }

    public interface ProgressListener {
        void progress(long markID, int progress, String info);
    }

    public interface BackgroundChangeListener {
        void change(String background);
    }

    private ProgressListener progressListener;

    /**
     * A null listener is ignored and the previous one is kept.
     */
    public void setProgressListener(ProgressListener l) {
        if (l == null) {
            return;
        }
        progressListener = l;
    }

    /**
     * Passes upload progress on, keyed by the message's local ID.
     */
    protected void notifyProgress(ProgressResult result) {
        if (progressListener != null && result != null) {
            progressListener.progress(result.getLocalID(), result.getProgress(), result.getInfo());
        }
    }

    /**
     * Conversation watched by the listeners; it stays 0 until setReceiveListener stores a
     * listener. uploadImage and uploadFile declare locals with the same name, holding the
     * message's own target.
     */
    private long targetID;


    /**
     * Returns false for a null message, or for a local ID or target of 0 or less. Each call
     * replaces the stored handler with a new TYPE_SEND_MSG handler tied to this callback.
     */
    private boolean executeSend(ChatMsg msg, ResultCallBack<ChatMsg> callBack) {
        if (msg == null || msg.getLocalID() <= 0 || msg.getTargetID() <= 0) {
            return false;
        }

        SendMsgParam param = msg.buildSendParam();
        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_SEND_MSG, callBack);
        // message type 17 goes through the task channel
        if (param.getMessageType() == 17) {
            return ChatRequest.sendTaskMsg(param, createCallBack(handler));
        } else {
            return ChatRequest.sendMessage(param, createCallBack(handler));
        }
    }


    private boolean transferMsg(ChatMsg msg, ResultCallBack<ChatMsg> callBack) {
        if (msg == null) {
            return false;
        }

        SendMsgParam param = msg.buildSendParam();

        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_TRANSFER, callBack);
        return ChatRequest.transferMessage(param, createCallBack(handler));
    }


    /**
     * A message whose local ID is already in the map replaces the earlier entry.
     */
    private void addMsg2Map(ChatMsg msg) {
        if (sendMsgMap == null) {
            sendMsgMap = new HashMap<>();
        }
        sendMsgMap.put(msg.getLocalID(), msg);
    }

    private boolean exist(long localID) {
        if (sendMsgMap == null) {
            return false;
        }
        return sendMsgMap.containsKey(localID);
    }

    /**
     * Before the upload, the body JSON is rewritten with the generated thumbnail path, the local
     * path and the encryption key from the upload parameters, and the message is tracked. On
     * success, the tracked object is looked up again by local ID, given the thumbnail and original
     * JSON, and sent with the caller's callback. An untracked ID is dropped silently, and errors
     * go straight to the caller.
     */
    private boolean uploadImage(final ChatMsg msg, String localPath, final ResultCallBack callBack) {
        long targetID = msg.getTargetID();
        long localID = msg.getLocalID();

        final UploadParam param = ParamHelper.buildUploadImgParam(targetID, localID, localPath);

        String json = ChatMsgApi.updateImgMsgJson(msg.getMessage(), 0, param.getThumbPath(), localPath, "", param.getEncryptKey());
        msg.setMessage(json);

        addMsg2Map(msg);

        ResultCallBack<UploadResult> callBack2 = new ResultCallBack<UploadResult>() {
            @Override
            public void onSuccess(UploadResult result) {
                if (!exist(result.getLocalID())) {
                    return;
                }

                ChatMsg msg = sendMsgMap.get(result.getLocalID());
                if (msg == null) {
                    callBack.onError(-1, "数据错误");
                    return;
                }

                String json = ChatMsgApi.updateImgMsgJson(msg.getMessage(), result.getThumbJson(), result.getOrgJson());
                msg.setMessage(json);

                executeSend(msg, callBack);
            }

            @Override
            public void onError(int errorID, String errorMsg) {
                callBack.onError(errorID, errorMsg);
            }
        };

        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_UPLOAD_IMAGE, callBack2);
        return ChatRequest.uploadImg(param, createCallBack(handler));
    }

    /**
     * Only file (type 6) and audio (type 3) bodies are rewritten before the upload. On success,
     * the first JSON in the result's list is merged into the body with updateAudioMsgJson for
     * audio and updateFileMsgJson for every other type, and the message is sent. Unlike the image
     * path, an untracked local ID reports error -1 to the caller.
     */
    private boolean uploadFile(final ChatMsg msg, String localPath, final ResultCallBack callBack) {
        if (msg == null) {
            return false;
        }

        long targetID = msg.getTargetID();
        long localID = msg.getLocalID();

        final UploadFilesParam param = ParamHelper.buildUploadFileParam(targetID, localID, localPath);

        if (msg.getMessageType() == 6) {
            String json = ChatMsgApi.updateFileMsgJson(msg.getMessage(), 0, localPath, param.getEncryptKey(),0);
            msg.setMessage(json);
        } else if (msg.getMessageType() == 3) {
            String json = ChatMsgApi.updateAudioMsgJson(msg.getMessage(), 0, localPath, param.getEncryptKey());
            msg.setMessage(json);
        }

        addMsg2Map(msg);

        ResultCallBack<SendFilesResult> callBack2 = new ResultCallBack<SendFilesResult>() {
            @Override
            public void onSuccess(SendFilesResult result) {
                if (!exist(result.getLocalID())) {
                    callBack.onError(-1, "数据错误");
                    return;
                }

                ChatMsg msg = sendMsgMap.get(result.getLocalID());
                if (msg.getMessageType() == 3) {
                    String json = ChatMsgApi.updateAudioMsgJson(msg.getMessage(), result.getJsonList().get(0));
                    msg.setMessage(json);
                } else {
                    String json = ChatMsgApi.updateFileMsgJson(msg.getMessage(), result.getJsonList().get(0));
                    msg.setMessage(json);
                }

                executeSend(msg, callBack);
            }

            @Override
            public void onError(int errorID, String errorMsg) {
                callBack.onError(errorID, errorMsg);
            }
        };

        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_UPLOAD_FILE, callBack2);
        return ChatRequest.upLoadFiles(param, createCallBack(handler));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the base class state; sendMsgMap, the listeners and targetID are not written. An
     * instance rebuilt through CREATOR therefore starts with an empty map, no listeners and target
     * 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public ChatMsgService() {
    }

    protected ChatMsgService(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds instances through the Parcel constructor, which reads only the base class state.
     */
    public static final Parcelable.Creator<ChatMsgService> CREATOR = new Parcelable.Creator<ChatMsgService>() {
        @Override
        public ChatMsgService createFromParcel(Parcel source) {
            return new ChatMsgService(source);
        }

        @Override
        public ChatMsgService[] newArray(int size) {
            return new ChatMsgService[size];
        }
    };
}
