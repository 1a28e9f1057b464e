/*
 * Stand-in for the native IM core: IContactService. It holds, in the shared World, each user's buddies,
 * what a user keeps about each buddy (remark, chat background, star/hidden/disturb flags), blacklists,
 * the local phone book of each user, the invite codes issued and the enterprise dictionary (entries by key,
 * in a tree by parent ID; no call of the SDK changes it). A buddy request becomes a system message of the other account
 * (ISysMsgService); buddy changes are pushed to the signed-in clients of both users (regOperateBuddyCb).
 */
package vrv.imsdk.api;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

interface VimContact {

    class IContactService extends Svc {

        /**
         * Verify types (how a user takes buddy requests): with verification, not from the asker. The SDK has
         * no call that sets a user's verify type, so every user takes requests with verification, except from
         * a user it blacklisted.
         */
        static final byte VERIFY_NEED = 1;
        static final byte VERIFY_NOT_ALLOW = 2;
        /** Buddy operations of regOperateBuddyCb. */
        static final int OP_ADD = 1;
        static final int OP_UPDATE = 2;
        static final int OP_DELETE = 3;
        /** regBuddyListCb type: clear the list, then add these. */
        static final int LIST_RESET = 1;
        /** Presence flags of OnlineState: online, offline. */
        static final byte PRESENCE_ONLINE = 2;
        static final byte PRESENCE_OFFLINE = 3;
        /** Buddies here are always both ways: a request must be answered before both become buddies. */
        static final boolean ONE_WAY_BUDDY = false;
        /** RecommendContact.isBuddy: already a buddy, not a buddy. */
        static final byte RECOMMEND_BUDDY = 1;
        static final byte RECOMMEND_NOT_BUDDY = 2;

        /** Buddy IDs by user ID (always both ways). */
        private static final Map<Long, Set<Long>> buddies = new HashMap<>();
        /** What a user keeps about each buddy, by user ID then buddy ID. */
        private static final Map<Long, Map<Long, Note>> notes = new HashMap<>();
        /** Blacklisted user IDs by user ID. */
        private static final Map<Long, Set<Long>> blacklists = new HashMap<>();
        /** Each user's local phone book, by user ID then phone number. */
        private static final Map<Long, Map<String, PhoneEntry>> phoneBooks = new HashMap<>();
        /** Invite codes issued, by code. */
        private static final Map<String, InviteCode> inviteCodes = new HashMap<>();
        private static final SecureRandom random = new SecureRandom();
        /** The enterprise dictionary: {ID, parent ID (0 at the top), key, value, extend}. */
        private static final String[][] DICTIONARY = {
                {"1", "0", "dept", "Sales", "S"},
                {"2", "0", "dept", "Engineering", "E"},
                {"3", "2", "dept", "Mobile", "E1"},
                {"4", "2", "dept", "Server", "E2"},
                {"5", "0", "title", "Manager", "M"},
                {"6", "0", "title", "Engineer", "N"},
        };

        /** What a user keeps about one buddy. */
        private static final class Note {
            String remark = "";
            String chatImg = "";
            byte isStar;
            byte isHidden;
            byte isApp;
            byte disturbSet;
        }

        /** One entry of a local phone book. */
        private static final class PhoneEntry {
            String phone = "";
            String phoneName = "";
            long userId;
            String userName = "";
            String userHead = "";
            byte flag;
        }

        /** One issued invite code. */
        private static final class InviteCode {
            long creator;
            long expiresAt;
        }

        IContactService(VimService.IMClient client) {
            super(client);
        }

        // ---------------------------------------------------------------- shared with other services

        /** True when otherId is a buddy of userId. */
        static boolean isBuddy(long userId, long otherId) {
            synchronized (World.LOCK) {
                Set<Long> set = buddies.get(userId);
                return set != null && set.contains(otherId);
            }
        }

        /** Makes a and b buddies of each other and pushes the new buddy to both users' clients. */
        static void makeBuddies(long a, long b) {
            synchronized (World.LOCK) {
                if (a == b || World.user(a) == null || World.user(b) == null || isBuddy(a, b)) {
                    return;
                }
                buddies.computeIfAbsent(a, k -> new LinkedHashSet<>()).add(b);
                buddies.computeIfAbsent(b, k -> new LinkedHashSet<>()).add(a);
                notes.computeIfAbsent(a, k -> new HashMap<>()).putIfAbsent(b, new Note());
                notes.computeIfAbsent(b, k -> new HashMap<>()).putIfAbsent(a, new Note());
            }
            pushOperate(a, OP_ADD, b);
            pushOperate(b, OP_ADD, a);
        }

        /** Sets the remark that userId keeps for otherId (kept when both become buddies); null keeps it. */
        static void setRemark(long userId, long otherId, String remark) {
            if (remark != null) {
                synchronized (World.LOCK) {
                    notes.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(otherId, k -> new Note())
                            .remark = remark;
                }
            }
        }

        /** Puts otherId on the blacklist of userId. */
        static void blacklist(long userId, long otherId) {
            synchronized (World.LOCK) {
                blacklists.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(otherId);
            }
        }

        /** Pushes a buddy operation about buddyId to the clients of userId. */
        private static void pushOperate(long userId, int op, long buddyId) {
            pushUser(userId, "regOperateBuddyCb",
                    (VimCallBack.FnCbIntContact cb) -> cb.call(op, contactOf(userId, buddyId)));
        }

        /** The contact uid as viewer sees it (the user's data plus the viewer's note), or null. */
        static VimService.Contact contactOf(long viewer, long uid) {
            VimService.Contact c = new VimService.Contact();
            return fill(c, viewer, uid) ? c : null;
        }

        /** Fills c with the contact uid as viewer sees it; false when there is no such user. */
        static boolean fill(VimService.Contact c, long viewer, long uid) {
            synchronized (World.LOCK) {
                World.User u = World.user(uid);
                if (u == null) {
                    return false;
                }
                Map<Long, Note> mine = notes.get(viewer);
                Note n = mine == null ? null : mine.get(uid);
                if (n == null) {
                    n = new Note();
                }
                VimUser.IUserService.Profile p = VimUser.IUserService.profile(uid);
                fillUser(c, uid);
                List<String> phones = new ArrayList<>(p.phones);
                if (u.phone != null && !u.phone.isEmpty() && !phones.contains(u.phone)) {
                    phones.add(0, u.phone);
                }
                List<String> emails = new ArrayList<>(p.emails);
                if (u.email != null && !u.email.isEmpty() && !emails.contains(u.email)) {
                    emails.add(0, u.email);
                }
                c.pinyin(optString(u.name));
                c.acountName(optString(u.account));
                c.server(optString(serverOf(uid)));
                c.birthday(optLong(p.birthday));
                c.sign(optString(p.sign));
                c.area(optString(p.area));
                c.phones(optStrings(phones));
                c.emails(optStrings(emails));
                c.remark(optString(n.remark));
                c.chatImg(optString(n.chatImg));
                c.isStar(optByte(n.isStar));
                c.isHidden(optByte(VimService.IUserService.profile(viewer).hidden.contains(uid) ? 1 : n.isHidden));
                c.isApp(optByte(n.isApp));
                c.disturbSet(optByte(n.disturbSet));
                c.isTop(new VimService.OptionalBool().put(VimService.IChatService.isTop(viewer, uid)));
                return true;
            }
        }

        /** Fills u with the user data of uid (ID, name, avatars, gender, time zone, extend) and answers it. Call under LOCK. */
        static VimService.User fillUser(VimService.User u, long uid) {
            World.User w = World.user(uid);
            if (w == null) {
                return u;
            }
            VimUser.IUserService.Profile p = VimUser.IUserService.profile(uid);
            u.id(optLong(uid));
            u.name(optString(w.name));
            u.thumbAvatar(optString(w.avatar));
            u.thumbAvatarUrl(optString(VimUser.IUserService.localPath(w.avatar)));
            u.avatar(optString(p.srcAvatar));
            u.avatarUrl(optString(VimUser.IUserService.localPath(p.srcAvatar)));
            u.gender(VimUser.IUserService.optInt(p.gender));
            u.timeZone(VimUser.IUserService.optInt(p.timeZone));
            u._extends(optString(p.extend));
            return u;
        }

        /** The server that uid's signed-in client uses ("" when it is not signed in). */
        private static String serverOf(long uid) {
            List<VimService.IMClient> sessions = World.sessions(uid);
            return sessions.isEmpty() ? "" : sessions.get(0).server;
        }

        static VimService.OptionalString optString(String v) {
            return new VimService.OptionalString().put(v == null ? "" : v);
        }

        static VimService.OptionalLong optLong(long v) {
            return new VimService.OptionalLong().put(v);
        }

        static VimService.OptionalByte optByte(byte v) {
            return new VimService.OptionalByte().put(v);
        }

        static VimService.OptionalStringVector optStrings(List<String> list) {
            VimService.StringVector v = new VimService.StringVector();
            for (String s : list) {
                v.push_back(s);
            }
            return new VimService.OptionalStringVector().put(v);
        }

        /** The value of a set optional string, or null when it is not set. */
        static String stringOf(VimService.OptionalString o) {
            return o != null && o.has_value() ? o.value() : null;
        }

        /** The value of a set optional byte, or dflt when it is not set. */
        static byte byteOf(VimService.OptionalByte o, byte dflt) {
            return o != null && o.has_value() ? o.get() : dflt;
        }

        /** The buddies of uid as uid sees them. */
        private static VimService.ContactVector buddyVector(long uid) {
            VimService.ContactVector v = new VimService.ContactVector();
            synchronized (World.LOCK) {
                Set<Long> set = buddies.get(uid);
                if (set != null) {
                    for (long b : set) {
                        v.push_back(contactOf(uid, b));
                    }
                }
            }
            return v;
        }

        /** The presence of uid: online on its first online client, else offline. */
        private static VimService.OnlineState presence(long uid) {
            VimService.OnlineState s = new VimService.OnlineState().userID(uid).flag(PRESENCE_OFFLINE);
            for (VimService.IMClient c : World.sessions(uid)) {
                if (c.online) {
                    s.connectID(c.id).flag(PRESENCE_ONLINE)
                            .deviceType((byte) (c.appInfo == null ? 0 : c.appInfo.deviceType()));
                    break;
                }
            }
            return s;
        }

        /** After a login: the signed-in user's buddy list, and its presence to its buddies. */
        @Override
        void notifyData() {
            final long me = me();
            if (me == 0) {
                return;
            }
            push("regBuddyListCb", (VimCallBack.FnCbIntContactVector cb) -> cb.call(LIST_RESET, buddyVector(me)));
            List<Long> mine;
            synchronized (World.LOCK) {
                mine = new ArrayList<>(buddies.getOrDefault(me, new LinkedHashSet<>()));
            }
            for (long b : mine) {
                pushUser(b, "regPresentCb", (VimCallBack.FnCbOnlineState cb) -> cb.call(presence(me)));
            }
        }

        // ---------------------------------------------------------------- notify registrations

        public void regContactHeadImgUpdateCb(VimCallBack.FnCbLongStr cb) {
            reg("regContactHeadImgUpdateCb", cb);
        }

        public void regPresentCb(VimCallBack.FnCbOnlineState cb) {
            reg("regPresentCb", cb);
        }

        public void regOperateBuddyCb(VimCallBack.FnCbIntContact cb) {
            reg("regOperateBuddyCb", cb);
        }

        public void regContactBackImgUpdateCb(VimCallBack.FnCbLongStr cb) {
            reg("regContactBackImgUpdateCb", cb);
        }

        public void regBuddyListCb(VimCallBack.FnCbIntContactVector cb) {
            reg("regBuddyListCb", cb);
        }

        // ---------------------------------------------------------------- adding and removing buddies

        /**
         * Asks userId to become a buddy: a system message of userId (with the verify text) that waits for its
         * answer (ISysMsgService.respToAddBuddy).
         */
        public void addContact(long userId, String verify, String src, VimCallBack.FnCbError cb) {
            final long me = me();
            int code;
            synchronized (World.LOCK) {
                code = checkAdd(me, userId);
            }
            if (code == World.OK) {
                VimSysMsg.ISysMsgService.deliver(userId, VimSysMsg.ISysMsgService.TYPE_BUDDY_REQ,
                        VimSysMsg.ISysMsgService.OPT_BUDDY_ADD, me, 0, verify == null ? "" : verify);
            }
            post(() -> cb.call(code));
        }

        /** Makes userId a buddy at once, without asking (still refused where userId blacklisted me). */
        public void addContactNoVerify(long userId, String src, String verify, VimCallBack.FnCbError cb) {
            final long me = me();
            int code;
            synchronized (World.LOCK) {
                code = checkAdd(me, userId);
            }
            if (code == World.OK) {
                makeBuddies(me, userId);
            }
            post(() -> cb.call(code));
        }

        /** Why me may not ask userId to become a buddy, or OK. Call under LOCK. */
        private static int checkAdd(long me, long userId) {
            if (me == 0) {
                return World.ERR_NOT_LOGIN;
            }
            if (userId == me) {
                return World.ERR_PARAM;
            }
            if (World.user(userId) == null) {
                return World.ERR_NOT_FOUND;
            }
            if (isBuddy(me, userId)) {
                return World.ERR_EXISTS;
            }
            Set<Long> theirs = blacklists.get(userId);
            return theirs != null && theirs.contains(me) ? World.ERR_DENIED : World.OK;
        }

        public void getVerifyType(long userId, VimCallBack.FnCbErrVerify cb) {
            int code;
            byte type = 0;
            synchronized (World.LOCK) {
                if (me() == 0) {
                    code = World.ERR_NOT_LOGIN;
                } else if (World.user(userId) == null) {
                    code = World.ERR_NOT_FOUND;
                } else {
                    code = World.OK;
                    Set<Long> theirs = blacklists.get(userId);
                    type = theirs != null && theirs.contains(me()) ? VERIFY_NOT_ALLOW : VERIFY_NEED;
                }
            }
            final byte answerType = type;
            post(() -> cb.call(code, new VimService.ContactVerifyType().userid(userId).type(answerType)));
        }

        /** Ends the buddy relation on both sides and pushes the removal to both users' clients. */
        public void removeContact(long userId, VimCallBack.FnCbError cb) {
            final long me = me();
            int code;
            synchronized (World.LOCK) {
                if (me == 0) {
                    code = World.ERR_NOT_LOGIN;
                } else if (!isBuddy(me, userId)) {
                    code = World.ERR_NOT_FOUND;
                } else {
                    code = World.OK;
                    buddies.get(me).remove(userId);
                    buddies.get(userId).remove(me);
                    notes.getOrDefault(me, new HashMap<>()).remove(userId);
                    notes.getOrDefault(userId, new HashMap<>()).remove(me);
                }
            }
            if (code == World.OK) {
                pushOperate(me, OP_DELETE, userId);
                pushOperate(userId, OP_DELETE, me);
            }
            post(() -> cb.call(code));
        }

        /**
         * Changes what the signed-in user keeps about a buddy: the fields the contact carries (remark,
         * chat background, star, hidden, app, disturb). Pushes the update (and a new background) to the
         * user's clients.
         */
        public void updateContactInfo(VimService.Contact contact, VimCallBack.FnCbError cb) {
            final long me = me();
            int code;
            long id = 0;
            String chatImg = null;
            synchronized (World.LOCK) {
                id = contact == null ? 0 : contact.id().get();
                Note n = notes.getOrDefault(me, new HashMap<>()).get(id);
                if (me == 0) {
                    code = World.ERR_NOT_LOGIN;
                } else if (contact == null || !isBuddy(me, id) || n == null) {
                    code = World.ERR_NOT_FOUND;
                } else {
                    code = World.OK;
                    String remark = stringOf(contact.remark());
                    if (remark != null) {
                        n.remark = remark;
                    }
                    chatImg = stringOf(contact.chatImg());
                    if (chatImg != null) {
                        n.chatImg = chatImg;
                    }
                    n.isStar = byteOf(contact.isStar(), n.isStar);
                    n.isHidden = byteOf(contact.isHidden(), n.isHidden);
                    n.isApp = byteOf(contact.isApp(), n.isApp);
                    n.disturbSet = byteOf(contact.disturbSet(), n.disturbSet);
                }
            }
            if (code == World.OK) {
                pushOperate(me, OP_UPDATE, id);
                if (chatImg != null) {
                    final long target = id;
                    final String url = chatImg;
                    pushUser(me, "regContactBackImgUpdateCb", (VimCallBack.FnCbLongStr f) -> f.call(target, url));
                }
            }
            post(() -> cb.call(code));
        }

        // ---------------------------------------------------------------- reading contacts

        /** Fills list with the signed-in user's buddies. */
        public void getContactList(VimService.ContactSharedVector list) {
            synchronized (World.LOCK) {
                Set<Long> set = buddies.get(me());
                if (set != null) {
                    for (long b : set) {
                        list.push_back(contactOf(me(), b));
                    }
                }
            }
        }

        /** The presence of each known user among ids. */
        public void getContactOnline(VimService.LongVector ids, VimCallBack.FnCbErrOnlineState cb) {
            if (me() == 0) {
                post(() -> cb.call(World.ERR_NOT_LOGIN, new VimService.OnlineStateVector()));
                return;
            }
            List<Long> known = new ArrayList<>();
            synchronized (World.LOCK) {
                for (long i = 0; ids != null && i < ids.size(); i++) {
                    if (World.user(ids.get(i)) != null) {
                        known.add(ids.get(i));
                    }
                }
            }
            post(() -> {
                VimService.OnlineStateVector v = new VimService.OnlineStateVector();
                for (long uid : known) {
                    v.push_back(presence(uid));
                }
                cb.call(World.OK, v);
            });
        }

        /** Fills info with the user as the signed-in user sees it; leaves it empty for an unknown ID. */
        public void getContactInfo(long userId, VimService.Contact info) {
            if (me() != 0 && info != null) {
                fill(info, me(), userId);
            }
        }

        public void getBuddyInfoFromNet(long userId, VimCallBack.FnCbErrContact cb) {
            final long me = me();
            post(() -> {
                VimService.Contact c = me == 0 ? null : contactOf(me, userId);
                int code = me == 0 ? World.ERR_NOT_LOGIN : c == null ? World.ERR_NOT_FOUND : World.OK;
                cb.call(code, c == null ? new VimService.Contact() : c);
            });
        }

        public boolean contactIsBuddy(long userId) {
            return isBuddy(me(), userId);
        }

        public boolean oneWayBuddy() {
            return ONE_WAY_BUDDY;
        }

        // ---------------------------------------------------------------- blacklist

        public void getBlackList(VimCallBack.FnCbErrLongVector cb) {
            final long me = me();
            List<Long> list;
            synchronized (World.LOCK) {
                list = new ArrayList<>(blacklists.getOrDefault(me, new LinkedHashSet<>()));
            }
            post(() -> {
                VimService.LongVector v = new VimService.LongVector();
                for (long id : list) {
                    v.push_back(id);
                }
                cb.call(me == 0 ? World.ERR_NOT_LOGIN : World.OK, v);
            });
        }

        public void addBlackList(VimService.LongVector ids, VimCallBack.FnCbError cb) {
            final long me = me();
            int code = World.OK;
            synchronized (World.LOCK) {
                List<Long> list = listOf(ids);
                if (me == 0) {
                    code = World.ERR_NOT_LOGIN;
                } else if (list.isEmpty() || list.contains(me)) {
                    code = World.ERR_PARAM;
                } else {
                    for (long id : list) {
                        if (World.user(id) == null) {
                            code = World.ERR_NOT_FOUND;
                        }
                    }
                    if (code == World.OK) {
                        blacklists.computeIfAbsent(me, k -> new LinkedHashSet<>()).addAll(list);
                    }
                }
            }
            final int answer = code;
            post(() -> cb.call(answer));
        }

        public void removeBlackList(VimService.LongVector ids, VimCallBack.FnCbError cb) {
            final long me = me();
            int code;
            synchronized (World.LOCK) {
                List<Long> list = listOf(ids);
                Set<Long> mine = blacklists.get(me);
                if (me == 0) {
                    code = World.ERR_NOT_LOGIN;
                } else if (list.isEmpty()) {
                    code = World.ERR_PARAM;
                } else if (mine == null || !mine.containsAll(list)) {
                    code = World.ERR_NOT_FOUND;
                } else {
                    code = World.OK;
                    mine.removeAll(list);
                }
            }
            post(() -> cb.call(code));
        }

        private static List<Long> listOf(VimService.LongVector ids) {
            List<Long> list = new ArrayList<>();
            for (long i = 0; ids != null && i < ids.size(); i++) {
                list.add(ids.get(i));
            }
            return list;
        }

        // ---------------------------------------------------------------- enterprise dictionary

        /** The dictionary entries of dicKey under parentId. */
        public void queryExtendedField(String dicKey, long parentId, VimCallBack.FnCbErrEnterpriseVector cb) {
            VimService.EntDictVector entries = new VimService.EntDictVector();
            final int code = queryExtendedFieldSync(dicKey, parentId, entries) ? World.OK : World.ERR_NOT_LOGIN;
            post(() -> cb.call(code, entries));
        }

        /** Adds the dictionary entries of dicKey under parentId to out; false when nobody is signed in. */
        public boolean queryExtendedFieldSync(String dicKey, long parentId, VimService.EntDictVector out) {
            if (me() == 0) {
                return false;
            }
            for (String[] e : DICTIONARY) {
                if (e[2].equals(dicKey) && Long.parseLong(e[1]) == parentId) {
                    out.push_back(new VimService.EnterpriseDictionary().id(Long.parseLong(e[0])).parentId(parentId)
                            .dickey(e[2]).dicValue(e[3]).extend(e[4]));
                }
            }
            return true;
        }

        // ---------------------------------------------------------------- phone book

        /** The user of the world with this phone number (bound, or signed up with it), or null. */
        private static World.User userByPhone(String phone) {
            if (phone == null || phone.isEmpty()) {
                return null;
            }
            for (World.User u : World.users.values()) {
                if (phone.equals(u.phone)) {
                    return u;
                }
            }
            Long id = World.accounts.get(phone + ":" + VimService.IAuthService.TYPE_PHONE);
            return id == null ? null : World.user(id);
        }

        /** Answers, for each posted number that belongs to a user of the world, that user. */
        public void postContact(VimService.PhoneBookContactVector contacts, VimCallBack.FnCbErrrecommendVector cb) {
            final long me = me();
            final List<String[]> posted = new ArrayList<>();
            for (long i = 0; contacts != null && i < contacts.size(); i++) {
                VimService.PhoneBookContact p = contacts.get(i);
                posted.add(new String[]{p.contactNum(), p.name(), p.source(), p.area()});
            }
            post(() -> {
                VimService.RecommendContactVector v = new VimService.RecommendContactVector();
                int code = me == 0 ? World.ERR_NOT_LOGIN : posted.isEmpty() ? World.ERR_PARAM : World.OK;
                synchronized (World.LOCK) {
                    for (String[] p : code == World.OK ? posted : new ArrayList<String[]>()) {
                        World.User u = userByPhone(p[0]);
                        if (u == null || u.id == me) {
                            continue;
                        }
                        VimService.User contact = new VimService.User();
                        fillUser(contact, u.id);
                        v.push_back(new VimService.RecommendContact()
                                .pbContact(new VimService.PhoneBookContact().contactNum(p[0]).name(p[1])
                                        .source(p[2]).area(p[3]))
                                .contact(contact)
                                .isBuddy(isBuddy(me, u.id) ? RECOMMEND_BUDDY : RECOMMEND_NOT_BUDDY));
                    }
                }
                cb.call(code, v);
            });
        }

        public boolean getLocalPhoneBook(VimService.localPhoneBookVector out) {
            synchronized (World.LOCK) {
                if (me() == 0) {
                    return false;
                }
                for (PhoneEntry e : phoneBooks.getOrDefault(me(), new LinkedHashMap<>()).values()) {
                    out.push_back(new VimService.localPhoneBook().phone(e.phone).phoneName(e.phoneName)
                            .userId(e.userId).userName(e.userName).userHead(e.userHead).flag(e.flag));
                }
                return true;
            }
        }

        /** Adds (or replaces) entries of the user's phone book; a number of a world user is linked to it. */
        public boolean addLocalPhoneBook(VimService.localPhoneBookVector list) {
            synchronized (World.LOCK) {
                if (me() == 0 || list == null || list.size() == 0) {
                    return false;
                }
                Map<String, PhoneEntry> book = phoneBooks.computeIfAbsent(me(), k -> new LinkedHashMap<>());
                for (long i = 0; i < list.size(); i++) {
                    PhoneEntry e = entryOf(list.get(i));
                    book.put(e.phone, e);
                }
                return true;
            }
        }

        /** Replaces entries that the user's phone book holds; false when one of them is not there. */
        public boolean updateLocalPhoneBook(VimService.localPhoneBookVector list) {
            synchronized (World.LOCK) {
                Map<String, PhoneEntry> book = phoneBooks.get(me());
                if (me() == 0 || book == null || list == null || list.size() == 0) {
                    return false;
                }
                boolean all = true;
                for (long i = 0; i < list.size(); i++) {
                    PhoneEntry e = entryOf(list.get(i));
                    if (book.containsKey(e.phone)) {
                        book.put(e.phone, e);
                    } else {
                        all = false;
                    }
                }
                return all;
            }
        }

        /** Deletes entries by phone number; false when one of them is not there. */
        public boolean deleteLocalPhoneBook(VimService.StringVector phones) {
            synchronized (World.LOCK) {
                Map<String, PhoneEntry> book = phoneBooks.get(me());
                if (me() == 0 || book == null || phones == null || phones.size() == 0) {
                    return false;
                }
                boolean all = true;
                for (long i = 0; i < phones.size(); i++) {
                    all &= book.remove(phones.get(i)) != null;
                }
                return all;
            }
        }

        /** A phone-book entry from the SDK's; a number of a world user gets that user's ID, name and head. */
        private static PhoneEntry entryOf(VimService.localPhoneBook p) {
            PhoneEntry e = new PhoneEntry();
            e.phone = p.phone() == null ? "" : p.phone();
            e.phoneName = p.phoneName() == null ? "" : p.phoneName();
            e.userId = p.userId();
            e.userName = p.userName() == null ? "" : p.userName();
            e.userHead = p.userHead() == null ? "" : p.userHead();
            e.flag = p.flag();
            World.User u = userByPhone(e.phone);
            if (u != null && e.userId == 0) {
                e.userId = u.id;
                e.userName = u.name;
                e.userHead = u.avatar;
            }
            return e;
        }

        // ---------------------------------------------------------------- invite codes

        public void canMakeVerifyCode(VimCallBack.FnCbError cb) {
            final int code = me() == 0 ? World.ERR_NOT_LOGIN : World.OK;
            post(() -> cb.call(code));
        }

        /** Issues a new code of param.digit digits (6 when not given) for its creator. */
        public void makeVerifyCode(VimService.InviteCodeParam param, VimCallBack.FnCbErrStr cb) {
            final long me = me();
            int code;
            String answer = "";
            synchronized (World.LOCK) {
                long creator = param == null || param.createUserID() == 0 ? me : param.createUserID();
                if (me == 0) {
                    code = World.ERR_NOT_LOGIN;
                } else if (param == null) {
                    code = World.ERR_PARAM;
                } else if (World.user(creator) == null) {
                    code = World.ERR_NOT_FOUND;
                } else {
                    code = World.OK;
                    int digits = param.digit() > 0 ? param.digit() : 6;
                    do {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < digits; i++) {
                            sb.append(random.nextInt(10));
                        }
                        answer = sb.toString();
                    } while (inviteCodes.containsKey(answer));
                    InviteCode ic = new InviteCode();
                    ic.creator = creator;
                    ic.expiresAt = param.effectiveSeconds() > 0
                            ? System.currentTimeMillis() + param.effectiveSeconds() * 1000 : Long.MAX_VALUE;
                    inviteCodes.put(answer, ic);
                    World.issue("invite code", World.user(creator).account, answer);
                }
            }
            final String s = answer;
            post(() -> cb.call(code, s));
        }

        /** The creator of a valid code as JSON ({"userID":..,"name":..}); "" when it is no valid code. */
        public String isInviteCode(String code) {
            synchronized (World.LOCK) {
                InviteCode ic = code == null ? null : inviteCodes.get(code);
                World.User u = ic == null ? null : World.user(ic.creator);
                if (u == null || ic.expiresAt < System.currentTimeMillis()) {
                    return "";
                }
                JsonObject o = new JsonObject();
                o.addProperty("userID", u.id);
                o.addProperty("name", u.name);
                return o.toString();
            }
        }
    }
}
