/*
 * Stand-in for the native IM core: ISearchService. It holds no state of its own: it searches the shared
 * World (its users, the groups of IGroupService), the signed-in user's own lists (buddies of
 * IContactService, groups it belongs to) and the messages the user can see (IChatService.messagesOf).
 */
package vrv.imsdk.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

interface VimSearch {

    class ISearchService extends Svc {

        /** SimpleSearchInfo.flag: a user, a group. */
        static final byte FLAG_USER = 1;
        static final byte FLAG_GROUP = 2;
        /** Message types that match any type in a message search. */
        static final int ANY_TYPE = 0;
        static final int ANY_TYPE_DETAIL = 255;

        ISearchService(VimService.IMClient client) {
            super(client);
        }

        // ---------------------------------------------------------------- users and groups

        /** The users and groups of the world whose ID is key or whose name (or account, phone, mail) holds it. */
        public void searchFromNet(String key, VimCallBack.FnCbErrSearch cb) {
            final long me = me();
            post(() -> {
                VimService.SearchResult r = new VimService.SearchResult();
                int code = me == 0 ? World.ERR_NOT_LOGIN : key == null || key.isEmpty() ? World.ERR_PARAM : World.OK;
                if (code == World.OK) {
                    synchronized (World.LOCK) {
                        for (World.User u : World.users.values()) {
                            if (matches(key, u.id, u.name, u.account, u.phone, u.email)) {
                                r.users().push_back(user(u.id));
                            }
                        }
                    }
                    for (long gid : groups(0, key)) {
                        r.groups().push_back(tinyGroup(gid));
                    }
                }
                cb.call(code, r);
            });
        }

        /** The signed-in user's buddies (by name, remark or account) and groups (by name) that hold key. */
        public void searchFromLocal(String key, VimCallBack.FnCbErrSearch cb) {
            final long me = me();
            post(() -> {
                VimService.SearchResult r = new VimService.SearchResult();
                int code = me == 0 ? World.ERR_NOT_LOGIN : key == null || key.isEmpty() ? World.ERR_PARAM : World.OK;
                if (code == World.OK) {
                    synchronized (World.LOCK) {
                        for (World.User u : World.users.values()) {
                            if (VimContact.IContactService.isBuddy(me, u.id)) {
                                VimService.Contact c = VimContact.IContactService.contactOf(me, u.id);
                                if (matches(key, u.id, u.name, u.account, c.remark().value())) {
                                    r.users().push_back(c);
                                }
                            }
                        }
                    }
                    for (long gid : groups(me, key)) {
                        r.groups().push_back(tinyGroup(gid));
                    }
                }
                cb.call(code, r);
            });
        }

        /** True when key is the ID or some text holds it (ignoring case). */
        private static boolean matches(String key, long id, String... texts) {
            if (key.equals(String.valueOf(id))) {
                return true;
            }
            String k = key.toLowerCase(Locale.ROOT);
            for (String t : texts) {
                if (t != null && t.toLowerCase(Locale.ROOT).contains(k)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * The groups whose ID is key or whose name holds it: of the member uid, or (uid 0) of the world,
         * where the group lets itself be found by search.
         */
        private static List<Long> groups(long uid, String key) {
            List<Long> ids = new ArrayList<>();
            synchronized (World.LOCK) {
                for (VimGroup.IGroupService.Grp g : VimGroup.IGroupService.groups.values()) {
                    if ((uid == 0 ? g.search : g.members.containsKey(uid)) && matches(key, g.id, g.name)) {
                        ids.add(g.id);
                    }
                }
            }
            return ids;
        }

        /** A fresh User of the binding for uid. */
        private static VimService.User user(long uid) {
            VimService.User u = new VimService.User();
            synchronized (World.LOCK) {
                VimContact.IContactService.fillUser(u, uid);
            }
            return u;
        }

        /** A fresh TinyGroup of the binding for gid, as the group service answers it. */
        private VimService.TinyGroup tinyGroup(long gid) {
            VimService.Group g = new VimService.Group();
            client.groupService().getGroupInfo(gid, g);
            return g.info().value();
        }

        public void getUserInfoEx(long userId, VimCallBack.FnCbErrContact cb) {
            final long me = me();
            post(() -> {
                VimService.Contact c = me == 0 ? null : VimContact.IContactService.contactOf(me, userId);
                int code = me == 0 ? World.ERR_NOT_LOGIN : c == null ? World.ERR_NOT_FOUND : World.OK;
                cb.call(code, c == null ? new VimService.Contact() : c);
            });
        }

        /** Fills info with the user as the signed-in user sees it; leaves it empty for an unknown ID. */
        public void getUserInfoSync(long userId, VimService.Contact info) {
            if (me() != 0 && info != null) {
                VimContact.IContactService.fill(info, me(), userId);
            }
        }

        public void getUserInfo(long userId, VimCallBack.FnCbErrUser cb) {
            final long me = me();
            post(() -> {
                boolean known;
                synchronized (World.LOCK) {
                    known = World.user(userId) != null;
                }
                cb.call(me == 0 ? World.ERR_NOT_LOGIN : known ? World.OK : World.ERR_NOT_FOUND, user(userId));
            });
        }

        public void getGroupInfo(long groupId, VimCallBack.FnCbErrGroup cb) {
            final long me = me();
            post(() -> {
                VimService.Group g = new VimService.Group();
                boolean known = !VimGroup.IGroupService.memberIds(groupId).isEmpty();
                if (known) {
                    client.groupService().getGroupInfo(groupId, g);
                }
                cb.call(me == 0 ? World.ERR_NOT_LOGIN : known ? World.OK : World.ERR_NOT_FOUND, g);
            });
        }

        // ---------------------------------------------------------------- messages

        /** The conversation a message the user can see belongs to: the group, or the other user. */
        private static long conversation(VimService.Msg m, long me) {
            if (VimChat.IChatService.isGroup(m.targetId())) {
                return m.targetId();
            }
            return m.fromId() == me ? m.targetId() : m.fromId();
        }

        /** True when m holds key (any text when key is empty), is of the type and lies in the time span. */
        private static boolean matches(VimService.Msg m, String key, int type, int anyType, long start, long end) {
            String body = m.body() == null ? "" : m.body().toLowerCase(Locale.ROOT);
            return (key == null || key.isEmpty() || body.contains(key.toLowerCase(Locale.ROOT)))
                    && (type == ANY_TYPE || type == anyType || m.msgType() == type)
                    && (start <= 0 || m.time() >= start) && (end <= 0 || m.time() <= end);
        }

        /** Name and avatar of a user or group for a search answer. */
        private static VimService.SimpleSearchInfo simpleInfo(long id) {
            VimService.SimpleSearchInfo s = new VimService.SimpleSearchInfo();
            if (VimChat.IChatService.isGroup(id)) {
                return s.flag(FLAG_GROUP).name(VimGroup.IGroupService.nameOf(id));
            }
            synchronized (World.LOCK) {
                World.User u = World.user(id);
                return u == null ? s.flag(FLAG_USER)
                        : s.flag(FLAG_USER).name(u.name).avatar(u.avatar).avatarUrl(VimUser.IUserService.localPath(u.avatar));
            }
        }

        /**
         * The conversations whose messages hold key, newest match first, with the number of matches: at most
         * property.count conversations (all when <= 0), from the conversation property.targetid on (from the
         * first when 0); nextTargetId names the conversation after the last one answered (0: none).
         */
        public void searchMessage(String key, VimService.MsgSearchProperty property, VimCallBack.FnCbErrMsgSearch cb) {
            final long me = me();
            post(() -> {
                VimService.MsgSearchResult r = new VimService.MsgSearchResult();
                int code = me == 0 ? World.ERR_NOT_LOGIN
                        : key == null || key.isEmpty() || property == null ? World.ERR_PARAM : World.OK;
                if (code == World.OK) {
                    Map<Long, Integer> counts = new LinkedHashMap<>();
                    List<VimService.Msg> all = VimChat.IChatService.messagesOf(me);
                    for (int i = all.size() - 1; i >= 0; i--) {
                        VimService.Msg m = all.get(i);
                        if (matches(m, key, property.msgtype(), ANY_TYPE, property.start_time(), property.end_time())) {
                            counts.merge(conversation(m, me), 1, Integer::sum);
                        }
                    }
                    List<Long> targets = new ArrayList<>(counts.keySet());
                    int from = property.targetid() == 0 ? 0 : Math.max(targets.indexOf(property.targetid()), 0);
                    int to = property.count() <= 0 ? targets.size() : Math.min(targets.size(), from + property.count());
                    if (property.targetid() != 0 && !targets.contains(property.targetid())) {
                        from = to = targets.size();
                    }
                    for (long t : targets.subList(from, to)) {
                        r.infos().push_back(new VimService.MsgSearchResult.info().targetId(t).count(counts.get(t))
                                .simpleInfo(simpleInfo(t)));
                    }
                    r.nextTargetId(to < targets.size() ? targets.get(to) : 0);
                }
                cb.call(code, r);
            });
        }

        /**
         * The messages of the conversation property.targetid that hold key (any when key is empty and the type
         * is 255), newest first, older than property.messageId (from the newest when 0), at most property.count
         * (all when <= 0); nextMsgId names the next older match (0: none). senderInfos names the senders.
         */
        public void searchDetailMessage(String key, VimService.MsgDetailSearchProperty property, VimCallBack.FnCbErrMsgDetail cb) {
            final long me = me();
            post(() -> {
                VimService.MsgDetailSearchResult r = new VimService.MsgDetailSearchResult();
                int code = me == 0 ? World.ERR_NOT_LOGIN
                        : property == null || ((key == null || key.isEmpty()) && property.msgtype() != ANY_TYPE_DETAIL)
                        ? World.ERR_PARAM : World.OK;
                if (code == World.OK) {
                    List<VimService.Msg> all = VimChat.IChatService.messagesOf(me);
                    for (int i = all.size() - 1; i >= 0; i--) {
                        VimService.Msg m = all.get(i);
                        if (conversation(m, me) != property.targetid()
                                || (property.messageId() != 0 && m.msgId() >= property.messageId())
                                || !matches(m, key, property.msgtype(), ANY_TYPE_DETAIL, property.start_time(),
                                property.end_time())) {
                            continue;
                        }
                        if (property.count() > 0 && r.msgs().size() == property.count()) {
                            r.nextMsgId(m.msgId());
                            break;
                        }
                        r.msgs().push_back(m);
                        r.senderInfos().put(m.fromId(), simpleInfo(m.fromId()));
                    }
                }
                cb.call(code, r);
            });
        }
    }
}
