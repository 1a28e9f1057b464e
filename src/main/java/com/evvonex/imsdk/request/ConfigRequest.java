/*
 * Synchronous static wrappers over IConfigService that read and set client configuration: storage
 * paths, app version and name, language, log level, login data, sub-server list and several flags.
 * Most methods forward their arguments and return the service's result unchanged, so there is no
 * callback adapter as in the cloud requests. A few check arguments first and return false or null
 * without calling the service. ModelConvert translates LoginInfo and SubServerInfo between SDK and
 * service types.
 */
package com.evvonex.imsdk.request;

import android.text.TextUtils;
import android.util.Log;

import com.evvonex.imsdk.bean.LoginInfo;
import com.evvonex.imsdk.bean.SubServerInfo;
import com.evvonex.imsdk.core.SDKRequest;
import com.evvonex.imsdk.util.VIMLog;

import java.util.List;

import vrv.imsdk.api.VimService.IConfigService;
import vrv.imsdk.api.VimService.PreLogincfg;
import vrv.imsdk.api.VimService.SubServerInfoVector;

/**
 * @Description 配置
 */
public class ConfigRequest extends SDKRequest {


    public static boolean setInterConnect(IConfigService configService, int state) {
        return configService.setInterConnect(state);
    }

    public static String userAudioPath(IConfigService configService) {
        return configService.userAudioPath();
    }

    public static boolean setCertificatePath(IConfigService configService, String cerFileName) {
        return configService.setCertificatePath(cerFileName);
    }

    public static void setTextCoding(IConfigService configService, int coding) {
        configService.setTextCoding(coding);
    }

    /**
     * There are two overloads: this one sends the version, device type and OS version, and the
     * next one also sends a uuid, a device name and a push token.
     */
    public static boolean setAppVersion(IConfigService configService, String ver, int devType, String devOsVer) {
        return configService.setAppVersion(ver, devType, devOsVer);
    }

    public static boolean setAppVersion(IConfigService configService, String iver, int devType, String devOsVer,
                                        String uuid, String deviceName, String pushToken) {
        return configService.setAppVersion(iver, devType, devOsVer, uuid, deviceName, pushToken);
    }

    public static List<LoginInfo> getLoginInfos(IConfigService configService) {
        // loginInfoVector2lList converts the service's vector into SDK LoginInfo objects.
        return ModelConvert.loginInfoVector2lList(configService.getLoginInfos());
    }

    public static String getSdkVersion(IConfigService configService) {
        return configService.getSdkVersion();
    }

    public static String headImgPath(IConfigService configService) {
        return configService.headImgPath();
    }

    public static String rootPath(IConfigService configService) {
        return configService.rootPath();
    }

    public static boolean setRootPath(IConfigService configService, String rootPath) {
        // A null or empty path returns false without calling the service, so false means either
        // rejection here or failure in the service.
        if (TextUtils.isEmpty(rootPath)) {
            return false;
        }
        return configService.setRootPath(rootPath);
    }

    public static boolean setAppName(IConfigService configService, String appName) {
        return configService.setAppName(appName);
    }

    public static void setPlugPower(IConfigService configService, boolean isPlug) {
        configService.setPlugPower(isPlug);
    }

    public static void setNotifyStatus(IConfigService configService, int dnd) {
        configService.setNotifyStatus(dnd);
    }

    public static void setNetStatus(IConfigService configService, int status) {
        configService.setNetStatus(status);
    }

    public static boolean setMsgParserMode(IConfigService configService, boolean isParser) {
        return configService.setMsgParserMode(isParser);
    }

    public static boolean getMsgParserMode(IConfigService configService) {
        return configService.getMsgParserMode();
    }

    public static String getLoginExData(IConfigService configService, String type) {
        VIMLog.i("--->>>config preLogin<<<---");
        // The service's string for the given type is returned unchanged.
        return configService.getLoginExData(type);
    }

    public static String getLastPreLoginData(IConfigService configService, long userID) {
        VIMLog.i("--->>>config lastPreLoginData<<<---");
        // json() is called on the returned PreLogincfg twice, once for the log and once for the
        // result, so this relies on the service returning an object.
        PreLogincfg preLogincfg =  configService.getLastPreLoginData(userID);
        Log.e("XXX", "getLastPreLoginData: " + preLogincfg.json());
        return preLogincfg.json();
    }

    public static boolean setScreenStatus(IConfigService configService, boolean isScreen) {
        // The flag is logged as ON or OFF before it is forwarded.
        VIMLog.i("config setScreenStatus :" + (isScreen ? "ON" : "OFF"));
        return configService.setScreenStatus(isScreen);
    }

    public static boolean setLoginInfo(IConfigService configService, LoginInfo loginInfo) {
        // loginInfo is converted with loginInfo2Service before the service stores it.
        return configService.setLoginInfo(ModelConvert.loginInfo2Service(loginInfo));
    }

    public static boolean setLanguage(IConfigService configService, String lang) {
        return configService.setLanguage(lang);
    }

    public static boolean setLogLevel(IConfigService configService, int logLevel) {
        return configService.setLogLevel(logLevel);
    }

    public static String  userCachePath(IConfigService configService) {
        return configService.userCachePath();
    }

    public static String  userFilePath(IConfigService configService) {
        return configService.userFilePath();
    }

    public static String userImgPath(IConfigService configService) {
        return configService.userImgPath();
    }

    public static String userVideoPath(IConfigService configService) {
        return configService.userVideoPath();
    }

    public static String userEmotionPath(IConfigService configService) {
        return configService.userEmotionPath();
    }

    public static List<SubServerInfo> getSubServerInfo(IConfigService configService) {

        // The service fills a vector supplied by the caller: an empty SubServerInfoVector is
        // created here, populated by getSubServerInfo, and converted only if that call returns
        // true.
        SubServerInfoVector vector = new SubServerInfoVector();
        if (configService.getSubServerInfo(vector)) {
            return ModelConvert.subServerInfoVector2Model(vector);
        } else {
            // On failure the method returns null rather than an empty list, so callers must tell a
            // failed read apart from an empty result.
            return  null;
        }
    }

    /*this api is used to set sub server info; an empty or null list is rejected*/

    public static boolean setSubServerInfo(IConfigService configService, List<SubServerInfo> subS) {

        if (subS == null || subS.size() < 1) {
            return false;
        }
        // subServerInfoList2Service converts the list, and the service's boolean is returned.
        return configService.setSubServerInfo(ModelConvert.subServerInfoList2Service(subS));
    }

    public static boolean reNotifyData(IConfigService configService) {
        return configService.reNotifyData();
    }

    /**
     * setIsRoming takes an int state but getIsRoming returns a boolean; how one maps to the other
     * is left to the service.
     */
    public static boolean setIsRoming(IConfigService configService, int state) {
        return configService.setIsRoming(state);
    }

    public static boolean getIsRoming(IConfigService configService) {
        return configService.getIsRoming();
    }

    public static boolean setTicket(IConfigService configService, long userID, String ticket) {
        // A null or empty ticket is logged under the "ContentValues" tag and rejected with false;
        // userID is not checked.
        if (TextUtils.isEmpty(ticket)) {
            VIMLog.e("ContentValues","setTicket param error!");
            return false;
        }
        return configService.setTicket(userID, ticket);
    }

    public static boolean setPwIsCrypt(IConfigService configService, boolean isCrypt) {
        // The flag value is written into the log line before it is forwarded.
        VIMLog.i("ConfigRequest", "--->>>setPwIsCrypt/" + isCrypt + "<<<---");
        return configService.setPwIsCrypt(isCrypt);
    }
}
