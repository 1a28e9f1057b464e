/*
 * Sends, resends and fetches chat messages for one conversation and reports their progress to a
 * registered listener. Each outgoing ChatMsg is shown to the listener at once and stored in
 * sendMsgMap under its local ID. Images and files are uploaded first, and the upload callback
 * finds the message again by local ID, writes the server's media data into its JSON and calls
 * executeSend; other types are sent directly. ChatMsgHandler routes each response back by request
 * type, updating the stored message's status, and drops the map entry once a send result arrives.
 * A message must be put in the map before any request whose response looks it up.
 */
package com.evvonex.imsdk.model;

import android.os.Message;
import android.widget.Toast;

import com.evvonex.imsdk.SDKManager;
import com.evvonex.imsdk.VIMClient;
import com.evvonex.imsdk.api.ChatMsgApi;
import com.evvonex.imsdk.api.MsgFile;
import com.evvonex.imsdk.api.MsgImage;
import com.evvonex.imsdk.bean.HistoryMsgParam;
import com.evvonex.imsdk.bean.HistoryMsgResult;
import com.evvonex.imsdk.bean.MessageBean;
import com.evvonex.imsdk.bean.MessageResult;
import com.evvonex.imsdk.bean.ResponseResult;
import com.evvonex.imsdk.bean.SendFilesResult;
import com.evvonex.imsdk.bean.SendMsgParam;
import com.evvonex.imsdk.bean.SendMsgResult;
import com.evvonex.imsdk.bean.UploadFilesParam;
import com.evvonex.imsdk.bean.UploadParam;
import com.evvonex.imsdk.bean.UploadResult;
import com.evvonex.imsdk.request.ChatRequest;
import com.evvonex.imsdk.request.ParamHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMsgList extends ListModel {
    /**
     * Passed through to ParamHelper.buildHistoryMsgParam; the shorter getHistoryMsg overload
     * always uses FLAG_UP.
     */
    public static final byte FLAG_UP = 0;
    public static final byte FLAG_DOWN = 1;

    /**
     * Messages awaiting a server result, keyed by local ID; entries are added before upload or
     * send and removed in ChatMsgHandler.handleMessage when a SendMsgResult arrives.
     */
    private Map<Long, ChatMsg> sendMsgMap = new HashMap<>();

    private OnReceiveChatMsgListener receiveListener;
    private long targetID;

    /**
     * A null listener is ignored and leaves the previous listener and targetID in place; targetID
     * is only read by notifyReceivedMsg.
     */
    public void setReceiveListener(long targetID, OnReceiveChatMsgListener listener) {
        if (listener != null) {
            this.targetID = targetID;
            this.receiveListener = listener;
        }
    }

    public boolean getHistoryMsg(long targetID, long beginID, int offset, ResultCallBack<ArrayList<ChatMsg>> callBack) {
        return getHistoryMsg(targetID, beginID, offset, FLAG_UP, callBack);
    }

    /**
     * 获取聊天记录
     *
     * @param flag FLAG_UP 或 FLAG_DOWN
     */
    public boolean getHistoryMsg(long targetID, long beginID, int offSet, byte flag,
                                 ResultCallBack<ArrayList<ChatMsg>> callBack) {
        // A page size of zero or less falls back to 10, so offSet 0 requests 10 messages.
        if (offSet <= 0) {
            offSet = 10;
        }
        HistoryMsgParam param = ParamHelper.buildHistoryMsgParam(targetID, beginID, offSet, flag);
        // The reply reaches callBack through handleHistoryMsg, which turns each MessageBean into a
        // ChatMsg.
        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_HISTORY, callBack);
        return ChatRequest.getHistoryMsg(param, createCallBack(handler));
    }

    public boolean setMsgRead(long targetID, long messageID) {
        // The local chat list is updated first; the server call passes no callback, so its outcome
        // is not reported here.
        SDKManager.instance().getChatList().notifySetRead(targetID);
        return ChatRequest.setMsgRead(targetID, messageID, null);
    }


    public boolean sendTxt(long targetID, String text, ArrayList<Long> relatedUsers, ResultCallBack<ChatMsg> callBack) {
        String txtJson = ChatMsgApi.buildTxtMsgJson(text);
        // Text, type 2, is the only send path that passes a related-user list through to
        // buildSendChatMsg.
        return sendMessage(targetID, 2, txtJson, relatedUsers, null, callBack);
    }


    public boolean sendImage(long targetID, String imgPath, ResultCallBack<ChatMsg> callBack) {
        String imgJson = ChatMsgApi.buildImgMsgJson(imgPath, SDKManager.instance().getAuth().getUserID());

        // Type 5 makes sendMessage take the upload path with imgPath.
        return sendMessage(targetID, 5, imgJson, imgPath, callBack);
    }

    public boolean sendFile(long targetID, String filePath, ResultCallBack<ChatMsg> callBack) {
        String fileJson = ChatMsgApi.buildFileMsgJson(filePath, SDKManager.instance().getAuth().getUserID());
        return sendMessage(targetID, 6, fileJson, filePath, callBack);
    }


    public boolean sendAudio(long targetID, String filePath, ResultCallBack<ChatMsg> callBack) {
        return false;
    }

    public boolean sendPosition(long targetID, String address, String latitude, String longitude, ResultCallBack<ChatMsg> callBack) {
        String positionJson = ChatMsgApi.buildPositionMsgJson(address, latitude, longitude);
        return sendMessage(targetID, 4, positionJson, callBack);
    }

    public boolean sendCard(long targetID, long userID, ResultCallBack<ChatMsg> callBack) {
        String cardJson = ChatMsgApi.buildCardMsgJson(String.valueOf(userID));
        return sendMessage(targetID, 7, cardJson, callBack);
    }

    private boolean sendMessage(long targetID, int msgType, String message, ResultCallBack<ChatMsg> callBack) {
        return sendMessage(targetID, msgType, message, null, null, callBack);
    }

    private boolean sendMessage(long targetID, int msgType, String message, String path, ResultCallBack<ChatMsg> callBack) {
        return sendMessage(targetID, msgType, message, null, path, callBack);
    }

    // Images and files are uploaded first; other types are sent directly
    private boolean sendMessage(long targetID, int msgType, String message, ArrayList<Long>extraNotify, String path, ResultCallBack<ChatMsg> callBack) {
        // An invalid target stops here before any ChatMsg exists, so neither the listener nor the
        // chat list hears of it.
        if (!ChatMsgApi.validTarget(targetID)) {
            Toast.makeText(VIMClient.getContext(), "消息接收对象异常!!!", Toast.LENGTH_SHORT).show();
            return false;
        }

        ChatMsg chatMsg = new ChatMsg();
        // Status 2 is set before any request; handleSendMsg later sets 1, a send failure sets 4
        // and an upload failure sets 3.
        chatMsg.setMsgStatus(2);
        chatMsg.buildSendChatMsg(targetID, msgType, message, extraNotify);

        // The listener gets the message before the network call, so it can be shown while still
        // pending.
        if (receiveListener != null) {
            receiveListener.onReceive(chatMsg);
        }

        SDKManager.instance().getChatList().notifyMySendChatMsg(chatMsg);

        // The upload paths add the message to the map themselves, after rewriting its JSON, and
        // send from the upload callback.
        if (msgType == 5) {
            return uploadImage(chatMsg, path, callBack);
        } else if (msgType == 6) {
            return uploadFile(chatMsg, path, callBack);
        }

        addMsg2Map(chatMsg);
        return executeSend(chatMsg, callBack);
    }


    public boolean reSendFailureMessage(ChatMsg chatMsg, ResultCallBack<ChatMsg> callBack) {
        if (chatMsg == null) {
            return false;
        }

        // Status returns to 2 before the listener is told, as for a new send.
        chatMsg.setMsgStatus(2);

        int msgType = chatMsg.getMessageType();
        // For a failure type this yields the original type, which is restored below so
        // buildSendParam sends the original kind of message.
        int orgMsgType = ChatMsgApi.reCalculateMsgType(msgType);

        if (ChatMsgApi.isFailureMsg(msgType)) {
            chatMsg.setMessageType(orgMsgType);
        }
        if (receiveListener != null) {
            receiveListener.onUpdate(chatMsg);
        }

        // Only upload failures are uploaded again; the local path is read back from the stored
        // JSON, the media URL for files and the thumb URL for images. Unparsable JSON returns
        // false without sending.
        if (ChatMsgApi.isUpLoadFailureMsg(msgType)) {
            if (orgMsgType == 6) {
                MsgFile msgFile = ChatMsgApi.parseFileJson(chatMsg.getMessage());
                if (msgFile != null) {
                    return uploadFile(chatMsg, msgFile.getMediaUrl(), callBack);
                } else {
                    return false;
                }
            } else if (orgMsgType == 5) {
                MsgImage msgImage = ChatMsgApi.parseImgJson(chatMsg.getMessage());
                if (msgImage != null) {
                    return uploadImage(chatMsg, msgImage.getThumbUrl(), callBack);
                } else {
                    return false;
                }
            }
        }

        // Send failures and all other types are resent as they are, after being put back in the
        // map so the response can find them.
        addMsg2Map(chatMsg);
        return executeSend(chatMsg, callBack);
    }


    public boolean executeSend(ChatMsg chatMsg, ResultCallBack<ChatMsg> callBack) {
        // Needs a positive local ID and target ID; otherwise nothing is sent and false is
        // returned.
        if (chatMsg == null || chatMsg.getLocalID() <= 0
                || chatMsg.getTargetID() <= 0) {
            return false;
        }

        SendMsgParam param = chatMsg.buildSendParam();
        // The handler keeps callBack; when it is null, as after an upload failure, only the
        // listener learns of a successful send.
        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_SEND_MSG, callBack);
        return ChatRequest.sendMessage(param, createCallBack(handler));
    }


    private void addMsg2Map(ChatMsg chatMsg) {
        if (sendMsgMap == null) {
            sendMsgMap = new HashMap<>();
        }

        // A later put with the same local ID replaces the earlier entry, so a resend reuses one
        // slot.
        sendMsgMap.put(chatMsg.getLocalID(), chatMsg);
    }


    private boolean exist(long localID) {
        if (sendMsgMap == null) {
            return false;
        }

        return sendMsgMap.containsKey(localID);
    }

    private boolean uploadImage(final ChatMsg chatMsg, String path, final ResultCallBack callBack) {
        long targetID = chatMsg.getTargetID();
        long localID = chatMsg.getLocalID();
        UploadParam param = ParamHelper.buildUploadImgParam(targetID, localID, path);
        // Before uploading, the JSON gets the thumb path and encryption key from param plus the
        // local path, with 0L and an empty string in the other fields, so a resend can recover the
        // path.
        String imgJson = ChatMsgApi.updateImgMsgJson(chatMsg.getMessage(), 0L, param.getThumbPath(),
                path, "", param.getEncryptKey());
        chatMsg.setMessage(imgJson);
        addMsg2Map(chatMsg);

        ResultCallBack<UploadResult> uploadCallBack = new ResultCallBack<UploadResult>() {
            @Override
            public void onSuccess(UploadResult result) {
                // The message is looked up again by the result's local ID rather than taken from
                // the captured variable; if that ID is no longer in the map the success is dropped
                // with no callback.
                if (exist(result.getLocalID())) {
                    ChatMsg chatMsg = sendMsgMap.get(result.getLocalID());
                    if (chatMsg != null) {
                        String json = ChatMsgApi.updateImgMsgJson(chatMsg.getMessage(), result.getThumbJson(),
                                result.getOrgJson());
                        chatMsg.setMessage(json);
                        // The send reuses the caller's callBack, so the caller hears only the
                        // final send result or an upload error.
                        executeSend(chatMsg, callBack);
                    } else {
                        callBack.onError(-1, "数据错误");
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                callBack.onError(code, message);
            }
        };

        // Failures that carry a result reach handleSpecialFailure, which turns this message into
        // its upload-failure type.
        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_UPLOAD_IMAGE, uploadCallBack);
        return ChatRequest.uploadImg(param, createCallBack(handler));
    }


    private boolean uploadFile(final ChatMsg chatMsg, String path, final ResultCallBack callBack) {
        if (chatMsg == null) {
            return false;
        }

        long targetID = chatMsg.getTargetID();
        long localID = chatMsg.getLocalID();
        UploadFilesParam param = ParamHelper.buildUploadFileParam(targetID, localID, path);
        // As for images, the local path and encryption key go into the JSON before the upload,
        // with zeros in the remaining fields.
        String fileJson = ChatMsgApi.updateFileMsgJson(chatMsg.getMessage(), 0L, path, param.getEncryptKey(), 0);
        chatMsg.setMessage(fileJson);
        addMsg2Map(chatMsg);


        ResultCallBack<SendFilesResult> uploadCallBack = new ResultCallBack<SendFilesResult>() {
            @Override
            public void onSuccess(SendFilesResult result) {
                // Unlike the image path, an unknown local ID here reports error -1; only the first
                // entry of getJsonList is used.
                if (exist(result.getLocalID())) {
                    ChatMsg chatMsg = sendMsgMap.get(result.getLocalID());
                    String json = ChatMsgApi.updateFileMsgJson(chatMsg.getMessage(), result.getJsonList().get(0));
                    chatMsg.setMessage(json);
                    executeSend(chatMsg, callBack);
                } else {
                    callBack.onError(-1, "数据错误");
                }
            }

            @Override
            public void onError(int code, String message) {
                callBack.onError(code, message);
            }
        };

        handler = new ChatMsgHandler(ChatMsgHandler.TYPE_UPLOAD_FILE, uploadCallBack);
        return ChatRequest.upLoadFiles(param, createCallBack(handler));
    }


    /**
     * onReceive is called for a message new to the view, outgoing or incoming; onUpdate for a
     * status or type change to one already shown.
     */
    public interface OnReceiveChatMsgListener {
        void onReceive(ChatMsg chatMsg);

        void onUpdate(ChatMsg chatMsg);
    }

    /**
     * Each instance serves one request, selected by type, and holds that request's callback.
     */
    private class ChatMsgHandler extends BaseModel.ModelHandler {
        public static final int TYPE_HISTORY = 1;
        public static final int TYPE_SEND_MSG = 2;
        public static final int TYPE_UPLOAD_IMAGE = 3;
        public static final int TYPE_UPLOAD_FILE = 4;

        public ChatMsgHandler(int type, ResultCallBack callBack) {
            super(type, callBack);
        }

        @Override
        public void handleMessage(Message msg) {
            // The removal below runs after the base handling returns, so the stored message is
            // still in the map during it.
            super.handleMessage(msg);
            if (type == TYPE_SEND_MSG) {
                // The result is read from the message Bundle under the key "data"; any other
                // parcelable type leaves the map alone.
                if (msg.getData().getParcelable("data") instanceof SendMsgResult) {
                    long localID = ((SendMsgResult) msg.getData().getParcelable("data")).getLocalID();
                    if (sendMsgMap != null && sendMsgMap.containsKey(localID)) {
                        sendMsgMap.remove(localID);
                    }
                }
            }
        }

        @Override
        void handleSuccess(ResponseResult responseResult) {
            if (type == TYPE_HISTORY) {
                handleHistoryMsg((HistoryMsgResult) responseResult);
            } else if (type == TYPE_SEND_MSG) {
                handleSendMsg((SendMsgResult) responseResult);
            } else if (type == TYPE_UPLOAD_IMAGE) {
                callBack.onSuccess((UploadResult) responseResult);
            } else if (type == TYPE_UPLOAD_FILE) {
                callBack.onSuccess((SendFilesResult) responseResult);
            }
        }

        @Override
        protected void handleSpecialFailure(ResponseResult responseResult) {
            super.handleSpecialFailure(responseResult);
            if (responseResult == null) {
                return;
            }
            // An upload failure gives the message status 3 and its upload-failure type, and still
            // sends it with no callback, then updates the listener.
            if (type == TYPE_UPLOAD_IMAGE || type == TYPE_UPLOAD_FILE) {
                if (exist(responseResult.getLocalID())) {
                    ChatMsg chatMsg = sendMsgMap.get(responseResult.getLocalID());
                    chatMsg.setMsgStatus(3);
                    chatMsg.setMessageType(ChatMsgApi.calculateUploadFailureMsgType(chatMsg.getMessageType()));
                    executeSend(chatMsg, null);
                    if (receiveListener != null) {
                        receiveListener.onUpdate(chatMsg);
                    }
                }

            } else if (type == TYPE_SEND_MSG) {
                // A send failure only sets status 4 and updates the listener; the entry is left in
                // the map here.
                if (exist(responseResult.getLocalID())) {
                    ChatMsg chatMsg = sendMsgMap.get(responseResult.getLocalID());
                    chatMsg.setMsgStatus(4);

                    if (receiveListener != null) {
                        receiveListener.onUpdate(chatMsg);
                    }
                }
            }
        }


        private void handleHistoryMsg(HistoryMsgResult result) {
            // An empty message list gives an empty ArrayList to callBack.
            List<MessageBean> messageBeans = result.getMessageList();
            ArrayList<ChatMsg> msgList = new ArrayList<>();
            for (MessageBean bean : messageBeans) {
                ChatMsg chatMsg = new ChatMsg();
                chatMsg.bean2Item(bean);
                msgList.add(chatMsg);
            }

            callBack.onSuccess(msgList);
        }


        private void handleSendMsg(SendMsgResult result) {
            // The pending message is updated in place with the server's message ID, last message
            // ID and send time, and marked status 1.
            ChatMsg chatMsg = sendMsgMap.get(result.getLocalID());
            chatMsg.setMsgStatus(1);
            chatMsg.setMessageID(result.getMessageID());
            chatMsg.setLastMessageID(result.getLastMessageID());
            chatMsg.setSendTime(result.getSendTime());

            // upload-failure notices are sent without a callback
            if (callBack != null) {
                callBack.onSuccess(chatMsg);
            }

            if (receiveListener != null) {
                receiveListener.onUpdate(chatMsg);
            }
        }

    }

    protected void notifyReceivedMsg(MessageResult result) {
        // Incoming messages are forwarded only after setReceiveListener stored a positive
        // targetID; the message's own target is not compared with it here.
        if (targetID <= 0 || result == null) {
            return;
        }

        if (receiveListener != null) {
            ChatMsg chatMsg = new ChatMsg();
            chatMsg.bean2Item(result.getMsg());
            receiveListener.onReceive(chatMsg);
        }
    }


}
