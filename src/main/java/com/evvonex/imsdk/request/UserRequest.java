/*
 * Bridges the SDK's own model types and the native VimService.IUserService for account, settings,
 * hidden-contact, do-not-disturb, local-setting, personal-data, app-market, emoticon and push
 * operations. Each static method takes the service as its first argument, optionally checks its
 * inputs, converts models with ModelConvert, and hands the service a callback adapter built by
 * CallBackHelper. On a failed check, most methods log through VIMLog, report through
 * paramErrorCallback inherited from SDKRequest, and return before the service is touched. The
 * class keeps no state beyond its log tag. Several local-setting operations come in pairs: an
 * asynchronous form with a ResultCallBack, and a synchronous overload that returns a boolean or a
 * list.
 */
package com.evvonex.imsdk.request;

import android.text.TextUtils;

import com.evvonex.imsdk.bean.Emoticon;
import com.evvonex.imsdk.bean.EmoticonPackage;
import com.evvonex.imsdk.bean.EmoticonResult;
import com.evvonex.imsdk.bean.EntAppInfo;
import com.evvonex.imsdk.bean.LocalSetting;
import com.evvonex.imsdk.bean.PageQueryEmoticon;
import com.evvonex.imsdk.bean.PersonalDataBean;
import com.evvonex.imsdk.bean.QueryMarketApplication;
import com.evvonex.imsdk.bean.SmallMarketAppInfo;
import com.evvonex.imsdk.bean.SmallMarketAppPage;
import com.evvonex.imsdk.bean.TransferLocalData;
import com.evvonex.imsdk.bean.UserSetting;
import com.evvonex.imsdk.core.SDKRequest;
import com.evvonex.imsdk.extbean.ReqEntAppInfo;
import com.evvonex.imsdk.extbean.SmallMarketAppType;
import com.evvonex.imsdk.model.Account;
import com.evvonex.imsdk.model.ResultCallBack;
import com.evvonex.imsdk.util.VIMLog;

import java.util.List;
import java.util.Map;

import vrv.imsdk.api.VimService;

/**
 * Stateless holder of static forwarding methods, so callers supply the IUserService on every call
 * rather than binding one to an instance.
 */
public class UserRequest extends SDKRequest {

    /**
     * Resolves to "UserRequest" and prefixes each log line written by the methods below.
     */
    private static final String TAG = UserRequest.class.getSimpleName();

    /**
     * Installs a standing listener rather than making one request; CallBackHelper.cbLongStr adapts
     * it to the callback's Long and String type parameters, so the callback can fire many times
     * after this returns.
     */
    public static void regUserHeadImgUpdateCb(VimService.IUserService userService, ResultCallBack<Long, String, Void> callBack) {
        userService.regUserHeadImgUpdateCb(CallBackHelper.cbLongStr(callBack));
    }

    /**
     * Registers a listener whose notifications are converted into the SDK Account model by the
     * cbAccount adapter.
     */
    public static void regOperateUserCb(VimService.IUserService userService, ResultCallBack<Account, Void, Void> callBack) {
        userService.regOperateUserCb(CallBackHelper.cbAccount(callBack));
    }

    /**
     * Uses the same cbAccount adapter as regOperateUserCb but registers it on a different service
     * hook, so the two listeners are independent.
     */
    public static void regGetMyselfCb(VimService.IUserService userService, ResultCallBack<Account, Void, Void> callBack) {
        userService.regGetMyselfCb(CallBackHelper.cbAccount(callBack));
    }

    /**
     * The public name drops the word "Notify" used by the service method it registers with; the
     * adapter passes an Integer and a String.
     */
    public static void regCircleOfFriendCb(VimService.IUserService userService, ResultCallBack<Integer, String, Void> callBack) {
        userService.regCircleOfFriendNotifyCb(CallBackHelper.cbIntStr(callBack));
    }

    /**
     * Runs synchronously: an empty native Account is created, filled by the service as an
     * out-parameter, then converted into the SDK model before returning.
     */
    public static Account getAccountInfo(VimService.IUserService userService) {
        VIMLog.i(TAG, "--->>>getAccountInfo<<<---");
        VimService.Account account = new VimService.Account();
        userService.getAccountInfo(account);
        return ModelConvert.account2Model(account);
    }

    /**
     * A null account is rejected here, so ModelConvert.account2Service is never handed null and
     * the service is not called.
     */
    public static void updateAccountInfo(VimService.IUserService userService, Account account, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>updateAccountInfo<<<---");
        if (account == null) {
            VIMLog.e(TAG, "updateAccountInfo param error!");
            paramErrorCallback(callBack);
            return;
        }
        userService.updateAccountInfo(ModelConvert.account2Service(account), CallBackHelper.cbError(callBack));
    }

    /**
     * Both the setting byte and the type are forwarded unchanged; this wrapper does no range
     * checks, so any validation happens in the service.
     */
    public static void setSetting(VimService.IUserService userService, byte setting, int type, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>setSetting<<<---");
        userService.setSetting(setting, type, CallBackHelper.cbError(callBack));
    }

    /**
     * The result reaches the caller as a UserSetting through the cbErrUserSetting adapter.
     */
    public static void getSetting(VimService.IUserService userService, int type, ResultCallBack<UserSetting, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>getSetting<<<---");
        userService.getSetting(type, CallBackHelper.cbErrUserSetting(callBack));
    }

    /**
     * A null or empty password is rejected before the service is contacted; on success the
     * callback receives a list of Long ids and a Boolean.
     */
    public static void getHiddenTarget(VimService.IUserService userService, String oldPassword, ResultCallBack<List<Long>, Boolean, Void> callBack) {
        VIMLog.i(TAG, "--->>>getHiddenTarget<<<---");
        if (TextUtils.isEmpty(oldPassword)) {
            VIMLog.e(TAG, "getHiddenTarget param error!");
            paramErrorCallback(callBack);
            return;
        }
        userService.getHiddenTarget(oldPassword, CallBackHelper.cbErrListBoolean(callBack));
    }

    /**
     * Requires both a non-empty password and at least one user id, so an empty list is rejected
     * before ModelConvert.longVector2Service runs.
     */
    public static void setHiddenTarget(VimService.IUserService userService, String oldPassword, List<Long> users, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>setHiddenTarget<<<---");
        if (TextUtils.isEmpty(oldPassword) || users == null || users.size() <= 0) {
            VIMLog.e(TAG, "setHiddenTarget param error!");
            paramErrorCallback(callBack);
            return;
        }
        userService.setHiddenTarget(oldPassword, ModelConvert.longVector2Service(users), CallBackHelper.cbError(callBack));
    }

    /**
     * The password must be non-empty; the ids are converted with ModelConvert.longVector2Service
     * before forwarding.
     */
    public static void delHiddenTarget(VimService.IUserService userService, String oldPassword, List<Long> users, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>delHiddenTarget<<<---");
        if (TextUtils.isEmpty(oldPassword)) {
            VIMLog.e(TAG, "deleteHiddenTarget param error!");
            paramErrorCallback(callBack);
            return;
        }
        userService.delHiddenTarget(oldPassword, ModelConvert.longVector2Service(users), CallBackHelper.cbError(callBack));
    }

    /**
     * Rejects a null or empty value on either side and also an unchanged password; for example
     * oldPwd "abc" with newPwd "abc" fails the equals test and produces a param error without a
     * service call.
     */
    public static void changeHiddenPasswd(VimService.IUserService userService, String oldPwd, String newPwd, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>changeHiddenPasswd<<<---");
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || oldPwd.equals(newPwd)) {
            VIMLog.e(TAG, "changeHiddenPassword param error!");
            paramErrorCallback(callBack);
            return;
        }
        userService.changeHiddenPasswd(oldPwd, newPwd, CallBackHelper.cbError(callBack));
    }

    /**
     * The Integer, Integer, Boolean callback shape parallels the openTime, closeTime and enable
     * parameters of setGlobalNoDisturbMode.
     */
    public static void getGlobalNoDisturbMode(VimService.IUserService userService, ResultCallBack<Integer, Integer, Boolean> callBack) {
        VIMLog.i(TAG, "--->>>getGlobalNoDisturbMode<<<---");
        userService.getGlobalNoDisturbMode(CallBackHelper.cbErrInt2Boolean(callBack));
    }

    /**
     * Calls the service method under its own spelling, setGolbalNoDisturbMode; the times and flag
     * pass through without checks.
     */
    public static void setGlobalNoDisturbMode(VimService.IUserService userService, int openTime, int closeTime, boolean enable, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>setGlobalNoDisturbMode<<<---");
        userService.setGolbalNoDisturbMode(openTime, closeTime, enable, CallBackHelper.cbError(callBack));
    }

    /**
     * Uses the cbErrLongByte adapter, so the callback gets a Long and a Byte, the same pair that
     * setUserNoDisturbMode accepts.
     */
    public static void getUserNoDisturbMode(VimService.IUserService userService, long targetID, ResultCallBack<Long, Byte, Void> callBack) {
        VIMLog.i(TAG, "--->>>getUserNoDisturbMode<<<---");
        userService.getUserNoDisturbMode(targetID, CallBackHelper.cbErrLongByte(callBack));
    }

    public static void setUserNoDisturbMode(VimService.IUserService userService, long userID, byte mode, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>setUserNoDisturbMode<<<---");
        userService.setUserNoDisturbMode(userID, mode, CallBackHelper.cbError(callBack));
    }

    /**
     * Has the same Long plus Byte result shape as getUserNoDisturbMode but queries the message
     * notify mode for the target.
     */
    public static void getMsgNotifyMode(VimService.IUserService userService, long targetID, ResultCallBack<Long, Byte, Void> callBack) {
        VIMLog.i(TAG, "--->>>getMsgNotifyMode<<<---");
        userService.getMsgNotifyMode(targetID, CallBackHelper.cbErrLongByte(callBack));
    }

    public static void setMsgNotifyMode(VimService.IUserService userService, long targetID, byte mode, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>setMsgNotifyMode<<<---");
        userService.setMsgNotifyMode(targetID, mode, CallBackHelper.cbError(callBack));
    }

    /**
     * The cbErrLong adapter delivers the server's time as a single Long.
     */
    public static void getServerTime(VimService.IUserService userService, ResultCallBack<Long, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>getServerTime<<<---");
        userService.getServerTime(CallBackHelper.cbErrLong(callBack));
    }

    /**
     * Asynchronous form; an empty or null list is reported through paramErrorCallback before
     * ModelConvert.localSettingList2Vector runs.
     */
    public static void addLocalSetting(VimService.IUserService userService, List<LocalSetting> locals, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>addLocalSetting<<<---");
        if (locals == null || locals.size() <= 0) {
            VIMLog.e(TAG, "addLocalSetting param error!");
            paramErrorCallback(callBack);
            return;
        }
        userService.addLocalSetting(ModelConvert.localSettingList2Vector(locals), CallBackHelper.cbError(callBack));
    }

    /**
     * Synchronous overload of the method above: it applies the same non-empty check but returns
     * false instead of calling back. Because the service result is also returned directly, a false
     * value can mean either rejected input or a service failure.
     */
    public static boolean addLocalSetting(VimService.IUserService userService, List<LocalSetting> locals){
        VIMLog.i(TAG,"--->>>addLocalSetting sync<<<---");
        if(locals == null || locals.size() <= 0){
            VIMLog.e(TAG,"addLocalSetting param error!");
            return  false;
        }
        return userService.addLocalSettingSync(ModelConvert.localSettingList2Vector(locals));
    }

    /**
     * Table names are converted with ModelConvert.stringList2Vector, and matching rows come back
     * as a LocalSetting list through cbErrLocalSettingList.
     */
    public static void getLocalSetting(VimService.IUserService userService, List<String> tables, ResultCallBack<List<LocalSetting>, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>getLocalSetting<<<---");
        if (tables == null || tables.size() <= 0) {
            VIMLog.e(TAG, "getLocalSetting param error!");
            return;
        }
        userService.getLocalSetting(ModelConvert.stringList2Vector(tables), CallBackHelper.cbErrLocalSettingList(callBack));
    }

    /**
     * Returns null when the input list is empty, or when getLocalSettingSync reports false. The
     * result vector is an out-parameter filled by the service. For example, tables ["t1"] with a
     * true return gives the converted rows, and a false return gives null.
     */
    public static List<LocalSetting> getLocalSetting(VimService.IUserService userService, List<String> tables){
        VIMLog.i(TAG,"--->>>getLocalSetting sync<<<---");
        List<LocalSetting> localSettingList = null;
        if(tables == null || tables.size() <= 0){
            VIMLog.e(TAG,"getLocalSetting param error!");
            return localSettingList;
        }
        VimService.LocalSettingVector result = new VimService.LocalSettingVector();
        boolean ret = userService.getLocalSettingSync(ModelConvert.stringList2Vector(tables),result);
        return ret == true ? ModelConvert.localSettingVector2Model(result) : localSettingList;
    }

    /**
     * Same non-empty rule as addLocalSetting, with the same conversion, but the call goes to the
     * service's update operation.
     */
    public static void updateLocalSetting(VimService.IUserService userService, List<LocalSetting> locals, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>updateLocalSetting<<<---");
        if (locals == null || locals.size() <= 0) {
            VIMLog.e(TAG, "updateLocalSetting param error!");
            paramErrorCallback(callBack);
            return;
        }
        userService.updateLocalSetting(ModelConvert.localSettingList2Vector(locals), CallBackHelper.cbError(callBack));
    }

    /**
     * Synchronous update; false covers both an empty input list and a failure reported by
     * updateLocalSettingSync.
     */
    public static boolean updateLocalSetting(VimService.IUserService userService, List<LocalSetting> locals){
        VIMLog.i(TAG,"--->>>updateLocalSetting sync<<<---");
        if(locals == null || locals.size() <= 0){
            VIMLog.e(TAG,"updateLocalSetting param error!");
            return false;
        }
        return userService.updateLocalSettingSync(ModelConvert.localSettingList2Vector(locals));
    }

    /**
     * The ids are converted and forwarded as given; this wrapper applies no emptiness check.
     */
    public static void deleteLocalSetting(VimService.IUserService userService, List<String> tableIds, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>deleteLocalSetting<<<---");
        userService.deleteLocalSetting(ModelConvert.stringList2Vector(tableIds), CallBackHelper.cbError(callBack));
    }

    /**
     * Synchronous delete; the boolean comes straight from deleteLocalSettingSync.
     */
    public static boolean deleteLocalSetting(VimService.IUserService userService, List<String> tableIds){
        VIMLog.i(TAG,"--->>>deleteLocalSetting sync<<<---");
        return userService.deleteLocalSettingSync(ModelConvert.stringList2Vector(tableIds));
    }

    /**
     * At least one PersonalDataBean is required; the list goes through
     * ModelConvert.personalDataList2Vector.
     */
    public static void setPersonalData(VimService.IUserService userService, List<PersonalDataBean> datas, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>setPersonalData<<<---");
        if (datas == null || datas.size() <= 0) {
            VIMLog.e(TAG, "setPersonalData param error!");
            paramErrorCallback(callBack);
            return;
        }
        userService.setPersonalData(ModelConvert.personalDataList2Vector(datas), CallBackHelper.cbError(callBack));
    }

    /**
     * Needs a non-empty list of Integer types, which is converted with
     * ModelConvert.floatVector2Service. Results arrive as PersonalDataBean models.
     */
    public static void getPersonalData(VimService.IUserService userService, List<Integer> types, ResultCallBack<List<PersonalDataBean>, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>getPersonalData<<<---");
        if (types == null || types.size() <= 0) {
            VIMLog.e(TAG, "getPersonalData param error!");
            paramErrorCallback(callBack);
            return;
        }
        userService.getPersonalData(ModelConvert.floatVector2Service(types), CallBackHelper.cbErrPersonalList(callBack));
    }

    /**
     * The application id passes through unchecked; the result is adapted into an EntAppInfo.
     */
    public static void getAppInfo(VimService.IUserService userService, long appID, ResultCallBack<EntAppInfo, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>getAppInfo<<<---");
        userService.getAppInfo(appID, CallBackHelper.cbErrAppInfo(callBack));
    }

    /**
     * A null query object is rejected; otherwise it is converted with queryMarketApp2Service, and
     * one SmallMarketAppPage comes back.
     */
    public static void queryMarketApplication(VimService.IUserService userService, QueryMarketApplication qma, ResultCallBack<SmallMarketAppPage, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>queryMarketApplication<<<---");
        if (null == qma) {
            VIMLog.e(TAG, "queryMarketApplication param error!");
            paramErrorCallback(callBack);
            return;
        }
        userService.queryMarketApplication(ModelConvert.queryMarketApp2Service(qma), CallBackHelper.cbErrAppPage(callBack));
    }

    /**
     * The flag byte and the app id go to the service unchanged, so the service side decides which
     * operation it means.
     */
    public static void addOrDeleteApplication(VimService.IUserService userService, byte flag, long appID, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>addOrDeleteApplication<<<---");
        userService.addOrDeleteApplication(flag, appID, CallBackHelper.cbError(callBack));
    }

    /**
     * The device type is forwarded as is, and the callback gets a list of SmallMarketAppInfo.
     */
    public static void getInstalledApplication(VimService.IUserService userService, int deviceType, ResultCallBack<List<SmallMarketAppInfo>, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>getInstalledApplication<<<---");
        userService.getInstalledApplication(deviceType, CallBackHelper.cbErrSmallAppInfoList(callBack));
    }

    /**
     * An empty label is rejected. The service method it calls is spelled with a capital Q.
     */
    public static void queryEmoticonPackageByLabel(VimService.IUserService userService, String label, ResultCallBack<List<EmoticonPackage>, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>queryEmoticonPackageByLabel<<<---");
        if (TextUtils.isEmpty(label)) {
            VIMLog.e(TAG, "queryEmoticonPackageByLabel param error!");
            paramErrorCallback(callBack);
            return;
        }
        userService.QueryEmoticonPackageByLabel(label, CallBackHelper.cbErrEmotionPackageList(callBack));
    }

    /**
     * Type 7 is the only type allowed with an empty code. For example, type 3 with "" produces a
     * param error, while type 7 with a null code is forwarded.
     */
    public static void queryEmoticon(VimService.IUserService userService, byte type, String code, ResultCallBack<List<Emoticon>, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>queryEmoticon<<<---");
        if (type != 7 && TextUtils.isEmpty(code)) {
            VIMLog.e(TAG, "queryEmoticon param error!");
            paramErrorCallback(callBack);
            return;
        }
        userService.queryEmoticon(type, code, CallBackHelper.cbErrEmotionList(callBack));
    }

    /**
     * The package code must be non-empty; a single EmoticonPackage is returned through
     * cbErrEmotionPackage.
     */
    public static void singleQueryEmoticonPackage(VimService.IUserService userService, String packageCode, ResultCallBack<EmoticonPackage, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>singleQueryEmoticonPackage<<<---");
        if (TextUtils.isEmpty(packageCode)) {
            VIMLog.e(TAG, "queryEmoticonPackage param error!");
            paramErrorCallback(callBack);
            return;
        }
        userService.singleQueryEmoticonPackage(packageCode, CallBackHelper.cbErrEmotionPackage(callBack));
    }

    /**
     * Page number and size are forwarded without bounds checks.
     */
    public static void pageQueryEmoticon(VimService.IUserService userService, int pageNum, int pageSize, ResultCallBack<PageQueryEmoticon, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>pageQueryEmoticon<<<---");
        userService.pageQueryEmoticon(pageNum, pageSize, CallBackHelper.cbErrPageQueryEmotion(callBack));
    }

    /**
     * Neither code is checked here; the callback receives one Emoticon from the
     * cbErrSgEmoticonResult adapter.
     */
    public static void queryEmotionInPackage(VimService.IUserService userService, String packageCode, String emotionCode, ResultCallBack<Emoticon, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>queryEmotionInPackage<<<---");
        userService.queryEmotionInPackage(packageCode, emotionCode, CallBackHelper.cbErrSgEmoticonResult(callBack));
    }

    /**
     * A null emoticon is rejected before emoticon2Service. On success the callback gets an
     * Integer, a String and an array of EmoticonResult lists.
     */
    public static void addOrDeleteCustomEmoticon(VimService.IUserService userService, byte flag, Emoticon emotion, ResultCallBack<Integer, String, List<EmoticonResult>[]> callBack) {
        VIMLog.i(TAG, "--->>>addOrDeleteCustomEmoticon<<<---");
        if (emotion == null) {
            VIMLog.e(TAG, "addOrDeleteCustomEmoticon param error!");
            paramErrorCallback(callBack);
            return;
        }
        userService.addOrDeleteCustomEmoticon(flag, ModelConvert.emoticon2Service(emotion), CallBackHelper.cbErrIntStr2Vector(callBack));
    }

    /**
     * Takes two callbacks: sendCallBack reports the outcome of the send, and recvCallback receives
     * Integer, Integer, String values through cbInt2Str. A null data object is reported only
     * through sendCallBack.
     */
    public static void transLocalData(VimService.IUserService userService, TransferLocalData data, ResultCallBack sendCallBack, ResultCallBack<Integer, Integer, String> recvCallback) {
        VIMLog.i(TAG, "--->>>transLocalData<<<---");
        if (data == null) {
            VIMLog.e(TAG, "transLocalData param error!");
            paramErrorCallback(sendCallBack);
            return;
        }
        userService.transLocalData(ModelConvert.transferLocalData2Service(data), CallBackHelper.cbError(sendCallBack), CallBackHelper.cbInt2Str(recvCallback));
    }

    /**
     * The user id and voice string pass through without validation.
     */
    public static void setUserDefineVoice(VimService.IUserService userService, long userID, String voiceData, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>setUserDefineVoice<<<---");
        userService.setUserDefineVoice(userID, voiceData, CallBackHelper.cbError(callBack));
    }

    /**
     * The stored voice data comes back as one String via cbErrStr.
     */
    public static void getUserDefineVoice(VimService.IUserService userService, long userID, ResultCallBack<String, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>getUserDefineVoice<<<---");
        userService.getUserDefineVoice(userID, CallBackHelper.cbErrStr(callBack));
    }

    /**
     * Requires at least one account string; the callback receives a map from account to Long id.
     */
    public static void getIDByAccount(VimService.IUserService userService, List<String> account, ResultCallBack<Map<String, Long>, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>getIDByAccount<<<---");
        if (account == null || account.size() <= 0) {
            VIMLog.e(TAG, "param is invalid");
            paramErrorCallback(callBack);
            return;
        }
        userService.getIdByAccount(ModelConvert.stringList2Vector(account), CallBackHelper.cbErrStrLongMap(callBack));
    }

    /**
     * The install day count arrives as a single Integer.
     */
    public static void getInstallDays(VimService.IUserService userService, ResultCallBack<Integer, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>getInstallDays<<<---");
        userService.getInstallDays(CallBackHelper.cbErrInt(callBack));
    }

    /**
     * A null request is rejected; otherwise entAppInfo2Service converts it, and the callback gets
     * two Longs plus an EntAppInfo list.
     */
    public static void getEntAppInfo(VimService.IUserService userService, ReqEntAppInfo req, ResultCallBack<Long, Long, List<EntAppInfo>> callBack) {
        VIMLog.i(TAG, "--->>>getEntAppInfo<<<---");
        if (null == req) {
            VIMLog.e(TAG, "request param is NULL");
            paramErrorCallback(callBack);
            return;
        }
        userService.getEntAppInfo(ModelConvert.entAppInfo2Service(req), CallBackHelper.cbLongLongEntAppInfo(callBack));
    }

    /**
     * Sends the request string with a fixed empty second argument, and returns the reply as a
     * String.
     */
    public static void circleOfFriend(VimService.IUserService userService, String req, ResultCallBack<String, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>circleOfFriend<<<---");
        userService.circleOfFriend(req, "", CallBackHelper.cbErrStr(callBack));
    }

    /**
     * Same non-empty account rule and map result as getIDByAccount; the account type, check type
     * and organization id are forwarded unchanged.
     */
    public static void queryUserIDByAccount(VimService.IUserService userService, List<String> account, byte accountType, byte checkType, long orgID, ResultCallBack<Map<String, Long>, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>queryUserIDByAccount<<<---");
        if (account == null || account.size() <= 0) {
            VIMLog.e(TAG, "param is invalid");
            paramErrorCallback(callBack);
            return;
        }
        userService.queryUserIDByAccount(ModelConvert.stringList2Vector(account), accountType, checkType, orgID, CallBackHelper.cbErrStrLongMap(callBack));
    }

    public static void getMarketAppSort(VimService.IUserService userService, Map<String, String> reqMap, ResultCallBack<List<SmallMarketAppType>, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>getMarketAppSort<<<---");
    }

    /**
     * Token, product name and OS strings are forwarded unchecked; the outcome is reported only as
     * success or error.
     */
    public static void setTokens(VimService.IUserService userService, String token, String product_name, String os, final ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>setTokens<<<---");
        userService.setTokens(token, product_name, os, CallBackHelper.cbError(callBack));
    }

    /**
     * Forwards the on or off flag as given.
     */
    public static void setPushSwitch(VimService.IUserService userService, boolean bSwitch, final ResultCallBack<Void, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>setPushSwitch<<<---");
        userService.setPushSwitch(bSwitch, CallBackHelper.cbError(callBack));
    }

    /**
     * Passes the count, token and OS through; a negative count is not rejected here.
     */
    public static void setUnreadCount(VimService.IUserService userService, int count, String token, String os, final ResultCallBack<Void, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>setUnreadCount<<<---");
        userService.setUnReadCount(count, token, os, CallBackHelper.cbError(callBack));
    }

    /**
     * Takes no input beyond the callback and only reports success or error.
     */
    public static void wakeUp(VimService.IUserService userService, final ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>WakeUp<<<---");
        userService.wakeUp(CallBackHelper.cbError(callBack));
    }
}
