/*
 * Stand-in for the native IM core and the IM server behind it: the one in-memory world of the process,
 * shared by every IMClient, so that two clients signed in as two accounts really reach each other.
 * Guard every read and write of the state with synchronized (World.LOCK).
 * This file holds what all areas share: clients, accounts, error codes, settings and the file store; each service
 * keeps the rest of its area's state in static fields of its own file.
 */
package vrv.imsdk.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class World {

    static final Object LOCK = new Object();

    /** Success. */
    static final int OK = 0;
    /** Bad or missing input. */
    static final int ERR_PARAM = 100;
    /** The client has no signed-in user. */
    static final int ERR_NOT_LOGIN = 101;
    /** Wrong password. */
    static final int ERR_PASSWORD = 102;
    /** No such account, user, group, message or other object. */
    static final int ERR_NOT_FOUND = 103;
    /** Not a member, not the owner, or otherwise not allowed. */
    static final int ERR_DENIED = 104;
    /** A wrong or expired code (SMS, mail, captcha, ticket, invite). */
    static final int ERR_CODE = 105;
    /** It exists already. */
    static final int ERR_EXISTS = 106;

    /** The first user ID; user IDs lie in ChatMsgApi's user range (100000..8388607). */
    static final long FIRST_USER_ID = 100001;
    /** The first group ID; group IDs lie in ChatMsgApi's group range (8388608..16777215). */
    static final long FIRST_GROUP_ID = 8388609;

    static int lastClientId;
    static final List<VimService.IMClient> clients = new ArrayList<>();

    /** Accounts by user ID, and user IDs by account name ("name:type" as the SDK sends it, and "name"). */
    static final Map<Long, User> users = new LinkedHashMap<>();
    static final Map<String, Long> accounts = new LinkedHashMap<>();
    static final AtomicLong nextUserId = new AtomicLong(FIRST_USER_ID);
    static final AtomicLong nextGroupId = new AtomicLong(FIRST_GROUP_ID);
    /** Message IDs, file IDs and other serial numbers. */
    static final AtomicLong serial = new AtomicLong(1);
    /** The bad words that the server finds in a sent or forwarded text (a setting of the world). */
    static final List<String> badWords = List.of("scam", "fraud");

    /** One account of the world. */
    static final class User {
        final long id;
        String account;
        String password;
        String name;
        String avatar = "";
        String phone = "";
        String email = "";
        /** The server of the last sign-in, and the login ticket issued then. */
        String server = "";
        String ticket = "";

        User(long id, String account, String password) {
            this.id = id;
            this.account = account;
            this.password = password;
            this.name = account;
        }
    }

    private World() {
    }

    /** The account with this ID, or null. Call under LOCK. */
    static User user(long uid) {
        return users.get(uid);
    }

    /** Creates an account; the caller has checked that the name is free. Call under LOCK. */
    static User createUser(String account, String password) {
        User u = new User(nextUserId.getAndIncrement(), account, password);
        users.put(u.id, u);
        accounts.put(account, u.id);
        return u;
    }

    /** The clients where uid is signed in. */
    static List<VimService.IMClient> sessions(long uid) {
        List<VimService.IMClient> list = new ArrayList<>();
        synchronized (LOCK) {
            for (VimService.IMClient c : clients) {
                if (uid != 0 && c.userId == uid) {
                    list.add(c);
                }
            }
        }
        return list;
    }

    /** True when uid is signed in online on some client. */
    static boolean isOnline(long uid) {
        for (VimService.IMClient c : sessions(uid)) {
            if (c.online) {
                return true;
            }
        }
        return false;
    }

    /** Logs a code that the stand-in issues (SMS, mail, captcha), in place of sending it. */
    static void issue(String what, String to, String code) {
        System.out.println("[core] " + what + " for " + to + ": " + code);
    }

    /**
     * Uploads a local file: copies it into the client's root folder under files/, in a folder of its own (a
     * serial number) so that it keeps its name, and answers its local URL (file:// plus the stored path), or
     * null when the file cannot be read.
     */
    static String upload(VimService.IMClient client, String localPath) {
        File src = new File(localPath == null ? "" : localPath);
        if (!src.isFile()) {
            return null;
        }
        File dir = new File(client.rootPath, "files");
        dir.mkdirs();
        File dst = new File(new File(dir, String.valueOf(serial.getAndIncrement())), src.getName());
        return copy(src, dst) ? dst.toURI().toString() : null;
    }

    /** The stored file behind a URL that upload() answered, or null. */
    static File stored(String url) {
        if (url == null || !url.startsWith("file:")) {
            return null;
        }
        File f = new File(java.net.URI.create(url));
        return f.isFile() ? f : null;
    }

    /** Downloads a URL that upload() answered to destPath; false when there is no such file. */
    static boolean download(String url, String destPath) {
        File src = stored(url);
        return src != null && destPath != null && !destPath.isEmpty() && copy(src, new File(destPath));
    }

    static boolean copy(File src, File dst) {
        if (dst.getParentFile() != null) {
            dst.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
