/*
 * Static wrappers that forward group operations to the IGroupService the caller passes in. They
 * cover group and member event listeners, adding, removing and transferring groups, group
 * settings, members, group files, personal group images and message reminder types. Asynchronous
 * calls adapt the SDK ResultCallBack through CallBackHelper. Synchronous getters create an empty
 * service object, let the service fill it and convert it back with ModelConvert. Some wrappers
 * check arguments first and report failures through paramErrorCallback without reaching the
 * service; the rest pass their arguments through unchanged.
 */
package com.evvonex.imsdk.request;

import android.text.TextUtils;

import com.evvonex.imsdk.bean.FileInfo;
import com.evvonex.imsdk.bean.GroupUpdate;
import com.evvonex.imsdk.chatbean.ChatMsgApi;
import com.evvonex.imsdk.core.SDKRequest;
import com.evvonex.imsdk.model.Group;
import com.evvonex.imsdk.model.Member;
import com.evvonex.imsdk.model.ResultCallBack;
import com.evvonex.imsdk.model.TinyGroup;
import com.evvonex.imsdk.util.VIMLog;

import java.util.List;

import vrv.imsdk.api.VimService;
import vrv.imsdk.api.VimService.IGroupService;
import vrv.imsdk.api.VimService.TinyGroupSharedVector;

public class GroupRequest extends SDKRequest {

    private static final String TAG = "GroupRequest";

    /**
     * Registers cb for group head image updates, delivered as a Long and a String.
     */
    public static void regGroupHeadImgUpdateCb(IGroupService groupService, ResultCallBack<Long, String, Void> cb) {
        groupService.regGroupHeadImgUpdateCb(CallBackHelper.cbLongStr(cb));
    }

    /**
     * Registers cb for member head image updates, delivered as a Long and a String.
     */
    public static void regMemberHeadImgUpdateCb(IGroupService groupService, ResultCallBack<Long, String, Void> cb) {
        groupService.regMemberHeadImgUpdateCb(CallBackHelper.cbLongStr(cb));
    }


    /**
     * Registers cb for group refresh events, delivered as a Byte and a converted Group.
     */
    public static void regGroupRefreshCb(IGroupService groupService, ResultCallBack<Byte, Group, Void> cb) {
        groupService.regGroupRefreshCb(CallBackHelper.cbByteGroup(cb));
    }


    /**
     * Registers cb for group transfer events, delivered as a Long[] and a String[].
     */
    public static void regTransferGroupCb(IGroupService groupService, ResultCallBack<Long[], String[], Void> cb) {
        groupService.regTransferGroupCb(CallBackHelper.regTransferGroupCb(cb));
    }


    /**
     * Registers cb for single member info refreshes, delivered as a Long and a converted Member.
     */
    public static void regGrpMemInfoRefreshCb(IGroupService groupService, ResultCallBack<Long, Member, Void> cb) {
        groupService.regGrpMemInfoRefreshCb(CallBackHelper.cbLongMember(cb));
    }


    /**
     * Registers cb for member list refreshes, delivered as an Integer, a Long and a List<Member>.
     */
    public static void regGrpMemRefreshCb(IGroupService groupService, ResultCallBack<Integer, Long, List<Member>> cb) {
        groupService.regGrpMemRefreshCb(CallBackHelper.cbIntLongMemberVector(cb));
    }


    public static void regGetGrpMemListCb(IGroupService groupService, ResultCallBack<Integer, List<Member>, Void> cb) {
        groupService.regGetGrpMemListCb(CallBackHelper.cbIntMemberVector(cb));
    }

    /**
     * Registers cb for group list events, delivered as a List<TinyGroup>.
     */
    public static void regGroupListCb(IGroupService groupService, ResultCallBack<List<TinyGroup>, Void, Void> cb) {
        groupService.regGroupListCb(CallBackHelper.cbGroupVector(cb));
    }

    /**
     * Registers cb for group background image updates, delivered as a Long and a String.
     */
    public static void regGroupBackImgUpdateCb(IGroupService groupService, ResultCallBack<Long, String, Void> cb) {
        groupService.regGroupBackImgUpdateCb(CallBackHelper.cbLongStr(cb));
    }

    /**
     * Rejects a null or empty name and a null or empty user list; otherwise the IDs are converted
     * to a service vector, and cb later receives a Long.
     */
    public static void createGroup(IGroupService groupService, int type, String name, List<Long> usrIDs, ResultCallBack<Long, Void, Void> cb) {
        VIMLog.i(TAG, "--->>>createGroup<<<---");
        if (TextUtils.isEmpty(name) || usrIDs == null || usrIDs.size() <= 0) {
            VIMLog.e(TAG, "createGroup param error!");
            paramErrorCallback(cb);
            return;
        }
        groupService.createGroup(type, name, ModelConvert.longVector2Service(usrIDs), CallBackHelper.cbErrLong(cb));
    }


    /**
     * A null msg becomes "", so the service never gets null for it; groupID is not checked.
     */
    public static void addGroup(IGroupService groupService, long groupID, String msg, ResultCallBack cb) {
        if (msg == null) {
            msg = "";
        }
        VIMLog.i(TAG, "--->>>addGroup<<<---");
        groupService.addGroup(groupID, msg, CallBackHelper.cbError(cb));
    }

    /**
     * type is forwarded unchanged, and the service alone interprets it.
     */
    public static void removeGroup(IGroupService groupService, int type, long groupID, ResultCallBack cb) {
        VIMLog.i(TAG, "--->>>remove/exit/quitGroup<<<---");
        groupService.removeGroup(type, groupID, CallBackHelper.cbError(cb));
    }

    public static void transferGroup(IGroupService groupService, long groupID, long userID, ResultCallBack cb) {
        VIMLog.i(TAG, "--->>>transferGroup<<<---");
        groupService.transferGroup(groupID, userID, CallBackHelper.cbError(cb));
    }

    public static void getGroupSet(IGroupService groupService, long groupID, ResultCallBack<Byte, Byte, Void> cb) {
        // cb返回[verify_type, is_allow]
        VIMLog.i(TAG, "--->>>getGroupSet<<<---");
        groupService.getGroupSet(groupID, CallBackHelper.cbErr2Byte(cb));
    }

    /**
     * verifyType and isAllow are the same two bytes getGroupSet reports back.
     */
    public static void setGroupSet(IGroupService groupService, long groupID, byte verifyType, byte isAllow, ResultCallBack cb) {
        VIMLog.i(TAG, "--->>>setGroupSet<<<---");
        groupService.setGroupSet(groupID, verifyType, isAllow, CallBackHelper.cbError(cb));
    }

    /**
     * The boolean-free call's outcome is not checked; the result is whatever the service wrote
     * into the new serviceGroup, converted to the SDK Group.
     */
    public static Group getGroupInfo(IGroupService groupService, long groupID) {
        VIMLog.i(TAG, "--->>>getGroupInfo<<<---");
        VimService.Group serviceGroup = new VimService.Group();
        groupService.getGroupInfo(groupID, serviceGroup);
        return ModelConvert.group2Model(serviceGroup);
    }

    /**
     * groupID must pass ChatMsgApi.isGroup and info must be non-null; otherwise cb gets the
     * parameter error and nothing is sent.
     */
    public static void setGroupInfo(IGroupService groupService, long groupID, GroupUpdate info, ResultCallBack cb) {
        VIMLog.i(TAG, "--->>>setGroupInfo/" + groupID + "<<<---");
        if (!ChatMsgApi.isGroup(groupID) || info == null) {
            VIMLog.e(TAG, "updateInfo param error!");
            paramErrorCallback(cb);
            return;
        }
        groupService.setGroupInfo(groupID, ModelConvert.groupUpdate2Service(info), CallBackHelper.cbError(cb));
    }

    /**
     * No logging or checks: the service fills a new TinyGroupSharedVector, which is converted to a
     * list.
     */
    public static List<TinyGroup> getGroupList(IGroupService groupService) {
        TinyGroupSharedVector groups = new TinyGroupSharedVector();
        groupService.getGroupList(groups);
        return ModelConvert.tinyGroupVector2List(groups);
    }

    /**
     * A null or empty usrIDs ends in a parameter error; otherwise the IDs are converted to a
     * service vector.
     */
    public static void inviteMember(IGroupService groupService, long groupID, List<Long> usrIDs, ResultCallBack cb) {
        VIMLog.i(TAG, "--->>>inviteMember<<<---");
        if (usrIDs == null || usrIDs.size() <= 0) {
            VIMLog.e(TAG, "inviteMember param error!");
            paramErrorCallback(cb);
            return;
        }
        groupService.inviteMember(groupID, ModelConvert.longVector2Service(usrIDs), CallBackHelper.cbError(cb));
    }

    public static void removeMember(IGroupService groupService, long groupID, long userID, ResultCallBack cb) {
        VIMLog.i(TAG, "--->>>removeMember<<<---");
        groupService.removeMember(groupID, userID, CallBackHelper.cbError(cb));
    }

    /**
     * usrIDs is converted to a service vector and sent as one removal request.
     */
    public static void removeMembers(IGroupService groupService, long groupID, List<Long> usrIDs, ResultCallBack cb) {
        VIMLog.i(TAG, "--->>>removeMembers<<<---");
        groupService.removeMembers(groupID, ModelConvert.longVector2Service(usrIDs), CallBackHelper.cbError(cb));
    }

    /**
     * Needs a non-null info whose group ID passes ChatMsgApi.isGroup and whose own ID is positive.
     * For example, an ID of 0 fails the `<= 0` test and ends in paramErrorCallback.
     */
    public static void setMemberInfo(IGroupService groupService, Member info, ResultCallBack cb) {
        VIMLog.i(TAG, "--->>>setMemberInfo<<<---");
        if (info == null || !ChatMsgApi.isGroup(info.getGroupID()) || info.getID() <= 0) {
            VIMLog.e(TAG, "setMemberInfo param error!");
            paramErrorCallback(cb);
            return;
        }
        groupService.setMemberInfo(ModelConvert.member2Service(info), CallBackHelper.cbError(cb));
    }

    public static boolean isInGroup(IGroupService groupService, long groupID, long userID) {
        VIMLog.i(TAG, "--->>>isInGroup<<<---");
        return groupService.isInGroup(groupID, userID);
    }

    /**
     * Same fill-and-convert pattern as getGroupInfo: the service writes into a new
     * VimService.Member, which is converted to the SDK Member.
     */
    public static Member getMemberInfo(IGroupService groupService, long groupID, long userID) {
        VIMLog.i(TAG, "--->>>getMemberInfo<<<---");
        VimService.Member member = new VimService.Member();
        groupService.getMemberInfo(groupID, userID, member);
        return ModelConvert.member2Model(member);
    }

    /**
     * cb receives the group's members as a converted List<Member>.
     */
    public static void getMemberList(IGroupService groupService, long groupID, ResultCallBack<List<Member>, Void, Void> cb) {
        VIMLog.i(TAG, "--->>>getMemberList<<<---");
        groupService.getMemberList(groupID, CallBackHelper.cbErrMemberVector(cb));
    }

    /**
     * id, number and direction are passed as given, and cb receives the converted List<FileInfo>.
     */
    public static void getGroupFileList(IGroupService groupService, long groupID, long id, int number, byte direction, ResultCallBack<List<FileInfo>, Void, Void> cb) {
        VIMLog.i(TAG, "--->>>getGroupFileList<<<---");
        groupService.getGroupFileList(groupID, id, number, direction, CallBackHelper.cbErrFileVector(cb));
    }

    /**
     * fileIDs is converted to a service vector, and cb is wrapped with cbError.
     */
    public static void deleteGroupFile(IGroupService groupService, List<Long> fileIDs, ResultCallBack cb) {
        VIMLog.i(TAG, "--->>>deleteGroupFile<<<---");
        groupService.deleteGroupFile(ModelConvert.longVector2Service(fileIDs), CallBackHelper.cbError(cb));
    }

    /**
     * cb receives the image as a single String.
     */
    public static void getPersonalGroupImg(IGroupService groupService, long groupID, ResultCallBack<String, Void, Void> cb) {
        VIMLog.i(TAG, "--->>>getPersonalGroupImg<<<---");
        groupService.getPersonalGroupImg(groupID, CallBackHelper.cbErrStr(cb));
    }

    /**
     * imgURL is forwarded without any check.
     */
    public static void setPersonalGroupImg(IGroupService groupService, long groupID, String imgURL, ResultCallBack cb) {
        VIMLog.i(TAG, "--->>>setPersonalGroupImg<<<---");
        groupService.setPersonalGroupImg(groupID, imgURL, CallBackHelper.cbError(cb));
    }

    /**
     * msgNotify is forwarded unchanged; getGroupMsgRemindType reads the value back as a Byte.
     */
    public static void setGroupMsgRemindType(IGroupService groupService, long groupID, byte msgNotify, ResultCallBack cb) {
        VIMLog.i(TAG, "--->>>setGroupMsgRemindType<<<---");
        groupService.setGroupMsgRemindType(groupID, msgNotify, CallBackHelper.cbError(cb));
    }

    public static void getGroupMsgRemindType(IGroupService groupService, long groupID, ResultCallBack<Byte, Void, Void> cb) {
        VIMLog.i(TAG, "--->>>getGroupMsgRemindType<<<---");
        groupService.getGroupMsgRemindType(groupID, CallBackHelper.cbErrByte(cb));
    }


    /**
     * voiceSign and msgAttr are forwarded unchanged as raw bytes.
     */
    public static void setGroupExtraInfo(IGroupService groupService, long groupID, byte voiceSign, byte msgAttr, ResultCallBack cb) {
        VIMLog.i(TAG, "--->>>setGroupExtraInfo<<<---");
        groupService.setGroupExtraInfo(groupID, voiceSign, msgAttr, CallBackHelper.cbError(cb));
    }
}
