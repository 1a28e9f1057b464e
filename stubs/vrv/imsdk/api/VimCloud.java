/*
 * Stand-in for the native IM core: ICloudService, the cloud disk of the world. It holds, shared by every
 * client of the process, the cloud entries (folders and files of each user, and team folders with their
 * members) and the roles. A user may do on an entry what its permission bits allow: the owner of an entry,
 * or of the team folder it lies in, everything; a team member what the member's role allows (read and
 * download while the member has no role); anyone else nothing. Permission bits of a role: 1 read,
 * 2 upload, 4 download, 8 rename, 16 delete, 32 create team, 64 manage (team members). uploadFile copies the
 * file into the client's root folder (World.upload) and answers its URL, which addFile takes as fileCode.
 */
package vrv.imsdk.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

interface VimCloud {

    class ICloudService extends Svc {

        static final long READ = 1, UPLOAD = 2, DOWNLOAD = 4, RENAME = 8, DELETE = 16, CREATE_TEAM = 32, MANAGE = 64;
        static final long ALL = READ | UPLOAD | DOWNLOAD | RENAME | DELETE | CREATE_TEAM | MANAGE;

        /** A folder, file or team folder of the cloud disk. */
        static final class Entry {
            long fileId, pid, ownerId, uploaderId, encryptFileSize, fileSize, createTime, updateTime;
            String uploaderName = "", fileCode = "", fileName = "", filePath = "", fileRemark = "", fileClass = "";
            String fileSuffix = "", md5Hash = "", encryptKey = "";
            byte fileType;
            boolean team;
            /** Team members by user ID (team folders only). */
            final Map<Long, Member> members = new LinkedHashMap<>();
        }

        /** A member of a team folder. */
        static final class Member {
            long userId, roleId, createTime, updateTime;
        }

        /** A role of the cloud disk. */
        static final class Role {
            long roleId, permission, totalSize, uploadSize, createTime, updatedTime;
            String name = "";
            byte isShow;
            long orderNum;
        }

        /** Entries and roles of the world, by ID. */
        static final Map<Long, Entry> entries = new LinkedHashMap<>();
        static final Map<Long, Role> roles = new LinkedHashMap<>();

        ICloudService(VimService.IMClient client) {
            super(client);
        }

        // ---------------------------------------------------------------- rights

        /** The team folder e lies in (or is), or null. Call under LOCK. */
        private static Entry teamOf(Entry e) {
            while (e != null && !e.team) {
                e = entries.get(e.pid);
            }
            return e;
        }

        /** The permission bits of uid on e. Call under LOCK. */
        private static long rights(long uid, Entry e) {
            Entry team = teamOf(e);
            if (e.ownerId == uid || (team != null && team.ownerId == uid)) {
                return ALL;
            }
            Member m = team == null ? null : team.members.get(uid);
            if (m == null) {
                return 0;
            }
            Role r = roles.get(m.roleId);
            return r == null ? READ | DOWNLOAD : r.permission;
        }

        /** World.OK, or why uid may not do right on entry id (0: the own root, where the user may do all). */
        private static int allowed(long uid, long id, long right) {
            if (uid == 0) {
                return World.ERR_NOT_LOGIN;
            }
            if (id == 0) {
                return World.OK;
            }
            Entry e = entries.get(id);
            if (e == null) {
                return World.ERR_NOT_FOUND;
            }
            return (rights(uid, e) & right) != 0 ? World.OK : World.ERR_DENIED;
        }

        private static VimService.CloudFileInfo info(Entry e) {
            String suffix = e.fileSuffix.isEmpty() && e.fileName.contains(".")
                    ? e.fileName.substring(e.fileName.lastIndexOf('.') + 1) : e.fileSuffix;
            boolean image = suffix.toLowerCase(Locale.ROOT).matches("jpe?g|png|gif|bmp|webp");
            return new VimService.CloudFileInfo().fileId(e.fileId).pid(e.pid).ownerId(e.ownerId).uploaderId(e.uploaderId)
                    .uploaderName(e.uploaderName).encryptFileSize(e.encryptFileSize).fileCode(e.fileCode)
                    .fileName(e.fileName).filePath(e.filePath).fileRemark(e.fileRemark).fileClass(e.fileClass)
                    .fileSize(e.fileSize).fileSuffix(e.fileSuffix).fileType(e.fileType).md5Hash(e.md5Hash)
                    .encryptKey(e.encryptKey).createTime(e.createTime).updateTime(e.updateTime).image(image);
        }

        /** Fresh infos of the entries that match and that uid may read, by ID. Call under LOCK. */
        private static VimService.CloudFileVector list(long uid, java.util.function.Predicate<Entry> match) {
            VimService.CloudFileVector v = new VimService.CloudFileVector();
            for (Entry e : entries.values()) {
                if (match.test(e) && (rights(uid, e) & READ) != 0) {
                    v.push_back(info(e));
                }
            }
            return v;
        }

        // ---------------------------------------------------------------- files

        public void uploadFile(VimService.CloudUploadFileInfo info, VimCallBack.FnCbErrStr cb) {
            uploadFile(info, cb, null);
        }

        /** Stores the local file for a folder the user may upload to; answers its URL (the fileCode of addFile). */
        public void uploadFile(VimService.CloudUploadFileInfo info, VimCallBack.FnCbErrStr cb, VimCallBack.FnCb2IntStr progress) {
            String path = info.localPath();
            int code;
            synchronized (World.LOCK) {
                code = allowed(me(), info.pid(), UPLOAD);
            }
            if (code == World.OK && !new File(path).isFile()) {
                code = World.ERR_NOT_FOUND;
            }
            if (code != World.OK) {
                int c = code;
                post(() -> cb.call(c, ""));
                return;
            }
            post(() -> {
                if (progress != null) {
                    progress.call(VimService.IFileService.STATE_RUNNING, 0, path);
                }
                String url = World.upload(client, path);
                if (url != null && progress != null) {
                    progress.call(VimService.IFileService.STATE_DONE, 100, url);
                }
                cb.call(url == null ? World.ERR_NOT_FOUND : World.OK, url == null ? "" : url);
            });
        }

        /** Adds a file or folder under info.pid (0: the user's root); answers the new entry. */
        public void addFile(VimService.CloudAddFileInfo info, VimCallBack.FnCbErrCloudFileInfo cb) {
            add(info, false, cb);
        }

        /** Adds a team folder owned by the user, who is its first member; answers the new entry. */
        public void createTeam(VimService.CloudAddFileInfo info, VimCallBack.FnCbErrCloudFileInfo cb) {
            add(info, true, cb);
        }

        private void add(VimService.CloudAddFileInfo info, boolean team, VimCallBack.FnCbErrCloudFileInfo cb) {
            long uid = me();
            int code;
            VimService.CloudFileInfo answer = new VimService.CloudFileInfo();
            synchronized (World.LOCK) {
                code = info.fileName().isEmpty() ? World.ERR_PARAM : allowed(uid, info.pid(), team ? CREATE_TEAM : UPLOAD);
                if (code == World.OK) {
                    Entry e = new Entry();
                    e.fileId = World.serial.getAndIncrement();
                    e.pid = info.pid();
                    Entry parent = entries.get(e.pid);
                    e.ownerId = team ? uid : info.ownerId() != 0 ? info.ownerId() : parent != null ? parent.ownerId : uid;
                    e.uploaderId = info.uploaderId() != 0 ? info.uploaderId() : uid;
                    World.User u = World.user(e.uploaderId);
                    e.uploaderName = !info.uploaderName().isEmpty() || u == null ? info.uploaderName() : u.name;
                    e.encryptFileSize = info.encryptFileSize();
                    e.fileCode = info.fileCode();
                    e.fileName = info.fileName();
                    e.filePath = info.filePath();
                    e.fileRemark = info.fileRemark();
                    e.fileClass = info.fileClass();
                    e.fileSuffix = info.fileSuffix();
                    e.fileType = info.fileType();
                    e.encryptKey = info.encryptKey();
                    File stored = World.stored(e.fileCode);
                    e.fileSize = info.fileSize() != 0 || stored == null ? info.fileSize() : stored.length();
                    e.md5Hash = !info.md5Hash().isEmpty() || stored == null ? info.md5Hash() : md5(stored);
                    e.createTime = e.updateTime = System.currentTimeMillis();
                    e.team = team;
                    if (team) {
                        Member m = new Member();
                        m.userId = uid;
                        m.createTime = m.updateTime = e.createTime;
                        e.members.put(uid, m);
                    }
                    entries.put(e.fileId, e);
                    answer = info(e);
                }
            }
            VimService.CloudFileInfo a = answer;
            post(() -> cb.call(code, a));
        }

        private static String md5(File file) {
            try (InputStream in = new FileInputStream(file)) {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    md.update(buf, 0, n);
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : md.digest()) {
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            } catch (IOException | NoSuchAlgorithmException e) {
                return "";
            }
        }

        /** Deletes the entries whose fileCode or file ID is given, with what lies in them. */
        public void delFile(VimService.StringVector codes, VimCallBack.FnCbError cb) {
            long uid = me();
            int code = codes.size() == 0 ? World.ERR_PARAM : World.OK;
            synchronized (World.LOCK) {
                List<Entry> found = new ArrayList<>();
                for (int i = 0; i < codes.size() && code == World.OK; i++) {
                    String c = codes.get(i);
                    Entry hit = null;
                    for (Entry e : entries.values()) {
                        if (!c.isEmpty() && (c.equals(e.fileCode) || c.equals(String.valueOf(e.fileId)))) {
                            hit = e;
                            break;
                        }
                    }
                    code = hit == null ? World.ERR_NOT_FOUND : allowed(uid, hit.fileId, DELETE);
                    found.add(hit);
                }
                if (code == World.OK) {
                    for (Entry e : found) {
                        remove(e.fileId);
                    }
                }
            }
            int c = code;
            post(() -> cb.call(c));
        }

        /** Removes an entry and everything under it. Call under LOCK. */
        private static void remove(long id) {
            entries.remove(id);
            for (Entry child : new ArrayList<>(entries.values())) {
                if (child.pid == id) {
                    remove(child.fileId);
                }
            }
        }

        public void renameFile(long fileId, String name, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = name == null || name.isEmpty() ? World.ERR_PARAM : fileId <= 0 ? World.ERR_NOT_FOUND
                        : allowed(me(), fileId, RENAME);
                if (code == World.OK) {
                    Entry e = entries.get(fileId);
                    e.fileName = name;
                    e.updateTime = System.currentTimeMillis();
                }
            }
            post(() -> cb.call(code));
        }

        public void getFileById(long fileId, VimCallBack.FnCbErrCloudFileInfo cb) {
            int code;
            VimService.CloudFileInfo answer = new VimService.CloudFileInfo();
            synchronized (World.LOCK) {
                code = fileId <= 0 ? World.ERR_NOT_FOUND : allowed(me(), fileId, READ);
                if (code == World.OK) {
                    answer = info(entries.get(fileId));
                }
            }
            VimService.CloudFileInfo a = answer;
            post(() -> cb.call(code, a));
        }

        /**
         * The entries directly under parentId that both userId (0: the signed-in user) and the signed-in user
         * may read; parent 0 is userId's root (its own entries that lie in no folder).
         */
        public void queryFloder(long parentId, long userId, VimCallBack.FnCbErrVectorCloudFileInfo cb) {
            long uid = me();
            long who = userId == 0 ? uid : userId;
            int code;
            VimService.CloudFileVector v = new VimService.CloudFileVector();
            synchronized (World.LOCK) {
                code = allowed(uid, parentId, READ);
                if (code == World.OK) {
                    code = allowed(who, parentId, READ);
                }
                if (code == World.OK) {
                    v = list(uid, e -> e.pid == parentId && (rights(who, e) & READ) != 0
                            && (parentId != 0 || (e.ownerId == who && !e.team)));
                }
            }
            answer(cb, code, v);
        }

        private void answer(VimCallBack.FnCbErrVectorCloudFileInfo cb, int code, VimService.CloudFileVector v) {
            post(() -> cb.call(code, v));
        }

        public void getFilesByHash(String hash, VimCallBack.FnCbErrVectorCloudFileInfo cb) {
            long uid = me();
            if (uid == 0 || hash == null || hash.isEmpty()) {
                answer(cb, uid == 0 ? World.ERR_NOT_LOGIN : World.ERR_PARAM, new VimService.CloudFileVector());
                return;
            }
            answer(cb, World.OK, getFilesByHashSync(hash));
        }

        /** The entries with this MD5 hash that the signed-in user may read (none when nobody is signed in). */
        public VimService.CloudFileVector getFilesByHashSync(String hash) {
            long uid = me();
            synchronized (World.LOCK) {
                return list(uid, e -> uid != 0 && !e.md5Hash.isEmpty() && e.md5Hash.equalsIgnoreCase(hash));
            }
        }

        /** The entries whose name holds key (any case) that both userId (0: the signed-in user) and the signed-in user may read. */
        public void searchFiles(long userId, String key, VimCallBack.FnCbErrVectorCloudFileInfo cb) {
            long uid = me();
            long who = userId == 0 ? uid : userId;
            String k = key == null ? "" : key.toLowerCase(Locale.ROOT);
            VimService.CloudFileVector v;
            synchronized (World.LOCK) {
                v = list(uid, e -> (rights(who, e) & READ) != 0 && e.fileName.toLowerCase(Locale.ROOT).contains(k));
            }
            answer(cb, uid == 0 ? World.ERR_NOT_LOGIN : World.OK, v);
        }

        // ---------------------------------------------------------------- teams

        /** The team folders userId (0: the signed-in user) is a member of. */
        public void getTeams(long userId, VimCallBack.FnCbErrVectorCloudFileInfo cb) {
            long uid = me();
            long who = userId == 0 ? uid : userId;
            VimService.CloudFileVector v;
            synchronized (World.LOCK) {
                v = list(uid, e -> e.team && e.members.containsKey(who));
            }
            answer(cb, uid == 0 ? World.ERR_NOT_LOGIN : World.OK, v);
        }

        /** The members of a team folder the signed-in user is a member of. */
        public void teamMembers(long teamId, VimCallBack.FnCbErrTeamMemberInfoVector cb) {
            long uid = me();
            int code;
            VimService.TeamMemberInfoVector v = new VimService.TeamMemberInfoVector();
            synchronized (World.LOCK) {
                Entry team = entries.get(teamId);
                code = uid == 0 ? World.ERR_NOT_LOGIN : team == null || !team.team ? World.ERR_NOT_FOUND
                        : !team.members.containsKey(uid) ? World.ERR_DENIED : World.OK;
                if (code == World.OK) {
                    for (Member m : team.members.values()) {
                        World.User u = World.user(m.userId);
                        Role r = roles.get(m.roleId);
                        v.push_back(new VimService.TeamMemberInfo().fileId(teamId).userId(m.userId).roleId(m.roleId)
                                .createTime(m.createTime).updateTime(m.updateTime).headImg(u == null ? "" : u.avatar)
                                .userName(u == null ? "" : u.name).roleName(r == null ? "" : r.name));
                    }
                }
            }
            post(() -> cb.call(code, v));
        }

        /** Adds users with their roles to team folders the signed-in user may manage. */
        public void teamAddMember(VimService.TeamMemberInfoVector members, VimCallBack.FnCbError cb) {
            changeMembers(members, cb, 1);
        }

        /** Removes members (not the owner) from team folders the signed-in user may manage (or leaves one). */
        public void teamRemoveMember(VimService.TeamMemberInfoVector members, VimCallBack.FnCbError cb) {
            changeMembers(members, cb, 2);
        }

        /** Sets the roles of members of team folders the signed-in user may manage. */
        public void teamResetMember(VimService.TeamMemberInfoVector members, VimCallBack.FnCbError cb) {
            changeMembers(members, cb, 3);
        }

        /** 1 add, 2 remove, 3 reset the role: all or nothing. */
        private void changeMembers(VimService.TeamMemberInfoVector members, VimCallBack.FnCbError cb, int how) {
            long uid = me();
            int code = members.size() == 0 ? World.ERR_PARAM : World.OK;
            synchronized (World.LOCK) {
                for (int i = 0; i < members.size() && code == World.OK; i++) {
                    VimService.TeamMemberInfo m = members.get(i);
                    Entry team = entries.get(m.fileId());
                    boolean self = how == 2 && m.userId() == uid;
                    code = uid == 0 ? World.ERR_NOT_LOGIN : team == null || !team.team ? World.ERR_NOT_FOUND
                            : !self && (rights(uid, team) & MANAGE) == 0 ? World.ERR_DENIED
                            : World.user(m.userId()) == null ? World.ERR_NOT_FOUND
                            : how != 2 && m.roleId() != 0 && !roles.containsKey(m.roleId()) ? World.ERR_NOT_FOUND
                            : how == 1 && team.members.containsKey(m.userId()) ? World.ERR_EXISTS
                            : how != 1 && !team.members.containsKey(m.userId()) ? World.ERR_NOT_FOUND
                            : how == 2 && m.userId() == team.ownerId ? World.ERR_DENIED : World.OK;
                }
                long now = System.currentTimeMillis();
                for (int i = 0; i < members.size() && code == World.OK; i++) {
                    VimService.TeamMemberInfo m = members.get(i);
                    Entry team = entries.get(m.fileId());
                    if (how == 2) {
                        team.members.remove(m.userId());
                    } else {
                        Member member = team.members.get(m.userId());
                        if (member == null) {
                            member = new Member();
                            member.userId = m.userId();
                            member.createTime = now;
                            team.members.put(m.userId(), member);
                        }
                        member.roleId = m.roleId();
                        member.updateTime = now;
                    }
                }
            }
            int c = code;
            post(() -> cb.call(c));
        }

        // ---------------------------------------------------------------- roles

        private static VimService.CloudRoleInfo info(Role r) {
            return new VimService.CloudRoleInfo().roleId(r.roleId).createTime(r.createTime).updatedTime(r.updatedTime)
                    .isShow(r.isShow).name(r.name).orderNum(r.orderNum).permission(r.permission)
                    .totalSize(r.totalSize).uploadSize(r.uploadSize);
        }

        /** The roles by order number; only the shown ones when isShow is not 0. */
        public void getRoles(byte isShow, VimCallBack.FnCbErrCloudRoleInfoVector cb) {
            VimService.CloudRoleInfoVector v = new VimService.CloudRoleInfoVector();
            synchronized (World.LOCK) {
                List<Role> list = new ArrayList<>(roles.values());
                list.sort(Comparator.comparingLong((Role r) -> r.orderNum).thenComparingLong(r -> r.roleId));
                for (Role r : list) {
                    if (isShow == 0 || r.isShow != 0) {
                        v.push_back(info(r));
                    }
                }
            }
            int code = me() == 0 ? World.ERR_NOT_LOGIN : World.OK;
            post(() -> cb.call(code, v));
        }

        public void getRoleById(long roleId, VimCallBack.FnCbErrCloudRoleInfo cb) {
            VimService.CloudRoleInfo answer;
            synchronized (World.LOCK) {
                Role r = roles.get(roleId);
                answer = r == null ? new VimService.CloudRoleInfo() : info(r);
            }
            int code = me() == 0 ? World.ERR_NOT_LOGIN : answer.roleId() == 0 ? World.ERR_NOT_FOUND : World.OK;
            post(() -> cb.call(code, answer));
        }

        /** Adds a role with a new name. */
        public void addRole(VimService.BaseRoleInfo role, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = me() == 0 ? World.ERR_NOT_LOGIN : role.name().isEmpty() ? World.ERR_PARAM
                        : byName(role.name()) != null ? World.ERR_EXISTS : World.OK;
                if (code == World.OK) {
                    Role r = new Role();
                    r.roleId = World.serial.getAndIncrement();
                    r.createTime = System.currentTimeMillis();
                    set(r, role);
                    roles.put(r.roleId, r);
                }
            }
            post(() -> cb.call(code));
        }

        /** Changes the role of that name. */
        public void editRole(VimService.BaseRoleInfo role, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                Role r = byName(role.name());
                code = me() == 0 ? World.ERR_NOT_LOGIN : r == null ? World.ERR_NOT_FOUND : World.OK;
                if (code == World.OK) {
                    set(r, role);
                }
            }
            post(() -> cb.call(code));
        }

        /** Removes a role; its members fall back to having no role. */
        public void removerRole(long roleId, VimCallBack.FnCbError cb) {
            int code;
            synchronized (World.LOCK) {
                code = me() == 0 ? World.ERR_NOT_LOGIN : roles.remove(roleId) == null ? World.ERR_NOT_FOUND : World.OK;
                for (Entry e : entries.values()) {
                    for (Member m : e.members.values()) {
                        if (code == World.OK && m.roleId == roleId) {
                            m.roleId = 0;
                        }
                    }
                }
            }
            post(() -> cb.call(code));
        }

        /** The role of that name, or null. Call under LOCK. */
        private static Role byName(String name) {
            for (Role r : roles.values()) {
                if (r.name.equals(name)) {
                    return r;
                }
            }
            return null;
        }

        private static void set(Role r, VimService.BaseRoleInfo role) {
            r.name = role.name();
            r.isShow = role.isShow();
            r.orderNum = role.orderNum();
            r.permission = role.permission();
            r.totalSize = role.totalSize();
            r.uploadSize = role.uploadSize();
            r.updatedTime = System.currentTimeMillis();
        }

        /**
         * The rights of a role (roleId != 0), else those of userId (0: the signed-in user) on entry fileId
         * (0: its own root), with the sizes of the role that gives them.
         */
        public void getPermission(long roleId, long fileId, long userId, VimCallBack.FnCbErrCloudPermission cb) {
            long uid = me();
            long who = userId == 0 ? uid : userId;
            int code = uid == 0 ? World.ERR_NOT_LOGIN : World.OK;
            VimService.CloudPermission p = new VimService.CloudPermission();
            synchronized (World.LOCK) {
                Role r = null;
                long bits = 0;
                if (code == World.OK && roleId != 0) {
                    r = roles.get(roleId);
                    code = r == null ? World.ERR_NOT_FOUND : World.OK;
                    bits = r == null ? 0 : r.permission;
                } else if (code == World.OK && fileId != 0) {
                    Entry e = entries.get(fileId);
                    code = e == null ? World.ERR_NOT_FOUND : World.OK;
                    bits = e == null ? 0 : rights(who, e);
                    Entry team = teamOf(e);
                    Member m = team == null ? null : team.members.get(who);
                    r = m == null || bits == ALL ? null : roles.get(m.roleId);
                } else if (code == World.OK) {
                    bits = ALL;
                }
                p.roleId(r == null ? 0 : r.roleId).totalSize(r == null ? 0 : r.totalSize).uploadSize(r == null ? 0 : r.uploadSize)
                        .isRead(bit(bits, READ)).isUpload(bit(bits, UPLOAD)).isDownLoad(bit(bits, DOWNLOAD))
                        .isReName(bit(bits, RENAME)).isDelete(bit(bits, DELETE)).isCreateTeam(bit(bits, CREATE_TEAM))
                        .isManager(bit(bits, MANAGE));
            }
            int c = code;
            post(() -> cb.call(c, p));
        }

        private static byte bit(long bits, long right) {
            return (byte) ((bits & right) != 0 ? 1 : 0);
        }
    }
}
