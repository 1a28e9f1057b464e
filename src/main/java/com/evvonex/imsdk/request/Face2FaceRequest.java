package com.evvonex.imsdk.request;

import android.text.TextUtils;

import com.evvonex.imsdk.core.SDKRequest;
import com.evvonex.imsdk.model.ResultCallBack;
import com.evvonex.imsdk.model.User;
import com.evvonex.imsdk.util.VIMLog;

import java.util.List;

import vrv.imsdk.api.VimService;

/**
 * Static wrappers over VimService.IFaceToFaceService. Each one validates its arguments, sends
 * failures to paramErrorCallback, and adapts the callbacks through CallBackHelper.
 */
public class Face2FaceRequest extends SDKRequest {
    private static final String TAG = Face2FaceRequest.class.getSimpleName();

    /**
     * 进入buddy房间.
     * <p>返回参数
     * <br/>cb  strRoomId,  user
     * <br/>
     * <p/>
     */
    public static void regEnterBuddyRoomCb(VimService.IFaceToFaceService iService,
            ResultCallBack<String, User, Void> cb) {
        // When someone enters, the callback receives the room ID as a String and the User.
        iService.regEnterBuddyRoomCb(CallBackHelper.cbStrUser(cb));
    }

    public static void regEnterGroupRoomCb(VimService.IFaceToFaceService iService,
            ResultCallBack<String, User, Void> cb) {
        iService.regEnterGroupRoomCb(CallBackHelper.cbStrUser(cb));
    }

    /**
     * The service spells Exit as Eixt, and this wrapper keeps that name.
     */
    public static void regEixtBuddyRoomCb(VimService.IFaceToFaceService iService,
            ResultCallBack<String, Long, Byte> cb) {
        iService.regEixtBuddyRoomCb(CallBackHelper.cbStrLongByte(cb));
    }

    public static void regEixtGroupRoomCb(VimService.IFaceToFaceService iService,
            ResultCallBack<String, Long, Byte> cb) {
        iService.regEixtGroupRoomCb(CallBackHelper.cbStrLongByte(cb));
    }

    /**
     * The buddy-room and group-room registrations below all use cbStrLongByte, which delivers a
     * String, a Long and a Byte.
     */
    public static void regBuddyRoomCmpCb(VimService.IFaceToFaceService iService,
            ResultCallBack<String, Long, Byte> cb) {
        iService.regBuddyRoomCmpCb(CallBackHelper.cbStrLongByte(cb));
    }

    public static void regGroupRoomCmpCb(VimService.IFaceToFaceService iService,
            ResultCallBack<String, Long, Byte> cb) {
        iService.regGroupRoomCmpCb(CallBackHelper.cbStrLongByte(cb));
    }

    /**
     * 创建面对面房间.
     * <p>参数:
     * <br/>lUserID user的id
     * <br/>dLat   纬度坐标
     * <br/>dLng   经度坐标
     * <p/>
     * <p>返回参数
     * <br/>cb  strRoomId ,iErrorCode
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <br/>
     * <p/>
     */
    public static void createBuddyRoom(VimService.IFaceToFaceService iService, long lUserID,
            double dLng, double dLat, ResultCallBack<String, Void, Void> cb) {
        // Longitude comes before latitude in this signature and in the service call, even though
        // the doc comment lists dLat first.
        VIMLog.i(TAG, "--->>>createBuddyRoom<<<---");
        // The user ID must be positive and both coordinates must lie in their valid ranges. For
        // example, dLng = 200 or dLat = -95 fails and never reaches the service.
        if (0 >= lUserID || Math.abs(dLng) > 180 || Math.abs(dLat) > 90) {
            VIMLog.e(TAG, "createBuddyRoom param error!");
            paramErrorCallback(cb);
            return;
        }
        iService.createBuddyRoom(lUserID, dLng, dLat, CallBackHelper.cbErrStr(cb));
    }

    /**
     * 创建面对面房间.
     * <p>参数:
     * <br/>lUserID user的id
     * <br/>dLat   纬度坐标
     * <br/>dLng   经度坐标
     * <p/>
     * <p>返回参数
     * <br/>cb  strRoomId ,iErrorCode
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <br/>
     * <p/>
     */
    public static void createGroupRoom(VimService.IFaceToFaceService iService, long lUserID,
            double dLng, double dLat, ResultCallBack<String, Void, Void> cb) {
        VIMLog.i(TAG, "--->>>createGroupRoom<<<---");
        // The check is the same as in createBuddyRoom: a positive user ID and coordinates within
        // their valid ranges.
        if (0 >= lUserID || Math.abs(dLng) > 180 || Math.abs(dLat) > 90) {
            VIMLog.e(TAG, "createGroupRoom param error!");
            paramErrorCallback(cb);
            return;
        }
        iService.createGroupRoom(lUserID, dLng, dLat, CallBackHelper.cbErrStr(cb));
    }

    /**
     * 进入面对面房间.
     * <p>参数:
     * <br/>lUserID 自身user的id
     * <br/>dLat 坐标
     * <br/>dLng 坐标
     * <br/>passwd 房间密码
     * <p/>
     * <p>返回参数
     * <br/>cb  uidVector类型,iErrorCode
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <br/>
     * <p/>
     */
    public static void enterBuddyRoom(VimService.IFaceToFaceService iService, long lUserID,
            double dLng, double dLat, String passwd,
            ResultCallBack<List<User>, Void, Void> cb) {
        VIMLog.i(TAG, "--->>>enterBuddyRoom<<<---");
        // Entering also needs a password. Both null and "" are rejected, together with the same ID
        // and coordinate rules as creating a room.
        if (0 >= lUserID || Math.abs(dLng) > 180 || Math.abs(dLat) > 90
                || TextUtils.isEmpty(passwd)) {
            VIMLog.e(TAG, "enterBuddyRoom param error!");
            paramErrorCallback(cb);
            return;
        }
        iService.enterBuddyRoom(lUserID, dLng, dLat, passwd,
                CallBackHelper.cbErrUserVector(cb));
    }

    /**
     * 进入面对面房间.
     * <p>参数:
     * <br/>lUserID 自身user的id
     * <br/>dLat 坐标
     * <br/>dLng 坐标
     * <br/>passwd 房间密码
     * <p/>
     * <p>返回参数
     * <br/>cb  uidVector类型,iErrorCode
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <br/>
     * <p/>
     */
    public static void enterGroupRoom(VimService.IFaceToFaceService iService, long lUserID,
            double dLng, double dLat, String passwd,
            ResultCallBack<List<User>, Void, Void> cb) {
        VIMLog.i(TAG, "--->>>enterGroupRoom<<<---");
        // The rules are the same as in enterBuddyRoom: a positive ID, coordinates within their
        // valid ranges and a non-empty password.
        if (0 >= lUserID || Math.abs(dLng) > 180 || Math.abs(dLat) > 90
                || TextUtils.isEmpty(passwd)) {
            VIMLog.e(TAG, "enterGroupRoom param error!");
            paramErrorCallback(cb);
            return;
        }
        iService.enterGroupRoom(lUserID, dLng, dLat, passwd,
                CallBackHelper.cbErrUserVector(cb));
    }

    /**
     * 退出面对面房间.
     * <p>参数:
     * <br/>lUserID 自身user的id
     * <br/>strRoomId 房间Id-->如果lUserID是creator 则房间会销毁
     * <p/>
     * <p>返回参数
     * <br/>cb
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <br/>
     * <p/>
     */
    public static void exitBuddyRoom(VimService.IFaceToFaceService iService, long lUserID, String strRoomId, ResultCallBack cb) {
        VIMLog.i(TAG, "--->>>exitBuddyRoom<<<---");
        // A valid user ID and a room ID are enough. No coordinates are needed to leave.
        if (0 >= lUserID || TextUtils.isEmpty(strRoomId)) {
            VIMLog.e(TAG, "exitBuddyRoom param error!");
            paramErrorCallback(cb);
            return;
        }
        iService.exitBuddyRoom(lUserID, strRoomId, CallBackHelper.cbError(cb));
    }

    /**
     * 退出面对面房间.
     * <p>参数:
     * <br/>lUserID 自身user的id
     * <br/>strRoomId 房间Id-->如果lUserID是creator 则房间会销毁
     * <p/>
     * <p>返回参数
     * <br/>cb
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <br/>
     * <p/>
     */
    public static void exitGroupRoom(VimService.IFaceToFaceService iService, long lUserID, String strRoomId, ResultCallBack cb) {
        VIMLog.i(TAG, "--->>>exitGroupRoom<<<---");
        if (0 >= lUserID || TextUtils.isEmpty(strRoomId)) {
            VIMLog.e(TAG, "exitGroupRoom param error!");
            paramErrorCallback(cb);
            return;
        }
        // The service method is spelled eixtGroupRoom, and the public name exitGroupRoom maps to
        // it.
        iService.eixtGroupRoom(lUserID, strRoomId, CallBackHelper.cbError(cb));
    }

    /**
     * 从面对面房间添加好友.
     * <p>参数:
     * <br/>lUserID  自身user的id
     * <br/>strRoomId 房间ID
     * <br/>strVerifyInfo 验证信息, null按空字符处理
     * <br/>idList 要添加的用户ID列表
     * <p/>
     * <p>返回参数
     * <br/>cb
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <br/>
     * <p/>
     */
    public static void addBuddysFromRoom(VimService.IFaceToFaceService iService, long lUserID,
            String strRoomId, String strVerifyInfo, List<Long> idList,
            ResultCallBack cb) {
        VIMLog.i(TAG, "--->>>addBuddysFromRoom<<<---");
        // Only the user ID and room ID are checked. idList is not checked, so an empty or null
        // list reaches longVector2Service.
        if (0 >= lUserID || TextUtils.isEmpty(strRoomId)) {
            VIMLog.e(TAG, "addBuddyFromRoom param error!");
            paramErrorCallback(cb);
            return;
        }
        // The verify text is optional. Null becomes "" so the service always gets a string.
        String strVerify = "";
        if (null != strVerifyInfo) {
            strVerify = strVerifyInfo;
        }
        iService.addBuddysFromRoom(lUserID, strRoomId, strVerify,
                ModelConvert.longVector2Service(idList), CallBackHelper.cbError(cb));
    }

    /**
     * 面对面建群.
     * <p>参数:
     * <br/>lUserID  自身user的id
     * <br/>strRoomId 房间ID
     * <br/>bGroupType 建群的类型
     * <br/>strGroupName 群名
     * <br/>idList 群成员ID列表
     * <p/>
     * <p>返回参数
     * <br/>cb
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <br/>
     * <p/>
     */
    public static void createGroupFromRoom(VimService.IFaceToFaceService iService, long lUserID,
            String strRoomId, byte bGroupType, String strGroupName, List<Long> idList,
            ResultCallBack cb) {
        VIMLog.i(TAG, "--->>>createGroupFromRoom<<<---");
        // The group name is required, but the member list is not checked. bGroupType is passed
        // through as given.
        if (0 >= lUserID || TextUtils.isEmpty(strRoomId) || TextUtils.isEmpty(strGroupName)) {
            VIMLog.e(TAG, "createGroupFromRoom param error!");
            paramErrorCallback(cb);
            return;
        }
        iService.createGroupFromRoom(lUserID, strRoomId, bGroupType, strGroupName,
                ModelConvert.longVector2Service(idList), CallBackHelper.cbError(cb));
    }
}
