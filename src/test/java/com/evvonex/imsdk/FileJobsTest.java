/*
 * Exercises the file services of two signed-in clients. It covers uploads and downloads of plain
 * files, avatars, backgrounds and images, file encryption, the file list and download record,
 * transfer cancelling, P2P users and pushes, URL helpers and the chat background pushes. The
 * helpers write source files into the application's files directory, and answered URLs are file
 * URIs, so checks compare the stored bytes with the source. Calls report through Result, while
 * ResultAdapter serves callbacks that may fire more than once.
 */
package com.evvonex.imsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evvonex.imsdk.bean.DownloadFileInfo;
import com.evvonex.imsdk.bean.DownloadFileProperty;
import com.evvonex.imsdk.bean.FileInfo;
import com.evvonex.imsdk.bean.P2PUser;
import com.evvonex.imsdk.bean.UploadFileProperty;
import com.evvonex.imsdk.chatbean.ChatMsgApi;
import com.evvonex.imsdk.chatbean.ChatMsgBuilder;
import com.evvonex.imsdk.listener.P2pListener;
import com.evvonex.imsdk.model.ConfigApi;
import com.evvonex.imsdk.model.FileService;
import com.evvonex.imsdk.model.SDKClient;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** File jobs FI1-FI9, the progress push (P5), the chat background pushes (P12) and the P2P pushes (P16), with two signed-in clients. */
public class FileJobsTest extends SdkTest {

    private SDKClient a;
    private SDKClient b;
    private long ua;
    private long ub;
    private FileService fa;
    private FileService fb;

    @Before
    public void twoClients() {
        a = ClientManager.getDefault();
        b = ClientManager.createClient();
        ua = login(a, account("fa"));
        ub = login(b, account("fb"));
        fa = a.getFileService();
        fb = b.getFileService();
    }

    /**
     * Writes the text's bytes in the platform's default charset, replacing any file of that name;
     * an IOException becomes an AssertionError.
     */
    private File text(String name, String content) {
        File f = new File(context.getFilesDir(), name);
        try {
            Files.write(f.toPath(), content.getBytes());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return f;
    }

    /**
     * A 400 by 300 image of one colour, written as PNG at quality 100, so the resized avatar can
     * be checked against these sizes.
     */
    private File png(String name) {
        File f = new File(context.getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return f;
    }

    private static byte[] bytes(File f) {
        try {
            return Files.readAllBytes(f.toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The stored file behind a URL the stand-in answered. */
    private static File stored(String url) {
        // new File(URI) accepts only an absolute file URI, so a URL of any other form throws here.
        return new File(URI.create(url));
    }

    /**
     * Uploads the file to the target and returns the ID that uploadFile gives back; no progress
     * listener is passed.
     */
    private long upload(FileService service, File file, long target, Result<Long, String, Void> r) {
        UploadFileProperty p = new UploadFileProperty();
        p.setTargetID(target);
        p.setLocalPath(file.getPath());
        return service.uploadFile(p, r, null);
    }

    @Test
    public void fi1_avatarAndBackgroundUploads() {
        File img = png("avatar.png");
        Result<String, String, Void> avatar = new Result<>();
        fa.uploadAvatar(img.getPath(), avatar);
        avatar.await();
        // The main and tiny avatar URLs are parsed from x and y.
        String main = ChatMsgApi.parseUploadHeadResult(avatar.x, "main");
        String tiny = ChatMsgApi.parseUploadHeadResult(avatar.y, "tiny");
        assertArrayEquals(bytes(img), bytes(stored(main)));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(stored(tiny).getPath(), bounds);
        // Only the bounds are decoded: the tiny image must be narrower than the 400-pixel source
        // and, like its 400 by 300 source, wider than it is tall.
        assertTrue(bounds.outWidth > 0 && bounds.outWidth < 400 && bounds.outHeight < bounds.outWidth);

        Result<String, String, Void> background = new Result<>();
        fa.uploadBackground(img.getPath(), background);
        String url = ChatMsgApi.parseUploadBackgroundResult(background.await().x);
        assertArrayEquals(bytes(img), bytes(stored(url)));

        Result<String, String, Void> missing = new Result<>();
        fa.uploadAvatar("/no/such.png", missing);
        // A path that does not exist fails with -3.
        assertEquals(-3, missing.awaitError());
    }

    @Test
    public void fi2_uploadAndDownloadFile() {
        File src = text("report.txt", "quarterly numbers");
        Result<Long, String, Void> up = new Result<>();
        List<Integer> progress = new CopyOnWriteArrayList<>();
        UploadFileProperty p = new UploadFileProperty();
        p.setTargetID(ub);
        p.setLocalID(4711);
        p.setLocalPath(src.getPath());
        // The local ID 4711 set on the property is returned at once and echoed in the answer's x;
        // the progress callback may run several times and must report 100 at least once.
        assertEquals(4711, fa.uploadFile(p, up, new ResultAdapter<Integer, Integer, String>() {
            @Override
            public void onSuccess(Integer state, Integer percent, String path) {
                progress.add(percent);
            }
        }));
        assertEquals(4711L, (long) up.await().x);
        assertTrue(progress.contains(100));

        DownloadFileProperty d = new DownloadFileProperty();
        // The upload's y is the URL handed to the second client's download.
        d.setUrl(up.y);
        d.setLocalID(815);
        d.setLocalPath(new File(context.getFilesDir(), "got/report.txt").getPath());
        Result<String, Long, Void> down = new Result<>();
        // Downloads follow the same pattern: local ID 815 is returned and echoed in y, and x is
        // the written path.
        assertEquals(815, fb.downloadFile(d, down, null));
        assertEquals(815L, (long) down.await().y);
        assertEquals("quarterly numbers", new String(bytes(new File(down.x))));

        Result<Long, String, Void> nullUp = new Result<>();
        // A null property returns -1 at once and still reports -3 through the callback.
        assertEquals(-1, fa.uploadFile(null, nullUp, null));
        assertEquals(-3, nullUp.awaitError());
        Result<String, Long, Void> nullDown = new Result<>();
        assertEquals(-1, fb.downloadFile(null, nullDown, null));
        assertEquals(-3, nullDown.awaitError());
    }

    @Test
    public void fi3_downloadExternalFileIntoFolder() {
        Result<Long, String, Void> up = new Result<>();
        upload(fa, text("notes.txt", "external"), 0, up);
        // The folder path ends in a separator; the name of the file inside it comes from
        // getNameByUrl.
        String folder = new File(context.getFilesDir(), "ext").getPath() + File.separator;
        Result<Void, Void, Void> down = new Result<>();
        assertTrue(fb.downloadExternalFile(folder, up.await().y, false, down, null) > 0);
        down.await();
        File got = new File(folder, fb.getNameByUrl(up.y));
        assertEquals("external", new String(bytes(got)));

        Result<Void, Void, Void> empty = new Result<>();
        // An empty folder returns -1, and after settling the callback must not have been called at
        // all.
        assertEquals(-1, fb.downloadExternalFile("", up.y, false, empty, null));
        settle();
        assertFalse(empty.done);
    }

    @Test
    public void fi4_chatAndShareImages() {
        File img = png("photo.png");
        Result<Long, String, String> image = new Result<>();
        // The local ID 12 comes back in x; y and z are two different URLs, of which only z must
        // hold the original bytes.
        fa.uploadImage(ub, 12, null, img.getPath(), "", image, null);
        assertEquals(12L, (long) image.await().x);
        assertNotEquals(image.y, image.z);
        assertTrue(stored(image.y).isFile());
        assertArrayEquals(bytes(img), bytes(stored(image.z)));

        Result<String, String, Void> share = new Result<>();
        fa.uploadShareImage(null, img.getPath(), "", share, null);
        assertArrayEquals(bytes(img), bytes(stored(share.await().y)));

        Result<String, Long, Void> down = new Result<>();
        fb.downloadImage(ua, image.z, down, null);
        File got = new File(down.await().x);
        // The downloaded image lies under a folder named after the receiving user's ID.
        assertTrue(got.getPath().contains(File.separator + ub + File.separator));
        assertArrayEquals(bytes(img), bytes(got));

        List<Byte[]> nine = new CopyOnWriteArrayList<>();
        // One callback per URL, with z holding the image's position and the total: {0, 2} and then
        // {1, 2}.
        fb.downloadNineBoxImage(ua, Arrays.asList(image.y, share.y), new ResultAdapter<Long, String, Byte[]>() {
            @Override
            public void onSuccess(Long target, String path, Byte[] index) {
                assertTrue(new File(path).isFile());
                nine.add(index);
            }
        }, null);
        await(() -> nine.size() == 2);
        assertArrayEquals(new Byte[]{0, 2}, nine.get(0));
        assertArrayEquals(new Byte[]{1, 2}, nine.get(1));

        Result<Long, String, String> missing = new Result<>();
        // A missing file, an empty URL and an empty URL list each fail with -3.
        fa.uploadImage(ub, 13, null, "/no/such.png", "", missing, null);
        assertEquals(-3, missing.awaitError());
        Result<String, Long, Void> noUrl = new Result<>();
        fb.downloadImage(ua, "", noUrl, null);
        assertEquals(-3, noUrl.awaitError());
        Result<Long, String, Byte[]> noList = new Result<>();
        fb.downloadNineBoxImage(ua, Collections.emptyList(), noList, null);
        assertEquals(-3, noList.awaitError());
    }

    @Test
    public void fi5_encryptAndDecryptFiles() {
        File plain = text("secret.txt", "the plan");
        File enc = new File(context.getFilesDir(), "secret.enc");
        File out = new File(context.getFilesDir(), "plain/secret.txt");
        assertTrue(fa.encryptFile("k3y", plain.getPath(), enc.getPath()));
        // The encrypted bytes must not contain the plain text, and decrypting with a different key
        // returns false.
        assertFalse(new String(bytes(enc)).contains("the plan"));
        assertTrue(fa.decryptFile("k3y", enc.getPath(), out.getPath()));
        assertEquals("the plan", new String(bytes(out)));
        assertFalse(fa.decryptFile("other", enc.getPath(), out.getPath() + "2"));

        // The two-argument decryptFile writes into the cache path and returns the new file's path.
        String cached = fa.decryptFile("k3y", enc.getPath());
        assertTrue(cached.startsWith(ConfigApi.getCachePath()));
        assertEquals("the plan", new String(bytes(new File(cached))));

        // With an empty key, the two-argument form returns the input path unchanged, while
        // encryptFile returns false for an empty key or a missing source.
        assertEquals(enc.getPath(), fa.decryptFile("", enc.getPath()));
        assertFalse(fa.encryptFile("", plain.getPath(), enc.getPath()));
        assertFalse(fa.encryptFile("k3y", "/no/such.txt", enc.getPath()));
    }

    @Test
    public void fi6_chatFilesAndDownloadRecord() {
        Result<Void, Void, Void> sent = new Result<>();
        // One file message and one upload, both to the second user, give the receiver's list of
        // the first user's files two entries, newest first.
        a.getChatService().sendMsg(new ChatMsgBuilder(ub).createFileMsg(text("agenda.txt", "agenda").getPath()), sent, null);
        sent.await();
        Result<Long, String, Void> up = new Result<>();
        upload(fa, text("minutes.txt", "minutes of the meeting"), ub, up);
        String url = up.await().y;

        Result<List<FileInfo>, Void, Void> list = new Result<>();
        fb.getFileList(ua, 0, 10, 0, list);
        assertEquals(2, list.await().x.size());
        FileInfo info = list.x.get(0);
        assertEquals("minutes.txt", info.getName());
        assertEquals(url, info.getUrl());
        assertEquals(ua, info.getUserID());
        assertEquals("agenda.txt", list.x.get(1).getName());
        Map<Long, FileInfo> infos = fb.getFilesInfo(Collections.singletonList(info.getFileID()));
        assertEquals(url, infos.get(info.getFileID()).getUrl());
        Result<List<FileInfo>, Void, Void> other = new Result<>();
        // The sum ua + ub differs from both user IDs, and the list for it comes back empty.
        fa.getFileList(ua + ub, 0, 10, 0, other);
        assertTrue(other.await().x.isEmpty());

        String path = new File(context.getFilesDir(), "dl/minutes.txt").getPath();
        Result<Void, Void, Void> down = new Result<>();
        fb.downloadExternalFile(path, url, false, down, null);
        down.await();
        // The download record is looked up by local path and holds the URL and the finished byte
        // count, which equals the file size.
        DownloadFileInfo got = fb.getAlreadyDownload(path);
        assertEquals(url, got.getRemoteUrl());
        assertEquals(new File(path).length(), got.getFinished());

        // An empty ID list, an empty path and a path that only the other client downloaded all
        // give null.
        assertNull(fb.getFilesInfo(new ArrayList<>()));
        assertNull(fb.getAlreadyDownload(""));
        assertNull(fa.getAlreadyDownload(path));
    }

    @Test
    public void fi7_transferControl() {
        Result<Long, String, Void> up = new Result<>();
        long id = upload(fa, text("big.txt", "data"), ub, up);
        Result<Void, Void, Void> cancel = new Result<>();
        // The cancel races the upload started just above.
        fa.cancelTransfer(id, 1, cancel);
        // Either the cancel caught the transfer before it ran, or the transfer was done already.
        int cancelled = cancel.awaitError();
        int uploaded = up.awaitError();
        // Exactly one of the two codes must be zero: either the cancel or the upload succeeds.
        assertEquals(cancelled == 0, uploaded != 0);
        assertFalse(fa.isTransmitting(id));

        Result<Void, Void, Void> again = new Result<>();
        fa.cancelTransfer(id, 1, again);
        // Cancelling an ID that is no longer transferring fails with a positive code; cancelling
        // all transfers still succeeds.
        assertTrue(again.awaitError() > 0);
        Result<Void, Void, Void> all = new Result<>();
        fa.cancelAllTransfer(all);
        all.await();
    }

    @Test
    public void fi8_p2pUsers() {
        SDKClient c = ClientManager.createClient();
        // A client that never signed in has no P2P user list, while a signed-in client without
        // contacts has an empty one.
        assertNull(c.getFileService().getP2pUsers());
        assertTrue(fa.getP2pUsers().isEmpty());
        // Adding the second user as a contact makes that user the single P2P user once the contact
        // appears.
        a.getContactService().addNoVerify(ub, "", "", new Result<>());
        await(() -> a.getContactService().findItemByID(ub) != null);
        List<P2PUser> users = fa.getP2pUsers();
        assertEquals(1, users.size());
        assertEquals(ub, users.get(0).getUserID());

        // the P2P pushes reach a's P2pListener (a is the main client)
        List<String> p2p = new CopyOnWriteArrayList<>();
        fa.observeP2pListener(new P2pListener() {
            @Override
            public void onRequest(long type, byte fileType, long from, long sign, long size, String name) {
                p2p.add("request " + fileType + " " + from + " " + sign + " " + size + " " + name);
            }

            @Override
            public void onResponse(byte type, long sign) {
                p2p.add("response " + sign);
            }

            @Override
            public void onLine(long user, byte deviceType, byte status) {
                p2p.add("line " + user + " " + status);
            }
        });
        UploadFileProperty p = new UploadFileProperty();
        p.setTargetID(ua);
        p.setLocalPath(text("p2p.txt", "peer data").getPath());
        p.setP2p(true);
        // The second client starts a P2P upload to the first, cancels it by the returned sign and
        // signs out, which leads to three pushes: a request, a response and a line status 0.
        long sign = fb.uploadFile(p, new Result<>(), null);
        fb.p2pTransferCancel(sign);
        Result<Void, Void, Void> out = new Result<>();
        b.getAuthService().logout(out);
        out.await();
        await(() -> p2p.size() == 3);
        // The request carries file type 1, the sender, the sign, the size 9 (the byte length of
        // "peer data") and the file name.
        assertEquals(Arrays.asList("request 1 " + ub + " " + sign + " 9 p2p.txt", "response " + sign, "line " + ub + " 0"), p2p);
    }

    @Test
    public void fi9_urlHelpersAndProgressPush() {
        List<String> fileProgress = new CopyOnWriteArrayList<>();
        List<String> chatProgress = new CopyOnWriteArrayList<>();
        // Both progress listeners must see id:100:url for the upload.
        fa.observeProgressListener((id, progress, path) -> fileProgress.add(id + ":" + progress + ":" + path), true);
        a.getChatService().observeProgressListener((id, progress, path) -> chatProgress.add(id + ":" + progress + ":" + path), true);
        Result<Long, String, Void> up = new Result<>();
        long id = upload(fa, text("url.txt", "u"), ub, up);
        String url = up.await().y;
        await(() -> fileProgress.contains(id + ":100:" + url) && chatProgress.contains(id + ":100:" + url));

        Result<Void, Void, Void> valid = new Result<>();
        fb.checkUrlValid(url, valid);
        valid.await();
        Result<Void, Void, Void> gone = new Result<>();
        fb.checkUrlValid(url + "x", gone);
        // An altered URL fails with a positive code, and an empty one fails with -3.
        assertTrue(gone.awaitError() > 0);
        Result<Void, Void, Void> empty = new Result<>();
        fb.checkUrlValid("", empty);
        assertEquals(-3, empty.awaitError());

        assertEquals("url.txt", fb.getNameByUrl(url));
        // a second upload of the same name keeps its own URL and content
        Result<Long, String, Void> again = new Result<>();
        upload(fa, text("url.txt", "v"), ub, again);
        assertEquals("url.txt", fb.getNameByUrl(again.await().y));
        // A second upload of url.txt gets a different URL under the same name and leaves the first
        // URL's content "u" in place.
        assertNotEquals(url, again.y);
        assertArrayEquals("u".getBytes(), bytes(stored(url)));
        // An empty URL yields an empty name.
        assertEquals("", fb.getNameByUrl(""));
    }

    @Test
    public void p12_chatBackgroundPushes() {
        List<String> changes = new CopyOnWriteArrayList<>();
        // Each background push is recorded as the chat ID and the background URL.
        a.getChatService().observeBackgroundListener((chatId, bg) -> changes.add(chatId + " " + bg));
        a.getContactService().addNoVerify(ub, "", "", new Result<>());
        await(() -> a.getContactService().findItemByID(ub) != null);
        File img = png("bg.png");
        Result<Void, Void, Void> set = new Result<>();
        a.getContactService().setBackground(ub, img.getPath(), set);
        set.await();
        // The contact's chat image URL is read after the set call and must match a push as well as
        // the uploaded bytes.
        String url = a.getContactService().getInfo(ub).getChatImg();
        await(() -> changes.contains(ub + " " + url));
        assertArrayEquals(bytes(img), bytes(stored(url)));

        Result<Long, Void, Void> group = new Result<>();
        a.getGroupService().create(1, "bg group", Collections.singletonList(ub), group);
        long gid = group.await().x;
        Result<Void, Void, Void> groupSet = new Result<>();
        a.getGroupService().setBackgroundByAdmin(gid, img.getPath(), groupSet);
        groupSet.await();
        // The group background only needs to arrive as some file: URL for the group ID.
        await(() -> changes.stream().anyMatch(c -> c.startsWith(gid + " file:")));
    }

    /** A success-only callback for answers that may come more than once. */
    private abstract static class ResultAdapter<X, Y, Z> implements com.evvonex.imsdk.model.ResultCallBack<X, Y, Z> {
        /**
         * Throws an AssertionError naming the code on whichever thread delivers the error.
         */
        @Override
        public void onError(int code, String message) {
            throw new AssertionError("error " + code);
        }
    }
}
