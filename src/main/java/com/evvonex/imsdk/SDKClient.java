/*
 * Holds one process-wide set of service and listener objects that the rest of the SDK reaches
 * through instance() and the getters. The constructor builds every collaborator eagerly. clear()
 * empties or replaces the per-session data holders while keeping the same client, and destroy()
 * drops the shared reference so the next instance() call builds a fresh set. notifyMsg sends each
 * incoming notification to one of two listeners, depending on whether it belongs to the current
 * account.
 */
package com.evvonex.imsdk;

import com.evvonex.imsdk.bean.ResponseResult;
import com.evvonex.imsdk.model.AccountService;
import com.evvonex.imsdk.model.Auth;
import com.evvonex.imsdk.model.ChatMsgService;
import com.evvonex.imsdk.model.ChatService;
import com.evvonex.imsdk.model.ContactService;
import com.evvonex.imsdk.model.EnterpriseService;
import com.evvonex.imsdk.model.GroupMemberService;
import com.evvonex.imsdk.model.GroupService;
import com.evvonex.imsdk.model.NotifyMsgListener;
import com.evvonex.imsdk.model.NotifyOtherListener;
import com.evvonex.imsdk.model.SystemMsgService;

public class SDKClient {

    private Auth auth;

    private ChatService chatService;

    private ContactService contactService;

    private GroupService groupService;

    private ChatMsgService chatMsgService;

    private GroupMemberService memberService;

    private SystemMsgService sysMsgService;

    private EnterpriseService enterpriseService;

    private AccountService accountService;

    private NotifyMsgListener notifyMsgListener;

    private NotifyOtherListener notifyOtherListener;


    /**
     * Shared instance. It is null until the first instance() call and again after destroy().
     */
    private static SDKClient instance;

    /**
     * Creates the client lazily on first use. Later calls return the same object until destroy()
     * resets the field.
     */
    public static SDKClient instance() {
        if (null == instance) {
            instance = new SDKClient();
        }
        return instance;
    }

    private SDKClient() {
        init();
    }

    /**
     * Creates all eleven collaborators up front, so none of the getters returns null on a
     * constructed client.
     */
    private void init() {
        auth = new Auth();
        chatService = new ChatService();
        contactService = new ContactService();
        groupService = new GroupService();
        chatMsgService = new ChatMsgService();
        memberService = new GroupMemberService();
        sysMsgService = new SystemMsgService();
        enterpriseService = new EnterpriseService();
        accountService = new AccountService();
        notifyMsgListener = new NotifyMsgListener();
        notifyOtherListener = new NotifyOtherListener();
    }

    /**
     * Chat, contact, group and member collections are emptied in place, so lists that callers
     * already hold also become empty. Chat messages, system messages and enterprise data get new
     * service objects instead, so references obtained earlier keep the old data. Auth, the account
     * service and both listeners are left as they are.
     */
    public void clear() {
        chatService.getList().clear();
        contactService.getList().clear();
        groupService.getGroups().clear();
        chatMsgService = new ChatMsgService();
        memberService.getList().clear();
        sysMsgService = new SystemMsgService();
        enterpriseService = new EnterpriseService();
    }

    /**
     * Only clears the static reference. Objects already handed out stay usable, and the next
     * instance() call builds a new client with fresh services.
     */
    public void destroy() {
        instance = null;
    }

    /**
     * A notification whose client ID the account service reports as current goes to the message
     * listener with just the type and result. Any other client ID goes to the other listener,
     * which also receives the ID.
     */
    public void notifyMsg(int clientID, int type, ResponseResult result) {
        if (accountService.isCurrent(clientID)) {
            if (notifyMsgListener != null) {
                notifyMsgListener.notify(type, result);
            }
        } else {
            if (notifyOtherListener != null) {
                notifyOtherListener.notify(clientID,type,result);
            }
        }
    }

    public Auth getAuth() {
        return auth;
    }

    public ChatService getChatService() {
        return chatService;
    }

    public ContactService getContactService() {
        return contactService;
    }

    public GroupService getGroupService() {
        return groupService;
    }

    public ChatMsgService getChatMsgService() {
        return chatMsgService;
    }

    public GroupMemberService getMemberService() {
        return memberService;
    }

    public SystemMsgService getSysMsgService() {
        return sysMsgService;
    }

    public EnterpriseService getEnterpriseService() {
        return enterpriseService;
    }

    public AccountService getAccountService() {
        return accountService;
    }

}
