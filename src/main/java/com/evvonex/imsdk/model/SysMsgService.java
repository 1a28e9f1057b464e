/*
 * Exposes the system-message features (friend and group requests and their responses) as a thin
 * layer over the IM client's system-message service. Each public operation hands the call plus the
 * native service handle to SysMsgRequest, and results come back through the caller's
 * ResultCallBack. Incoming messages are pushed to this class through notifySysMsg, which fans them
 * out to the listeners registered with observeReceiveListener. setMsgRead groups a leading run of
 * unread messages by type, sends one read request per type, and then tells the chat service to
 * refresh the system-message session's read state.
 */
package com.evvonex.imsdk.model;

import com.evvonex.imsdk.ClientManager;
import com.evvonex.imsdk.chatbean.ChatMsgApi;
import com.evvonex.imsdk.listener.ReceiveSysMsgListener;
import com.evvonex.imsdk.request.SysMsgRequest;

import java.util.ArrayList;
import java.util.List;

import vrv.imsdk.api.VimService;

/**
 * 系统消息功能接口
 */
@SuppressWarnings("unused")
public final class SysMsgService extends BaseService {

    /**
     * TYPE_BUDDY_REQ    ： 1	好友请求类型
     * TYPE_BUDDY_RSP    ： 2	好友响应类型
     * TYPE_GROUP_REQ    ： 3	群组邀请/申请/注册类型
     * TYPE_GROUP_RSP    ： 4	群组回应类型
     * UNREAD            ： 0   未读
     * RESPONSE_NEED     ： 1	需要应答
     * RESPONSE_OPT      ： 2	已应答
     *
     * OPT_BUDDY_ADD             ： 1	加好友
     * OPT_BUDDY_ATTENTION       ： 2 关注对方
     * OPT_BUDDY_PASS            ： 1	通过验证添加好友
     * OPT_BUDDY_REFUSE          ： 2	拒绝添加好友
     * OPT_BUDDY_REFUSE_FOREVER  ： 3	拒绝添加好友并加入黑名单
     *
     * OPT_GROUP_INVITE    ： 1 邀请入群
     * OPT_GROUP_ADD       ： 2 申请入群
     * OPT_GROUP_IGNORE    ： 1	忽略
     * OPT_GROUP_PASS      ： 2	同意
     * OPT_GROUP_REFUSE    ： 3	拒绝
     */

    public static final int TYPE_BUDDY_REQ = 1;
    public static final int TYPE_BUDDY_RSP = 2;
    public static final int TYPE_GROUP_REQ = 3;
    public static final int TYPE_GROUP_RSP = 4;

    public static final int UNREAD = 0;
    public static final int RESPONSE_NEED = 1;
    public static final int RESPONSE_OPT = 2;

    /**
     * Operation codes repeat across groups, so the same int means different things depending on
     * context: 1 is OPT_BUDDY_ADD in a request but OPT_BUDDY_PASS in a response.
     */
    public static final int OPT_BUDDY_ADD = 1;
    public static final int OPT_BUDDY_ATTENTION = 2;
    public static final int OPT_BUDDY_PASS = 1;
    public static final int OPT_BUDDY_REFUSE = 2;
    public static final int OPT_BUDDY_REFUSE_FOREVER = 3;

    public static final int OPT_GROUP_INVITE = 1;
    public static final int OPT_GROUP_ADD = 2;
    public static final int OPT_GROUP_IGNORE = 1;
    public static final int OPT_GROUP_PASS = 2;
    public static final int OPT_GROUP_REFUSE = 3;
    /**
     * Values 4 to 7 extend the group operation codes past those listed in the block comment above.
     */
    public static final int OPT_GROUP_REFUSE_FOREVER = 4;
    public static final int OPT_GROUP_DELETE = 5;
    public static final int OPT_GROUP_REMOVE = 6;
    public static final int OPT_GROUP_EXIT = 7;


    /**
     * Created lazily on the first observe call and null until then, which is why notifySysMsg
     * checks for null before iterating.
     */
    private List<ReceiveSysMsgListener> receiveListeners;

    /**
     * Fetched once in the constructor and passed to every SysMsgRequest call, so the client's IM
     * layer must already exist when this service is built.
     */
    private VimService.ISysMsgService sysMsgService;

    /**
     * Package-private, so instances come only from code in this package that holds an SDKClient; a
     * null getIMClient() result would throw here.
     */
    SysMsgService(SDKClient client) {
        super(client);
        sysMsgService = client.getIMClient().sysMsgService();
    }

    /**
     * 系统消息监听
     *
     * @param listener ReceiveSysMsgListener
     * @param observe boolean 是否注册监听
     */
    public void observeReceiveListener(ReceiveSysMsgListener listener, boolean observe) {
        // The list has to exist before observeListener receives it, because that call is given the
        // list itself to change.
        if (null == receiveListeners) {
            receiveListeners = new ArrayList<>();
        }
        observeListener(observe, listener, receiveListeners);

        if (receiveListeners == null) {
            receiveListeners = new ArrayList<>();
        }
        if (observe) {
            if (!receiveListeners.contains(listener)) {
                receiveListeners.add(listener);
            }
        } else {
            receiveListeners.remove(listener);
        }
    }

    /**
     * 应对好友体统消息
     *
     * @param buddyID   long 应对的好友ID
     * @param msgID     long 系统消息的ID
     * @param type      int 操作类型 OPT_BUDDY_PASS / OPT_BUDDY_REFUSE / OPT_BUDDY_REFUSE_FOREVER
     * @param name      String 本地给该好友定义的别名
     * @param reason    String 拒绝理由
     * @param callBack  ResultCallBack
     */
    public void respToAddBuddy(long buddyID, long msgID, int type, String name, String reason, ResultCallBack callBack) {
        // Only forwards the call; the outcome of the pass or refuse operation arrives later
        // through callBack.
        SysMsgRequest.respToAddBuddy(sysMsgService, buddyID, msgID, type, name, reason, callBack);
    }

    /**
     * 应对群组体统消息
     *
     * @param groupID   long 应对的群组ID
     * @param msgID     long 系统消息的ID
     * @param type      int 操作类型 OPT_GROUP_IGNORE / OPT_GROUP_PASS / OPT_GROUP_REFUSE 等
     * @param reason    String 拒绝原因
     * @param callBack  ResultCallBack
     */
    public void respToEnterGroup(long groupID, long msgID, int type, String reason, ResultCallBack callBack) {
        SysMsgRequest.respToEnterGroup(sysMsgService, groupID, msgID, type, reason, callBack);
    }

    /**
     * 消息已读，遇到第一条非未读消息即停止
     *
     * @param sysMsgList List<SystemMsg>
     */
    public void setMsgRead(List<SystemMsg> sysMsgList) {
        // The four lists stay null until a message of that type is seen, so types with no unread
        // messages trigger no request at all.
        List<Long> buddyReqMsgIDs = null;
        List<Long> buddyRspMsgIDs = null;
        List<Long> groupReqMsgIDs = null;
        List<Long> groupRspMsgIDs = null;
        for (SystemMsg systemMsg : sysMsgList) {
            // Scanning stops at the first message that is not UNREAD, so the list is expected to
            // start with its unread messages. For example, for [unread buddy request 5, unread
            // group response 9, read buddy request 7, unread buddy request 8] only 5 and 9 are
            // marked. A null list throws NullPointerException here.
            if (systemMsg.getIsRead() != UNREAD) break;
            switch (systemMsg.getMsgType()) {
                case TYPE_BUDDY_REQ:
                    if (null == buddyReqMsgIDs) buddyReqMsgIDs = new ArrayList<>();
                    buddyReqMsgIDs.add(systemMsg.getMsgID());
                    break;
                case TYPE_BUDDY_RSP:
                    if (null == buddyRspMsgIDs) buddyRspMsgIDs = new ArrayList<>();
                    buddyRspMsgIDs.add(systemMsg.getMsgID());
                    break;
                case TYPE_GROUP_REQ:
                    if (null == groupReqMsgIDs) groupReqMsgIDs = new ArrayList<>();
                    groupReqMsgIDs.add(systemMsg.getMsgID());
                    break;
                case TYPE_GROUP_RSP:
                    if (null == groupRspMsgIDs) groupRspMsgIDs = new ArrayList<>();
                    groupRspMsgIDs.add(systemMsg.getMsgID());
                    break;
                // Message types outside the four known ones are skipped and never marked read.
                default:
                    break;
            }
        }
        // One request is sent per message type because SysMsgRequest.setMsgRead takes a single
        // type. The null callback means the outcome of these requests is never reported.
        if (null != buddyReqMsgIDs && buddyReqMsgIDs.size() > 0)
            SysMsgRequest.setMsgRead(sysMsgService, TYPE_BUDDY_REQ, buddyReqMsgIDs, null);
        if (null != buddyRspMsgIDs && buddyRspMsgIDs.size() > 0)
            SysMsgRequest.setMsgRead(sysMsgService, TYPE_BUDDY_RSP, buddyRspMsgIDs, null);
        if (null != groupReqMsgIDs && groupReqMsgIDs.size() > 0)
            SysMsgRequest.setMsgRead(sysMsgService, TYPE_GROUP_REQ, groupReqMsgIDs, null);
        if (null != groupRspMsgIDs && groupRspMsgIDs.size() > 0)
            SysMsgRequest.setMsgRead(sysMsgService, TYPE_GROUP_RSP, groupRspMsgIDs, null);

        // This runs even when no IDs were collected, so the chat service is told about the
        // system-message session whether or not anything changed.
        ClientManager.getDefault().getChatService().notifySetRead(ChatMsgApi.getSysMsgID());
    }

    /**
     * 获取消息列表
     *
     * @param type     int 消息类型
     * @param count    int 消息条数
     * @param msgID    long 起始消息ID
     * @param flag     int 标志
     * @param callBack ResultCallBack
     */
    public void getMessages(int type, int count, long msgID, int flag, ResultCallBack<List<SystemMsg>, Void, Void> callBack) {
        // type, count, msgID and flag are passed through unchanged; their meaning is settled by
        // the underlying service.
        SysMsgRequest.getMessages(sysMsgService, type, count, msgID, flag, callBack);
    }

    /**
     * 根据系统消息类型删除对应消息
     *
     * @param type      int 系统消息的类型
     * @param msgIDs    List<Long> 系统消息的ID
     * @param callBack  ResultCallBack
     */
    public void deleteMessageByType(int type, List<Long> msgIDs, ResultCallBack callBack) {
        SysMsgRequest.deleteMessageByType(sysMsgService, type, msgIDs, callBack);
    }

    /**
     * 清空系统消息
     *
     * @param callBack  ResultCallBack
     */
    public void deleteAllMessage(ResultCallBack callBack) {
        SysMsgRequest.deleteAllMessage(sysMsgService, callBack);
    }

    /**
     * Package-private entry point for incoming system messages. Each registered listener gets the
     * same message and unreadNum, in registration order. A null message, or having no listeners,
     * delivers nothing.
     */
    void notifySysMsg(SystemMsg systemMsg, int unreadNum) {
        if (null != receiveListeners && !receiveListeners.isEmpty() && null != systemMsg) {
            for (ReceiveSysMsgListener receiveListener : receiveListeners)
                receiveListener.onReceive(systemMsg, unreadNum);
        }
    }

}
