/*
 * Static wrappers send search requests and user or group lookups to a caller-supplied
 * VimService.ISearchService. Service results come back as SDK models through CallBackHelper
 * adapters, or through ModelConvert for the synchronous call. The text-search methods check their
 * arguments first. On bad input they log an error, hand the callback to paramErrorCallback and
 * return without calling the service. The ID lookups forward their IDs unchecked, and
 * getUserInfoSyc is the only method that returns a value directly.
 */
package com.evvonex.imsdk.request;

import android.text.TextUtils;

import com.evvonex.imsdk.bean.MsgDetailSearchProperty;
import com.evvonex.imsdk.bean.MsgDetailSearchResult;
import com.evvonex.imsdk.bean.MsgSearchProperty;
import com.evvonex.imsdk.bean.MsgSearchResult;
import com.evvonex.imsdk.bean.SearchResult;
import com.evvonex.imsdk.core.SDKRequest;
import com.evvonex.imsdk.model.Contact;
import com.evvonex.imsdk.model.Group;
import com.evvonex.imsdk.model.ResultCallBack;
import com.evvonex.imsdk.model.User;
import com.evvonex.imsdk.util.VIMLog;

import vrv.imsdk.api.VimService;

public class SearchRequest extends SDKRequest {
    private static final String TAG = SearchRequest.class.getSimpleName();

    /**
     * An empty or null key is logged and reported back through paramErrorCallback, as in
     * searchFromLocal.
     */
    public static void searchFromNet(VimService.ISearchService search, String key, ResultCallBack<SearchResult, Void, Void> callBack) {
        if (TextUtils.isEmpty(key)) {
            VIMLog.e(TAG, "searchFromNet param error!");
            paramErrorCallback(callBack);
            return;
        }
        // This is logged only after validation passes, unlike searchFromLocal, which logs the call
        // name before checking.
        VIMLog.i(TAG, "--->>>searchFromNet<<<---");
        search.searchFromNet(key, CallBackHelper.cbErrSearch(callBack));
    }

    /**
     * An empty or null key is reported back through paramErrorCallback, as in searchFromNet.
     */
    public static void searchFromLocal(VimService.ISearchService search, String key, ResultCallBack<SearchResult, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>searchFromLocal<<<---");
        if (TextUtils.isEmpty(key)) {
            VIMLog.e(TAG, "searchFromLocal param error!");
            paramErrorCallback(callBack);
            return;
        }
        search.searchFromLocal(key, CallBackHelper.cbErrSearch(callBack));
    }

    /**
     * getUserInfoEx yields a Contact while getUserInfo yields a User, so pick by the model the
     * caller needs.
     */
    public static void getUserInfoEx(VimService.ISearchService search, long userID, ResultCallBack<Contact, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>getUserInfoEx<<<---");
        search.getUserInfoEx(userID, CallBackHelper.cbErrContact(callBack));
    }

    /**
     * Synchronous lookup: an empty service Contact is passed to getUserInfoSync to be filled, then
     * converted to the SDK model.
     */
    public static Contact getUserInfoSyc(VimService.ISearchService search, long userID) {
        VIMLog.i(TAG, "--->>>getUserInfo Syc<<<---");
        VimService.Contact contact = new VimService.Contact();
        search.getUserInfoSync(userID, contact);
        return ModelConvert.contact2Model(contact);
    }

    public static void getUserInfo(VimService.ISearchService search, long userID, ResultCallBack<User, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>getUserInfo<<<---");
        search.getUserInfo(userID, CallBackHelper.cbErrUser(callBack));
    }

    public static void getGroupInfo(VimService.ISearchService search, long groupID, ResultCallBack<Group, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>getGroupInfo<<<---");
        search.getGroupInfo(groupID, CallBackHelper.cbErrorGroup(callBack));
    }

    /**
     * Both a non-empty key and a non-null property are required, and failing either check skips
     * the service call.
     */
    public static void searchMessage(VimService.ISearchService search, String key, MsgSearchProperty msgSearchProperty, ResultCallBack<MsgSearchResult, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>searchMessage<<<---");
        if (TextUtils.isEmpty(key) || msgSearchProperty == null) {
            VIMLog.e(TAG, "searchMsg param error!");
            paramErrorCallback(callBack);
            return;
        }
        search.searchMessage(key, ModelConvert.msgSearch2Service(msgSearchProperty), CallBackHelper.cbErrMsgSearch(callBack));
    }

    public static void searchDetailMessage(VimService.ISearchService search, String key, MsgDetailSearchProperty msgDetailSearchProperty, ResultCallBack<MsgDetailSearchResult, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>searchDetailMessage<<<---");
        // This null check must come before the key check below, which calls getMsgType on the
        // property.
        if (msgDetailSearchProperty == null) {
            VIMLog.e(TAG, "searchDetailMsg param error!");
            paramErrorCallback(callBack);
            return;
        }
        // An empty key is allowed only when msgType is exactly 255: key "" with type 255 goes on
        // to the service, while key "" with any other type is rejected.
        if (TextUtils.isEmpty(key) && msgDetailSearchProperty.getMsgType() != 255) {
            VIMLog.e(TAG, "!search@DetailMsg param error!");
            paramErrorCallback(callBack);
            return;
        }
        search.searchDetailMessage(key, ModelConvert.msgDetailSearch2Service(msgDetailSearchProperty), CallBackHelper.cbErrMsgDetailSearch(callBack));
    }
}
