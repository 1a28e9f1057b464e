/*
 * Keeps the logged-in Account of one SDKClient and passes login, re-login, reconnect, network and
 * child new-message events to registered listeners. Login data arrives through notifyLoginCurrent
 * and notifyAccount. These fill or overwrite current, set the client's user ID, and then call
 * setSubServer to merge the user into the bound-account list stored through ConfigApi. On the main
 * client, getChild and hasChild read that stored list, and where a child client is logged in,
 * getChild swaps in that client's live Account. A child client reports its changes to the default
 * client's AccountService; the main client instead notifies its item listener and rewrites the
 * stored LoginInfo.
 */
package com.evvonex.imsdk.model;

import android.text.TextUtils;

import com.evvonex.imsdk.ClientManager;
import com.evvonex.imsdk.bean.LoginInfo;
import com.evvonex.imsdk.bean.SubServerInfo;
import com.evvonex.imsdk.listener.ChildNewMsgListener;
import com.evvonex.imsdk.listener.NetChangeListener;
import com.evvonex.imsdk.listener.ReConnectionListener;
import com.evvonex.imsdk.listener.ReLoginListener;
import com.evvonex.imsdk.util.VIMLog;

import java.util.ArrayList;
import java.util.List;

public final class AccountService extends BaseService {

    private final String TAG = AccountService.class.getSimpleName();

    /**
     * Set to a new Account at construction and only ever reassigned to non-null values here.
     * getCurrent returns this same instance, so holders see later updates to it.
     */
    private Account current;
    private NetChangeListener netChangeListener;
    /**
     * Created lazily on the first observeNetChangeListener call; notifyNetChange skips it while it
     * is null.
     */
    private List<NetChangeListener> netChangeListeners;
    private ChildNewMsgListener newMsgListener;

    private ReLoginListener reLoginListener;
    private ReConnectionListener reConnectionListener;

    AccountService(SDKClient client) {
        super(client);
        current = new Account();
    }

    /**
     * A non-null listener is passed on with add set to true; a null one is passed with add set to
     * false.
     */
    public void observeNetChangeListener(NetChangeListener listener) {
        observeNetChangeListener(listener != null, listener);
    }

    /**
     * 监听网络变化
     */
    public void observeNetChangeListener(boolean add, NetChangeListener listener) {
        if (netChangeListeners == null) {
            netChangeListeners = new ArrayList<>();
        }
        observeListener(add, listener, netChangeListeners);
    }

    public void observeReLoginListener(ReLoginListener l) {
        // Only one listener is kept: a later call replaces it and null clears it. The same holds
        // for the two setters below.
        this.reLoginListener = l;
    }

    public void observeReConnectListener(ReConnectionListener l) {
        this.reConnectionListener = l;
    }

    public void observeChildNewMsgListener(ChildNewMsgListener l) {
        // Child clients read this through getNewMsgListener on the default client's service, so it
        // only takes effect when set there.
        this.newMsgListener = l;
    }

    /**
     * 获取当前登录用户
     */
    public Account getCurrent() {
        return current;
    }

    public boolean isMySelf(long userID) {
        return current != null && current.getID() == userID;
    }

    /**
     * 获取当前登录用户userID
     */
    public long getUserID() {
        // Returns 0 as the not-logged-in value; elsewhere in this class an ID of 0 or below counts
        // as invalid.
        if (current == null) {
            VIMLog.e("未登录");
            return 0L;
        }
        return current.getID();
    }

    /**
     * 获取子账户
     */
    public List<Account> getChild() {
        // Child lists are built only on the main client; any other client gets null rather than an
        // empty list.
        if (!isMainClient()) {
            VIMLog.e(TAG, "use default client!!!");
            return null;
        }
        List<SubServerInfo> list = getBindServer();
        // A null from ConfigApi passes through as null, while a stored list holding only this user
        // yields an empty list.
        if (list == null)
            return null;
        ArrayList<Account> ls = new ArrayList<>();
        for (SubServerInfo sl : list) {
            //排除当前登录用户
            if (isMySelf(sl.getUserID())) continue;
            Account item = new Account();
            item.serverInfo2Item(sl);
            ls.add(item);
        }
        // 如果有已登录的client,则使用client更新信息
        List<SDKClient> clients = ClientManager.getAllChildClient();
        // With no child clients, the entries built from stored data are returned as they are.
        if (clients == null || clients.size() <= 0) {
            return ls;
        }
        // index follows temp's position so that ls.set can replace the stored copy in place; set
        // does not change the list's size, so the for-each loop keeps running.
        int index = 0;
        for (Account temp : ls) {
            // 找到info对应的client
            for (SDKClient client : clients) {
                // A client whose user ID is 0 or below is not logged in and is never matched
                // against a stored entry.
                if (client.getUserID() <= 0) continue;
                if (client.getUserID() == temp.getID()) {
                    // The child client's live Account first takes the stored entry's data through
                    // serverInfo2Item. It then replaces the placeholder, so the caller gets the
                    // object that the client keeps updating.
                    Account ia = client.getAccountService().getCurrent();
                    for (SubServerInfo item : list) {
                        if (item.getUserID() == ia.getID()) {
                            ia.serverInfo2Item(item);
                            break;
                        }
                    }
                    if (ia != null && ia.getID() == temp.getID()) {
                        ls.set(index, ia);
                    }
                }
            }
            index++;
        }
        return ls;
    }

    /**
     * 获取是否有绑定子账户
     */
    public boolean hasChild() {
        if (!isMainClient()) {
            VIMLog.e(TAG, "use default client!!!");
            return false;
        }
        //使用client判断
        List<SDKClient> list = ClientManager.getAllChildClient();
        // The list holds only child clients, never the main one, yet the check needs more than
        // one. A single logged-in child client is therefore not counted here.
        if (list != null && list.size() > 1) {
            for (SDKClient c : list) {
                if (c.getUserID() > 0) {
                    return true;
                }
            }
        }
        // Falls back to stored data. A list created by setSubServer starts with the main user, so
        // a single entry is treated as having no child.
        List<SubServerInfo> list2 = getBindServer();
        return list2 != null && list2.size() > 1;
    }

    /**
     * 更新绑定账户备注
     */
    public void updateRemark(long userID, String remark) {
        // Does nothing if there is no current account or no stored list; an unknown userID also
        // leaves storage untouched.
        if (current == null) return;
        List<SubServerInfo> list = getBindServer();
        if (list == null || list.isEmpty()) return;

        // 查找
        int index = -1;
        for (int i = 0, size = list.size(); i < size; i++) {
            if (list.get(i).getUserID() == userID) {
                index = i;
                break;
            }
        }
        // 更新
        if (index != -1) {
            list.get(index).setRemark(remark);
            // The whole list is written back, and the default client's service is told to notify.
            // Calling from any client therefore refreshes the main client's listeners.
            ConfigApi.setSubServerInfo(list);
            ClientManager.getDefault().getAccountService().notifyListener();
        }
    }

    private List<SubServerInfo> getBindServer() {
        return ConfigApi.getSubServerInfo();
    }

    /**
     * 头像更新
     */
    protected void notifyHeadUpdate(long userID, String avatar) {
        // Only this client's own user is handled; avatar updates for other IDs are ignored.
        if (!isMySelf(userID))
            return;
        current.setAvatar(avatar);
        current.notifyChange();
        //账户列表
        setSubServer();
        // As in notifyAccount, the main client notifies its item listener and saves its login
        // info, while a child forwards the notification to the default client.
        if (isMainClient()) {
            notifyItemListener(2, current);
            setMainLoginInfo();
        } else {
            ClientManager.getDefault().getAccountService().notifyListener();
        }
    }

    /**
     * The single listener field is called first, then each registered listener in order, all with
     * the same value.
     */
    public void notifyNetChange(int netChange) {
        if (netChangeListener != null) {
            netChangeListener.onChange(netChange);
        }
        if (netChangeListeners != null && !netChangeListeners.isEmpty()) {
            for (NetChangeListener temp : netChangeListeners) {
                temp.onChange(netChange);
            }
        }
    }

    /**
     * The listener is told first; current is then marked offline and the auth service resets its
     * logout configuration.
     */
    void notifyReLogin(long newUserID) {
        if (reLoginListener != null) {
            reLoginListener.onReLogin(newUserID);
        }
        if (current != null) {
            current.setOnline(false);
        }
        // 中转到auth重置状态
        client.getAuthService().setLogoutConfig();
    }

    void notifyReConnect(int type) {
        if (reConnectionListener != null) {
            reConnectionListener.onReConnect(type);
        }
    }

    void notifyLoginCurrent(Account account) {
        // Merges only filled-in values: empty strings and a user type of 0 or below keep what
        // current holds. The ID is taken only while current's is 0; for example, current ID 42
        // with incoming ID 7 stays 42.
        if (account == null) return;

        if (current == null) {
            current = new Account();
        }
        if (!TextUtils.isEmpty(account.getAccount())) {
            current.setAccount(account.getAccount());
        }
        if (!TextUtils.isEmpty(account.getServerInfo())) {
            current.setServerInfo(account.getServerInfo());
        }
        if (account.getUserType() > 0) {
            current.setUserType(account.getUserType());
        }
        if (current.getID() == 0) {
            current.setID(account.getID());
        }
    }

    /**
     * Unlike notifyLoginCurrent, every listed field is copied as it is, empty or null included,
     * and only this path calls notifyChange. When current is null, the passed object itself is
     * adopted.
     */
    void notifyAccount(Account account) {
        if (account == null) return;
        if (current == null) {
            current = account;
        } else {
            //需要更新的数据
            current.setID(account.getID());
            current.setName(account.getName());
            current.setAvatar(account.getAvatar());
            current.setAvatarUrl(account.getAvatarUrl());
            current.setGender(account.getGender());
            current.setTimeZone(account.getTimeZone());
            current.setSrcAvatar(account.getSrcAvatar());
            current.setSrcAvatarUrl(account.getSrcAvatarUrl());
            current.setExtend(account.getExtend());
            current.setBirthday(account.getBirthday());
            current.setNickID(account.getNickID());
            current.setPhone(account.getPhone());
            current.setEmail(account.getEmail());
            current.setSign(account.getSign());
            current.setArea(account.getArea());
            current.setEmails(account.getEmails());
            current.setPhones(account.getPhones());
            current.setEntExtends(account.getEntExtends());
            current.setAccounts(account.getAccounts());

            current.notifyChange();
        }

        current.setOnline(true);
        // The client's server is used only when no server info was recorded earlier, for example
        // by notifyLoginCurrent.
        if (TextUtils.isEmpty(current.getServerInfo())) {
            current.setServerInfo(client.getServer());
        }
        // getChild matches stored entries against this client user ID.
        client.setUserID(account.getID());
        //账户列表
        setSubServer();
        if (isMainClient()) {
            //通知监听器
            notifyItemListener(2, current);
            // 记录主登录信息
            setMainLoginInfo();
        } else {
            ClientManager.getDefault().getAccountService().notifyListener();
        }
    }

    void notifyLastChat(boolean isNew) {
        ChatService service = client.getChatService();
        List<Chat> list = service.getList();
        // The chat at index 0 is stored as the last chat; an empty list or a null first element
        // leaves current unchanged.
        if (list.size() <= 0)
            return;
        Chat last = list.get(0);
        if (last == null) return;

        current.setLastChat(last);
        // isNew selects the argument 1 or 0 for getTotalUnread.
        current.setTotalUnread(service.getTotalUnread(isNew ? 1 : 0));
        // 通知主client子账户新消息
        if (isNew) {
            // Looked up on the default client's service rather than on this one, so a child's new
            // messages reach the listener registered on the main client.
            ChildNewMsgListener l = ClientManager.getDefault().getAccountService().getNewMsgListener();
            if (l != null)
                l.onReceive(current.getID(), current.getLastChat(), current.getTotalUnread());
        }
    }

    private void setMainLoginInfo() {
        LoginInfo loginInfo = ConfigApi.getLoginInfo();
        // 更新本地登录
        if (loginInfo != null && loginInfo.getUserID() == current.getID()) {
            loginInfo.setName(current.getName());
            loginInfo.setUserIcon(current.getAvatar());
            loginInfo.setPhone(current.getPhone());
            loginInfo.setEmail(current.getEmail());
            // 更新
            ConfigApi.setLoginInfo(loginInfo);
        }
    }

    protected void setSubServer() {
        // Needs both current and the default client's account to have positive IDs; otherwise it
        // logs and writes nothing.
        if (current == null || current.getID() <= 0) {
            VIMLog.e(TAG, "set server userID invalid ! ");
            return;
        }
        long userID = current.getID();
        // 主登录用户
        Account main = ClientManager.getDefault().getAccountService().getCurrent();
        if (main == null || main.getID() <= 0) {
            VIMLog.e(TAG, "main account userID invalid ! ");
            return;
        }
        List<SubServerInfo> list = getBindServer();
        // With nothing stored, a new list is seeded with the main user as its first entry, before
        // current is looked up in it.
        if (list == null || list.size() <= 0) {
            list = new ArrayList<>();
            // 添加主登录用户
            SubServerInfo main_info = new SubServerInfo();
            main_info.setUserID(main.getID());
            main_info.setServer(main.getServerInfo());
            main_info.setName(main.getName());
            main_info.setAvatar(main.getAvatar());
            main_info.setAccount(main.getAccount());
            main_info.setType(main.getUserType());
            main_info.setRemark(main.getRemark());
            list.add(main_info);
        }

        //更新至缓存
        String server = current.getServerInfo();
        String name = current.getName();
        String account = current.getAccount();
        String avatar = current.getAvatar();
        byte type = current.getUserType();
        String remark = current.getRemark();
        // An existing entry gets only its name and avatar refreshed, so the server, type and
        // remark stored there survive. If current is the main user on a freshly seeded list, this
        // finds that entry and does not add it twice.
        boolean isContain = false;
        for (SubServerInfo info : list) {
            // 查找
            if (info.getUserID() == userID) {
                isContain = true;
                // 更新
                info.setName(name);
                info.setAvatar(avatar);
                break;
            }
        }
        // add
        if (!isContain) {
            SubServerInfo new_info = new SubServerInfo();
            new_info.setUserID(userID);
            new_info.setServer(server);
            new_info.setName(name);
            new_info.setAvatar(avatar);
            new_info.setAccount(account);
            new_info.setType(type);
            new_info.setRemark(remark);
            list.add(new_info);
        }
        //更新
        ConfigApi.setSubServerInfo(list);
    }

    /**
     * Private, and called from notifyLastChat only on the default client's service.
     */
    private ChildNewMsgListener getNewMsgListener() {
        return newMsgListener;
    }

}
