/*
 * Stand-in for the native IM core's JavaCPP binding (libimsdkapi and the IM server behind it cannot be
 * had). It is plain Java that runs in-process: every IMClient of the process shares one in-memory World
 * (World.java); each call computes its answer from that state and queues its callback, which
 * getReponse() runs on the client's ResponseTask thread. The data types live in VimData, the services in
 * VimAuth ... VimCloud; VimService inherits them all, so callers name them VimService.Xxx.
 */
package vrv.imsdk.api;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.Pointer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;

public class VimService implements VimData, VimAuth, VimConfig, VimChat, VimContact, VimGroup, VimUser,
        VimExt, VimFile, VimSearch, VimSysMsg, VimFace, VimRtc, VimCloud {

    /** A new, not yet initialised client. */
    public static IMClient getClient() {
        return new IMClient();
    }

    /** What the app tells the core about itself at init. */
    public static class AppInfo extends Pointer {
        private String appName = "", appVersion = "", deviceInfo = "", netType = "", mac = "", mark = "";
        private int deviceType;

        public AppInfo appName(String v) { appName = v; return this; }
        public AppInfo appVersion(String v) { appVersion = v; return this; }
        public AppInfo deviceInfo(String v) { deviceInfo = v; return this; }
        public AppInfo deviceType(int v) { deviceType = v; return this; }
        public AppInfo netType(String v) { netType = v; return this; }
        public AppInfo mac(String v) { mac = v; return this; }
        public AppInfo mark(String v) { mark = v; return this; }

        public String appName() { return appName; }
        public String appVersion() { return appVersion; }
        public int deviceType() { return deviceType; }
    }

    /**
     * One client of the core: its callback queue, its signed-in user and its registered notify callbacks.
     */
    public static class IMClient extends Pointer {
        private static final Runnable STOP = () -> { };

        private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        /** Registered notify callbacks by the name of the reg method, e.g. "regRecontactCb". */
        final Map<String, FunctionPointer> notify = new ConcurrentHashMap<>();
        private volatile boolean alive;
        int id;
        /** The signed-in user, 0 when none. */
        volatile long userId;
        /** True while signed in online; an offline login leaves it false. */
        volatile boolean online;
        String server = "";
        String dbPath = "";
        String rootPath = "";
        AppInfo appInfo;

        private IAuthService auth;
        private IConfigService config;
        private IChatService chat;
        private IContactService contact;
        private IGroupService group;
        private IUserService user;
        private IExtService ext;
        private IFileService file;
        private ISearchService search;
        private ISysMsgService sysMsg;
        private IFaceToFaceService face;
        private IRtcService rtc;
        private ICloudService cloud;

        /**
         * Starts the client; answers its id (> 0), or -1 when the database folder is missing or the
         * certificate that trusts the server can't be read.
         */
        public int init(String dbPath, String certificatePath, AppInfo info) {
            if (dbPath == null || dbPath.isEmpty()) {
                return -1;
            }
            try (java.io.InputStream in = new java.io.FileInputStream(certificatePath)) {
                java.security.cert.CertificateFactory.getInstance("X.509").generateCertificate(in);
            } catch (Exception e) {
                return -1;
            }
            new java.io.File(dbPath).mkdirs();
            this.dbPath = dbPath;
            this.rootPath = dbPath;
            this.appInfo = info;
            synchronized (World.LOCK) {
                id = ++World.lastClientId;
                World.clients.add(this);
            }
            alive = true;
            auth = new IAuthService(this);
            config = new IConfigService(this);
            chat = new IChatService(this);
            contact = new IContactService(this);
            group = new IGroupService(this);
            user = new IUserService(this);
            ext = new IExtService(this);
            file = new IFileService(this);
            search = new ISearchService(this);
            sysMsg = new ISysMsgService(this);
            face = new IFaceToFaceService(this);
            rtc = new IRtcService(this);
            cloud = new ICloudService(this);
            return id;
        }

        /** Stops the client: it signs out, leaves the world and getReponse() answers false from now on. */
        public void uninit() {
            synchronized (World.LOCK) {
                // by identity: Pointer.equals compares native addresses, which are all 0 here
                World.clients.removeIf(c -> c == this);
                userId = 0;
                online = false;
            }
            alive = false;
            queue.add(STOP);
        }

        /**
         * Blocks until a callback is queued and runs it (true); false once the client is stopped or its
         * ResponseTask is interrupted.
         */
        public boolean getReponse() {
            Runnable r;
            try {
                r = queue.take();
            } catch (InterruptedException e) {
                return false;
            }
            if (r == STOP || !alive) {
                return false;
            }
            try {
                r.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            return true;
        }

        public void clearAllNotifyCb() {
            notify.clear();
        }

        public void loglog(int level, String text) {
            System.out.println("[core " + id + "/" + level + "] " + text);
        }

        /** Queues r for this client's ResponseTask. */
        void post(Runnable r) {
            if (alive) {
                queue.add(r);
            }
        }

        /** Queues a call of the notify callback registered under name, if there is one. */
        @SuppressWarnings("unchecked")
        <T extends FunctionPointer> void push(String name, Consumer<T> how) {
            final T cb = (T) notify.get(name);
            if (cb != null) {
                post(() -> how.accept(cb));
            }
        }

        /** All services of this client, for hooks such as Svc.notifyData(). */
        List<Svc> services() {
            List<Svc> all = new ArrayList<>();
            for (Svc s : new Svc[]{auth, config, chat, contact, group, user, ext, file, search, sysMsg, face, rtc, cloud}) {
                if (s != null) {
                    all.add(s);
                }
            }
            return all;
        }

        public IAuthService authService() { return auth; }
        public IConfigService configService() { return config; }
        public IChatService chatService() { return chat; }
        public IContactService contactService() { return contact; }
        public IGroupService groupService() { return group; }
        public IUserService userService() { return user; }
        public IExtService extService() { return ext; }
        public IFileService fileService() { return file; }
        public ISearchService searchService() { return search; }
        public ISysMsgService sysMsgService() { return sysMsg; }
        public IFaceToFaceService faceToFaceService() { return face; }
        public IRtcService rtcService() { return rtc; }
        public ICloudService cloudService() { return cloud; }
    }

    /** Casts a message to its kind, as the binding's helpers do: a copy that keeps the kind's fields. */
    public static MsgText toMsgText(Msg m) { return new MsgText(m); }
    public static MsgAudio toMsgAudio(Msg m) { return new MsgAudio(m); }
    public static MsgCard toMsgCard(Msg m) { return new MsgCard(m); }
    public static MsgConference toMsgConference(Msg m) { return new MsgConference(m); }
    public static MsgDynExpression toMsgDynExpression(Msg m) { return new MsgDynExpression(m); }
    public static MsgDynExpression2 toMsgDynExpression2(Msg m) { return new MsgDynExpression2(m); }
    public static MsgFile toMsgFile(Msg m) { return new MsgFile(m); }
    public static MsgImg toMsgImg(Msg m) { return new MsgImg(m); }
    public static MsgMail toMsgMail(Msg m) { return new MsgMail(m); }
    public static MsgMasterplate toMsgMasterplate(Msg m) { return new MsgMasterplate(m); }
    public static MsgNineBlock toMsgNineBlock(Msg m) { return new MsgNineBlock(m); }
    public static MsgPicWithText toMsgPicWithText(Msg m) { return new MsgPicWithText(m); }
    public static MsgPosition toMsgPosition(Msg m) { return new MsgPosition(m); }
    public static MsgRedPacket toMsgRedPacket(Msg m) { return new MsgRedPacket(m); }
    public static MsgRevoke toMsgRevoke(Msg m) { return new MsgRevoke(m); }
    public static MsgTask toMsgTask(Msg m) { return new MsgTask(m); }
    public static MsgTip toMsgTip(Msg m) { return new MsgTip(m); }
    public static MsgVedio toMsgVedio(Msg m) { return new MsgVedio(m); }
    public static MsgVoice toMsgVoice(Msg m) { return new MsgVoice(m); }
    public static MsgWeb toMsgWeb(Msg m) { return new MsgWeb(m); }
    public static MsgMiniVedio toMsgMsgMiniVedio(Msg m) { return new MsgMiniVedio(m); }

    // Services the SDK imports by name: declared here (a single-type import needs the canonical name);
    // each one's behaviour is in its own file (VimAuth.java ...), which this class extends.

    public static class IAuthService extends VimAuth.IAuthService {
        IAuthService(IMClient client) {
            super(client);
        }
    }

    public static class IChatService extends VimChat.IChatService {
        IChatService(IMClient client) {
            super(client);
        }
    }

    public static class IConfigService extends VimConfig.IConfigService {
        IConfigService(IMClient client) {
            super(client);
        }
    }

    public static class IFileService extends VimFile.IFileService {
        IFileService(IMClient client) {
            super(client);
        }
    }

    public static class IGroupService extends VimGroup.IGroupService {
        IGroupService(IMClient client) {
            super(client);
        }
    }

    public static class ICloudService extends VimCloud.ICloudService {
        ICloudService(IMClient client) {
            super(client);
        }
    }

    // ---- Types the SDK imports by name (import vrv.imsdk.api.VimService.X): a single-type import needs
    // the canonical name, so these belong in VimService.java itself; elsewhere they are named VimService.X. ----

    public static class Msg extends Pointer {
        private long msgId;
        private int msgType;
        private long targetId;
        private long localId;
        private long fromId;
        private long toId;
        private long relatedMsgId;
        private long lastMsgId;
        private long time;
        private int timeZone;
        private String body = "";
        private String msgProperties = "";
        private String format = "";
        private String sourceId = "";
        private byte activeType;
        private byte noStore;
        private byte isBurn;
        private byte isPrivateMsg;
        private byte deviceType;
        private byte msgRemindMode;
        private LongVector relatedUsers = new LongVector();
        private LongVector limitRange = new LongVector();
        private boolean deal;
        private String userName = "";
        private String userPic = "";
        private boolean isOri;
        private int isFeather;
        private String languageType = "";
        private String preDefined = "";

        /** The message this one was made from by new Msg(p): a cast to the concrete type reads its own fields there. */
        Msg origin;

        public Msg() { }

        /** Stands for the native cast: a Msg that holds what p holds. */
        public Msg(Pointer p) {
            super(p);
            if (p instanceof Msg) {
                Msg o = (Msg) p;
                msgId = o.msgId;
                msgType = o.msgType;
                targetId = o.targetId;
                localId = o.localId;
                fromId = o.fromId;
                toId = o.toId;
                relatedMsgId = o.relatedMsgId;
                lastMsgId = o.lastMsgId;
                time = o.time;
                timeZone = o.timeZone;
                body = o.body;
                msgProperties = o.msgProperties;
                format = o.format;
                sourceId = o.sourceId;
                activeType = o.activeType;
                noStore = o.noStore;
                isBurn = o.isBurn;
                isPrivateMsg = o.isPrivateMsg;
                deviceType = o.deviceType;
                msgRemindMode = o.msgRemindMode;
                relatedUsers = o.relatedUsers;
                limitRange = o.limitRange;
                deal = o.deal;
                userName = o.userName;
                userPic = o.userPic;
                isOri = o.isOri;
                isFeather = o.isFeather;
                languageType = o.languageType;
                preDefined = o.preDefined;
                origin = o.origin != null ? o.origin : o;
            }
        }

        public long msgId() { return msgId; }
        public Msg msgId(long v) { msgId = v; return this; }
        public int msgType() { return msgType; }
        public Msg msgType(int v) { msgType = v; return this; }
        public long targetId() { return targetId; }
        public Msg targetId(long v) { targetId = v; return this; }
        public long localId() { return localId; }
        public Msg localId(long v) { localId = v; return this; }
        public long fromId() { return fromId; }
        public Msg fromId(long v) { fromId = v; return this; }
        public long toId() { return toId; }
        public Msg toId(long v) { toId = v; return this; }
        public long relatedMsgId() { return relatedMsgId; }
        public Msg relatedMsgId(long v) { relatedMsgId = v; return this; }
        public long lastMsgId() { return lastMsgId; }
        public long time() { return time; }
        public Msg time(long v) { time = v; return this; }
        public int timeZone() { return timeZone; }
        public Msg timeZone(int v) { timeZone = v; return this; }
        public String body() { return body; }
        public Msg body(String v) { body = v == null ? "" : v; return this; }
        public String msgProperties() { return msgProperties; }
        public Msg msgProperties(String v) { msgProperties = v == null ? "" : v; return this; }
        public String format() { return format; }
        public Msg format(String v) { format = v == null ? "" : v; return this; }
        public String sourceId() { return sourceId; }
        public byte activeType() { return activeType; }
        public Msg activeType(byte v) { activeType = v; return this; }
        public byte noStore() { return noStore; }
        public Msg noStore(byte v) { noStore = v; return this; }
        public byte isBurn() { return isBurn; }
        public Msg isBurn(byte v) { isBurn = v; return this; }
        public byte isPrivateMsg() { return isPrivateMsg; }
        public Msg isPrivateMsg(byte v) { isPrivateMsg = v; return this; }
        public byte deviceType() { return deviceType; }
        public byte msgRemindMode() { return msgRemindMode; }
        public LongVector relatedUsers() { return relatedUsers; }
        public Msg relatedUsers(LongVector v) { relatedUsers = v == null ? new LongVector() : v; return this; }
        public LongVector limitRange() { return limitRange; }
        public Msg limitRange(LongVector v) { limitRange = v == null ? new LongVector() : v; return this; }
        public boolean deal() { return deal; }
        public Msg deal(boolean v) { deal = v; return this; }
        public String userName() { return userName; }
        public Msg userName(String v) { userName = v == null ? "" : v; return this; }
        public String userPic() { return userPic; }
        public Msg userPic(String v) { userPic = v == null ? "" : v; return this; }
        public boolean isOri() { return isOri; }
        public Msg isOri(boolean v) { isOri = v; return this; }
        public int isFeather() { return isFeather; }
        public Msg isFeather(int v) { isFeather = v; return this; }
        public String languageType() { return languageType; }
        public Msg languageType(String v) { languageType = v == null ? "" : v; return this; }
        public String preDefined() { return preDefined; }
        public Msg preDefined(String v) { preDefined = v == null ? "" : v; return this; }
    }

    public static class upMsgCt extends Pointer {
    }

    public static class PreLogincfg extends Pointer {
        private String json = "";

        public PreLogincfg() { }

        public String json() { return json; }
        public PreLogincfg json(String v) { json = v == null ? "" : v; return this; }
    }

    public static class ChatSharedVector extends ListVector<Chat, ChatSharedVector> {
        public ChatSharedVector() { }
        /** Stands for the native cast: the same vector as p. */
        public ChatSharedVector(Pointer p) { super(p); }
    }

    public static class TinyGroupSharedVector extends ListVector<TinyGroup, TinyGroupSharedVector> {
        public TinyGroupSharedVector() { }
        /** Stands for the native cast: the same vector as p. */
        public TinyGroupSharedVector(Pointer p) { super(p); }
    }

    public static class SubServerInfoVector extends ListVector<SubServerInfo, SubServerInfoVector> {
        public SubServerInfoVector() { }
        public void resize(long n) { resize(n, SubServerInfo::new); }
    }

    public static class CloudFileVector extends ListVector<CloudFileInfo, CloudFileVector> {
        public CloudFileVector() { }
        /** Stands for the native cast: the same vector as p. */
        public CloudFileVector(Pointer p) { super(p); }
    }

    public static class P2pUserVector extends ListVector<p2pUser, P2pUserVector> {
        public P2pUserVector() { }
    }

    public static class LongFileInfoMap extends Pointer {
        private java.util.Map<Long, Fileinfo> map = new java.util.TreeMap<>();

        public LongFileInfoMap() { }
        /** Stands for the native cast: the same map as p. */
        public LongFileInfoMap(Pointer p) { super(p); if (p instanceof LongFileInfoMap) { map = ((LongFileInfoMap) p).map; } }

        public long size() { return map.size(); }
        public LongFileInfoMap put(long key, Fileinfo value) { map.put(key, value); return this; }
        /** An iterator over the entries as they are now, in key order. */
        public Iterator begin() { Iterator it = new Iterator(); it.entries.addAll(map.entrySet()); return it; }

        public static class Iterator extends Pointer {
            private final java.util.List<java.util.Map.Entry<Long, Fileinfo>> entries = new java.util.ArrayList<>();
            private int index;

            public Iterator() { }

            public long first() { return entries.get(index).getKey(); }
            public Fileinfo second() { return entries.get(index).getValue(); }
            /** The native operator ++: moves to the next entry and answers this iterator. */
            public Iterator increment() { index++; return this; }
        }
    }
}
