/*
 * Stand-in for the native IM core: IAuthService, sign-in against the in-memory World. The first login
 * of an account name creates the account with that password; later logins check it. It holds, shared by
 * the process: the codes it issues (register, reset, image, bind phone, OAuth codes and tokens, website
 * and verify codes; each logged by World.issue and checked when used) and the login operations still
 * pending, and the newest app version that signed in; per client: the client's key pair. A login signs
 * out the same account on other clients of the same device type (pushing regReLoginCb and regPresentCb
 * there), pushes regUpgrageCb when a newer version of the app has signed in, regDbUpdatedCb when the
 * user's database is new in the data folder and the sign-in to the user's P2P peers (IFileService.p2pStatus,
 * as a logout pushes the sign-out), and then calls notifyData() on every service of the client.
 */
package vrv.imsdk.api;

import java.io.File;
import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

interface VimAuth {

    class IAuthService extends Svc {

        /** The password rule: the least number of characters of a new password. */
        static final int PASSWORD_MIN = 6;
        /** How long an issued code is valid, in seconds. */
        static final int CODE_SECONDS = 300;
        /** checkOrRefreshAccessToken's type that asks for a new token (any other type only checks). */
        static final int TOKEN_REFRESH = 2;
        /** Account types of the SDK (AuthService.TYPE_PHONE, TYPE_MAIL) that a bound phone or mail signs in with. */
        static final int TYPE_PHONE = 1;
        static final int TYPE_MAIL = 3;

        private static final SecureRandom random = new SecureRandom();
        /** Issued codes and tokens by kind + ":" + code (or registry ID, or account). */
        private static final Map<String, Issued> codes = new HashMap<>();
        /** Login operations not yet done; abortLogin removes one. */
        private static final Set<Long> pending = new HashSet<>();
        /** The newest app version that signed in, by app name; an older one is told to upgrade. */
        private static final Map<String, String> newestVersion = new HashMap<>();

        private KeyPair keys;

        IAuthService(VimService.IMClient client) {
            super(client);
        }

        /** One issued code or token. */
        private static final class Issued {
            String code;
            long uid;
            String account = "";
            String server = "";
            long appId;
            long expires;
        }

        // ---------------------------------------------------------------- helpers (call under LOCK)

        private static String newCode() {
            return String.format("%06d", random.nextInt(1000000));
        }

        private static String newToken() {
            byte[] b = new byte[16];
            random.nextBytes(b);
            StringBuilder s = new StringBuilder();
            for (byte x : b) {
                s.append(String.format("%02x", x));
            }
            return s.toString();
        }

        /** Keeps a new code under kind:key and logs it as issued to whom. */
        private static Issued issue(String kind, String key, String code, String what, String whom) {
            Issued i = new Issued();
            i.code = code;
            i.expires = System.currentTimeMillis() + CODE_SECONDS * 1000L;
            codes.put(kind + ":" + key, i);
            if (what != null) {
                World.issue(what, whom, code);
            }
            return i;
        }

        /** The unexpired code under kind:key, or null. */
        private static Issued issued(String kind, String key) {
            for (Iterator<Issued> it = codes.values().iterator(); it.hasNext(); ) {
                if (it.next().expires < System.currentTimeMillis()) {
                    it.remove();
                }
            }
            return key == null ? null : codes.get(kind + ":" + key);
        }

        /** The account name without the ":type" that the SDK adds. */
        private static String bare(String account) {
            int i = account == null ? -1 : account.lastIndexOf(':');
            return i < 0 ? account : account.substring(0, i);
        }

        /** The account signed in as "name:type" (or as "name"), or null. */
        private static World.User find(String account) {
            if (account == null || account.isEmpty()) {
                return null;
            }
            Long uid = World.accounts.get(account);
            if (uid == null) {
                uid = World.accounts.get(bare(account));
            }
            return uid == null ? null : World.user(uid);
        }

        /** Creates the account "name:type" with its name, also found as "name". */
        private static World.User create(String account, String password) {
            World.User u = World.createUser(bare(account), password);
            World.accounts.put(account, u.id);
            return u;
        }

        private static int deviceType(VimService.IMClient c) {
            return c.appInfo == null ? 0 : c.appInfo.deviceType();
        }

        /**
         * Signs u in on this client; answers the clients of the same device type where u was signed in,
         * now signed out.
         */
        private List<VimService.IMClient> signIn(World.User u, String server, boolean online) {
            List<VimService.IMClient> kicked = new ArrayList<>();
            if (online) {
                for (VimService.IMClient c : World.clients) {
                    if (c != client && c.userId == u.id && deviceType(c) == deviceType(client)) {
                        c.userId = 0;
                        c.online = false;
                        kicked.add(c);
                    }
                }
                u.ticket = newToken();
                if (client.appInfo != null && !client.appInfo.appVersion().isEmpty()
                        && newer(client.appInfo.appVersion(), newestVersion.get(client.appInfo.appName()))) {
                    newestVersion.put(client.appInfo.appName(), client.appInfo.appVersion());
                }
            }
            client.userId = u.id;
            client.online = online;
            client.server = server == null ? "" : server;
            u.server = client.server;
            return kicked;
        }

        /** True when version a is newer than b (null b: no version yet); numeric parts compare as numbers. */
        private static boolean newer(String a, String b) {
            if (b == null) {
                return true;
            }
            String[] x = a.split("\\."), y = b.split("\\.");
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
                int c = p.matches("\\d{1,9}") && q.matches("\\d{1,9}")
                        ? Integer.compare(Integer.parseInt(p), Integer.parseInt(q)) : p.compareTo(q);
                if (c != 0) {
                    return c > 0;
                }
            }
            return false;
        }

        /**
         * After a login's answer: the pushes to the kicked clients, the upgrade notice when a newer app
         * version has signed in, the database notice and the lists.
         */
        private void signedIn(long uid, List<VimService.IMClient> kicked) {
            for (VimService.IMClient c : kicked) {
                c.push("regReLoginCb", (VimCallBack.FnCbIntLong cb) -> cb.call(World.ERR_DENIED, uid));
                c.push("regPresentCb", (VimCallBack.FnCbOnlineState cb) -> cb.call(new VimService.OnlineState()
                        .userID(uid).connectID(client.id).deviceType((byte) deviceType(client)).flag((byte) -1)));
            }
            String newest;
            synchronized (World.LOCK) {
                newest = client.appInfo == null || client.appInfo.appVersion().isEmpty() ? null
                        : newestVersion.get(client.appInfo.appName());
            }
            if (newest != null && newer(newest, client.appInfo.appVersion())) {
                String app = client.appInfo.appName();
                push("regUpgrageCb", (VimCallBack.FnCbUpgradeInfo cb) -> cb.call(new VimService.UpgradeInfo()
                        .version(newest).clientInfo(app).desc(app + " " + newest + " has signed in to this server")
                        .updateAddr("http://" + VimService.IConfigService.SERVER_HOST + ":"
                                + VimService.IConfigService.SERVER_PORT + "/upgrade/" + app + "/" + newest)));
            }
            File db = new File(client.dbPath, uid + File.separator + "im.db");
            if (!db.isFile()) {
                push("regDbUpdatedCb", (VimCallBack.FnCbInt cb) -> cb.call(0));
                try {
                    db.getParentFile().mkdirs();
                    db.createNewFile();
                } catch (IOException e) {
                    client.loglog(1, "database " + db + ": " + e);
                }
                push("regDbUpdatedCb", (VimCallBack.FnCbInt cb) -> cb.call(1));
            }
            VimService.IFileService.p2pStatus(uid, deviceType(client), true);
            for (Svc s : client.services()) {
                s.notifyData();
            }
        }

        /** Queues a login operation: check runs under LOCK unless the operation was aborted first. */
        private long loginOp(LoginCheck check, VimCallBack.FnCbErrLongLongStr cb) {
            final long op = World.serial.getAndIncrement();
            synchronized (World.LOCK) {
                pending.add(op);
            }
            post(() -> {
                int code;
                long uid = 0;
                List<VimService.IMClient> kicked = null;
                synchronized (World.LOCK) {
                    if (!pending.remove(op)) {
                        code = World.ERR_DENIED;
                    } else {
                        World.User[] user = new World.User[1];
                        code = check.check(user);
                        if (code == World.OK) {
                            uid = user[0].id;
                            kicked = signIn(user[0], check.server(), true);
                        }
                    }
                }
                cb.call(code, uid, 0, code == World.OK ? "" : "login failed: " + code);
                if (code == World.OK) {
                    signedIn(uid, kicked);
                }
            });
            return op;
        }

        private interface LoginCheck {
            /** Puts the user into user[0] and answers World.OK, or answers an error code. */
            int check(World.User[] user);

            String server();
        }

        // ---------------------------------------------------------------- notify registrations

        public void regNetChangedCb(VimCallBack.FnCbInt cb) {
            reg("regNetChangedCb", cb);
        }

        public void regDbUpdatedCb(VimCallBack.FnCbInt cb) {
            reg("regDbUpdatedCb", cb);
        }

        public void regReLoginCb(VimCallBack.FnCbIntLong cb) {
            reg("regReLoginCb", cb);
        }

        public void regUpgrageCb(VimCallBack.FnCbUpgradeInfo cb) {
            reg("regUpgrageCb", cb);
        }

        // ---------------------------------------------------------------- login

        /** Signs in with "name:type"; the first login of a name creates the account with this password. */
        public long login(String account, String pwd, String server, VimCallBack.FnCbErrLongLongStr cb) {
            return loginOp(new LoginCheck() {
                @Override
                public int check(World.User[] user) {
                    if (account == null || account.isEmpty() || pwd == null || pwd.isEmpty()) {
                        return World.ERR_PARAM;
                    }
                    World.User u = find(account);
                    if (u == null) {
                        u = create(account, pwd);
                    } else if (!u.password.equals(pwd)) {
                        issue("img", bare(account), newCode(), "image code", bare(account));
                        return World.ERR_PASSWORD;
                    }
                    user[0] = u;
                    return World.OK;
                }

                @Override
                public String server() {
                    return server;
                }
            }, cb);
        }

        /**
         * Signs uid in again: with the ticket set by IConfigService.setTicket if there is one (it must be
         * the user's current login ticket), else this data folder must remember the user.
         */
        public long autoLogin(long uid, String server, VimCallBack.FnCbErrLongLongStr cb) {
            return loginOp(new LoginCheck() {
                @Override
                public int check(World.User[] user) {
                    World.User u = World.user(uid);
                    if (u == null) {
                        return World.ERR_NOT_FOUND;
                    }
                    String ticket = client.configService().tickets.remove(uid);
                    if (ticket != null ? !ticket.equals(u.ticket) : !client.configService().remembers(uid)) {
                        return ticket != null ? World.ERR_CODE : World.ERR_DENIED;
                    }
                    user[0] = u;
                    return World.OK;
                }

                @Override
                public String server() {
                    return server;
                }
            }, cb);
        }

        /** Takes the offline session of this client online. */
        public long offLineToLogin(String server, VimCallBack.FnCbErrLongLongStr cb) {
            return loginOp(new LoginCheck() {
                @Override
                public int check(World.User[] user) {
                    user[0] = World.user(me());
                    return user[0] == null ? World.ERR_NOT_LOGIN : World.OK;
                }

                @Override
                public String server() {
                    return server == null || server.isEmpty() ? client.server : server;
                }
            }, cb);
        }

        /** Signs uid in without going online; the password is checked. */
        public void offlineLogin(long uid, String pwd, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                World.User u = World.user(uid);
                if (u == null) {
                    code = World.ERR_NOT_FOUND;
                } else if (!u.password.equals(pwd)) {
                    code = World.ERR_PASSWORD;
                } else {
                    signIn(u, u.server, false);
                    code = World.OK;
                }
            }
            post(() -> cb.call(code));
        }

        public void abortLogin(long op, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = pending.remove(op) ? World.OK : World.ERR_NOT_FOUND;
            }
            post(() -> cb.call(code));
        }

        /** Signs out; the login ticket becomes invalid. */
        public void logout(VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                World.User u = World.user(me());
                if (u == null) {
                    code = World.ERR_NOT_LOGIN;
                } else {
                    if (client.online) {
                        u.ticket = "";
                        VimService.IFileService.p2pStatus(u.id, deviceType(client), false);
                    }
                    client.userId = 0;
                    client.online = false;
                    code = World.OK;
                }
            }
            post(() -> cb.call(code));
        }

        /** The login ticket of this client's online session, "" when there is none. */
        public String getLoginTicket() {
            synchronized (World.LOCK) {
                World.User u = World.user(me());
                return u == null || !client.online ? "" : u.ticket;
            }
        }

        // ---------------------------------------------------------------- register and passwords

        /** Issues a register code for a free account "name:type"; answers how long it is valid (s). */
        public void getRegCode(String server, String account, VimCallBack.FnCbErrInt cb) {
            int code;
            synchronized (World.LOCK) {
                if (account == null || account.isEmpty()) {
                    code = World.ERR_PARAM;
                } else if (find(account) != null) {
                    code = World.ERR_EXISTS;
                } else {
                    String c = newCode();
                    Issued i = issue("reg", c, c, "register code", account);
                    i.account = account;
                    i.server = server == null ? "" : server;
                    code = World.OK;
                }
            }
            post(() -> cb.call(code, code == World.OK ? CODE_SECONDS : 0));
        }

        /** Creates the account that the register code was issued for; answers its user ID. */
        public void signup(String regCode, String name, String pwd, VimCallBack.FnCbErrLong cb) {
            int code;
            long uid = 0;
            synchronized (World.LOCK) {
                Issued i = issued("reg", regCode);
                if (i == null) {
                    code = World.ERR_CODE;
                } else if (pwd == null || pwd.length() < PASSWORD_MIN) {
                    code = World.ERR_PARAM;
                } else if (find(i.account) != null) {
                    code = World.ERR_EXISTS;
                } else {
                    codes.remove("reg:" + regCode);
                    World.User u = create(i.account, pwd);
                    if (name != null && !name.isEmpty()) {
                        u.name = name;
                    }
                    u.server = i.server;
                    uid = u.id;
                    code = World.OK;
                }
            }
            final long id = uid;
            post(() -> cb.call(code, id));
        }

        /** Creates an account at once (only dead code of the SDK calls it). */
        public void quickRegister(String server, String name, String account, String pwd, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                if (find(account) != null) {
                    code = World.ERR_EXISTS;
                } else {
                    World.User u = create(account, pwd);
                    u.name = name;
                    u.server = server;
                    code = World.OK;
                }
            }
            post(() -> cb.call(code));
        }

        public void getPasswordRule(VimCallBack.FnCbErrInt cb) {
            post(() -> cb.call(World.OK, PASSWORD_MIN));
        }

        /** Issues a reset code for an existing account "name:type"; answers how long it is valid (s). */
        public void getResetPwCode(String server, String account, VimCallBack.FnCbErrInt cb) {
            int code;
            synchronized (World.LOCK) {
                World.User u = find(account);
                if (u == null) {
                    code = World.ERR_NOT_FOUND;
                } else {
                    String c = newCode();
                    issue("reset", c, c, "reset code", account).uid = u.id;
                    code = World.OK;
                }
            }
            post(() -> cb.call(code, code == World.OK ? CODE_SECONDS : 0));
        }

        /** Sets the password of the account that the reset code was issued for. */
        public void resetPasswd(String resetCode, String account, String pwd, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                Issued i = issued("reset", resetCode);
                if (i == null) {
                    code = World.ERR_CODE;
                } else if (pwd == null || pwd.length() < PASSWORD_MIN) {
                    code = World.ERR_PARAM;
                } else {
                    codes.remove("reset:" + resetCode);
                    World.user(i.uid).password = pwd;
                    code = World.OK;
                }
            }
            post(() -> cb.call(code));
        }

        public void changePassword(String oldPwd, String newPwd, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                World.User u = World.user(me());
                if (u == null) {
                    code = World.ERR_NOT_LOGIN;
                } else if (!u.password.equals(oldPwd)) {
                    code = World.ERR_PASSWORD;
                } else if (newPwd == null || newPwd.length() < PASSWORD_MIN) {
                    code = World.ERR_PARAM;
                } else {
                    u.password = newPwd;
                    code = World.OK;
                }
            }
            post(() -> cb.call(code));
        }

        // ---------------------------------------------------------------- login security

        /** Checks the image code issued after a wrong password; answers the account's user ID. */
        public void verifyImgCode(String account, String imgCode, VimCallBack.FnCbErrStr cb) {
            int code;
            String uid = "";
            synchronized (World.LOCK) {
                Issued i = issued("img", bare(account));
                World.User u = find(account);
                if (u == null) {
                    code = World.ERR_NOT_FOUND;
                } else if (i == null || !i.code.equals(imgCode)) {
                    code = World.ERR_CODE;
                } else {
                    codes.remove("img:" + bare(account));
                    uid = String.valueOf(u.id);
                    code = World.OK;
                }
            }
            final String answer = uid;
            post(() -> cb.call(code, answer));
        }

        /** The secure channel of a server: the stand-in server on this machine. */
        static String secUrl(String server) {
            return "https://" + VimService.IConfigService.SERVER_HOST + ":" + VimService.IConfigService.SECURE_PORT
                    + "/" + server;
        }

        public void getSecUrl(String server, VimCallBack.FnCbErrStr cb) {
            boolean ok = server != null && !server.isEmpty();
            post(() -> cb.call(ok ? World.OK : World.ERR_PARAM, ok ? secUrl(server) : ""));
        }

        /** This client's key pair, made when first asked for. */
        private synchronized KeyPair keys() {
            if (keys == null) {
                try {
                    KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                    g.initialize(1024, random);
                    keys = g.generateKeyPair();
                } catch (NoSuchAlgorithmException e) {
                    throw new IllegalStateException(e);
                }
            }
            return keys;
        }

        /** The client's public key (Base64). */
        public void getClientKey(VimCallBack.FnCbErrStr cb) {
            String key = Base64.getEncoder().encodeToString(keys().getPublic().getEncoded());
            post(() -> cb.call(World.OK, key));
        }

        /** The client's private key (Base64). */
        public String getPrivateKey() {
            return Base64.getEncoder().encodeToString(keys().getPrivate().getEncoded());
        }

        // ---------------------------------------------------------------- OAuth and website auth

        /**
         * Issues an authorization code for an app: for the account and password in the request, or else
         * for the signed-in user.
         */
        public void getLoginAuthCode(VimService.oauthReq req, VimCallBack.FnCbErrStr cb) {
            int code;
            String answer = "";
            synchronized (World.LOCK) {
                String account = req.account().has_value() ? req.account().get() : "";
                String pwd = req.password().has_value() ? req.password().get() : "";
                World.User u;
                if (!account.isEmpty()) {
                    u = find(account + ":" + req.accountType());
                } else {
                    u = World.user(req.userID() != 0 ? req.userID() : me());
                }
                if (u == null) {
                    code = account.isEmpty() && req.userID() == 0 ? World.ERR_NOT_LOGIN : World.ERR_NOT_FOUND;
                } else if (!pwd.isEmpty() ? !u.password.equals(pwd) : u.id != me()) {
                    code = pwd.isEmpty() ? World.ERR_DENIED : World.ERR_PASSWORD;
                } else {
                    String c = newToken();
                    Issued i = issue("auth", c, c, null, null);
                    i.uid = u.id;
                    i.appId = req.appID();
                    answer = c;
                    code = World.OK;
                }
            }
            final String a = answer;
            post(() -> cb.call(code, a));
        }

        /** Exchanges an authorization code of the app (the secret) for an access token. */
        public void getAuthAccessToken(long appId, String accountType, String secret, VimCallBack.FnCbErrStr cb) {
            String token = "";
            synchronized (World.LOCK) {
                Issued i = issued("auth", secret);
                if (i != null && i.appId == appId) {
                    codes.remove("auth:" + secret);
                    token = newToken();
                    Issued t = issue("token", token, token, null, null);
                    t.uid = i.uid;
                    t.appId = appId;
                }
            }
            final String a = token;
            post(() -> cb.call(a.isEmpty() ? World.ERR_CODE : World.OK, a));
        }

        /** Checks an access token (answers it), or with TOKEN_REFRESH replaces it by a new one. */
        public void checkOrRefreshAccessToken(long appId, int type, String token, VimCallBack.FnCbErrStr cb) {
            String answer = "";
            synchronized (World.LOCK) {
                Issued t = issued("token", token);
                if (t != null && t.appId == appId) {
                    answer = token;
                    if (type == TOKEN_REFRESH) {
                        codes.remove("token:" + token);
                        answer = newToken();
                        Issued n = issue("token", answer, answer, null, null);
                        n.uid = t.uid;
                        n.appId = appId;
                    }
                }
            }
            final String a = answer;
            post(() -> cb.call(a.isEmpty() ? World.ERR_CODE : World.OK, a));
        }

        /** The user that an access token stands for. */
        public void getAuthUserBean(long appId, String token, VimCallBack.FnCbErrAuthUserBean cb) {
            int code;
            VimService.AuthUserBean bean = new VimService.AuthUserBean();
            synchronized (World.LOCK) {
                Issued t = issued("token", token);
                World.User u = t == null || t.appId != appId ? null : World.user(t.uid);
                if (u == null) {
                    code = World.ERR_CODE;
                } else {
                    VimService.StringVector phones = new VimService.StringVector();
                    VimService.StringVector mails = new VimService.StringVector();
                    if (!u.phone.isEmpty()) {
                        phones.push_back(u.phone);
                    }
                    if (!u.email.isEmpty()) {
                        mails.push_back(u.email);
                    }
                    bean.userID(u.id).name(u.name).portraitURL(u.avatar).phoneNums(phones).emails(mails);
                    code = World.OK;
                }
            }
            post(() -> cb.call(code, bean));
        }

        /** Issues a one-time sign-in code of the signed-in user for a website. */
        public void getWebSiteAuth(String site, VimCallBack.FnCbErrStr cb) {
            int code;
            String answer = "";
            synchronized (World.LOCK) {
                if (me() == 0) {
                    code = World.ERR_NOT_LOGIN;
                } else if (site == null || site.isEmpty()) {
                    code = World.ERR_PARAM;
                } else {
                    answer = newToken();
                    Issued i = issue("site", answer, answer, null, null);
                    i.uid = me();
                    i.server = site;
                    code = World.OK;
                }
            }
            final String a = answer;
            post(() -> cb.call(code, a));
        }

        /** Issues a verify code for each known user of the request; answers them by user ID. */
        public void getqVerifyCodes(VimService.qVerifyCodes req, VimCallBack.FnCbLongStringMap cb) {
            int code;
            VimService.LongStrMap map = new VimService.LongStrMap();
            synchronized (World.LOCK) {
                if (me() == 0) {
                    code = World.ERR_NOT_LOGIN;
                } else {
                    VimService.LongVector ids = req.userIDs();
                    for (long k = 0; ids != null && k < ids.size(); k++) {
                        long uid = ids.get(k);
                        if (World.user(uid) != null) {
                            String c = newCode();
                            issue("verify", String.valueOf(uid), c, "verify code", String.valueOf(uid)).uid = uid;
                            map.put(uid, c);
                        }
                    }
                    code = World.OK;
                }
            }
            post(() -> cb.call(code, map));
        }

        // ---------------------------------------------------------------- bind phone and mail

        /** Issues a code to bind a phone to the signed-in user; answers its validity (s) and registry ID. */
        public void getBindPhoneCode(String phone, String language, VimCallBack.FnCbErrIntLong cb) {
            int code;
            long registryId = 0;
            synchronized (World.LOCK) {
                World.User u = World.user(me());
                Long owner = World.accounts.get(phone + ":" + TYPE_PHONE);
                if (u == null) {
                    code = World.ERR_NOT_LOGIN;
                } else if (phone == null || phone.isEmpty()) {
                    code = World.ERR_PARAM;
                } else if (owner != null && owner != u.id) {
                    code = World.ERR_EXISTS;
                } else {
                    registryId = World.serial.getAndIncrement();
                    Issued i = issue("phone", String.valueOf(registryId), newCode(), null, null);
                    i.uid = u.id;
                    i.account = phone;
                    World.issue("bind phone code", phone, i.code);
                    code = World.OK;
                }
            }
            final long id = registryId;
            post(() -> cb.call(code, code == World.OK ? CODE_SECONDS : 0, id));
        }

        /** Binds the phone when the code of that registry ID is right; the phone then signs in too. */
        public void bindPhone(String phone, String verifyCode, long registryId, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                World.User u = World.user(me());
                Issued i = issued("phone", String.valueOf(registryId));
                if (u == null) {
                    code = World.ERR_NOT_LOGIN;
                } else if (i == null || i.uid != u.id || !i.account.equals(phone) || !i.code.equals(verifyCode)) {
                    code = World.ERR_CODE;
                } else {
                    codes.remove("phone:" + registryId);
                    u.phone = phone;
                    World.accounts.put(phone + ":" + TYPE_PHONE, u.id);
                    code = World.OK;
                }
            }
            post(() -> cb.call(code));
        }

        /** Binds a mail address to the signed-in user and mails it a confirmation code; the mail then signs in too. */
        public void bindMail(String mail, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                World.User u = World.user(me());
                Long owner = World.accounts.get(mail + ":" + TYPE_MAIL);
                if (u == null) {
                    code = World.ERR_NOT_LOGIN;
                } else if (mail == null || mail.isEmpty()) {
                    code = World.ERR_PARAM;
                } else if (owner != null && owner != u.id) {
                    code = World.ERR_EXISTS;
                } else {
                    World.issue("bind mail code", mail, newCode());
                    u.email = mail;
                    World.accounts.put(mail + ":" + TYPE_MAIL, u.id);
                    code = World.OK;
                }
            }
            post(() -> cb.call(code));
        }
    }
}
