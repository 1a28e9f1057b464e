package com.evvonex.imsdk.model;

import com.evvonex.imsdk.api.ChatMsgApi;
import com.evvonex.imsdk.bean.ConversationBean;
import com.evvonex.imsdk.bean.ConversationResult;
import com.evvonex.imsdk.bean.LastSysMsgResult;
import com.evvonex.imsdk.bean.MessageListResult;
import com.evvonex.imsdk.bean.MessageResult;
import com.evvonex.imsdk.bean.ResponseResult;
import com.evvonex.imsdk.request.ChatRequest;

import java.util.ArrayList;
import java.util.Collections;

public class ChatList extends ListModel {
    private ArrayList<Chat> chatList = new ArrayList<>();

    /**
     * Sorts the live list in place on every call and returns it, not a copy, so callers see and
     * can change the cached list.
     */
    public ArrayList<Chat> getList() {
        Collections.sort(chatList);
        return chatList;
    }

    public int getTotalUnread() {
        int totalUnread = 0;

        // The sum is an int, so it overflows only past Integer.MAX_VALUE unread messages.
        for (Chat chat : chatList) {
            totalUnread += chat.getUnReadNum();
        }

        return totalUnread;
    }

    public boolean delete(Chat chat) {
        return delete(chat.getId());
    }

    public boolean delete(long id) {
        return delete(id, null);
    }

    private long deleteTargetID = 0;

    /**
     * A null callback is replaced with a no-op so the handler can always call it.
     */
    public boolean delete(long id, ResultCallBack cb) {
        if (cb == null) {
            cb = new ResultCallBack() {
                @Override
                public void onSuccess(Object s) {
                }

                @Override
                public void onError(int code, String errorMsg) {
                }
            };
        }
        // Only one delete target is kept; a second delete before the first reply overwrites it,
        // and the first success then removes the second chat.
        deleteTargetID = id;
        handler = new ChatListHandler(ChatListHandler.TYPE_DELETE, cb);
        return ChatRequest.deleteChat(id, createCallBack(handler));
    }

    public Chat findItemByID(long id) {
        return findItem(chatList, id);
    }

    public int indexByID(long id) {
        return findItemIndex(chatList, id);
    }

    private class ChatListHandler extends BaseModel.ModelHandler {
        public static final int TYPE_DELETE = 1;

        public ChatListHandler(int type, ResultCallBack cb) {
            super(type, cb);
        }

        @Override
        void handleSuccess(ResponseResult t) {
            // Only delete replies are handled here; other types do nothing on success.
            if (TYPE_DELETE == this.type) {
                notifyDeleteById(deleteTargetID);
                callBack.onSuccess(null);
            }

        }
    }

    protected void notifyConversation(ConversationResult result) {
        // An empty or missing conversation list returns early without notifying the listener.
        if (result == null || result.getConversationList() == null || result.getConversationList().size() <= 0) {
            return;
        }

        if (chatList == null) {
            chatList = new ArrayList<>();
        }

        // Each bean is moved to the front, so after the loop the last bean in the result is first
        // in the list.
        for (ConversationBean bean : result.getConversationList()) {
            Chat chat = findItemByID(bean.getTargetID());

            if (chat == null) {
                chat = new Chat();
                chat.conversationBean2Item(bean);
            } else {
                chat.updateConversationBean(bean);
                // Removed before re-adding at index 0 so a chat never appears twice.
                chatList.remove(chat);
            }
            chatList.add(0, chat);
        }

        if (listener != null) {
            listener.notifyDataChange();
        }
    }

    protected void notifyDeleteById(long targetID) {
        Chat chat = findItemByID(targetID);
        if (chat != null) {
            chatList.remove(chat);
            if (listener != null) {
                listener.notifyDataChange();
            }
        }
    }

    /**
     * 系统消息处理
     *
     * @param result
     */
    protected void notifySysMsg(LastSysMsgResult result) {
        if (result == null || result.getLastSysMsg() == null) {
            return;
        }

        if (chatList == null) {
            chatList = new ArrayList<>();
        }

        //找到系统消息，更新，没找到新建插入
        Chat chat = findItemByID(ChatMsgApi.getSysMsgID());

        // The system message chat is looked up by the fixed ID from ChatMsgApi.getSysMsgID(), so
        // there is at most one.
        if (chat == null) {
            chat = new Chat();
            chat.sysMsgBean2Item(result.getLastSysMsg());
        } else {
            chatList.remove(chat);
            chat.updateSysMsgBean(result.getLastSysMsg());
        }
        chatList.add(0, chat);
        // Runs after the chat is back in the list, so the notification listener sees it in place.
        setNotification(chat);

        if (listener != null) {
            listener.notifyDataChange();
        }
    }

    protected void notifyUnreadMsg(MessageListResult result) {
        if (result == null || result.getMsgList() == null || result.getMsgList().size() <= 0) {
            return;
        }

        if (chatList == null) {
            chatList = new ArrayList<>();
        }

        for (MessageResult msg : result.getMsgList()) {
            addMsg2List(false, msg);
        }

        if (listener != null) {
            listener.notifyDataChange();
        }
    }

    protected void notifyDeviceMsg(MessageListResult result) {
        if (result == null || result.getMsgList() == null || result.getMsgList().size() <= 0) {
            return;
        }

        if (chatList == null) {
            chatList = new ArrayList<>();
        }

        // Device messages go through addMsg2List with isDevice true, which skips the notification.
        for (MessageResult msg : result.getMsgList()) {
            addMsg2List(true, msg);
        }

        if (listener != null) {
            listener.notifyDataChange();
        }
    }

    protected void notifyMessage(MessageResult msg) {
        // No null or empty guard here; addMsg2List returns early on a null message, but the
        // listener is still notified.
        addMsg2List(false, msg);

        if (listener != null) {
            listener.notifyDataChange();
        }
    }

    protected void notifyMySendChatMsg(ChatMsg msg) {
        if (msg == null) {
            return;
        }

        if (chatList == null) {
            chatList = new ArrayList<>();
        }

        // The chat for an outgoing message is keyed by its target ID, the same key used for
        // incoming messages.
        Chat chat = findItemByID(msg.getTargetID());
        if (chat == null) {
            chat = new Chat();
            chat.chatMsg2Item(msg);
        } else {
            chatList.remove(chat);
            chat.updateChatMsg2Item(msg);
        }
        chatList.add(0, chat);

        if (listener != null) {
            listener.notifyDataChange();
        }
    }

    protected void notifySetRead(long targetID) {
        Chat chat = findItemByID(targetID);
        if (chat != null) {
            // Only a chat with unread messages is reset, and only when a listener is set; without
            // one the count stays unchanged.
            if (chatList != null && chat.getUnReadNum() > 0) {
                if (listener != null) {
                    chat.setUnReadNum(0);
                    // The chat is already in the list, so this set only rewrites the same object
                    // at its index.
                    int index = findItemIndex(chatList, targetID);
                    chatList.set(index, chat);
                    listener.notifyItemChange(findItemIndex(chatList, targetID));
                }
            }
        }
    }

    private void addMsg2List(boolean isDevice, MessageResult msg) {
        if (msg == null || msg.getMsg() == null) {
            return;
        }

        Chat chat;
        chat = findItemByID(msg.getMsg().getTargetID());
        if (chat == null) {
            chat = new Chat();
            chat.message2Item(isDevice, msg);
        } else {
            chatList.remove(chat);
            chat.updateMsg2Item(isDevice, msg.getUnReadCount(), msg.getMsg());
        }
        chatList.add(0, chat);
        // Messages from this user's own devices raise no notification; other incoming messages do.
        if (!isDevice) {
            setNotification(chat);
        }
    }

    //*******************消息通知的监听器***************************
    private OnNotificationListener notificationListener;

    public interface OnNotificationListener {
        void onNotification(Chat chat);
    }

    public void setNotificationListener(OnNotificationListener listener) {
        // A null listener is ignored, so once set the notification listener cannot be cleared
        // through this method.
        if (listener != null) {
            this.notificationListener = listener;
        }
    }

    private void setNotification(Chat chat) {
        if (notificationListener == null || chat == null) return;
        notificationListener.onNotification(chat);
    }
}
