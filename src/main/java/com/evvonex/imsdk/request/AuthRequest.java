/*
 * A static bridge from SDK callers to IAuthService, with no state beyond its log tag; every method
 * takes the service instance as an argument. Most methods log the call and check their arguments.
 * They then forward those arguments with the caller's ResultCallBack wrapped by the CallBackHelper
 * adapter that matches the callback's result types. When a check fails, the method reports through
 * paramErrorCallback and returns without calling the service; login and autoLogin return -1 in
 * that case. The reg...Cb methods only register listeners for network, database, relogin and
 * upgrade events.
 */
package com.evvonex.imsdk.request;

import android.text.TextUtils;

import com.evvonex.imsdk.VIMClient;
import com.evvonex.imsdk.bean.AuthUserBean;
import com.evvonex.imsdk.bean.Oauth;
import com.evvonex.imsdk.bean.UpgradeInfo;
import com.evvonex.imsdk.bean.VerifyCodes;
import com.evvonex.imsdk.chatbean.ChatMsgApi;
import com.evvonex.imsdk.core.SDKRequest;
import com.evvonex.imsdk.model.ResultCallBack;
import com.evvonex.imsdk.util.SDKUtils;
import com.evvonex.imsdk.util.VIMLog;

import java.util.Map;

import vrv.imsdk.api.VimService.IAuthService;

public class AuthRequest extends SDKRequest {
    private static final String TAG = AuthRequest.class.getSimpleName();

    /**
     * These four registrations forward the callback with no checks and no logging.
     */
    public static void regNetChangedCb(IAuthService service, ResultCallBack<Integer, Void, Void> callback) {
        service.regNetChangedCb(CallBackHelper.cbInt(callback));
    }

    public static void regDbUpdatedCb(IAuthService service, ResultCallBack<Integer, Void, Void> callback) {
        service.regDbUpdatedCb(CallBackHelper.cbInt(callback));
    }

    public static void regReLoginCb(IAuthService service, ResultCallBack<Integer, Long, Void> callback) {
        service.regReLoginCb(CallBackHelper.cbIntLong(callback));
    }

    public static void regUpgradeCb(IAuthService service, ResultCallBack<UpgradeInfo, Void, Void> callback) {
        service.regUpgrageCb(CallBackHelper.cbUpgrade(callback));
    }


    /**
     * All four strings must be non-empty; a single null or empty value reports a parameter error
     * and skips the service call.
     */
    public static void quickRegister(IAuthService service, String appKey, String nick, String account, String password, ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>quickRegister<<<---");
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(nick) || TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            VIMLog.e(TAG, "quickRegister param error!");
            paramErrorCallback(callback);
            return;
        }
        service.quickRegister(appKey, nick, account, password, CallBackHelper.cbError(callback));
    }

    /**
     * Both phone fields must be non-empty, and the Integer result arrives through cbErrInt.
     */
    public static void getRegCode(IAuthService service, String phoneCode, String phone, ResultCallBack<Integer, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getRegCode<<<---");
        if (TextUtils.isEmpty(phoneCode) || TextUtils.isEmpty(phone)) {
            VIMLog.e(TAG, "getRegisterCode param error!");
            paramErrorCallback(callback);
            return;
        }
        service.getRegCode(phoneCode, phone, CallBackHelper.cbErrInt(callback));
    }


    /**
     * No argument checks here, so null or empty values reach the service as given.
     */
    public static void signUp(IAuthService service, String phone, String code, String pass, ResultCallBack<Long, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>signUp<<<---");
        service.signup(phone, code, pass, CallBackHelper.cbErrLong(callback));
    }

    public static void getResetPwCode(IAuthService service, String appKey, String phone, ResultCallBack<Integer, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getResetPwCode<<<---");
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(phone)) {
            VIMLog.e(TAG, "getResetPasswordCode param error!");
            paramErrorCallback(callback);
            return;
        }
        service.getResetPwCode(appKey, phone, CallBackHelper.cbErrInt(callback));

    }

    /**
     * Null arguments become empty strings, so the service never receives null. Empty values are
     * not rejected, so this method never reports a parameter error itself.
     */
    public static void resetPassword(IAuthService service, String code, String phone, String pass, ResultCallBack callback) {
        phone = phone == null ? "" : phone;
        code = code == null ? "" : code;
        pass = null == pass ? "" : pass;
        VIMLog.i(TAG, "--->>>resetPassword<<<---");
        service.resetPasswd(code, phone, pass, CallBackHelper.cbError(callback));
    }

    public static void getPasswordRule(IAuthService service, ResultCallBack<Integer, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>getPasswordRule<<<---");
        service.getPasswordRule(CallBackHelper.cbErrInt(callBack));
    }

    /**
     * Returns -1 when any argument is empty, otherwise whatever the service's login returns. Only
     * account and appKey go into the log line.
     */
    public static long login(IAuthService service, String account, String password, String appKey, ResultCallBack<Long, String, Void> callback) {
        VIMLog.i(TAG, "--->>>login/" + account + "/" + appKey + "<<<---");
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password) || TextUtils.isEmpty(appKey)) {
            VIMLog.e(TAG, "login param error!");
            paramErrorCallback(callback);
            return -1;
        }
        return service.login(account, password, appKey, CallBackHelper.cbErrLongLongStr(callback));
    }

    /**
     * operateId must pass ChatMsgApi.validTarget and appId must be non-empty; on failure it
     * returns -1 as login does.
     */
    public static long autoLogin(IAuthService service, long operateId, String appId, ResultCallBack<Long, String, Void> callback) {
        VIMLog.i(TAG, "--->>>autoLogin/" + operateId + "/" + appId + "<<<---");
        if (!ChatMsgApi.validTarget(operateId) || TextUtils.isEmpty(appId)) {
            VIMLog.e(TAG, "autoLogin param error!");
            paramErrorCallback(callback);
            return -1;
        }
        return service.autoLogin(operateId, appId, CallBackHelper.cbErrLongLongStr(callback));
    }

    /**
     * appId is forwarded without checks, so this method itself never produces the -1
     * parameter-error value.
     */
    public static long offline2Login(IAuthService service, String appId, ResultCallBack<Long, String, Void> callback) {
        VIMLog.i(TAG, "--->>>offline2Login<<<---");
        return service.offLineToLogin(appId, CallBackHelper.cbErrLongLongStr(callback));
    }

    /**
     * Same validTarget rule as autoLogin, applied here to userId, and the password must also be
     * non-empty.
     */
    public static void offlineLogin(IAuthService service, long userId, String password, ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>offlineLogin<<<---");
        if (!ChatMsgApi.validTarget(userId) || TextUtils.isEmpty(password)) {
            VIMLog.e(TAG, "offlineLogin param error!");
            paramErrorCallback(callback);
            return;
        }
        service.offlineLogin(userId, password, CallBackHelper.cbError(callback));
    }

    public static void logout(IAuthService service, ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>logout<<<---");
        service.logout(CallBackHelper.cbError(callback));
    }

    /**
     * opreateID is passed to the service unchanged, with no check.
     */
    public static void abortLogin(IAuthService service, long opreateID, ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>abortLogin<<<---");
        service.abortLogin(opreateID, CallBackHelper.cbError(callback));
    }

    public static void verifyImgCode(IAuthService service, String appId, String imgCode, ResultCallBack<String, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>verifyImgCode<<<---");
        // imgCode is checked only for null, so an empty code is still forwarded; appId must be
        // non-empty.
        if (TextUtils.isEmpty(appId) || null == imgCode) {
            VIMLog.e(TAG, "verifyImgCode param error!");
            paramErrorCallback(callback);
            return;
        }
        service.verifyImgCode(appId, imgCode, CallBackHelper.cbErrStr(callback));
    }

    public static void getSecUrl(IAuthService service, String appId, ResultCallBack<String, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getSecUrl<<<---");
        if (TextUtils.isEmpty(appId)) {
            VIMLog.e(TAG, "getSecUrl param error!");
            paramErrorCallback(callback);
            return;
        }
        service.getSecUrl(appId, CallBackHelper.cbErrStr(callback));
    }

    public static void changePassword(IAuthService service, String oldPass, String newPass, ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>changePassword<<<---");
        // Equal passwords count as a parameter error, so oldPass "abc" with newPass "abc" never
        // reaches the service. The equals call cannot see a null oldPass because isEmpty has
        // already rejected it.
        if (TextUtils.isEmpty(oldPass) || TextUtils.isEmpty(newPass) || oldPass.equals(newPass)) {
            VIMLog.e(TAG, "changePassword param error!");
            paramErrorCallback(callback);
            return;
        }
        service.changePassword(oldPass, newPass, CallBackHelper.cbError(callback));
    }

    public static void getClientKey(IAuthService service, ResultCallBack<String, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getClientKey<<<---");
        service.getClientKey(CallBackHelper.cbErrStr(callback));
    }

    /**
     * Synchronous: returns the service's value directly, with no callback involved.
     */
    public static String getLoginTicket(IAuthService service) {
        VIMLog.i(TAG, "--->>>getLoginTicket<<<---");
        return service.getLoginTicket();
    }

    public static void getLoginAuthCode(IAuthService service, Oauth oauth, ResultCallBack<String, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getLoginAuthCode<<<---");
        // The Oauth bean is converted by ModelConvert.oauth2Service and passed on with no null
        // check here.
        service.getLoginAuthCode(ModelConvert.oauth2Service(oauth), CallBackHelper.cbErrStr(callback));
    }

    public static void getVerifyCodes(IAuthService service, VerifyCodes verifyCodes, ResultCallBack<Map<Long, String>, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getVerifyCodes<<<---");
        // The result map pairs Long keys with String values, delivered through cbLongStringMap.
        service.getqVerifyCodes(ModelConvert.verifyCodes2Service(verifyCodes), CallBackHelper.cbLongStringMap(callback));
    }

    public static void getAuthAccessToken(IAuthService service, long appId, String clientUUID, String clientKey, ResultCallBack<String, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getAuthAccessToken<<<---");
        service.getAuthAccessToken(appId, clientUUID, clientKey, CallBackHelper.cbErrStr(callback));
    }

    public static void checkOrRefreshAccessToken(IAuthService service, long appId, int sourceType, String authAccessToken, ResultCallBack<String, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>checkOrRefreshAccessToken<<<---");
        // appId, sourceType and the token are forwarded as given, and the String result comes back
        // through cbErrStr.
        service.checkOrRefreshAccessToken(appId, sourceType, authAccessToken, CallBackHelper.cbErrStr(callback));
    }

    public static void getAuthUserBean(IAuthService service, long appId, String clientUUID, ResultCallBack<AuthUserBean, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getAuthUserBean<<<---");
        service.getAuthUserBean(appId, clientUUID, CallBackHelper.cbAuthUserBean(callback));
    }

    public static void getWebSiteAuth(IAuthService service, String token, ResultCallBack<String, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getWebSiteAuth<<<---");
        // An empty token is logged as a null website and rejected as a parameter error.
        if (TextUtils.isEmpty(token)) {
            VIMLog.e(TAG, "website is NULL");
            paramErrorCallback(callback);
            return;
        }
        service.getWebSiteAuth(token, CallBackHelper.cbErrStr(callback));
    }

    public static boolean verifyPKSign(IAuthService service) {
        VIMLog.i(TAG, "--->>>verifyPKSign<<<---");
        return false;
    }

    /**
     * Synchronous: passes the service's return value straight to the caller.
     */
    public static String getPrivateKey(IAuthService service) {
        VIMLog.i(TAG, "--->>>getPrivateKey<<<---");
        return service.getPrivateKey();
    }

    public static void getBindPhoneCode(IAuthService service, String phone, String language, ResultCallBack<Integer, Long, Void> callback) {
        VIMLog.i(TAG, "--->>>getBindPhoneCode<<<---");
        if (TextUtils.isEmpty(phone)) {
            VIMLog.e(TAG, "getBindPhoneCode param error!");
            paramErrorCallback(callback);
            return;
        }
        // An empty or null language falls back to the value SDKUtils.getLocalLanguage gives for
        // VIMClient's context. A caller can therefore leave it out, while phone stays mandatory.
        if (TextUtils.isEmpty(language)) {
            language = SDKUtils.getLocalLanguage(VIMClient.getContext());
        }
        service.getBindPhoneCode(phone, language, CallBackHelper.cbErrIntLong(callback));
    }

    public static void bindPhone(IAuthService service, String phone, String code, long registId, ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>bindPhone<<<---");
        // registId must be positive, so 0 or any negative id is rejected, as are an empty phone or
        // code.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || registId <= 0) {
            VIMLog.e(TAG, "bindPhone param error!");
            paramErrorCallback(callback);
            return;
        }
        service.bindPhone(phone, code, registId, CallBackHelper.cbError(callback));
    }

    public static void bindMail(IAuthService service, String mail, ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>bindMail<<<---");
        // Only emptiness is checked; any non-empty string is forwarded as the mail address.
        if (TextUtils.isEmpty(mail)) {
            VIMLog.e(TAG, "bindMail param error!");
            paramErrorCallback(callback);
            return;
        }
        service.bindMail(mail, CallBackHelper.cbError(callback));
    }

}
