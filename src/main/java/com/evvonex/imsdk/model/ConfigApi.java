/*
 * Gives static access to the SDK's configuration: storage paths, sub-server and login data,
 * network, screen and notification status, language and log level. Every call forwards to
 * ConfigRequest or FileRequest with one of two native service handles kept in static fields. init
 * fills those fields only after VIMClient.init is true, and the static initializer runs init once
 * when the class is first used. If the class loads before the client is initialised, the handles
 * stay null until init is called again. Each init call also sets the message parser mode to true
 * and the log level to 0xFF.
 */
package com.evvonex.imsdk.model;

import android.text.TextUtils;
import android.util.Log;

import com.evvonex.imsdk.ClientManager;
import com.evvonex.imsdk.VIMClient;
import com.evvonex.imsdk.bean.LoginInfo;
import com.evvonex.imsdk.bean.SubServerInfo;
import com.evvonex.imsdk.request.ConfigRequest;
import com.evvonex.imsdk.request.FileRequest;
import com.evvonex.imsdk.util.SDKUtils;
import com.evvonex.imsdk.util.VIMLog;

import java.io.File;
import java.util.List;

import vrv.imsdk.api.VimService;

public class ConfigApi {
    private static final String TAG = "ConfigApi";
    /**
     * Set only by init; stays null if the class loads before VIMClient.init is true.
     */
    private static VimService.IConfigService configService;
    private static VimService.IFileService fileService;

    static {
        Log.d(TAG, "static initializer: config");
        init();
    }

    public static String getRootPath() {
        return ConfigRequest.rootPath(configService);
    }

    public static boolean setRootPath(String rootPath) {
        // Rejects an empty path and any path with no separator at all, e.g. "sdk" returns false
        // without reaching ConfigRequest.
        if (TextUtils.isEmpty(rootPath) || !rootPath.contains(File.separator)) {
            VIMLog.e(TAG, "rootDir invalid");
            return false;
        }

        // Adds a trailing separator, e.g. "/sdcard/app" becomes "/sdcard/app/", so a path passed
        // with or without one is stored the same way.
        if (!rootPath.endsWith(File.separator)) {
            rootPath = rootPath + File.separator;
        }

        boolean set = ConfigRequest.setRootPath(configService, rootPath);
        Log.d(TAG, "setRootPath: " + set);
        return set;
    }


    public static String getHeadPath() {
        return ConfigRequest.headImgPath(configService);
    }

    public static String getImgPath() {
        return ConfigRequest.userImgPath(configService);
    }

    /**
     * Uses the file service rather than the config service, so it needs the fileService handle
     * that init sets.
     */
    public static String getImgNameByUrl(String url) {
        return FileRequest.getNameByUrl(fileService, url);
    }

    public static String getFilePath() {
        return ConfigRequest.userFilePath(configService);
    }

    public static String getAudioPath() {
        return ConfigRequest.userAudioPath(configService);
    }

    public static String getVideoPath() {
        return ConfigRequest.userVideoPath(configService);
    }

    public static String getEmoticonPath() {
        return ConfigRequest.userEmotionPath(configService);
    }

    public static List<SubServerInfo> getSubServerInfo() {
        return ConfigRequest.getSubServerInfo(configService);
    }

    public static boolean setSubServerInfo(List<SubServerInfo> subServerInfo) {
        VIMLog.i(TAG, "setSubServer:" + subServerInfo);
        return ConfigRequest.setSubServerInfo(configService, subServerInfo);
    }

    public static boolean reNotifyData() {
        return ConfigRequest.reNotifyData(configService);
    }

    public static boolean setRoaming(final int roaming) {
        return ConfigRequest.setIsRoming(configService, roaming);
    }

    public static boolean isRoaming() {
        return ConfigRequest.getIsRoming(configService);
    }

    public static String getCachePath() {
        return ConfigRequest.userCachePath(configService);
    }

    public static void clearCache() {
        // Asks the config service for the cache path twice, once for the empty check and once to
        // build the File.
        if (!TextUtils.isEmpty(getCachePath()))
            SDKUtils.deleteFile(new File(getCachePath()));
    }

    public static LoginInfo getLoginInfo() {
        // Returns only the first entry of the stored login list; a null or empty list gives null.
        List<LoginInfo> loginInfos = ConfigRequest.getLoginInfos(configService);
        if (loginInfos == null || loginInfos.size() <= 0)
            return null;
        Log.i(TAG, "LoginInfo:" + loginInfos.get(0).toString());
        return loginInfos.get(0);
    }

    public static List<LoginInfo> getAllLoginInfo() {
        return ConfigRequest.getLoginInfos(configService);
    }

    public static boolean setLoginInfo(LoginInfo info) {
        // info must not be null, since toString() is called on it for the log line before the
        // request is made.
        VIMLog.i("Config", "setLoginInfo:" + info.toString());
        return ConfigRequest.setLoginInfo(configService, info);
    }

    public static String getSdkVersion() {
        return ConfigRequest.getSdkVersion(configService);
    }

    public static void setPlugPower(final boolean plugin) {
        ConfigRequest.setPlugPower(configService, plugin);
    }

    public static void setNotifyStatus(final boolean notify) {
        // Maps true to 0 and false to 1 before forwarding.
        ConfigRequest.setNotifyStatus(configService, notify ? 0 : 1);
    }

    public static void setNetStatus(final int netStatus) {
        // Runs on a new thread each call, so this method returns before the status is applied, and
        // calls made quickly one after another are not ordered against each other.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "setNetStatus start:" + netStatus);
                ConfigRequest.setNetStatus(configService, netStatus);
                Log.i(TAG, "setNetStatus: end");
            }
        }).start();

    }

    /**
     * Private; only init calls it, always with true.
     */
    private static boolean setMsgParserMode(boolean parseType) {
        return ConfigRequest.setMsgParserMode(configService, parseType);
    }

    public static boolean getMsgParserMode() {
        return ConfigRequest.getMsgParserMode(configService);
    }

    public static String getLoginExData(String serverName) {
        return ConfigRequest.getLoginExData(configService, serverName);
    }

    public static String getLastPreLoginData(long userID) {
        return ConfigRequest.getLastPreLoginData(configService, userID);
    }

    public static boolean setScreenStatus(boolean screenOn) {
        return ConfigRequest.setScreenStatus(configService, screenOn);
    }

    public static boolean setLanguage(String lan) {
        return ConfigRequest.setLanguage(configService, lan);
    }

    public static boolean setLogLevel(int lvl) {
        return ConfigRequest.setLogLevel(configService, lvl);
    }

    private static boolean setInterConnect(int flag) {
        return ConfigRequest.setInterConnect(configService, flag);
    }

    private static boolean setCertificatePath(String path) {
        return ConfigRequest.setCertificatePath(configService, path);
    }

    private static void setTextCoding(int coding) {
        ConfigRequest.setTextCoding(configService, coding);
    }

    private static boolean setAppVersion(String appVersion, int appType, String exDesc) {
        return ConfigRequest.setAppVersion(configService, appVersion, appType, exDesc);
    }

    private static boolean setAppVersion(String appVersion, int mobileType, String machineDesc, String netType, String mac, String mark) {
        return ConfigRequest.setAppVersion(configService, appVersion, mobileType, machineDesc, netType, mac, mark);
    }

    private static Object getNetProxy() {
        return null;
    }

    private static boolean setAppName(String appName) {
        return ConfigRequest.setAppName(configService, appName);
    }

    private static void setNetProxy() {
    }

    /**
     * Public so it can be called again once VIMClient.init is true, which is needed when the
     * static initializer ran too early. Each call fetches both handles from ClientManager's
     * default IM client and then reapplies the parser mode and log level.
     */
    public static void init() {
        if (!VIMClient.init) return;
        Log.d(TAG, "config init");
        configService = ClientManager.getDefault().getIMClient().configService();

        fileService = ClientManager.getDefault().getIMClient().fileService();

        setMsgParserMode(true);
        setLogLevel(0xFF);
    }
}
