/*
 * Relays server push results to the account service on one Handler thread. Callers pass a client
 * ID, a command code and a result to notify, which posts a Message with the code in what, the
 * client ID in arg1 and the result under the DATA key. The handler unpacks the message and
 * dispatches by code to the account service. Only the login, user info, conversation list, message
 * store, presence and unread list codes are acted on, and any other code is dropped. One message
 * list is shared across deliveries and cleared before each use.
 */
package com.evvonex.imsdk.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evvonex.imsdk.SDKClient;
import com.evvonex.imsdk.VIMClient;
import com.evvonex.imsdk.bean.ConversationResult;
import com.evvonex.imsdk.bean.LoginResult;
import com.evvonex.imsdk.bean.MessageListResult;
import com.evvonex.imsdk.bean.MessageResult;
import com.evvonex.imsdk.bean.MyInfoResult;
import com.evvonex.imsdk.bean.PresentResult;
import com.evvonex.imsdk.bean.ResponseResult;
import com.evvonex.imsdk.util.VIMLog;

import java.util.ArrayList;

public class NotifyOtherListener {
    private final static String TAG = NotifyOtherListener.class.getSimpleName();
    private final String KEY = "DATA";
    /**
     * Created at field initialisation with the default Handler constructor, so it binds to the
     * Looper of the thread that constructs this listener; constructing it on a thread without a
     * Looper throws.
     */
    private NotifyHandler handler = new NotifyHandler();
    /**
     * Filled lazily from VIMClient on the first notify call, and then passed to notifyHandle for
     * each message.
     */
    private Context context;
    /**
     * Reused buffer for notifyNewMsg: it is cleared and refilled on each delivery, so anyone
     * holding this list reference sees its contents replaced by the next notification.
     */
    private ArrayList<MessageResult> msgList = new ArrayList<MessageResult>();

    /**
     * Codes used as Message.what and matched in notifyHandle; the numbers in the trailing comments
     * are the matching server command codes.
     */
    protected static final int cmd_progress = 0;    //传输进度
    protected static final int cmd_update = 1;      //版本号
    protected static final int cmd_login = 2;
    protected static final int cmd_contactList = 6;     //通讯录
    protected static final int cmd_getMyself = 14;//各个id用户信息
    protected static final int cmd_chatList = 30;        //会话列表数据
    protected static final int cmd_getGroups = 32;      //群信息
    protected static final int cmd_msgStore = 39;       //消息状态及保存  用来发送消息
    protected static final int cmd_present = 40;        //用户在线状态
    protected static final int cmd_contactReqVerBox = 41; //1000请求验证反馈
    protected static final int cmd_contactRespVerBox = 42; //1001请求验证反馈
    protected static final int cmd_pushMessage = 43;     //接收到文本消息
    protected static final int cmd_operateContact = 44;  //1003操作返回验证条目(获取通讯录) 1002验证
    protected static final int cmd_operateUser = 45;     //1004  new  获取最新自己的信息 1003返回我的资料
    protected static final int cmd_reqGroup = 46;        //1100  申请加群
    protected static final int cmd_respGroup = 47;       //1101  同意加群 拒绝加群
    protected static final int cmd_adminRespGroupDone = 48;//1102 管理员同意加群后对于成员的回执
    protected static final int cmd_groupRefresh = 49;        //1103 新建群(被加入) 解散群
    protected static final int cmd_transferGroup = 50;    //1104转让管理员
    protected static final int cmd_groupMemInfoRefresh = 51;//1105  new 更新群成员信息(管理--普通) 1106更新群基本信息
    protected static final int cmd_groupMembersRefresh = 52;//1107  new  添加群成员 1108 删除群成员
    protected static final int cmd_entRegisterMessage = 53;   //1008 注册
    protected static final int cmd_reqResource = 54;           //2300 请求单媒体资源
    protected static final int cmd_error = 55;               //500 错误信息
    protected static final int cmd_unReadMsgList = 56;       //上次的聊天消息
    protected static final int cmd_deviceMsgList = 57;
    protected static final int cmd_updateHeadImg = 59;
    protected static final int cmd_groupMemList = 65;        //获取所有群信息
    protected static final int cmd_lastSysMsg = 77;          //上次获取系统消息以后的消息
    protected static final int cmd_perform = 90;             //表情
    protected static final int cmd_wakeUpFinish = 92;        //唤醒结束
    protected static final int cmd_netNotify = 109;      //网络状态的推送
    protected static final int cmd_dbUpdate = 111;             //数据库更新
    protected static final int cmd_updateFinish = 123;       //请求最新资料结束
    protected static final int cmd_max = 113;                //推送最大值


    /**
     * Can be called from any thread; the result must survive Bundle parcelling, and dispatch
     * happens later on the handler's Looper thread, not in this call.
     */
    public void notify(int clientID, int msgType, ResponseResult result) {
        if (context == null) {
            context = VIMClient.getContext();
        }
        Message msg = new Message();
        msg.what = msgType;
        msg.arg1 = clientID;
        Bundle b = new Bundle();
        b.putParcelable(KEY, result);
        msg.setData(b);
        handler.sendMessage(msg);
    }


    private class NotifyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Any exception from unpacking or dispatch is caught and logged, so a result of
                // the wrong type (ClassCastException on the casts) or a null result is logged
                // instead of reaching the Looper.
                ResponseResult result = msg.getData().getParcelable(KEY);
                notifyHandle(context, msg.arg1, msg.what, result);
            } catch (Exception e) {
                VIMLog.e(TAG, "--->推送解析错误" + e.toString());
            }
        }
    }

    private void notifyHandle(Context context, int clientID, int msgType, ResponseResult result) {
        switch (msgType) {
            case cmd_login:
                // Only codes 115 and 1304 trigger a re-login; other login results are ignored.
                if (result.getCode() == 115 || result.getCode() == 1304)
                    notifyReLogin(clientID,(LoginResult) result);
                break;
            case cmd_getMyself:
            // Both codes fall through to the same handler, so either one refreshes the user info.
            case cmd_operateUser:
                notifyUserInfo(clientID,(MyInfoResult) result);        //用户自己基本资料
                break;
            case cmd_chatList:
                notifyConversation(clientID,(ConversationResult) result);    //会话列表
                break;
            case cmd_msgStore:
                notifyChatMsg(clientID,(MessageResult) result);             //本地消息保存通知 聊天消息
                break;
            case cmd_present:
                notifyPresent(clientID,(PresentResult) result);
                break;
            case cmd_unReadMsgList:
                notifyUnReadMsgList(clientID,(MessageListResult) result);            //最新聊天消息
                break;
        }
    }

    /**
     * Looks up the account for this client and passes it the login result code.
     */
    private void notifyReLogin(int clientID,LoginResult result) {
        SDKClient.instance().getAccountService().indexByClientID(clientID).reLogin(
                result.getCode());
    }

    private void notifyPresent(int clientID,PresentResult result) {
        Account account = SDKClient.instance().getAccountService().indexByClientID(clientID);
        // All four conditions must hold. For example, if account user 42 gets a presence result
        // for user 42 with device type 2 and flag -1, it re-logs in with code 1304, the same code
        // the login case accepts.
        if (account != null
                && account.getUserID() == result.getUserID()
                && 2 == result.getDeviceType()
                && -1 == result.getFlag()) {
            account.reLogin(1304);
        }
    }

    public void notifyUserInfo(int clientID,MyInfoResult result) {
        SDKClient.instance().getAccountService().updateOtherUserInfo(clientID,result);
    }

    /**
     * The list is cleared first. A null result or an empty message list produces no notifyNewMsg
     * call at all.
     */
    private void notifyUnReadMsgList(int clientID,MessageListResult result) {
        msgList.clear();
        if (result != null && result.getMsgList().size() > 0) {
            msgList.addAll(result.getMsgList());
            SDKClient.instance().getAccountService().notifyNewMsg(clientID,msgList);
        }
    }

    private void notifyConversation(int clientID,ConversationResult result) {
        SDKClient.instance().getAccountService().notifyConversation(clientID,result);
    }

    //本地消息存储通知
    private void notifyChatMsg(int clientID,MessageResult result) {
        // Wraps the single stored message in the shared list so it goes through the same
        // notifyNewMsg path as a batch of unread messages.
        msgList.clear();
        msgList.add(result);
        SDKClient.instance().getAccountService().notifyNewMsg(clientID,msgList);
    }


}
