/*
 * Static wrappers send system-message operations to a caller-supplied VimService.ISysMsgService:
 * answers to buddy and group-entry requests, read marking, listing and deletion. ID lists are
 * converted with ModelConvert.longVector2Service, and callbacks are wrapped by CallBackHelper
 * adapters. setMsgRead and deleteMessageByType refuse a null or empty list through
 * paramErrorCallback, while the other methods forward their arguments unchecked.
 */
package com.evvonex.imsdk.request;

import com.evvonex.imsdk.core.SDKRequest;
import com.evvonex.imsdk.model.ResultCallBack;
import com.evvonex.imsdk.model.SystemMsg;
import com.evvonex.imsdk.util.VIMLog;

import java.util.List;

import vrv.imsdk.api.VimService;

public class SysMsgRequest extends SDKRequest {
    private static final String TAG = SysMsgRequest.class.getSimpleName();

    public static void regSysMsgCb(VimService.ISysMsgService sys, ResultCallBack<SystemMsg, Void, Void> callBack) {
        sys.regSysMsgCb(CallBackHelper.cbSystem(callBack));
    }

    /**
     * Unlike regSysMsgCb, this listener receives an Integer alongside the SystemMsg, via cbSysInt.
     */
    public static void regLastSysMsgCb(VimService.ISysMsgService sys, ResultCallBack<SystemMsg, Integer, Void> callBack) {
        sys.regLastSysMsgCb(CallBackHelper.cbSysInt(callBack));
    }

    /**
     * agree is passed as a raw int, and homeID and msgExt go through without null checks.
     */
    public static void respToAddBuddy(VimService.ISysMsgService sys, long userID, long msgID, int agree, String homeID, String msgExt, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>respToAddBuddy<<<---");
        sys.respToAddBuddy(userID, msgID, agree, homeID, msgExt, CallBackHelper.cbError(callBack));
    }

    public static void respToEnterGroup(VimService.ISysMsgService sys, long groupID, long msgID, int agree, String msgExt, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>respToEnterGroup<<<---");
        sys.respToEnterGroup(groupID, msgID, agree, msgExt, CallBackHelper.cbError(callBack));
    }

    public static void setMsgRead(VimService.ISysMsgService sys, int userType, List<Long> list, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>setMsgRead<<<---");
        // size() is never negative, so this rejects only null and empty lists, and a one-element
        // list passes.
        if (list == null || list.size() <= 0) {
            VIMLog.e(TAG, "setMsgRead param error!");
            paramErrorCallback(callBack);
            return;
        }
        sys.setMessagRead(userType, ModelConvert.longVector2Service(list), CallBackHelper.cbError(callBack));
    }

    /**
     * count, startTime and filterType are not validated here, and the SystemMsg list comes back
     * through cbErrSysVector.
     */
    public static void getMessages(VimService.ISysMsgService sys, int type, int count, long startTime, int filterType, ResultCallBack<List< SystemMsg>, Void, Void> callBack) {
        VIMLog.i(TAG, "--->>>getMessages<<<---");
        sys.getMessages(type, count, startTime, filterType, CallBackHelper.cbErrSysVector(callBack));

    }

    public static void deleteMessageByType(VimService.ISysMsgService sys, int messageType, List<Long> list, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>deleteMessageByType<<<---");
        if (list == null || list.size() <= 0) {
            VIMLog.e(TAG, "deleteMsgByType param error!");
            paramErrorCallback(callBack);
            return;
        }
        sys.deleteMessageByType(messageType, ModelConvert.longVector2Service(list), CallBackHelper.cbError(callBack));
    }

    public static void deleteAllMessage(VimService.ISysMsgService sys, ResultCallBack callBack) {
        VIMLog.i(TAG, "--->>>deleteAllMessage<<<---");
        sys.deleteAllMessage(CallBackHelper.cbError(callBack));
    }
}
