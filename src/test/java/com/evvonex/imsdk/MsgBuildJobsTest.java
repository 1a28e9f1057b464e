/*
 * Checks message building in the chatbean layer. ChatMsgBuilder stamps each message with the
 * target id and the signed-in sender, builds typed messages from local files, and returns null
 * when an input is unusable. ChatMsgApi classifies ids, parses upload result JSON and turns a file
 * message into upload or download properties. A default client signs in before each test so the
 * builder has a sender to stamp. The helpers write real files under the app's files directory, and
 * png produces a decodable image.
 */
package com.evvonex.imsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.evvonex.imsdk.bean.DownloadFileProperty;
import com.evvonex.imsdk.bean.UploadFileProperty;
import com.evvonex.imsdk.chatbean.ChatMsg;
import com.evvonex.imsdk.chatbean.ChatMsgApi;
import com.evvonex.imsdk.chatbean.ChatMsgBuilder;
import com.evvonex.imsdk.chatbean.MsgCard;
import com.evvonex.imsdk.chatbean.MsgFile;
import com.evvonex.imsdk.chatbean.MsgImg;
import com.evvonex.imsdk.chatbean.MsgNineBlock;
import com.evvonex.imsdk.chatbean.MsgRevoke;
import com.evvonex.imsdk.chatbean.MsgText;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

/** Message building jobs MB1-MB3 (chatbean, no native calls but the signed-in sender). */
public class MsgBuildJobsTest extends SdkTest {

    /**
     * The signed-in user's id, expected as every message's fromID and classified in mb2.
     */
    private long me;

    @Before
    public void signIn() {
        me = login(ClientManager.getDefault(), account("mb"));
    }

    private String file(String name, String content) {
        File f = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // UTF-8 makes "12345" exactly five bytes, matching the size asserted in mb1.
            out.write(content.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return f.getPath();
    }

    private String png(String name) {
        // A real 64x48 bitmap rather than text, because image messages read the width and height
        // and make a thumbnail.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File f = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return f.getPath();
    }

    @Test
    public void mb1_builderStampsHeaderAndContent() {
        // Each setter returns the builder, and the values apply to every message it then creates,
        // as the later asserts show.
        ChatMsgBuilder builder = new ChatMsgBuilder(100200).setBody("default body").setActiveType((byte) 3)
                .setFeather(2).setMsgProperties("{\"k\":1}").setRelatedUsers(Collections.singletonList(100300L))
                .setLimitRange(Collections.singletonList(100400L));
        MsgText text = builder.createTxtMsg("words", 14);
        assertEquals(100200, text.getTargetID());
        assertEquals(me, text.getFromID());
        // With a valid target and a signed-in sender the message starts as STATUS_SENDING.
        assertEquals(ChatMsg.STATUS_SENDING, text.getMsgStatus());
        assertEquals("words", text.getBody());
        assertEquals(ChatMsgApi.TYPE_TEXT, text.getMsgType());
        assertEquals(3, text.getActiveType());
        assertEquals(2, text.getFeather());
        assertEquals("{\"k\":1}", text.getMsgProperties());
        assertEquals(Collections.singletonList(100300L), text.getRelatedUsers());
        assertEquals(Collections.singletonList(100400L), text.getLimitRange());

        // A card message holds the card user's id as a decimal string in its media URL.
        assertEquals("100300", ((MsgCard) builder.createCardMsg(100300)).getMediaUrl());
        assertEquals(77L, ((MsgRevoke) builder.createWithdrawMsg(77)).getRevokeMsgId());
        assertTrue(builder.createOrigin().isOrigin());

        // The PNG source yields a main path ending in .jpg, a thumbnail file, positive dimensions
        // and a 16-character encryption key.
        MsgImg img = builder.createImageMsg(png("p.png"), null, true);
        assertTrue(img.getMainLocalPath().endsWith(".jpg"));
        assertTrue(new File(img.getThumbLocalPath()).isFile());
        assertTrue(img.getWidth() > 0 && img.getHeight() > 0);
        assertEquals(16, img.getEncryptKey().length());

        MsgNineBlock nine = builder.createNineImageMsg(Arrays.asList(png("n1.png"), png("n2.png")), "", false);
        assertEquals(2, nine.getNine().size());
        // Both images in a nine-block share one encryption key.
        assertEquals(nine.getNine().get(0).getEncryptKey(), nine.getNine().get(1).getEncryptKey());

        MsgFile doc = builder.createFileMsg(file("doc.txt", "12345"));
        assertEquals("doc.txt", doc.getFileName());
        assertEquals(5, doc.getSize());
    }

    @Test
    public void mb1_builderChecks() {
        ChatMsgBuilder builder = new ChatMsgBuilder(100200);
        // Each builder returns null for a missing file instead of throwing.
        assertNull(builder.createImageMsg("/no/such.jpg", "", false));
        assertNull(builder.createFileMsg("/no/such.txt"));
        assertNull(builder.createAudioMsg("/no/such.amr", 1));
        // A nine-block made from one image is rejected, while two images pass in mb1.
        assertNull(builder.createNineImageMsg(Collections.singletonList(png("one.png")), "", false));
        // Both files contain the same "x", so only the name decides whether the video is accepted.
        assertNull(builder.createMiniVideoMsg(1, false, file("clip.avi", "x"), 1, 1, 1));
        assertNotNull(builder.createMiniVideoMsg(1, false, file("clip.mp4", "x"), 1, 1, 1));

        // With target 0 the builder stamps no sender and does not mark the message as sending.
        MsgText loose = new ChatMsgBuilder(0).createTxtMsg("no target");
        assertEquals(0, loose.getTargetID());
        assertEquals(0, loose.getFromID());
        assertFalse(loose.getMsgStatus() == ChatMsg.STATUS_SENDING);
    }

    @Test
    public void mb2_classifyIds() {
        // The values are checked on both sides of the id ranges that these classifiers use.
        assertTrue(ChatMsgApi.validTarget(90000));
        assertFalse(ChatMsgApi.validTarget(89999));
        assertTrue(ChatMsgApi.isApp(99999));
        assertTrue(ChatMsgApi.isUser(100000));
        assertTrue(ChatMsgApi.isGroup(8388608));
        assertFalse(ChatMsgApi.isGroup(16777216));
        assertTrue(ChatMsgApi.isSysMsg(ChatMsgApi.getSysMsgID()));
        assertTrue(ChatMsgApi.isNoteMsg(ChatMsgApi.getNoteMsgID()));
        // The signed-in user's own id counts both as its PC and as an enterprise-local object.
        assertTrue(ChatMsgApi.isMyPC(me));
        assertTrue(ChatMsgApi.isAdminUser(8388607));
        assertTrue(ChatMsgApi.isEntLocalObject(me));
        assertFalse(ChatMsgApi.isSmartDevice(90001));
    }

    @Test
    public void mb3_uploadResultsAndFileProperties() {
        // Returns the url of the first file in the upload result.
        assertEquals("http://h/bg.jpg", ChatMsgApi.parseUploadBackgroundResult("{\"files\":[{\"url\":\"http://h/bg.jpg\"}]}"));
        // The head parser picks an image by its type: the main entry gives "m", and a type with no
        // entry gives null.
        String head = "{\"files\":[{\"images\":[{\"type\":\"tiny\",\"url\":\"t\"},{\"type\":\"main\",\"url\":\"m\"}]}]}";
        assertEquals("m", ChatMsgApi.parseUploadHeadResult(head, ChatMsgApi.UPLOAD_TYPE_MAIN));
        assertNull(ChatMsgApi.parseUploadHeadResult(head, ChatMsgApi.UPLOAD_TYPE_HEAD));
        assertTrue(ChatMsgApi.isValidJson(head));
        // Only a JSON object counts as valid; an array is rejected.
        assertFalse(ChatMsgApi.isValidJson("[1]"));

        ChatMsgBuilder builder = new ChatMsgBuilder(100200);
        MsgFile doc = builder.createFileMsg(file("up.txt", "abc"));
        doc.setUrl("file:///stored/up.txt");
        // With these arguments both p2p and resume are set, the url is copied, and the local path
        // keeps the file name.
        DownloadFileProperty down = ChatMsgApi.setDownloadFileProperty(doc, true, (byte) 3);
        assertEquals("file:///stored/up.txt", down.getUrl());
        assertTrue(down.isP2p() && down.isResume());
        assertTrue(down.getLocalPath().endsWith("up.txt"));
        // A text message has no file to download, so the result is null.
        assertNull(ChatMsgApi.setDownloadFileProperty(builder.createTxtMsg("x"), true, (byte) 0));

        // With resend status 3 the upload type is TYPE_FILE with bit 0x100 added.
        doc.setResendStatus(3);
        UploadFileProperty up = ChatMsgApi.setUploadFileProperty(doc);
        assertEquals(ChatMsgApi.TYPE_FILE | 0x100, up.getType());
        assertEquals(doc.getLocalPath(), up.getLocalPath());
    }
}
