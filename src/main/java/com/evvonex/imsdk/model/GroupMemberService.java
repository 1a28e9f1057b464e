/*
 * Keeps the member list of a single group in memory, the group whose id is in groupID, with 0
 * meaning none. getList loads that list through GroupRequest when the group changes and otherwise
 * hands out a copy of the cache. The notify methods edit allList directly. Each edit ends in
 * setGroupMemberList, which starts a worker thread that sorts allList and splits it into the
 * creator, the managers, the plain members and the current account's own entry, then posts to a
 * main-looper handler that calls notifyListener. The service instance is the lock for the shared
 * lists and fields.
 */
package com.evvonex.imsdk.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.evvonex.imsdk.chatbean.ChatMsgApi;
import com.evvonex.imsdk.request.GroupRequest;
import com.evvonex.imsdk.util.VIMLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import vrv.imsdk.api.VimService;

public final class GroupMemberService extends BaseService {

    private final String TAG = GroupMemberService.class.getSimpleName();

    private VimService.IGroupService groupService;

    /**
     * Group whose members are cached; deleteReset sets it to 0, and notifyMemberList ignores
     * pushes while it is 0.
     */
    private long groupID;

    private Member creator;

    private List<Member> managerList;

    private List<Member> memberList;

    /**
     * Master list: creator, managerList, memberList and myInfo are only ever rebuilt from it by
     * executeParse, so edits go here and are followed by a reparse.
     */
    private List<Member> allList;

    private Member myInfo;

    /**
     * Bound to the main looper so notifyListener runs on the main thread after a background parse;
     * if creating it throws, the error is logged and the field stays null.
     */
    private Handler parseHandler;

    GroupMemberService(SDKClient client) {
        super(client);
        this.groupService = client.getIMClient().groupService();
        this.allList = new CopyOnWriteArrayList<>();
        this.managerList = new ArrayList<>();
        this.memberList = new ArrayList<>();
        try {
            parseHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    GroupMemberService.this.notifyListener();
                }
            };
        } catch (Exception e) {
            VIMLog.e("groupMember parseHandler Exception:" + e.toString());
        }
    }

    public void getList(final long groupID, final ResultCallBack<List<Member>, Void, Void> callBack) {
        // An id that ChatMsgApi does not accept as a group id returns at once without calling the
        // callback.
        if (!ChatMsgApi.isGroup(groupID)) {
            VIMLog.e(TAG, "GroupID is invalid param");
            return;
        }

        // Cache hit: the copy is taken under the lock so the caller cannot change the cache. While
        // the first load is still in flight this copy can be empty.
        if (groupID == this.groupID) {
            if (callBack != null) {
                List<Member> result = new ArrayList<>();
                synchronized (this) {
                    result.addAll(allList);
                }
                callBack.onSuccess(result, null, null);
            }
        } else {
            // groupID is switched and the cache cleared before the request goes out, so the check
            // in onSuccess can tell whether this answer still belongs to the cached group.
            this.groupID = groupID;
            initData();
            GroupRequest.getMemberList(groupService, groupID,
                    new ResultCallBack<List<Member>, Void, Void>() {
                        @Override
                        public void onSuccess(List<Member> members, Void aVoid, Void aVoid2) {
                            synchronized (GroupMemberService.this) {
                                // Example: getList(A) is followed by getList(B) before A answers;
                                // A's members arrive while groupID is B, so they are not cached,
                                // but A's own callback below still receives them.
                                if (groupID == GroupMemberService.this.groupID) {
                                    GroupMemberService.this.allList.addAll(members);
                                    setGroupMemberList();
                                }
                            }
                            if (callBack != null) {
                                List<Member> result = new ArrayList<>();
                                // The caller gets the members in the order fetched, not the sorted
                                // cache, because the parse runs later on another thread.
                                result.addAll(members);
                                callBack.onSuccess(result, null, null);
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            if (callBack != null) {
                                callBack.onError(code, message);
                            }
                        }
                    });
        }
    }

    /**
     * Goes to the request layer for any group, not to the cache.
     */
    public Member getInfo(long groupID, long memberID) {
        return GroupRequest.getMemberInfo(groupService, groupID, memberID);
    }

    public Member findByID(long memberID) {
        return findItemByID(memberID);
    }

    public Member getCreator() {
        return creator;
    }

    /**
     * Returns the live list, which executeParse clears and refills on a worker thread, so its
     * contents change after each reparse.
     */
    public List<Member> getManagerList() {
        return managerList;
    }

    public List<Member> getMemberList() {
        return memberList;
    }

    public Member getMyInfo() {
        return myInfo;
    }

    /**
     * Lists are cleared in place rather than replaced, so lists handed out earlier by
     * getManagerList or getMemberList become empty too.
     */
    private synchronized void initData() {
        this.creator = null;
        this.myInfo = null;
        if (this.memberList == null) {
            this.memberList = new ArrayList<>();
        } else {
            this.memberList.clear();
        }
        if (this.managerList == null) {
            this.managerList = new ArrayList<>();
        } else {
            this.managerList.clear();
        }
        if (this.allList == null) {
            this.allList = new CopyOnWriteArrayList<>();
        } else {
            this.allList.clear();
        }
    }

    /**
     * Ignored unless the group being reset is the one cached.
     */
    protected void deleteReset(long groupID) {
        if (this.groupID != groupID) {
            return;
        }
        this.groupID = 0L;
        initData();
    }

    /**
     * Every call starts a new thread. The parse runs under the service lock so it does not overlap
     * notify edits, and the message is posted after the lock is released.
     */
    private void setGroupMemberList() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                synchronized (GroupMemberService.this) {
                    Log.d(GroupMemberService.this.TAG, "run: execute");
                    GroupMemberService.this.executeParse();
                    Log.d(GroupMemberService.this.TAG, "run: finish");
                }
                // 解析完成后通知主线程刷新
                GroupMemberService.this.parseHandler.sendEmptyMessage(0);
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Caller must hold the service lock. With an empty allList nothing is changed.
     */
    private void executeParse() {
        if (allList != null && allList.size() > 0) {
            try {
                memberList.clear();
                managerList.clear();
                // The sort runs on a plain copy and the sorted order is then written back, so
                // allList and the derived lists share Member's natural ordering.
                List<Member> list = new ArrayList<>(allList.size());
                list.addAll(allList);
                Collections.sort(list);
                allList.clear();
                allList.addAll(list);
                for (Member m : list) {
                    // isAdmin is tested first, so an admin never goes to managerList; if several
                    // members are admins, the last one in sorted order ends up as creator.
                    if (m.isAdmin()) {
                        creator = m;
                    } else if (m.isManager()) {
                        managerList.add(m);
                    } else {
                        memberList.add(m);
                    }

                    // Set whatever the member's role is, so myInfo may also be the creator or a
                    // manager.
                    if (client.getAccountService().isMySelf(m.getID())) {
                        myInfo = m;
                    }
                }
            } catch (Exception e) {
                VIMLog.e(TAG, "groupMemberParse Exception:" + e.toString());
            }
        }
    }

    public Member findItemByID(long memberID) {
        return findItem(allList, memberID);
    }

    /**
     * Returns an index into allList; callers treat any value outside 0 to size-1 as not found.
     */
    public int indexByID(long memberID) {
        return findItemIndex(allList, memberID);
    }

    /**
     * 用同步的成员列表覆盖当前群的数据
     *
     * @param result 成员集合
     */
    void notifyMemberList(List<Member> result) {
        // Only the first element's groupID is compared with the cached group; the rest of the list
        // is taken as it is.
        if (groupID == 0 || result == null || result.size() <= 0) {
            return;
        }
        if (this.groupID != result.get(0).getGroupID()) {
            return;
        }
        // Clearing first makes the pushed list replace the cache rather than add to it.
        initData();
        this.allList.addAll(result);
        setGroupMemberList();
    }

    /**
     * 成员变动刷新通知
     * type 1 添加, 2 更新, 31/32/33 删除
     *
     * @param result 成员相关信息
     */
    synchronized void notifyMemRefresh(int type, long groupID, List<Member> result) {
        if (this.groupID != groupID || result == null || result.size() <= 0) {
            return;
        }

        for (Member member : result) {
            int index;
            switch (type) {
                case 1:
                    // Appended with no duplicate check; the reparse sorts it into place.
                    this.allList.add(member);
                    break;

                case 2: {
                    index = indexByID(member.getID());
                    // An unknown member ends the whole call: later members in the batch, their
                    // listener calls and the reparse are all skipped.
                    if (index < 0 || index >= this.allList.size()) {
                        return;
                    }
                    this.allList.set(index, member);
                    break;
                }
                case 31:
                case 32:
                case 33: {
                    index = indexByID(member.getID());
                    // A member that is not cached is skipped here, but the listener below is still
                    // told about it.
                    if (index >= 0 && index < this.allList.size()) {
                        this.allList.remove(index);
                    }
                    break;
                }
                default:
                    break;
            }
            // Fired once per member for every type, unknown types included.
            notifyItemListener(type, member);
        }
        // One reparse covers the whole batch.
        setGroupMemberList();
    }

    synchronized void notifyMemberInfoRefresh(long groupID, Member member) {
        if (groupID != this.groupID || member == null) {
            return;
        }
        // The whole cached object is replaced; the listener and the reparse only run when the
        // member was found.
        int index = indexByID(member.getID());
        if (index >= 0 && index < this.allList.size()) {
            this.allList.set(index, member);
            notifyItemListener(2, member);
            setGroupMemberList();
        }
    }

    /**
     * Neither groupID nor the reparse is involved: only the avatar of a matching entry in allList
     * changes.
     */
    void notifyMemberHeadRefresh(long memberID, String avatar) {
        notifyUpdateHead(memberID, avatar, allList);
    }

    void notifyTransferGroup(long groupID, long creatorID) {
        if (groupID != this.groupID) {
            return;
        }
        // TYPE_MEMBER is written to the previous creator and TYPE_ADMIN to the new creator. A
        // member that is not in the cache, or a creator that is not set yet, is skipped.
        Member oldCreator = this.creator == null ? null : findItemByID(this.creator.getID());
        if (oldCreator != null) {
            oldCreator.setType(Member.TYPE_MEMBER);
        }
        Member newCreator = findItemByID(creatorID);
        if (newCreator != null) {
            newCreator.setType(Member.TYPE_ADMIN);
        }
        // executeParse derives roles from each member's type, so this reparse moves the two
        // members between creator and memberList.
        setGroupMemberList();
    }
}
