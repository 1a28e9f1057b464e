/*
 * Stand-in for the native IM core: IFileService, the file transfers of a client. Uploads copy into the
 * client's root folder (World.upload) and answer local URLs; downloads copy back (World.download). It holds,
 * shared by every client of the process, the files the users uploaded (who sent them to which remote ID,
 * the base of getFileList and getFilesInfo, together with the file messages of the chats) and, per user, the
 * files downloaded (getAlreadyDownload); per client it holds the transfers still under way. A transfer runs
 * on the client's ResponseTask: until then isTransmitting answers true and cancelTransfer stops it. Progress
 * goes to the progress callback of the call and to the regProcessCb push as (state, percent, path), state
 * 1 while under way and 2 when done. Thumbnails are JPEGs of at most THUMB_SIZE pixels made with
 * android.graphics; a file that is no image stands as its own thumbnail. encryptFile/decryptFile encrypt for
 * real: AES/GCM with a key derived (SHA-256) from the given string and a random IV written before the data.
 * P2P: a user's P2P users are its online buddies; their sign-ins and sign-outs are pushed to it
 * (regP2pUserStatusChgCb), an uploadFile marked P2P to a buddy asks the buddy (regP2pSendFileReqCb, file sign =
 * transfer ID), and p2pTransferCancle of that transfer by one side tells the other (regP2pFileTransOpCb).
 */
package vrv.imsdk.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

interface VimFile {

    class IFileService extends Svc {

        /** The code a cancelled transfer answers. */
        static final int ERR_CANCELLED = 120;
        /** Progress states of the progress callbacks. */
        static final int STATE_RUNNING = 1;
        static final int STATE_DONE = 2;
        /** Kinds of a downloaded file (downloadFileInfo.fileType). */
        static final byte KIND_FILE = 0;
        static final byte KIND_IMAGE = 1;
        static final byte KIND_EXTERNAL = 2;
        /** Longest side of a thumbnail, in pixels. */
        static final int THUMB_SIZE = 120;
        /** P2P status of a user (p2pUser.flag, regP2pUserStatusChgCb): signed out, signed in. */
        static final byte P2P_OFFLINE = 0;
        static final byte P2P_ONLINE = 1;
        /** File type of a P2P send request: uploads are files. */
        static final byte P2P_FILE = 1;
        /** The op regP2pFileTransOpCb tells the other side of a P2P send when one side cancels it. */
        static final byte P2P_CANCEL = 1;

        /** One uploaded file of the world. */
        static final class Upload {
            long fileId;
            long userId;
            long targetId;
            long size;
            long time;
            String name;
            String url;
            String encryptKey;
        }

        /** One file a user downloaded. */
        static final class Download {
            String url;
            byte kind;
            long size;
        }

        /** One transfer of this client that has not run yet: it runs only if it can still take itself out of transfers. */
        static final class Transfer {
        }

        /** Uploads of the world by file ID. */
        static final Map<Long, Upload> uploads = new LinkedHashMap<>();
        /** Downloads by user, then by local path. */
        static final Map<Long, Map<String, Download>> downloads = new HashMap<>();
        /** P2P sends still open, by file sign: {sender, receiver}. */
        static final Map<Long, long[]> p2pSends = new HashMap<>();

        private final Map<Long, Transfer> transfers = new ConcurrentHashMap<>();

        IFileService(VimService.IMClient client) {
            super(client);
        }

        public void regProcessCb(VimCallBack.FnCbLongIntIntStr cb) {
            reg("regProcessCb", cb);
        }

        public void regP2pUserStatusChgCb(VimCallBack.FnCbLong2Byte cb) {
            reg("regP2pUserStatusChgCb", cb);
        }

        public void regP2pSendFileReqCb(VimCallBack.FnCbP2pSendFileReq cb) {
            reg("regP2pSendFileReqCb", cb);
        }

        public void regP2pFileTransOpCb(VimCallBack.FnCbByteLong cb) {
            reg("regP2pFileTransOpCb", cb);
        }

        // ---------------------------------------------------------------- avatar and background

        /** Stores the image and a thumbnail; answers the upload JSON with the "main" and with the "tiny" URL. */
        public void uploadAvatar(String path, VimCallBack.FnCbErr2Str cb) {
            uploadTwo(path, cb, true);
        }

        /** Stores the image and a thumbnail; answers the upload JSON of the image and of the thumbnail. */
        public void uploadBackground(String path, VimCallBack.FnCbErr2Str cb) {
            uploadTwo(path, cb, false);
        }

        private void uploadTwo(String path, VimCallBack.FnCbErr2Str cb, boolean head) {
            int code = check(path);
            if (code != World.OK) {
                post(() -> cb.call(code, "", ""));
                return;
            }
            start(0, () -> {
                String mainUrl = World.upload(client, path);
                String tinyUrl = World.upload(client, thumb(path));
                if (mainUrl == null || tinyUrl == null) {
                    cb.call(World.ERR_NOT_FOUND, "", "");
                    return;
                }
                String name = new File(path).getName();
                if (head) {
                    cb.call(World.OK, headJson(name, "main", mainUrl), headJson(name, "tiny", tinyUrl));
                } else {
                    cb.call(World.OK, fileJson(name, mainUrl), fileJson(name, tinyUrl));
                }
            }, () -> cb.call(ERR_CANCELLED, "", ""));
        }

        /** {"code":0,"files":[{"code":0,"filename":..,"filesize":..,"url":..}]}, as the SDK's UploadJson reads it. */
        private static JsonObject fileEntry(String name, String url) {
            JsonObject file = new JsonObject();
            file.addProperty("code", 0);
            file.addProperty("filename", name);
            File stored = World.stored(url);
            file.addProperty("filesize", stored == null ? 0 : stored.length());
            file.addProperty("url", url);
            return file;
        }

        private static String fileJson(String name, String url) {
            JsonArray files = new JsonArray();
            files.add(fileEntry(name, url));
            JsonObject json = new JsonObject();
            json.addProperty("code", 0);
            json.add("files", files);
            return json.toString();
        }

        /** The same with the image list UploadHeadJson reads: files[0].images[0] = {type, url}. */
        private static String headJson(String name, String type, String url) {
            JsonObject image = new JsonObject();
            image.addProperty("type", type);
            image.addProperty("url", url);
            JsonArray images = new JsonArray();
            images.add(image);
            JsonObject file = fileEntry(name, url);
            file.add("images", images);
            JsonArray files = new JsonArray();
            files.add(file);
            JsonObject json = new JsonObject();
            json.addProperty("code", 0);
            json.add("files", files);
            return json.toString();
        }

        // ---------------------------------------------------------------- uploads

        public long uploadFile(VimService.UploadFileProperty property, VimCallBack.FnCbErrLongStr cb) {
            return uploadFile(property, cb, null);
        }

        /** Stores the file sent to property.targetid; answers (transfer ID, URL). */
        public long uploadFile(VimService.UploadFileProperty property, VimCallBack.FnCbErrLongStr cb,
                               VimCallBack.FnCb2IntStr progress) {
            String path = property.localPath();
            int code = check(path);
            if (code != World.OK) {
                post(() -> cb.call(code, 0, ""));
                return -1;
            }
            long fileId = World.serial.getAndIncrement();
            long id = property.localid() != 0 ? property.localid() : fileId;
            long uid = me();
            long targetId = property.targetid();
            String key = property.encryptKey();
            if (property.isP2p() == 1 && VimService.IContactService.isBuddy(targetId, uid)) {
                File file = new File(path);
                synchronized (World.LOCK) {
                    p2pSends.put(id, new long[]{uid, targetId});
                }
                pushUser(targetId, "regP2pSendFileReqCb", (VimCallBack.FnCbP2pSendFileReq c) -> c.call(
                        new VimService.p2pSendFileReq().fileType(P2P_FILE).fileName(file.getName())
                                .fileSize(file.length()).fileSign(id).sendUserId(uid)));
            }
            start(id, () -> {
                progress(id, progress, 0, path);
                String url = World.upload(client, path);
                if (url == null) {
                    cb.call(World.ERR_NOT_FOUND, id, "");
                    return;
                }
                record(fileId, uid, targetId, path, url, key);
                progress(id, progress, 100, url);
                cb.call(World.OK, id, url);
            }, () -> cb.call(ERR_CANCELLED, id, ""));
            return id;
        }

        public void uploadImage(long targetId, long localId, String thumbImg, String srcImg, String encryptKey,
                                VimCallBack.FnCbErrLong2Str cb) {
            uploadImage(targetId, localId, thumbImg, srcImg, encryptKey, cb, null);
        }

        /** Stores the image and its thumbnail (made if missing); answers (localID, thumbnail URL, image URL). */
        public void uploadImage(long targetId, long localId, String thumbImg, String srcImg, String encryptKey,
                                VimCallBack.FnCbErrLong2Str cb, VimCallBack.FnCb2IntStr progress) {
            int code = check(srcImg);
            if (code != World.OK) {
                post(() -> cb.call(code, localId, "", ""));
                return;
            }
            long fileId = World.serial.getAndIncrement();
            long id = localId != 0 ? localId : fileId;
            long uid = me();
            start(id, () -> {
                String[] urls = uploadPair(id, thumbImg, srcImg, progress);
                if (urls == null) {
                    cb.call(World.ERR_NOT_FOUND, localId, "", "");
                    return;
                }
                record(fileId, uid, targetId, srcImg, urls[1], encryptKey);
                cb.call(World.OK, localId, urls[0], urls[1]);
            }, () -> cb.call(ERR_CANCELLED, localId, "", ""));
        }

        public void uploadShareImage(VimService.UploadShareImageProperty property, VimCallBack.FnCbErr2Str cb) {
            uploadShareImage(property, cb, null);
        }

        /** Stores the image and its thumbnail (made if missing); answers (thumbnail URL, image URL). */
        public void uploadShareImage(VimService.UploadShareImageProperty property, VimCallBack.FnCbErr2Str cb,
                                     VimCallBack.FnCb2IntStr progress) {
            String srcImg = property.srcImg();
            String thumbImg = property.thumbImg();
            int code = check(srcImg);
            if (code != World.OK) {
                post(() -> cb.call(code, "", ""));
                return;
            }
            long id = World.serial.getAndIncrement();
            start(id, () -> {
                String[] urls = uploadPair(id, thumbImg, srcImg, progress);
                if (urls == null) {
                    cb.call(World.ERR_NOT_FOUND, "", "");
                    return;
                }
                cb.call(World.OK, urls[0], urls[1]);
            }, () -> cb.call(ERR_CANCELLED, "", ""));
        }

        /** Uploads thumbnail (made if missing) and image: {thumbnail URL, image URL}, or null when one is gone. */
        private String[] uploadPair(long id, String thumbImg, String srcImg, VimCallBack.FnCb2IntStr progress) {
            String thumb = thumbImg != null && new File(thumbImg).isFile() ? thumbImg : thumb(srcImg);
            progress(id, progress, 0, srcImg);
            String thumbUrl = World.upload(client, thumb);
            String mainUrl = World.upload(client, srcImg);
            if (thumbUrl == null || mainUrl == null) {
                return null;
            }
            progress(id, progress, 100, mainUrl);
            return new String[]{thumbUrl, mainUrl};
        }

        /** Notes an upload in the world's file record. */
        private static void record(long fileId, long uid, long targetId, String path, String url, String key) {
            Upload u = new Upload();
            u.fileId = fileId;
            u.userId = uid;
            u.targetId = targetId;
            u.name = new File(path).getName();
            File stored = World.stored(url);
            u.size = stored == null ? 0 : stored.length();
            u.time = System.currentTimeMillis();
            u.url = url;
            u.encryptKey = key == null ? "" : key;
            synchronized (World.LOCK) {
                uploads.put(fileId, u);
            }
        }

        // ---------------------------------------------------------------- downloads

        public long downloadFile(VimService.DownloadFileProperty property, VimCallBack.FnCbErrStrLong cb) {
            return downloadFile(property, cb, null);
        }

        /** Copies the file behind property.url to property.localPath (or the user's file folder); answers (path, transfer ID). */
        public long downloadFile(VimService.DownloadFileProperty property, VimCallBack.FnCbErrStrLong cb,
                                 VimCallBack.FnCb2IntStr progress) {
            if (me() == 0) {
                post(() -> cb.call(World.ERR_NOT_LOGIN, "", 0));
                return -1;
            }
            String url = property.url();
            String path = property.localPath().isEmpty()
                    ? dir(client.configService().userFilePath()) + getNameByUrl(url) : property.localPath();
            long id = property.localId() != 0 ? property.localId() : World.serial.getAndIncrement();
            start(id, () -> {
                int code = fetch(id, url, path, KIND_FILE, progress);
                cb.call(code, code == World.OK ? path : "", id);
            }, () -> cb.call(ERR_CANCELLED, "", id));
            return id;
        }

        public long downloadExternalFile(String localPath, String url, byte type, VimCallBack.FnCbError cb) {
            return downloadExternalFile(localPath, url, type, cb, null);
        }

        /** Copies the file behind url to localPath; answers the code only. */
        public long downloadExternalFile(String localPath, String url, byte type, VimCallBack.FnCbError cb,
                                         VimCallBack.FnCb2IntStr progress) {
            if (localPath == null || localPath.isEmpty() || url == null || url.isEmpty()) {
                post(() -> cb.call(World.ERR_PARAM));
                return -1;
            }
            long id = World.serial.getAndIncrement();
            start(id, () -> cb.call(fetch(id, url, localPath, KIND_EXTERNAL, progress)), () -> cb.call(ERR_CANCELLED));
            return id;
        }

        public void downloadImage(long targetId, String url, VimCallBack.FnCbErrStrLong cb) {
            downloadImage(targetId, url, cb, null);
        }

        /** Copies the image behind url into the user's image folder; answers (path, transfer ID). */
        public void downloadImage(long targetId, String url, VimCallBack.FnCbErrStrLong cb,
                                  VimCallBack.FnCb2IntStr progress) {
            if (me() == 0) {
                post(() -> cb.call(World.ERR_NOT_LOGIN, "", 0));
                return;
            }
            String path = dir(client.configService().userImgPath()) + getNameByUrl(url);
            long id = World.serial.getAndIncrement();
            start(id, () -> {
                int code = fetch(id, url, path, KIND_IMAGE, progress);
                cb.call(code, code == World.OK ? path : "", id);
            }, () -> cb.call(ERR_CANCELLED, "", id));
        }

        public void downloadNineBoxImage(long targetId, VimService.StringVector urls, VimCallBack.FnCbErrLongStr2Byte cb) {
            downloadNineBoxImage(targetId, urls, cb, null);
        }

        /**
         * Copies each image into the user's image folder; answers once per image (targetID, path, index, count),
         * or the error code of that image.
         */
        public void downloadNineBoxImage(long targetId, VimService.StringVector urls, VimCallBack.FnCbErrLongStr2Byte cb,
                                         VimCallBack.FnCb2IntStr progress) {
            int count = (int) urls.size();
            int code = me() == 0 ? World.ERR_NOT_LOGIN : count == 0 ? World.ERR_PARAM : World.OK;
            if (code != World.OK) {
                post(() -> cb.call(code, targetId, "", (byte) 0, (byte) 0));
                return;
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                list.add(urls.get(i));
            }
            String dir = dir(client.configService().userImgPath());
            long id = World.serial.getAndIncrement();
            start(id, () -> {
                for (int i = 0; i < count; i++) {
                    String path = dir + getNameByUrl(list.get(i));
                    int c = fetch(id, list.get(i), path, KIND_IMAGE, progress);
                    cb.call(c, targetId, c == World.OK ? path : "", (byte) i, (byte) count);
                }
            }, () -> cb.call(ERR_CANCELLED, targetId, "", (byte) 0, (byte) count));
        }

        /** Copies the stored file behind url to path and notes the download; answers the code. */
        private int fetch(long id, String url, String path, byte kind, VimCallBack.FnCb2IntStr progress) {
            progress(id, progress, 0, path);
            if (!World.download(url, path)) {
                return World.ERR_NOT_FOUND;
            }
            long uid = me();
            if (uid != 0) {
                Download d = new Download();
                d.url = url;
                d.kind = kind;
                d.size = new File(path).length();
                synchronized (World.LOCK) {
                    downloads.computeIfAbsent(uid, k -> new HashMap<>()).put(new File(path).getAbsolutePath(), d);
                }
            }
            progress(id, progress, 100, path);
            return World.OK;
        }

        private static String dir(String path) {
            return path.endsWith(File.separator) ? path : path + File.separator;
        }

        /** World.OK, or why a local file cannot be sent now. */
        private int check(String path) {
            if (me() == 0) {
                return World.ERR_NOT_LOGIN;
            }
            return path != null && new File(path).isFile() ? World.OK : World.ERR_NOT_FOUND;
        }

        // ---------------------------------------------------------------- transfers

        /** Queues a transfer under id; it runs work, or cancelled once cancelTransfer has stopped it. */
        private void start(long id, Runnable work, Runnable cancelled) {
            Transfer t = new Transfer();
            if (id != 0) {
                transfers.put(id, t);
            }
            post(() -> {
                if (id == 0 || transfers.remove(id, t)) {
                    work.run();
                } else {
                    cancelled.run();
                }
            });
        }

        /** Reports progress to the call's callback and through the regProcessCb push. */
        private void progress(long id, VimCallBack.FnCb2IntStr progress, int percent, String path) {
            int state = percent < 100 ? STATE_RUNNING : STATE_DONE;
            if (progress != null) {
                progress.call(state, percent, path);
            }
            push("regProcessCb", (VimCallBack.FnCbLongIntIntStr cb) -> cb.call(id, state, percent, path));
        }

        public boolean isTransmitting(long localId) {
            return transfers.containsKey(localId);
        }

        /** Stops a transfer that has not run yet; ERR_NOT_FOUND when there is none under localId. */
        public void cancelTransfer(long localId, int direction, VimCallBack.FnCbError cb) {
            boolean stopped = transfers.remove(localId) != null;
            post(() -> cb.call(stopped ? World.OK : World.ERR_NOT_FOUND));
        }

        public void cancelAllTransfer(VimCallBack.FnCbError cb) {
            transfers.clear();
            post(() -> cb.call(World.OK));
        }

        /** Stops a transfer as cancelTransfer does, without an answer; the other side of a P2P send is told. */
        public void p2pTransferCancle(long taskId) {
            transfers.remove(taskId);
            long uid = me();
            long[] send;
            synchronized (World.LOCK) {
                send = p2pSends.get(taskId);
                if (send == null || (send[0] != uid && send[1] != uid)) {
                    return;
                }
                p2pSends.remove(taskId);
            }
            pushUser(send[0] == uid ? send[1] : send[0], "regP2pFileTransOpCb",
                    (VimCallBack.FnCbByteLong c) -> c.call(P2P_CANCEL, taskId));
        }

        /** Tells the users who have uid as a P2P user (its buddies) that uid signed in or out on a client of deviceType. */
        static void p2pStatus(long uid, int deviceType, boolean online) {
            List<Long> ids;
            synchronized (World.LOCK) {
                ids = new ArrayList<>(World.users.keySet());
            }
            for (long other : ids) {
                if (other != uid && VimService.IContactService.isBuddy(other, uid)) {
                    pushUser(other, "regP2pUserStatusChgCb", (VimCallBack.FnCbLong2Byte c) ->
                            c.call(uid, (byte) deviceType, online ? P2P_ONLINE : P2P_OFFLINE));
                }
            }
        }

        /** The buddies of the signed-in user who are online now (flag P2P_ONLINE); 0, or ERR_NOT_LOGIN. */
        public int getP2pUsers(VimService.P2pUserVector users) {
            long uid = me();
            if (uid == 0) {
                return World.ERR_NOT_LOGIN;
            }
            List<Long> ids;
            synchronized (World.LOCK) {
                ids = new ArrayList<>(World.users.keySet());
            }
            for (long other : ids) {
                if (other != uid && World.isOnline(other) && VimService.IContactService.isBuddy(uid, other)) {
                    users.push_back(new VimService.p2pUser().userid(other).flag(P2P_ONLINE));
                }
            }
            return World.OK;
        }

        // ---------------------------------------------------------------- file records

        /**
         * The files exchanged with remoteId (a user, or a group of the signed-in user): uploads and file
         * messages, by ID, count from beginId on (0: from the newest, or the oldest when asc != 0).
         */
        public void getFileList(long remoteId, long beginId, int count, int asc, VimCallBack.FnCbErrFileVector cb) {
            long uid = me();
            if (uid == 0) {
                post(() -> cb.call(World.ERR_NOT_LOGIN, new VimService.FileInfoVector()));
                return;
            }
            List<VimService.Fileinfo> all = new ArrayList<>(files(uid).values());
            List<VimService.Fileinfo> list = new ArrayList<>();
            for (VimService.Fileinfo f : all) {
                long other = f.userid() == uid ? f.targetid() : (f.targetid() == uid ? f.userid() : f.targetid());
                if (other == remoteId) {
                    list.add(f);
                }
            }
            if (asc == 0) {
                java.util.Collections.reverse(list);
            }
            VimService.FileInfoVector v = new VimService.FileInfoVector();
            for (VimService.Fileinfo f : list) {
                boolean inRange = beginId == 0 || (asc == 0 ? f.fileid() < beginId : f.fileid() > beginId);
                if (inRange && (count <= 0 || v.size() < count)) {
                    v.push_back(f);
                }
            }
            post(() -> cb.call(World.OK, v));
        }

        /** Fills infos with the files of ids that the signed-in user has exchanged. */
        public void getFilesInfo(VimService.LongVector ids, VimService.LongFileInfoMap infos) {
            long uid = me();
            if (uid == 0) {
                return;
            }
            Map<Long, VimService.Fileinfo> all = files(uid);
            for (int i = 0; i < ids.size(); i++) {
                VimService.Fileinfo f = all.get(ids.get(i));
                if (f != null) {
                    infos.put(f.fileid(), f);
                }
            }
        }

        /**
         * Fresh infos of the files uid has exchanged, by ID: the file messages of its chats (ID = message ID)
         * and the uploads sent by or to it or to its groups; the local path is where uid holds the file.
         */
        private static Map<Long, VimService.Fileinfo> files(long uid) {
            Map<Long, VimService.Fileinfo> all = new TreeMap<>();
            Map<String, String> paths = new HashMap<>();
            List<Upload> list;
            synchronized (World.LOCK) {
                list = new ArrayList<>(uploads.values());
                Map<String, Download> mine = downloads.get(uid);
                if (mine != null) {
                    for (Map.Entry<String, Download> e : mine.entrySet()) {
                        paths.put(e.getValue().url, e.getKey());
                    }
                }
            }
            List<String> urls = new ArrayList<>();
            for (VimService.Msg m : VimService.IChatService.messagesOf(uid)) {
                if (m instanceof VimService.MsgFile) {
                    VimService.MsgFile f = (VimService.MsgFile) m;
                    urls.add(f.url());
                    String path = paths.containsKey(f.url()) ? paths.get(f.url()) : f.fromId() == uid ? f.filePath() : "";
                    all.put(f.msgId(), new VimService.Fileinfo().fileid(f.msgId()).userid(f.fromId()).targetid(f.targetId())
                            .size(f.size()).time(f.time()).name(f.fileName()).path(path).url(f.url())
                            .encrypt_key(f.encryptKey()));
                }
            }
            for (Upload u : list) {
                boolean mine = u.userId == uid || u.targetId == uid
                        || VimService.IGroupService.memberIds(u.targetId).contains(uid);
                if (mine && !urls.contains(u.url)) {
                    String path = paths.containsKey(u.url) ? paths.get(u.url) : "";
                    File stored = World.stored(u.url);
                    if (path.isEmpty() && u.userId == uid && stored != null) {
                        path = stored.getPath();
                    }
                    all.put(u.fileId, new VimService.Fileinfo().fileid(u.fileId).userid(u.userId).targetid(u.targetId)
                            .size(u.size).time(u.time).name(u.name).path(path).url(u.url).encrypt_key(u.encryptKey));
                }
            }
            return all;
        }

        /** True and info filled when the signed-in user downloaded a file to localPath and it is still there. */
        public boolean getAlreadyDownload(String localPath, VimService.downloadFileInfo info) {
            File file = new File(localPath);
            Download d;
            synchronized (World.LOCK) {
                Map<String, Download> mine = downloads.get(me());
                d = mine == null ? null : mine.get(file.getAbsolutePath());
            }
            if (d == null || !file.isFile()) {
                return false;
            }
            info.fileType(d.kind).size(d.size).finished(file.length()).localPath(localPath).remotePath(d.url);
            return true;
        }

        public void checkUrlValid(String url, VimCallBack.FnCbError cb) {
            int code = World.stored(url) != null ? World.OK : World.ERR_NOT_FOUND;
            post(() -> cb.call(code));
        }

        /** The file name behind url: the stored file's name, else the last part of the URL's path. */
        public String getNameByUrl(String url) {
            if (url == null) {
                return "";
            }
            File stored = World.stored(url);
            if (stored != null) {
                return stored.getName();
            }
            String path = url.replaceAll("[?#].*$", "");
            return path.substring(path.lastIndexOf('/') + 1);
        }

        // ---------------------------------------------------------------- thumbnails

        /**
         * A JPEG thumbnail of the image at path in the client's root folder; path itself when it cannot be
         * decoded as an image.
         */
        private String thumb(String path) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            Bitmap src = bounds.outWidth > 0 && bounds.outHeight > 0 ? BitmapFactory.decodeFile(path) : null;
            if (src == null) {
                return path;
            }
            float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(src.getWidth(), src.getHeight()));
            Bitmap small = Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * scale)),
                    Math.max(1, Math.round(src.getHeight() * scale)), true);
            File dir = new File(client.rootPath, "thumbs");
            dir.mkdirs();
            File out = new File(dir, World.serial.getAndIncrement() + "_thumb.jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                return small.compress(Bitmap.CompressFormat.JPEG, 80, os) ? out.getPath() : path;
            } catch (IOException e) {
                return path;
            }
        }

        // ---------------------------------------------------------------- encryption

        public boolean encryptFile(String key, String inFile, String outFile) {
            return crypt(true, key, inFile, outFile);
        }

        /** False when the key is not the one the file was encrypted with, or the file is no encrypted file. */
        public boolean decryptFile(String key, String inFile, String outFile) {
            return crypt(false, key, inFile, outFile);
        }

        private static final int IV_SIZE = 12;

        private static boolean crypt(boolean encrypt, String key, String inFile, String outFile) {
            if (key == null || key.isEmpty() || inFile == null || outFile == null || !new File(inFile).isFile()) {
                return false;
            }
            File out = new File(outFile);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            try (InputStream in = new FileInputStream(inFile); OutputStream os = new FileOutputStream(out)) {
                byte[] iv = new byte[IV_SIZE];
                if (encrypt) {
                    new SecureRandom().nextBytes(iv);
                    os.write(iv);
                } else if (in.read(iv) != IV_SIZE) {
                    throw new IOException("no encrypted file");
                }
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                        new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"), new GCMParameterSpec(128, iv));
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    byte[] part = cipher.update(buf, 0, n);
                    if (part != null) {
                        os.write(part);
                    }
                }
                os.write(cipher.doFinal());
                return true;
            } catch (IOException | GeneralSecurityException e) {
                out.delete();
                return false;
            }
        }
    }
}
