/*
 * Exposes the cloud file, team, role and permission calls of the SDK as instance methods. The
 * constructor fetches the native cloud service handle once from the client's IM client. Every
 * method then forwards its arguments unchanged, together with that handle, to the matching static
 * CloudRequest method, so results arrive through the ResultCallBack passed in. The only exception
 * is the getFilesByHash overload that returns a list directly.
 */
package com.evvonex.imsdk.model;

import com.evvonex.imsdk.bean.BaseRoleInfo;
import com.evvonex.imsdk.bean.CloudAddFileInfo;
import com.evvonex.imsdk.bean.CloudFileInfo;
import com.evvonex.imsdk.bean.CloudPermission;
import com.evvonex.imsdk.bean.CloudRoleInfo;
import com.evvonex.imsdk.bean.CloudUploadFileInfo;
import com.evvonex.imsdk.bean.TeamMemberInfo;
import com.evvonex.imsdk.request.CloudRequest;

import java.util.List;

import vrv.imsdk.api.VimService;

public class CloudService extends BaseService {
    /**
     * Set once in the constructor and shared by every call; each method reads it without checking
     * it.
     */
    private VimService.ICloudService cloudService;

    /**
     * The handle comes from client.getIMClient().cloudService(), so the client's IM client must
     * exist when this service is created.
     */
    protected CloudService(SDKClient client) {
        super(client);
        cloudService = client.getIMClient().cloudService();
    }

    public void uploadFile(final CloudUploadFileInfo uploadFileInfo, final ResultCallBack<String, Void, Void> callback) {
        CloudRequest.uploadFile(cloudService, uploadFileInfo, callback);
    }

    /**
     * Same upload as the two-argument overload, with a second callback that CloudRequest also
     * receives; its three type parameters are Integer, Integer and String.
     */
    public void uploadFile(final CloudUploadFileInfo uploadFileInfo, final ResultCallBack<String, Void, Void> callback, final ResultCallBack<Integer, Integer, String> statusCallback) {
        CloudRequest.uploadFile(cloudService, uploadFileInfo, callback, statusCallback);
    }
    /**
     * Forwards the parent folder ID and the user ID as given and delivers the list to the
     * callback.
     */
    public void queryFolder(final long parentID, final long userID, final ResultCallBack<List<CloudFileInfo>, Void, Void> callback) {
        CloudRequest.queryFolder(cloudService, parentID, userID, callback);
    }

    public void addFile(final CloudAddFileInfo addFileInfo, final ResultCallBack<CloudFileInfo, Void, Void> callback) {
        CloudRequest.addFile(cloudService, addFileInfo, callback);
    }

    /**
     * Takes the file codes as strings, while renameFile and getFileByID take a single code as a
     * long.
     */
    public void deleteFile(final List<String> fileCodes, final ResultCallBack callBack) {
        CloudRequest.deleteFile(cloudService, fileCodes, callBack);
    }

    public void renameFile(final long fileCode, final String newname, final ResultCallBack callback) {
        CloudRequest.renameFile(cloudService, fileCode, newname, callback);
    }

    public void getFileByID(final long fileCode, final ResultCallBack<CloudFileInfo, Void, Void> callback) {
        CloudRequest.getFileByID(cloudService, fileCode, callback);
    }

    public void getFilesByHash(final String hash, final ResultCallBack<List<CloudFileInfo>, Void, Void> callback) {
        CloudRequest.getFilesByHash(cloudService, hash, callback);
    }

    /**
     * Unlike the overload above, there is no callback: the list comes back as the return value of
     * CloudRequest.getFilesByHash.
     */
    public List<CloudFileInfo> getFilesByHash(final String hash) {
        return CloudRequest.getFilesByHash(cloudService, hash);
    }

    public void searchFiles(final long userID, final String key, final ResultCallBack<List<CloudFileInfo>, Void, Void> callback) {
        CloudRequest.searchFiles(cloudService, userID, key, callback);
    }

    /**
     * Takes the same CloudAddFileInfo type as addFile and reports the result as a CloudFileInfo.
     */
    public void createTeam(final CloudAddFileInfo info, final ResultCallBack<CloudFileInfo,Void,Void> callback) {
        CloudRequest.createTeam(cloudService, info, callback);
    }

    /**
     * The add, remove and reset member calls all take a list of TeamMemberInfo and an untyped
     * ResultCallBack.
     */
    public void teamAddMember(final List<TeamMemberInfo> members, final ResultCallBack callback) {
        CloudRequest.teamAddMember(cloudService,members,callback);
    }

    public void teamRemoveMember(final List<TeamMemberInfo> members, final ResultCallBack callback) {
        CloudRequest.teamRemoveMember(cloudService,members,callback);
    }

    public void teamResetMember(final List<TeamMemberInfo> members, final ResultCallBack callback) {
        CloudRequest.teamResetMember(cloudService, members, callback);
    }

    public void getTeams(final long userID, final ResultCallBack<List<CloudFileInfo>, Void, Void> callback) {
        CloudRequest.getTeams(cloudService,userID,callback);
    }


    public void teamMembers(final long teamID, final ResultCallBack<List<TeamMemberInfo>, Void, Void> callback) {
        CloudRequest.teamMembers(cloudService,teamID,callback);
    }
    /**
     * The isShow byte is passed through unchanged.
     */
    public void getRoles(final byte isShow, final ResultCallBack<List<CloudRoleInfo>, Void, Void> callback) {
        CloudRequest.getRoles(cloudService, isShow, callback);
    }

    public void getRoleByID(final long ID, final ResultCallBack<CloudRoleInfo, Void, Void> callback) {
        CloudRequest.getRoleByID(cloudService, ID, callback);
    }

    public void addRole(final BaseRoleInfo roleInfo, final ResultCallBack callback) {
        CloudRequest.addRole(cloudService, roleInfo, callback);
    }

    public void editRole(final BaseRoleInfo baseRoleInfo, final ResultCallBack callback) {
        CloudRequest.editRole(cloudService, baseRoleInfo, callback);
    }

    /**
     * Forwards to CloudRequest.removerRole under the same name.
     */
    public void removerRole(final long roleID, final ResultCallBack callback) {
        CloudRequest.removerRole(cloudService, roleID, callback);
    }

    public void getPermission(final long roleID, final long fileID, final long userID, final ResultCallBack<CloudPermission, Void, Void> callback) {
        CloudRequest.getPermission(cloudService, roleID, fileID, userID, callback);
    }

}
