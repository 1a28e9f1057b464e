/*
 * Stand-in for the native IM core: IConfigService. Each client keeps its own settings here (root path,
 * net, screen, plug and notify status, language, log level, parser mode, tickets set for auto-login).
 * Shared by every client of the process that uses the same data folder: the saved login records (newest
 * first) and the sub-server records (the accounts bound on this device). Roaming is kept per user. The
 * per-user paths lie under rootPath/userID/ and are created when asked for.
 */
package vrv.imsdk.api;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

interface VimConfig {

    class IConfigService extends Svc {

        /** The version of this stand-in core. */
        static final String SDK_VERSION = "1.0.0-standin";
        /** Where the stand-in server listens: this machine. */
        static final String SERVER_HOST = "127.0.0.1";
        static final int SERVER_PORT = 8000;
        static final int SECURE_PORT = 8443;

        /** Saved login records by data folder, newest first. */
        private static final Map<String, List<LoginRecord>> loginRecords = new HashMap<>();
        /** Sub-server records by data folder, in the order they were set. */
        private static final Map<String, List<SubServer>> subServers = new HashMap<>();
        /** Roaming state by user ID. */
        private static final Map<Long, Integer> roaming = new HashMap<>();

        /** Tickets set with setTicket, by user ID; autoLogin uses them. */
        final Map<Long, String> tickets = new HashMap<>();
        int netStatus = -1;
        boolean screenOn = true;
        boolean plugPower;
        int notifyStatus;
        String language = "";
        int logLevel;
        boolean parserMode;
        boolean pwIsCrypt;
        int interConnect;
        String certificatePath = "";
        int textCoding;
        String appVersion = "";
        String appName = "";

        IConfigService(VimService.IMClient client) {
            super(client);
        }

        /** One saved login record. */
        private static final class LoginRecord {
            String name, account, nation, pwd, server, icon, phone, email;
            long lastTime, userId;
            int rememberPass, autoLogin, status;
            byte userType;
        }

        /** One sub-server record. */
        private static final class SubServer {
            String server, name, avatar, account, remark;
            long userId;
            byte type;
        }

        // ---------------------------------------------------------------- paths

        public String rootPath() {
            return client.rootPath;
        }

        /** Sets the client's root folder (created if missing); false when it cannot be made. */
        public boolean setRootPath(String path) {
            if (path == null || path.isEmpty()) {
                return false;
            }
            File dir = new File(path);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            client.rootPath = path.endsWith(File.separator) ? path : path + File.separator;
            return true;
        }

        /** The folder name under rootPath/userID/ (rootPath/ while nobody is signed in), created. */
        private String userPath(String name) {
            String root = client.rootPath.endsWith(File.separator) ? client.rootPath : client.rootPath + File.separator;
            long uid = me();
            File dir = new File(uid == 0 ? root : root + uid + File.separator, name);
            dir.mkdirs();
            return dir.getPath() + File.separator;
        }

        public String headImgPath() {
            return userPath("head");
        }

        public String userImgPath() {
            return userPath("image");
        }

        public String userFilePath() {
            return userPath("file");
        }

        public String userAudioPath() {
            return userPath("audio");
        }

        public String userVideoPath() {
            return userPath("video");
        }

        public String userEmotionPath() {
            return userPath("emotion");
        }

        public String userCachePath() {
            return userPath("cache");
        }

        // ---------------------------------------------------------------- login records

        /** Fresh copies of the saved login records of this data folder, newest first. */
        public VimService.LoginInfoVector getLoginInfos() {
            VimService.LoginInfoVector v = new VimService.LoginInfoVector();
            synchronized (World.LOCK) {
                for (LoginRecord r : logins()) {
                    v.push_back(new VimService.LoginInfo().name(r.name).last_login_time(r.lastTime)
                            .isRemberPass(r.rememberPass).account(r.account).isAutoLogin(r.autoLogin)
                            .nation(r.nation).pwd(r.pwd).server(r.server).status(r.status).user_icon(r.icon)
                            .userId(r.userId).userType(r.userType).phone(r.phone).email(r.email));
                }
            }
            return v;
        }

        /**
         * Saves a login record as the newest; it replaces the record of the same user (or, for a record
         * without user ID, of the same account).
         */
        public boolean setLoginInfo(VimService.LoginInfo info) {
            if (info == null) {
                return false;
            }
            LoginRecord r = new LoginRecord();
            r.name = info.name();
            r.lastTime = info.last_login_time();
            r.rememberPass = info.isRemberPass();
            r.account = info.account();
            r.autoLogin = info.isAutoLogin();
            r.nation = info.nation();
            r.pwd = info.pwd();
            r.server = info.server();
            r.status = info.status();
            r.icon = info.user_icon();
            r.userId = info.userId();
            r.userType = info.userType();
            r.phone = info.phone();
            r.email = info.email();
            synchronized (World.LOCK) {
                List<LoginRecord> list = logins();
                list.removeIf(o -> r.userId != 0 ? o.userId == r.userId || (o.userId == 0 && same(o.account, r.account))
                        : o.userId == 0 && same(o.account, r.account));
                list.add(0, r);
            }
            return true;
        }

        private static boolean same(String a, String b) {
            return a != null && a.equals(b);
        }

        private List<LoginRecord> logins() {
            return loginRecords.computeIfAbsent(client.dbPath, k -> new ArrayList<>());
        }

        /**
         * True when this data folder holds a login record of uid with the password remembered, or a
         * sub-server record of uid. Call under LOCK.
         */
        boolean remembers(long uid) {
            for (LoginRecord r : logins()) {
                if (r.userId == uid && r.rememberPass == 1) {
                    return true;
                }
            }
            for (SubServer s : subs()) {
                if (s.userId == uid) {
                    return true;
                }
            }
            return false;
        }

        /** The server of uid's newest login record in this data folder, or null. Call under LOCK. */
        private String serverOf(long uid) {
            for (LoginRecord r : logins()) {
                if (r.userId == uid) {
                    return r.server;
                }
            }
            World.User u = World.user(uid);
            return u == null || u.server.isEmpty() ? null : u.server;
        }

        /** The pre-login data of a server: the stand-in server's settings and state as JSON. */
        public String getLoginExData(String server) {
            if (server == null || server.isEmpty()) {
                return "";
            }
            synchronized (World.LOCK) {
                return preLogin(server);
            }
        }

        private static String preLogin(String server) {
            int online = 0;
            for (long uid : World.users.keySet()) {
                if (World.isOnline(uid)) {
                    online++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("server", server);
            o.addProperty("host", SERVER_HOST);
            o.addProperty("port", SERVER_PORT);
            o.addProperty("secUrl", VimService.IAuthService.secUrl(server));
            o.addProperty("version", SDK_VERSION);
            o.addProperty("passwordRule", VimService.IAuthService.PASSWORD_MIN);
            o.addProperty("codeSeconds", VimService.IAuthService.CODE_SECONDS);
            o.addProperty("users", World.users.size());
            o.addProperty("online", online);
            return o.toString();
        }

        /** The pre-login data of the server that uid last signed in to ("" when unknown). */
        public VimService.PreLogincfg getLastPreLoginData(long uid) {
            synchronized (World.LOCK) {
                String server = serverOf(uid);
                return new VimService.PreLogincfg().json(server == null || server.isEmpty() ? "" : preLogin(server));
            }
        }

        public boolean setTicket(long uid, String ticket) {
            synchronized (World.LOCK) {
                if (World.user(uid) == null || ticket == null || ticket.isEmpty()) {
                    return false;
                }
                tickets.put(uid, ticket);
                return true;
            }
        }

        // ---------------------------------------------------------------- sub-server records

        /** Fills v with fresh copies of this data folder's sub-server records. */
        public boolean getSubServerInfo(VimService.SubServerInfoVector v) {
            if (v == null) {
                return false;
            }
            synchronized (World.LOCK) {
                for (SubServer s : subs()) {
                    v.push_back(new VimService.SubServerInfo().addr(s.server).userId(s.userId).name(s.name)
                            .avatar(s.avatar).account(s.account).type(s.type).remark(s.remark));
                }
            }
            return true;
        }

        /** Replaces this data folder's sub-server records. */
        public boolean setSubServerInfo(VimService.SubServerInfoVector v) {
            if (v == null) {
                return false;
            }
            List<SubServer> list = new ArrayList<>();
            for (long i = 0; i < v.size(); i++) {
                VimService.SubServerInfo in = v.get(i);
                SubServer s = new SubServer();
                s.server = in.addr();
                s.userId = in.userId();
                s.name = in.name();
                s.avatar = in.avatar();
                s.account = in.account();
                s.type = in.type();
                s.remark = in.remark();
                list.add(s);
            }
            synchronized (World.LOCK) {
                subServers.put(client.dbPath, list);
            }
            return true;
        }

        private List<SubServer> subs() {
            return subServers.computeIfAbsent(client.dbPath, k -> new ArrayList<>());
        }

        /** Pushes every list of this client again; false when nobody is signed in. */
        public boolean reNotifyData() {
            if (me() == 0) {
                return false;
            }
            for (Svc s : client.services()) {
                s.notifyData();
            }
            return true;
        }

        // ---------------------------------------------------------------- roaming

        public boolean setIsRoming(int state) {
            synchronized (World.LOCK) {
                if (me() == 0) {
                    return false;
                }
                roaming.put(me(), state);
                return true;
            }
        }

        public boolean getIsRoming() {
            synchronized (World.LOCK) {
                Integer state = roaming.get(me());
                return state != null && state != 0;
            }
        }

        // ---------------------------------------------------------------- device state and settings

        /**
         * Network status (0 none, 1 wifi, 2 mobile). A change is pushed through regNetChangedCb; losing
         * the network takes the session offline, getting it back signs in again and pushes regReLoginCb.
         */
        public void setNetStatus(int status) {
            final long uid;
            final boolean reconnected;
            synchronized (World.LOCK) {
                int old = netStatus;
                netStatus = status;
                if (old == status) {
                    return;
                }
                uid = me();
                reconnected = uid != 0 && old == 0 && status != 0;
                if (uid != 0) {
                    client.online = status != 0;
                }
            }
            push("regNetChangedCb", (VimCallBack.FnCbInt cb) -> cb.call(status));
            if (reconnected) {
                push("regReLoginCb", (VimCallBack.FnCbIntLong cb) -> cb.call(World.OK, uid));
            }
        }

        public boolean setScreenStatus(boolean on) {
            screenOn = on;
            return true;
        }

        public void setPlugPower(boolean plug) {
            plugPower = plug;
        }

        /** Do-not-disturb: 0 notifies, 1 does not. */
        public void setNotifyStatus(int dnd) {
            notifyStatus = dnd;
        }

        public boolean setLanguage(String lang) {
            if (lang == null || lang.isEmpty()) {
                return false;
            }
            language = lang;
            return true;
        }

        public boolean setLogLevel(int level) {
            if (level < 0) {
                return false;
            }
            logLevel = level;
            return true;
        }

        public boolean setMsgParserMode(boolean parse) {
            parserMode = parse;
            return true;
        }

        public boolean getMsgParserMode() {
            return parserMode;
        }

        public String getSdkVersion() {
            return SDK_VERSION;
        }

        public boolean setPwIsCrypt(boolean crypt) {
            pwIsCrypt = crypt;
            return true;
        }

        public boolean setInterConnect(int state) {
            interConnect = state;
            return true;
        }

        public boolean setCertificatePath(String path) {
            if (path == null || !new File(path).isFile()) {
                return false;
            }
            certificatePath = path;
            return true;
        }

        public void setTextCoding(int coding) {
            textCoding = coding;
        }

        public boolean setAppVersion(String version, int deviceType, String deviceOsVersion) {
            if (version == null || version.isEmpty()) {
                return false;
            }
            appVersion = version;
            return true;
        }

        public boolean setAppVersion(String version, int deviceType, String deviceOsVersion, String uuid,
                                     String deviceName, String pushToken) {
            return setAppVersion(version, deviceType, deviceOsVersion);
        }

        public boolean setAppName(String name) {
            if (name == null || name.isEmpty()) {
                return false;
            }
            appName = name;
            return true;
        }
    }
}
