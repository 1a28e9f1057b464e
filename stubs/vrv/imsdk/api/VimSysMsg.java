/*
 * Stand-in for the native IM core: ISysMsgService. It holds, in the shared World, each user's system
 * messages (buddy requests and answers, group invitations, applications and answers), newest last, with
 * their read and answered state. A new message is pushed to the user's clients (regLastSysMsgCb), and so is
 * their conversation (IChatService.SYS_ID) with the newest message and the unread count; answering
 * a buddy request or a group invitation/application acts on the contacts or the group and sends the answer
 * back as a system message of the other user.
 */
package vrv.imsdk.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

interface VimSysMsg {

    class ISysMsgService extends Svc {

        /** Message types: buddy request, buddy answer, group invitation/application, group answer. */
        static final int TYPE_BUDDY_REQ = 1;
        static final int TYPE_BUDDY_RSP = 2;
        static final int TYPE_GROUP_REQ = 3;
        static final int TYPE_GROUP_RSP = 4;
        /** isResponse: the message waits for an answer, it was answered. */
        static final byte RESPONSE_NEED = 1;
        static final byte RESPONSE_OPT = 2;
        /** Sub-types of a buddy request: add. Answers to a buddy request: pass, refuse, refuse forever. */
        static final int OPT_BUDDY_ADD = 1;
        static final int OPT_BUDDY_PASS = 1;
        static final int OPT_BUDDY_REFUSE = 2;
        static final int OPT_BUDDY_REFUSE_FOREVER = 3;
        /** Sub-types of a group request: invitation, application. Answers: ignore, pass, refuse, refuse forever. */
        static final int OPT_GROUP_INVITE = 1;
        static final int OPT_GROUP_ADD = 2;
        static final int OPT_GROUP_IGNORE = 1;
        static final int OPT_GROUP_PASS = 2;
        static final int OPT_GROUP_REFUSE = 3;
        static final int OPT_GROUP_REFUSE_FOREVER = 4;
        /** Chat type of their conversation (model.Chat.CHAT_TYPE_SYSTEM). */
        static final int CHAT_SYSTEM = 4;

        /** System messages by user ID, oldest first. */
        private static final Map<Long, List<Sys>> messages = new HashMap<>();

        /** One system message of a user. */
        private static final class Sys {
            long msgId;
            int msgType;
            int subType;
            int operType;
            byte isRead;
            byte isResponse;
            long time;
            long userId;
            long groupId;
            String info = "";
        }

        ISysMsgService(VimService.IMClient client) {
            super(client);
        }

        // ---------------------------------------------------------------- shared with other services

        /**
         * Stores a new unread system message for toUserId from fromUserId (about groupId, or 0) and pushes
         * it, with the unread count, to toUserId's clients as both are when it is stored. Requests (types 1
         * and 3) wait for an answer.
         */
        static void deliver(long toUserId, int msgType, int subType, long fromUserId, long groupId, String info) {
            Sys s = new Sys();
            synchronized (World.LOCK) {
                s.msgId = World.serial.getAndIncrement();
                s.msgType = msgType;
                s.subType = subType;
                s.operType = subType;
                s.time = System.currentTimeMillis();
                s.userId = fromUserId;
                s.groupId = groupId;
                s.info = info == null ? "" : info;
                s.isResponse = msgType == TYPE_BUDDY_REQ || msgType == TYPE_GROUP_REQ ? RESPONSE_NEED : 0;
                messages.computeIfAbsent(toUserId, k -> new ArrayList<>()).add(s);
                int unread = unread(toUserId);
                for (VimService.IMClient c : World.sessions(toUserId)) {
                    VimService.SysMsg msg = toService(s);
                    c.push("regLastSysMsgCb", (VimCallBack.FnCbSysInt cb) -> cb.call(msg, unread));
                }
                VimChat.IChatService.pushSysChat(toUserId, true);
            }
        }

        /** The conversation of the user's system messages: the newest one and the unread count. Call under LOCK. */
        static VimService.Chat chatOf(long userId) {
            List<Sys> mine = messages.getOrDefault(userId, new ArrayList<>());
            int n = unread(userId);
            VimService.Chat chat = new VimService.Chat().chatType(CHAT_SYSTEM).unreadCount(n).realUnReadCnt(n);
            chat.id(new VimService.OptionalLong().put(VimChat.IChatService.SYS_ID));
            if (!mine.isEmpty()) {
                Sys s = mine.get(mine.size() - 1);
                chat.lastMsgId(s.msgId).lastMsg(s.info).msgTime(s.time).sendUserId(s.userId);
            }
            return chat;
        }

        /** The user's unread system messages. */
        private static int unread(long userId) {
            synchronized (World.LOCK) {
                int n = 0;
                for (Sys s : messages.getOrDefault(userId, new ArrayList<>())) {
                    n += s.isRead == 0 ? 1 : 0;
                }
                return n;
            }
        }

        /** A fresh SysMsg of the binding for s, with the names of its user and group as they are now. */
        private static VimService.SysMsg toService(Sys s) {
            synchronized (World.LOCK) {
                World.User u = World.user(s.userId);
                return new VimService.SysMsg().msgId(s.msgId).msgType(s.msgType).subType(s.subType)
                        .operType(s.operType).isRead(s.isRead).isResponse(s.isResponse).time(s.time)
                        .userId(s.userId).userName(u == null ? "" : u.name).avatar(u == null ? "" : u.avatar)
                        .groupId(s.groupId).groupName(s.groupId == 0 ? "" : VimGroup.IGroupService.nameOf(s.groupId))
                        .info(s.info);
            }
        }

        /** The user's message with this ID, or null. Call under LOCK. */
        private static Sys find(long userId, long msgId) {
            for (Sys s : messages.getOrDefault(userId, new ArrayList<>())) {
                if (s.msgId == msgId) {
                    return s;
                }
            }
            return null;
        }

        // ---------------------------------------------------------------- notify registrations

        public void regSysMsgCb(VimCallBack.FnCbSystem cb) {
            reg("regSysMsgCb", cb);
        }

        public void regLastSysMsgCb(VimCallBack.FnCbSysInt cb) {
            reg("regLastSysMsgCb", cb);
        }

        // ---------------------------------------------------------------- answers

        /**
         * Answers the buddy request msgId from userId: pass makes both buddies (remark becomes the
         * signed-in user's remark for the new buddy), refuse-forever also blacklists the asker. The asker
         * gets the answer as a system message.
         */
        public void respToAddBuddy(long userId, long msgId, int agree, String remark, String reason, VimCallBack.FnCbError cb) {
            final long me = me();
            int code;
            synchronized (World.LOCK) {
                Sys s = find(me, msgId);
                if (me == 0) {
                    code = World.ERR_NOT_LOGIN;
                } else if (agree < OPT_BUDDY_PASS || agree > OPT_BUDDY_REFUSE_FOREVER) {
                    code = World.ERR_PARAM;
                } else if (s == null || s.msgType != TYPE_BUDDY_REQ || s.userId != userId) {
                    code = World.ERR_NOT_FOUND;
                } else if (s.isResponse == RESPONSE_OPT) {
                    code = World.ERR_EXISTS;
                } else {
                    code = World.OK;
                    s.isResponse = RESPONSE_OPT;
                    s.isRead = 1;
                    s.operType = agree;
                }
            }
            if (code == World.OK) {
                if (agree == OPT_BUDDY_PASS) {
                    VimContact.IContactService.setRemark(me, userId, remark);
                    VimContact.IContactService.makeBuddies(me, userId);
                } else if (agree == OPT_BUDDY_REFUSE_FOREVER) {
                    VimContact.IContactService.blacklist(me, userId);
                }
                deliver(userId, TYPE_BUDDY_RSP, agree, me, 0, reason);
            }
            post(() -> cb.call(code));
        }

        /**
         * Answers the group message msgId about groupId: an invitation (pass: the signed-in user joins) or
         * an application (pass: the applicant joins). Ignore only marks it answered; the other answers go
         * back to the inviter or applicant as a system message.
         */
        public void respToEnterGroup(long groupId, long msgId, int agree, String reason, VimCallBack.FnCbError cb) {
            final long me = me();
            int code;
            Sys s;
            synchronized (World.LOCK) {
                s = find(me, msgId);
                if (me == 0) {
                    code = World.ERR_NOT_LOGIN;
                } else if (agree < OPT_GROUP_IGNORE || agree > OPT_GROUP_REFUSE_FOREVER) {
                    code = World.ERR_PARAM;
                } else if (s == null || s.msgType != TYPE_GROUP_REQ || s.groupId != groupId) {
                    code = World.ERR_NOT_FOUND;
                } else if (s.isResponse == RESPONSE_OPT) {
                    code = World.ERR_EXISTS;
                } else {
                    code = World.OK;
                }
            }
            if (code == World.OK && agree == OPT_GROUP_PASS) {
                code = s.subType == OPT_GROUP_INVITE
                        ? VimGroup.IGroupService.addMember(groupId, me, s.userId)
                        : VimGroup.IGroupService.addMember(groupId, s.userId, me);
            }
            if (code == World.OK) {
                synchronized (World.LOCK) {
                    s.isResponse = RESPONSE_OPT;
                    s.isRead = 1;
                    s.operType = agree;
                }
                if (agree != OPT_GROUP_IGNORE) {
                    deliver(s.userId, TYPE_GROUP_RSP, agree, me, groupId, reason);
                }
            }
            final int answer = code;
            post(() -> cb.call(answer));
        }

        // ---------------------------------------------------------------- reading, marking, deleting

        /**
         * The user's messages of this type (every type when 0), newest first: at most count (all when
         * count <= 0), older than msgId when flag is 0, newer than msgId otherwise (msgId 0: from the
         * newest).
         */
        public void getMessages(int type, int count, long msgId, int flag, VimCallBack.FnCbErrSysVector cb) {
            final long me = me();
            List<Sys> found = new ArrayList<>();
            synchronized (World.LOCK) {
                List<Sys> mine = messages.getOrDefault(me, new ArrayList<>());
                for (int i = mine.size() - 1; i >= 0; i--) {
                    Sys s = mine.get(i);
                    boolean side = msgId == 0 || (flag == 0 ? s.msgId < msgId : s.msgId > msgId);
                    if ((type == 0 || s.msgType == type) && side && (count <= 0 || found.size() < count)) {
                        found.add(s);
                    }
                }
            }
            post(() -> {
                VimService.SysMsgVector v = new VimService.SysMsgVector();
                for (Sys s : found) {
                    v.push_back(toService(s));
                }
                cb.call(me == 0 ? World.ERR_NOT_LOGIN : World.OK, v);
            });
        }

        /** Marks the user's messages of this type with these IDs read; their conversation shows it while it is listed. */
        public void setMessagRead(int type, VimService.LongVector ids, VimCallBack.FnCbError cb) {
            final int code = markReadOrDelete(type, ids, false);
            post(() -> {
                if (cb != null) {
                    cb.call(code);
                }
            });
        }

        public void deleteMessageByType(int type, VimService.LongVector ids, VimCallBack.FnCbError cb) {
            final int code = markReadOrDelete(type, ids, true);
            post(() -> cb.call(code));
        }

        /** Marks read (or deletes) the user's messages of this type with these IDs; NOT_FOUND if one is missing. */
        private int markReadOrDelete(int type, VimService.LongVector ids, boolean delete) {
            synchronized (World.LOCK) {
                if (me() == 0) {
                    return World.ERR_NOT_LOGIN;
                }
                if (ids == null || ids.size() == 0) {
                    return World.ERR_PARAM;
                }
                List<Sys> mine = messages.getOrDefault(me(), new ArrayList<>());
                int code = World.OK;
                for (long i = 0; i < ids.size(); i++) {
                    Sys s = find(me(), ids.get(i));
                    if (s == null || s.msgType != type) {
                        code = World.ERR_NOT_FOUND;
                    } else if (delete) {
                        mine.remove(s);
                    } else {
                        s.isRead = 1;
                    }
                }
                if (!delete) {
                    VimChat.IChatService.pushSysChat(me(), false);
                }
                return code;
            }
        }

        public void deleteAllMessage(VimCallBack.FnCbError cb) {
            final long me = me();
            synchronized (World.LOCK) {
                messages.remove(me);
            }
            post(() -> cb.call(me == 0 ? World.ERR_NOT_LOGIN : World.OK));
        }
    }
}
