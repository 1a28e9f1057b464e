/*
 * Stand-in for the native IM core: IExtService. The world is one enterprise whose one organisation (the
 * root, ORG_ROOT) holds every user of the World and no sub-organisations; enterprise user queries run over
 * World.users. Per user it holds the notes and the rooms (the user's own lists); for the whole world the
 * task messages with each party's state (read, finished, top). Message statistics are computed over
 * IChatService.messagesOf. After a login it pushes regEntUpdateFinishCb with the organisation's user count.
 */
package vrv.imsdk.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

interface VimExt {

    class IExtService extends Svc {

        /** The ID of the one organisation. */
        static final long ORG_ROOT = 0;

        /** A note of a user. */
        static final class Note {
            long id;
            byte type;
            long targetId;
            long sendUserId;
            String title;
            String content;
            String key;
            byte isArchive;
            byte isReminder;
            long rmdTime;
            long lastChgTime;
            boolean top;
        }

        /** A room of a user. */
        static final class Room {
            long id;
            String name;
            String icon;
            byte visible;
            byte top;
            final Set<Long> members = new LinkedHashSet<>();
        }

        /** A task message with its receivers and each party's state. */
        static final class TaskRec {
            VimService.MsgTask msg;
            final List<Long> receivers = new ArrayList<>();
            final Set<Long> read = new HashSet<>();
            final Set<Long> finished = new HashSet<>();
            final Set<Long> top = new HashSet<>();

            boolean party(long uid) {
                return msg.fromId() == uid || receivers.contains(uid);
            }

            boolean doneByAll() {
                return finished.containsAll(receivers);
            }
        }

        static final Map<Long, Map<Long, Note>> notes = new HashMap<>();
        static final Map<Long, Map<Long, Room>> rooms = new HashMap<>();
        static final Map<Long, TaskRec> tasks = new LinkedHashMap<>();

        IExtService(VimService.IMClient client) {
            super(client);
        }

        public void regEntUpdateFinishCb(VimCallBack.FnCbInt cb) {
            reg("regEntUpdateFinishCb", cb);
        }

        public void regOrgMemHeadImgUpdateCb(VimCallBack.FnCbLongStr cb) {
            reg("regOrgMemHeadImgUpdateCb", cb);
        }

        /** After a login the organisation is up to date: pushes its user count. */
        @Override
        void notifyData() {
            if (me() == 0) {
                return;
            }
            final int count;
            synchronized (World.LOCK) {
                count = World.users.size();
            }
            push("regEntUpdateFinishCb", (VimCallBack.FnCbInt cb) -> cb.call(count));
        }

        // ---- organisation ----

        public void getOrgInfo(byte latest, long orgId, VimCallBack.FnCbErrOrg cb) {
            int code;
            final VimService.OrganizationInfo info = new VimService.OrganizationInfo();
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && orgId != ORG_ROOT) {
                    code = World.ERR_NOT_FOUND;
                }
                if (code == World.OK) {
                    info.orgID(ORG_ROOT);
                    info.parentOrgID(ORG_ROOT);
                    info.leaf((byte) 1);
                    info.subOrgNum(0);
                    info.subUserNum(World.users.size());
                }
            }
            final int c = code;
            post(() -> cb.call(c, info));
        }

        /** The sub-organisations (none) and the users of the organisation; chat and view are allowed. */
        public void getVisibleOrgUsers(byte latest, byte reserved, long orgId, VimCallBack.FnCbErr2Byte2EntVector cb) {
            int code;
            final VimService.EntpriseUserInfoVector users = new VimService.EntpriseUserInfoVector();
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && orgId != ORG_ROOT) {
                    code = World.ERR_NOT_FOUND;
                }
                if (code == World.OK) {
                    for (World.User u : World.users.values()) {
                        users.push_back(entUser(u));
                    }
                }
            }
            final int c = code;
            final byte allowed = (byte) (code == World.OK ? 1 : 0);
            post(() -> cb.call(c, allowed, allowed, new VimService.OrganizationInfoVector(), users));
        }

        /** Call under LOCK. */
        private static VimService.EntpriseUserInfo entUser(World.User u) {
            VimService.EntpriseUserInfo e = new VimService.EntpriseUserInfo();
            e.userID(u.id);
            e.enName(u.name);
            e.accountName(u.account);
            e.userHead(u.avatar);
            e.userHeadUrl(VimUser.IUserService.localPath(u.avatar));
            e.enMail(u.email);
            e.enMobile(u.phone);
            e.orgID(ORG_ROOT);
            e.newOrgID(ORG_ROOT);
            e.status((byte) 1);
            return e;
        }

        /**
         * The users whose name or account holds username (all for an empty one), of entUserID when it
         * is set, in the organisation entOrgID: the total, the number of pages and the page (pageNo
         * from 1; pageSize 0 gives all) keyed by the organisation's ID.
         */
        public void queryEnterpriseUserlist(VimService.EnterpriseUserQueryInfo query, VimCallBack.FnCbErr2LongEntMap cb) {
            int code;
            long total = 0;
            long pages = 0;
            final VimService.StrEntpriseUserInfoVectorMap out = new VimService.StrEntpriseUserInfoVectorMap();
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && (query == null || query.pageSize() < 0)) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    String name = query.username() == null ? "" : query.username();
                    List<World.User> found = new ArrayList<>();
                    for (World.User u : World.users.values()) {
                        if (query.entOrgID() == ORG_ROOT
                                && (query.entUserID() == 0 || query.entUserID() == u.id)
                                && (u.name.contains(name) || u.account.contains(name))) {
                            found.add(u);
                        }
                    }
                    int size = query.pageSize() == 0 ? Math.max(1, found.size()) : query.pageSize();
                    int num = Math.max(1, query.pageNo());
                    VimService.EntpriseUserInfoVector page = new VimService.EntpriseUserInfoVector();
                    for (int i = (num - 1) * size; i < found.size() && i < num * size; i++) {
                        page.push_back(entUser(found.get(i)));
                    }
                    total = found.size();
                    pages = (found.size() + size - 1) / size;
                    out.put(String.valueOf(ORG_ROOT), page);
                }
            }
            final int c = code;
            final long t = total;
            final long p = pages;
            post(() -> cb.call(c, t, p, out));
        }

        /** The users of the IDs that exist. */
        public void queryEntUserAll(VimService.LongVector ids, VimCallBack.FnCbErrEntUserVector cb) {
            int code;
            final VimService.EntpriseUserInfoVector out = new VimService.EntpriseUserInfoVector();
            synchronized (World.LOCK) {
                code = signedIn();
                List<Long> list = VimUser.IUserService.longs(ids);
                if (code == World.OK && list.isEmpty()) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    for (long id : list) {
                        World.User u = World.user(id);
                        if (u != null) {
                            out.push_back(entUser(u));
                        }
                    }
                }
            }
            final int c = code;
            post(() -> cb.call(c, out));
        }

        public void queryEntUserOneById(byte latest, long userId, VimCallBack.FnCbErrEntUserVector cb) {
            int code;
            final VimService.EntpriseUserInfoVector out = new VimService.EntpriseUserInfoVector();
            synchronized (World.LOCK) {
                code = signedIn();
                World.User u = World.user(userId);
                if (code == World.OK && u == null) {
                    code = World.ERR_NOT_FOUND;
                }
                if (code == World.OK) {
                    out.push_back(entUser(u));
                }
            }
            final int c = code;
            post(() -> cb.call(c, out));
        }

        /** The users with exactly this name (none is an empty list). */
        public void queryEntUserOneByName(byte latest, String name, VimCallBack.FnCbErrEntUserVector cb) {
            int code;
            final VimService.EntpriseUserInfoVector out = new VimService.EntpriseUserInfoVector();
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && (name == null || name.isEmpty())) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    for (World.User u : World.users.values()) {
                        if (name.equals(u.name)) {
                            out.push_back(entUser(u));
                        }
                    }
                }
            }
            final int c = code;
            post(() -> cb.call(c, out));
        }

        // ---- notes ----

        /** The notes of uid by ID. Call under LOCK. */
        private static Map<Long, Note> notesOf(long uid) {
            Map<Long, Note> m = notes.get(uid);
            if (m == null) {
                m = new LinkedHashMap<>();
                notes.put(uid, m);
            }
            return m;
        }

        /** Adds a note of the signed-in user; an ID of 0 gets a new one, a known ID is ERR_EXISTS. */
        public void addNote(VimService.BaseNoteInfo note, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && (note == null
                        || note.title().value().isEmpty() && note.content().value().isEmpty())) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    Map<Long, Note> mine = notesOf(me());
                    long id = note.id().value().get();
                    if (id != 0 && mine.containsKey(id)) {
                        code = World.ERR_EXISTS;
                    } else {
                        Note n = new Note();
                        n.id = id != 0 ? id : World.serial.getAndIncrement();
                        n.sendUserId = me();
                        copy(note, n);
                        mine.put(n.id, n);
                    }
                }
            }
            answer(cb, code);
        }

        /** Takes the note's editable fields. */
        private static void copy(VimService.BaseNoteInfo src, Note n) {
            n.type = src.type().value().get();
            n.targetId = src.targetId().value().get();
            n.title = src.title().value();
            n.content = src.content().value();
            n.key = src.key().value();
            n.isArchive = src.isArchive().value().get();
            n.isReminder = src.isReminder().value().get();
            n.rmdTime = src.rmdTime().value().get();
            n.lastChgTime = System.currentTimeMillis();
        }

        public void editNote(VimService.BaseNoteInfo note, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && note == null) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    Note n = notesOf(me()).get(note.id().value().get());
                    if (n == null) {
                        code = World.ERR_NOT_FOUND;
                    } else {
                        copy(note, n);
                    }
                }
            }
            answer(cb, code);
        }

        /** Deletes notes of the signed-in user; ERR_NOT_FOUND (and no change) when one is not there. */
        public void delNote(VimService.LongVector ids, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                List<Long> list = VimUser.IUserService.longs(ids);
                if (code == World.OK && list.isEmpty()) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    Map<Long, Note> mine = notesOf(me());
                    if (!mine.keySet().containsAll(list)) {
                        code = World.ERR_NOT_FOUND;
                    } else {
                        mine.keySet().removeAll(list);
                    }
                }
            }
            answer(cb, code);
        }

        public void topNote(long noteId, byte top, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                Note n = code == World.OK ? notesOf(me()).get(noteId) : null;
                if (code == World.OK && n == null) {
                    code = World.ERR_NOT_FOUND;
                }
                if (code == World.OK) {
                    n.top = top == 1;
                }
            }
            answer(cb, code);
        }

        public void archiveNote(long noteId, byte archive, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                Note n = code == World.OK ? notesOf(me()).get(noteId) : null;
                if (code == World.OK && n == null) {
                    code = World.ERR_NOT_FOUND;
                }
                if (code == World.OK) {
                    n.isArchive = archive;
                    n.lastChgTime = System.currentTimeMillis();
                }
            }
            answer(cb, code);
        }

        /**
         * offset 0: the note beginId; offsetPositive 1: up to offset notes before beginId (0: from the
         * newest), newest first; offsetPositive 0: up to offset notes after beginId, oldest first.
         * Pinned notes come first.
         */
        public void getNote(long beginId, int offset, byte offsetPositive, VimCallBack.FnCbErrNoteVector cb) {
            int code;
            final VimService.BaseNoteInfoVector out = new VimService.BaseNoteInfoVector();
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK) {
                    List<Note> all = new ArrayList<>(notesOf(me()).values());
                    Note begin = notesOf(me()).get(beginId);
                    if (offset == 0 && begin == null) {
                        code = World.ERR_NOT_FOUND;
                    } else {
                        List<Note> page = offset == 0 ? List.of(begin) : page(all, beginId, offset, offsetPositive);
                        for (Note n : page) {
                            out.push_back(note(n));
                        }
                    }
                }
            }
            final int c = code;
            post(() -> cb.call(c, out));
        }

        /** Notes around beginId in the direction given, up to count (0: all), pinned first. */
        private static List<Note> page(List<Note> all, long beginId, int count, byte before) {
            List<Note> list = new ArrayList<>();
            for (Note n : all) {
                if (before == 1 ? beginId == 0 || n.id < beginId : n.id > beginId) {
                    list.add(n);
                }
            }
            list.sort(before == 1 ? Comparator.comparingLong((Note n) -> -n.id) : Comparator.comparingLong((Note n) -> n.id));
            if (count > 0 && list.size() > count) {
                list = new ArrayList<>(list.subList(0, count));
            }
            list.sort(Comparator.comparing((Note n) -> !n.top));
            return list;
        }

        /**
         * The notes whose title, content or key holds the key, of the type (all types when is_all is
         * 1), archived or not as is_archive says, paged as getNote pages.
         */
        public void searchNote(VimService.searchNoteInfo info, VimCallBack.FnCbErrNoteVector cb) {
            int code;
            final VimService.BaseNoteInfoVector out = new VimService.BaseNoteInfoVector();
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && info == null) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    String key = info.key() == null ? "" : info.key();
                    List<Note> found = new ArrayList<>();
                    for (Note n : notesOf(me()).values()) {
                        if ((info.is_all() == 1 || n.type == info.type()) && n.isArchive == info.is_archive()
                                && (n.title.contains(key) || n.content.contains(key) || n.key.contains(key))) {
                            found.add(n);
                        }
                    }
                    for (Note n : page(found, info.beginID(), info.offset(), info.offsetFlag())) {
                        out.push_back(note(n));
                    }
                }
            }
            final int c = code;
            post(() -> cb.call(c, out));
        }

        private static VimService.BaseNoteInfo note(Note n) {
            VimService.BaseNoteInfo v = new VimService.BaseNoteInfo();
            v.id(new VimService.OptionalLong().put(n.id));
            v.type(new VimService.OptionalByte().put(n.type));
            v.targetId(new VimService.OptionalLong().put(n.targetId));
            v.sendUserId(new VimService.OptionalLong().put(n.sendUserId));
            v.title(new VimService.OptionalString().put(n.title));
            v.content(new VimService.OptionalString().put(n.content));
            v.key(new VimService.OptionalString().put(n.key));
            v.isArchive(new VimService.OptionalByte().put(n.isArchive));
            v.isReminder(new VimService.OptionalByte().put(n.isReminder));
            v.rmdTime(new VimService.OptionalLong().put(n.rmdTime));
            v.lastChgTime(new VimService.OptionalLong().put(n.lastChgTime));
            return v;
        }

        // ---- rooms ----

        /** The rooms of uid by ID. Call under LOCK. */
        private static Map<Long, Room> roomsOf(long uid) {
            Map<Long, Room> m = rooms.get(uid);
            if (m == null) {
                m = new LinkedHashMap<>();
                rooms.put(uid, m);
            }
            return m;
        }

        /** Creates a room of the signed-in user with the given users; answers its ID. */
        public void createRoom(String name, VimService.LongVector ids, byte visible, String icon, VimCallBack.FnCbErrInt cb) {
            int code;
            int id = 0;
            synchronized (World.LOCK) {
                code = signedIn();
                List<Long> list = VimUser.IUserService.longs(ids);
                if (code == World.OK && (name == null || name.isEmpty() || list.isEmpty())) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK && !allUsers(list)) {
                    code = World.ERR_NOT_FOUND;
                }
                if (code == World.OK) {
                    Room r = new Room();
                    r.id = World.serial.getAndIncrement();
                    r.name = name;
                    r.icon = icon == null ? "" : icon;
                    r.visible = visible;
                    r.members.addAll(list);
                    roomsOf(me()).put(r.id, r);
                    id = (int) r.id;
                }
            }
            final int c = code;
            final int roomId = id;
            post(() -> cb.call(c, roomId));
        }

        /** Call under LOCK. */
        private static boolean allUsers(List<Long> ids) {
            for (long id : ids) {
                if (World.user(id) == null) {
                    return false;
                }
            }
            return true;
        }

        /** The room of the signed-in user, or null. Call under LOCK. */
        private Room room(long roomId) {
            return me() == 0 ? null : roomsOf(me()).get(roomId);
        }

        public void deleRoom(int roomId, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && roomsOf(me()).remove((long) roomId) == null) {
                    code = World.ERR_NOT_FOUND;
                }
            }
            answer(cb, code);
        }

        public void changRoomIcon(int roomId, String icon, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                Room r = room(roomId);
                if (code == World.OK && r == null) {
                    code = World.ERR_NOT_FOUND;
                }
                if (code == World.OK) {
                    r.icon = icon == null ? "" : icon;
                }
            }
            answer(cb, code);
        }

        public void changRoomName(int roomId, String name, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                Room r = room(roomId);
                if (code == World.OK && (name == null || name.isEmpty())) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK && r == null) {
                    code = World.ERR_NOT_FOUND;
                }
                if (code == World.OK) {
                    r.name = name;
                }
            }
            answer(cb, code);
        }

        public void topRoom(int roomId, byte top, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                Room r = room(roomId);
                if (code == World.OK && r == null) {
                    code = World.ERR_NOT_FOUND;
                }
                if (code == World.OK) {
                    r.top = top;
                }
            }
            answer(cb, code);
        }

        /** The rooms of the signed-in user, pinned ones first. */
        public void getAllRoom(VimCallBack.FnCbErrRoomVector cb) {
            int code;
            final VimService.RoomVector out = new VimService.RoomVector();
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK) {
                    List<Room> list = new ArrayList<>(roomsOf(me()).values());
                    list.sort(Comparator.comparing((Room r) -> r.top != 1));
                    for (Room r : list) {
                        out.push_back(room(r));
                    }
                }
            }
            post(() -> cb.call(code, out));
        }

        public void getRoom(int roomId, VimCallBack.FnCbErrRoomVector cb) {
            int code;
            final VimService.RoomVector out = new VimService.RoomVector();
            synchronized (World.LOCK) {
                code = signedIn();
                Room r = room(roomId);
                if (code == World.OK && r == null) {
                    code = World.ERR_NOT_FOUND;
                }
                if (code == World.OK) {
                    out.push_back(room(r));
                }
            }
            final int c = code;
            post(() -> cb.call(c, out));
        }

        /** Call under LOCK. */
        private static VimService.room room(Room r) {
            VimService.room v = new VimService.room();
            VimService.LongVector ids = new VimService.LongVector();
            StringBuilder names = new StringBuilder();
            for (long id : r.members) {
                ids.push_back(id);
                World.User u = World.user(id);
                names.append(names.length() == 0 ? "" : ",").append(u == null ? String.valueOf(id) : u.name);
            }
            v.roomID(r.id);
            v.roomName(r.name);
            v.portraitURL(r.icon);
            v.top(r.top);
            v.roomMember(names.toString());
            v.vt_roomMember(ids);
            return v;
        }

        public void addRoomMember(long roomId, VimService.LongVector ids, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                Room r = room(roomId);
                List<Long> list = VimUser.IUserService.longs(ids);
                if (code == World.OK && list.isEmpty()) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK && (r == null || !allUsers(list))) {
                    code = World.ERR_NOT_FOUND;
                }
                if (code == World.OK) {
                    r.members.addAll(list);
                }
            }
            answer(cb, code);
        }

        /** Removes members; ERR_NOT_FOUND (and no change) when one is not a member. */
        public void delRoomMember(long roomId, VimService.LongVector ids, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                Room r = room(roomId);
                List<Long> list = VimUser.IUserService.longs(ids);
                if (code == World.OK && list.isEmpty()) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK && (r == null || !r.members.containsAll(list))) {
                    code = World.ERR_NOT_FOUND;
                }
                if (code == World.OK) {
                    r.members.removeAll(list);
                }
            }
            answer(cb, code);
        }

        // ---- message statistics ----

        /** The conversation a message of uid's belongs to: its group, or the other user. */
        private static long conversation(long uid, VimService.Msg m) {
            if (VimChat.IChatService.isGroup(m.targetId())) {
                return m.targetId();
            }
            if (m.fromId() != uid) {
                return m.fromId();
            }
            return m.toId() != 0 && m.toId() != uid ? m.toId() : m.targetId();
        }

        /** The number of stored messages of the conversation with targetId. */
        public void getMsgCountByTargetID(long targetId, VimCallBack.FnCbErrInt cb) {
            final long me = me();
            int code = me == 0 ? World.ERR_NOT_LOGIN : World.OK;
            int count = 0;
            if (code == World.OK) {
                for (VimService.Msg m : VimChat.IChatService.messagesOf(me)) {
                    if (conversation(me, m) == targetId) {
                        count++;
                    }
                }
            }
            final int n = count;
            post(() -> cb.call(code, n));
        }

        /** The groups with the most messages that name me among their related (@) users. */
        public void getMsgTopNAtGroup(int count, VimCallBack.FnCbErrLongVectorIntVector cb) {
            topN(count, 2, cb);
        }

        /** The groups with the most messages. */
        public void getMsgTopNGroup(int count, VimCallBack.FnCbErrLongVectorIntVector cb) {
            topN(count, 1, cb);
        }

        /** The conversations with users with the most messages. */
        public void getMsgTopNSession(int count, VimCallBack.FnCbErrLongVectorIntVector cb) {
            topN(count, 0, cb);
        }

        /** kind 0: user conversations, 1: groups, 2: groups counting messages that @ me. */
        private void topN(int count, int kind, VimCallBack.FnCbErrLongVectorIntVector cb) {
            final long me = me();
            int code = me == 0 ? World.ERR_NOT_LOGIN : count <= 0 ? World.ERR_PARAM : World.OK;
            final VimService.LongVector ids = new VimService.LongVector();
            final VimService.IntegerVector counts = new VimService.IntegerVector();
            if (code == World.OK) {
                Map<Long, Integer> byTarget = new LinkedHashMap<>();
                for (VimService.Msg m : VimChat.IChatService.messagesOf(me)) {
                    long target = conversation(me, m);
                    if (kind == 0 ? !VimChat.IChatService.isGroup(target) : VimChat.IChatService.isGroup(target)
                            && (kind == 1 || VimUser.IUserService.longs(m.relatedUsers()).contains(me))) {
                        byTarget.merge(target, 1, Integer::sum);
                    }
                }
                List<Map.Entry<Long, Integer>> list = new ArrayList<>(byTarget.entrySet());
                list.sort((a, b) -> b.getValue().equals(a.getValue())
                        ? Long.compare(a.getKey(), b.getKey()) : b.getValue() - a.getValue());
                for (int i = 0; i < list.size() && i < count; i++) {
                    ids.push_back(list.get(i).getKey());
                    counts.push_back(list.get(i).getValue());
                }
            }
            post(() -> cb.call(code, ids, counts));
        }

        // ---- tasks ----

        /**
         * Stores a task message (type 17) from the signed-in user and delivers it (regMsgNoticeCb) to
         * its receivers: the target user, or the members of the target group (those of its related
         * users when it names some). Answers the task's message ID and the sender's local ID.
         */
        public void sendTaskMsg(VimService.Msg msg, VimCallBack.FnCbErr2Long cb) {
            int code;
            long msgId = 0;
            final long localId = msg == null ? 0 : msg.localId();
            final TaskRec t = new TaskRec();
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && (msg == null || (msg.msgType() & 0xFF) != 17)) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    long target = msg.targetId();
                    List<Long> related = VimUser.IUserService.longs(msg.relatedUsers());
                    if (VimChat.IChatService.isGroup(target)) {
                        List<Long> members = VimGroup.IGroupService.memberIds(target);
                        if (!members.contains(me())) {
                            code = members.isEmpty() ? World.ERR_NOT_FOUND : World.ERR_DENIED;
                        }
                        for (long uid : members) {
                            if (uid != me() && (related.isEmpty() || related.contains(uid))) {
                                t.receivers.add(uid);
                            }
                        }
                    } else if (World.user(target) == null) {
                        code = World.ERR_NOT_FOUND;
                    } else {
                        t.receivers.add(target);
                    }
                }
                if (code == World.OK) {
                    msgId = World.serial.getAndIncrement();
                    VimService.MsgTask m = msg instanceof VimService.MsgTask
                            ? new VimService.MsgTask(msg) : new VimService.MsgTask(new VimService.Msg(msg));
                    m.msgId(msgId);
                    m.fromId(me());
                    m.time(System.currentTimeMillis());
                    m.msgType(17);
                    t.msg = m;
                    tasks.put(msgId, t);
                }
            }
            final int c = code;
            final long id = msgId;
            post(() -> cb.call(c, id, localId));
            if (c == World.OK) {
                for (long uid : t.receivers) {
                    pushUser(uid, "regMsgNoticeCb", (VimCallBack.FnCbMsg n) -> n.call(message(t, uid)));
                }
            }
        }

        /** A fresh copy of the task message as uid sees it. */
        private static VimService.MsgTask message(TaskRec t, long uid) {
            synchronized (World.LOCK) {
                VimService.MsgTask m = new VimService.MsgTask(t.msg);
                m.relatedUsers(vector(VimUser.IUserService.longs(t.msg.relatedUsers())));
                m.limitRange(vector(VimUser.IUserService.longs(t.msg.limitRange())));
                m.isFinish(t.finished.contains(uid) ? "1" : "0");
                m.isRead(t.read.contains(uid) ? "1" : "0");
                return m;
            }
        }

        /** The task as uid sees it. Call under LOCK. */
        private static VimService.Task task(TaskRec t, long uid) {
            VimService.MsgTask m = t.msg;
            VimService.MsgProperties p = new VimService.MsgProperties();
            p.isFinish(t.finished.contains(uid) ? "1" : "0");
            p.isRead(t.read.contains(uid) || m.fromId() == uid ? "1" : "0");
            p.isTask("1");
            p.timeTask(m.timeTask());
            p.timeZone(String.valueOf(m.timeZone()));
            List<Long> related = VimUser.IUserService.longs(m.relatedUsers());
            StringBuilder s = new StringBuilder();
            for (long id : related) {
                s.append(s.length() == 0 ? "" : ",").append(id);
            }
            VimService.Task v = new VimService.Task();
            v.msgID(m.msgId());
            v.targetID(m.targetId());
            v.fromeUserID(m.fromId());
            v.sendTime(m.time());
            v.body(m.body());
            v.msgProperties(p);
            v.relatedUsers(s.toString());
            v.vt_relatedUsers(vector(related));
            v.top((byte) (t.top.contains(uid) ? 1 : 0));
            v.vt_badword(new VimService.StringVector());
            v.badwordType(0);
            return v;
        }

        private static VimService.LongVector vector(List<Long> list) {
            VimService.LongVector v = new VimService.LongVector();
            for (long id : list) {
                v.push_back(id);
            }
            return v;
        }

        /** The tasks uid takes part in that pass the filter, pinned first, then newest first. */
        private static List<TaskRec> tasksOf(long uid, java.util.function.Predicate<TaskRec> filter) {
            List<TaskRec> list = new ArrayList<>();
            for (TaskRec t : tasks.values()) {
                if (t.party(uid) && filter.test(t)) {
                    list.add(t);
                }
            }
            list.sort(Comparator.comparing((TaskRec t) -> !t.top.contains(uid))
                    .thenComparing((TaskRec t) -> -t.msg.msgId()));
            return list;
        }

        private void answerTasks(java.util.function.Predicate<TaskRec> filter, VimCallBack.FnCbErrTaskVector cb) {
            int code;
            final VimService.TaskVector out = new VimService.TaskVector();
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK) {
                    for (TaskRec t : tasksOf(me(), filter)) {
                        out.push_back(task(t, me()));
                    }
                }
            }
            post(() -> cb.call(code, out));
        }

        /**
         * The task messages received (with their tasks): taskId 0 for all of them, else that task;
         * an empty or "0" timestamp gives the unread ones, else those sent before it (newest first),
         * up to count (0: all).
         */
        public void getRecvMsg(byte taskType, long taskId, String timestamp, int count, int reserved,
                               VimCallBack.FnCbErrMsgPtrVectorTaskVector cb) {
            int code;
            final VimService.MsgPtrVector msgs = new VimService.MsgPtrVector();
            final VimService.TaskVector out = new VimService.TaskVector();
            synchronized (World.LOCK) {
                code = signedIn();
                long before = 0;
                try {
                    before = timestamp == null || timestamp.isEmpty() ? 0 : Long.parseLong(timestamp);
                } catch (NumberFormatException e) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK && taskId != 0 && (tasks.get(taskId) == null || !tasks.get(taskId).party(me()))) {
                    code = World.ERR_NOT_FOUND;
                }
                if (code == World.OK) {
                    final long me = me();
                    final long time = before;
                    List<TaskRec> list = tasksOf(me, t -> t.receivers.contains(me) && (taskId == 0 || t.msg.msgId() == taskId)
                            && (time == 0 ? !t.read.contains(me) : t.msg.time() < time));
                    for (int i = 0; i < list.size() && (count <= 0 || i < count); i++) {
                        msgs.push_back(message(list.get(i), me));
                        out.push_back(task(list.get(i), me));
                    }
                }
            }
            final int c = code;
            post(() -> cb.call(c, msgs, out));
        }

        /** The tasks received and not finished. */
        public void getRecvTask(VimCallBack.FnCbErrTaskVector cb) {
            final long me = me();
            answerTasks(t -> t.receivers.contains(me) && !t.finished.contains(me), cb);
        }

        /** The finished tasks: received ones I finished, sent ones every receiver finished. */
        public void getHistoryTask(VimCallBack.FnCbErrTaskVector cb) {
            final long me = me();
            answerTasks(t -> t.receivers.contains(me) ? t.finished.contains(me) : t.doneByAll(), cb);
        }

        /** The tasks I sent that some receiver has not finished yet. */
        public void getApTask(VimCallBack.FnCbErrTaskVector cb) {
            final long me = me();
            answerTasks(t -> t.msg.fromId() == me && !t.doneByAll(), cb);
        }

        public void getBodyTask(long taskId, VimCallBack.FnCbErrStr cb) {
            int code;
            String body = "";
            synchronized (World.LOCK) {
                code = taskCode(taskId);
                if (code == World.OK) {
                    body = tasks.get(taskId).msg.body();
                }
            }
            final String b = body;
            post(() -> cb.call(code, b));
        }

        /** OK when the signed-in user takes part in the task. Call under LOCK. */
        private int taskCode(long taskId) {
            int code = signedIn();
            TaskRec t = tasks.get(taskId);
            if (code == World.OK && t == null) {
                code = World.ERR_NOT_FOUND;
            }
            if (code == World.OK && !t.party(me())) {
                code = World.ERR_DENIED;
            }
            return code;
        }

        public void topTask(long taskId, byte top, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = taskCode(taskId);
                if (code == World.OK) {
                    if (top == 1) {
                        tasks.get(taskId).top.add(me());
                    } else {
                        tasks.get(taskId).top.remove(me());
                    }
                }
            }
            answer(cb, code);
        }

        /** A receiver finishes the task; ERR_EXISTS when done already. */
        public void finishTask(long taskId, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = taskCode(taskId);
                TaskRec t = tasks.get(taskId);
                if (code == World.OK && !t.receivers.contains(me())) {
                    code = World.ERR_DENIED;
                }
                if (code == World.OK && !t.finished.add(me())) {
                    code = World.ERR_EXISTS;
                }
            }
            answer(cb, code);
        }

        /** A receiver takes a finished task up again; ERR_NOT_FOUND when it is not finished. */
        public void recoveryTask(long taskId, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = taskCode(taskId);
                if (code == World.OK && !tasks.get(taskId).finished.remove(me())) {
                    code = World.ERR_NOT_FOUND;
                }
            }
            answer(cb, code);
        }

        public void setReadTask(long taskId, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = taskCode(taskId);
                if (code == World.OK) {
                    tasks.get(taskId).read.add(me());
                }
            }
            answer(cb, code);
        }
    }
}
