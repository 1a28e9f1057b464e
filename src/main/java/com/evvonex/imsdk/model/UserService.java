/*
 * Exposes the signed-in user's account, settings, hidden contacts, do-not-disturb and notification
 * modes, local and personal settings, small-app market, emoticon, push and data-transfer
 * operations to the rest of the SDK. Almost every public method hands its arguments straight to a
 * static UserRequest call together with the IUserService handle captured at construction. Only the
 * avatar update, hidden-target and per-user do-not-disturb methods add logic: they wrap the
 * caller's callback, chain a second request, or update cached group and contact items. The class
 * also keeps listener lists for avatar updates and circle-of-friend messages, plus a single
 * wake-up listener, which the package-private notify methods fan events out to.
 */
package com.evvonex.imsdk.model;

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
import com.evvonex.imsdk.chatbean.ChatMsgApi;
import com.evvonex.imsdk.extbean.ReqEntAppInfo;
import com.evvonex.imsdk.extbean.SmallMarketAppType;
import com.evvonex.imsdk.listener.CircleOfFriendListener;
import com.evvonex.imsdk.listener.HeadUpdateListener;
import com.evvonex.imsdk.listener.WakeUpListener;
import com.evvonex.imsdk.request.UserRequest;
import com.evvonex.imsdk.util.SDKFileUtils;
import com.evvonex.imsdk.util.VIMLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import vrv.imsdk.api.VimService;

/**
 * User对象
 */
public final class UserService extends BaseService {

    /**
     * Native user-service handle fetched once in the constructor; every request in this class is
     * issued through it, so it is shared by all calls for the lifetime of this object.
     */
    private VimService.IUserService userService;
    /**
     * Created lazily on the first observe call, so it stays null until someone registers;
     * notifyHeadUpdate checks for null before iterating.
     */
    private List<HeadUpdateListener> headUpdateListeners;
    /**
     * Lazily created like headUpdateListeners and read by notifyCircleOfFriend.
     */
    private List<CircleOfFriendListener> circleOfFriendListeners;
    /**
     * Holds at most one listener; a later call to observeWakeupListener replaces the previous one,
     * and passing null clears it.
     */
    private WakeUpListener wakeUpListener;

    /**
     * Package-private, so instances come from code in this package that owns an SDKClient; the
     * client must already have its IM client, since the user-service handle is taken from it here.
     */
    UserService(SDKClient client) {
        super(client);
        userService = client.getIMClient().userService();
    }

    /**
     * The add flag chooses between registering and unregistering; the list is created before
     * delegating, so even a first call with add false leaves an empty list rather than null.
     */
    public void observeHeadUpdateListener(boolean add, HeadUpdateListener listener) {
        if (null == headUpdateListeners) {
            headUpdateListeners = new ArrayList<HeadUpdateListener>();
        }
        observeListener(add, listener, headUpdateListeners);
    }

    /**
     * Same lazy-create-then-delegate pattern as observeHeadUpdateListener, applied to the
     * circle-of-friend listener list.
     */
    public void observeCirCleOfFriendListener(boolean add, CircleOfFriendListener listener) {
        if (null == circleOfFriendListeners) {
            circleOfFriendListeners = new ArrayList<CircleOfFriendListener>();
        }
        observeListener(add, listener, circleOfFriendListeners);
    }

    /**
     * Unlike the two list-based observers this keeps a single reference, and there is no
     * add/remove flag.
     */
    public void observeWakeupListener(WakeUpListener listener){
        this.wakeUpListener = listener;
    }


    /**
     * get account info
     */
    public Account getAccountInfo() {
        // Synchronous: the account is returned directly rather than through a callback.
        return UserRequest.getAccountInfo(userService);
    }

    /**
     * update account info
     *
     * @param account  account
     * @param callBack callback
     */
    public void updateAccountInfo(Account account, ResultCallBack callBack) {
        // The whole Account object is sent as given; updateAccountAvatar relies on this by sending
        // an Account with only the two avatar fields set.
        UserRequest.updateAccountInfo(userService, account, callBack);
    }

    /**
     * 更新用户头像
     *
     * @param filePath 头像文件路径
     * @param callBack 回调
     */
    public void updateAccountAvatar(final String filePath, final ResultCallBack callBack) {

        //check file path
        if (!SDKFileUtils.isFilePathValid(filePath)) {
            // A bad path fails fast with code -1 and returns before any upload is started, so the
            // caller gets exactly one onError and no network traffic.
            VIMLog.e("update avatar path is invalid");
            if (null != callBack) {
                callBack.onError(-1, "update avatar path is invalid");
            }
            return;
        }

        //上传图片到服务器
        client.getFileService().uploadAvatar(filePath, new ResultCallBack<String, String, Void>() {
            // The upload reports two results, the first for the full-size image and the second for
            // the small one; each is parsed with its own key, and both URLs must be non-empty
            // before the account is changed.
            @Override
            public void onSuccess(final String mainResult, final String tinyResult, Void aVoid) {
                // Parsed from the second upload result with the key "tiny"; it becomes the
                // account's regular avatar.
                final String tinyUrl = ChatMsgApi.parseUploadHeadResult(tinyResult, "tiny");
                // Parsed from the first upload result with the key "main"; it becomes the
                // account's source avatar.
                final String mainUrl = ChatMsgApi.parseUploadHeadResult(mainResult, "main");
                // If either parse yields null or an empty string, no account update is sent and
                // the caller gets -1 instead, so a half-set avatar is never stored.
                if (!TextUtils.isEmpty(tinyUrl) && !TextUtils.isEmpty(mainUrl)) {
                    //设置成用户头像
                    Account account = new Account();
                    // Only the avatar fields are filled in, so the follow-up update carries no
                    // other account data.
                    account.setSrcAvatar(mainUrl);
                    account.setAvatar(tinyUrl);
                    //设置用户头像
                    UserRequest.updateAccountInfo(userService, account, callBack);
                } else {
                    // The upload itself succeeded here, but its result could not be turned into
                    // two URLs, so the caller sees a failure.
                    if (null != callBack) {
                        callBack.onError(-1, "parse upload result invalid");
                    }
                }

            }

            // Upload failures pass the file service's own code and message through unchanged.
            @Override
            public void onError(int errCode, String errMsg) {
                if (null != callBack) {
                    callBack.onError(errCode, errMsg);
                }
            }
        });

    }


    /**
     * set setting
     *
     * @param type     setting flag
     * @param value    setting type
     * @param callBack result CallBack
     */
    public void setSetting(byte type, int value, ResultCallBack callBack) {
        // Type and value are forwarded as raw numbers; this layer does not check them.
        UserRequest.setSetting(userService, type, value, callBack);
    }

    /**
     * get setting
     *
     * @param callBack callback
     */
    public void getSetting(ResultCallBack<UserSetting, Void, Void> callBack) {
        // Always requests with the fixed argument 0; callers cannot select anything else here.
        UserRequest.getSetting(userService, 0, callBack);
    }


    /**
     * get hidden target
     *
     * @param password password
     * @param callBack callback
     */
    public void getHiddenTarget(String password, ResultCallBack<List<Long>, Boolean, Void> callBack) {
        // The callback receives the hidden IDs as its first value and a Boolean as its second,
        // both as produced by the request layer.
        UserRequest.getHiddenTarget(userService, password, callBack);
    }

    /**
     * set hidden target
     *
     * @param password  password
     * @param hiddenIDs hiddenIDs
     * @param callBack  callback
     */
    public void setHiddenTarget(String password, final List<Long> hiddenIDs, final ResultCallBack callBack) {

        // Wraps the caller's callback so a successful server update is mirrored into the locally
        // cached groups and contacts.
        ResultCallBack resultCallBack = new ResultCallBack() {
            @Override
            public void onSuccess(Object o, Object o2, Object o3) {
                // The caller is told of success before the cached items are changed, so code in
                // that callback that reads a cached group or contact still sees its old hidden
                // flag.
                if (null != callBack) {
                    callBack.onSuccess(null, null, null);
                }
                // A null or empty ID list still goes to the server, but then nothing local is
                // updated.
                if (null != hiddenIDs && hiddenIDs.size() > 0) {
                    for (long id : hiddenIDs) {
                        // Each ID is tested as a group first and as a user second; an ID that is
                        // neither, or that has no cached item, is skipped without error.
                        if (ChatMsgApi.isGroup(id)) {
                            //group
                            TinyGroup tinyGroup = client.getGroupService().findItemByID(id);
                            if (null != tinyGroup) {
                                tinyGroup.setHidden(true);
                                // Both services are notified with the same code 2 after the hidden
                                // flag changes, so their item listeners can refresh the changed
                                // entry.
                                client.getGroupService().notifyItemListener(2, tinyGroup);
                            }
                        } else if (ChatMsgApi.isUser(id)) {
                            //contact
                            Contact tinyContact = client.getContactService().findItemByID(id);
                            if (null != tinyContact) {
                                tinyContact.setHidden(true);
                                client.getContactService().notifyItemListener(2, tinyContact);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (null != callBack) {
                    callBack.onError(errCode, errMsg);
                }
            }
        };

        //request to server
        UserRequest.setHiddenTarget(userService, password, hiddenIDs, resultCallBack);

    }

    /**
     * Mirror of setHiddenTarget: on success the caller's callback runs first, then each cached
     * group or contact in hiddenIDs is marked not hidden and its service's listeners are notified
     * with code 2.
     */
    public void delHiddenTarget(String password, final List<Long> hiddenIDs, final ResultCallBack callBack) {

        ResultCallBack resultCallBack = new ResultCallBack() {
            @Override
            public void onSuccess(Object o, Object o2, Object o3) {
                if (null != callBack) {
                    callBack.onSuccess(null, null, null);
                }
                if (null != hiddenIDs && hiddenIDs.size() > 0) {
                    for (long id : hiddenIDs) {
                        if (ChatMsgApi.isGroup(id)) {
                            //group
                            TinyGroup tinyGroup = client.getGroupService().findItemByID(id);
                            if (null != tinyGroup) {
                                // Clears the flag that setHiddenTarget sets; IDs missing from the
                                // cache are ignored here too.
                                tinyGroup.setHidden(false);
                                client.getGroupService().notifyItemListener(2, tinyGroup);
                            }
                        } else if (ChatMsgApi.isUser(id)) {
                            //contact
                            Contact tinyContact = client.getContactService().findItemByID(id);
                            if (null != tinyContact) {
                                tinyContact.setHidden(false);
                                client.getContactService().notifyItemListener(2, tinyContact);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (null != callBack) {
                    callBack.onError(errCode, errMsg);
                }
            }
        };

        //request to server
        UserRequest.delHiddenTarget(userService, password, hiddenIDs, resultCallBack);
    }


    /**
     * change hidden password
     *
     * @param oldPsw    old password
     * @param newPsw    new password
     * @param callBack callback
     */
    public void changeHiddenPsw(String oldPsw, String newPsw, ResultCallBack callBack) {
        // Both old and new passwords go to the server unchecked; any validation happens past this
        // layer.
        UserRequest.changeHiddenPasswd(userService, oldPsw, newPsw, callBack);
    }


    /**
     * get global no disturb mode
     *
     * @param callBack callback
     */
    public void getGlobalNoDisturbMode(ResultCallBack<Integer, Integer, Boolean> callBack) {
        // The callback's three values come back as two Integers and a Boolean, matching the begin,
        // end and open arguments of setGlobalNoDisturbMode.
        UserRequest.getGlobalNoDisturbMode(userService, callBack);
    }


    /**
     * set global no disturb mode
     *
     * @param begin    begin time
     * @param end      end time
     * @param open     open
     * @param callBack callback
     */
    public void setGlobalNoDisturbMode(int begin, int end, boolean open, ResultCallBack callBack) {
        // The begin and end values are forwarded without range checks.
        UserRequest.setGlobalNoDisturbMode(userService, begin, end, open, callBack);
    }


    /**
     * get user no disturb mode, values below 1 are reported as 1
     *
     * @param targetId targetId
     * @param callBack callback
     */
    public void getUserNoDisturbMode(long targetId, ResultCallBack<Long, Byte, Void> callBack) {
        // Wraps the caller's callback so the reported mode can be adjusted before it is passed on.
        final ResultCallBack<Long, Byte, Void> resultCallBack = new ResultCallBack<Long, Byte, Void>() {
            @Override
            public void onSuccess(Long targetId, Byte value, Void aVoid) {
                if (null != callBack) {
                    // Worked values: a stored 0 is reported as 1, -2 as 1, and 3 stays 3; the
                    // clamp runs only when a caller callback exists, because nothing else receives
                    // the value.
                    value = (value < 1) ? (byte) 1 : value;
                    callBack.onSuccess(targetId, value, null);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (null != callBack) {
                    callBack.onError(errCode, errMsg);
                }
            }
        };

        //request callback
        UserRequest.getUserNoDisturbMode(userService, targetId, resultCallBack);
    }

    /**
     * set user no disturb mode
     *
     * @param targetId targetId
     * @param value    value
     * @param callBack callback
     */
    public void setUserNoDisturbMode(long targetId, byte value, ResultCallBack callBack) {
        UserRequest.setUserNoDisturbMode(userService, targetId, value, callBack);
    }


    /**
     * getMsgNotifyMode
     *
     * @param targetId targetId
     * @param callBack callback
     */
    public void getMsgNotifyMode(long targetId, ResultCallBack<Long, Byte, Void> callBack) {
        // Unlike getUserNoDisturbMode, the value here is passed through without adjustment.
        UserRequest.getMsgNotifyMode(userService, targetId, callBack);
    }

    /**
     * setMsgNotifyMode
     *
     * @param targetId targetId
     * @param value    value
     * @param callBack callback
     */
    public void setMsgNotifyMode(long targetId, byte value, ResultCallBack callBack) {
        UserRequest.setMsgNotifyMode(userService, targetId, value, callBack);
    }


    /**
     * get the server time
     *
     * @param callBack callback
     */
    public void getServerTime(ResultCallBack<Long, Void, Void> callBack) {
        // The server time comes back as a Long in the callback's first value.
        UserRequest.getServerTime(userService, callBack);
    }


    /**
     * 添加本地设置
     *
     * @param loSettings list LocalSetting
     * @param callBack   callBack
     */
    public void addLocalSetting(List<LocalSetting> loSettings, ResultCallBack callBack) {
        UserRequest.addLocalSetting(userService, loSettings, callBack);
    }

    /**
     * Synchronous overload: returns the request layer's boolean result instead of reporting
     * through a callback; the three other local-setting operations follow the same pairing.
     */
    public boolean addLocalSetting(List<LocalSetting> loSettings) {
        return UserRequest.addLocalSetting(userService, loSettings);
    }

    /**
     * 查询本地设置
     *
     * @param keys
     * @param callBack
     */
    public void getLocalSetting(List<String> keys, ResultCallBack<List<LocalSetting>, Void, Void> callBack) {
        UserRequest.getLocalSetting(userService, keys, callBack);
    }

    /**
     * Returns the matching settings directly; the callback overload above delivers the same kind
     * of list asynchronously.
     */
    public List<LocalSetting> getLocalSetting(List<String> keys) {
        return UserRequest.getLocalSetting(userService, keys);
    }

    /**
     * 更新本地设置
     *
     * @param newSettings
     * @param callBack
     */
    public void updateLocalSetting(List<LocalSetting> newSettings, ResultCallBack callBack) {
        UserRequest.updateLocalSetting(userService, newSettings, callBack);
    }

    /**
     * Synchronous counterpart of the callback version above, returning its boolean result.
     */
    public boolean updateLocalSetting(List<LocalSetting> newSettings) {
        return UserRequest.updateLocalSetting(userService, newSettings);
    }

    /**
     * 删除本地设置
     *
     * @param keys
     * @param callBack
     */
    public void deleteLocalSetting(List<String> keys, ResultCallBack callBack) {
        UserRequest.deleteLocalSetting(userService, keys, callBack);
    }

    /**
     * Synchronous counterpart of the callback version above, returning its boolean result.
     */
    public boolean deleteLocalSetting(List<String> keys) {
        return UserRequest.deleteLocalSetting(userService, keys);
    }


    /**
     * 设置用户配置数据
     *
     * @param data
     * @param callBack
     */
    public void setPersonalData(List<PersonalDataBean> data, ResultCallBack callBack) {
        // The list is handed over as given; getPersonalData reads entries back by their config
        // types.
        UserRequest.setPersonalData(userService, data, callBack);
    }

    /**
     * 获取用户配置数据
     *
     * @param configType
     * @param callBack
     */
    public void getPersonalData(List<Integer> configType, ResultCallBack<List<PersonalDataBean>, Void, Void> callBack) {
        UserRequest.getPersonalData(userService, configType, callBack);
    }

    /**
     * 获取企业应用详细信息
     *
     * @param appid
     * @param callBack
     */
    public void getAppInfo(long appid, ResultCallBack<EntAppInfo, Void, Void> callBack) {
        // The app ID is forwarded unchanged; the detailed info arrives as one EntAppInfo.
        UserRequest.getAppInfo(userService, appid, callBack);
    }

    /**
     * 查询小应用市场应用
     *
     * @param data
     * @param callBack
     */
    public void queryMarketApplication(QueryMarketApplication data, ResultCallBack<SmallMarketAppPage, Void, Void> callBack) {
        // The query object carries the filter and paging; the result comes back as one
        // SmallMarketAppPage.
        UserRequest.queryMarketApplication(userService, data, callBack);
    }

    /**
     * 添加或删除应用到我的应用
     *
     * @param type
     * @param appId
     * @param callBack
     */
    public void addOrDeleteApplication(byte type, long appId, ResultCallBack callBack) {
        // The type byte alone decides between adding and removing; it is forwarded unvalidated.
        UserRequest.addOrDeleteApplication(userService, type, appId, callBack);
    }

    /**
     * 查询已安装应用
     *
     * @param callBack
     */
    public void getInstalledApplication(ResultCallBack<List<SmallMarketAppInfo>, Void, Void> callBack) {
        // The installed-application query always asks for the Android device type.
        UserRequest.getInstalledApplication(userService, SmallMarketAppInfo.DEVICE_TYPE_ANDROID, callBack);
    }

    /**
     * 查询表情包
     *
     * @param label
     * @param callBack
     */
    public void queryEmoticonPackageByLabel(String label, ResultCallBack<List<EmoticonPackage>, Void, Void> callBack) {
        UserRequest.queryEmoticonPackageByLabel(userService, label, callBack);
    }


    /**
     * 查询表情
     *
     * @param md5
     * @param callBack
     */
    public void queryEmoticon(String md5, ResultCallBack<List<Emoticon>, Void, Void> callBack) {
        // The three emoticon queries share one request and differ only in the selector byte and
        // key; this one sends selector 1 with a single emoticon md5.
        UserRequest.queryEmoticon(userService, (byte) 1, md5, callBack);
    }

    /**
     * 通过表情包md5查询表情
     *
     * @param packageMD5
     * @param callBack
     */
    public void queryEmoticonByPackageMd5(String packageMD5, ResultCallBack<List<Emoticon>, Void, Void> callBack) {
        // Same request as queryEmoticon, with selector 6 and a package md5 as the key.
        UserRequest.queryEmoticon(userService, (byte) 6, packageMD5, callBack);
    }

    /**
     * 查询我的自定义表情
     *
     * @param callBack
     */
    public void queryMyEmoticon(ResultCallBack<List<Emoticon>, Void, Void> callBack) {
        // Selector 7 with an empty string as the key; only the selector sets this call apart from
        // the other two queries.
        UserRequest.queryEmoticon(userService, (byte) 7, "", callBack);
    }

    /**
     * 查询单个表情包信息
     *
     * @param packageCode
     * @param callBack
     */
    public void queryEmoticonPackage(String packageCode, ResultCallBack<EmoticonPackage, Void, Void> callBack) {
        // Returns a single package, unlike queryEmoticonPackageByLabel, which returns a list.
        UserRequest.singleQueryEmoticonPackage(userService, packageCode, callBack);
    }

    /**
     * 获取表情包列表
     *
     * @param pageIndex
     * @param pageSize
     * @param callBack
     */
    public void getEmoticonPackageList(int pageIndex, int pageSize, ResultCallBack<PageQueryEmoticon, Void, Void> callBack) {
        // Page index and size are forwarded as given; no bounds are applied here.
        UserRequest.pageQueryEmoticon(userService, pageIndex, pageSize, callBack);
    }

    /**
     * 表情包内查询表情
     *
     * @param packageCode 表情包code
     * @param emotionCode 表情code
     * @param callBack
     */
    public void queryEmotionInPackage(String packageCode, String emotionCode, ResultCallBack<Emoticon, Void, Void> callBack) {
        // Both codes are required to pick one emoticon inside one package.
        UserRequest.queryEmotionInPackage(userService, packageCode, emotionCode, callBack);
    }

    /**
     * 添加或删除自定义表情
     *
     * @param add
     * @param emoticon
     * @param callBack
     */
    public void addOrDeleteCustomEmoticon(boolean add, Emoticon emoticon, ResultCallBack<Integer, String, List<EmoticonResult>[]> callBack) {
        // The boolean becomes the selector byte: add true sends 4 and add false sends 5, reusing
        // the selector scheme of the emoticon queries.
        UserRequest.addOrDeleteCustomEmoticon(userService, (byte) (add ? 4 : 5), emoticon, callBack);
    }

    /**
     * transLocalData 转移本地数据
     *
     * @param tlData         transfer request
     * @param callBack       callback
     * @param statusCallBack status callback
     */
    public void transLocalData(TransferLocalData tlData, ResultCallBack callBack,
                               ResultCallBack<Integer, Integer, String> statusCallBack) {
        // Two callbacks are passed: callBack for the final outcome and statusCallBack for status
        // updates delivered as two Integers and a String.
        UserRequest.transLocalData(userService, tlData, callBack, statusCallBack);
    }

    /**
     * setUserDefineVoice 设置自定义语音通知
     *
     * @param targetId 通知对象
     * @param uri      通知地址
     * @param callBack callback
     */
    public void setUserDefineVoice(long targetId, String uri, ResultCallBack callBack) {
        // Sets the voice notification for one target; getUserDefineVoice reads it back as a
        // String.
        UserRequest.setUserDefineVoice(userService, targetId, uri, callBack);
    }


    /**
     * getUserDefineVoice 获取自定义语音通知
     *
     * @param targetId 通知对象
     * @param callBack callback
     */
    public void getUserDefineVoice(long targetId, ResultCallBack<String, Void, Void> callBack) {
        UserRequest.getUserDefineVoice(userService, targetId, callBack);
    }


    /**
     * getIDByAccount
     *
     * @param accounts account
     * @param callBack callback
     */
    public void getIDByAccount(List<String> accounts, ResultCallBack<Map<String, Long>, Void, Void> callBack) {
        // The result maps each account string to its ID.
        UserRequest.getIDByAccount(userService, accounts, callBack);
    }

    /**
     * The day count arrives as an Integer in the callback's first value.
     */
    public void getInstallDays(ResultCallBack<Integer, Void, Void> callBack) {
        UserRequest.getInstallDays(userService, callBack);
    }

    /**
     * The callback receives two Long values followed by the list of app info entries.
     */
    public void getEntAppInfo(ReqEntAppInfo reqData, ResultCallBack<Long, Long, List<EntAppInfo>> callBack) {
        UserRequest.getEntAppInfo(userService, reqData, callBack);
    }

    /**
     * The text is sent as given and a String result is returned through the callback.
     */
    public void circleOfFriend(String txt, ResultCallBack<String, Void, Void> callBack) {
        UserRequest.circleOfFriend(userService, txt, callBack);
    }

    /**
     * queryUserIDByAccount
     *
     * @param accounts            account
     * @param restriction         restriction
     * @param includeDisableState includeDisableState
     * @param callBack            callback
     */
    public void queryUserIDByAccount(List<String> accounts, byte restriction, byte includeDisableState, long SDKID, ResultCallBack<Map<String, Long>, Void, Void> callBack) {
        // Unlike getIDByAccount, this variant adds restriction, disabled-state and SDKID
        // arguments, all forwarded unchanged.
        UserRequest.queryUserIDByAccount(userService, accounts, restriction, includeDisableState, SDKID, callBack);
    }

    /**
     * getMarketAppSort 获取小应用分类查询
     */
    private void getMarketAppSort(Map<String, String> filterCondition, ResultCallBack<List<SmallMarketAppType>, Void, Void> callBack) {
        // The filter map is forwarded as given; the result is a list of SmallMarketAppType
        // entries.
        UserRequest.getMarketAppSort(userService, filterCondition, callBack);
    }

    /**
     * set push tokens
     *
     * @param appID      appID
     * @param token      token
     * @param deviceType deviceType
     * @param callBack   callback
     */
    public void setTokens(String appID, String token, String deviceType, ResultCallBack callBack) {
        // All three strings go to the server unchecked.
        UserRequest.setTokens(userService, appID, token, deviceType, callBack);
    }

    /**
     * set push switch
     *
     * @param onOff    push switch
     * @param callBack callback
     */
    public void setPushSwitch(boolean onOff, ResultCallBack callBack) {
        // A single boolean toggles push for the account.
        UserRequest.setPushSwitch(userService, onOff, callBack);
    }

    /**
     * user wake up
     *
     * @param callBack
     */
    public void wakeUp(ResultCallBack callBack){
        // The wake-up listener fires right after the request is issued, not when its result
        // arrives, so it runs even if the request later fails.
        UserRequest.wakeUp(userService, callBack);
        if(null != wakeUpListener){
            wakeUpListener.onCall();
        }
    }


    /**
     * Package-private entry for avatar-change events; each registered listener gets the same ID
     * and URL, and nothing happens while no listener has been added.
     */
    void notifyHeadUpdate(long id, String imageUrl) {
        if (null != headUpdateListeners && !headUpdateListeners.isEmpty()) {
            for (HeadUpdateListener listener : headUpdateListeners) {
                listener.onUpdate(id, imageUrl);
            }
        }
    }

    /**
     * Package-private entry for circle-of-friend events; the unread count and JSON text are passed
     * to every registered listener in registration order.
     */
    void notifyCircleOfFriend(int unread, String json) {
        if (null != circleOfFriendListeners && !circleOfFriendListeners.isEmpty()) {
            for (CircleOfFriendListener listener : circleOfFriendListeners) {
                listener.onReceive(unread, json);
            }
        }
    }

}
