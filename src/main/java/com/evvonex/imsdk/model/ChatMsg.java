/*
 * Holds one chat message as a Parcelable model and moves it between three shapes. The first is the
 * MessageBean record read by bean2Item and written by item2Bean. The second is the SendMsgParam
 * that buildSendParam makes for outgoing messages. The third is a Parcel, and writeToParcel and
 * the Parcel constructor must keep the same field order for it. Outgoing messages are filled by
 * buildSendChatMsg, normally from ChatMsgBuilder, after the constructor has set a local ID and
 * empty defaults. Media downloads parse the JSON in message according to messageType, pick a local
 * directory from that same type, and pass the request to ChatRequest with a ChatMsgHandler that
 * reports the saved path to the caller's callback.
 */
package com.evvonex.imsdk.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evvonex.imsdk.SDKClient;
import com.evvonex.imsdk.api.ChatMsgApi;
import com.evvonex.imsdk.api.ConfigApi;
import com.evvonex.imsdk.api.MsgAudio;
import com.evvonex.imsdk.api.MsgFile;
import com.evvonex.imsdk.api.MsgImage;
import com.evvonex.imsdk.bean.DownLoadParam;
import com.evvonex.imsdk.bean.DownLoadResult;
import com.evvonex.imsdk.bean.MessageBean;
import com.evvonex.imsdk.bean.ResponseResult;
import com.evvonex.imsdk.bean.SendMsgParam;
import com.evvonex.imsdk.request.ChatRequest;
import com.evvonex.imsdk.request.ParamHelper;
import com.evvonex.imsdk.util.SDKUtils;
import com.evvonex.imsdk.util.VIMLog;

import java.io.File;
import java.util.ArrayList;

public class ChatMsg extends ItemModel {

    /**
     * The constructor sets STATUS_NORMAL and ChatMsgBuilder marks new messages STATUS_SENDING.
     * bean2Item sets one of the two failure states when the stored type is a failure code.
     */
    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_SENDING = 2;
    public static final int STATUS_UPLOAD_FAILURE = 3; //上传文件失败，如上传图片、音频、文件
    public static final int STATUS_SEND_FAILURE = 4; //指令发送失败

    /**
     * 消息状态
     */
    private int msgStatus;
    /**
     * 本地消息id
     */
    private long localID;
    /**
     * 消息发送者id
     */
    private long sendID;
    /**
     * 接收者id
     */
    private long receiveID;
    /**
     * 会话ID
     */
    private long targetID;
    /**
     * 发送时间
     */
    private long sendTime;
    /**
     * 消息类型
     */
    private int messageType;
    /**
     * 服务端消息ID
     */
    private long messageID;
    /**
     * 上一消息ID
     */
    private long lastMessageID;
    /**
     * 发送者会话ID
     */
    private long senderSessionID;
    /**
     * 收件人数组
     */
    private ArrayList<Long> limitRange;
    /**
     * 消息内容扩展字段
     */
    private String format;
    /**
     * 消息属性（如：终端类型，时区等）
     */
    private String msgProperties;
    /**
     * 活动类型
     */
    private byte activeType;
    /**
     * 关联用户
     */
    private ArrayList<Long> relatedUsers;
    /**
     * 关联的消息ID
     */
    private long relatedMsgID;
    /**
     * 消息扩展标识（按位：回执、延迟、阅后即焚、私密）
     */
    private long subMsgType;
    /**
     * 消息内容
     */
    private String message;
    /**
     * 已转码的消息
     */
    private byte[] msgBytes;

    private long getSubMsgType() {
        return subMsgType;
    }

    private void setSubMsgType(long subMsgType) {
        this.subMsgType = subMsgType;
    }

    /**
     * Bit 0 of subMsgType marks a receipt message, and the checks below test bits 1, 2 and 3 for
     * delay, burn-after-reading and private. For example, subMsgType 5 (binary 101) makes
     * isReceiptMsg and isBurnMsg true and the other two false.
     */
    private boolean isReceiptMsg() {
        return (subMsgType & 1) == 1;
    }

    private boolean isDelayMsg() {
        // The shift binds tighter than &, so this reads bit 1. For example, subMsgType 2 gives (2
        // >> 1) & 1 = 1.
        return (subMsgType >> 1 & 1) == 1;
    }

    private boolean isBurnMsg() {
        return (subMsgType >> 2 & 1) == 1;
    }

    private boolean isPrivateMsg() {
        return (subMsgType >> 3 & 1) == 1;
    }

    public long getSendID() {
        return sendID;
    }

    public long getReceiveID() {
        return receiveID;
    }

    public long getTargetID() {
        return targetID;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getMessage() {
        return message;
    }

    private byte[] getMsgBytes() {
        return msgBytes;
    }

    public int getMessageType() {
        return messageType;
    }

    public long getMessageID() {
        return messageID;
    }

    public long getLastMessageID() {
        return lastMessageID;
    }

    public long getSenderSessionID() {
        return senderSessionID;
    }

    public ArrayList<Long> getLimitRange() {
        return limitRange;
    }

    public String getFormat() {
        return format;
    }

    public String getMsgProperties() {
        // Null and empty both come back as an empty string, so callers never get null here even if
        // a bean or setMsgProperties stored null.
        return TextUtils.isEmpty(msgProperties) ? "" : msgProperties;
    }

    public byte getActiveType() {
        return activeType;
    }

    public ArrayList<Long> getRelatedUsers() {
        return relatedUsers;
    }

    public long getRelatedMsgID() {
        return relatedMsgID;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public long getLocalID() {
        return localID;
    }

    public void setTargetID(long targetID) {
        this.targetID = targetID;
    }

    public void setSendID(long sendID) {
        this.sendID = sendID;
    }

    public void setReceiveID(long receiveID) {
        this.receiveID = receiveID;
    }

    public void setLocalID(long localID) {
        this.localID = localID;
    }

    public void setMessageID(long messageID) {
        this.messageID = messageID;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setLastMessageID(long lastMessageID) {
        this.lastMessageID = lastMessageID;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setActiveType(byte activeType) {
        this.activeType = activeType;
    }

    public void setMsgProperties(String msgProperties) {
        this.msgProperties = msgProperties;
    }

    public void setRelatedUsers(ArrayList<Long> relatedUsers) {
        this.relatedUsers = relatedUsers;
    }

    public void setRelatedMsgID(long relatedMsgID) {
        this.relatedMsgID = relatedMsgID;
    }

    public void setLimitRange(ArrayList<Long> limitRange) {
        this.limitRange = limitRange;
    }

    public void setSenderSessionID(long senderSessionID) {
        this.senderSessionID = senderSessionID;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * 下载缩略图
     */
    public boolean downloadThumbImg(ResultCallBack<String> callBack) {
        // Only image messages (type 5, the type createImageMsg sets) are accepted here. Any other
        // type returns false without calling the callback.
        if (messageType != 5) return false; //必须为图片消息类型
        MsgImage msgImage = ChatMsgApi.parseImgJson(message);
        // If the content JSON does not parse into a MsgImage, no request is made and false is
        // returned.
        if (msgImage == null) return false;
        // The thumbnail is fetched as an image download, using the key from the same JSON, into
        // the directory that getDownloadDir picks for type 5.
        return download(true, msgImage.getThumbUrl(), msgImage.getEncDecKey(), callBack);
    }

    /**
     * 下载原图
     */
    public boolean downloadOrgImg(ResultCallBack<String> callBack) {
        if (messageType != 5) return false; //必须为图片消息类型
        MsgImage msgImage = ChatMsgApi.parseImgJson(message);
        if (msgImage == null) return false;
        // Follows the same path as the thumbnail but uses the full-size media URL. The file is
        // named by SDKUtils.getFileNameByPath of that URL.
        return download(true, msgImage.getMediaUrl(), msgImage.getEncDecKey(), callBack);
    }

    /**
     * 下载文件
     * 自动判断消息类型（3 音频，6 文件）
     */
    public boolean downloadFile(ResultCallBack<String> callBack) {
        // Audio (type 3) and file (type 6) messages have different JSON shapes, so the parser is
        // chosen by type. Both are requested as non-image downloads.
        if(messageType == 3){
            MsgAudio msgAudio = ChatMsgApi.parseAudioJson(message);
            if (msgAudio == null) return false;
            return download(false, msgAudio.getMediaUrl(), msgAudio.getEncDecKey(), callBack);
        }else if(messageType == 6){
            MsgFile msgFile = ChatMsgApi.parseFileJson(message);
            if (msgFile == null) return false;
            return download(false, msgFile.getMediaUrl(), msgFile.getEncDecKey(), callBack);
        }else {
            // Any other type only logs an error and returns false, and the callback is never
            // invoked.
            VIMLog.e("未知消息类型，下载接口调用错误");
            return false;
        }
    }

    /**
     * 文件下载
     */
    public boolean download(String mediaUrl, String encDecKey, ResultCallBack<String> callBack) {
        // Lets a caller pass the URL and key directly. The request is always non-image, but the
        // target directory still follows this message's type; for example, a type 5 message saves
        // into the chat image path.
        return download(false, mediaUrl, encDecKey, callBack);
    }

    private boolean download(boolean isImage, String mediaUrl, String encDecKey, ResultCallBack<String> callBack) {
        // The local name is taken from the remote URL. The full local path is the directory string
        // followed directly by that name, with no separator inserted here.
        String fileName = SDKUtils.getFileNameByPath(mediaUrl);
        String localPath = getDownloadDir();
        // An empty directory from ConfigApi stops the download: false is returned and the callback
        // is never called.
        if (TextUtils.isEmpty(localPath))
            return false;
        DownLoadParam param = ParamHelper.buildDownloadParam(targetID, messageID, fileName, localPath + fileName, mediaUrl, encDecKey);
        // A new ChatMsgHandler goes into the inherited handler field before the request starts,
        // and createCallBack wraps it for ChatRequest. The boolean returned is whatever
        // ChatRequest.download returns.
        handler = new ChatMsgHandler(0, callBack);
        return ChatRequest.download(isImage, param, createCallBack(handler));
    }

    // 按消息类型选择本地保存目录：5 图片，6 文件，3 音频，其余按文件处理
    private String getDownloadDir() {
        String localPath = "";
        if (messageType == 5) {
            localPath = ConfigApi.getChatImgPath();
        } else if (messageType == 6) {
            localPath = ConfigApi.getChatFilePath();
        } else if (messageType == 3) {
            localPath = ConfigApi.getChatAudioPath();
        } else {
            localPath = ConfigApi.getChatFilePath();
        }
        return localPath;
    }

    /**
     * Turns a successful download result into the path handed to the caller's onSuccess.
     */
    private class ChatMsgHandler extends ModelHandler {

        public ChatMsgHandler(int type, ResultCallBack callBack) {
            super(type, callBack);
        }

        @Override
        void handleSuccess(ResponseResult responseResult) {
            String localPath = ((DownLoadResult) responseResult).getLocalPath();
            // A non-empty result without File.separator is treated as a bare file name and joined
            // to this message's download directory; for example, "a.jpg" on an image message
            // yields ConfigApi.getChatImgPath() + "a.jpg". A path that already contains a
            // separator, or a null or empty one, is passed through unchanged.
            if (!TextUtils.isEmpty(localPath) && !localPath.contains(File.separator)) {
                callBack.onSuccess(getDownloadDir() + SDKUtils.getFileNameByPath(localPath));
            } else {
                callBack.onSuccess(localPath);
            }
        }
    }

    @Override
    public String toString() {
        // Leaves out localID, message, msgBytes and subMsgType, and appends ItemModel's own
        // toString.
        return "ChatMsg{" +
                "msgStatus=" + msgStatus +
                ", sendID=" + sendID +
                ", receiveID=" + receiveID +
                ", targetID=" + targetID +
                ", sendTime=" + sendTime +
                ", messageType=" + messageType +
                ", messageID=" + messageID +
                ", lastMessageID=" + lastMessageID +
                ", senderSessionID=" + senderSessionID +
                ", limitRange=" + limitRange +
                ", format='" + format + '\'' +
                ", msgProperties=" + msgProperties +
                ", activeType=" + activeType +
                ", relatedUsers=" + relatedUsers +
                ", relatedMsgID=" + relatedMsgID +
                "} " + super.toString();
    }

    protected void bean2Item(MessageBean messageBean) {
        // A null bean leaves every field as it was.
        if (messageBean == null) return;
        this.localID = messageBean.getLocalID();
        this.sendID = messageBean.getSendUserID();
        this.receiveID = messageBean.getReceTargetID();
        this.targetID = messageBean.getTargetID();
        this.sendTime = messageBean.getSendTime();
        this.message = messageBean.getMessage();
        // For a failure-coded type, ChatMsgApi.reCalculateMsgType computes the stored type and the
        // kind of failure sets msgStatus. Send failure is tested first, then upload failure, and
        // any other failure code also counts as a send failure. A non-failure type is copied as is
        // and msgStatus keeps its current value, which is STATUS_NORMAL on a fresh instance.
        if (ChatMsgApi.isFailureMsg(messageBean.getMessageType())) { //保存异常消息
            this.messageType = ChatMsgApi.reCalculateMsgType(messageBean.getMessageType()); //重新计算消息类型
            if (ChatMsgApi.isSendFailureMsg(messageBean.getMessageType())) {
                this.msgStatus = STATUS_SEND_FAILURE;
            } else if (ChatMsgApi.isUpLoadFailureMsg(messageBean.getMessageType())) {
                this.msgStatus = STATUS_UPLOAD_FAILURE;
            } else {
                this.msgStatus = STATUS_SEND_FAILURE;
            }
        } else {
            this.messageType = messageBean.getMessageType();
        }
        this.lastMessageID = messageBean.getLastMessageID();
        this.messageID = messageBean.getMessageID();
        this.senderSessionID = messageBean.getSenderSessionID();
        this.limitRange = messageBean.getLimitRange();
        this.format = messageBean.getFormat();
        this.msgProperties = messageBean.getMsgProperties();
        this.activeType = messageBean.getActiveType();
        this.relatedUsers = messageBean.getRelatedUsers();
        this.relatedMsgID = messageBean.getRelatedMsgID();
        // These sub-type bits feed isReceiptMsg and the other bit checks above.
        this.subMsgType = messageBean.getSubMsgType();
    }

    /**
     * Copies the routing, content and flag fields into a new MessageBean, the reverse of bean2Item
     * for the fields listed. msgStatus is not written.
     */
    protected MessageBean item2Bean() {
        MessageBean messageBean = new MessageBean();
        // The sender is taken from sendID, matching the field that bean2Item reads back.
        messageBean.setSendUserID(sendID);
        messageBean.setReceTargetID(receiveID);
        messageBean.setTargetID(targetID);
        messageBean.setSendTime(sendTime);
        messageBean.setMessage(message);
        messageBean.setMessageType(messageType);
        messageBean.setLastMessageID(lastMessageID);
        messageBean.setMessageID(messageID);
        messageBean.setSenderSessionID(senderSessionID);
        messageBean.setLimitRange(limitRange);
        messageBean.setFormat(format);
        messageBean.setMsgProperties(msgProperties);
        messageBean.setActiveType(activeType);
        messageBean.setRelatedUsers(relatedUsers);
        messageBean.setRelatedMsgID(relatedMsgID);
        messageBean.setSubMsgType(subMsgType);
        return messageBean;
    }

    /**
     * Only the server message ID and send time change; status and local ID stay as they are.
     */
    protected void update(long messageID, long sendTime) { // 更新消息id和发送时间
        this.messageID = messageID;
        this.sendTime = sendTime;
    }

    protected void buildSendChatMsg(long sessionID, int msgType, String message, ArrayList<Long> relatedUsers) {
        // For an outgoing message, the session ID is used as both the conversation ID and the
        // receiver ID.
        this.targetID = sessionID;
        this.receiveID = sessionID;
        this.messageType = msgType;
        this.message = message;
        // The send time is the device clock in milliseconds at build time, and update can replace
        // it later.
        this.sendTime = System.currentTimeMillis(); // 发送时间
        // A null or empty list keeps the current relatedUsers, which on a new message is the empty
        // list from the constructor.
        if (relatedUsers != null && relatedUsers.size() > 0) this.relatedUsers = relatedUsers;
        // The sender is whatever SDKClient's account service reports as the user ID at the moment
        // this runs.
        this.sendID = SDKClient.instance().getAccountService().getUserID(); // 当前登录用户ID
    }

    /**
     * Gathers the fields an outgoing send needs into a SendMsgParam. The user is taken from sendID
     * and the local ID is carried along.
     */
    protected SendMsgParam buildSendParam() {
        SendMsgParam sendMsgParam = new SendMsgParam();
        sendMsgParam.setLocalID(localID);
        sendMsgParam.setUserID(sendID);
        sendMsgParam.setTargetID(targetID);
        sendMsgParam.setMessage(message);
        sendMsgParam.setMessageType(messageType);
        sendMsgParam.setRelatedUsers(relatedUsers);
        sendMsgParam.setActiveType(activeType);
        sendMsgParam.setRelatedMsgID(relatedMsgID);
        sendMsgParam.setMac("");
        sendMsgParam.setFormat(format);
        sendMsgParam.setLimitRange(limitRange);
        sendMsgParam.setMsgProperties(msgProperties);
        return sendMsgParam;
    }

    public ChatMsg() {
        // The nanosecond clock gives each new instance a local ID before any server ID exists.
        // Lists and strings start out non-null and empty, so a fresh instance hands no null for
        // them to buildSendParam or item2Bean.
        localID = System.nanoTime();
        limitRange = new ArrayList<>();
        format = "";
        msgProperties = "";
        relatedUsers = new ArrayList<>();
        msgStatus = STATUS_NORMAL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's part is written first and the fields follow in a fixed order. The Parcel
        // constructor reads in exactly this order, so adding or moving a field needs the same
        // change in both places.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.localID);
        dest.writeLong(this.sendID);
        dest.writeLong(this.receiveID);
        dest.writeLong(this.targetID);
        dest.writeLong(this.sendTime);
        dest.writeString(this.message);
        dest.writeByteArray(this.msgBytes);
        dest.writeInt(this.messageType);
        dest.writeLong(this.messageID);
        dest.writeLong(this.lastMessageID);
        dest.writeLong(this.senderSessionID);
        dest.writeList(this.limitRange);
        dest.writeString(this.format);
        dest.writeString(this.msgProperties);
        dest.writeByte(this.activeType);
        dest.writeList(this.relatedUsers);
        dest.writeLong(this.relatedMsgID);
        dest.writeLong(this.subMsgType);
        dest.writeInt(this.msgStatus);
    }

    protected ChatMsg(Parcel in) {
        // Reads in the order writeToParcel wrote, starting with the parent's part.
        super(in);
        this.localID = in.readLong();
        this.sendID = in.readLong();
        this.receiveID = in.readLong();
        this.targetID = in.readLong();
        this.sendTime = in.readLong();
        this.message = in.readString();
        this.msgBytes = in.createByteArray();
        this.messageType = in.readInt();
        this.messageID = in.readLong();
        this.lastMessageID = in.readLong();
        this.senderSessionID = in.readLong();
        // Each list is created before readList fills it, and Long's class loader is used for the
        // boxed elements.
        this.limitRange = new ArrayList<Long>();
        in.readList(this.limitRange, Long.class.getClassLoader());
        this.format = in.readString();
        this.msgProperties = in.readString();
        this.activeType = in.readByte();
        this.relatedUsers = new ArrayList<Long>();
        in.readList(this.relatedUsers, Long.class.getClassLoader());
        this.relatedMsgID = in.readLong();
        this.subMsgType = in.readLong();
        this.msgStatus = in.readInt();
    }

    /**
     * Lets Android rebuild ChatMsg instances, and arrays of them, from a Parcel through the
     * protected constructor.
     */
    public static final Parcelable.Creator<ChatMsg> CREATOR = new Parcelable.Creator<ChatMsg>() {
        @Override
        public ChatMsg createFromParcel(Parcel source) {
            return new ChatMsg(source);
        }

        @Override
        public ChatMsg[] newArray(int size) {
            return new ChatMsg[size];
        }
    };
}
