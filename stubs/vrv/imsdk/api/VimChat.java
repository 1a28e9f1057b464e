/*
 * Stand-in for the native IM core: IChatService, the messages and conversations of the world.
 * It holds every stored message (one list in msgID order; each message belongs to one conversation: a pair of
 * users or a group), and per user the conversation entries (listed, top, read mark, marked unread) and the
 * private-chat keys. A message that one user sends is stored once, answered to the sender, pushed to the other
 * participants' clients (regMsgNoticeCb) and to every participant's conversation list (regRecontactCb).
 * A user's system messages (ISysMsgService) show as one more conversation, SYS_ID.
 * Media files of a message are stored with World.upload and the message carries the local URLs.
 */
package vrv.imsdk.api;

import org.bytedeco.javacpp.Pointer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

interface VimChat {

    class IChatService extends Svc {

        /** Reason bits of regRecontactCb, as ChatService.notifyRecontact reads them. */
        private static final int RECONTACT_ALL = 1;
        private static final int RECONTACT_MERGE = 2;
        private static final int RECONTACT_REMOVE = 32;
        private static final int RECONTACT_CLEAR = 64;

        /** The conversation of the user's system messages (ChatMsgApi.getSysMsgID()). */
        static final long SYS_ID = -1;

        /** ChatMsgApi's ranges (enterprise type A). */
        private static final long MIN_USER_ID = 100000L;
        private static final long MIN_GROUP_ID = 8388608L;
        private static final long MAX_GROUP_ID = 16777215L;

        private static final int TYPE_IMAGE = 5;
        private static final int TYPE_IMAGE_MULTI = 28;
        /** BadWord type of a text that holds bad words (-1: it holds none). */
        private static final byte BAD_WORD_FOUND = 1;

        /** Every stored message, in msgID order. */
        private static final List<Stored> messages = new ArrayList<>();
        /** The time of the newest stored message. */
        private static long lastTime;
        /** Conversation entries by user, then by target as that user sees it. */
        private static final Map<Long, Map<Long, Conv>> convs = new HashMap<>();
        /** Private-chat keys by user, then by target. */
        private static final Map<Long, Map<Long, String>> privateKeys = new HashMap<>();

        /** One stored message and who sees it. */
        private static final class Stored {
            VimService.Msg msg;
            /** The group, or 0 for a chat of the users userA and userB (the same user for a chat with oneself). */
            final long group;
            final long userA;
            final long userB;
            /** 0: every participant sees it; else only this user (a local message inserted by them). */
            final long owner;
            final Set<Long> deletedBy = new HashSet<>();

            Stored(VimService.Msg msg, long from, long target, long owner) {
                this.msg = msg;
                this.group = isGroup(target) ? target : 0;
                this.userA = from;
                this.userB = target;
                this.owner = owner;
            }

            boolean inChat(long viewer, long target) {
                if (group != 0) {
                    return group == target;
                }
                return (userA == viewer && userB == target) || (userB == viewer && userA == target);
            }

            boolean seenBy(long viewer) {
                return !deletedBy.contains(viewer) && (owner == 0 || owner == viewer);
            }

            /** The target under which viewer sees this message. */
            long targetFor(long viewer) {
                return group != 0 ? group : (viewer == userA ? userB : userA);
            }

            /** The users of its conversation. */
            List<Long> participants() {
                if (owner != 0) {
                    return Collections.singletonList(owner);
                }
                if (group != 0) {
                    return VimService.IGroupService.memberIds(group);
                }
                return new ArrayList<>(new LinkedHashSet<>(Arrays.asList(userA, userB)));
            }
        }

        /** A user's entry for one conversation. */
        private static final class Conv {
            boolean listed;
            boolean top;
            boolean markedUnread;
            long readUpTo;
            long since = System.currentTimeMillis();
        }

        IChatService(VimService.IMClient client) {
            super(client);
        }

        /** Fresh copies of every stored message visible to userId (its chats with users and its groups), in msgID order. */
        static List<VimService.Msg> messagesOf(long userId) {
            List<VimService.Msg> list = new ArrayList<>();
            synchronized (World.LOCK) {
                for (Stored s : messages) {
                    if (visibleTo(s, userId)) {
                        list.add(viewOf(s, userId));
                    }
                }
            }
            return list;
        }

        /** True when uid has put its conversation with target on top. */
        static boolean isTop(long uid, long target) {
            synchronized (World.LOCK) {
                Conv c = convsOf(uid).get(target);
                return c != null && c.top;
            }
        }

        // ---- registered pushes ----

        public void regChatHeadImgUpdateCb(VimCallBack.FnCbLongStr cb) {
            reg("regChatHeadImgUpdateCb", cb);
        }

        public void regMsgNoticeCb(VimCallBack.FnCbMsg cb) {
            reg("regMsgNoticeCb", cb);
        }

        public void regOfflineMsgCb(VimCallBack.FnCbOfflineMsgVector cb) {
            reg("regOfflineMsgCb", cb);
        }

        public void regRecontactCb(VimCallBack.FnCbIntChatVector cb) {
            reg("regRecontactCb", cb);
        }

        public void regMessageCursorCb(VimCallBack.FnCb3Long cb) {
            reg("regMessageCursorCb", cb);
        }

        public void regMessageInputStateCb(VimCallBack.FnCb2LongByte cb) {
            reg("regMessageInputStateCb", cb);
        }

        /** Pushes this user's whole conversation list, and the conversations with unread messages as offline messages. */
        @Override
        void notifyData() {
            synchronized (World.LOCK) {
                long me = me();
                if (me == 0) {
                    return;
                }
                List<Long> targets = listed(me);
                VimService.ChatSharedVector chats = new VimService.ChatSharedVector();
                VimService.OfflineMsgVector offline = new VimService.OfflineMsgVector();
                for (long target : targets) {
                    VimService.Chat chat = chatOf(me, target);
                    chats.push_back(chat);
                    List<Stored> history = history(me, target);
                    if (chat.realUnReadCnt() > 0 && !history.isEmpty()) {
                        offline.push_back(new VimService.OfflineMsg().count(chat.realUnReadCnt())
                                .msg(viewOf(history.get(history.size() - 1), me))
                                .offline_type((byte) (isGroup(target) ? 2 : 1)));
                    }
                }
                push("regRecontactCb", (VimCallBack.FnCbIntChatVector cb) -> cb.call(RECONTACT_ALL, chats));
                if (offline.size() > 0) {
                    push("regOfflineMsgCb", (VimCallBack.FnCbOfflineMsgVector cb) -> cb.call(offline));
                }
            }
        }

        // ---- conversations ----

        public void getChatList(VimService.ChatSharedVector chats) {
            synchronized (World.LOCK) {
                for (long target : listed(me())) {
                    chats.push_back(chatOf(me(), target));
                }
            }
        }

        public void addRecontact(VimService.Chat chat, VimCallBack.FnCbError cb) {
            synchronized (World.LOCK) {
                long target = chat.id().get();
                int code = checkTarget(me(), target);
                if (code == World.OK) {
                    conv(me(), target).listed = true;
                    pushChats(me(), RECONTACT_MERGE, Collections.singletonList(target));
                }
                post(() -> cb.call(code));
            }
        }

        /** Removes the conversation from this user's list (0: all of them); the messages stay. */
        public void removeChat(long targetId, VimCallBack.FnCbError cb) {
            synchronized (World.LOCK) {
                long me = me();
                int code = me == 0 ? World.ERR_NOT_LOGIN : World.OK;
                if (code == World.OK && targetId == 0) {
                    for (Conv c : convsOf(me).values()) {
                        c.listed = false;
                    }
                    post(() -> cb.call(World.OK));
                    pushChats(me, RECONTACT_CLEAR, Collections.emptyList());
                    return;
                }
                Conv c = code == World.OK ? convsOf(me).get(targetId) : null;
                if (code == World.OK && (c == null || !c.listed)) {
                    code = World.ERR_NOT_FOUND;
                }
                final int answer = code;
                post(() -> cb.call(answer));
                if (answer == World.OK) {
                    c.listed = false;
                    pushChats(me, RECONTACT_REMOVE, Collections.singletonList(targetId));
                }
            }
        }

        public void chatTop(long targetId, boolean top, VimCallBack.FnCbError cb) {
            synchronized (World.LOCK) {
                int code = listedCode(me(), targetId);
                if (code == World.OK) {
                    conv(me(), targetId).top = top;
                    pushChats(me(), RECONTACT_MERGE, Collections.singletonList(targetId));
                }
                post(() -> cb.call(code));
            }
        }

        // ---- sending ----

        public long sendMessage(VimService.Msg msg, VimCallBack.FnCbErrLongLongBadWord cb) {
            return send(msg, cb, null);
        }

        public void sendMessage(VimService.Msg msg, VimCallBack.FnCbErrLongLongBadWord cb, VimCallBack.FnCb2IntStr progress) {
            send(msg, cb, progress);
        }

        /**
         * Sends msg as the signed-in user: uploads its files, stores it (unless noStore is set) and delivers it.
         * Answers (0, time, msgID, BadWord: the bad words of a text, else type -1 with the uploaded URLs) and returns
         * the msgID, or 0 when refused.
         */
        private long send(VimService.Msg msg, VimCallBack.FnCbErrLongLongBadWord cb, VimCallBack.FnCb2IntStr progress) {
            synchronized (World.LOCK) {
                long me = me();
                long target = msg.targetId();
                int code = checkTarget(me, target);
                if (code == World.OK && msg.isPrivateMsg() != 0 && keyOf(me, target) == null) {
                    code = World.ERR_PARAM;
                }
                VimService.Msg m = copy(msg);
                // a resend carries ModelConvert's failure flags above the type
                m.msgType(msg.msgType() & 0xff);
                List<String> urls = new ArrayList<>();
                if (code == World.OK) {
                    code = upload(m, urls, progress);
                }
                if (code == World.OK && m instanceof VimService.MsgRevoke) {
                    code = revoke(me, target, ((VimService.MsgRevoke) m).revokeMsgId());
                }
                if (code != World.OK) {
                    final int error = code;
                    post(() -> cb.call(error, 0, 0, noBadWord(Collections.emptyList())));
                    return 0;
                }
                final VimService.BadWord bad = badWord(m, urls);
                if (msg.isPrivateMsg() != 0) {
                    m.body(crypt(Cipher.ENCRYPT_MODE, keyOf(me, target), m.body()));
                }
                Stored s = stamp(m, me, target, 0);
                final long msgId = m.msgId();
                final long time = m.time();
                post(() -> cb.call(World.OK, time, msgId, bad));
                if (m.noStore() == 0) {
                    messages.add(s);
                    deliver(s);
                } else {
                    notice(s);
                }
                return msgId;
            }
        }

        /** Stores a local message in this user's history only (its own clients see it; nobody else does). */
        public void insertMessage(VimService.Msg msg, VimCallBack.FnCbError cb) {
            synchronized (World.LOCK) {
                long me = me();
                long target = msg.targetId();
                int code = checkTarget(me, target);
                if (code == World.OK) {
                    VimService.Msg m = copy(msg);
                    m.msgType(msg.msgType() & 0xff);
                    long from = msg.fromId() == 0 ? me : msg.fromId();
                    long time = msg.time() == 0 ? System.currentTimeMillis() : msg.time();
                    Stored s = stamp(m, me, target, me);
                    World.User sender = World.user(from);
                    m.fromId(from).time(time).userName(sender == null ? "" : sender.name);
                    messages.add(s);
                    deliver(s);
                }
                post(() -> cb.call(code));
            }
        }

        /** Sends a copy of the stored message msgId of the chat fromId to toId. */
        public void forwardMessage(long fromId, long toId, long msgId, VimCallBack.FnCbErrLongLongBadWord cb) {
            synchronized (World.LOCK) {
                long me = me();
                int code = checkTarget(me, toId);
                Stored src = code == World.OK ? find(me, fromId, msgId) : null;
                if (code == World.OK && src == null) {
                    code = World.ERR_NOT_FOUND;
                }
                if (code != World.OK) {
                    final int error = code;
                    post(() -> cb.call(error, 0, 0, noBadWord(Collections.emptyList())));
                    return;
                }
                VimService.Msg m = viewOf(src, me);
                Stored s = stamp(m, me, toId, 0);
                messages.add(s);
                final long newId = m.msgId();
                final long time = m.time();
                final VimService.BadWord bad = badWord(m, urlsOf(m));
                post(() -> cb.call(World.OK, time, newId, bad));
                deliver(s);
            }
        }

        public void sendMsgInputState(long targetId, byte status, VimCallBack.FnCbError cb) {
            synchronized (World.LOCK) {
                long me = me();
                int code = isGroup(targetId) ? World.ERR_PARAM : checkTarget(me, targetId);
                if (code == World.OK) {
                    long time = System.currentTimeMillis();
                    pushUser(targetId, "regMessageInputStateCb", (VimCallBack.FnCb2LongByte c) -> c.call(me, time, status));
                }
                post(() -> cb.call(code));
            }
        }

        /** Sends a short message (SMS, logged) to each known user; answers the phone it went to ("" when none). */
        public void sendShortMessage(VimService.LongVector userIds, VimCallBack.FnCbLongStringMap cb) {
            synchronized (World.LOCK) {
                long me = me();
                VimService.LongStrMap sent = new VimService.LongStrMap();
                for (int i = 0; i < userIds.size(); i++) {
                    World.User u = World.user(userIds.get(i));
                    if (u != null && me != 0) {
                        sent.put(u.id, u.phone);
                        World.issue("short message from " + World.user(me).name, u.phone.isEmpty() ? u.account : u.phone,
                                "you have new messages");
                    }
                }
                int code = me == 0 ? World.ERR_NOT_LOGIN : userIds.size() == 0 ? World.ERR_PARAM
                        : sent.size() == 0 ? World.ERR_NOT_FOUND : World.OK;
                post(() -> cb.call(code, sent));
            }
        }

        // ---- history ----

        public void getMessages(long targetId, long msgId, int count, int flag, VimCallBack.FnCbErrLongMsgPtrVector cb) {
            getMessages(targetId, msgId, count, flag, new VimService.LongVector(), new VimService.IntegerVector(), cb);
        }

        /** count messages before (flag 0) or after (flag 1) msgId (0: from the newest or the oldest), oldest first. */
        public void getMessages(long targetId, long msgId, int count, int flag, VimService.LongVector userIds,
                                VimService.IntegerVector msgTypes, VimCallBack.FnCbErrLongMsgPtrVector cb) {
            synchronized (World.LOCK) {
                long me = me();
                int code = count <= 0 ? World.ERR_PARAM : checkTarget(me, targetId);
                List<Stored> page = new ArrayList<>();
                if (code == World.OK) {
                    Set<Long> from = new HashSet<>();
                    for (int i = 0; i < userIds.size(); i++) {
                        from.add(userIds.get(i));
                    }
                    Set<Integer> types = new HashSet<>();
                    for (int i = 0; i < msgTypes.size(); i++) {
                        types.add(msgTypes.get(i));
                    }
                    List<Stored> history = new ArrayList<>();
                    for (Stored s : history(me, targetId)) {
                        if ((from.isEmpty() || from.contains(s.msg.fromId())) && (types.isEmpty() || types.contains(s.msg.msgType()))) {
                            history.add(s);
                        }
                    }
                    page = page(history, msgId, count, flag != 0);
                }
                answer(cb, code, targetId, page, me);
            }
        }

        public void getAllMsgCount(long targetId, VimCallBack.FnCbErrInt cb) {
            synchronized (World.LOCK) {
                int code = checkTarget(me(), targetId);
                int count = code == World.OK ? history(me(), targetId).size() : 0;
                post(() -> cb.call(code, count));
            }
        }

        /** The days of year with messages, and how many each has. */
        public void getMsgDays(long targetId, int year, VimCallBack.FnCbErrYMDIntVector cb) {
            synchronized (World.LOCK) {
                int code = checkTarget(me(), targetId);
                TreeMap<Integer, Integer> days = new TreeMap<>();
                if (code == World.OK) {
                    Calendar cal = Calendar.getInstance();
                    for (Stored s : history(me(), targetId)) {
                        cal.setTimeInMillis(s.msg.time());
                        if (cal.get(Calendar.YEAR) == year) {
                            days.merge((cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DAY_OF_MONTH), 1, Integer::sum);
                        }
                    }
                }
                VimService.ymdVector ymd = new VimService.ymdVector();
                VimService.IntegerVector counts = new VimService.IntegerVector();
                for (Map.Entry<Integer, Integer> e : days.entrySet()) {
                    ymd.push_back(new VimService.YMD().year(year).month(e.getKey() / 100).day(e.getKey() % 100));
                    counts.push_back(e.getValue());
                }
                post(() -> cb.call(code, ymd, counts));
            }
        }

        /**
         * Messages around a day: from msgId when given, else up to the end of the day (earlier != 0) or from its
         * start (earlier == 0); count of them, oldest first.
         */
        public void getMsgFromDay(long targetId, long msgId, int count, int earlier, VimService.YMD day,
                                  VimCallBack.FnCbErrMsgPtrVector cb) {
            synchronized (World.LOCK) {
                long me = me();
                int code = count <= 0 ? World.ERR_PARAM : checkTarget(me, targetId);
                List<Stored> page = new ArrayList<>();
                if (code == World.OK) {
                    List<Stored> history = history(me, targetId);
                    if (msgId != 0) {
                        page = page(history, msgId, count, earlier == 0);
                    } else {
                        Calendar cal = Calendar.getInstance();
                        cal.clear();
                        cal.set(day.year(), day.month() - 1, day.day());
                        long start = cal.getTimeInMillis();
                        cal.add(Calendar.DAY_OF_MONTH, 1);
                        long end = cal.getTimeInMillis();
                        List<Stored> part = new ArrayList<>();
                        for (Stored s : history) {
                            if (earlier != 0 ? s.msg.time() < end : s.msg.time() >= start) {
                                part.add(s);
                            }
                        }
                        page = earlier != 0 ? part.subList(Math.max(0, part.size() - count), part.size())
                                : part.subList(0, Math.min(count, part.size()));
                    }
                }
                VimService.MsgPtrVector v = views(page, me);
                post(() -> cb.call(code, v));
            }
        }

        /** The image and nine-grid messages of the chat, oldest first. */
        public void getImgMsg(long targetId, VimCallBack.FnCbErrMsgPtrVector cb) {
            synchronized (World.LOCK) {
                int code = checkTarget(me(), targetId);
                List<Stored> images = new ArrayList<>();
                if (code == World.OK) {
                    for (Stored s : history(me(), targetId)) {
                        if (s.msg.msgType() == TYPE_IMAGE || s.msg.msgType() == TYPE_IMAGE_MULTI) {
                            images.add(s);
                        }
                    }
                }
                VimService.MsgPtrVector v = views(images, me());
                post(() -> cb.call(code, v));
            }
        }

        /** Messages of a group that mention me (atType 0) or that I sent mentioning others (1), in the time range. */
        public void getAtMessage(VimService.getReqAtMsg request, VimCallBack.FnCbErrLongMsgPtrVector cb) {
            synchronized (World.LOCK) {
                long me = me();
                long group = request.groupID();
                int code = isGroup(group) ? checkTarget(me, group) : World.ERR_PARAM;
                List<Stored> found = new ArrayList<>();
                if (code == World.OK) {
                    for (Stored s : history(me, group)) {
                        long time = s.msg.time();
                        boolean mine = s.msg.fromId() == me;
                        boolean at = request.atType() == 0 ? !mine && contains(s.msg.relatedUsers(), me)
                                : mine && s.msg.relatedUsers().size() > 0;
                        if (at && time >= request.beginTime() && (request.endTime() == 0 || time <= request.endTime())) {
                            found.add(s);
                        }
                    }
                    if (request.maxCount() > 0 && found.size() > request.maxCount()) {
                        found = found.subList(found.size() - request.maxCount(), found.size());
                    }
                }
                answer(cb, code, group, found, me);
            }
        }

        // ---- deleting ----

        public void deleteMessageById(long targetId, VimService.LongVector msgIds, VimCallBack.FnCbError cb) {
            synchronized (World.LOCK) {
                long me = me();
                int code = msgIds.size() == 0 ? World.ERR_PARAM : checkTarget(me, targetId);
                List<Stored> doomed = new ArrayList<>();
                if (code == World.OK) {
                    Set<Long> ids = new HashSet<>();
                    for (int i = 0; i < msgIds.size(); i++) {
                        ids.add(msgIds.get(i));
                    }
                    for (Stored s : history(me, targetId)) {
                        if (ids.contains(s.msg.msgId())) {
                            doomed.add(s);
                        }
                    }
                    if (doomed.isEmpty()) {
                        code = World.ERR_NOT_FOUND;
                    }
                }
                final int answer = code;
                post(() -> cb.call(answer));
                delete(me, targetId, doomed);
            }
        }

        public void deleteMessageByTime(long targetId, long beginTime, long endTime, VimCallBack.FnCbError cb) {
            synchronized (World.LOCK) {
                long me = me();
                int code = beginTime > endTime ? World.ERR_PARAM : checkTarget(me, targetId);
                List<Stored> doomed = new ArrayList<>();
                if (code == World.OK) {
                    for (Stored s : history(me, targetId)) {
                        if (s.msg.time() >= beginTime && s.msg.time() <= endTime) {
                            doomed.add(s);
                        }
                    }
                }
                post(() -> cb.call(code));
                delete(me, targetId, doomed);
            }
        }

        /** Deletes all of this user's messages; removeChat also empties its conversation list. */
        public void deleteAllMessage(boolean removeChat, VimCallBack.FnCbError cb) {
            synchronized (World.LOCK) {
                long me = me();
                if (me == 0) {
                    post(() -> cb.call(World.ERR_NOT_LOGIN));
                    return;
                }
                for (Stored s : messages) {
                    if (visibleTo(s, me)) {
                        s.deletedBy.add(me);
                    }
                }
                post(() -> cb.call(World.OK));
                if (removeChat) {
                    for (Conv c : convsOf(me).values()) {
                        c.listed = false;
                    }
                    pushChats(me, RECONTACT_CLEAR, Collections.emptyList());
                } else {
                    pushChats(me, RECONTACT_ALL, listed(me));
                }
            }
        }

        // ---- read state ----

        /** Marks the chat read up to msgId (0: all of it). */
        public void setMessageRead(long targetId, long msgId) {
            synchronized (World.LOCK) {
                if (checkTarget(me(), targetId) == World.OK) {
                    markRead(me(), targetId, msgId);
                }
            }
        }

        public void setMsgReads(VimCallBack.FnCbError cb) {
            synchronized (World.LOCK) {
                long me = me();
                List<Long> changed = new ArrayList<>();
                for (long target : listed(me)) {
                    if (chatOf(me, target).unreadCount() > 0) {
                        changed.add(target);
                    }
                    markRead(me, target, 0);
                }
                post(() -> cb.call(me == 0 ? World.ERR_NOT_LOGIN : World.OK));
                if (!changed.isEmpty()) {
                    pushChats(me, RECONTACT_MERGE, changed);
                }
            }
        }

        /** Flags the chat unread (its unread count shows 1 while nothing is really unread). */
        public void setMessageUnRead(long targetId, VimCallBack.FnCbError cb) {
            synchronized (World.LOCK) {
                int code = listedCode(me(), targetId);
                if (code == World.OK) {
                    conv(me(), targetId).markedUnread = true;
                    pushChats(me(), RECONTACT_MERGE, Collections.singletonList(targetId));
                }
                post(() -> cb.call(code));
            }
        }

        /** The unread messages of this type in all of this user's chats. */
        public int getUnReadMsgCountByType(int msgType) {
            synchronized (World.LOCK) {
                long me = me();
                int count = 0;
                for (Map.Entry<Long, Conv> e : convsOf(me).entrySet()) {
                    for (Stored s : history(me, e.getKey())) {
                        if (s.msg.fromId() != me && s.msg.msgId() > e.getValue().readUpTo && s.msg.msgType() == msgType) {
                            count++;
                        }
                    }
                }
                return count;
            }
        }

        /** The members (besides the sender) who have read the group message ("read") and who have not ("unread"). */
        public void getGroupMsgReadState(long targetId, long msgId, VimCallBack.FnCbStringLongVectorMap cb) {
            synchronized (World.LOCK) {
                long me = me();
                int code = isGroup(targetId) ? checkTarget(me, targetId) : World.ERR_PARAM;
                Stored s = code == World.OK ? find(me, targetId, msgId) : null;
                if (code == World.OK && s == null) {
                    code = World.ERR_NOT_FOUND;
                }
                VimService.StrLongVectorMap state = new VimService.StrLongVectorMap();
                if (s != null) {
                    VimService.LongVector read = new VimService.LongVector();
                    VimService.LongVector unread = new VimService.LongVector();
                    for (long member : VimService.IGroupService.memberIds(targetId)) {
                        if (member != s.msg.fromId()) {
                            if (conv(member, targetId).readUpTo >= msgId) {
                                read.push_back(member);
                            } else {
                                unread.push_back(member);
                            }
                        }
                    }
                    state.put("read", read).put("unread", unread);
                }
                final int answer = code;
                post(() -> cb.call(answer, state));
            }
        }

        /** Nothing in the SDK calls it (ChatRequest.upMsgCount has no caller); its record carries nothing to count. */
        public void upMsgCount(VimService.upMsgCt count, VimCallBack.FnCbError cb) {
            int code = me() == 0 ? World.ERR_NOT_LOGIN : World.OK;
            post(() -> cb.call(code));
        }

        // ---- editing, private chat, links ----

        /** Replaces the content of a stored message (found by its msgID in the chat); sender, ID and time stay. */
        public void updateMsg(VimService.Msg msg, VimCallBack.FnCbError cb) {
            synchronized (World.LOCK) {
                long me = me();
                int code = checkTarget(me, msg.targetId());
                Stored s = code == World.OK ? find(me, msg.targetId(), msg.msgId()) : null;
                if (code == World.OK && s == null) {
                    code = World.ERR_NOT_FOUND;
                }
                if (s != null) {
                    VimService.Msg old = s.msg;
                    s.msg = copy(msg).msgType(msg.msgType() & 0xff).msgId(old.msgId()).fromId(old.fromId())
                            .targetId(old.targetId()).toId(old.toId()).time(old.time()).userName(old.userName())
                            .userPic(old.userPic());
                }
                final int answer = code;
                post(() -> cb.call(answer));
            }
        }

        /** Sets the key of the private chat with targetId (an empty key removes it). */
        public void setPrivateKey(long targetId, String key, VimCallBack.FnCbError cb) {
            synchronized (World.LOCK) {
                long me = me();
                int code = checkTarget(me, targetId);
                if (code == World.OK) {
                    Map<Long, String> keys = privateKeys.computeIfAbsent(me, k -> new HashMap<>());
                    if (key.isEmpty()) {
                        keys.remove(targetId);
                    } else {
                        keys.put(targetId, key);
                    }
                }
                post(() -> cb.call(code));
            }
        }

        /** The messages msgIds of the chat with their private bodies decrypted by this user's key for it. */
        public void decryptMsg(long targetId, VimService.LongVector msgIds, VimCallBack.FnCbErrLongMsgPtrVector cb) {
            synchronized (World.LOCK) {
                long me = me();
                int code = checkTarget(me, targetId);
                String key = keyOf(me, targetId);
                if (code == World.OK && key == null) {
                    code = World.ERR_PARAM;
                }
                VimService.MsgPtrVector result = new VimService.MsgPtrVector();
                for (int i = 0; code == World.OK && i < msgIds.size(); i++) {
                    Stored s = find(me, targetId, msgIds.get(i));
                    if (s == null) {
                        code = World.ERR_NOT_FOUND;
                        break;
                    }
                    VimService.Msg m = viewOf(s, me);
                    if (m.isPrivateMsg() != 0) {
                        String plain = crypt(Cipher.DECRYPT_MODE, key, m.body());
                        if (plain == null) {
                            code = World.ERR_PASSWORD;
                            break;
                        }
                        m.body(plain);
                    }
                    result.push_back(m);
                }
                final int answer = code;
                final VimService.MsgPtrVector v = answer == World.OK ? result : new VimService.MsgPtrVector();
                post(() -> cb.call(answer, targetId, v));
            }
        }

        private static final Pattern URL = Pattern.compile("(https?|file):/+[^\\s\"'<>]+", Pattern.CASE_INSENSITIVE);

        /**
         * The link in text: (url, title, description, image). A local file (file: URL or path) is read for its
         * title, description and first image; a remote link is not fetched (no network), so only its URL is known.
         */
        public void getUrlInfo(String text, String extra, VimCallBack.FnCbErr4Str cb) {
            String t = text == null ? "" : text.trim();
            Matcher m = URL.matcher(t);
            String url = m.find() ? m.group() : new File(t).isFile() ? t : "";
            String title = "";
            String desc = "";
            String image = "";
            int code = url.isEmpty() ? World.ERR_PARAM : World.OK;
            if (code == World.OK && !url.toLowerCase().startsWith("http")) {
                try {
                    File file = url.toLowerCase().startsWith("file:") ? new File(java.net.URI.create(url)) : new File(url);
                    String html = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                    title = first(html, "<title[^>]*>(.*?)</title>");
                    desc = first(html, "<meta[^>]+name=[\"']description[\"'][^>]+content=[\"']([^\"']*)");
                    image = first(html, "<img[^>]+src=[\"']([^\"']*)");
                } catch (Exception e) {
                    code = World.ERR_NOT_FOUND;
                }
            }
            final int answer = code;
            final String[] info = {url, title, desc, image};
            post(() -> cb.call(answer, info[0], info[1], info[2], info[3]));
        }

        /** The combined-message form of msg (the binding's cast). */
        public VimService.MsgCombine toCombineMsg(VimService.Msg msg) {
            VimService.MsgCombine combine = new VimService.MsgCombine(msg);
            combine.origin = null;
            return combine;
        }

        // ---- state helpers (call under World.LOCK) ----

        static boolean isGroup(long id) {
            return id >= MIN_GROUP_ID && id <= MAX_GROUP_ID;
        }

        /** The World code for user me chatting with target. */
        private static int checkTarget(long me, long target) {
            if (me == 0) {
                return World.ERR_NOT_LOGIN;
            }
            if (isGroup(target)) {
                List<Long> members = VimService.IGroupService.memberIds(target);
                return members.isEmpty() ? World.ERR_NOT_FOUND : members.contains(me) ? World.OK : World.ERR_DENIED;
            }
            return target >= MIN_USER_ID && World.user(target) != null ? World.OK : World.ERR_NOT_FOUND;
        }

        /** OK when target is in the conversation list of me. */
        private static int listedCode(long me, long target) {
            if (me == 0) {
                return World.ERR_NOT_LOGIN;
            }
            Conv c = convsOf(me).get(target);
            return c != null && c.listed ? World.OK : World.ERR_NOT_FOUND;
        }

        private static Map<Long, Conv> convsOf(long uid) {
            return convs.computeIfAbsent(uid, k -> new HashMap<>());
        }

        private static Conv conv(long uid, long target) {
            return convsOf(uid).computeIfAbsent(target, k -> new Conv());
        }

        private static String keyOf(long me, long target) {
            Map<Long, String> keys = privateKeys.get(me);
            return keys == null ? null : keys.get(target);
        }

        /** The listed conversations of uid: top ones first, then the newest first. */
        private static List<Long> listed(long uid) {
            List<Long> targets = new ArrayList<>();
            Map<Long, Long> times = new HashMap<>();
            for (Map.Entry<Long, Conv> e : convsOf(uid).entrySet()) {
                if (e.getValue().listed) {
                    targets.add(e.getKey());
                    times.put(e.getKey(), chatOf(uid, e.getKey()).msgTime());
                }
            }
            targets.sort((a, b) -> {
                boolean ta = conv(uid, a).top;
                boolean tb = conv(uid, b).top;
                return ta != tb ? (ta ? -1 : 1) : Long.compare(times.get(b), times.get(a));
            });
            return targets;
        }

        /** viewer's visible messages with target, oldest first. */
        private static List<Stored> history(long viewer, long target) {
            List<Stored> list = new ArrayList<>();
            if (isGroup(target) && !VimService.IGroupService.memberIds(target).contains(viewer)) {
                return list;
            }
            for (Stored s : messages) {
                if (s.inChat(viewer, target) && s.seenBy(viewer)) {
                    list.add(s);
                }
            }
            return list;
        }

        /** True when uid sees s: a participant of its conversation that has not deleted it. */
        private static boolean visibleTo(Stored s, long uid) {
            if (!s.seenBy(uid)) {
                return false;
            }
            return s.group != 0 ? VimService.IGroupService.memberIds(s.group).contains(uid) : s.userA == uid || s.userB == uid;
        }

        private static Stored find(long viewer, long target, long msgId) {
            for (Stored s : history(viewer, target)) {
                if (s.msg.msgId() == msgId) {
                    return s;
                }
            }
            return null;
        }

        /** count messages of history before msgId, or after it when later (msgId 0: the newest or the oldest). */
        private static List<Stored> page(List<Stored> history, long msgId, int count, boolean later) {
            List<Stored> part = new ArrayList<>();
            for (Stored s : history) {
                long id = s.msg.msgId();
                if (later ? id > msgId : (msgId == 0 || id < msgId)) {
                    part.add(s);
                }
            }
            return later ? part.subList(0, Math.min(count, part.size()))
                    : part.subList(Math.max(0, part.size() - count), part.size());
        }

        /** The conversation entry of uid for target as a fresh Chat. */
        private static VimService.Chat chatOf(long uid, long target) {
            Conv c = conv(uid, target);
            if (target == SYS_ID) {
                return VimService.ISysMsgService.chatOf(uid).subType(c.top ? 4 : 0);
            }
            List<Stored> history = history(uid, target);
            Stored last = history.isEmpty() ? null : history.get(history.size() - 1);
            int unread = 0;
            long lastAt = 0;
            for (Stored s : history) {
                if (s.msg.fromId() != uid && s.msg.msgId() > c.readUpTo) {
                    unread++;
                }
                if (s.msg.fromId() != uid && contains(s.msg.relatedUsers(), uid)) {
                    lastAt = s.msg.msgId();
                }
            }
            VimService.Chat chat = new VimService.Chat();
            chat.id(new VimService.OptionalLong().put(target));
            World.User u = isGroup(target) ? null : World.user(target);
            VimService.IGroupService.Grp g = isGroup(target) ? VimService.IGroupService.groups.get(target) : null;
            if (u != null || g != null) {
                chat.name(new VimService.OptionalString().put(u != null ? u.name : g.name));
                chat.thumbAvatar(new VimService.OptionalString().put(u != null ? u.avatar : g.icon));
            }
            chat.chatType(isGroup(target) ? 2 : target == uid ? 7 : VimService.IContactService.isBuddy(uid, target) ? 1 : 5)
                    .subType(c.top ? 4 : 0)
                    .unreadCount(unread == 0 && c.markedUnread ? 1 : unread)
                    .realUnReadCnt(unread)
                    .lastAtMsgID(lastAt)
                    .msgTime(last == null ? c.since : last.msg.time());
            // the user's notify and no-disturb settings for this target (IUserService); unset: 0
            VimService.IUserService.Profile profile = VimService.IUserService.profile(uid);
            Byte notify = profile.notifyMode.get(target);
            Byte disturb = profile.userNoDisturb.get(target);
            chat.msgRemindMode(notify == null ? 0 : notify).disturbSet(disturb == null ? 0 : disturb);
            if (last != null) {
                chat.msgType(last.msg.msgType()).lastMsgId(last.msg.msgId()).lastMsg(last.msg.body())
                        .msgProp(last.msg.msgProperties()).sendUserId(last.msg.fromId());
            }
            return chat;
        }

        private static void markRead(long uid, long target, long msgId) {
            Conv c = conv(uid, target);
            List<Stored> history = history(uid, target);
            long upTo = msgId != 0 ? msgId : history.isEmpty() ? 0 : history.get(history.size() - 1).msg.msgId();
            c.readUpTo = Math.max(c.readUpTo, upTo);
            c.markedUnread = false;
        }

        /**
         * Gives m a new msgID and time (later than every message before it, as the server orders them) and the
         * sender's name; answers its record (not yet stored). Call under LOCK.
         */
        private static Stored stamp(VimService.Msg m, long me, long target, long owner) {
            World.User u = World.user(me);
            lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
            m.msgId(World.serial.getAndIncrement()).time(lastTime).fromId(me).targetId(target)
                    .toId(target).userName(u.name).userPic(u.avatar);
            return new Stored(m, me, target, owner);
        }

        /** Lists the conversation for every participant, pushes the message to their other clients and the updated chats. */
        private void deliver(Stored s) {
            long from = s.msg.fromId();
            for (long uid : s.participants()) {
                long target = s.targetFor(uid);
                Conv c = conv(uid, target);
                c.listed = true;
                if (uid == from) {
                    c.readUpTo = Math.max(c.readUpTo, s.msg.msgId());
                }
            }
            notice(s);
            for (long uid : s.participants()) {
                pushChats(uid, RECONTACT_MERGE, Collections.singletonList(s.targetFor(uid)));
            }
        }

        /** Pushes the message to every participant's clients but this one. */
        private void notice(Stored s) {
            for (long uid : s.participants()) {
                for (VimService.IMClient c : World.sessions(uid)) {
                    if (c != client) {
                        VimService.Msg view = viewOf(s, uid);
                        c.push("regMsgNoticeCb", (VimCallBack.FnCbMsg cb) -> cb.call(view));
                    }
                }
            }
        }

        /** Lists uid's system-message conversation when one arrives and pushes it while it is listed. Call under LOCK. */
        static void pushSysChat(long uid, boolean arrived) {
            Conv c = conv(uid, SYS_ID);
            c.listed |= arrived;
            if (c.listed) {
                pushChats(uid, RECONTACT_MERGE, Collections.singletonList(SYS_ID));
            }
        }

        /** Pushes the chats of targets (fresh for each client) to uid's clients with reason. */
        private static void pushChats(long uid, int reason, List<Long> targets) {
            for (VimService.IMClient c : World.sessions(uid)) {
                VimService.ChatSharedVector chats = new VimService.ChatSharedVector();
                for (long target : targets) {
                    chats.push_back(chatOf(uid, target));
                }
                c.push("regRecontactCb", (VimCallBack.FnCbIntChatVector cb) -> cb.call(reason, chats));
            }
        }

        /** Deletes doomed from me's history; a changed last message is pushed with the chat. */
        private static void delete(long me, long target, List<Stored> doomed) {
            if (doomed.isEmpty()) {
                return;
            }
            long lastBefore = chatOf(me, target).lastMsgId();
            for (Stored s : doomed) {
                s.deletedBy.add(me);
            }
            if (conv(me, target).listed && chatOf(me, target).lastMsgId() != lastBefore) {
                pushChats(me, RECONTACT_MERGE, Collections.singletonList(target));
            }
        }

        /** Takes back my message revokeId of the chat: it leaves every history. */
        private static int revoke(long me, long target, long revokeId) {
            Stored s = find(me, target, revokeId);
            if (s == null) {
                return World.ERR_NOT_FOUND;
            }
            if (s.msg.fromId() != me) {
                return World.ERR_DENIED;
            }
            messages.remove(s);
            return World.OK;
        }

        private void answer(VimCallBack.FnCbErrLongMsgPtrVector cb, int code, long target, List<Stored> list, long viewer) {
            VimService.MsgPtrVector v = views(list, viewer);
            post(() -> cb.call(code, target, v));
        }

        private static VimService.MsgPtrVector views(List<Stored> list, long viewer) {
            VimService.MsgPtrVector v = new VimService.MsgPtrVector();
            for (Stored s : list) {
                v.push_back(viewOf(s, viewer));
            }
            return v;
        }

        private static boolean contains(VimService.LongVector v, long id) {
            for (int i = 0; i < v.size(); i++) {
                if (v.get(i) == id) {
                    return true;
                }
            }
            return false;
        }

        // ---- message copies and files ----

        /** A fresh copy of m, of its concrete type (the cast constructor copies the fields). */
        private static VimService.Msg copy(VimService.Msg m) {
            VimService.Msg concrete = m.origin != null ? m.origin : m;
            try {
                VimService.Msg c = concrete.getClass().getConstructor(Pointer.class).newInstance(m);
                c.origin = null;
                if (c instanceof VimService.MsgNineBlock) {
                    VimService.ImgMsgInnerVector nine = new VimService.ImgMsgInnerVector();
                    VimService.ImgMsgInnerVector old = ((VimService.MsgNineBlock) c).nine();
                    for (int i = 0; i < old.size(); i++) {
                        VimService.ImgMsgInner o = old.get(i);
                        nine.push_back(new VimService.ImgMsgInner().fileName(o.fileName()).mainUrl(o.mainUrl())
                                .thumbUrl(o.thumbUrl()).mainPath(o.mainPath()).thumbPath(o.thumbPath())
                                .encryptKey(o.encryptKey()).height(o.height()).width(o.width())
                                .imageContents(o.imageContents()).buddyId(o.buddyId()));
                    }
                    ((VimService.MsgNineBlock) c).nine(nine);
                }
                return c;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /** A fresh copy of the stored message as viewer sees it: in the chat with the other side, without the sender's local paths. */
        private static VimService.Msg viewOf(Stored s, long viewer) {
            VimService.Msg m = copy(s.msg);
            m.targetId(s.targetFor(viewer));
            if (s.msg.fromId() != viewer) {
                if (m instanceof VimService.MsgAudio) {
                    ((VimService.MsgAudio) m).localPath("");
                } else if (m instanceof VimService.MsgImg) {
                    ((VimService.MsgImg) m).thumbPath("").mainPath("");
                } else if (m instanceof VimService.MsgFile) {
                    ((VimService.MsgFile) m).filePath("");
                } else if (m instanceof VimService.MsgMiniVedio) {
                    ((VimService.MsgMiniVedio) m).localPreImgPath("").localVedioPath("");
                } else if (m instanceof VimService.MsgNineBlock) {
                    VimService.ImgMsgInnerVector nine = ((VimService.MsgNineBlock) m).nine();
                    for (int i = 0; i < nine.size(); i++) {
                        nine.get(i).thumbPath("").mainPath("");
                    }
                }
            }
            return m;
        }

        /**
         * Uploads the local files of a media message (World.upload), sets their URLs and adds them to urls in the
         * order ChatService.updateMsgUrl reads them. An empty path keeps its URL; a path that cannot be read fails.
         */
        private int upload(VimService.Msg m, List<String> urls, VimCallBack.FnCb2IntStr progress) {
            List<String> paths = localPathsOf(m);
            List<String> old = urlsOf(m);
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                String url = path.isEmpty() ? old.get(i) : World.upload(client, path);
                if (url == null) {
                    return World.ERR_PARAM;
                }
                urls.add(url);
                if (progress != null && !path.isEmpty()) {
                    // (state, percent, path) as IFileService reports its transfers
                    final int percent = (i + 1) * 100 / paths.size();
                    final int state = percent < 100 ? VimService.IFileService.STATE_RUNNING : VimService.IFileService.STATE_DONE;
                    post(() -> progress.call(state, percent, path));
                }
            }
            if (!paths.isEmpty()) {
                setUrls(m, urls);
            }
            return World.OK;
        }

        /** The local files of a media message, in the order of urlsOf. */
        private static List<String> localPathsOf(VimService.Msg m) {
            List<String> paths = new ArrayList<>();
            if (m instanceof VimService.MsgAudio) {
                paths.add(((VimService.MsgAudio) m).localPath());
            } else if (m instanceof VimService.MsgImg) {
                paths.add(((VimService.MsgImg) m).thumbPath());
                paths.add(((VimService.MsgImg) m).mainPath());
            } else if (m instanceof VimService.MsgFile) {
                paths.add(((VimService.MsgFile) m).filePath());
            } else if (m instanceof VimService.MsgMiniVedio) {
                paths.add(((VimService.MsgMiniVedio) m).localPreImgPath());
                paths.add(((VimService.MsgMiniVedio) m).localVedioPath());
            } else if (m instanceof VimService.MsgNineBlock) {
                VimService.ImgMsgInnerVector nine = ((VimService.MsgNineBlock) m).nine();
                for (int i = 0; i < nine.size(); i++) {
                    paths.add(nine.get(i).thumbPath());
                    paths.add(nine.get(i).mainPath());
                }
            }
            return paths;
        }

        /** The URLs of a media message, in the order ChatService.updateMsgUrl reads them. */
        private static List<String> urlsOf(VimService.Msg m) {
            List<String> urls = new ArrayList<>();
            if (m instanceof VimService.MsgAudio) {
                urls.add(((VimService.MsgAudio) m).meidaUrl());
            } else if (m instanceof VimService.MsgImg) {
                urls.add(((VimService.MsgImg) m).thumbUrl());
                urls.add(((VimService.MsgImg) m).mainUrl());
            } else if (m instanceof VimService.MsgFile) {
                urls.add(((VimService.MsgFile) m).url());
            } else if (m instanceof VimService.MsgMiniVedio) {
                urls.add(((VimService.MsgMiniVedio) m).preImgPath());
                urls.add(((VimService.MsgMiniVedio) m).vedioFileName());
            } else if (m instanceof VimService.MsgNineBlock) {
                VimService.ImgMsgInnerVector nine = ((VimService.MsgNineBlock) m).nine();
                for (int i = 0; i < nine.size(); i++) {
                    urls.add(nine.get(i).thumbUrl());
                    urls.add(nine.get(i).mainUrl());
                }
            }
            return urls;
        }

        private static void setUrls(VimService.Msg m, List<String> urls) {
            if (m instanceof VimService.MsgAudio) {
                ((VimService.MsgAudio) m).meidaUrl(urls.get(0));
            } else if (m instanceof VimService.MsgImg) {
                ((VimService.MsgImg) m).thumbUrl(urls.get(0)).mainUrl(urls.get(1));
            } else if (m instanceof VimService.MsgFile) {
                ((VimService.MsgFile) m).url(urls.get(0));
            } else if (m instanceof VimService.MsgMiniVedio) {
                ((VimService.MsgMiniVedio) m).preImgPath(urls.get(0)).vedioFileName(urls.get(1));
            } else if (m instanceof VimService.MsgNineBlock) {
                VimService.ImgMsgInnerVector nine = ((VimService.MsgNineBlock) m).nine();
                for (int i = 0; i < nine.size(); i++) {
                    nine.get(i).thumbUrl(urls.get(2 * i)).mainUrl(urls.get(2 * i + 1));
                }
            }
        }

        /** The bad words of World.badWords that the text m holds, or noBadWord(urls) when it holds none. */
        private static VimService.BadWord badWord(VimService.Msg m, List<String> urls) {
            VimService.StringVector found = new VimService.StringVector();
            for (String word : World.badWords) {
                if (m instanceof VimService.MsgText && m.body().contains(word)) {
                    found.push_back(word);
                }
            }
            return found.size() == 0 ? noBadWord(urls) : new VimService.BadWord().badWordType(BAD_WORD_FOUND).badWordList(found);
        }

        /** A BadWord that carries no bad words (type -1), only the message's URLs. */
        private static VimService.BadWord noBadWord(List<String> urls) {
            VimService.StringVector list = new VimService.StringVector();
            for (String url : urls) {
                list.push_back(url);
            }
            return new VimService.BadWord().badWordType((byte) -1).badWordList(list);
        }

        /** AES with a key made from the private-chat key; text in and out as Base64 ciphertext. Null when it fails. */
        private static String crypt(int mode, String key, String text) {
            try {
                byte[] k = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), 16);
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(mode, new SecretKeySpec(k, "AES"));
                if (mode == Cipher.ENCRYPT_MODE) {
                    return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
                }
                return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
            } catch (Exception e) {
                return null;
            }
        }

        private static String first(String html, String regex) {
            Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(html);
            return m.find() ? m.group(1).trim() : "";
        }
    }
}
