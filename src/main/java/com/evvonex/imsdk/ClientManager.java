/*
 * Keeps one default SDKClient and a capped list of child clients in static fields, so every caller
 * in the process shares the same set. VIMClient.init creates the default through
 * createDefaultClient. createClient and the delete, remove and clear methods then manage the
 * children, and indexByID finds any client by user ID. switchOver moves a child into the default
 * slot and saves its account as the current login. A single BackLoginListener receives
 * notifyBackLogin calls.
 */
package com.evvonex.imsdk;

import com.evvonex.imsdk.bean.LoginInfo;
import com.evvonex.imsdk.chatbean.ChatMsgApi;
import com.evvonex.imsdk.listener.BackLoginListener;
import com.evvonex.imsdk.model.Account;
import com.evvonex.imsdk.model.ConfigApi;
import com.evvonex.imsdk.model.SDKClient;
import com.evvonex.imsdk.util.VIMLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Client 管理类, 只存在一个主Client,其它为子属性，为切换做准备
 */
public class ClientManager {

    private static final String TAG = ClientManager.class.getSimpleName();
    /**
     * Default cap on child clients; the default client does not count against it.
     */
    private static final int MAX = 4;

    /**
     * 默认为4，可以根据实际情况进行设置
     */
    private static int childSize = MAX;
    private static SDKClient defaultClient; // 默认客户端
    /**
     * Created lazily by createClient and set back to null by deleteAllChild and clearAllClient, so
     * readers must handle null.
     */
    private static List<SDKClient> child; // 子客户端

    /**
     * Holds only one listener; each observeBackLoginListener call replaces the previous one.
     */
    private static BackLoginListener loginListener; // 重连监听

    /**
     * 设置子客户端最大数量，可以根据当前情况进行设置
     * @param max 子客户端最大数量
     */
    public static void setMAX(int max) {
        // Zero or negative values are ignored and the previous cap stays.
        if (max <= 0) {
            return;
        }
        // Only createClient reads childSize. Lowering it leaves existing children in place and
        // just blocks new ones until the list shrinks below the new cap.
        childSize = max;
    }

    /**
     * 创建默认的Client
     *
     * @return true 创建成功, false 创建失败
     */
    static boolean createDefaultClient() {
        defaultClient = new SDKClient();
        // A positive client ID marks a successful init. On failure the field is reset to null, so
        // createClient, indexByID and switchOver treat the SDK as not initialized.
        boolean result = defaultClient.getClientID() > 0;
        if (result) {
            ConfigApi.init();
        } else {
            defaultClient = null;
        }
        return result;
    }

    /**
     * 创建子Client
     *
     * @return SDKClient
     */
    public static SDKClient createClient() {
        // Children can only be created after VIMClient.init has produced the default client;
        // otherwise this returns null.
        if (defaultClient == null) {
            VIMLog.e(TAG, "default client is NULL, you first need VIMClient.init()");
            return null;
        }
        if (child == null) {
            child = new ArrayList<SDKClient>();
        }
        // 创建新的Client，需要初始化
        if (child.size() < childSize) {
            // With the default cap of 4 and four children already present, the size check fails
            // and null is returned. A client whose ID is not positive is discarded rather than
            // added, so createClient never stores an uninitialized client.
            SDKClient client = new SDKClient();
            if (client.getClientID() <= 0) {
                VIMLog.e(TAG, "Client init failure");
                client = null;
            } else {
                child.add(client);
            }
            return client;
        } else {
            VIMLog.e(TAG, "child Client size is MAX!");
            return null;
        }
    }

    /**
     * Returns the live list itself, or null before the first createClient and after deleteAllChild
     * or clearAllClient. Changes a caller makes to it affect the manager.
     */
    public static List<SDKClient> getAllChildClient(){
        return child;
    }

    /**
     * 删除子Client,单个
     *
     * @param client 待删除的SDKClient
     */
    public static void deleteClient(SDKClient client) {
        if (client == null) {
            return;
        }
        // Clients are matched by ID, not by reference. Passing the default client, or any client
        // with its ID, does nothing.
        if (client.getClientID() == defaultClient.getClientID()) {
            VIMLog.i(TAG, "this is default client");
            return;
        }
        if (child != null) {
            for (SDKClient sdkClient : child) {
                if (client.getClientID() == sdkClient.getClientID()) {
                    // The stored instance gets remove() and then unInit(). The break right after
                    // child.remove stops the for-each from advancing over a list it has just
                    // changed, which could throw ConcurrentModificationException.
                    sdkClient.remove();
                    sdkClient.unInit();
                    child.remove(sdkClient);
                    break;
                }
            }
        }
    }

    /**
     * 根据id获取SDKClient
     *
     * @param userID 用户id
     * @return userID Client
     */
    public static SDKClient indexByID(long userID) {

        if(defaultClient == null){
            return null;
        }

        // The default client is checked first, then the children in list order. The first user ID
        // match wins, and null means no client has that ID.
        if (defaultClient.getUserID() == userID) {
            return defaultClient;
        }
        if (child != null && child.size() > 0) {
            for (SDKClient client : child) {
                if (client.getUserID() == userID) {
                    return client;
                }
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * 删除子Client,userID
     *
     * @param userID 用户ID
     */
    public static void deleteClientByID(long userID) {
        if (child != null && child.size() > 0) {
            // Refuses the default client's user ID. Nothing happens when the default is missing or
            // when no children exist.
            if (defaultClient == null || defaultClient.getUserID() == userID) {
                return;
            }
            SDKClient client = indexByID(userID);
            if (client != null && client != defaultClient) {
                // Unlike removeClientByID, this calls remove() before unInit().
                client.remove();
                client.unInit();
                child.remove(client);
            }
        }
    }

    /**
     * 删除所有子Client，注销
     */
    public static void deleteAllChild() {
        if (child != null && child.size() > 0) {
            // Each child gets remove() and then unInit(). The list is then dropped to null, so the
            // next createClient starts a new, empty one.
            for (SDKClient client : child) {
                client.remove();
                client.unInit();
                client = null;
            }
            child.clear();
            child = null;
        }
    }

    /**
     * 移除子Client,userID
     *
     * @param userID 用户ID
     */
    public static void removeClientByID(long userID) {
        if (child != null && child.size() > 0) {
            if (defaultClient == null || defaultClient.getUserID() == userID) {
                return;
            }
            SDKClient client = indexByID(userID);
            if (client != null && client != defaultClient) {
                // Only unInit() is called here, without the remove() step that deleteClientByID
                // performs.
                client.unInit();
                child.remove(client);
            }
        }
    }

    /**
     * 清除所有子Client
     */
    public static void clearAllClient() {
        if (child != null && child.size() > 0) {
            for (SDKClient client : child) {
                // Same as deleteAllChild, but skips remove() on each child.
                client.unInit();
                client = null;
            }
            child.clear();
            child = null;
        }
    }

    /**
     * 获取默认Client
     *
     * @return SDKClient
     */
    public static SDKClient getDefault() {
        // Throws instead of returning null, so callers need VIMClient.init to have succeeded
        // first.
        if (defaultClient == null) {
            throw new NullPointerException("current client is NULL");
        }
        return defaultClient;
    }

    /**
     * 切换客户端,直接数据切换, defaultClient
     *
     * @param userID 用户ID
     */
    public static void switchOver(long userID) {

        // Before switching, ChatMsgApi.isUser must accept the ID and a default client and a child
        // list must exist. The ID must also not be the default's, a child must hold it, and that
        // child's current account ID must be positive.
        if (!ChatMsgApi.isUser(userID)) {
            VIMLog.e(TAG, "userID is invalid");
            return;
        }

        if (defaultClient == null || child == null) {
            return;
        }

        if (defaultClient.getUserID() == userID) {
            VIMLog.e(TAG, "userID is defaultClient");
            return;
        }
        // 从子Client中获取
        final SDKClient client = indexByID(userID);
        if (client == null || client == defaultClient) {
            return;
        }
        Account account = client.getAccountService().getCurrent();

        if (account == null || account.getID() <= 0) {
            VIMLog.e(TAG, "child Account is invalid");
            return;
        }
        VIMLog.i(TAG, "--------------SwitchOverAccount------------------");
        // The two clients trade places: the target leaves the child list and the old default joins
        // it. The child count stays the same and the childSize cap is not checked again. With
        // default A and children [B, C], switching to C gives default C and children [B, A].
        child.remove(client);
        child.add(defaultClient);

        defaultClient = client;
        // ConfigApi.init and reNotifyData run after defaultClient is reassigned. This matches
        // createDefaultClient, where ConfigApi.init also follows setting the default.
        ConfigApi.init();
        ConfigApi.reNotifyData();
        setSwitchLoginInfo(account);
    }

    /**
     * 唤醒指定用户Client的消息
     */
    public static void refreshMsg(long userID) {
        // Nothing is woken for the default client; only a child found by indexByID gets
        // wakeUp(null).
        if (defaultClient.getUserID() == userID) {
            return;
        }
        final SDKClient client = indexByID(userID);
        if (client == null) {
            return;
        }

        client.getUserService().wakeUp(null);
    }

    private static void setSwitchLoginInfo(Account account) {
        // Copies the switched-in account into a LoginInfo set to remember the password and log in
        // automatically. It is stamped with the current time in milliseconds and handed to
        // ConfigApi.
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setUserID(account.getID());
        loginInfo.setName(account.getName());
        loginInfo.setUserType(account.getUserType());
        loginInfo.setAccount(account.getAccount());
        loginInfo.setServer(account.getServerInfo());
        loginInfo.setRememberPass(true);
        loginInfo.setAutoLogin(true);
        loginInfo.setLastTime(System.currentTimeMillis());
        ConfigApi.setLoginInfo(loginInfo);
    }

    /**
     * 设置登录监听
     *
     * @param listener 监听
     */
    public static void observeBackLoginListener(BackLoginListener listener) {
        loginListener = listener;
    }

    public static void notifyBackLogin(SDKClient client) {
        // Does nothing when no listener is registered.
        if (loginListener != null) {
            loginListener.onLogin(client);
        }
    }
}
