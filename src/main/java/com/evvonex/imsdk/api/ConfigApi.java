/*
 * Acts as a static front end to the native configuration store: every setter and getter ends in
 * NativeClient.setConfig or getConfig, keyed by a client ID and one of the TYPE_ codes. Most calls
 * take the ID from VIMClient.getClientID(). Device state such as network, screen and notification
 * status is wrapped in a ConfigInfo before being sent, storage directories are read back as
 * strings, and login and server-list data travel as bean objects. File encryption and decryption
 * go straight to NativeClient after argument checks, and the cache helpers combine the stored
 * cache directory with file deletion.
 */
package com.evvonex.imsdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.evvonex.imsdk.SDKClient;
import com.evvonex.imsdk.VIMClient;
import com.evvonex.imsdk.bean.ConfigResult;
import com.evvonex.imsdk.bean.LastLoginInfo;
import com.evvonex.imsdk.bean.LoginExtraInfo;
import com.evvonex.imsdk.bean.ServerInfo;
import com.evvonex.imsdk.model.Account;
import com.evvonex.imsdk.util.SDKFileUtils;
import com.evvonex.imsdk.util.SDKUtils;
import com.evvonex.imsdk.util.VIMLog;

import java.io.File;
import java.util.ArrayList;

import vrv.imsdk.api.NativeClient;

public class ConfigApi {

    private static final String TAG = ConfigApi.class.getSimpleName();

    /**
     * Integer encodings of the screen and notification flags that are written into ConfigInfo.
     */
    private static final int SCREEN_ON = 1;
    private static final int SCREEN_OFF = 0;

    private static final int NOTIFY_ON = 1;
    private static final int NOTIFY_OFF = 0;

    private static final int NET_NO = 0;
    private static final int NET_WIFI = 1;
    private static final int NET_MOBILE = 2;


    /**
     * Type codes that select which native setting a setConfig or getConfig call reads or writes.
     * Each public method below passes exactly one of them.
     */
    private static final int TYPE_LAST_LOGIN = 1;
    private static final int TYPE_HEAD = 5;
    private static final int TYPE_ROOT = 4;
    private static final int TYPE_CHARGE = 6;
    private static final int TYPE_NET = 7;
    private static final int TYPE_CHAT_IMG = 8;
    private static final int TYPE_CHAT_AUDIO = 9;
    private static final int TYPE_CHAT_VIDEO = 10;
    private static final int TYPE_CACHE = 11;
    private static final int TYPE_CHAT_FILE = 12;
    private static final int TYPE_LOG = 14;
    private static final int TYPE_VERSION = 18;
    private static final int TYPE_SCREEN = 19;
    private static final int TYPE_CERTIFICATE = 20;
    private static final int TYPE_APP = 23;
    private static final int TYPE_LOGIN_EXT = 24;
    private static final int TYPE_NOTIFY_STATUS = 25;
    private static final int TYPE_SERVER_INFO = 26;
    private static final int TYPE_SWITCH = 27;


    /**
     * Non-static inner class, so each instance needs an enclosing ConfigApi; that is why the
     * static methods build it with new ConfigApi().new ConfigInfo(). Each setter fills one field,
     * and the whole object goes to the native store.
     */
    class ConfigInfo {

        private int notifyStatus;

        private int netStatus;

        private boolean chargeStatus;

        private int screenStatus;

        public void setNetStatus(int netStatus) {
            this.netStatus = netStatus;
        }

        public void setChargeStatus(boolean chargeStatus) {
            this.chargeStatus = chargeStatus;
        }

        public void setScreenStatus(int screenStatus) {
            this.screenStatus = screenStatus;
        }

        public void setNotifyStatus(int notifyStatus) {
            this.notifyStatus = notifyStatus;
        }
    }

    public static void setAppInfo(Context context) {
        setConfig(VIMClient.getClientID(), TYPE_APP, context.getPackageName());
    }

    public static void setNetStatus(int status) {
        // A fresh ConfigInfo per call leaves the other status fields at their defaults of 0 or
        // false.
        ConfigInfo info = new ConfigApi().new ConfigInfo();
        info.setNetStatus(status);
        setConfig(VIMClient.getClientID(), TYPE_NET, info);
    }

    public static void setChargeStatus(boolean charge) {
        ConfigInfo info = new ConfigApi().new ConfigInfo();
        info.setChargeStatus(charge);
        setConfig(VIMClient.getClientID(), TYPE_CHARGE, charge);
    }

    public static void setScreenStatus(boolean isOn) {
        ConfigInfo info = new ConfigApi().new ConfigInfo();
        info.setScreenStatus(isOn ? SCREEN_ON : SCREEN_OFF);
        setConfig(VIMClient.getClientID(), TYPE_SCREEN, info);
    }

    /**
     * Returns false without a native call for a null or empty path; otherwise it returns the
     * native result.
     */
    public static boolean verifyCertificate(String verifyPath) {
        if (TextUtils.isEmpty(verifyPath)) {
            return false;
        }
        return setConfig(VIMClient.getClientID(), TYPE_CERTIFICATE, verifyPath);
    }

    public static String getHeadPath() {
        return getPath(TYPE_HEAD);
    }

    public static String getRootPath() {
        return getPath(TYPE_ROOT);
    }

    public static String getChatImgPath() {
        return getPath(TYPE_CHAT_IMG);
    }

    public static String getChatAudioPath() {
        return getPath(TYPE_CHAT_AUDIO);
    }

    public static String getChatVideoPath() {
        return getPath(TYPE_CHAT_VIDEO);
    }

    public static String getCachePath() {
        return getPath(TYPE_CACHE);
    }

    public static String getChatFilePath() {
        return getPath(TYPE_CHAT_FILE);
    }

    /**
     * Returns null, after logging, when the store returns nothing. Otherwise the cast assumes the
     * native side returns a ConfigResult for TYPE_LAST_LOGIN.
     */
    public static LastLoginInfo getLoginConfig() {
        Object obj = getConfig(VIMClient.getClientID(), TYPE_LAST_LOGIN, null);
        if (obj == null) {
            VIMLog.e(TAG, "getLoginConfig Null");
            return null;
        }

        LastLoginInfo info = ((ConfigResult) obj).getLastLoginInfo();
        return info;
    }

    /**
     * The server and device are sent as the query object, and a non-null native result is cast to
     * LoginExtraInfo.
     */
    public static LoginExtraInfo getPreLoginExt(String server, String device) {
        LoginExtraInfo preInfo = new LoginExtraInfo();
        preInfo.setServerName(server);
        preInfo.setDevice(device);
        Object object = getConfig(VIMClient.getClientID(), TYPE_LOGIN_EXT, preInfo);
        if (object == null) {
            VIMLog.e(TAG, "getPreLoginExt NULL");
            return null;
        }
        return (LoginExtraInfo) object;
    }

    /**
     * Stamps the current time on a non-null info before storing it; a null info is still passed
     * through. Returns true whatever the native call reports.
     */
    public static boolean setLoginConfig(LastLoginInfo info) {
        if (info != null) {
            info.setTime(System.currentTimeMillis());
        }
        setConfig(VIMClient.getClientID(), TYPE_LAST_LOGIN, info);
        return true;
    }

    /**
     * Shared by all path getters. It returns toString() of the native result, or null, logged with
     * the type code, when there is none.
     */
    private static String getPath(int type) {
        Object object = getConfig(VIMClient.getClientID(), type, null);
        if (object == null) {
            VIMLog.e(TAG, "type = " + type + ",Path is Null");
            return null;
        }
        String path = object.toString();
        return path;
    }

    /**
     * Any null or empty argument returns false with no native call.
     */
    public static boolean encryptFile(String key, String path, String encryptFilePath) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(path) || TextUtils.isEmpty(encryptFilePath)) {
            return false;
        }
        return NativeClient.encryptFile(key, path, encryptFilePath);
    }

    public static boolean decryptFile(String key, String path, String outFilePath) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(path) || TextUtils.isEmpty(outFilePath)) {
            return false;
        }
        return NativeClient.decryptFile(key, path, outFilePath);
    }

    /**
     * Output goes into the cache directory under the file name SDKUtils derives from path. An
     * existing file there is returned without decrypting again. A failed decryption returns the
     * original path rather than null, so only an empty key or path yields null.
     */
    public static String decryptFile(String key, String path) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(path)) {
            return null;
        }
        String outPath = getCachePath() + SDKUtils.getFileNameByPath(path);
        if (SDKFileUtils.isExist(outPath)) {
            return outPath;
        }
        boolean bRet = NativeClient.decryptFile(key, path, outPath);
        return bRet ? outPath : path;
    }

    /**
     * Deletes the cache directory through SDKUtils only when the store returns a non-empty path.
     */
    public static void clearCache() {
        if (!TextUtils.isEmpty(getCachePath())) {
            SDKUtils.deleteFile(new File(getCachePath()));
        }
    }

    /**
     * Unlike the other status setters, takes the client ID as an argument instead of reading it
     * from VIMClient.
     */
    public static void setNotify(int clientID, boolean on) {
        ConfigInfo info = new ConfigApi().new ConfigInfo();
        info.setNotifyStatus(on ? NOTIFY_ON : NOTIFY_OFF);
        setConfig(clientID, TYPE_NOTIFY_STATUS, info);
    }

    /**
     * Updates the stored list of server entries for the current client. It adds or updates the
     * entry for userID, or removes it when isDelete is set, and then writes the whole list back.
     * It returns early, with nothing written, when userID is not positive or there is no current
     * account with a positive user ID.
     */
    public static void setServerInfo(boolean isDelete, long userID, String entID, String name, String avatar) {

        if (userID <= 0) {
            VIMLog.e("set server userID invalid ! ");
            return;
        }

        Account account = SDKClient.instance().getAccountService().getCurrent();
        if (account == null || account.getUserID() <=0) {
            return;
        }
        // When nothing is stored yet, the list is seeded with an entry built from the current
        // account, so the first write keeps the main account next to the new one.
        ArrayList<ServerInfo> infoList = getServerInfo();
        if (infoList == null) {
            infoList = new ArrayList<>();
            ServerInfo mainServer = new ServerInfo();
            mainServer.setUserID(account.getUserID());
            mainServer.setEntArea(account.getServerInfo());
            mainServer.setName(account.getName());
            mainServer.setAvatar(account.getAvatar());
            infoList.add(mainServer);
        }

        boolean isSet = false;
        // Matching is by userID. Only the first matching entry is updated in place or removed.
        for (ServerInfo info : infoList) {
            if (info.getUserID() == userID) {
                if (isDelete) {
                    infoList.remove(info);
                } else {
                    isSet = true;
                    info.setEntArea(entID);
                    info.setUserID(userID);
                    info.setName(name);
                    info.setAvatar(avatar);
                }
                // Leaving the loop right after a remove keeps the for-each iterator from advancing
                // over the changed list.
                break;
            }
        }

        // Appends only when no entry matched and this is not a delete. A delete with no match
        // still writes the list back unchanged, which for a freshly seeded list stores the main
        // account entry.
        if (!isSet && !isDelete) {
            ServerInfo info = new ServerInfo();
            info.setUserID(userID);
            info.setEntArea(entID);
            info.setName(name);
            info.setAvatar(avatar);
            infoList.add(info);
        }

        setConfig(VIMClient.getClientID(), TYPE_SERVER_INFO, infoList);
    }

    /**
     * Sends a get request with TYPE_SWITCH for the given client and ignores what it returns.
     */
    public static void switchOver(int clientID) {
        getConfig(clientID, TYPE_SWITCH, null);
    }

    public static ArrayList<ServerInfo> getServerInfo() {
        Object object = getConfig(VIMClient.getClientID(), TYPE_SERVER_INFO, null);
        if (object == null) {
            VIMLog.e(TAG, "type = " + TYPE_SERVER_INFO + ",serverInfo is Null");
            return null;
        }
        // Unchecked cast that assumes the native side returns an ArrayList of ServerInfo for this
        // type.
        return (ArrayList<ServerInfo>) object;
    }

    /**
     * Maps on to 255 and off to 0, and returns the native result.
     */
    public static boolean setDebugLog(boolean on) {
        return setConfig(VIMClient.getClientID(), TYPE_LOG, on ? 255 : 0);
    }

    /**
     * Logs when the version is missing but still returns the null.
     */
    public static String getSDKVersion() {
        Object object = getConfig(VIMClient.getClientID(), TYPE_VERSION, null);
        if (object == null) {
            VIMLog.e(TAG, "type = " + TYPE_VERSION + ",version is Null");
        }
        return (String) object;
    }

    /**
     * Both helpers pass their arguments to NativeClient unchanged.
     */
    private static boolean setConfig(int ClientID, int type, Object object) {
        return NativeClient.setConfig(ClientID, type, object);
    }

    private static Object getConfig(int ClientID, int type, Object object) {
        return NativeClient.getConfig(ClientID, type, object);
    }
}
