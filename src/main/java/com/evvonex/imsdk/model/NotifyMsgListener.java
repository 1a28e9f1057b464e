/*
 * Registers one callback per kind of pushed server event on the native VimService services of an
 * SDKClient, and forwards each event to the matching client-side service (account, auth, chat,
 * contact, group, member, file, face-to-face, AV, system-message, ext, user). The constructor
 * takes the service handles from the client's IMClient, then regNotifyListener calls every notify*
 * method in a fixed order, and each one hands an anonymous ResultCallBack to a static *Request
 * registrar. Many callbacks drop their event unless this listener's client is ClientManager's
 * default client, as checked by isMainClient. The static lastResponseTime is shared by all
 * instances and is advanced only by the main client's chat messages. destroyService later clears
 * the ten service handles but leaves client and the callbacks already registered as they are.
 */
package com.evvonex.imsdk.model;

import com.evvonex.imsdk.ClientManager;
import com.evvonex.imsdk.bean.OfflineMsg;
import com.evvonex.imsdk.bean.OnlineState;
import com.evvonex.imsdk.bean.P2PSendFileReq;
import com.evvonex.imsdk.bean.UpgradeInfo;
import com.evvonex.imsdk.chatbean.ChatMsg;
import com.evvonex.imsdk.extbean.ChannelEvent;
import com.evvonex.imsdk.listener.FaceToFaceListener;
import com.evvonex.imsdk.request.AuthRequest;
import com.evvonex.imsdk.request.ChatRequest;
import com.evvonex.imsdk.request.ContactRequest;
import com.evvonex.imsdk.request.ExtRequest;
import com.evvonex.imsdk.request.Face2FaceRequest;
import com.evvonex.imsdk.request.FileRequest;
import com.evvonex.imsdk.request.GroupRequest;
import com.evvonex.imsdk.request.RtcRequest;
import com.evvonex.imsdk.request.SysMsgRequest;
import com.evvonex.imsdk.request.UserRequest;
import com.evvonex.imsdk.util.VIMLog;

import java.util.ArrayList;
import java.util.List;

import vrv.imsdk.api.VimService;

public class NotifyMsgListener{
    /**
     * Log tag used by every callback; it is an instance field, so each listener computes the same
     * simple class name.
     */
    private final String TAG = NotifyMsgListener.class.getSimpleName();
    /**
     * This field is static, so it is shared by every listener instance. The constructor writes it
     * only when the client has an IMClient, but after that only the main client's chat messages
     * advance it.
     */
    private static long lastResponseTime;

    /**
     * Holds a System.currentTimeMillis value in milliseconds. It stays 0 until some listener is
     * built with a client that has an IMClient.
     */
    public static long getLastResponseTime() {
        return lastResponseTime;
    }

    /**
     * Handles copied once from the IMClient in the constructor. Each notify* method passes one of
     * them to its registrar, so they must be assigned before regNotifyListener runs.
     */
    private VimService.IAuthService authService;
    private VimService.IChatService chatService;
    private VimService.IContactService contactService;
    private VimService.IGroupService groupService;
    private VimService.IUserService userService;
    private VimService.ISysMsgService sysMsgService;
    private VimService.IExtService extService;
    private VimService.IFaceToFaceService faceService;
    private VimService.IFileService fileService;
    private VimService.IRtcService rtcService;
    /**
     * Every callback dereferences this when an event arrives, and isMainClient compares its client
     * ID against ClientManager's default.
     */
    private SDKClient client;

    /**
     * With a null client, every service field stays null. Registration still runs, but each
     * register call then receives a null service. A client whose getIMClient() returns null makes
     * the constructor return early, so no callback is registered at all.
     */
    protected NotifyMsgListener(SDKClient client) {
        if (client != null) {
            this.client = client;
            VimService.IMClient mClient = client.getIMClient();
            // Returning here also skips the lastResponseTime update below.
            if(mClient==null) return;

            this.authService = mClient.authService();
            this.chatService = mClient.chatService();
            this.contactService = mClient.contactService();
            this.groupService = mClient.groupService();
            this.userService = mClient.userService();
            this.sysMsgService = mClient.sysMsgService();
            this.extService = mClient.extService();
            this.faceService = mClient.faceToFaceService();
            this.fileService = mClient.fileService();
            this.rtcService = mClient.rtcService();
            // Stamping the time at construction gives getLastResponseTime a starting point before
            // the first chat message arrives.
            lastResponseTime = System.currentTimeMillis();
        }

        // One try block wraps the whole registration sequence. If any registrar throws, every
        // later registration is skipped, the earlier ones stay in place, and the failure is only
        // logged.
        try {
            regNotifyListener();
        } catch (Exception e) {
            VIMLog.e(TAG, "NotifyMsgListener parse Exception:" + e.toString());
        }
    }

    /**
     * Registers auth-level events first (relogin, database, network, upgrade), then file progress
     * and presence, then user, chat and contact events, then groups, then system,
     * contact-operation, member-list and face-to-face events, and finally P2P, enterprise, RTC and
     * circle-of-friends events. The order only matters because a throw stops the rest.
     */
    private void regNotifyListener() {
        notifyReLogin();
        notifyDBUpdate();
        notifyNet();
        notifyUpdate();
        notifyProgress();
        notifyPresent();

        notifyUserInfo();
        notifyReContact();
        notifyContactList();
        notifyOfflineMsgList();
        notifyChatMsg();
        notifyUpdateHead();
        notifyChatBackground();

        notifyGroupList();
        notifyGroupRefresh();
        notifyGroupMembersRefresh();
        notifyGroupTrans();
        notifyGroupMemberInfoRefresh();

        notifySysMsg();
        notifyOperateContact();
        notifyGroupMemberList();
        notifyFace2Face();

        notifyP2p();
        notifyEntUpdateFinish();
        notifyChannelEvent();
        notifyCircleOfFriend();
    }

    /**
     * 通知重登录
     */
    private void notifyReLogin(){
        // The registrar's onError bodies here and throughout are empty, so error notifications are
        // discarded without logging.
        AuthRequest.regReLoginCb(authService, new ResultCallBack<Integer, Long, Void>() {
            @Override
            public void onSuccess(Integer code, Long userID, Void unused) {
                VIMLog.i(TAG, "--->notify ReLogin :" + userID + ",code:" + code);
                // The boxed userID is unboxed for the comparison, so only a relogin aimed at this
                // client's own user reaches the account service, together with the code.
                long myUserID = client.getUserID();
                if (userID == myUserID) {
                    client.getAccountService().notifyReConnect(code);
                }
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }

    /**
     * 通知数据库更新
     */
    private void notifyDBUpdate(){
        AuthRequest.regDbUpdatedCb(authService, new ResultCallBack<Integer, Void, Void>() {

            @Override
            public void onSuccess(Integer status, Void unused2, Void unused3) {
                VIMLog.i(TAG, "--->notify DBUpdate:" + status);
                // Status is forwarded unchanged, with no main-client check, so every client
                // instance reacts to a database update.
                client.getAuthService().notifyDBUpdate(status);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }

    /**
     * 通知网络变更通知
     */
    private void notifyNet(){
        AuthRequest.regNetChangedCb(authService, new ResultCallBack<Integer, Void, Void>() {
            @Override
            public void onSuccess(Integer status, Void unused2, Void unused3) {
                // Network changes are only logged; nothing is forwarded to any service.
                VIMLog.i(TAG, "--->notify Net:" + status);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }

    /**
     * 通知升级信息
     */
    private void notifyUpdate(){
        AuthRequest.regUpgradeCb(authService, new ResultCallBack<UpgradeInfo, Void, Void>() {
            @Override
            public void onSuccess(final UpgradeInfo info, Void unused2, Void unused3) {
                VIMLog.i(TAG, "--->notify UpgradeInfo:" + info.toString());
                // No main-client check applies, so each client receives upgrade information.
                client.notifyUpgrade(info);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }

    /**
     * 通知发送文件进度
     */
    private void notifyProgress(){
        FileRequest.regProgressCb(fileService, new ResultCallBack<Long, Integer[], String>() {
            @Override
            public void onSuccess(final Long localID, final Integer[] params, final String path) {
                // params[0] is the state and params[1] the progress; an array with fewer than two
                // entries is dropped. For example, params {1, 45} logs state 1 and calls both
                // services with progress 45 and the path. The same localID is sent to the file
                // service and the chat service so that the transfer and its chat message both
                // update.
                if(params==null||params.length<2) return;
                VIMLog.i(TAG, "localID:" + localID+", state:"+params[0]+",progress:"+params[1]+",message:" + path);
                client.getFileService().notifyProgress(localID, params[1], path);
                client.getChatService().notifyProgress(localID, params[1], path);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }

    /**
     * 通知Present
     */
    private void notifyPresent(){
        ContactRequest.regPresentCb(contactService, new ResultCallBack<OnlineState, Void, Void>() {
            @Override
            public void onSuccess(OnlineState onlineState, Void unused2, Void unused3) {

                // A null presence is ignored before anything else touches it.
                if (onlineState == null) return;
                VIMLog.i(TAG, "--->notify Present:" + onlineState.toString());
                // For the own account, only device type 2 with flag -1 triggers notifyReLogin; any
                // other device type or flag is ignored. For example, own user, device 2, flag -1
                // leads to notifyReLogin(userID), while own user, device 1 returns at once. Other
                // users' presence reaches the contact service only on the main client.
                if (client.getAccountService().isMySelf(onlineState.getUserID())) {
                    if (onlineState.getDeviceType() != 2) return;
                    if (onlineState.getFlag() == -1) {
                        client.getAccountService().notifyReLogin(onlineState.getUserID());
                    }
                } else {
                    if(!isMainClient()) return;
                    client.getContactService().notifyOnlineStatus(onlineState);
                }
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }

    /**
     * 通知登录用户信息
     */
    private void notifyUserInfo(){
        // The self-info callback and the operate-user callback below both end in the same
        // notifyAccount call, so either event refreshes the stored account.
        UserRequest.regGetMyselfCb(userService, new ResultCallBack<Account, Void, Void>() {
            @Override
            public void onSuccess(Account account, Void unused2, Void unused3) {

                VIMLog.i(TAG, "--->notify UserInfo:" + account.toString());
                client.getAccountService().notifyAccount(account);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });

        UserRequest.regOperateUserCb(userService, new ResultCallBack<Account, Void, Void>() {
            @Override
            public void onSuccess(Account account, Void unused2, Void unused3) {

                VIMLog.i(TAG, "--->notify OperateUser:" + account.toString());
                client.getAccountService().notifyAccount(account);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }

    /**
     * 通知会话列表
     */
    private void notifyReContact() {
        ChatRequest.regRecontact(chatService, new ResultCallBack<Integer, List<Chat>, Void>() {
            @Override
            public void onSuccess(Integer type, List<Chat> chatList, Void unused3) {

                VIMLog.i(TAG, "--->notify ReContact, type = " + type+" ,size:"+chatList.size());
                VIMLog.i(TAG, "notifyChat:" + chatList);
                // The chat list is handed over first, and then the account service is told whether
                // to update the latest chat. It receives the inverse of isMainClient, so the main
                // client passes false and every other client passes true.
                client.getChatService().notifyRecontact(type, chatList);
                //是否需要更新最新会话
                client.getAccountService().notifyLastChat(!isMainClient());
                VIMLog.i(TAG, "---> notify Recontact finish <---");
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }

    /**
     * 通知好友列表
     */
    private void notifyContactList() {
        ContactRequest.regBuddyListCb(contactService, new ResultCallBack<Integer, List<Contact>, Void>() {
            @Override
            public void onSuccess(Integer type, final List<Contact> param, Void unused3) {

                VIMLog.i(TAG, "--->notify Contact, type = " + type + " ,size:" + param.size());
                // Type and list pass through unchanged; there is no main-client check.
                client.getContactService().notifyList(type, param);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }
    /**
     * 通知离线消息列表
     */
    private void notifyOfflineMsgList() {
        ChatRequest.regOfflineMsg(chatService, new ResultCallBack<List<OfflineMsg>, Void, Void>() {
            @Override
            public void onSuccess(final List<OfflineMsg> param, Void unused2, Void unused3) {

                // Offline messages are delivered only to the main client; other clients drop them
                // silently, without logging.
                if(!isMainClient()) return;
                VIMLog.i(TAG, "--->notify OfflineMsg size:" + param.size());
                client.getChatService().notifyOfflineMsg(param);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }

    /**
     * 通知聊天消息 , 通知消息正在输入
     */
    private void notifyChatMsg(){
        ChatRequest.regMsgNotice(chatService, new ResultCallBack<ChatMsg, Void, Void>() {
            @Override
            public void onSuccess(final ChatMsg msg, Void unused2, Void unused3) {

                VIMLog.i(TAG, "--->notify ChatMsg ,ID:" + msg.getMsgID() + " ,type:" + msg.getMsgType());
                // The message is delivered before the response time is stamped. Every client's
                // chat service gets it, but only the main client advances lastResponseTime (see
                // setResponseTime).
                client.getChatService().notifyMsg(false, msg);
                setResponseTime();
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });

        ChatRequest.regMessageInputStatus(chatService, new ResultCallBack<Long, Long, Byte>() {
            @Override
            public void onSuccess(final Long targetID, final Long sendTime, final Byte status) {

                VIMLog.i(TAG, "--->notify MsgInputStatus , targetID:" + targetID + ",sendTime:"+sendTime + ",status:" + status);
                // Input-status events are forwarded for any client, with the three values
                // unchanged.
                client.getChatService().notifyMsgInputStatus(targetID, sendTime, status);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }

    /**
     * 通知对象头像信息变更
     */
    private void notifyUpdateHead(){
        //1.通知人
        ContactRequest.regContactHeadImgUpdateCb(contactService, new ResultCallBack<Long, String, Void>() {
            // A contact avatar change fans out to four services: contact, chat, group-member and
            // user.
            @Override
            public void onSuccess(Long targetID, String avatar, Void unused3) {

                VIMLog.i(TAG, "--->notify Contact UpdateHead ,TargetID:" + targetID + ", avatar:" + avatar);
                client.getContactService().notifyHeadUpdate(targetID, avatar);
                client.getChatService().notifyHeadUpdate(targetID, avatar);
                client.getMemberService().notifyMemberHeadRefresh(targetID, avatar);
                client.getUserService().notifyHeadUpdate(targetID, avatar);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });

        //2.群
        GroupRequest.regGroupHeadImgUpdateCb(groupService, new ResultCallBack<Long, String, Void>() {
            // A group avatar change updates the group, chat and user services but not the member
            // service.
            @Override
            public void onSuccess(Long targetID, String avatar, Void unused3) {

                VIMLog.i(TAG, "--->notify Group UpdateHead ,TargetID:" + targetID + ", avatar:" + avatar);
                client.getGroupService().notifyHeadUpdate(targetID, avatar);
                client.getChatService().notifyHeadUpdate(targetID, avatar);
                client.getUserService().notifyHeadUpdate(targetID, avatar);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });

        //3. 账号
        UserRequest.regUserHeadImgUpdateCb(userService, new ResultCallBack<Long, String, Void>() {
            // An own-account avatar change reaches only the account and user services.
            @Override
            public void onSuccess(Long targetID, String avatar, Void unused3) {

                VIMLog.i(TAG, "--->notify user UpdateHead ,TargetID:" + targetID + ", avatar:" + avatar);
                client.getAccountService().notifyHeadUpdate(targetID, avatar);
                client.getUserService().notifyHeadUpdate(targetID, avatar);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });

        //4. 组织成员
        ExtRequest.regOrgMemHeadImgUpdateCb(extService, new ResultCallBack<Long, String, Void>() {
            @Override
            public void onSuccess(Long userID, String avatar, Void unused3) {

                // Organisation-member avatar changes are forwarded only on the main client, to the
                // ext and user services.
                if(!isMainClient()) return;
                VIMLog.i(TAG, "--->notify orgMember UpdateHead ,userID:" + userID + ", avatar:" + avatar);
                client.getExtService().notifyOrgMemberUpdateHead(userID, avatar);
                client.getUserService().notifyHeadUpdate(userID, avatar);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });

    }

    /**
     * 通知聊天背景变更
     */
    private void notifyChatBackground(){
        ContactRequest.regContactBackImgUpdateCb(contactService, new ResultCallBack<Long, String, Void>() {
            @Override
            public void onSuccess(Long userID, String background, Void unused2) {
                VIMLog.i(TAG, "--->notify contact background ,userID:" + userID + ", background:" + background);
                // The log line comes before the main-client check, so other clients still log the
                // change but forward nothing.
                if(!isMainClient()) return;
                //通知聊天背景
                client.getChatService().notifyBackground(userID, background);
                // The chat service is updated before the contact service, with the same ID and
                // background.
                client.getContactService().notifyBackground(userID, background);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });

        GroupRequest.regGroupBackImgUpdateCb(groupService, new ResultCallBack<Long, String, Void>() {
            @Override
            public void onSuccess(Long groupID, String background, Void unused2) {
                VIMLog.i(TAG, "--->notify group background ,groupID:" + groupID + ", background:" + background);
                // Group backgrounds follow the contact case: logged on every client, forwarded to
                // the chat and group services only on the main client.
                if(!isMainClient()) return;
                //通知聊天背景
                client.getChatService().notifyBackground(groupID, background);
                client.getGroupService().notifyBackground(groupID, background);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }

    /**
     * 通知群列表
     */
    private void notifyGroupList(){
        GroupRequest.regGroupListCb(groupService, new ResultCallBack<List<TinyGroup>, Void, Void>() {
            @Override
            public void onSuccess(List<TinyGroup> groupList, Void unused2, Void unused3) {

                VIMLog.i(TAG, "--->notify Group size:" + groupList.size());
                // The whole list is forwarded with no type argument, unlike the contact list.
                client.getGroupService().notifyList(groupList);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }
    /**
     * 通知群变更
     */
    private void notifyGroupRefresh(){
        GroupRequest.regGroupRefreshCb(groupService, new ResultCallBack<Byte, Group, Void>() {
            @Override
            public void onSuccess(Byte type, Group group, Void unused3) {

                VIMLog.i(TAG, "--->notify Group refresh, type:" + type + ",Group:" + group.toString());
                // The byte type and the group are passed on unchanged.
                client.getGroupService().notifyRefresh(type, group);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }

    /**
     * 通知群成员变更
     */
    private void notifyGroupMembersRefresh(){
        GroupRequest.regGrpMemRefreshCb(groupService, new ResultCallBack<Integer, Long, List<Member>>() {
            @Override
            public void onSuccess(Integer type, Long groupID, List<Member> memList) {

                VIMLog.i(TAG, "--->notify member refresh, type:" + type+",GroupID:"+groupID+" ,member size:"+ memList.size());
                // If the group is cached, its own member listeners are told first. After that, the
                // member service and the group service receive the same type, ID and list, in that
                // order. A group missing from the cache only skips the first step.
                TinyGroup group = client.getGroupService().findItemByID(groupID);
                if (group != null) {
                    group.notifyMemberChange(type, groupID, memList);
                }
                client.getMemberService().notifyMemRefresh(type, groupID, memList);
                client.getGroupService().notifyMemRefresh(type, groupID, memList);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }
    /**
     * 通知群转让
     */
    private void notifyGroupTrans(){
        GroupRequest.regTransferGroupCb(groupService, new ResultCallBack<Long[], String[], Void>() {
            @Override
            public void onSuccess(Long[] ids, String[] names, Void unused3) {

                // ids[0] is the new creator and ids[1] the group. For example, ids {501, 9001}
                // means group 9001 now belongs to user 501.
                long groupID = ids[1];
                long creatorID = ids[0];
                VIMLog.i(TAG, "--->notify Group transfer, groupID:" + groupID + ",creatorID:" + creatorID);
                // ids[1] is the same value as groupID, so this looks up the group being
                // transferred.
                TinyGroup tinyGroup = client.getGroupService().findItemByID(ids[1]);
                if (tinyGroup != null) {
                    //原创建者的成员类型改为普通成员
                    GroupMemberService memberService = client.getMemberService();
                    // The old creator is read from the cached group before setCreatorID below
                    // overwrites it; after that call, getCreatorID would return the new owner
                    // instead.
                    Member oldCreator = memberService.getInfo(groupID, tinyGroup.getCreatorID());
                    // The transfer listener gets the previous creator and the new one (index 0).
                    tinyGroup.notifyTransfer(oldCreator, creatorID, names[0]);
                    // Neither getInfo result is null-checked. getInfo asks the native group service
                    // directly, not the member cache, and always returns a Member.
                    oldCreator.setType(Member.TYPE_MEMBER);
                    //新创建者的成员类型改为群主
                    Member newCreator = memberService.getInfo(groupID, creatorID);
                    // Both creators are changed in place before being reported, so listeners see
                    // the new roles.
                    newCreator.setType(Member.TYPE_ADMIN);
                    List<Member> memList = new ArrayList<>();
                    memList.add(oldCreator);
                    memList.add(newCreator);
                    // Both members go out in one change list with code 2, the same code the
                    // single-member refresh below uses.
                    tinyGroup.notifyMemberChange(2, groupID, memList);
                    tinyGroup.setCreatorID(creatorID);
                    // The group item listener is notified only after the cached creator ID has
                    // been updated, so it sees the new owner.
                    client.getGroupService().notifyItemListener(2, tinyGroup);
                }

                // Runs whether or not the group was found in the cache.
                client.getMemberService().notifyTransferGroup(groupID, creatorID);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }
    /**
     * 通知群成员详细信息
     */
    private void notifyGroupMemberInfoRefresh(){
        GroupRequest.regGrpMemInfoRefreshCb(groupService, new ResultCallBack<Long, Member, Void>() {
            @Override
            public void onSuccess(Long groupID, Member member, Void unused3) {
                // A null member is dropped before it is logged or forwarded.
                if (member == null) return;
                VIMLog.i(TAG, "--->notify Member refresh, groupID:" + groupID + ", Member:" + member.toString());
                TinyGroup tinyGroup = client.getGroupService().findItemByID(groupID);
                if (tinyGroup != null) {
                    List<Member> memList = new ArrayList<>();
                    memList.add(member);
                    // The single member is wrapped in a one-element list so that it goes through
                    // the same notifyMemberChange path as bulk refreshes.
                    tinyGroup.notifyMemberChange(2, groupID, memList);
                }
                //成员本身头像等信息的变更
                client.getMemberService().notifyMemberInfoRefresh(groupID, member);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }

    /**
     * 通知系统消息
     */
    private void notifySysMsg(){
        SysMsgRequest.regLastSysMsgCb(sysMsgService, new ResultCallBack<SystemMsg, Integer, Void>() {
            @Override
            public void onSuccess(final SystemMsg msg, final Integer unread, Void unused3) {

                VIMLog.i(TAG, "--->notify LastSystemMsg :" + msg.toString()+",unread:"+unread);
                // Message and unread count are forwarded together on every client.
                client.getSysMsgService().notifySysMsg(msg, unread);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }

    /**
     * 通知好友操作
     */
    private void notifyOperateContact(){
        ContactRequest.regOperateBuddyCb(contactService, new ResultCallBack<Integer, Contact, Void>() {
            @Override
            public void onSuccess(Integer type, Contact param, Void unused3) {

                VIMLog.i(TAG, "--->notify Contact operate, type:" + type + ",contact:" + param.toString());
                // Type and contact are passed through unchanged.
                client.getContactService().notifyOperate(type, param);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }
    /**
     * 通知获取群成员列表
     */
    private void notifyGroupMemberList(){
        GroupRequest.regGetGrpMemListCb(groupService, new ResultCallBack<Integer, List<Member>, Void>() {
            @Override
            public void onSuccess(Integer seqID, List<Member> memList, Void unused3) {

                // The sequence ID is only received, never used; just the list reaches the member
                // service.
                VIMLog.i(TAG, "--->notify getGroupMember size:" + memList.size());
                client.getMemberService().notifyMemberList(memList);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }

    /**
     * 通知面对面建群
     */
    private void notifyFace2Face(){
        Face2FaceRequest.regEnterBuddyRoomCb(faceService, new ResultCallBack<String, User, Void>() {
            @Override
            public void onSuccess(String roomID, User user, Void unused3) {
                // All six face-to-face callbacks return early unless this is the main client. The
                // two join callbacks fill in the User, while the exit and completion callbacks
                // fill in a target ID and flag instead.
                if(!isMainClient()) return;
                FaceToFaceListener.FaceNotifyResult fResult = new FaceToFaceListener.FaceNotifyResult();
                fResult.setRoomID(roomID);
                fResult.setUser(user);
                VIMLog.i(TAG, "--->notify face2face join Contact:" + fResult.toString());
                // The face-to-face event codes are FaceToFaceListener's TYPE_* values. A finished
                // contact room is reported as TYPE_ADD_CONTACT and a finished group room as
                // TYPE_ADD_GROUP.
                client.getFaceService().notifyFace(FaceToFaceListener.TYPE_JOIN_CONTACT, fResult);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });

        Face2FaceRequest.regEnterGroupRoomCb(faceService, new ResultCallBack<String, User, Void>() {
            @Override
            public void onSuccess(String roomID, User user, Void unused3) {
                if(!isMainClient()) return;
                FaceToFaceListener.FaceNotifyResult fResult = new FaceToFaceListener.FaceNotifyResult();
                fResult.setRoomID(roomID);
                fResult.setUser(user);
                VIMLog.i(TAG, "--->notify face2face join Group:" + fResult.toString());
                client.getFaceService().notifyFace(FaceToFaceListener.TYPE_JOIN_GROUP, fResult);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });

        // Exit callbacks put the user or group ID into targetID together with the flag byte, which
        // is passed through without being read.
        Face2FaceRequest.regEixtBuddyRoomCb(faceService, new ResultCallBack<String, Long, Byte>() {
            @Override
            public void onSuccess(String roomID, Long userID, Byte flag) {
                if(!isMainClient()) return;
                FaceToFaceListener.FaceNotifyResult fResult = new FaceToFaceListener.FaceNotifyResult();
                fResult.setRoomID(roomID);
                fResult.setTargetID(userID);
                fResult.setFlag(flag);
                VIMLog.i(TAG, "--->notify face2face exit Contact:" + fResult.toString());
                client.getFaceService().notifyFace(FaceToFaceListener.TYPE_EXIT_CONTACT, fResult);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });

        Face2FaceRequest.regEixtGroupRoomCb(faceService, new ResultCallBack<String, Long, Byte>() {
            @Override
            public void onSuccess(String roomID, Long groupID, Byte flag) {
                if(!isMainClient()) return;
                FaceToFaceListener.FaceNotifyResult fResult = new FaceToFaceListener.FaceNotifyResult();
                fResult.setRoomID(roomID);
                fResult.setTargetID(groupID);
                fResult.setFlag(flag);
                VIMLog.i(TAG, "--->notify face2face exit Group:" + fResult.toString());

                client.getFaceService().notifyFace(FaceToFaceListener.TYPE_EXIT_GROUP, fResult);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });

        // A completed contact room reuses the exit payload layout of room ID, target and flag.
        Face2FaceRequest.regBuddyRoomCmpCb(faceService, new ResultCallBack<String, Long, Byte>() {
            @Override
            public void onSuccess(String roomID, Long userID, Byte flag) {
                if(!isMainClient()) return;
                FaceToFaceListener.FaceNotifyResult fResult = new FaceToFaceListener.FaceNotifyResult();
                fResult.setRoomID(roomID);
                fResult.setTargetID(userID);
                fResult.setFlag(flag);
                VIMLog.i(TAG, "--->notify face2face finish Contact:" + fResult.toString());

                client.getFaceService().notifyFace(FaceToFaceListener.TYPE_ADD_CONTACT, fResult);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });

        Face2FaceRequest.regGroupRoomCmpCb(faceService, new ResultCallBack<String, Long, Byte>() {
            @Override
            public void onSuccess(String roomID, Long groupID, Byte flag) {
                if(!isMainClient()) return;

                FaceToFaceListener.FaceNotifyResult fResult = new FaceToFaceListener.FaceNotifyResult();
                fResult.setRoomID(roomID);
                fResult.setTargetID(groupID);
                fResult.setFlag(flag);
                VIMLog.i(TAG, "--->notify face2face finish Group:" + fResult.toString());
                client.getFaceService().notifyFace(FaceToFaceListener.TYPE_ADD_GROUP, fResult);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }

    /**
     * 通知P2P操作
     */
    private void notifyP2p(){
        // All three P2P file callbacks apply only to the main client.
        FileRequest.regP2pUserStatusChgCb(fileService, new ResultCallBack<Long, Byte, Byte>() {
            @Override
            public void onSuccess(Long userID, Byte deviceType, Byte onlineStatus) {
                if(!isMainClient()) return;
                VIMLog.i(TAG, "--->notify p2p onlineStatus:" + userID+",deviceType="+deviceType+",lineStatus="+onlineStatus);
                client.getFileService().notifyP2pOnline(userID, deviceType, onlineStatus);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });

        // The whole request object goes to the file service unchanged.
        FileRequest.regP2pSendFileReqCb(fileService, new ResultCallBack<P2PSendFileReq, Void, Void>() {
            @Override
            public void onSuccess(P2PSendFileReq p2PSendFileReq, Void unused2, Void unused3) {
                if(!isMainClient()) return;
                VIMLog.i(TAG, "--->notify p2p onRequest:" + p2PSendFileReq.toString());
                client.getFileService().notifyP2pRequest(p2PSendFileReq);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });

        FileRequest.regP2pFileTransOpCb(fileService, new ResultCallBack<Byte, Long, Void>() {
            @Override
            public void onSuccess(Byte type, Long fileSign, Void unused3) {
                if(!isMainClient()) return;
                VIMLog.i(TAG, "--->notify p2p onResponse type:" + type+", fileSign="+fileSign);
                // Type and file signature are forwarded as received.
                client.getFileService().notifyP2pResponse(type, fileSign);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }

    /**
     * 通知企业更新完成
     */
    private void notifyEntUpdateFinish(){
        ExtRequest.regEntUpdateFinishCb(extService, new ResultCallBack<Integer, Void, Void>() {
            @Override
            public void onSuccess(Integer status, Void unused2, Void unused3) {
                // Enterprise update status reaches the ext service only on the main client.
                if(!isMainClient()) return;
                VIMLog.i(TAG, "--->notify enterprise update finish:" + status);
                client.getExtService().notifyEntUpdateFinish(status);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }

    /**
     * 通知会议状态
     */
    private void notifyChannelEvent() {
        // None of the three RTC callbacks checks isMainClient, so every client's AV service
        // receives channel, room-member and extra events.
        RtcRequest.regChannelEventCb(rtcService, new ResultCallBack<ChannelEvent, Void, Void>() {
            @Override
            public void onSuccess(ChannelEvent channelEvent, Void unused2, Void unused3) {
                VIMLog.i(TAG, "--->notify channelEvent :" + channelEvent);
                client.getAvService().notifyChannelEvent(channelEvent);
            }

            @Override
            public void onError(int i, String s) {

            }
        });

        RtcRequest.regRoomMemCb(rtcService, new ResultCallBack<ChatMsg, Void, Void>() {
            @Override
            public void onSuccess(ChatMsg chatMsg, Void unused2, Void unused3) {
                VIMLog.i(TAG, "--->notify roomMem msg:" + chatMsg);
                client.getAvService().notifyRoomMem(chatMsg);
            }

            @Override
            public void onError(int i, String s) {

            }
        });

        // Event type, reserve JSON and info are forwarded as received, with no parsing.
        RtcRequest.regExtraEventNotifyCb(rtcService, new ResultCallBack<Byte, String, String>() {
            @Override
            public void onSuccess(Byte eventType, String reserveJson, String info) {
                VIMLog.i(TAG, "--->notify extraEvent:" + eventType+"/"+reserveJson+"/"+info);
                client.getAvService().notifyExtraEvent(eventType, reserveJson, info);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * 通知朋友圈消息
     */
    private void notifyCircleOfFriend() {
        // Unread count and JSON are forwarded to the user service only on the main client.
        UserRequest.regCircleOfFriendCb(userService, new ResultCallBack<Integer, String, Void>() {
            @Override
            public void onSuccess(Integer unread, String json, Void unused3) {
                if(!isMainClient()) return;
                VIMLog.i(TAG, "--->notifyCircleOfFriend:" + unread+" / " + json);
                client.getUserService().notifyCircleOfFriend(unread, json);
            }

            @Override
            public void onError(int errCode, String errDesc) {

            }
        });
    }

    /**
     * Called only from the chat-message callback. Other clients leave the shared timestamp alone,
     * so it reflects main-client traffic only.
     */
    private void setResponseTime() {
        if(!isMainClient()) return;
        lastResponseTime = System.currentTimeMillis();
    }

    /**
     * Returns false when there is no client. Otherwise it compares this client's ID with the ID of
     * ClientManager's default client.
     */
    private boolean isMainClient() {
        if(client==null) return false;
        return client.getClientID() == ClientManager.getDefault().getClientID();
    }

    /**
     * Only the service handles are cleared. client and the callbacks handed to the registrars are
     * not touched, so events that still arrive go on reaching client.
     */
    protected void destroyService() {
        authService = null;
        chatService = null;
        contactService = null;
        groupService = null;
        userService = null;
        sysMsgService = null;
        extService = null;

        faceService = null;
        fileService = null;
        rtcService = null;
    }
}
