/*
 * Keeps one lazily created shared instance that owns a fixed set of model objects (auth, chat,
 * contact, group, message, member and system message lists) and a push listener, all built
 * together when the instance is made. Callers reach the models through getters, and model code
 * sends protocol results through notifyMsg, which hands the code and result unchanged to the
 * listener.
 */
package com.evvonex.imsdk;

import com.evvonex.imsdk.bean.ResponseResult;
import com.evvonex.imsdk.model.Auth;
import com.evvonex.imsdk.model.ChatList;
import com.evvonex.imsdk.model.ChatMsgList;
import com.evvonex.imsdk.model.ContactList;
import com.evvonex.imsdk.model.GroupList;
import com.evvonex.imsdk.model.GroupMemberList;
import com.evvonex.imsdk.model.NotifyMsgListener;
import com.evvonex.imsdk.model.SystemMsgList;

/**
 * 需要缓存的地方
 * <p>
 * 临时缓存一些需要操作和上下文要使用的东西
 */
public class SDKManager {
    private Auth auth;
    private ChatList chatList;
    private ContactList contactList;
    private GroupList groupList;
    private ChatMsgList chatMsgList;
    private GroupMemberList memberList;
    private SystemMsgList sysMsgList;

    //推送消息监听器
    private NotifyMsgListener notifyMsgListener;


    private static SDKManager instance;

    /**
     * The first call builds the instance and its models; later calls return that same object until
     * destroy clears it.
     */
    public static SDKManager instance() {
        if (instance == null) {
            instance = new SDKManager();
        }

        return instance;
    }

    private SDKManager() {
        init();
    }

    private void init() {
        auth = new Auth();
        chatList = new ChatList();
        contactList = new ContactList();
        groupList = new GroupList();
        chatMsgList = new ChatMsgList();
        memberList = new GroupMemberList();
        sysMsgList = new SystemMsgList();
        notifyMsgListener = new NotifyMsgListener();
    }

    public void destroy() {
        // Only the static reference is dropped, so callers still holding the old instance keep its
        // models, while the next instance() call builds a fresh set.
        instance = null;
    }

    /**
     * 给Model层提供的推送消息方法
     *
     * @param result
     */
    public void notifyMsg(int protocolCode, ResponseResult result) {
        if (notifyMsgListener != null) {
            notifyMsgListener.notify(protocolCode, result);
        }
    }

    public Auth getAuth() {
        return auth;
    }

    public ChatList getChatList() {
        return chatList;
    }

    public ContactList getContactList() {
        return contactList;
    }

    public GroupList getGroupList() {
        return groupList;
    }

    public ChatMsgList getChatMsgList() {
        return chatMsgList;
    }

    public GroupMemberList getMemberList() {
        return memberList;
    }

    public SystemMsgList getSysMsgList() {
        return sysMsgList;
    }
}
