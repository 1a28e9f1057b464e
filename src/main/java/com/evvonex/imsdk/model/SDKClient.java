/*
 * Owns one native IM client. The constructor initializes it with the database path, a certificate
 * copied from assets and app and device info, and only on a positive client ID starts the response
 * task and builds every service object. Each service gets this instance and reads its native
 * handle through getIMClient. clear and reset tear down and rebuild those services, while unInit
 * logs out if needed before stopping the task and uninitializing the native client. The class also
 * keeps the list of NotificationListeners and passes chat, channel and extra events, and upgrade
 * notices, to them.
 */
package com.evvonex.imsdk.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evvonex.imsdk.ClientManager;
import com.evvonex.imsdk.VIMClient;
import com.evvonex.imsdk.bean.SubServerInfo;
import com.evvonex.imsdk.bean.UpgradeInfo;
import com.evvonex.imsdk.core.ResponseTask;
import com.evvonex.imsdk.extbean.ChannelEvent;
import com.evvonex.imsdk.listener.NotificationListener;
import com.evvonex.imsdk.listener.UpgradeListener;
import com.evvonex.imsdk.util.SDKFileUtils;
import com.evvonex.imsdk.util.SDKUtils;
import com.evvonex.imsdk.util.VIMLog;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import vrv.imsdk.api.VimService;

/**
 * 类说明：客户端具体实现服务
 */
public class SDKClient {

    private final String TAG = SDKClient.class.getSimpleName();
    private VimService.IMClient imClient;
    /**
     * Positive when native init succeeded; on failure init is skipped and every service getter
     * returns null.
     */
    private int imClientID;
    /**
     * Used to drop the user's own chats in notifyNotification and to pick the user's entry in
     * remove; reset sets it to 0 only for the default client.
     */
    private long userID;

    private String server;

    private ResponseTask responseTask;
    /**
     * Created lazily on the first observe call and dropped by cancelNotificationListener;
     * duplicates are not added.
     */
    private List<NotificationListener> notificationListeners;
    private UpgradeListener upgradeListener;
    private AuthService auth;
    private AccountService accountService;
    private ChatService chatService;
    private ContactService contactService;
    private GroupService groupService;
    private ExtService extService;
    private Face2FaceService faceService;
    private SearchService searchService;
    private SysMsgService sysMsgService;
    private UserService userService;
    private FileService fileService;
    private GroupMemberService memberService;
    private NotifyMsgListener notifyMsgListener;

    private RtcService avService;
    private CloudService cloudService;

    public SDKClient() {
        clientInit();
    }

    private void clientInit() {
        imClient = VimService.getClient();
        String dbPath = VIMClient.getDbDir();
        // saveCertificate runs before native init, so the certificate file is in place when its
        // path is handed over.
        imClientID = imClient.init(dbPath,
                saveCertificate(VIMClient.getContext()),
                buildInitInfo());
        if (imClientID > 0) {
            VIMLog.i("init clientID:" + imClientID);
            String fileDir = VIMClient.getFileDir();
            // setRootPath is called only when the file directory differs from the database path;
            // dbPath must be non-null for this check.
            if (!dbPath.equals(fileDir)) {
                imClient.configService().setRootPath(fileDir);
            }

            // The response task is started before the services are built.
            startRequestTask();
            init();
        } else {
            Log.e(TAG, "init ClientID :" + imClientID);
        }
    }

    /**
     * Every call creates new service instances, so listeners stored on the old ones, such as those
     * in RtcService, do not carry over.
     */
    private void init() {
        notifyMsgListener = new NotifyMsgListener(this);
        auth = new AuthService(this);
        accountService = new AccountService(this);
        chatService = new ChatService(this);
        contactService = new ContactService(this);
        groupService = new GroupService(this);
        extService = new ExtService(this);
        faceService = new Face2FaceService(this);
        searchService = new SearchService(this);
        sysMsgService = new SysMsgService(this);
        userService = new UserService(this);
        fileService = new FileService(this);
        memberService = new GroupMemberService(this);
        avService = new RtcService(this);
        cloudService = new CloudService(this);
    }

    /**
     * 重置
     */
    protected void reset() {
        clear();
        // Only the ClientManager default client loses its user ID and server; other clients keep
        // them.
        if (ClientManager.getDefault() == this) {
            userID = 0;
            server = "";
        }
        // Services are rebuilt whenever the native client exists; imClientID is not checked here.
        if (imClient != null) {
            init();
        }
    }

    /***
     * clear service
     */
    protected void clear() {
        if (notifyMsgListener != null) {
            // The listener is destroyed before its reference is dropped.
            notifyMsgListener.destroyService();
            notifyMsgListener = null;
        }

        // After this, every service getter returns null until init runs again.
        auth = null;
        accountService = null;
        chatService = null;
        contactService = null;
        contactService = null;
        groupService = null;
        extService = null;
        faceService = null;
        searchService = null;
        sysMsgService = null;
        userService = null;
        fileService = null;
        memberService = null;
        avService = null;
        cloudService = null;

        // Native notify callbacks are cleared after the Java-side services are released.
        clearAllCallback();
    }

    public int getClientID() {
        return imClientID;
    }

    protected VimService.IMClient getIMClient() {
        return imClient;
    }

    public long getUserID() {
        return userID;
    }

    protected void setUserID(long userID) {
        this.userID = userID;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public AuthService getAuthService() {
        return auth;
    }

    public AccountService getAccountService() {
        return accountService;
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

    public ExtService getExtService() {
        return extService;
    }

    public Face2FaceService getFaceService() {
        return faceService;
    }

    public SearchService getSearchService() {
        return searchService;
    }

    public SysMsgService getSysMsgService() {
        return sysMsgService;
    }

    public UserService getUserService() {
        return userService;
    }

    public FileService getFileService() {
        return fileService;
    }

    public GroupMemberService getMemberService() {
        return memberService;
    }

    public RtcService getAvService() {
        return avService;
    }

    public CloudService getCloudService() {
        return cloudService;
    }

    /**
     * 添加或移除通知监听者
     *
     * @param listener 监听者
     * @param observe  true添加，false移除
     */
    public void observeNotificationListener(NotificationListener listener, boolean observe) {
        // Logs before the null check, so a null listener is still logged but has no effect.
        VIMLog.i(TAG, "notification :" + userID + "/" + observe + "/" + imClientID);
        if (listener == null) {
            return;
        }
        if (notificationListeners == null) {
            notificationListeners = new ArrayList<>();
        }
        // contains uses equals, so an equal listener is not added twice; removal drops one match.
        if (observe) {
            if (!notificationListeners.contains(listener)) {
                notificationListeners.add(listener);
            }
        } else {
            notificationListeners.remove(listener);
        }
    }


    public void observeUpgradeListener(UpgradeListener listener) {
        this.upgradeListener = listener;
    }

    public void cancelNotificationListener() {
        VIMLog.i(TAG, "cancel notification :" + userID + "/" + imClientID);
        // The next observe call starts a new, empty list.
        notificationListeners = null;
    }

    /**
     * 通知消息更新
     */
    void notifyNotification(long sender, Chat chat) {
        // Skips null chats and chats sent by the current user; while userID is 0, chats with
        // sender 0 are also skipped.
        if (chat == null || chat.getSendUserID() == userID) {
            return;
        }
        VIMLog.i(TAG, "notification Msg:" + chat.getID() + "/" + chat.getLastMsgID() + "/" + chat.getMsgType() + "/" + sender + "/" + imClientID);
        if (null == notificationListeners || notificationListeners.isEmpty()) {
            return;
        }
        // Listeners must not add or remove themselves inside this callback, because the ArrayList
        // is being iterated.
        for (NotificationListener notifier : notificationListeners) {
            notifier.onNotification(sender, chat);
        }
    }

    /**
     * 通知频道事件
     */
    void notifyChannelEvent(long sender, ChannelEvent channelEvent) {
        // channelEvent is dereferenced for logging, so it must be non-null.
        VIMLog.i(TAG, "notification channelEvent:" + channelEvent.getChannelId() + "/" + channelEvent.getType() + "/" + channelEvent.getUserId());
        if (null == notificationListeners || notificationListeners.isEmpty()) {
            return;
        }
        for (NotificationListener notifier : notificationListeners) {
            notifier.onEvent(sender, channelEvent);
        }
    }

    void notifyChannelExtraEvent(long sender, byte eventType, String eventID, String message) {
        VIMLog.i(TAG, "notification channelExtraEvent:" + eventType + "/" + eventID + "/" + message);
        if (null == notificationListeners || notificationListeners.isEmpty()) {
            return;
        }
        for (NotificationListener notifier : notificationListeners) {
            notifier.onExtraEvent(sender, eventType, eventID, message);
        }
    }

    void notifyUpgrade(UpgradeInfo upgradeInfo) {
        // Only one upgrade listener is kept, and null upgrade info is dropped.
        if (upgradeListener == null || upgradeInfo == null) {
            return;
        }

        upgradeListener.upgrade(upgradeInfo);
    }

    public void unInit() {
        VIMLog.e(TAG, "client unInit," + userID + "/" + server);

        // accountService is null after clear, and then the logout branch is skipped.
        Account current = accountService == null ? null : accountService.getCurrent();
        if (auth != null && current != null && current.isLogin()) {
            // With a logged-in account, teardown waits for logout: the task stops and the native
            // client is uninitialized only in onSuccess, while onError does nothing.
            auth.logout(new ResultCallBack() {
                @Override
                public void onSuccess(Object o, Object o2, Object o3) {
                    stopRequestTask();
                    if (imClient != null) {
                        imClient.uninit();
                    }
                }

                @Override
                public void onError(int err, String errmsg) {

                }
            });
        } else {
            // With no logged-in account, teardown happens at once.
            stopRequestTask();
            if (imClient != null) {
                imClient.uninit();
            }
        }
    }

    private void clearAllCallback() {
        if (imClient != null) {
            imClient.clearAllNotifyCb();
        }
    }

    /**
     * 日志输出
     */
    public void log(int level, String log) {
        if (imClient == null || TextUtils.isEmpty(log)) {
            return;
        }
        // Levels outside 0 to 4 are mapped to 0; for example, 7 or -1 both log at level 0.
        if (level > 4 || level < 0) {
            level = 0;
        }
        // The limit counts bytes in the default charset, UTF-8 on Android; 400 Chinese characters
        // take 1200 bytes, so such a log is rejected.
        if (log.getBytes().length < 1024) {
            imClient.loglog(level, log);
        } else {
            Log.e(TAG, "log.length > 1kB, not save");
        }
    }

    /**
     * 移除当前用户的服务器信息
     */
    public void remove() {
        List<SubServerInfo> serverInfo = ConfigApi.getSubServerInfo();
        if (null == serverInfo) {
            return;
        }
        // Only the first entry with this user ID is removed; the loop breaks at once after
        // removing it, so the list is not iterated after it changes.
        for (SubServerInfo info : serverInfo) {
            if (info.getUserID() != userID) {
                continue;
            }
            serverInfo.remove(info);
            List<SubServerInfo> deleteInfo = new ArrayList<>();
            deleteInfo.add(info);
            // The removed entry is first written alone as a one-element list, before the remaining
            // list is written.
            ConfigApi.setSubServerInfo(deleteInfo);
            break;
        }

        // The list is written back even when no entry matched.
        ConfigApi.setSubServerInfo(serverInfo);

        // Notifies the default client's account service, not this instance's.
        ClientManager.getDefault()
                .getAccountService()
                .notifyListener();
    }

    private VimService.AppInfo buildInitInfo() {
        return new VimService.AppInfo()
                .appName(VIMClient.getContext().getPackageName())
                .appVersion(SDKUtils.getAppVersionName(VIMClient.getContext()))
                .deviceInfo(TextUtils.isEmpty(VIMClient.getDeviceInfo()) ? SDKUtils.getDeviceInfo() : VIMClient.getDeviceInfo())
                .deviceType(2)
                .netType(SDKUtils.getNetTypeName(VIMClient.getContext()))
                .mac(SDKUtils.getPhoneUniqueCode(VIMClient.getContext()))
                .mark(TextUtils.isEmpty(VIMClient.getMark()) ? "" : VIMClient.getMark());
    }

    private void startRequestTask() {
        if (responseTask == null) {
            // An existing task is reused; setRunning(true) is set before start.
            responseTask = new ResponseTask(imClient);
        }

        responseTask.setRunning(true);
        responseTask.start();
    }

    private void stopRequestTask() {
        if (null != responseTask) {
            responseTask.setRunning(false);
            // The task is cancelled and dropped, so the next start builds a new one.
            responseTask.cancel();
            responseTask = null;
        }
    }

    private String saveCertificate(Context context) {
        String crtName = "vimsdk.crt";
        String crtPath = context.getFilesDir() + File.separator + crtName;
        // the certificate is rewritten unless bit 2 of the flag is set
        boolean isUpdate = (VIMClient.getFlag() & 2) != 2;
        // For example, flag 3 gives 3 & 2 = 2, so the file is copied only if it is missing, while
        // flag 1 gives 0, so it is copied on every init.
        if (isUpdate || !SDKFileUtils.isExist(crtPath)) {
            try {
                InputStream is = context.getAssets().open(crtName);
                Log.i(TAG, "certificate update or save");
                SDKFileUtils.save(is, crtPath);
            } catch (Exception e) {
                // Copy failures are only logged, and the path is returned whether or not the file
                // exists.
                Log.e(TAG, "saveCertificate Exception:" + e.toString());
            }
        } else {
            Log.i(TAG, "certificate exist & !update");
        }
        return crtPath;
    }
}
