/*
 * Stand-in for the native IM core: IGroupService. It holds the groups of the world: each group's details
 * (name, level, icon, background, brief, bulletin, extend, search flag, content mode), its join settings
 * (verify type, whether members may invite), its members with role, remark and team, each member's own
 * settings of the group (remind type, personal chat image, extra flags), and the IDs of deleted group
 * files. The group files are the file messages sent to the group (VimService.IChatService.messagesOf). Every change
 * is pushed to the clients of the members it concerns.
 */
package vrv.imsdk.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

interface VimGroup {

    class IGroupService extends Svc {

        /** Types of the group and member refresh pushes: added, changed, dismissed, removed, left. */
        static final int ADD = 1;
        static final int UPDATE = 2;
        static final int DISMISSED = 31;
        static final int REMOVED = 32;
        static final int LEFT = 33;

        /** Member types, as model.Member has them. */
        static final byte MEMBER = 1;
        static final byte MANAGER = 2;
        static final byte OWNER = 3;

        /** Verify types of getGroupSet: joining needs the owner's (or invitee's) consent, is free, is closed. */
        static final byte VERIFY_NEED = 1;
        static final byte VERIFY_NONE = 2;
        static final byte VERIFY_CLOSED = 3;

        /** Message type of a file message (ChatMsgApi.TYPE_FILE). */
        private static final int MSG_FILE = 6;

        /** One group of the world. */
        static final class Grp {
            final long id;
            String name;
            int level;
            long creator;
            long createTime;
            String icon = "";
            String background = "";
            String brief = "";
            String bulletin = "";
            String extend = "";
            boolean search = true;
            byte msgContentMode;
            byte verifyType = VERIFY_NEED;
            byte isAllow = 1;
            final Map<Long, Mem> members = new LinkedHashMap<>();
            final Set<Long> deletedFiles = new HashSet<>();

            Grp(long id) {
                this.id = id;
            }

            boolean canManage(long uid) {
                Mem m = members.get(uid);
                return m != null && (m.type == OWNER || m.type == MANAGER);
            }
        }

        /** One member of a group, with the member's own settings of it. */
        static final class Mem {
            final long uid;
            byte type = MEMBER;
            String remark = "";
            int team;
            byte remind = 1;
            String chatImage = "";
            boolean vSign;
            byte contentMode;

            Mem(long uid) {
                this.uid = uid;
            }
        }

        static final Map<Long, Grp> groups = new LinkedHashMap<>();

        IGroupService(VimService.IMClient client) {
            super(client);
        }

        // ---------------------------------------------------------------- shared with other services

        /** The member user IDs of the group, empty if there is no such group. */
        static List<Long> memberIds(long groupId) {
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                return g == null ? new ArrayList<>() : new ArrayList<>(g.members.keySet());
            }
        }

        /** The group's name, "" if there is no such group. */
        static String nameOf(long groupId) {
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                return g == null ? "" : g.name;
            }
        }

        /**
         * Adds userId to the group on behalf of byUserId (a member: the inviter, or the owner who let an
         * applicant in) and pushes the change to the members' clients.
         */
        static int addMember(long groupId, long userId, long byUserId) {
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                if (g == null || World.user(userId) == null) {
                    return World.ERR_NOT_FOUND;
                }
                if (!g.members.containsKey(byUserId)) {
                    return World.ERR_DENIED;
                }
                if (g.members.containsKey(userId)) {
                    return World.ERR_EXISTS;
                }
                List<Long> added = new ArrayList<>();
                added.add(userId);
                join(g, added);
                return World.OK;
            }
        }

        /** Creates a group of creator and the users ids with the pushes to them all; answers its ID. Call under LOCK. */
        static long create(long creator, int level, String name, Collection<Long> ids) {
            Grp g = new Grp(World.nextGroupId.getAndIncrement());
            g.name = name;
            g.level = level;
            g.creator = creator;
            g.createTime = System.currentTimeMillis();
            Mem owner = new Mem(creator);
            owner.type = OWNER;
            g.members.put(creator, owner);
            for (long id : ids) {
                if (!g.members.containsKey(id)) {
                    g.members.put(id, new Mem(id));
                }
            }
            groups.put(g.id, g);
            for (long uid : g.members.keySet()) {
                pushRefresh(g, uid, ADD);
            }
            return g.id;
        }

        // ---------------------------------------------------------------- notify registrations

        public void regGroupHeadImgUpdateCb(VimCallBack.FnCbLongStr cb) {
            reg("regGroupHeadImgUpdateCb", cb);
        }

        public void regMemberHeadImgUpdateCb(VimCallBack.FnCbLongStr cb) {
            reg("regMemberHeadImgUpdateCb", cb);
        }

        public void regGroupRefreshCb(VimCallBack.FnCbByteGroup cb) {
            reg("regGroupRefreshCb", cb);
        }

        public void regTransferGroupCb(VimCallBack.FnCbLongStrLongStr cb) {
            reg("regTransferGroupCb", cb);
        }

        public void regGrpMemInfoRefreshCb(VimCallBack.FnCbLongMember cb) {
            reg("regGrpMemInfoRefreshCb", cb);
        }

        public void regGrpMemRefreshCb(VimCallBack.FnCbIntLongMemberVector cb) {
            reg("regGrpMemRefreshCb", cb);
        }

        public void regGetGrpMemListCb(VimCallBack.FnCbErrMemberVector cb) {
            reg("regGetGrpMemListCb", cb);
        }

        public void regGroupListCb(VimCallBack.FnCbGroupVector cb) {
            reg("regGroupListCb", cb);
        }

        public void regGroupBackImgUpdateCb(VimCallBack.FnCbLongStr cb) {
            reg("regGroupBackImgUpdateCb", cb);
        }

        /** Pushes the signed-in user's groups through regGroupListCb; later changes go one by one through regGroupRefreshCb. */
        @Override
        void notifyData() {
            long me = me();
            if (me == 0) {
                return;
            }
            synchronized (World.LOCK) {
                VimService.TinyGroupSharedVector list = tinyList(me);
                push("regGroupListCb", (VimCallBack.FnCbGroupVector cb) -> cb.call(list));
            }
        }

        // ---------------------------------------------------------------- groups

        /** Creates a group of the signed-in user (the owner) and the users userIds; answers its ID. */
        public void createGroup(int level, String name, VimService.LongVector userIds, VimCallBack.FnCbErrLong cb) {
            long me = me();
            int code = World.OK;
            long id = 0;
            synchronized (World.LOCK) {
                List<Long> ids = longs(userIds);
                if (me == 0) {
                    code = World.ERR_NOT_LOGIN;
                } else if (name == null || name.isEmpty() || ids.isEmpty()) {
                    code = World.ERR_PARAM;
                } else {
                    for (long uid : ids) {
                        if (World.user(uid) == null) {
                            code = World.ERR_NOT_FOUND;
                        }
                    }
                    if (code == World.OK) {
                        id = create(me, level, name, ids);
                    }
                }
            }
            final int answer = code;
            final long groupId = id;
            post(() -> cb.call(answer, groupId));
        }

        /**
         * Asks to join: straight in when the group needs no verification, a system message to the owner
         * when it does (the owner's answer adds the member), refused when the group is closed.
         */
        public void addGroup(long groupId, String verifyInfo, VimCallBack.FnCbError cb) {
            long me = me();
            int code;
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                code = check(me, g);
                if (code == World.ERR_DENIED) {
                    if (g.verifyType == VERIFY_CLOSED) {
                        code = World.ERR_DENIED;
                    } else if (g.verifyType == VERIFY_NONE) {
                        code = addMember(groupId, me, g.creator);
                    } else {
                        VimService.ISysMsgService.deliver(g.creator, VimService.ISysMsgService.TYPE_GROUP_REQ,
                                VimService.ISysMsgService.OPT_GROUP_ADD, me, groupId, verifyInfo);
                        code = World.OK;
                    }
                } else if (code == World.OK) {
                    code = World.ERR_EXISTS;
                }
            }
            answer(cb, code);
        }

        /** Type 1: the owner dismisses the group. Type 2: a member (not the owner) leaves it. */
        public void removeGroup(int type, long groupId, VimCallBack.FnCbError cb) {
            long me = me();
            int code;
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                code = check(me, g);
                if (code == World.OK) {
                    if (type == 1) {
                        if (g.creator != me) {
                            code = World.ERR_DENIED;
                        } else {
                            groups.remove(groupId);
                            for (long uid : g.members.keySet()) {
                                pushRefresh(g, uid, DISMISSED);
                            }
                        }
                    } else if (type == 2) {
                        if (g.creator == me) {
                            code = World.ERR_DENIED;
                        } else {
                            List<Long> gone = new ArrayList<>();
                            gone.add(me);
                            leave(g, gone, LEFT);
                        }
                    } else {
                        code = World.ERR_PARAM;
                    }
                }
            }
            answer(cb, code);
        }

        /** The owner hands the group over to the member userId. */
        public void transferGroup(long groupId, long userId, VimCallBack.FnCbError cb) {
            long me = me();
            int code;
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                code = check(me, g);
                if (code == World.OK) {
                    if (g.creator != me || userId == me) {
                        code = World.ERR_DENIED;
                    } else if (!g.members.containsKey(userId)) {
                        code = World.ERR_NOT_FOUND;
                    } else {
                        g.members.get(me).type = MEMBER;
                        g.members.get(userId).type = OWNER;
                        g.creator = userId;
                        final String ownerName = World.user(userId).name;
                        final String groupName = g.name;
                        for (long uid : g.members.keySet()) {
                            pushUser(uid, "regTransferGroupCb", (VimCallBack.FnCbLongStrLongStr c) ->
                                    c.call(userId, ownerName, groupId, groupName));
                        }
                    }
                }
            }
            answer(cb, code);
        }

        /** Answers the group's verify type and whether members may invite. */
        public void getGroupSet(long groupId, VimCallBack.FnCbErr2Byte cb) {
            long me = me();
            int code;
            byte verify = 0;
            byte allow = 0;
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                code = check(me, g);
                if (code == World.OK || code == World.ERR_DENIED) {
                    code = World.OK;
                    verify = g.verifyType;
                    allow = g.isAllow;
                }
            }
            final int answer = code;
            final byte v = verify;
            final byte a = allow;
            post(() -> cb.call(answer, v, a));
        }

        /** The owner or a manager sets the verify type (1-3) and whether members may invite. */
        public void setGroupSet(long groupId, byte verifyType, byte isAllow, VimCallBack.FnCbError cb) {
            long me = me();
            int code;
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                code = check(me, g);
                if (code == World.OK) {
                    if (!g.canManage(me)) {
                        code = World.ERR_DENIED;
                    } else if (verifyType < VERIFY_NEED || verifyType > VERIFY_CLOSED) {
                        code = World.ERR_PARAM;
                    } else {
                        g.verifyType = verifyType;
                        g.isAllow = isAllow;
                    }
                }
            }
            answer(cb, code);
        }

        /** Fills group with the details of the group as the signed-in user sees it; nothing if there is none. */
        public void getGroupInfo(long groupId, VimService.Group group) {
            long me = me();
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                if (g != null && group != null) {
                    fillGroup(group, g, me);
                }
            }
        }

        /**
         * The owner or a manager changes what info carries (an empty background clears it); the members'
         * clients get the new details, and the new icon or background.
         */
        public void setGroupInfo(long groupId, VimService.GroupUpdate info, VimCallBack.FnCbError cb) {
            long me = me();
            int code;
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                code = check(me, g);
                if (code == World.OK && info == null) {
                    code = World.ERR_PARAM;
                } else if (code == World.OK && !g.canManage(me)) {
                    code = World.ERR_DENIED;
                } else if (code == World.OK) {
                    boolean icon = info.groupIcon().has_value() && !info.groupIcon().value().equals(g.icon);
                    boolean background = info.groupBackgroundURL().has_value()
                            && !info.groupBackgroundURL().value().equals(g.background);
                    if (info.groupName().has_value() && !info.groupName().value().isEmpty()) {
                        g.name = info.groupName().value();
                    }
                    if (icon) {
                        g.icon = info.groupIcon().value();
                    }
                    if (info.groupBrief().has_value()) {
                        g.brief = info.groupBrief().value();
                    }
                    if (info.groupBulletin().has_value()) {
                        g.bulletin = info.groupBulletin().value();
                    }
                    if (background) {
                        g.background = info.groupBackgroundURL().value();
                    }
                    if (info.groupSearch().has_value()) {
                        g.search = info.groupSearch().value().get() == 1;
                    }
                    if (info.groupMessageContentMode().has_value()) {
                        g.msgContentMode = info.groupMessageContentMode().value().get();
                    }
                    if (info.extendProperties().has_value()) {
                        g.extend = info.extendProperties().value();
                    }
                    for (long uid : g.members.keySet()) {
                        pushRefresh(g, uid, UPDATE);
                        if (icon) {
                            final String url = g.icon;
                            pushUser(uid, "regGroupHeadImgUpdateCb", (VimCallBack.FnCbLongStr c) -> c.call(groupId, url));
                        }
                        if (background) {
                            pushBackground(g, uid);
                        }
                    }
                }
            }
            answer(cb, code);
        }

        /** Fills groups with the signed-in user's groups. */
        public void getGroupList(VimService.TinyGroupSharedVector groups) {
            long me = me();
            synchronized (World.LOCK) {
                VimService.TinyGroupSharedVector mine = tinyList(me);
                for (long i = 0; i < mine.size(); i++) {
                    groups.push_back(mine.get(i));
                }
            }
        }

        // ---------------------------------------------------------------- members

        /**
         * A member invites users: they join at once when the group needs no verification, otherwise each
         * gets a system message whose acceptance adds them. Plain members may invite only if the group
         * allows it.
         */
        public void inviteMember(long groupId, VimService.LongVector userIds, VimCallBack.FnCbError cb) {
            long me = me();
            int code;
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                List<Long> ids = longs(userIds);
                code = check(me, g);
                if (code == World.OK) {
                    List<Long> added = new ArrayList<>();
                    for (long uid : ids) {
                        if (World.user(uid) == null) {
                            code = World.ERR_NOT_FOUND;
                        } else if (!g.members.containsKey(uid) && !added.contains(uid)) {
                            added.add(uid);
                        }
                    }
                    if (ids.isEmpty()) {
                        code = World.ERR_PARAM;
                    } else if (code != World.OK) {
                        code = World.ERR_NOT_FOUND; // an unknown user among them
                    } else if (g.isAllow == 0 && !g.canManage(me)) {
                        code = World.ERR_DENIED;
                    } else if (added.isEmpty()) {
                        code = World.ERR_EXISTS;
                    } else if (g.verifyType == VERIFY_NONE) {
                        join(g, added);
                    } else {
                        for (long uid : added) {
                            VimService.ISysMsgService.deliver(uid, VimService.ISysMsgService.TYPE_GROUP_REQ,
                                    VimService.ISysMsgService.OPT_GROUP_INVITE, me, groupId, "");
                        }
                    }
                }
            }
            answer(cb, code);
        }

        public void removeMember(long groupId, long userId, VimCallBack.FnCbError cb) {
            List<Long> ids = new ArrayList<>();
            ids.add(userId);
            answer(cb, remove(groupId, ids));
        }

        public void removeMembers(long groupId, VimService.LongVector userIds, VimCallBack.FnCbError cb) {
            List<Long> ids;
            synchronized (World.LOCK) {
                ids = longs(userIds);
            }
            answer(cb, remove(groupId, ids));
        }

        /**
         * Changes a member's remark, team or type. The owner may make members managers and back; the owner
         * and managers may change anyone's remark and team, a member only its own.
         */
        public void setMemberInfo(VimService.Member info, VimCallBack.FnCbError cb) {
            long me = me();
            int code;
            synchronized (World.LOCK) {
                long groupId = info == null ? 0 : info.groupId().value().get();
                long userId = info == null ? 0 : info.id().value().get();
                Grp g = groups.get(groupId);
                code = check(me, g);
                if (code == World.OK) {
                    Mem m = g.members.get(userId);
                    byte type = info.memberType().has_value() ? info.memberType().value().get() : 0;
                    boolean retype = type != 0 && m != null && type != m.type;
                    boolean edit = info.remark().has_value() || info.team().has_value();
                    if (m == null) {
                        code = World.ERR_NOT_FOUND;
                    } else if (retype && (type != MEMBER && type != MANAGER)) {
                        code = World.ERR_PARAM;
                    } else if (retype && (g.creator != me || userId == me)) {
                        code = World.ERR_DENIED;
                    } else if (edit && userId != me && !g.canManage(me)) {
                        code = World.ERR_DENIED;
                    } else {
                        if (retype) {
                            m.type = type;
                        }
                        if (info.remark().has_value()) {
                            m.remark = info.remark().value();
                        }
                        if (info.team().has_value()) {
                            m.team = info.team().value().get();
                        }
                        for (long uid : g.members.keySet()) {
                            for (VimService.IMClient c : World.sessions(uid)) {
                                VimService.Member data = memberData(g, m);
                                c.push("regGrpMemInfoRefreshCb", (VimCallBack.FnCbLongMember f) -> f.call(groupId, data));
                            }
                        }
                    }
                }
            }
            answer(cb, code);
        }

        public boolean isInGroup(long groupId, long userId) {
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                return g != null && g.members.containsKey(userId);
            }
        }

        /** Fills member with userId as a member of the group; nothing if it is none. */
        public void getMemberInfo(long groupId, long userId, VimService.Member member) {
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                Mem m = g == null ? null : g.members.get(userId);
                if (m != null && member != null) {
                    fillMember(member, g, m);
                }
            }
        }

        /** Answers the group's members; the client then gets the list through regGetGrpMemListCb too. */
        public void getMemberList(long groupId, VimCallBack.FnCbErrMemberVector cb) {
            long me = me();
            int code;
            VimService.MemberSharedVector list = new VimService.MemberSharedVector();
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                code = check(me, g);
                if (code == World.OK) {
                    list = members(g);
                }
            }
            final VimService.MemberSharedVector members = list;
            post(() -> cb.call(code, members));
            if (code == World.OK) {
                synchronized (World.LOCK) {
                    Grp g = groups.get(groupId);
                    if (g != null) {
                        VimService.MemberSharedVector pushed = members(g);
                        push("regGetGrpMemListCb", (VimCallBack.FnCbErrMemberVector c) -> c.call(World.OK, pushed));
                    }
                }
            }
        }

        // ---------------------------------------------------------------- group files

        /**
         * The group's files (the file messages sent to it that nobody deleted), by file ID: direction 0
         * answers those before beginId (all when it is 0) newest first, any other direction those after
         * it oldest first; at most count of them (all when count <= 0).
         */
        public void getGroupFileList(long groupId, long beginId, int count, byte direction, VimCallBack.FnCbErrFileVector cb) {
            long me = me();
            int code;
            VimService.FileInfoVector list = new VimService.FileInfoVector();
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                code = check(me, g);
                if (code == World.OK) {
                    List<VimService.Fileinfo> files = files(me, g);
                    if (direction == 0) {
                        java.util.Collections.reverse(files);
                    }
                    for (VimService.Fileinfo f : files) {
                        boolean inRange = direction == 0 ? beginId == 0 || f.fileid() < beginId : f.fileid() > beginId;
                        if (inRange && (count <= 0 || list.size() < count)) {
                            list.push_back(f);
                        }
                    }
                }
            }
            post(() -> cb.call(code, list));
        }

        /** Deletes group files: the sender of a file or the owner or a manager of its group may. */
        public void deleteGroupFile(VimService.LongVector fileIds, VimCallBack.FnCbError cb) {
            long me = me();
            int code = World.OK;
            synchronized (World.LOCK) {
                List<Long> ids = longs(fileIds);
                Map<Long, Grp> owners = new LinkedHashMap<>();
                if (me == 0) {
                    code = World.ERR_NOT_LOGIN;
                } else if (ids.isEmpty()) {
                    code = World.ERR_PARAM;
                } else {
                    for (long id : ids) {
                        Grp found = null;
                        long sender = 0;
                        for (Grp g : groups.values()) {
                            if (!g.members.containsKey(me)) {
                                continue;
                            }
                            for (VimService.Fileinfo f : files(me, g)) {
                                if (f.fileid() == id) {
                                    found = g;
                                    sender = f.userid();
                                }
                            }
                        }
                        if (found == null) {
                            code = World.ERR_NOT_FOUND;
                        } else if (sender != me && !found.canManage(me)) {
                            code = World.ERR_DENIED;
                        } else {
                            owners.put(id, found);
                        }
                    }
                    if (code == World.OK) {
                        for (Map.Entry<Long, Grp> e : owners.entrySet()) {
                            e.getValue().deletedFiles.add(e.getKey());
                        }
                    }
                }
            }
            answer(cb, code);
        }

        // ---------------------------------------------------------------- the member's own settings

        public void getPersonalGroupImg(long groupId, VimCallBack.FnCbErrStr cb) {
            long me = me();
            int code;
            String img = "";
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                code = check(me, g);
                if (code == World.OK) {
                    img = g.members.get(me).chatImage;
                }
            }
            final String url = img;
            post(() -> cb.call(code, url));
        }

        /** Sets the signed-in member's own chat image of the group ("" clears it) and pushes it to its clients. */
        public void setPersonalGroupImg(long groupId, String imgUrl, VimCallBack.FnCbError cb) {
            long me = me();
            int code;
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                code = check(me, g);
                if (code == World.OK) {
                    g.members.get(me).chatImage = imgUrl == null ? "" : imgUrl;
                    pushBackground(g, me);
                }
            }
            answer(cb, code);
        }

        public void setGroupMsgRemindType(long groupId, byte mode, VimCallBack.FnCbError cb) {
            long me = me();
            int code;
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                code = check(me, g);
                if (code == World.OK) {
                    g.members.get(me).remind = mode;
                }
            }
            answer(cb, code);
        }

        public void getGroupMsgRemindType(long groupId, VimCallBack.FnCbErrByte cb) {
            long me = me();
            int code;
            byte mode = 0;
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                code = check(me, g);
                if (code == World.OK) {
                    mode = g.members.get(me).remind;
                }
            }
            final byte m = mode;
            post(() -> cb.call(code, m));
        }

        /**
         * Sets the signed-in member's flags of the group, -1 leaving one unchanged: voiceSign (the group's
         * V sign in its view) and msgAttr (its own message content mode); its clients get the new details.
         */
        public void setGroupExtraInfo(long groupId, byte voiceSign, byte msgAttr, VimCallBack.FnCbError cb) {
            long me = me();
            int code;
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                code = check(me, g);
                if (code == World.OK) {
                    Mem m = g.members.get(me);
                    if (voiceSign != -1) {
                        m.vSign = voiceSign != 0;
                    }
                    if (msgAttr != -1) {
                        m.contentMode = msgAttr;
                    }
                    pushRefresh(g, me, UPDATE);
                }
            }
            answer(cb, code);
        }

        // ---------------------------------------------------------------- helpers

        /**
         * World.OK when the user is signed in, the group exists and the user belongs to it; otherwise the
         * code that tells why not (ERR_DENIED for a non-member). Call under LOCK.
         */
        private static int check(long me, Grp g) {
            if (me == 0) {
                return World.ERR_NOT_LOGIN;
            }
            if (g == null) {
                return World.ERR_NOT_FOUND;
            }
            return g.members.containsKey(me) ? World.OK : World.ERR_DENIED;
        }

        /** The owner or a manager removes the members ids (not the owner, not itself, managers only by the owner). */
        private int remove(long groupId, List<Long> ids) {
            long me = me();
            synchronized (World.LOCK) {
                Grp g = groups.get(groupId);
                int code = check(me, g);
                if (code != World.OK) {
                    return code;
                }
                if (ids.isEmpty()) {
                    return World.ERR_PARAM;
                }
                if (!g.canManage(me)) {
                    return World.ERR_DENIED;
                }
                List<Long> gone = new ArrayList<>();
                for (long uid : ids) {
                    Mem m = g.members.get(uid);
                    if (m == null) {
                        return World.ERR_NOT_FOUND;
                    }
                    if (uid == me || m.type == OWNER || m.type == MANAGER && g.creator != me) {
                        return World.ERR_DENIED;
                    }
                    if (!gone.contains(uid)) {
                        gone.add(uid);
                    }
                }
                leave(g, gone, REMOVED);
                return World.OK;
            }
        }

        /** Adds the users ids as members, with the pushes to them and to the members. Call under LOCK. */
        private static void join(Grp g, List<Long> ids) {
            List<Long> before = new ArrayList<>(g.members.keySet());
            List<Mem> added = new ArrayList<>();
            for (long uid : ids) {
                Mem m = new Mem(uid);
                g.members.put(uid, m);
                added.add(m);
            }
            for (long uid : ids) {
                pushRefresh(g, uid, ADD);
            }
            for (long uid : before) {
                pushMembers(g, uid, ADD, added);
                pushRefresh(g, uid, UPDATE);
            }
        }

        /** Takes the members ids out (type REMOVED or LEFT), with the pushes to them and to the rest. Call under LOCK. */
        private static void leave(Grp g, List<Long> ids, int type) {
            List<Mem> gone = new ArrayList<>();
            for (long uid : ids) {
                gone.add(g.members.remove(uid));
            }
            for (long uid : ids) {
                pushRefresh(g, uid, type);
            }
            for (long uid : g.members.keySet()) {
                pushMembers(g, uid, type, gone);
                pushRefresh(g, uid, UPDATE);
            }
        }

        /** Pushes regGroupRefreshCb(type, the group as uid sees it) to uid's clients. Call under LOCK. */
        private static void pushRefresh(Grp g, long uid, int type) {
            for (VimService.IMClient c : World.sessions(uid)) {
                VimService.Group data = fillGroup(new VimService.Group(), g, uid);
                c.push("regGroupRefreshCb", (VimCallBack.FnCbByteGroup f) -> f.call((byte) type, data));
            }
        }

        /** Pushes regGrpMemRefreshCb(type, group, members) to uid's clients. Call under LOCK. */
        private static void pushMembers(Grp g, long uid, int type, List<Mem> members) {
            for (VimService.IMClient c : World.sessions(uid)) {
                VimService.MemberSharedVector list = new VimService.MemberSharedVector();
                for (Mem m : members) {
                    list.push_back(memberData(g, m));
                }
                c.push("regGrpMemRefreshCb", (VimCallBack.FnCbIntLongMemberVector f) -> f.call(type, g.id, list));
            }
        }

        /** Pushes the chat image of the group as uid sees it to uid's clients. Call under LOCK. */
        private static void pushBackground(Grp g, long uid) {
            final String url = chatImage(g, uid);
            pushUser(uid, "regGroupBackImgUpdateCb", (VimCallBack.FnCbLongStr f) -> f.call(g.id, url));
        }

        /** The member's own chat image of the group, else the group's background. */
        private static String chatImage(Grp g, long uid) {
            Mem m = g.members.get(uid);
            return m != null && !m.chatImage.isEmpty() ? m.chatImage : g.background;
        }

        /** A fresh vector of the TinyGroups of uid's groups. Call under LOCK. */
        private static VimService.TinyGroupSharedVector tinyList(long uid) {
            VimService.TinyGroupSharedVector list = new VimService.TinyGroupSharedVector();
            for (Grp g : groups.values()) {
                if (g.members.containsKey(uid)) {
                    list.push_back(tiny(g, uid));
                }
            }
            return list;
        }

        private static VimService.TinyGroup tiny(Grp g, long uid) {
            Mem m = g.members.get(uid);
            VimService.TinyGroup t = new VimService.TinyGroup();
            t.groupId(VimService.IUserService.optLong(g.id));
            t.groupName(VimService.IUserService.optString(g.name));
            t.avatar(VimService.IUserService.optString(g.icon));
            t.avatarUrl(VimService.IUserService.optString(VimService.IUserService.localPath(g.icon)));
            t.level(VimService.IUserService.optInt(g.level));
            t.isVSign(optBool(m != null && m.vSign));
            t.cantExit(optBool(false));
            t.createrId(VimService.IUserService.optLong(g.creator));
            t.pinyin(VimService.IUserService.optString(g.name));
            t.isTop(optBool(VimService.IChatService.isTop(uid, g.id)));
            t.isHidden(optBool(VimService.IUserService.profile(uid).hidden.contains(g.id)));
            return t;
        }

        /** Fills d with the group as uid sees it. Call under LOCK. */
        private static VimService.Group fillGroup(VimService.Group d, Grp g, long uid) {
            Mem m = g.members.get(uid);
            VimService.OptionalTinyGroup info = new VimService.OptionalTinyGroup();
            info.put(tiny(g, uid));
            d.info(info);
            d.brief(VimService.IUserService.optString(g.brief));
            d.bulletin(VimService.IUserService.optString(g.bulletin));
            d.createTime(VimService.IUserService.optLong(g.createTime));
            d.extend(VimService.IUserService.optString(g.extend));
            d.memberNums(VimService.IUserService.optInt(g.members.size()));
            d.groupMessageContentMode(optByte(g.msgContentMode));
            d.personalMessageContentMode(optByte(m == null ? 0 : m.contentMode));
            d.isSearch(optBool(g.search));
            d.chatImage(VimService.IUserService.optString(chatImage(g, uid)));
            return d;
        }

        /** A fresh vector of the group's members. Call under LOCK. */
        private static VimService.MemberSharedVector members(Grp g) {
            VimService.MemberSharedVector list = new VimService.MemberSharedVector();
            for (Mem m : g.members.values()) {
                list.push_back(memberData(g, m));
            }
            return list;
        }

        private static VimService.Member memberData(Grp g, Mem m) {
            return fillMember(new VimService.Member(), g, m);
        }

        /** Fills d with the user and member data of m. Call under LOCK. */
        private static VimService.Member fillMember(VimService.Member d, Grp g, Mem m) {
            World.User u = World.user(m.uid);
            VimService.IContactService.fillUser(d, m.uid);
            d.groupId(VimService.IUserService.optLong(g.id));
            d.team(VimService.IUserService.optInt(m.team));
            d.memberType(optByte(m.type));
            d.remark(VimService.IUserService.optString(m.remark));
            d.isApp(optBool(false));
            d.pingyin(VimService.IUserService.optString(u == null ? "" : u.name));
            return d;
        }

        /**
         * The group's files that uid can see: its file messages (by file ID, or message ID when the
         * message has none) that were not deleted, oldest first. Call under LOCK.
         */
        private static List<VimService.Fileinfo> files(long uid, Grp g) {
            List<VimService.Fileinfo> list = new ArrayList<>();
            Set<Long> seen = new LinkedHashSet<>();
            for (VimService.Msg msg : VimService.IChatService.messagesOf(uid)) {
                if (msg.msgType() != MSG_FILE || msg.targetId() != g.id || !(msg instanceof VimService.MsgFile)) {
                    continue;
                }
                VimService.MsgFile f = (VimService.MsgFile) msg;
                long id = f.fileId() > 0 ? f.fileId() : f.msgId();
                if (g.deletedFiles.contains(id) || !seen.add(id)) {
                    continue;
                }
                list.add(new VimService.Fileinfo().fileid(id).userid(f.fromId()).targetid(g.id).size(f.size())
                        .time(f.time()).name(f.fileName()).path(f.fromId() == uid ? f.filePath() : "")
                        .url(f.url()).encrypt_key(f.encryptKey()));
            }
            list.sort((a, b) -> Long.compare(a.fileid(), b.fileid()));
            return list;
        }

        /** The IDs a vector holds, in order. */
        private static List<Long> longs(VimService.LongVector v) {
            List<Long> list = new ArrayList<>();
            for (long i = 0; v != null && i < v.size(); i++) {
                list.add(v.get(i));
            }
            return list;
        }

        private static VimService.OptionalBool optBool(boolean v) {
            VimService.OptionalBool o = new VimService.OptionalBool();
            o.put(v);
            return o;
        }

        private static VimService.OptionalByte optByte(byte v) {
            VimService.OptionalByte o = new VimService.OptionalByte();
            o.put(v);
            return o;
        }
    }
}
