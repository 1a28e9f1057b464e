/*
 * Holds the account's groups as a list of TinyGroup and forwards most group operations to
 * GroupRequest with the IM client's group service. The avatar, background and personal image calls
 * first validate a local path, upload it through the file service, pull a URL out of the upload
 * result and then send that URL as a group update. The package-level notify methods take pushed
 * changes, update the cached list and pass them on to item listeners, the chat service and the
 * member service. Member changes are only forwarded to the single MemberListener registered here.
 */
package com.evvonex.imsdk.model;

import android.text.TextUtils;

import com.evvonex.imsdk.bean.FileInfo;
import com.evvonex.imsdk.bean.GroupUpdate;
import com.evvonex.imsdk.chatbean.ChatMsgApi;
import com.evvonex.imsdk.listener.MemberListener;
import com.evvonex.imsdk.request.GroupRequest;
import com.evvonex.imsdk.util.SDKFileUtils;
import com.evvonex.imsdk.util.VIMLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vrv.imsdk.api.VimService;

public final class GroupService extends BaseService {

    private final String TAG = GroupService.class.getSimpleName();

    private VimService.IGroupService groupService;

    /**
     * Replaced wholesale by notifyList, edited entry by entry by notifyRefresh, and sorted in
     * place by getList.
     */
    private List<TinyGroup> list;

    /**
     * Only one listener is kept: each call to observeMemberListener replaces it, and null turns
     * the forwarding off.
     */
    private MemberListener memberListener;

    GroupService(SDKClient client) {
        super(client);
        groupService = client.getIMClient().groupService();
        list = new ArrayList<>();
    }

    /**
     * 只监听群成员变化
     */
    public void observeMemberListener(MemberListener listener) {
        this.memberListener = listener;
    }

    /**
     * Sorts the live list in place, then returns a copy; if the sort throws, the error is logged
     * and the copy comes back unsorted.
     */
    public List<TinyGroup> getList() {
        try {
            Collections.sort(list);
        } catch (Exception e) {
            VIMLog.e(TAG, "getList Exception:" + e.toString());
        }

        List<TinyGroup> result = new ArrayList<>();
        result.addAll(list);
        return result;
    }

    public void create(int level, String name, List<Long> members,
                       ResultCallBack<Long, Void, Void> callBack) {
        GroupRequest.createGroup(groupService, level, name, members, callBack);
    }

    public void add(long groupID, String verifyInfo, ResultCallBack callBack) {
        GroupRequest.addGroup(groupService, groupID, verifyInfo, callBack);
    }

    /**
     * A group that is not in the cache cannot be checked for its creator, so it falls back to type
     * 2.
     */
    public void remove(long groupID, ResultCallBack callBack) {
        TinyGroup group = findItemByID(groupID);
        // 自己创建的群用 1，否则用 2
        int type = 2;
        if (group != null) {
            if (client.getAccountService().isMySelf(group.getCreatorID())) {
                type = 1;
            }
        }

        GroupRequest.removeGroup(groupService, type, groupID, callBack);
    }

    public void transfer(long groupID, long memberID, ResultCallBack callBack) {
        GroupRequest.transferGroup(groupService, groupID, memberID, callBack);
    }

    public void getSetting(long groupID, ResultCallBack<Byte, Byte, Void> callBack) {
        GroupRequest.getGroupSet(groupService, groupID, callBack);
    }

    public void setSetting(long groupID, byte verifyType, byte isAllow,
                           ResultCallBack callBack) {
        GroupRequest.setGroupSet(groupService, groupID, verifyType, isAllow, callBack);
    }

    public Group getDetailInfo(long groupID) {
        return GroupRequest.getGroupInfo(groupService, groupID);
    }

    public void getDetailInfo(long groupID, ResultCallBack<Group, Void, Void> callBack) {
        // Without a callback nothing is requested.
        if (callBack == null) {
            return;
        }

        TinyGroup tinyGroup = findItemByID(groupID);
        // For a cached group the synchronous lookup runs on the calling thread and its result is
        // delivered at once; other groups are looked up through the search service.
        if (tinyGroup != null) {
            callBack.onSuccess(getDetailInfo(groupID), null, null);
        } else {
            client.getSearchService().getGroupInfo(groupID, callBack);
        }
    }

    public void updateInfo(long groupID, GroupUpdate updateInfo, ResultCallBack callBack) {
        GroupRequest.setGroupInfo(groupService, groupID, updateInfo, callBack);
    }

    /**
     * The -1 errors are raised locally before anything is uploaded; upload errors are passed on
     * with their own code and message.
     */
    public void updateAvatar(final long groupID, String avatar,
                             final ResultCallBack callBack) {
        if (!SDKFileUtils.isFilePathValid(avatar)) {
            VIMLog.e("update avatar path is invalid");
            if (callBack != null) {
                callBack.onError(-1, "update avatar path is invalid");
            }
            return;
        }
        this.client.getFileService().uploadAvatar(avatar, new ResultCallBack<String, String, Void>() {
            @Override
            public void onSuccess(String s, String s2, Void aVoid) {
                // The icon URL is read from the second upload result string under the key "tiny";
                // the update sent carries only the icon.
                String tinyUrl = ChatMsgApi.parseUploadHeadResult(s2, "tiny");
                if (TextUtils.isEmpty(tinyUrl)) {
                    if (callBack != null) {
                        callBack.onError(-1, "parse upload result invalid");
                    }
                    return;
                }
                GroupUpdate groupUpdate = new GroupUpdate();
                groupUpdate.setIcon(tinyUrl);
                GroupRequest.setGroupInfo(groupService, groupID, groupUpdate,
                        callBack);
            }

            @Override
            public void onError(int code, String message) {
                if (null != callBack) {
                    callBack.onError(code, message);
                }
            }
        });
    }

    public void setBackgroundByAdmin(final long groupID, String imagePath,
                                     final ResultCallBack callBack) {
        // An empty path skips the upload and sends an empty background URL.
        if (TextUtils.isEmpty(imagePath)) {
            GroupUpdate groupUpdate = new GroupUpdate();
            groupUpdate.setBackgroundURL("");
            GroupRequest.setGroupInfo(groupService, groupID, groupUpdate, callBack);
            return;
        }

        if (!SDKFileUtils.isFilePathValid(imagePath)) {
            VIMLog.e("update avatar path is invalid");
            if (callBack != null) {
                callBack.onError(-1, "update avatar path is invalid");
            }
            return;
        }
        client.getFileService().uploadBackground(imagePath, new ResultCallBack<String, String, Void>() {
            @Override
            public void onSuccess(String s, String s2, Void aVoid) {
                // Unlike the avatar, the URL here is parsed from the first upload result string.
                String mainUrl = ChatMsgApi.parseUploadBackgroundResult(s);
                if (TextUtils.isEmpty(mainUrl)) {
                    if (callBack != null) {
                        callBack.onError(-1, "parse upload result invalid");
                    }
                    return;
                }
                GroupUpdate groupUpdate = new GroupUpdate();
                groupUpdate.setBackgroundURL(mainUrl);
                GroupRequest.setGroupInfo(groupService, groupID, groupUpdate, callBack);
            }

            @Override
            public void onError(int code, String message) {
                if (null != callBack) {
                    callBack.onError(code, message);
                }
            }
        });
    }

    private List<TinyGroup> getSDKList() {
        return GroupRequest.getGroupList(groupService);
    }

    public void inviteMember(long groupID, List<Long> members,
                             ResultCallBack callBack) {
        GroupRequest.inviteMember(groupService, groupID, members, callBack);
    }

    public void removeMember(long groupID, long memberID, ResultCallBack callBack) {
        GroupRequest.removeMember(groupService, groupID, memberID, callBack);
    }

    public void removeMembers(long groupID, List<Long> members, ResultCallBack callBack) {
        GroupRequest.removeMembers(groupService, groupID, members, callBack);
    }

    public void setMemberInfo(Member member, ResultCallBack callBack) {
        GroupRequest.setMemberInfo(groupService, member, callBack);
    }

    public boolean isInGroup(long groupID, long memberID) {
        return GroupRequest.isInGroup(groupService, groupID, memberID);
    }

    public Member getMemberInfo(long groupID, long memberID) {
        return GroupRequest.getMemberInfo(groupService, groupID, memberID);
    }

    /**
     * Cached groups go through the member service, which also caches and sorts them; other groups
     * are fetched directly with nothing cached.
     */
    public void getMemberList(long groupID, ResultCallBack<List<Member>, Void, Void> callBack) {
        TinyGroup group = findItemByID(groupID);
        if (group == null) {
            GroupRequest.getMemberList(groupService, groupID, callBack);
        } else {
            client.getMemberService().getList(groupID, callBack);
        }
    }

    public void getFileList(long groupID, long beginID, int count, byte flag,
                            ResultCallBack<List<FileInfo>, Void, Void> callBack) {
        GroupRequest.getGroupFileList(groupService, groupID, beginID, count, flag, callBack);
    }

    public void deleteFile(List<Long> files, ResultCallBack callBack) {
        GroupRequest.deleteGroupFile(groupService, files, callBack);
    }

    public void getPersonalGroupImg(long groupID, ResultCallBack<String, Void, Void> callBack) {
        GroupRequest.getPersonalGroupImg(groupService, groupID, callBack);
    }

    /**
     * Same flow as setBackgroundByAdmin, including the upload call and the parsing of the first
     * result string, but the URL is stored as this account's own image for the group. An empty
     * path sends an empty string without uploading.
     */
    public void setPersonalGroupImg(final long groupID, String imgPath, final ResultCallBack callBack) {
        if (TextUtils.isEmpty(imgPath)) {
            GroupRequest.setPersonalGroupImg(groupService, groupID, "", callBack);
            return;
        }

        if (!SDKFileUtils.isFilePathValid(imgPath)) {
            VIMLog.e("update avatar path is invalid");
            if (callBack != null) {
                callBack.onError(-1, "update avatar path is invalid");
            }
            return;
        }

        client.getFileService().uploadBackground(imgPath, new ResultCallBack<String, String, Void>() {
            @Override
            public void onSuccess(String s, String s2, Void aVoid) {
                String mainUrl = ChatMsgApi.parseUploadBackgroundResult(s);
                if (TextUtils.isEmpty(mainUrl)) {
                    if (callBack != null) {
                        callBack.onError(-1, "parse upload result invalid");
                    }
                    return;
                }
                GroupRequest.setPersonalGroupImg(groupService, groupID, mainUrl, callBack);
            }

            @Override
            public void onError(int code, String message) {
                if (null != callBack) {
                    callBack.onError(code, message);
                }
            }
        });
    }

    public void setGroupMsgRemindType(long groupID, byte mode, ResultCallBack callBack) {
        GroupRequest.setGroupMsgRemindType(groupService, groupID, mode, callBack);
    }

    public void getGroupMsgRemindType(final long groupID, final ResultCallBack<Byte, Void, Void> callBack) {
        ResultCallBack<Byte, Void, Void> resultCallBack = new ResultCallBack<Byte, Void, Void>() {
            @Override
            public void onSuccess(Byte aByte, Void aVoid, Void aVoid2) {
                if (callBack != null) {
                    // 小于 1 的值按 1 返回
                    Byte mode = aByte < 1 ? (byte) 1 : aByte;
                    callBack.onSuccess(mode, null, null);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callBack != null) {
                    callBack.onError(code, message);
                }
            }
        };
        GroupRequest.getGroupMsgRemindType(groupService, groupID, resultCallBack);
    }

    /**
     * Both public setters share one request, passing -1 for the field that the caller is not
     * changing.
     */
    public void setGroupVSign(long groupID, boolean vSign, ResultCallBack callBack) {
        byte sign = vSign ? (byte) 1 : (byte) 0;
        setGroupExtraInfo(groupID, sign, (byte) -1, callBack);
    }

    public void setGroupMsgContentMode(long groupID, byte msgMode, ResultCallBack callBack) {
        setGroupExtraInfo(groupID, (byte) -1, msgMode, callBack);
    }

    private void setGroupExtraInfo(long groupID, byte vSign, byte msgContentMode,
                                   ResultCallBack callBack) {
        GroupRequest.setGroupExtraInfo(groupService, groupID, vSign, msgContentMode, callBack);
    }

    public TinyGroup findItemByID(long groupID) {
        return findItem(list, groupID);
    }

    /**
     * A null result is ignored, but an empty one clears the cache. The list is refilled in place,
     * so the instance stays the same.
     */
    void notifyList(List<TinyGroup> result) {
        if (result == null || result.size() < 0) {
            return;
        }

        if (list == null) {
            list = new ArrayList<>();
        }

        list.clear();
        list.addAll(result);
        notifyListener();
    }

    void notifyRefresh(int type, Group group) {
        // Only a group whose TinyGroup is attached and has a non-zero id is handled.
        if (group == null || group.getInfo() == null || group.getInfo().getID() == 0) {
            return;
        }

        switch (type) {
            case 1:
                // Appended with no duplicate check.
                list.add(group.getInfo());
                break;

            case 2: {
                // The listeners get the full Group before the cached summary is overwritten with
                // the new TinyGroup; the chat service is told only when the group was cached.
                TinyGroup update = findItemByID(group.getID());
                if (update != null) {
                    update.notifyRefreshInfo(type, group);

                    update.update(group.getInfo());
                    client.getChatService().notifyByGroupUpdate(group);
                }
                break;
            }

            case 31:
            case 32:
            case 33: {
                TinyGroup delete = findItemByID(group.getID());
                if (delete != null) {
                    list.remove(delete);
                    delete.notifyRefreshInfo(type, group);
                }
                // Runs even when the group was not in the cache, so a member cache for the deleted
                // group is always reset.
                client.getMemberService().deleteReset(group.getID());
                break;
            }

            default:
                break;
        }

        // Called for every type, including unknown ones.
        notifyItemListener(type, group.getInfo());
    }

    /*
     * 群图标改变刷新
     * groupID 群ID
     * avatar 图标地址
     */
    void notifyHeadUpdate(long groupID, String avatar) {
        // The avatar is changed in the cache first, then the detail is fetched synchronously so
        // the refresh and the chat service get a full Group.
        notifyUpdateHead(groupID, avatar, list);
        TinyGroup tinyGroup = findItemByID(groupID);
        if (tinyGroup != null) {
            Group group = getDetailInfo(groupID);
            tinyGroup.notifyRefreshInfo(2, group);
            client.getChatService().notifyByGroupUpdate(group);
        }
    }

    void notifyBackground(long targetID, String chatImage) {
        TinyGroup tinyGroup = findItemByID(targetID);
        if (tinyGroup != null) {
            // The fetched detail is patched with the pushed image before the refresh, since the
            // stored info may not carry it yet; the chat service is not told here.
            Group group = getDetailInfo(targetID);
            group.setChatImg(chatImage);
            tinyGroup.notifyRefreshInfo(2, group);
        }
    }

    /**
     * Only forwards the change: neither this class's list nor the member cache is touched.
     */
    void notifyMemRefresh(Integer type, Long groupID, List<Member> members) {
        if (memberListener != null) {
            this.memberListener.onChange(type, groupID, members);
        }
    }
}
