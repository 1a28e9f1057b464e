package com.evvonex.imsdk.request;

import android.text.TextUtils;

import com.evvonex.imsdk.chatbean.ChatMsg;
import com.evvonex.imsdk.core.SDKRequest;
import com.evvonex.imsdk.extbean.EnterpriseInfo;
import com.evvonex.imsdk.extbean.EnterpriseUserInfo;
import com.evvonex.imsdk.extbean.EnterpriseUserQueryInfo;
import com.evvonex.imsdk.extbean.NoteInfo;
import com.evvonex.imsdk.extbean.OrganizationInfo;
import com.evvonex.imsdk.extbean.Room;
import com.evvonex.imsdk.extbean.SearchNoteInfo;
import com.evvonex.imsdk.extbean.Task;
import com.evvonex.imsdk.model.ResultCallBack;
import com.evvonex.imsdk.util.VIMLog;

import java.util.List;
import java.util.Map;

import vrv.imsdk.api.VimService;

/**
 * Static wrappers over VimService.IExtService. Each method logs, checks its arguments where shown,
 * and adapts the ResultCallBack through CallBackHelper before calling the service.
 */
public class ExtRequest extends SDKRequest {
    private static final String TAG = ExtRequest.class.getSimpleName();

    /**
     * 注册企通讯录更新完后回调函数的接口
     * <p>参数:
     * <br/>service 实现者
     * <p/>返回参数
     * <br/>icount 更新人数
     * <p/>
     */
    public static void regEntUpdateFinishCb(VimService.IExtService service,
            ResultCallBack<Integer, Void, Void> resultCallBack) {
        // The service calls this registered callback each time the enterprise directory finishes
        // updating. It is passed through without a null check.
        service.regEntUpdateFinishCb(
                CallBackHelper.cbInt(resultCallBack));
    }

    /**
     * Registers a callback with a Long and a String argument, adapted by cbLongStr. There is no
     * argument check and no logging, same as regEntUpdateFinishCb.
     */
    public static void regOrgMemHeadImgUpdateCb(VimService.IExtService service,
            ResultCallBack<Long, String, Void> callback) {
        service.regOrgMemHeadImgUpdateCb(CallBackHelper.cbLongStr(callback));
    }

    /**
     * 获取最近转发的N条消息.从转发消息历史中获得
     * <p>参数:
     * <br/>service 实现者
     * <br/>icount 获取的条数
     * <p/>返回参数
     * <br/>cb 成功会返回LongVector、IntVector类型参数
     * <br>errorCode 错误码
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void getMsgTopNAtGroup(VimService.IExtService iService, int icount,
            final ResultCallBack<List<Long>, List<Integer>, Void> callback) {
        VIMLog.i(TAG, "--->>>getMsgTopNAtGroup<<<---");
        // icount goes to the service unchecked, so zero or a negative count is left for the
        // service to handle.
        iService.getMsgTopNAtGroup(icount, CallBackHelper.cbErrLongVectorIntVector(callback));
    }

    /**
     * 根据TargetID获得未读消息总数.TargetID可以是群/好友/Session
     * <p>
     * <br/>targetID 根据ID取得未读消息总数
     * <p/>返回参数
     * <br/>cb 成功会返回int 类型的未读消息数
     * <br>long errorCode 错误码
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void getMsgCountByTargetID(VimService.IExtService iService, long targetID,
            final ResultCallBack<Integer, Void, Void> cb) {
        VIMLog.i(TAG, "--->>>getMsgCountByTargetID<<<---");
        // There is no check on targetID, so any value, including 0, reaches the service.
        iService.getMsgCountByTargetID(targetID, CallBackHelper.cbErrInt(cb));
    }

    /**
     * 获取最近群消息列表,从群消息缓存池中获得
     * <p>参数:
     * <br/>service service
     * <br/>icount 获取的条数
     * <p/>返回参数
     * <br/>cb 成功会返回LongVector、IntVector类型参数
     * <br>errorCode 错误码
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void getMsgTopNGroup(VimService.IExtService service, int icount,
            ResultCallBack<List<Long>, List<Integer>, Void> callback) {
        VIMLog.i(TAG, "--->>>getMsgTopNGroup<<<---");
        // This has the same shape as getMsgTopNAtGroup and getMsgTopNSession. Only the service
        // method differs, and all three share the same callback adapter.
        service.getMsgTopNGroup(icount, CallBackHelper.cbErrLongVectorIntVector(callback));
    }

    /**
     * 获取最近个人消息列表
     * <p>参数:
     * <br/>service service
     * <br/>icount 获取的条数
     * <p/>返回参数
     * <br/>cb 成功会返回LongVector、IntVector类型参数
     * <br>errorCode 错误码
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void getMsgTopNSession(VimService.IExtService service, int icount,
            ResultCallBack<List<Long>, List<Integer>, Void> callback) {
        VIMLog.i(TAG, "--->>>getMsgTopNSession<<<---");
        service.getMsgTopNSession(icount, CallBackHelper.cbErrLongVectorIntVector(callback));
    }

    /**
     * 获取收到的消息,如果时间戳为0，则返回未读消息,如果消息为空，则返回ec_ret=STOP_ERROR 停止状态
     * <p>参数:
     * <br/>service service
     * <br/>taskType 任务类型
     * <br/>nTaskID 任务ID
     * <br/>timestamp 时间戳
     * <br/>totalNum 获取个数
     * <p/>返回参数
     * <br/>cb 成功会返回MsgVector、TaskVector类型参数
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void getRecvMsg(VimService.IExtService service, byte taskType, long nTaskID, String timestamp,
            int totalNum, ResultCallBack<List<ChatMsg>, List<Task>, Void> callback) {
        // The log text says getReceiveMsg, not getRecvMsg, so search logs for that name.
        VIMLog.i(TAG, "--->>>getReceiveMsg<<<---");
        // The fifth argument is always 0, and callers cannot change it. timestamp and totalNum go
        // through unchecked, including a null timestamp.
        service.getRecvMsg(taskType, nTaskID, timestamp, totalNum, 0,
                CallBackHelper.cbErrMsgPtrVectorTaskVector(callback));
    }

    /**
     * 获取未读消息的任务。
     * <p>参数:
     * <br/>service service
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void getRecvTask(VimService.IExtService service,
            ResultCallBack<List<Task>, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getReceiveTask<<<---");
        // The callback gets only a task list. No message list comes with it, unlike getRecvMsg.
        service.getRecvTask(CallBackHelper.cbErrTaskVector(callback));
    }

    /**
     * 获取审批任务
     * <p>参数:
     * <br/>service service
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void getApTask(VimService.IExtService service,
            ResultCallBack<List<Task>, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getApTask<<<---");
        service.getApTask(CallBackHelper.cbErrTaskVector(callback));
    }

    /**
     * 完成任务
     * <p>参数:
     * <br/>service service
     * <br/>taskID 任务ID
     * <p/>返回参数
     * <br/>cb
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void finishTask(VimService.IExtService service, long taskID, ResultCallBack callback) {
        // There are no generics on the callback here. cbError reports only the error code, so no
        // result value arrives.
        VIMLog.i(TAG, "--->>>finishTask<<<---");
        service.finishTask(taskID, CallBackHelper.cbError(callback));
    }

    /**
     * 发送转发消息
     * <p>参数:
     * <br/>service service
     * <br/>msg 消息
     * <p/>返回参数
     * <br/>cb 成功会返回uint32_t OriginMsgID, uint32_t ResevedMsgID,
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void sendTaskMsg(VimService.IExtService service, ChatMsg msg,
            ResultCallBack<Long, Long, Void> callback) {
        // A null msg is rejected before any conversion, so chatMsg2Service never sees null.
        VIMLog.i(TAG, "--->>>sendTaskMsg<<<---");
        if (null == msg) {
            VIMLog.e(TAG, "sendTaskMsg param error!");
            // paramErrorCallback reports the failure to the caller, and the early return keeps the
            // service from being called at all.
            paramErrorCallback(callback);
            return;
        }
        // The two Long results come through cbErr2Long, in the order the service reports them.
        service.sendTaskMsg(ModelConvert.chatMsg2Service(msg), CallBackHelper.cbErr2Long(callback));
    }

    /**
     * 置顶/取消置顶任务
     * <p>参数:
     * <br/>service service
     * <br/>nTaskID 任务ID
     * <br/>isTop 是否置顶
     * <p/>返回参数
     * <br/>cb
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void topTask(VimService.IExtService service, long nTaskID, byte isTop,
            ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>topTask<<<---");
        // isTop is passed as a raw byte. It is not mapped from a boolean as in getOrgInfo, so the
        // caller must supply the service's value.
        service.topTask(nTaskID, isTop, CallBackHelper.cbError(callback));
    }

    /**
     * 获取任务MessageUrl
     * <p>参数:
     * <br/>service service
     * <br/>nTaskID 任务ID
     * <p/>返回参数
     * <br/>cb 成功会返回URL
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void getBodyTask(VimService.IExtService service, long nTaskID,
            ResultCallBack<String, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getBodyTask<<<---");
        // On success the String result is delivered through cbErrStr.
        service.getBodyTask(nTaskID, CallBackHelper.cbErrStr(callback));
    }

    /**
     * 获取历史任务列表
     * <p>参数:
     * <br/>service service
     * <p/>返回参数
     * <br/>cb 成功会返回TaskVector
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void getHistoryTask(VimService.IExtService service,
            ResultCallBack<List<Task>, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getHistoryTask<<<---");
        service.getHistoryTask(CallBackHelper.cbErrTaskVector(callback));
    }

    /**
     * 恢复任务
     * <p>参数:
     * <br/>service service
     * <br/>taskID 任务id
     * <p/>返回参数
     * <br/>cb
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void recoveryTask(VimService.IExtService service, long taskID, ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>recoveryTask<<<---");
        // Unlike sendTaskMsg, no argument is checked here. Any taskID, including 0, is passed on.
        service.recoveryTask(taskID, CallBackHelper.cbError(callback));
    }

    /**
     * 把对应的任务标识为已读。
     * <p>参数:
     * <br/>service service
     * <br/>taskID 任务id
     * <p/>返回参数
     * <br/>cb
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void setTaskRead(VimService.IExtService service, long taskID, ResultCallBack callback){
        VIMLog.i(TAG, "--->>>setTaskRead<<<---");
        // The public name is setTaskRead, but the service method is setReadTask.
        service.setReadTask(taskID, CallBackHelper.cbError(callback));
    }


    /**
     * 修改房间icon.传空字符会清除icon, null按空字符处理.
     * <p>参数:
     * <br/>service service
     * <br/>iRoomID 房间ID
     * <br/>strURL icon的URL
     * <p/>返回参数
     * <br/>cb
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void changRoomIcon(VimService.IExtService service, int iRoomID, String strURL,
            ResultCallBack callback) {
        // A null URL is turned into "" so the service always gets a non-null string. Per the doc
        // comment, both null and "" clear the icon.
        String icoURL = "";
        if (null != strURL) {
            icoURL = strURL;
        }
        VIMLog.i(TAG, "--->>>changRoomIcon<<<---");
        service.changRoomIcon(iRoomID, icoURL, CallBackHelper.cbError(callback));
    }

    /**
     * 修改房间名
     * <p>参数:
     * <br/>service service
     * <br/>iRoomID 房间ID
     * <br/>strNewName 新房间名
     * <p/>返回参数
     * <br/>cb
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void changRoomName(VimService.IExtService service, int iRoomID, String strNewName,
            ResultCallBack callback) {
        // The name is checked, but the icon in changRoomIcon is not. An empty name is rejected,
        // while an empty icon URL is a valid request.
        VIMLog.i(TAG, "--->>>changRoomName<<<---");
        // TextUtils.isEmpty rejects both null and "", and the error goes to the callback without
        // calling the service.
        if (TextUtils.isEmpty(strNewName)) {
            VIMLog.e(TAG, "changeRoomName param error!");
            paramErrorCallback(callback);
            return;
        }
        service.changRoomName(iRoomID, strNewName, CallBackHelper.cbError(callback));
    }

    /**
     * 创建房间
     * <p>参数:
     * <br/>service service
     * <br/>strName 房间名
     * <br/>idList 房间中成员ID
     * <br/>bIsPrivate 是否私聊
     * <br/>strIco URL
     * <p/>返回参数
     * <br/>cb 成功返回房间ID
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void createRoom(VimService.IExtService service, String strName, List<Long> idList,
            byte bIsPrivate, String strIco,
            ResultCallBack<Integer, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>createRoom<<<---");
        // Three conditions are rejected: an empty name, a null member list, and an empty member
        // list. So a room is never requested with no members. Each case triggers
        // paramErrorCallback.
        if (TextUtils.isEmpty(strName) || null == idList || idList.size() <= 0) {
            VIMLog.e(TAG, "createRoom param error!");
            paramErrorCallback(callback);
            return;
        }
        // The icon is optional. Null is normalised to "" only after validation, so a missing icon
        // never fails the call.
        String icoURL = "";
        if (null != strIco) {
            icoURL = strIco;
        }
        // The member IDs are converted with longVector2Service only after the list has been
        // checked as non-null and non-empty.
        service.createRoom(strName, ModelConvert.longVector2Service(idList), bIsPrivate,
                icoURL, CallBackHelper.cbErrInt(callback));
    }

    /**
     * 删除房间,只有创建者或者管理员才能删除房间.
     * <p>参数:
     * <br/>service service
     * <br/>iRoomID 要删除的房间ID
     * <p/>返回参数
     * <br/>cb
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void deleRoom(VimService.IExtService service, int iRoomID, ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>deleRoom<<<---");
        // No permission check happens here. The doc comment says only the creator or an admin may
        // delete, and that rule is left to the service.
        service.deleRoom(iRoomID, CallBackHelper.cbError(callback));
    }

    /**
     * 房间列表
     * <p>参数:
     * <br/>service service
     * <p/>返回参数
     * <br/>cb 成功返回RoomVector
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void getAllRoom(VimService.IExtService service,
            ResultCallBack<List<Room>, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getAllRoom<<<---");
        // The room list comes through cnErrRoomVector, while getRoom uses cbErrRoomVector. Both
        // deliver List<Room>.
        service.getAllRoom(CallBackHelper.cnErrRoomVector(callback));
    }

    /**
     * 更新需要置顶房间
     * <p>参数:
     * <br/>service service
     * <br/>nRoomID 要置顶/取消置顶房间
     * <br/>bIStop 1 置顶，0 取消置顶
     * <p/>返回参数
     * <br/>cb
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void topRoom(VimService.IExtService service, int nRoomID, byte bIStop,
            ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>topRoom<<<---");
        // bIStop is passed as given. Per the doc comment, 1 pins the room and 0 unpins it, but
        // other byte values are not filtered out.
        service.topRoom(nRoomID, bIStop, CallBackHelper.cbError(callback));
    }

    /**
     * 根据ID 获取房间
     * <p>参数:
     * <br/>service service
     * <br/>iRoomID 房间ID
     * <p/>返回参数
     * <br/>cb 成功返回RoomVector
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void getRoom(VimService.IExtService service, int iRoomID,
            ResultCallBack<List<Room>, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getRoom<<<---");
        // Even for a single ID, the result comes back as a list.
        service.getRoom(iRoomID, CallBackHelper.cbErrRoomVector(callback));
    }

    /**
     * 添加房间成员
     * <p>参数:
     * <br/>service service
     * <br/>iRoomID 房间ID
     * <br/>idList 要添加的成员列表
     * <p/>返回参数
     * <br/>cb
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void addRoomMember(VimService.IExtService service, long iRoomID, List<Long> idList,
            ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>addRoomMember<<<---");
        // idList is not checked here, unlike createRoom. A null or empty list goes straight into
        // longVector2Service.
        service.addRoomMember(iRoomID, ModelConvert.longVector2Service(idList),
                CallBackHelper.cbError(callback));
    }

    /**
     * 删除房间成员
     * <p>参数:
     * <br/>service service
     * <br/>iRoomID 房间ID
     * <br/>idList 要删除的成员列表
     * <p/>返回参数
     * <br/>cb
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void delRoomMember(VimService.IExtService service, long iRoomID, List<Long> idList,
            ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>delRoomMember<<<---");
        // As in addRoomMember, idList is converted without any null or empty check.
        service.delRoomMember(iRoomID, ModelConvert.longVector2Service(idList),
                CallBackHelper.cbError(callback));
    }

    /**
     * 发表云笔记。
     * <p>参数:
     * <br/>service service
     * <br/>note 要发表的note
     * <p/>返回参数
     * <br/>cb
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>IMModle::ec_fail 重复发送
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void addNote(VimService.IExtService service, NoteInfo note, ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>addNote<<<---");
        // A null note is turned away before noteInfo2Service is called. editNote uses the same
        // guard.
        if (null == note) {
            VIMLog.e(TAG, "addNote param error!");
            paramErrorCallback(callback);
            return;
        }
        service.addNote(ModelConvert.noteInfo2Service(note), CallBackHelper.cbError(callback));
    }

    /**
     * 归档、解归档
     * <p>参数:
     * <br/>service service
     * <br/>noteID id
     * <br/>isArchive 1 归档，0解归档
     * <p/>返回参数
     * <br/>cb
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>IMModle::ec_fail 重复发送
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void archiveNote(VimService.IExtService service, long noteID, byte isArchive,
            ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>archiveNote<<<---");
        // isArchive is a raw byte. Per the doc comment, 1 archives the note and 0 unarchives it.
        service.archiveNote(noteID, isArchive, CallBackHelper.cbError(callback));
    }

    /**
     * 删除云笔记。
     * <p>参数:
     * <br/>service service
     * <br/>noteIDVec 要删除的云笔记列表
     * <p/>返回参数
     * <br/>cb
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>IMModle::ec_fail 重复发送
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void delNote(VimService.IExtService service, List<Long> noteIDVec, ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>delNote<<<---");
        // noteIDVec is converted without a null or empty check.
        service.delNote(ModelConvert.longVector2Service(noteIDVec), CallBackHelper.cbError(callback));
    }

    /**
     * 编辑note。
     * <p>参数:
     * <br/>service service
     * <br/>note  编辑后的note
     * <p/>返回参数
     * <br/>cb
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>IMModle::ec_fail 重复发送
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void editNote(VimService.IExtService service, NoteInfo note, ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>editNote<<<---");
        if (null == note) {
            VIMLog.e(TAG, "editNote param error!");
            paramErrorCallback(callback);
            return;
        }
        service.editNote(ModelConvert.noteInfo2Service(note), CallBackHelper.cbError(callback));
    }

    /**
     * 搜索note。
     * <p>参数:
     * <br/>service service
     * <br/>info 搜索条件  包括关键字等
     * <p/>返回参数
     * <br/>cb 返回搜索结果
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>IMModle::ec_fail 重复发送
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void searchNote(VimService.IExtService service, SearchNoteInfo info,
            ResultCallBack<List<NoteInfo>, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>searchNote<<<---");
        // A null search condition is rejected. The fields inside info are not checked here.
        if (null == info) {
            VIMLog.e(TAG, "searchNote param error!");
            paramErrorCallback(callback);
            return;
        }
        service.searchNote(ModelConvert.searchNoteInfo2Service(info),
                CallBackHelper.cbErrNoteVector(callback));
    }

    /**
     * 置顶云笔记
     * <p>参数:
     * <br/>service
     * <br/>noteID 要置顶、取消置顶的云笔记
     * <br/>isTop 1 置顶，0取消置顶
     * <p/>返回参数
     * <br/>cb
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>IMModle::ec_fail 重复发送
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void topNote(VimService.IExtService service, long noteID, byte isTop,
            ResultCallBack callback) {
        VIMLog.i(TAG, "--->>>topNote<<<---");
        // isTop is a raw byte. Per the doc comment, 1 pins the note and 0 unpins it.
        service.topNote(noteID, isTop, CallBackHelper.cbError(callback));
    }

    /**
     * 获取云笔记
     * <p>参数:
     * <br/>service service
     * <br/>beginID 获取MseesageID  大于/小于 nbeginID的消息
     * <br/>offset  偏移   如果=0则获取nbeginID的消息
     * <br/>offsetPositive  如果offsetPositive==1则获取nbeginID之前的消息，如果=0则获取nbeginID之后的消息
     * <p/>返回参数
     * <br/>cb 返回NoteVector
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>IMModle::ec_fail 重复发送
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void getNote(VimService.IExtService service, long beginID, int offset,
            byte offsetPositive,
            ResultCallBack<List<NoteInfo>, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getNote<<<---");
        // beginID, offset and offsetPositive go through unchanged. Their meaning is set only by
        // the doc comment above.
        service.getNote(beginID, offset, offsetPositive, CallBackHelper.cbErrNoteVector(callback));
    }

    /**
     * 获取user所在的企业列表.
     * <p>目前只记录日志, 不会调用callback.
     * <p/>
     */
    public static void getEnterpriseListByUser(VimService.IExtService service,
            ResultCallBack<List<EnterpriseInfo>, Void,
                    Void> callback) {
        // The service is never called and nothing is sent back, so a caller that waits on this
        // callback will wait forever.
        VIMLog.i(TAG, "--->>>getEnterpriseListByUser<<<---");
    }

    /**
     * 获取组织信息
     * <p>参数:
     * <br/>service service
     * <br/>offline 为true传1，否则传0
     * <br/>unOID 组织ID
     * <p/>返回参数
     * <br/>cb 成功返回组织信息
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <p/>
     */
    public static void getOrgInfo(VimService.IExtService service, boolean offline, long unOID,
            ResultCallBack<OrganizationInfo, Void, Void> callback) {
        VIMLog.i(TAG, "--->>>getOrgInfo<<<---");
        // The boolean offline is mapped to the byte 1 for true and 0 for false, because the
        // service takes a byte.
        service.getOrgInfo(offline ? (byte) 1 : (byte) 0, unOID,
                CallBackHelper.cbErrOrg(callback));
    }

    /**
     * 获取组织成员
     * <p>参数:
     * <br/>service service
     * <br/>offline 为true传1，否则传0
     * <br/>unOID 上级组织ID
     * <p/>返回参数
     * <br/>cb 成功返回orgVector、uidVector类型参数
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void getVisibleOrgUsers(VimService.IExtService service, boolean offline, long unOID,
            ResultCallBack<byte[], List<OrganizationInfo>, List<EnterpriseUserInfo>> callback) {
        // unOID is included in the log line so each organisation fetch can be traced.
        VIMLog.i(TAG, "--->>>getVisibleOrgUsers/" + unOID + "<<<---");
        // The second byte argument is always 0 and is not exposed to callers. Only offline and
        // unOID vary.
        service.getVisibleOrgUsers(offline ? (byte) 1 : (byte) 0, (byte) 0, unOID,
                CallBackHelper.cbErr2ByteOrgVectorEntVector(callback));
    }

    /**
     * 查询用户(分页查询).
     * <p>参数:
     * <br/>service service
     * <br/>queryInfo 查询的参数.
     * <p/>返回参数
     * <br/>cb 成功返回unsigned long UserCount, uidVector, errorCode
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void queryEnterpriseUserList(VimService.IExtService service, EnterpriseUserQueryInfo queryInfo,
            ResultCallBack<Long, Long, Map<String, List<EnterpriseUserInfo>>> cb) {
        VIMLog.i(TAG, "--->>>queryEnterpriseUserList<<<---");
        // A null queryInfo is rejected before enterpriseUserQueryInfo2Service is called.
        if (queryInfo == null) {
            VIMLog.e(TAG, "queryEnterpriseUserList param error!");
            paramErrorCallback(cb);
            return;
        }
        // The Java method is queryEnterpriseUserList, but the service method is
        // queryEnterpriseUserlist with a lowercase l.
        service.queryEnterpriseUserlist(ModelConvert.enterpriseUserQueryInfo2Service(queryInfo),
                CallBackHelper.cbErr2LongEntMap(cb));
    }

    /**
     * 获取用户列表
     * <p>参数:
     * <br/>service
     * <br/>userIDs  用户ID列表
     * <p/>返回参数
     * <br/>cb 获取结果
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void queryEntUserAll(VimService.IExtService service, List<Long> userIDs,
            ResultCallBack<List<EnterpriseUserInfo>, Void, Void>callback) {
        VIMLog.i(TAG, "--->>>queryEntUserAll<<<---");
        // userIDs is converted without a null or empty check.
        service.queryEntUserAll(ModelConvert.longVector2Service(userIDs),
                CallBackHelper.cbErrEntUserVector(callback));
    }

    /**
     * 根据ID获取用户
     * <p>参数:
     * <br/>service
     * <br/>offline 为true传1，否则传0
     * <br/>unid 用户ID
     * <p/>返回参数
     * <br/>cb 返回获取用户
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void queryEntUserOneById(VimService.IExtService service, boolean offline, long unid,
            ResultCallBack<List<EnterpriseUserInfo>, Void, Void> cb) {
        VIMLog.i(TAG, "--->>>queryEntUserOneById<<<---");
        // Even for a single ID, the result comes back as a list, which fits the shared
        // cbErrEntUserVector adapter.
        service.queryEntUserOneById(offline ? (byte) 1 : (byte) 0, unid,
                CallBackHelper.cbErrEntUserVector(cb));
    }

    /**
     * 根据名字获取用户
     * <p>参数:
     * <br/>service
     * <br/>offline 为true传1，否则传0
     * <br/>strName 用户名
     * <p/>返回参数
     * <br/>cb 返回获取用户
     * <p/>
     * <p>返回错误码:
     * <br/>0 成功
     * <br/>STOP_ERROR 停止状态
     * <p/>
     */
    public static void queryEntUserOneByName(VimService.IExtService service, boolean offline, String strName,
            ResultCallBack<List<EnterpriseUserInfo>, Void, Void> cb) {
        VIMLog.i(TAG, "--->>>queryEntUserOneByName<<<---");
        // Both null and "" are rejected before the service is called.
        if (TextUtils.isEmpty(strName)) {
            VIMLog.e(TAG, "queryEntUserOneByName param error!");
            paramErrorCallback(cb);
            return;
        }
        service.queryEntUserOneByName(offline ? (byte) 1 : (byte) 0, strName,
                CallBackHelper.cbErrEntUserVector(cb));
    }
}
