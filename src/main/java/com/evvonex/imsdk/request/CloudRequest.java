/*
 * Static wrappers around ICloudService for cloud-disk files, teams, roles and permissions. Most
 * methods log their entry and some check their arguments; a failed check reports a parameter error
 * through paramErrorCallback and returns without calling the service. Otherwise SDK beans are
 * converted to service types by ModelConvert. The caller's ResultCallBack is wrapped by a
 * CallBackHelper adapter, so results come back as SDK model types. The class keeps no state beyond
 * the log tag, and all but one method are asynchronous.
 */
package com.evvonex.imsdk.request;

import android.text.TextUtils;

import com.evvonex.imsdk.bean.BaseRoleInfo;
import com.evvonex.imsdk.bean.CloudAddFileInfo;
import com.evvonex.imsdk.bean.CloudFileInfo;
import com.evvonex.imsdk.bean.CloudPermission;
import com.evvonex.imsdk.bean.CloudRoleInfo;
import com.evvonex.imsdk.bean.CloudUploadFileInfo;
import com.evvonex.imsdk.bean.TeamMemberInfo;
import com.evvonex.imsdk.core.SDKRequest;
import com.evvonex.imsdk.model.ResultCallBack;
import com.evvonex.imsdk.util.VIMLog;

import java.util.List;

import vrv.imsdk.api.VimService.ICloudService;

/**
 * @Description 云盘相关
 */
public class CloudRequest extends SDKRequest {

    /**
     * Holds the simple class name, "CloudRequest", and tags each entry and error log written by
     * the methods below.
     */
    private static String TAG = CloudRequest.class.getSimpleName();

    /**
     * This upload gives no progress reports; only the finished callback is adapted, by cbErrStr,
     * and it delivers a String result.
     */
    public static void uploadFile(ICloudService cloudService, CloudUploadFileInfo fileInfo, ResultCallBack<String, Void, Void>
            finishedCallBack) {
        VIMLog.i(TAG, "---->>>uploadFile<<<----");
        // A null fileInfo is caught before conversion, so ModelConvert never receives null and the
        // finished callback gets the parameter error instead.
        if (fileInfo == null) {
            VIMLog.e(TAG, "param is invalid");
            paramErrorCallback(finishedCallBack);
            return;
        }

        cloudService.uploadFile(ModelConvert.cloudUploadFileInfo2Service(fileInfo), CallBackHelper.cbErrStr(finishedCallBack));

    }

    /**
     * This overload also takes a status callback typed Integer, Integer, String, which cbInt2Str
     * adapts for the service.
     */
    public static void uploadFile(ICloudService cloudService, CloudUploadFileInfo fileInfo, ResultCallBack<String, Void, Void>
            finishedCallBack, ResultCallBack<Integer, Integer, String> statusCallBack) {
        VIMLog.i(TAG, "---->>>uploadFile<<<----");
        if (fileInfo == null) {
            VIMLog.e(TAG, "param is invalid");
            paramErrorCallback(finishedCallBack);
            return;
        }
        // A null status callback falls back to the two-argument service call, so passing null here
        // behaves like the first uploadFile overload.
        if (statusCallBack == null) {
            cloudService.uploadFile(ModelConvert.cloudUploadFileInfo2Service(fileInfo), CallBackHelper.cbErrStr(finishedCallBack));
        } else {

            cloudService.uploadFile(ModelConvert.cloudUploadFileInfo2Service(fileInfo), CallBackHelper.cbErrStr(finishedCallBack), CallBackHelper.cbInt2Str(statusCallBack));
        }
    }

    public static void queryFolder(ICloudService cloudService, long pID, long userID, ResultCallBack<List<CloudFileInfo>, Void, Void>
            finishedCallBack) {
        VIMLog.i(TAG, "---->>>queryFolder<<<----");
        // Zero is accepted for both pID and userID, and only negative values are rejected.
        if (pID < 0 || userID < 0) {
            VIMLog.e(TAG, "param is invalid");
            paramErrorCallback(finishedCallBack);
            return;
        }
        // The service method is spelled queryFloder; cbErrVectorCloudFileInfo turns its result
        // vector into a List<CloudFileInfo>.
        cloudService.queryFloder(pID, userID, CallBackHelper.cbErrVectorCloudFileInfo(finishedCallBack));
    }

    public static void addFile(ICloudService cloudService, CloudAddFileInfo fileInfo, ResultCallBack<CloudFileInfo, Void,
            Void> finishedCallBack) {
        VIMLog.i(TAG,"---->>>addFile<<<----");
        if (fileInfo == null) {
            VIMLog.e(TAG, "param is invalid");
            paramErrorCallback(finishedCallBack);
            return;
        }
        // addFile and createTeam both convert through cloudAddFileInfo2Service and both get back a
        // single CloudFileInfo through cbErrCloudFileInfo.
        cloudService.addFile(ModelConvert.cloudAddFileInfo2Service(fileInfo), CallBackHelper.cbErrCloudFileInfo(finishedCallBack));
    }

    /**
     * No argument check is made here: fileCodes goes straight into stringList2Vector and the
     * service's delFile, and cbError reports only success or error.
     */
    public static void deleteFile(ICloudService cloudService, List<String> fileCodes, ResultCallBack finishedCallBack) {
        VIMLog.i(TAG,"---->>>deleteFile<<<----");
        cloudService.delFile(ModelConvert.stringList2Vector(fileCodes), CallBackHelper.cbError(finishedCallBack));
    }

    public static void renameFile(ICloudService cloudService, long fileID, String newName, ResultCallBack finishedCallBack) {
        VIMLog.i(TAG,"---->>>renameFile<<<----");
        // The ID must be strictly positive, unlike queryFolder, which allows zero; a null or empty
        // name is also rejected via TextUtils.isEmpty.
        if (fileID <= 0 || TextUtils.isEmpty(newName)) {
            VIMLog.e(TAG, "param is invalid");
            paramErrorCallback(finishedCallBack);
            return;
        }
        cloudService.renameFile(fileID, newName, CallBackHelper.cbError(finishedCallBack));
    }

    public static void getFileByID(ICloudService cloudService, long fileID, ResultCallBack<CloudFileInfo, Void, Void>
            finishedCallBack) {
        VIMLog.i(TAG,"---->>>getFileByID<<<----");
        if (fileID <= 0) {
            VIMLog.e(TAG, "param is invalid");
            paramErrorCallback(finishedCallBack);
            return;
        }
        cloudService.getFileById(fileID, CallBackHelper.cbErrCloudFileInfo(finishedCallBack));

    }


    /**
     * This is the asynchronous lookup by content hash; the overload below returns the same kind of
     * list synchronously.
     */
    public static void getFilesByHash(ICloudService cloudService, String hash, ResultCallBack<List<CloudFileInfo>, Void,
            Void> finishedCallBack) {
        VIMLog.i(TAG,"---->>>getFilesByHash<<<----");
        if (TextUtils.isEmpty(hash)) {
            VIMLog.e(TAG, "param is invalid");
            paramErrorCallback(finishedCallBack);
            return;
        }
        cloudService.getFilesByHash(hash, CallBackHelper.cbErrVectorCloudFileInfo(finishedCallBack));


    }

    /**
     * Blocks on getFilesByHashSync and returns the converted list; a null or empty hash returns
     * null without logging an error or calling the service, so callers must handle null.
     */
    public static List<CloudFileInfo> getFilesByHash(ICloudService cloudService, String hash) {
        VIMLog.i(TAG,"--->>>getFilesByHash Sync<<<---");
        if (TextUtils.isEmpty(hash)) {
            return null;
        }
        return ModelConvert.cloudFileInfos2List(cloudService.getFilesByHashSync(hash));
    }

    /**
     * userID and fileName are passed on unchecked.
     */
    public static void searchFiles(ICloudService cloudService, long userID, String fileName, ResultCallBack<List<CloudFileInfo>, Void,
            Void> finishedCallBack) {
        VIMLog.i(TAG,"---->>>searchFiles<<<----");
        cloudService.searchFiles(userID, fileName, CallBackHelper.cbErrVectorCloudFileInfo(finishedCallBack));
    }

    /**
     * A team is created from the same add-file description that addFile uses, and the created team
     * comes back as a CloudFileInfo.
     */
    public static void createTeam(ICloudService cloudService, CloudAddFileInfo addFileInfo, ResultCallBack<CloudFileInfo, Void,
            Void> finishedCallBack) {
        VIMLog.i(TAG,"--->>>createTeam<<<---");
        if (addFileInfo == null) {
            VIMLog.e(TAG, "param is invalid");
            paramErrorCallback(finishedCallBack);
            return;
        }
        cloudService.createTeam(ModelConvert.cloudAddFileInfo2Service(addFileInfo), CallBackHelper.cbErrCloudFileInfo(finishedCallBack));
    }


    /**
     * Members are converted with teamMemberInfoVector2Service, as in the remove and reset calls
     * below, and cbError reports only success or error.
     */
    public static void teamAddMember(ICloudService cloudService, List<TeamMemberInfo> members, ResultCallBack finishedCallBack) {
        VIMLog.i(TAG,"--->>>teamAddMember<<<---");
        if (members == null || members.size() < 0) {
            VIMLog.e(TAG, "param is invalid");
            paramErrorCallback(finishedCallBack);
            return;
        }
        cloudService.teamAddMember(ModelConvert.teamMemberInfoVector2Service(members), CallBackHelper.cbError(finishedCallBack));
    }

    public static void teamRemoveMember(ICloudService cloudService, List<TeamMemberInfo> members, ResultCallBack finishedCallBack) {
        VIMLog.i(TAG,"--->>>teamRemoveMember<<<---");
        // A null or empty list is rejected before it reaches the service; teamResetMember applies
        // the same check.
        if (members == null || members.size() <= 0) {
            VIMLog.e(TAG, "param is invalid");
            paramErrorCallback(finishedCallBack);
            return;
        }
        cloudService.teamRemoveMember(ModelConvert.teamMemberInfoVector2Service(members), CallBackHelper.cbError(finishedCallBack));
    }

    public static void teamResetMember(ICloudService cloudService, List<TeamMemberInfo> members, ResultCallBack finishedCallBack) {
        VIMLog.i(TAG,"--->>>teamResetMember<<<---");
        if (members == null || members.size() <= 0) {
            VIMLog.e(TAG, "param is invalid");
            paramErrorCallback(finishedCallBack);
            return;
        }
        cloudService.teamResetMember(ModelConvert.teamMemberInfoVector2Service(members), CallBackHelper.cbError(finishedCallBack));
    }

    /**
     * userID is passed unchecked, and the teams come back as CloudFileInfo entries.
     */
    public static void getTeams(ICloudService cloudService, long userID, ResultCallBack<List<CloudFileInfo>, Void, Void>
            finishedCallBack) {
        VIMLog.i(TAG,"--->>>getTeams<<<---");
        cloudService.getTeams(userID, CallBackHelper.cbErrVectorCloudFileInfo(finishedCallBack));
    }

    public static void teamMembers(ICloudService cloudService, long fileID, ResultCallBack<List<TeamMemberInfo>, Void, Void>
            finishedCallBack) {
        VIMLog.i(TAG,"--->>>teamMembers<<<---");
        // fileID is passed unchecked; cbErrTeamMemberInfoVector converts the member vector into a
        // List<TeamMemberInfo>.
        cloudService.teamMembers(fileID, CallBackHelper.cbErrTeamMemberInfoVector(finishedCallBack));
    }

    public static void getRoles(ICloudService cloudService, byte isShow, ResultCallBack<List<CloudRoleInfo>, Void, Void>
            finishedCallBack) {
        VIMLog.i(TAG,"--->>>getRoles<<<---");
        // isShow is handed to getRoles unchanged as a byte.
        cloudService.getRoles(isShow, CallBackHelper.cbErrCloudRoleInfoVector(finishedCallBack));
    }

    public static void getRoleByID(ICloudService cloudService, long roleID, ResultCallBack<CloudRoleInfo, Void, Void>
            finishedCallBack) {
        VIMLog.i(TAG,"--->>>getRoleByID<<<---");
        cloudService.getRoleById(roleID, CallBackHelper.cbErrCloudRoleInfo(finishedCallBack));
    }

    /**
     * addRole and editRole share the null check and the baseRoleInfo2Service conversion and differ
     * only in the service method they call.
     */
    public static void addRole(ICloudService cloudService, BaseRoleInfo role, ResultCallBack finishedCallBack) {
        VIMLog.i(TAG,"--->>>addRole<<<---");
        if (role == null) {
            VIMLog.e(TAG, "param is invalid");
            paramErrorCallback(finishedCallBack);
            return;
        }
        cloudService.addRole(ModelConvert.baseRoleInfo2Service(role), CallBackHelper.cbError(finishedCallBack));
    }

    public static void editRole(ICloudService cloudService, BaseRoleInfo role, ResultCallBack finishedCallBack) {
        VIMLog.i(TAG,"--->>>editRole<<<---");
        if (role == null) {
            VIMLog.e(TAG, "param is invalid");
            paramErrorCallback(finishedCallBack);
            return;
        }
        cloudService.editRole(ModelConvert.baseRoleInfo2Service(role), CallBackHelper.cbError(finishedCallBack));
    }

    public static void removerRole(ICloudService cloudService, long roleID, ResultCallBack finishedCallBack) {
        VIMLog.i(TAG,"--->>>removerRole<<<---");
        // Both this method and the service call are named removerRole, and roleID is passed
        // unchecked.
        cloudService.removerRole(roleID, CallBackHelper.cbError(finishedCallBack));
    }

    public static void getPermission(ICloudService cloudService, long roleID, long fileID, long userID, ResultCallBack<CloudPermission,
            Void, Void> finishedCallBack) {
        VIMLog.i(TAG,"--->>>getPermission<<<---");
        // All three IDs are passed unchecked, and cbErrCloudPermission adapts the result into a
        // CloudPermission.
        cloudService.getPermission(roleID, fileID, userID, CallBackHelper.cbErrCloudPermission(finishedCallBack));
    }

}
