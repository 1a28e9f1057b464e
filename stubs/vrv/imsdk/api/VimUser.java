/*
 * Stand-in for the native IM core: IUserService. It holds, per user of the World, the profile beyond
 * World.User (gender, birthday, signature, source avatar, ...), the user settings, hidden targets and
 * their password, do-not-disturb and notify modes, voices, local key-value settings, personal data,
 * installed applications, push tokens and the time of the user's first sign-in; and, for the whole
 * world, the applications users installed, the custom emoticons users added and the circle-of-friends
 * posts. After a login the signed-in account reaches the SDK through the regGetMyselfCb push (notifyData).
 */
package vrv.imsdk.api;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

interface VimUser {

    class IUserService extends Svc {

        /** Setting types of setSetting: 1..10 in the order of UserSetting's fields. */
        static final int SETTINGS = 10;
        private static final long DAY = 24L * 60 * 60 * 1000;

        /** What the world keeps of a user besides World.User. */
        static final class Profile {
            int gender;
            int timeZone;
            long birthday;
            String nickId = "";
            String sign = "";
            String area = "";
            String srcAvatar = "";
            String extend = "";
            String entExtends = "";
            List<String> phones = new ArrayList<>();
            List<String> emails = new ArrayList<>();
            /** Bound accounts as the user set them; null until then (the sign-in accounts stand for them). */
            List<VimService.AccountType> accountTypes;
            final byte[] settings = new byte[SETTINGS];
            String hiddenPassword;
            final Set<Long> hidden = new LinkedHashSet<>();
            int noDisturbBegin;
            int noDisturbEnd;
            boolean noDisturbOn;
            final Map<Long, Byte> userNoDisturb = new HashMap<>();
            final Map<Long, Byte> notifyMode = new HashMap<>();
            final Map<Long, String> voices = new HashMap<>();
            final Map<String, String> local = new LinkedHashMap<>();
            final Map<Integer, Integer> personal = new LinkedHashMap<>();
            final Set<Long> installed = new LinkedHashSet<>();
            long firstInit;
            String pushToken = "";
            String pushProduct = "";
            String pushOs = "";
            boolean pushOn = true;
            int unreadCount;
            int circleUnread;
        }

        /** An application some user installed. */
        static final class App {
            final long id;
            final long owner;
            final long createTime;

            App(long id, long owner, long createTime) {
                this.id = id;
                this.owner = owner;
                this.createTime = createTime;
            }
        }

        /** A custom emoticon a user added. */
        static final class Emo {
            String mdCode;
            String depict;
            long userID;
            long createTime;
            String mainUrl;
            byte property;
            byte emoStatus;
            String packageCode;
            byte type;
            byte category;
            String label;
            String thumbnailUrl;
            String meaning;
            String orderNum;
            String extendFiled;
            String extendColumn;
        }

        static final Map<Long, Profile> profiles = new HashMap<>();
        static final Map<Long, App> apps = new LinkedHashMap<>();
        static final List<Emo> emoticons = new ArrayList<>();
        static final List<JsonObject> posts = new ArrayList<>();

        IUserService(VimService.IMClient client) {
            super(client);
        }

        /** The profile of uid, created on first use. Call under LOCK. */
        static Profile profile(long uid) {
            Profile p = profiles.get(uid);
            if (p == null) {
                p = new Profile();
                profiles.put(uid, p);
            }
            return p;
        }

        // ---- notify callbacks ----

        public void regUserHeadImgUpdateCb(VimCallBack.FnCbLongStr cb) {
            reg("regUserHeadImgUpdateCb", cb);
        }

        public void regOperateUserCb(VimCallBack.FnCbAccount cb) {
            reg("regOperateUserCb", cb);
        }

        public void regGetMyselfCb(VimCallBack.FnCbAccount cb) {
            reg("regGetMyselfCb", cb);
        }

        public void regCircleOfFriendNotifyCb(VimCallBack.FnCbIntStr cb) {
            reg("regCircleOfFriendNotifyCb", cb);
        }

        /** Pushes the signed-in account through regGetMyselfCb; notes the user's first sign-in. */
        @Override
        void notifyData() {
            final long me = me();
            if (me == 0) {
                return;
            }
            synchronized (World.LOCK) {
                if (World.user(me) == null) {
                    return;
                }
                Profile p = profile(me);
                if (p.firstInit == 0) {
                    p.firstInit = System.currentTimeMillis();
                }
            }
            push("regGetMyselfCb", (VimCallBack.FnCbAccount cb) -> cb.call(account(me)));
        }

        // ---- account ----

        /** A fresh Account of uid, built from World.User and the profile. */
        static VimService.Account account(long uid) {
            VimService.Account a = new VimService.Account();
            synchronized (World.LOCK) {
                fill(a, uid);
            }
            return a;
        }

        /** Fills a with the account of uid. Call under LOCK. */
        static void fill(VimService.Account a, long uid) {
            World.User u = World.user(uid);
            if (u == null) {
                return;
            }
            Profile p = profile(uid);
            a.id(optLong(uid));
            a.name(optString(u.name));
            a.thumbAvatar(optString(u.avatar));
            a.thumbAvatarUrl(optString(localPath(u.avatar)));
            a.avatar(optString(p.srcAvatar));
            a.avatarUrl(optString(localPath(p.srcAvatar)));
            a.gender(optInt(p.gender));
            a.timeZone(optInt(p.timeZone));
            a._extends(optString(p.extend));
            a.birthday(optLong(p.birthday));
            a.nickId(optString(p.nickId));
            a.phone(optString(u.phone));
            a.email(optString(u.email));
            a.sign(optString(p.sign));
            a.area(optString(p.area));
            a.phones(optStrings(p.phones));
            a.emails(optStrings(p.emails));
            a.entExtends(optString(p.entExtends));
            VimService.acctTypeVector types = new VimService.acctTypeVector();
            if (p.accountTypes != null) {
                for (VimService.AccountType t : p.accountTypes) {
                    types.push_back(accountType(t.accounts(), t.mark(), t.type()));
                }
            } else {
                // The accounts the user signs in with: "name:type" as the SDK sent them.
                for (Map.Entry<String, Long> e : World.accounts.entrySet()) {
                    int colon = e.getKey().lastIndexOf(':');
                    if (e.getValue() == uid && colon > 0) {
                        try {
                            byte type = Byte.parseByte(e.getKey().substring(colon + 1));
                            types.push_back(accountType(e.getKey().substring(0, colon), "", type));
                        } catch (NumberFormatException ignored) {
                            // not a typed account name
                        }
                    }
                }
            }
            VimService.OptionaAccountTypeVector accounts = new VimService.OptionaAccountTypeVector();
            accounts.put(types);
            a.accounts(accounts);
        }

        private static VimService.AccountType accountType(String accounts, String mark, byte type) {
            VimService.AccountType t = new VimService.AccountType();
            t.accounts(accounts);
            t.mark(mark);
            t.type(type);
            return t;
        }

        /** The local path behind a URL of the stand-in's file store, "" for any other URL. */
        static String localPath(String url) {
            java.io.File f = World.stored(url);
            return f == null ? "" : f.getPath();
        }

        public void getAccountInfo(VimService.Account account) {
            long me = me();
            synchronized (World.LOCK) {
                if (me != 0) {
                    fill(account, me);
                }
            }
        }

        /**
         * Stores the fields the account carries, then pushes the new account to the user's clients
         * (regOperateUserCb) and the changed contact to the buddies (regOperateBuddyCb); a new avatar
         * also to the user's clients (regUserHeadImgUpdateCb), the buddies (regContactHeadImgUpdateCb)
         * and the other members of the organisation (regOrgMemHeadImgUpdateCb).
         */
        public void updateAccountInfo(VimService.Account account, VimCallBack.FnCbError cb) {
            final long me = me();
            if (me == 0 || account == null) {
                final int code = me == 0 ? World.ERR_NOT_LOGIN : World.ERR_PARAM;
                post(() -> cb.call(code));
                return;
            }
            String avatar = null;
            List<Long> others = new ArrayList<>();
            synchronized (World.LOCK) {
                World.User u = World.user(me);
                if (u == null) {
                    post(() -> cb.call(World.ERR_NOT_FOUND));
                    return;
                }
                Profile p = profile(me);
                String oldAvatar = u.avatar;
                if (has(account.name()) && !isEmpty(account.name().value())) {
                    u.name = account.name().value();
                }
                if (has(account.thumbAvatar())) {
                    u.avatar = text(account.thumbAvatar().value());
                }
                if (has(account.avatar())) {
                    p.srcAvatar = text(account.avatar().value());
                }
                if (has(account.gender())) {
                    p.gender = account.gender().value().get();
                }
                if (has(account.timeZone())) {
                    p.timeZone = account.timeZone().value().get();
                }
                if (has(account._extends())) {
                    p.extend = text(account._extends().value());
                }
                if (has(account.birthday())) {
                    p.birthday = account.birthday().value().get();
                }
                if (has(account.nickId())) {
                    p.nickId = text(account.nickId().value());
                }
                if (has(account.sign())) {
                    p.sign = text(account.sign().value());
                }
                if (has(account.area())) {
                    p.area = text(account.area().value());
                }
                if (has(account.phones())) {
                    p.phones = strings(account.phones().value());
                }
                if (has(account.emails())) {
                    p.emails = strings(account.emails().value());
                }
                if (has(account.accounts())) {
                    VimService.acctTypeVector v = account.accounts().value();
                    List<VimService.AccountType> list = new ArrayList<>();
                    for (long i = 0; v != null && i < v.size(); i++) {
                        VimService.AccountType t = v.get(i);
                        list.add(accountType(text(t.accounts()), text(t.mark()), t.type()));
                    }
                    p.accountTypes = list;
                }
                if (!u.avatar.equals(oldAvatar)) {
                    avatar = u.avatar;
                }
                for (long uid : World.users.keySet()) {
                    if (uid != me) {
                        others.add(uid);
                    }
                }
            }
            post(() -> cb.call(World.OK));
            pushUser(me, "regOperateUserCb", (VimCallBack.FnCbAccount c) -> c.call(account(me)));
            final String url = avatar;
            if (url != null) {
                pushUser(me, "regUserHeadImgUpdateCb", (VimCallBack.FnCbLongStr c) -> c.call(me, url));
            }
            for (long uid : others) {
                if (VimContact.IContactService.isBuddy(uid, me)) {
                    pushUser(uid, "regOperateBuddyCb", (VimCallBack.FnCbIntContact c) ->
                            c.call(VimContact.IContactService.OP_UPDATE, VimContact.IContactService.contactOf(uid, me)));
                    if (url != null) {
                        pushUser(uid, "regContactHeadImgUpdateCb", (VimCallBack.FnCbLongStr c) -> c.call(me, url));
                    }
                }
                if (url != null) {
                    pushUser(uid, "regOrgMemHeadImgUpdateCb", (VimCallBack.FnCbLongStr c) -> c.call(me, url));
                }
            }
        }

        // ---- settings ----

        /** Sets setting type (1..10, UserSetting's fields in order) to value. */
        public void setSetting(byte type, int value, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && (type < 1 || type > SETTINGS)) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    profile(me()).settings[type - 1] = (byte) value;
                }
            }
            answer(cb, code);
        }

        public void getSetting(int type, VimCallBack.FnCbErrUserSetting cb) {
            int code;
            byte[] s = null;
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK) {
                    s = profile(me()).settings.clone();
                }
            }
            final VimService.UserSetting setting = new VimService.UserSetting();
            if (s != null) {
                setting.isonline(s[0]);
                setting.issearchbybean(s[1]);
                setting.issearchbyphone(s[2]);
                setting.issearchbymail(s[3]);
                setting.issearchbynewfriend(s[4]);
                setting.isshareupdate(s[5]);
                setting.isnewmsgtip(s[6]);
                setting.ismultiservmsgtip(s[7]);
                setting.ismultiservfrdtip(s[8]);
                setting.ismultiservpersontip(s[9]);
            }
            post(() -> cb.call(code, setting));
        }

        // ---- hidden targets ----

        /**
         * Answers the hidden targets and whether a hidden password is set; with a password set, the
         * given one must match.
         */
        public void getHiddenTarget(String password, VimCallBack.FnCbErrLongVectorBoolean cb) {
            int code;
            final VimService.LongVector ids = new VimService.LongVector();
            boolean set = false;
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK) {
                    Profile p = profile(me());
                    set = p.hiddenPassword != null;
                    if (set && !p.hiddenPassword.equals(password)) {
                        code = World.ERR_PASSWORD;
                    } else {
                        for (long id : p.hidden) {
                            ids.push_back(id);
                        }
                    }
                }
            }
            final int c = code;
            final boolean b = set;
            post(() -> cb.call(c, ids, b));
        }

        /**
         * Hides users and groups; the first call sets the hidden password, later ones must give it.
         * Every id must be a user or a group of mine.
         */
        public void setHiddenTarget(String password, VimService.LongVector ids, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                List<Long> list = longs(ids);
                if (code == World.OK && (isEmpty(password) || list.isEmpty())) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    Profile p = profile(me());
                    if (p.hiddenPassword != null && !p.hiddenPassword.equals(password)) {
                        code = World.ERR_PASSWORD;
                    }
                    for (long id : list) {
                        if (code == World.OK && !isTarget(me(), id)) {
                            code = World.ERR_NOT_FOUND;
                        }
                    }
                    if (code == World.OK) {
                        p.hiddenPassword = password;
                        p.hidden.addAll(list);
                    }
                }
            }
            answer(cb, code);
        }

        public void delHiddenTarget(String password, VimService.LongVector ids, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                List<Long> list = longs(ids);
                if (code == World.OK && list.isEmpty()) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    Profile p = profile(me());
                    if (p.hiddenPassword == null) {
                        code = World.ERR_NOT_FOUND;
                    } else if (!p.hiddenPassword.equals(password)) {
                        code = World.ERR_PASSWORD;
                    } else if (!p.hidden.containsAll(list)) {
                        code = World.ERR_NOT_FOUND;
                    } else {
                        p.hidden.removeAll(list);
                    }
                }
            }
            answer(cb, code);
        }

        public void changeHiddenPasswd(String oldPassword, String newPassword, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && isEmpty(newPassword)) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    Profile p = profile(me());
                    if (p.hiddenPassword == null) {
                        code = World.ERR_NOT_FOUND;
                    } else if (!p.hiddenPassword.equals(oldPassword)) {
                        code = World.ERR_PASSWORD;
                    } else {
                        p.hiddenPassword = newPassword;
                    }
                }
            }
            answer(cb, code);
        }

        // ---- do-not-disturb, notify mode, voices ----

        public void getGlobalNoDisturbMode(VimCallBack.FnCbErr2IntBoolean cb) {
            int code;
            int begin = 0;
            int end = 0;
            boolean on = false;
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK) {
                    Profile p = profile(me());
                    begin = p.noDisturbBegin;
                    end = p.noDisturbEnd;
                    on = p.noDisturbOn;
                }
            }
            final int b = begin;
            final int e = end;
            final boolean o = on;
            post(() -> cb.call(code, b, e, o));
        }

        public void setGolbalNoDisturbMode(int begin, int end, boolean on, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK) {
                    Profile p = profile(me());
                    p.noDisturbBegin = begin;
                    p.noDisturbEnd = end;
                    p.noDisturbOn = on;
                }
            }
            answer(cb, code);
        }

        public void getUserNoDisturbMode(long targetId, VimCallBack.FnCbErrLongByte cb) {
            getMode(targetId, false, cb);
        }

        public void setUserNoDisturbMode(long targetId, byte mode, VimCallBack.FnCbError cb) {
            setMode(targetId, mode, false, cb);
        }

        public void getMsgNotifyMode(long targetId, VimCallBack.FnCbErrLongByte cb) {
            getMode(targetId, true, cb);
        }

        public void setMsgNotifyMode(long targetId, byte mode, VimCallBack.FnCbError cb) {
            setMode(targetId, mode, true, cb);
        }

        /** Answers the mode stored for the target, 0 when none is set. */
        private void getMode(long targetId, boolean notify, VimCallBack.FnCbErrLongByte cb) {
            int code;
            byte mode = 0;
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && !isTarget(me(), targetId)) {
                    code = World.ERR_NOT_FOUND;
                }
                if (code == World.OK) {
                    Profile p = profile(me());
                    Byte b = (notify ? p.notifyMode : p.userNoDisturb).get(targetId);
                    mode = b == null ? 0 : b;
                }
            }
            final int c = code;
            final byte m = mode;
            post(() -> cb.call(c, targetId, m));
        }

        private void setMode(long targetId, byte mode, boolean notify, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && !isTarget(me(), targetId)) {
                    code = World.ERR_NOT_FOUND;
                }
                if (code == World.OK) {
                    Profile p = profile(me());
                    (notify ? p.notifyMode : p.userNoDisturb).put(targetId, mode);
                }
            }
            answer(cb, code);
        }

        public void setUserDefineVoice(long targetId, String voice, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && !isTarget(me(), targetId)) {
                    code = World.ERR_NOT_FOUND;
                }
                if (code == World.OK) {
                    if (isEmpty(voice)) {
                        profile(me()).voices.remove(targetId);
                    } else {
                        profile(me()).voices.put(targetId, voice);
                    }
                }
            }
            answer(cb, code);
        }

        /** Answers the voice set for the target, "" when none is set. */
        public void getUserDefineVoice(long targetId, VimCallBack.FnCbErrStr cb) {
            int code;
            String voice = "";
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && !isTarget(me(), targetId)) {
                    code = World.ERR_NOT_FOUND;
                }
                if (code == World.OK) {
                    voice = profile(me()).voices.getOrDefault(targetId, "");
                }
            }
            final int c = code;
            final String v = voice;
            post(() -> cb.call(c, v));
        }

        // ---- time ----

        public void getServerTime(VimCallBack.FnCbErrLong cb) {
            final long now = System.currentTimeMillis();
            post(() -> cb.call(World.OK, now));
        }

        /** Whole days since the user's first sign-in in this world. */
        public void getInstallDays(VimCallBack.FnCbErrInt cb) {
            int code;
            int days = 0;
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK) {
                    Profile p = profile(me());
                    if (p.firstInit == 0) {
                        p.firstInit = System.currentTimeMillis();
                    }
                    days = (int) ((System.currentTimeMillis() - p.firstInit) / DAY);
                }
            }
            final int d = days;
            post(() -> cb.call(code, d));
        }

        // ---- local key-value settings ----

        public void addLocalSetting(VimService.LocalSettingVector settings, VimCallBack.FnCbError cb) {
            answer(cb, addLocal(settings));
        }

        public boolean addLocalSettingSync(VimService.LocalSettingVector settings) {
            return addLocal(settings) == World.OK;
        }

        /** Adds keys that are not there yet; ERR_EXISTS (and no change) when one is. */
        private int addLocal(VimService.LocalSettingVector settings) {
            synchronized (World.LOCK) {
                int code = signedIn();
                Map<String, String> add = settings(settings);
                if (code == World.OK && add.isEmpty()) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    Map<String, String> local = profile(me()).local;
                    for (String k : add.keySet()) {
                        if (local.containsKey(k)) {
                            return World.ERR_EXISTS;
                        }
                    }
                    local.putAll(add);
                }
                return code;
            }
        }

        public void getLocalSetting(VimService.StringVector keys, VimCallBack.FnCbErrLocalVector cb) {
            final VimService.LocalSettingVector out = new VimService.LocalSettingVector();
            final int code = getLocal(keys, out);
            post(() -> cb.call(code, out));
        }

        public boolean getLocalSettingSync(VimService.StringVector keys, VimService.LocalSettingVector out) {
            return getLocal(keys, out) == World.OK;
        }

        /** Puts the settings of the given keys that exist into out. */
        private int getLocal(VimService.StringVector keys, VimService.LocalSettingVector out) {
            synchronized (World.LOCK) {
                int code = signedIn();
                List<String> list = strings(keys);
                if (code == World.OK && list.isEmpty()) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    Map<String, String> local = profile(me()).local;
                    for (String k : list) {
                        if (local.containsKey(k)) {
                            VimService.LocalSetting s = new VimService.LocalSetting();
                            s.key(k);
                            s.val(local.get(k));
                            out.push_back(s);
                        }
                    }
                }
                return code;
            }
        }

        public void updateLocalSetting(VimService.LocalSettingVector settings, VimCallBack.FnCbError cb) {
            answer(cb, updateLocal(settings));
        }

        public boolean updateLocalSettingSync(VimService.LocalSettingVector settings) {
            return updateLocal(settings) == World.OK;
        }

        /** Changes keys that are there; ERR_NOT_FOUND (and no change) when one is not. */
        private int updateLocal(VimService.LocalSettingVector settings) {
            synchronized (World.LOCK) {
                int code = signedIn();
                Map<String, String> change = settings(settings);
                if (code == World.OK && change.isEmpty()) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    Map<String, String> local = profile(me()).local;
                    if (!local.keySet().containsAll(change.keySet())) {
                        return World.ERR_NOT_FOUND;
                    }
                    local.putAll(change);
                }
                return code;
            }
        }

        public void deleteLocalSetting(VimService.StringVector keys, VimCallBack.FnCbError cb) {
            answer(cb, deleteLocal(keys));
        }

        public boolean deleteLocalSettingSync(VimService.StringVector keys) {
            return deleteLocal(keys) == World.OK;
        }

        /** Removes the keys; ERR_NOT_FOUND (and no change) when one is not there. */
        private int deleteLocal(VimService.StringVector keys) {
            synchronized (World.LOCK) {
                int code = signedIn();
                List<String> list = strings(keys);
                if (code == World.OK && list.isEmpty()) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    Map<String, String> local = profile(me()).local;
                    if (!local.keySet().containsAll(list)) {
                        return World.ERR_NOT_FOUND;
                    }
                    local.keySet().removeAll(list);
                }
                return code;
            }
        }

        // ---- personal data ----

        public void setPersonalData(VimService.PersonalDataVector data, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                long n = data == null ? 0 : data.size();
                if (code == World.OK && n == 0) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    Map<Integer, Integer> personal = profile(me()).personal;
                    for (long i = 0; i < n; i++) {
                        VimService.PersonalData d = data.get(i);
                        if (d != null) {
                            personal.put(d.type(), d.val());
                        }
                    }
                }
            }
            answer(cb, code);
        }

        /** Answers the stored data of the given types (types with no data are left out). */
        public void getPersonalData(VimService.FloatVector types, VimCallBack.FnCbErrDataVector cb) {
            int code;
            final VimService.PersonalDataVector out = new VimService.PersonalDataVector();
            synchronized (World.LOCK) {
                code = signedIn();
                long n = types == null ? 0 : types.size();
                if (code == World.OK && n == 0) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    Map<Integer, Integer> personal = profile(me()).personal;
                    for (long i = 0; i < n; i++) {
                        int type = types.get(i);
                        if (personal.containsKey(type)) {
                            VimService.PersonalData d = new VimService.PersonalData();
                            d.type(type);
                            d.val(personal.get(type));
                            out.push_back(d);
                        }
                    }
                }
            }
            final int c = code;
            post(() -> cb.call(c, out));
        }

        // ---- applications ----

        /** Installs (flag 1) or removes (any other flag) the application appId for the signed-in user. */
        public void addOrDeleteApplication(byte flag, long appId, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && appId <= 0) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    Set<Long> installed = profile(me()).installed;
                    if (flag == 1) {
                        if (!installed.add(appId)) {
                            code = World.ERR_EXISTS;
                        } else if (!apps.containsKey(appId)) {
                            apps.put(appId, new App(appId, me(), System.currentTimeMillis()));
                        }
                    } else if (!installed.remove(appId)) {
                        code = World.ERR_NOT_FOUND;
                    } else if (installers(appId) == 0) {
                        apps.remove(appId);
                    }
                }
            }
            answer(cb, code);
        }

        /** How many users have the app installed. Call under LOCK. */
        private static int installers(long appId) {
            int n = 0;
            for (Profile p : profiles.values()) {
                if (p.installed.contains(appId)) {
                    n++;
                }
            }
            return n;
        }

        public void getInstalledApplication(int deviceType, VimCallBack.FnCbErrAppVector cb) {
            int code;
            final VimService.SmallMarketAppInfoVector out = new VimService.SmallMarketAppInfoVector();
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK) {
                    for (long id : profile(me()).installed) {
                        out.push_back(marketApp(apps.get(id), true));
                    }
                }
            }
            post(() -> cb.call(code, out));
        }

        /**
         * Answers a page (pageNum from 1) of the applications users installed whose name holds the
         * query's appName (all for an empty name).
         */
        public void queryMarketApplication(VimService.QueryMarketApplication query, VimCallBack.FnCbErrAppPage cb) {
            int code;
            final VimService.SmallMarketAppPage page = new VimService.SmallMarketAppPage();
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && (query == null || query.pageSize() <= 0)) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    String name = text(query.appName());
                    List<App> found = new ArrayList<>();
                    for (App a : apps.values()) {
                        if (appName(a).contains(name)) {
                            found.add(a);
                        }
                    }
                    int size = query.pageSize();
                    int num = Math.max(1, query.pageNum());
                    Set<Long> mine = profile(me()).installed;
                    VimService.SmallMarketAppInfoVector list = new VimService.SmallMarketAppInfoVector();
                    for (int i = (num - 1) * size; i < found.size() && i < num * size; i++) {
                        list.push_back(marketApp(found.get(i), mine.contains(found.get(i).id)));
                    }
                    page.pageNum(num);
                    page.pageSize(size);
                    page.count(found.size());
                    page.totalPage((found.size() + size - 1) / size);
                    page.appInfoList(list);
                }
            }
            final int c = code;
            post(() -> cb.call(c, page));
        }

        /** The name of an app: the stand-in knows no more of it than its ID. */
        private static String appName(App a) {
            return String.valueOf(a.id);
        }

        private static VimService.SmallMarketAppInfo marketApp(App a, boolean installed) {
            VimService.SmallMarketAppInfo info = new VimService.SmallMarketAppInfo();
            info.appID(a.id);
            info.ownerId(a.owner);
            info.status((byte) 1);
            info.showInMy((byte) (installed ? 1 : 0));
            info.appName(appName(a));
            info.tags(new VimService.queryVector());
            return info;
        }

        private static VimService.EntAppinfo entApp(App a) {
            VimService.EntAppinfo info = new VimService.EntAppinfo();
            info.appID(a.id);
            info.ownerId(a.owner);
            info.status((byte) 1);
            info.appName(appName(a));
            info.configItems(new VimService.MapStr2());
            return info;
        }

        public void getAppInfo(long appId, VimCallBack.FnCbErrEntApp cb) {
            int code;
            final VimService.EntAppinfo info;
            synchronized (World.LOCK) {
                code = signedIn();
                App a = apps.get(appId);
                if (code == World.OK && a == null) {
                    code = World.ERR_NOT_FOUND;
                }
                info = code == World.OK ? entApp(a) : new VimService.EntAppinfo();
            }
            final int c = code;
            post(() -> cb.call(c, info));
        }

        /**
         * Answers the number of applications and of pages, and the page (pageNum from 1) of the
         * applications users installed.
         */
        public void getEntAppInfo(VimService.reqEntAppInfo req, VimCallBack.FnCbLongLongEntAppInfo cb) {
            int code;
            long total = 0;
            long pages = 0;
            final VimService.EntAppinfoVector out = new VimService.EntAppinfoVector();
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && (req == null || req.pageSize() <= 0)) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    List<App> all = new ArrayList<>(apps.values());
                    int size = req.pageSize();
                    int num = Math.max(1, req.pageNum());
                    for (int i = (num - 1) * size; i < all.size() && i < num * size; i++) {
                        out.push_back(entApp(all.get(i)));
                    }
                    total = all.size();
                    pages = (all.size() + size - 1) / size;
                }
            }
            final int c = code;
            final long t = total;
            final long p = pages;
            post(() -> cb.call(c, t, p, out));
        }

        // ---- emoticons ----

        /**
         * Adds (kind 4) or deletes (kind 5) a custom emoticon of the signed-in user; answers the
         * number done, and the results of those done and of those that failed.
         */
        public void addOrDeleteCustomEmoticon(byte kind, VimService.Emoticon emoticon, VimCallBack.FnCbErrIntStr2Vector cb) {
            int code;
            final VimService.EmoticonResultVector done = new VimService.EmoticonResultVector();
            final VimService.EmoticonResultVector failed = new VimService.EmoticonResultVector();
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && (emoticon == null || isEmpty(emoticon.mdCode()) || (kind != 4 && kind != 5))) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    String md5 = emoticon.mdCode();
                    Emo mine = null;
                    for (Emo e : emoticons) {
                        if (e.userID == me() && e.mdCode.equals(md5)) {
                            mine = e;
                        }
                    }
                    int result = World.OK;
                    if (kind == 4 && mine != null) {
                        result = World.ERR_EXISTS;
                    } else if (kind == 5 && mine == null) {
                        result = World.ERR_NOT_FOUND;
                    } else if (kind == 4) {
                        mine = emo(emoticon, me());
                        emoticons.add(mine);
                    } else {
                        emoticons.remove(mine);
                    }
                    VimService.EmoticonResult r = new VimService.EmoticonResult();
                    r.resultCode(result);
                    r.resultMessage("");
                    r.mdCode(md5);
                    r.orderNum(text(emoticon.orderNum()));
                    (result == World.OK ? done : failed).push_back(r);
                }
            }
            final int c = code;
            final int n = (int) done.size();
            post(() -> cb.call(c, n, "", done, failed));
        }

        private static Emo emo(VimService.Emoticon src, long uid) {
            Emo e = new Emo();
            e.mdCode = src.mdCode();
            e.depict = text(src.depict());
            e.userID = uid;
            e.createTime = System.currentTimeMillis();
            e.mainUrl = text(src.mainUrl());
            e.property = src.property();
            e.emoStatus = src.emoStatus();
            e.packageCode = text(src.packageCode());
            e.type = src.type();
            e.category = src.category();
            e.label = text(src.label());
            e.thumbnailUrl = text(src.thumbnailUrl());
            e.meaning = text(src.meaning());
            e.orderNum = text(src.orderNum());
            e.extendFiled = text(src.extendFiled());
            e.extendColumn = text(src.extendColumn());
            return e;
        }

        private static VimService.Emoticon emoticon(Emo e) {
            VimService.Emoticon v = new VimService.Emoticon();
            v.mdCode(e.mdCode);
            v.depict(e.depict);
            v.userID(e.userID);
            v.createTime(e.createTime);
            v.mainUrl(e.mainUrl);
            v.property(e.property);
            v.emoStatus(e.emoStatus);
            v.packageCode(e.packageCode);
            v.type(e.type);
            v.category(e.category);
            v.label(e.label);
            v.thumbnailUrl(e.thumbnailUrl);
            v.meaning(e.meaning);
            v.orderNum(e.orderNum);
            v.extendFiled(e.extendFiled);
            v.extendColumn(e.extendColumn);
            return v;
        }

        /** The emoticons of a package, in the order they were added. Call under LOCK. */
        private static List<Emo> inPackage(String code) {
            List<Emo> list = new ArrayList<>();
            for (Emo e : emoticons) {
                if (!e.packageCode.isEmpty() && e.packageCode.equals(code)) {
                    list.add(e);
                }
            }
            return list;
        }

        /** The codes of the packages the stored emoticons name, in the order they first appear. */
        private static List<String> packageCodes() {
            Set<String> codes = new LinkedHashSet<>();
            for (Emo e : emoticons) {
                if (!e.packageCode.isEmpty()) {
                    codes.add(e.packageCode);
                }
            }
            return new ArrayList<>(codes);
        }

        /** A package built from its emoticons. Call under LOCK. */
        private static VimService.EmoticonPackage emoticonPackage(String code) {
            List<Emo> list = inPackage(code);
            VimService.EmoticonPackage p = new VimService.EmoticonPackage();
            VimService.EmoticonVector v = new VimService.EmoticonVector();
            String label = "";
            for (Emo e : list) {
                v.push_back(emoticon(e));
                if (label.isEmpty()) {
                    label = e.label;
                }
            }
            Emo first = list.get(0);
            p.mdCode(code);
            p.userID(first.userID);
            p.createTime(first.createTime);
            p.mainUrl(first.mainUrl);
            p.iconUrl(first.thumbnailUrl);
            p.label(label);
            p.emoticonList(v);
            return p;
        }

        /** Answers the packages one of whose emoticons has a label holding label. */
        public void QueryEmoticonPackageByLabel(String label, VimCallBack.FnCbErrEmoPackVector cb) {
            int code;
            final VimService.EmoticonPackageVector out = new VimService.EmoticonPackageVector();
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && isEmpty(label)) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    for (String p : packageCodes()) {
                        for (Emo e : inPackage(p)) {
                            if (e.label.contains(label)) {
                                out.push_back(emoticonPackage(p));
                                break;
                            }
                        }
                    }
                }
            }
            final int c = code;
            post(() -> cb.call(c, out));
        }

        /** Kind 1: emoticons with the md5 code; 6: the emoticons of a package; 7: my custom ones. */
        public void queryEmoticon(byte kind, String code, VimCallBack.FnCbErrEmoVector cb) {
            int err;
            final VimService.EmoticonVector out = new VimService.EmoticonVector();
            synchronized (World.LOCK) {
                err = signedIn();
                if (err == World.OK && (kind != 1 && kind != 6 && kind != 7 || kind != 7 && isEmpty(code))) {
                    err = World.ERR_PARAM;
                }
                if (err == World.OK) {
                    for (Emo e : kind == 6 ? inPackage(code) : emoticons) {
                        if (kind == 6 || kind == 1 && e.mdCode.equals(code) || kind == 7 && e.userID == me()) {
                            out.push_back(emoticon(e));
                        }
                    }
                }
            }
            final int c = err;
            post(() -> cb.call(c, out));
        }

        public void singleQueryEmoticonPackage(String packageCode, VimCallBack.FnCbErrEmoPack cb) {
            int code;
            final VimService.EmoticonPackage out;
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && inPackage(packageCode).isEmpty()) {
                    code = World.ERR_NOT_FOUND;
                }
                out = code == World.OK ? emoticonPackage(packageCode) : new VimService.EmoticonPackage();
            }
            final int c = code;
            post(() -> cb.call(c, out));
        }

        /** A page (pageNum from 1) of the packages. */
        public void pageQueryEmoticon(int pageNum, int pageSize, VimCallBack.FnCbErrPageQueryEmo cb) {
            int code;
            final VimService.PageQueryEmoticon page = new VimService.PageQueryEmoticon();
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && pageSize <= 0) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    List<String> codes = packageCodes();
                    int num = Math.max(1, pageNum);
                    VimService.EmoticonPackageVector items = new VimService.EmoticonPackageVector();
                    for (int i = (num - 1) * pageSize; i < codes.size() && i < num * pageSize; i++) {
                        items.push_back(emoticonPackage(codes.get(i)));
                    }
                    page.pageNum(num);
                    page.pageSize(pageSize);
                    page.totalItems(codes.size());
                    page.totalPage((codes.size() + pageSize - 1) / pageSize);
                    page.emotItem(items);
                }
            }
            final int c = code;
            post(() -> cb.call(c, page));
        }

        public void queryEmotionInPackage(String packageCode, String emoticonCode, VimCallBack.FnCbErrSgEmoticonResult cb) {
            int code;
            final VimService.singleEmoticonResult out = new VimService.singleEmoticonResult();
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK) {
                    code = World.ERR_NOT_FOUND;
                    for (Emo e : inPackage(packageCode)) {
                        if (code != World.OK && e.mdCode.equals(emoticonCode)) {
                            code = World.OK;
                            out.mdCode(e.mdCode);
                            out.mainUrl(e.mainUrl);
                            out.type(e.type);
                            out.meaning(e.meaning);
                        }
                    }
                }
            }
            final int c = code;
            post(() -> cb.call(c, out));
        }

        // ---- local data transfer ----

        /**
         * Moves the file of the data into the stand-in's file store: cb answers whether it can be
         * read, statusCb then reports the data's type, 100 (percent) and the URL of the moved copy.
         */
        public void transLocalData(VimService.transferLocalData data, VimCallBack.FnCbError cb, VimCallBack.FnCb2IntStr statusCb) {
            int code = signedIn();
            if (code == World.OK && data == null) {
                code = World.ERR_PARAM;
            }
            final String url = code == World.OK ? World.upload(client, data.filePath()) : null;
            if (code == World.OK && url == null) {
                code = World.ERR_NOT_FOUND;
            }
            final int c = code;
            post(() -> cb.call(c));
            if (c == World.OK && statusCb != null) {
                final int type = data.type();
                post(() -> statusCb.call(type, 100, url));
            }
        }

        // ---- accounts to IDs ----

        public void getIdByAccount(VimService.StringVector accounts, VimCallBack.FnCbErrStrLongMap cb) {
            idsOf(accounts, (byte) 0, cb);
        }

        public void queryUserIDByAccount(VimService.StringVector accounts, byte accountType, byte checkType, long orgId,
                                         VimCallBack.FnCbErrStrLongMap cb) {
            idsOf(accounts, accountType, cb);
        }

        /** Maps each known account ("name", or "name:type" for a non-zero type) to its user ID. */
        private void idsOf(VimService.StringVector accounts, byte type, VimCallBack.FnCbErrStrLongMap cb) {
            int code;
            final VimService.StrLongMap out = new VimService.StrLongMap();
            synchronized (World.LOCK) {
                code = signedIn();
                List<String> list = strings(accounts);
                if (code == World.OK && list.isEmpty()) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    for (String a : list) {
                        Long id = World.accounts.get(a);
                        if (id == null && type != 0) {
                            id = World.accounts.get(a + ":" + type);
                        }
                        if (id != null) {
                            out.put(a, id);
                        }
                    }
                }
            }
            final int c = code;
            post(() -> cb.call(c, out));
        }

        // ---- circle of friends ----

        /**
         * Posts request to the circle of friends: answers the post as JSON and pushes it, with the count
         * of posts each buddy has got, through regCircleOfFriendNotifyCb to the buddies.
         */
        public void circleOfFriend(String request, String extend, VimCallBack.FnCbErrStr cb) {
            int code;
            JsonObject post = null;
            final Map<Long, Integer> buddies = new LinkedHashMap<>();
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && isEmpty(request)) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    post = new JsonObject();
                    post.addProperty("id", World.serial.getAndIncrement());
                    post.addProperty("userID", me());
                    post.addProperty("time", System.currentTimeMillis());
                    post.addProperty("text", request);
                    post.addProperty("extend", text(extend));
                    posts.add(post);
                    for (long uid : World.users.keySet()) {
                        if (uid != me() && VimContact.IContactService.isBuddy(uid, me())) {
                            buddies.put(uid, ++profile(uid).circleUnread);
                        }
                    }
                }
            }
            final int c = code;
            final String json = post == null ? "" : post.toString();
            post(() -> cb.call(c, json));
            for (Map.Entry<Long, Integer> b : buddies.entrySet()) {
                final int unread = b.getValue();
                pushUser(b.getKey(), "regCircleOfFriendNotifyCb", (VimCallBack.FnCbIntStr n) -> n.call(unread, json));
            }
        }

        // ---- push and wake-up ----

        public void setTokens(String token, String productName, String os, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK && isEmpty(token)) {
                    code = World.ERR_PARAM;
                }
                if (code == World.OK) {
                    Profile p = profile(me());
                    p.pushToken = token;
                    p.pushProduct = text(productName);
                    p.pushOs = text(os);
                }
            }
            answer(cb, code);
        }

        public void setPushSwitch(boolean on, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK) {
                    profile(me()).pushOn = on;
                }
            }
            answer(cb, code);
        }

        public void setUnReadCount(int count, String token, String os, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = signedIn();
                if (code == World.OK) {
                    profile(me()).unreadCount = count;
                }
            }
            answer(cb, code);
        }

        /** Answers whether this client is signed in online (there is nothing queued to fetch). */
        public void wakeUp(VimCallBack.FnCbError cb) {
            answer(cb, me() == 0 || !client.online ? World.ERR_NOT_LOGIN : World.OK);
        }

        // ---- helpers ----

        /** True when id is a user of the world or a group uid belongs to. Call under LOCK. */
        static boolean isTarget(long uid, long id) {
            return World.user(id) != null || VimGroup.IGroupService.memberIds(id).contains(uid);
        }

        private static boolean isEmpty(String s) {
            return s == null || s.isEmpty();
        }

        private static String text(String s) {
            return s == null ? "" : s;
        }

        static List<Long> longs(VimService.LongVector v) {
            List<Long> list = new ArrayList<>();
            for (long i = 0; v != null && i < v.size(); i++) {
                list.add(v.get(i));
            }
            return list;
        }

        static List<String> strings(VimService.StringVector v) {
            List<String> list = new ArrayList<>();
            for (long i = 0; v != null && i < v.size(); i++) {
                if (v.get(i) != null) {
                    list.add(v.get(i));
                }
            }
            return list;
        }

        private static Map<String, String> settings(VimService.LocalSettingVector v) {
            Map<String, String> map = new LinkedHashMap<>();
            for (long i = 0; v != null && i < v.size(); i++) {
                VimService.LocalSetting s = v.get(i);
                if (s != null && !isEmpty(s.key())) {
                    map.put(s.key(), text(s.val()));
                }
            }
            return map;
        }

        private static boolean has(VimService.OptionalString o) {
            return o != null && o.has_value();
        }

        private static boolean has(VimService.OptionalLong o) {
            return o != null && o.has_value();
        }

        private static boolean has(VimService.OptionalInt o) {
            return o != null && o.has_value();
        }

        private static boolean has(VimService.OptionalStringVector o) {
            return o != null && o.has_value();
        }

        private static boolean has(VimService.OptionaAccountTypeVector o) {
            return o != null && o.has_value();
        }

        static VimService.OptionalString optString(String v) {
            VimService.OptionalString o = new VimService.OptionalString();
            o.put(text(v));
            return o;
        }

        static VimService.OptionalLong optLong(long v) {
            VimService.OptionalLong o = new VimService.OptionalLong();
            o.put(v);
            return o;
        }

        static VimService.OptionalInt optInt(int v) {
            VimService.OptionalInt o = new VimService.OptionalInt();
            o.put(v);
            return o;
        }

        private static VimService.OptionalStringVector optStrings(List<String> list) {
            VimService.StringVector v = new VimService.StringVector();
            for (String s : list) {
                v.push_back(s);
            }
            VimService.OptionalStringVector o = new VimService.OptionalStringVector();
            o.put(v);
            return o;
        }
    }
}
