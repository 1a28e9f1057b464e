/*
 * Integration tests that sign in two SDK clients, a and b, and check that chat work done by one
 * client shows up at the other. The areas covered are conversation-list pushes, sending every
 * message kind, history paging and deletes, read state, private keys, downloads, and per-chat
 * listeners. Before each test, twoClients fills the shared fields, so every test starts with both
 * users signed in and knows their IDs. The helpers wrap the SDK's callback-style calls in a Result
 * and wait on it before asserting, so each step finishes before the next begins. Feed records
 * listener callbacks in arrival order, and some tests add a third client.
 */
package com.evvonex.imsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.evvonex.imsdk.bean.MsgAtSearchProperty;
import com.evvonex.imsdk.chatbean.ChatMsg;
import com.evvonex.imsdk.chatbean.ChatMsgApi;
import com.evvonex.imsdk.chatbean.ChatMsgBuilder;
import com.evvonex.imsdk.chatbean.MsgCombine;
import com.evvonex.imsdk.chatbean.MsgFile;
import com.evvonex.imsdk.chatbean.MsgImg;
import com.evvonex.imsdk.chatbean.MsgNineBlock;
import com.evvonex.imsdk.chatbean.MsgPosition;
import com.evvonex.imsdk.chatbean.MsgText;
import com.evvonex.imsdk.extbean.DateTimeInfo;
import com.evvonex.imsdk.listener.ListChangeListener;
import com.evvonex.imsdk.listener.ReceiveMsgListener;
import com.evvonex.imsdk.model.Chat;
import com.evvonex.imsdk.model.ChatService;
import com.evvonex.imsdk.model.ItemModel;
import com.evvonex.imsdk.model.SDKClient;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** Chat jobs C1-C16 and the chat pushes (P4, P7) with two signed-in clients. */
public class ChatJobsTest extends SdkTest {

    /**
     * a is the default client and b a newly created one; ua and ub are the user IDs returned by
     * login, and the tests use them as chat targets in both directions.
     */
    private SDKClient a;
    private SDKClient b;
    /**
     * Keeps a's account name so c1 can sign a back in as the same user after logging out.
     */
    private String accountA;
    private long ua;
    private long ub;

    /**
     * Runs before every test, so each test starts with both clients signed in under distinct
     * accounts built from "ca" and "cb".
     */
    @Before
    public void twoClients() {
        a = ClientManager.getDefault();
        b = ClientManager.createClient();
        accountA = account("ca");
        ua = login(a, accountA);
        ub = login(b, account("cb"));
    }

    /** What a ReceiveMsgListener gets, in order ("r" receive / "u" update, with the message). */
    static class Feed implements ReceiveMsgListener {
        /**
         * Holds one code per callback: "r" or "u" followed by the message status, so a receive of
         * a status-2 message adds "r2". msgs gets the message from each call in the same order, so
         * the two lists always have the same length.
         */
        final List<String> events = new ArrayList<>();
        final List<ChatMsg> msgs = new ArrayList<>();

        @Override
        public void receive(ChatMsg msg) {
            events.add("r" + msg.getMsgStatus());
            msgs.add(msg);
        }

        @Override
        public void update(ChatMsg msg) {
            events.add("u" + msg.getMsgStatus());
            msgs.add(msg);
        }

        /**
         * Returns the most recent message from either callback; on an empty feed, get(-1) throws
         * IndexOutOfBoundsException, so callers wait for a message first.
         */
        ChatMsg last() {
            return msgs.get(msgs.size() - 1);
        }
    }

    /** from sends msg and waits for the answer; answers msg (now status 1, with its msgID). */
    private static <E extends ChatMsg> E send(SDKClient from, E msg) {
        // The progress callback is passed as null. The same object is returned after the wait, so
        // callers read the msgID and status that the SDK set on it during the send.
        Result<Void, Void, Void> sent = new Result<>();
        from.getChatService().sendMsg(msg, sent, null);
        sent.await();
        return msg;
    }

    /**
     * Runs a callback-style call with a fresh Result and waits for success; a call that reports an
     * error does not count as success here.
     */
    private static void ok(Consumer<Result<Void, Void, Void>> call) {
        Result<Void, Void, Void> r = new Result<>();
        call.accept(r);
        r.await();
    }

    /**
     * Like ok, but it expects the call to fail and returns the error code, which tests compare
     * with -3 or check is non-zero.
     */
    private static int error(Consumer<Result<Void, Void, Void>> call) {
        Result<Void, Void, Void> r = new Result<>();
        call.accept(r);
        return r.awaitError();
    }

    /** The messages of c's chat with target, oldest first. */
    private static List<ChatMsg> history(SDKClient c, long target) {
        // Starts from message ID 0 with a page size of 100 and direction 0; as c7 shows, that
        // returns the newest page ordered oldest first. The list is carried in y, and x carries
        // the target.
        Result<Long, List<ChatMsg>, Void> r = new Result<>();
        c.getChatService().getMessages(target, 0, 100, 0, r);
        return r.await().y;
    }

    /**
     * Keeps the input order, so results can be compared with expected lists such as ["d1", "d3"].
     */
    private static List<String> bodies(List<ChatMsg> msgs) {
        List<String> list = new ArrayList<>();
        for (ChatMsg m : msgs) {
            list.add(m.getBody());
        }
        return list;
    }

    /** A third signed-in client. */
    private SDKClient third() {
        // Uses the "cc" account so the third user differs from both a and b.
        SDKClient c = ClientManager.createClient();
        login(c, account("cc"));
        return c;
    }

    private static MsgText text(long target, String body) {
        return new ChatMsgBuilder(target).createTxtMsg(body);
    }

    /**
     * Writes the content as UTF-8 into the app's files directory, replacing any file with the same
     * name. Any I/O error fails the test as an AssertionError.
     */
    private File file(String name, String content) {
        File f = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return f;
    }

    /**
     * Saves a 40x30 solid red bitmap as a JPEG at quality 90 and returns its path, which is the
     * form the image builders take.
     */
    private String picture(String name) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File f = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return f.getPath();
    }

    @Test
    public void c1_p4_conversationListFollowsRecontactPush() {
        // Single-element arrays let the listener lambdas change counters that the test reads
        // later.
        int[] dataChanges = {0};
        b.getChatService().observeListener(new ListChangeListener() {
            @Override
            public void notifyDataChange() {
                dataChanges[0]++;
            }

            @Override
            public void notifyItemChange(int position, ItemModel item) {
            }
        }, true);
        List<Chat> opened = new ArrayList<>();
        b.getChatService().observeChatListener(opened::add, true);
        int[] childUnread = {-1};
        // childUnread stays -1 for any other chat, and it holds the reported total only when the
        // ID equals ub.
        a.getAccountService().observeChildNewMsgListener((id, last, total) -> childUnread[0] = id == ub ? total : -1);

        send(a, text(ub, "hello"));
        send(a, text(ub, "again"));
        // Two sends from a should leave b with a chat keyed by ua and an unread count of 2. The
        // null check comes first because the item can appear before the second message is counted.
        await(() -> b.getChatService().findItemByID(ua) != null && b.getChatService().findItemByID(ua).getUnreadCount() == 2);
        Chat chat = b.getChatService().findItemByID(ua);
        assertEquals("again", chat.getLastMsg());
        assertEquals(ua, chat.getSendUserID());
        // Index 0 means that the chat with a is at the top of b's list.
        assertEquals(0, b.getChatService().indexByID(ua));
        assertTrue(dataChanges[0] > 0);
        assertFalse(opened.isEmpty());
        await(() -> childUnread[0] == 2);
        // the sender's list shows the chat too, with nothing unread
        await(() -> a.getChatService().findItemByID(ub) != null);
        // The sender's own messages are not counted as unread on its side.
        assertEquals(0, a.getChatService().findItemByID(ub).getUnreadCount());

        // after a new sign-in the whole list arrives by the push
        send(b, text(ua, "while you were away"));
        Result<Void, Void, Void> out = new Result<>();
        a.getAuthService().logout(out);
        out.await();
        // The service is fetched after logout and kept across login. The test therefore expects
        // this same ChatService object to be emptied by logout and refilled by the push.
        ChatService fresh = a.getChatService();
        assertTrue(fresh.getList().isEmpty());
        login(a, accountA);
        await(() -> fresh.findItemByID(ub) != null);
        assertEquals(1, fresh.findItemByID(ub).getUnreadCount());
        assertEquals("while you were away", fresh.getList().get(0).getLastMsg());
    }

    @Test
    public void c3_p7_sendTextReachesTheOtherClient() {
        // Two feeds are used so the sender's own events can be checked apart from the receiver's.
        // For a send, the sender expects a receive at status 2 followed by an update to status 1.
        Feed mine = new Feed();
        a.getChatService().observeMsgListener(mine, true);
        Feed theirs = new Feed();
        b.getChatService().observeMsgListener(theirs, true);

        MsgText msg = send(a, text(ub, "hi there"));
        assertEquals("r2", mine.events.get(0));
        assertEquals("u1", mine.events.get(1));
        assertTrue(msg.getMsgID() > 0);

        await(() -> !theirs.msgs.isEmpty());
        ChatMsg got = theirs.last();
        assertEquals("hi there", got.getBody());
        // On b's side, both target and sender are ua, because the target names the conversation,
        // which for b is the one with a.
        assertEquals(ua, got.getTargetID());
        assertEquals(ua, got.getFromID());
        assertEquals(msg.getMsgID(), got.getMsgID());
        assertEquals(ChatMsg.STATUS_NORMAL, got.getMsgStatus());

        // A send that fails (its file is gone) ends in status 4; the resend is an update of the same row.
        File doc = file("gone.txt", "soon gone");
        MsgFile lost = new ChatMsgBuilder(ub).createFileMsg(doc.getPath());
        assertTrue(doc.delete());
        Result<Void, Void, Void> failed = new Result<>();
        a.getChatService().sendMsg(lost, failed, null);
        assertNotEquals(0, failed.awaitError());
        assertEquals(ChatMsg.STATUS_SEND_FAILURE, lost.getMsgStatus());
        file("gone.txt", "back again");
        mine.events.clear();
        send(a, lost);
        assertEquals(Arrays.asList("u2", "u1"), mine.events);

        // Check: nothing happens for a target below 90000.
        mine.events.clear();
        Result<Void, Void, Void> none = new Result<>();
        a.getChatService().sendMsg(text(80000, "x"), none, null);
        settle();
        assertFalse(none.done);
        assertTrue(mine.events.isEmpty());
    }

    @Test
    public void c3_sendImageUploadsItsFiles() {
        MsgImg img = new ChatMsgBuilder(ub).createImageMsg(picture("red.jpg"), "look", false);
        assertNotNull(img);
        List<Integer> progress = new ArrayList<>();
        Result<Void, Void, Void> sent = new Result<>();
        // The progress callback collects percentages, and the last value reported must be 100.
        a.getChatService().sendMsg(img, sent, new Result<Integer, Integer, String>() {
            @Override
            public void onSuccess(Integer state, Integer pct, String path) {
                progress.add(pct);
            }
        });
        sent.await();
        assertTrue(img.getMainUrl().startsWith("file:"));
        assertTrue(img.getThumbUrl().startsWith("file:"));
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        // the plaintext thumbnail of an encrypted image is deleted after the upload
        assertFalse(new File(img.getThumbLocalPath()).exists());

        Result<Long, List<ChatMsg>, Void> history = new Result<>();
        b.getChatService().getMessages(ua, 0, 10, 0, history);
        // Index 0 is used because this image is the only message between the two users.
        MsgImg got = (MsgImg) history.await().y.get(0);
        assertEquals(img.getMainUrl(), got.getMainUrl());
        assertEquals("look", got.getContent());
    }

    @Test
    public void c3_everyKindOfMessageArrives() {
        ChatMsgBuilder builder = new ChatMsgBuilder(ub);
        // "oops" is sent first so that createWithdrawMsg can name its ID. The history then loses
        // "oops" but keeps the withdraw message itself.
        MsgText revoked = send(a, text(ub, "oops"));
        File clip = file("clip.mp4", "not really a video");
        File sound = file("voice.amr", "not really a voice");
        List<ChatMsg> kinds = Arrays.asList(
                builder.createWithdrawMsg(revoked.getMsgID()),
                builder.createCardMsg(ua),
                builder.createPromptMsg(1, 2, "now", "a", "b", "c"),
                builder.createWebMsg("title", "img", "http://example.invalid/", "desc"),
                builder.createImageMsg(picture("k.jpg"), "", false),
                builder.createNineImageMsg(Arrays.asList(picture("k1.jpg"), picture("k2.jpg")), "", false),
                builder.createMiniVideoMsg(ub, false, clip.getPath(), 10, 20, 3),
                builder.createDynamicExpressionMsg("smile"),
                builder.createDynamicExpression2Msg("c", "e", "md", "m", (byte) 1, 0),
                builder.createFileMsg(file("k.txt", "k").getPath()),
                builder.createPositionMsg("here", 1.5, 2.5),
                builder.createAudioMsg(sound.getPath(), 3),
                builder.createTaskMsg("do it", "tomorrow", false, true),
                builder.createVideoMsg("s", "c", "a", "f", "p", "m"),
                builder.createConference((byte) 1, "conf"),
                builder.createMailMsg("me", "me@mail", "subject", "content", Collections.singletonList("you@mail")),
                builder.createRedPacketMsg("packet", "open"),
                builder.createOrigin(),
                builder.createCombineMsg(Collections.singletonList(text(ub, "inner"))));
        // All 19 kinds are sent in list order, and their types are recorded as they go.
        List<Integer> sent = new ArrayList<>();
        for (ChatMsg m : kinds) {
            send(a, m);
            sent.add(m.getMsgType());
        }
        List<Integer> got = new ArrayList<>();
        for (ChatMsg m : history(b, ua)) {
            got.add(m.getMsgType());
        }
        // the revoked text has left the history; every other kind arrives as it was sent
        assertEquals(sent, got);
        // Position is the 11th kind sent, after withdraw, card, prompt, web, image, nine-image,
        // mini video, two expressions and file. With "oops" gone from the history, it sits at
        // index 10.
        assertEquals("here", ((MsgPosition) history(b, ua).get(10)).getPosition());
    }

    @Test
    public void c2_p4_addTopAndRemoveConversations() {
        ChatService chats = a.getChatService();
        // A Chat with only its ID set is enough to add a conversation with b.
        Chat chat = new Chat();
        chat.setID(ub);
        ok(r -> chats.add(chat, r));
        await(() -> chats.findItemByID(ub) != null);
        ok(r -> chats.top(ub, true, r));
        await(() -> chats.findItemByID(ub).isTop());

        send(b, text(ua, "unread"));
        // The remove call comes only after b's message is counted, so the by-type unread count
        // checked next drops from 1 to 0.
        await(() -> chats.findItemByID(ub).getRealUnreadCount() == 1);
        ok(r -> chats.remove(ub, r));
        await(() -> chats.findItemByID(ub) == null);
        assertEquals(0, chats.getUnreadMsgCountByType(ChatMsgApi.TYPE_TEXT));

        send(b, text(ua, "back"));
        await(() -> chats.findItemByID(ub) != null);
        // The list must end up empty, while the next assertion shows that removing a conversation
        // keeps both stored messages.
        ok(r -> chats.remove(0, r));
        settle();
        assertTrue(chats.getList().isEmpty());
        assertEquals(2, history(a, ub).size());

        // Checks: add(null) is dropped without a callback; an unknown chat cannot be removed or topped.
        Result<Void, Void, Void> none = new Result<>();
        // A null chat gives no callback at all, so settle waits before done is checked.
        chats.add(null, none);
        settle();
        assertFalse(none.done);
        // The chat was removed just above, so both remove and top now fail with a non-zero code.
        assertNotEquals(0, error(r -> chats.remove(ub, r)));
        assertNotEquals(0, error(r -> chats.top(ub, true, r)));
    }

    @Test
    public void c4_hiddenMessageIsNotStoredOrAnnounced() {
        Feed mine = new Feed();
        a.getChatService().observeMsgListener(mine, true);
        Feed theirs = new Feed();
        b.getChatService().observeMsgListener(theirs, true);
        // The hidden message gets an ID and reaches b's listener. Yet the sender's listener sees
        // nothing, and neither side stores it in history.
        MsgText hidden = text(ub, "hidden command");
        Result<Void, Void, Void> sent = new Result<>();
        a.getChatService().sendHiddenMsg(hidden, sent);
        sent.await();
        assertTrue(hidden.getMsgID() > 0);
        await(() -> !theirs.msgs.isEmpty());
        assertEquals("hidden command", theirs.last().getBody());
        assertTrue(mine.events.isEmpty());
        assertTrue(history(a, ub).isEmpty());
        assertTrue(history(b, ua).isEmpty());
    }

    @Test
    public void c5_insertLocalMessage() {
        Feed mine = new Feed();
        a.getChatService().observeMsgListener(mine, true);
        MsgText note = text(ub, "a local note");
        // Inserting expects a receive at status 2 followed by an update at status 2. The message
        // is stored only in a's history and is never delivered to b.
        ok(r -> a.getChatService().insertMsg(note, r));
        assertEquals(Arrays.asList("r2", "u2"), mine.events);
        assertEquals(Collections.singletonList("a local note"), bodies(history(a, ub)));
        assertTrue(history(b, ua).isEmpty());

        // A failed insert (no such user) sets status 5.
        MsgText lost = text(8000000, "nobody");
        assertNotEquals(0, error(r -> a.getChatService().insertMsg(lost, r)));
        assertEquals(ChatMsg.STATUS_INSERT_FAILURE, lost.getMsgStatus());
    }

    @Test
    public void c6_forwardMessage() {
        SDKClient c = third();
        long uc = c.getUserID();
        MsgText original = send(a, text(ub, "pass it on"));
        Feed feed = new Feed();
        c.getChatService().observeMsgListener(feed, true);
        // Forwarding sends a's copy to c with a as the sender. It also changes the original
        // object's target to uc, which is checked next.
        ok(r -> a.getChatService().transferMsg(uc, original, r));
        await(() -> !feed.msgs.isEmpty());
        assertEquals("pass it on", feed.last().getBody());
        assertEquals(ua, feed.last().getFromID());
        assertEquals(uc, original.getTargetID());
        // messagesOfA joins a's history with ub and then with uc, so the forwarded text appears
        // twice.
        assertEquals(Arrays.asList("pass it on", "pass it on"), bodies(messagesOfA(ub, uc)));

        // a text with a bad word is answered with the words found, sent or forwarded
        MsgText bad = send(a, text(ub, "a scam offer"));
        assertNotEquals(-1, bad.getBadWordType());
        assertEquals(Collections.singletonList("scam"), bad.getBadWords());
        ChatMsg stored = history(a, ub).get(1);
        ok(r -> a.getChatService().transferMsg(uc, stored, r));
        // Forwarding the stored copy leaves its bad-word list in place.
        assertEquals(Collections.singletonList("scam"), stored.getBadWords());

        // Checks: a message still sending is dropped; a message without an ID gives -3.
        MsgText draft = text(ub, "draft");
        Result<Void, Void, Void> none = new Result<>();
        a.getChatService().transferMsg(uc, draft, none);
        settle();
        assertFalse(none.done);
        draft.setMsgStatus(ChatMsg.STATUS_NORMAL);
        assertEquals(-3, error(r -> a.getChatService().transferMsg(uc, draft, r)));
    }

    /**
     * Concatenates a's history with each target in argument order.
     */
    private List<ChatMsg> messagesOfA(long... targets) {
        List<ChatMsg> all = new ArrayList<>();
        for (long t : targets) {
            all.addAll(history(a, t));
        }
        return all;
    }

    @Test
    public void c7_readHistory() {
        // a sends m1 to m5 and b replies, so b's chat with a holds six messages in time order.
        for (int i = 1; i <= 5; i++) {
            send(a, text(ub, "m" + i));
        }
        send(b, text(ua, "reply"));
        ChatService chats = b.getChatService();
        Result<Long, List<ChatMsg>, Void> latest = new Result<>();
        // With start ID 0, count 3 and direction 0, the result is the newest three messages,
        // oldest first: m4, m5, reply. x returns the target ID.
        chats.getMessages(ua, 0, 3, 0, latest);
        assertEquals(Long.valueOf(ua), latest.await().x);
        assertEquals(Arrays.asList("m4", "m5", "reply"), bodies(latest.y));
        Result<Long, List<ChatMsg>, Void> older = new Result<>();
        // Starting from m4's ID with direction 0 returns only the older messages, so m4 itself is
        // left out.
        chats.getMessages(ua, latest.y.get(0).getMsgID(), 10, 0, older);
        assertEquals(Arrays.asList("m1", "m2", "m3"), bodies(older.await().y));
        Result<Long, List<ChatMsg>, Void> newer = new Result<>();
        // Starting from m1's ID with count 2 and direction 1 returns the next two newer messages,
        // m2 and m3, and leaves out m1.
        chats.getMessages(ua, older.y.get(0).getMsgID(), 2, 1, newer);
        assertEquals(Arrays.asList("m2", "m3"), bodies(newer.await().y));
        Result<Long, List<ChatMsg>, Void> mine = new Result<>();
        // Filtering by sender ub and type TEXT leaves only b's reply.
        chats.getMessages(ua, 0, 10, 0, Collections.singletonList(ub), Collections.singletonList(ChatMsgApi.TYPE_TEXT), mine);
        assertEquals(Collections.singletonList("reply"), bodies(mine.await().y));

        Result<Integer, Void, Void> count = new Result<>();
        chats.getAllMsgCount(ua, count);
        assertEquals(Integer.valueOf(6), count.await().x);
        Calendar now = Calendar.getInstance();
        Result<List<DateTimeInfo>, List<Integer>, Void> days = new Result<>();
        // All six messages were sent today, so the year holds one day with a count of 6 in the
        // matching y entry.
        chats.getMsgDays(ua, now.get(Calendar.YEAR), days);
        assertEquals(1, days.await().x.size());
        assertEquals(now.get(Calendar.DAY_OF_MONTH), days.x.get(0).getDay());
        assertEquals(Integer.valueOf(6), days.y.get(0));
        Result<List<ChatMsg>, Void, Void> day = new Result<>();
        // Loading that day with these arguments gives its first two messages, m1 and m2.
        chats.getMsgByDay(ua, 0, 2, 0, days.x.get(0), day);
        assertEquals(Arrays.asList("m1", "m2"), bodies(day.await().x));

        send(a, new ChatMsgBuilder(ub).createImageMsg(picture("h.jpg"), "", false));
        Result<List<ChatMsg>, Void, Void> images = new Result<>();
        chats.getImgMsg(ua, images);
        // Only the image sent just above is returned, and none of the six texts.
        assertEquals(1, images.await().x.size());
        assertTrue(images.x.get(0) instanceof MsgImg);

        // Check: at-messages need a search property.
        Result<Long, List<ChatMsg>, Void> noProperty = new Result<>();
        // A null property fails with -3 through the callback.
        chats.getAtMessages(null, noProperty);
        assertEquals(-3, noProperty.awaitError());
    }

    @Test
    public void c8_deleteHistory() {
        send(a, text(ub, "d1"));
        send(a, text(ub, "d2"));
        send(a, text(ub, "d3"));
        List<ChatMsg> got = history(b, ua);
        ChatService chats = b.getChatService();
        // Deleting by ID removes only d2, and only from b's copy; a's history still shows three
        // messages afterwards.
        ok(r -> chats.deleteMsgByID(ua, Collections.singletonList(got.get(1).getMsgID()), r));
        assertEquals(Arrays.asList("d1", "d3"), bodies(history(b, ua)));
        long t = got.get(0).getTime();
        // A range from t to t includes its end, since it removes d1, whose time is exactly t.
        ok(r -> chats.deleteMsgByTime(ua, t, t, r));
        assertEquals(Collections.singletonList("d3"), bodies(history(b, ua)));
        assertEquals(3, history(a, ub).size());

        // Clearing all messages empties b's history and its conversation list, while a keeps all
        // three.
        ok(r -> chats.deleteAllMsg(true, r));
        assertTrue(history(b, ua).isEmpty());
        await(() -> chats.getList().isEmpty());
        assertEquals(3, history(a, ub).size());

        // Check: a reversed time range gives -3.
        assertEquals(-3, error(r -> chats.deleteMsgByTime(ua, 2, 1, r)));
    }

    /** a creates a group with b and waits until both know it. */
    private long group() {
        Result<Long, Void, Void> r = new Result<>();
        // The group ID is returned in x. The wait until both group services know the group comes
        // before any group messages are sent.
        a.getGroupService().create(1, "chat group", Collections.singletonList(ub), r);
        long gid = r.await().x;
        await(() -> a.getGroupService().findItemByID(gid) != null && b.getGroupService().findItemByID(gid) != null);
        return gid;
    }

    @Test
    public void c9_readAndUnreadState() {
        send(a, text(ub, "one"));
        MsgText two = send(a, text(ub, "two"));
        ChatService chats = b.getChatService();
        await(() -> chats.findItemByID(ua) != null && chats.findItemByID(ua).getUnreadCount() == 2);
        assertEquals(2, chats.getUnreadMsgCountByType(ChatMsgApi.TYPE_TEXT));
        // setMsgRead takes effect at once, since both counts are asserted right after it without
        // waiting.
        chats.setMsgRead(ua, two.getMsgID());
        assertEquals(0, chats.findItemByID(ua).getUnreadCount());
        assertEquals(0, chats.getUnreadMsgCountByType(ChatMsgApi.TYPE_TEXT));

        // Marking the chat unread sets its count to 1 but leaves the by-type count at 0. Only the
        // new message "three" raises that count to 1.
        ok(r -> chats.setMsgUnread(ua, r));
        await(() -> chats.findItemByID(ua).getUnreadCount() == 1);
        assertEquals(0, chats.getUnreadMsgCountByType(ChatMsgApi.TYPE_TEXT));
        send(a, text(ub, "three"));
        await(() -> "three".equals(chats.findItemByID(ua).getLastMsg()));
        assertEquals(1, chats.getUnreadMsgCountByType(ChatMsgApi.TYPE_TEXT));
        // setMsgReads takes only a callback, so a method reference to it fits ok.
        ok(chats::setMsgReads);
        await(() -> chats.findItemByID(ua).getUnreadCount() == 0);

        // group read state and @-messages
        long gid = group();
        // Setting ub as a related user gives the at-search later something to find when run as b.
        MsgText at = new ChatMsgBuilder(gid).setRelatedUsers(Collections.singletonList(ub)).createTxtMsg("@b look");
        send(a, at);
        await(() -> chats.findItemByID(gid) != null && chats.findItemByID(gid).getUnreadCount() == 1);
        Result<Map<String, List<Long>>, Void, Void> before = new Result<>();
        // The read state comes back as a map with "unread" and "read" lists of user IDs; b moves
        // from the first to the second after reading.
        a.getChatService().getGroupMsgReadState(gid, at.getMsgID(), before);
        assertEquals(Collections.singletonList(ub), before.await().x.get("unread"));
        chats.setMsgRead(gid, at.getMsgID());
        Result<Map<String, List<Long>>, Void, Void> after = new Result<>();
        a.getChatService().getGroupMsgReadState(gid, at.getMsgID(), after);
        assertEquals(Collections.singletonList(ub), after.await().x.get("read"));

        MsgAtSearchProperty property = new MsgAtSearchProperty();
        property.setGroupID(gid);
        property.setAtType(MsgAtSearchProperty.TYPE_AT_ME);
        Result<Long, List<ChatMsg>, Void> atMe = new Result<>();
        chats.getAtMessages(property, atMe);
        assertEquals(Collections.singletonList("@b look"), bodies(atMe.await().y));
    }

    @Test
    public void c10_updateStoredMessage() {
        MsgText msg = send(a, text(ub, "typo"));
        // After the local object is edited and updated, b's stored copy shows "fixed" as its only
        // body.
        msg.setBody("fixed");
        ok(r -> a.getChatService().updateMsg(msg, r));
        assertEquals(Collections.singletonList("fixed"), bodies(history(b, ua)));
        // Check: null gives -3.
        assertEquals(-3, error(r -> a.getChatService().updateMsg(null, r)));
    }

    @Test
    public void c11_privateChat() {
        // Both sides set the same key for each other before the private message is sent.
        ok(r -> a.getChatService().setPrivateKey(ub, "shared secret", r));
        ok(r -> b.getChatService().setPrivateKey(ua, "shared secret", r));
        MsgText secret = text(ub, "for your eyes only");
        secret.setPrivateMsg(true);
        send(a, secret);
        ChatMsg stored = history(b, ua).get(0);
        // The stored copy does not show the plain text, and decryptMsg with its ID returns the
        // original body.
        assertNotEquals("for your eyes only", stored.getBody());
        Result<Long, List<ChatMsg>, Void> plain = new Result<>();
        b.getChatService().decryptMsg(ua, Collections.singletonList(stored.getMsgID()), plain);
        assertEquals("for your eyes only", plain.await().y.get(0).getBody());

        // Checks: a null key and an empty ID list give -3.
        assertEquals(-3, error(r -> a.getChatService().setPrivateKey(ub, null, r)));
        Result<Long, List<ChatMsg>, Void> noIds = new Result<>();
        b.getChatService().decryptMsg(ua, new ArrayList<>(), noIds);
        assertEquals(-3, noIds.awaitError());
    }

    @Test
    public void c12_urlInfoAndShortMessage() {
        File page = file("page.html", "<html><head><title>Local page</title></head><body><img src=\"pic.png\"></body></html>");
        Result<String[], Void, Void> info = new Result<>();
        // The URL is found inside a longer text. In the returned array, index 1 holds the page
        // title and index 3 the image source.
        a.getChatService().getUrlInfo("look at " + page.toURI(), info);
        assertEquals("Local page", info.await().x[1]);
        assertEquals("pic.png", info.x[3]);

        Result<Map<Long, String>, Void, Void> sms = new Result<>();
        a.getChatService().sendShortMessage(Collections.singletonList(ub), sms);
        // The result map is keyed by recipient user ID.
        assertTrue(sms.await().x.containsKey(ub));

        // Check: empty text gives -3.
        Result<String[], Void, Void> empty = new Result<>();
        a.getChatService().getUrlInfo("", empty);
        assertEquals(-3, empty.awaitError());
    }

    @Test
    public void c13_p7_typingIndicator() {
        long[] got = new long[2];
        // A long array lets the lambda record the sender ID and status for the assertions.
        b.getChatService().observeMsgInputStatusListener((id, time, status) -> {
            got[0] = id;
            got[1] = status;
        });
        ok(r -> a.getChatService().sendMsgInputStatus(ub, (byte) 1, r));
        await(() -> got[0] == ua);
        assertEquals(1, got[1]);
    }

    @Test
    public void c14_mergeForward() {
        MsgCombine combine = new ChatMsgBuilder(ub).createCombineMsg(Arrays.asList(text(ub, "first"), text(ub, "second")));
        send(a, combine);
        ChatMsg got = history(b, ua).get(0);
        assertTrue(got instanceof MsgCombine);
        // The inner messages keep the order in which they were given to the builder.
        assertEquals(Arrays.asList("first", "second"), bodies(((MsgCombine) got).getList()));
    }

    @Test
    public void c15_downloadAttachments() throws Exception {
        File doc = file("doc.txt", "the contents");
        send(a, new ChatMsgBuilder(ub).createFileMsg(doc.getPath()));
        MsgFile file = (MsgFile) history(b, ua).get(0);
        List<Integer> progress = new ArrayList<>();
        // The progress listener is registered before the download, so the 100 percent report can
        // be awaited after the file has been read.
        b.getChatService().observeProgressListener((localID, pct, path) -> progress.add(pct), true);
        Result<String, Long, Void> path = new Result<>();
        // A positive return value means the download started; the path arrives later in the
        // Result's x.
        assertTrue(b.getChatService().downloadFile(file, (byte) 0, path, null) > 0);
        assertEquals("the contents", new String(Files.readAllBytes(new File(path.await().x).toPath()), "UTF-8"));
        await(() -> progress.contains(100));

        send(a, new ChatMsgBuilder(ub).createImageMsg(picture("d.jpg"), "", false));
        // History indices 0, 1 and 2 follow send order: the file, then this image, then the
        // nine-image message.
        MsgImg img = (MsgImg) history(b, ua).get(1);
        Result<String, Long, Void> main = new Result<>();
        b.getChatService().downloadImage(img, true, main, null);
        assertTrue(new File(main.await().x).length() > 0);

        MsgNineBlock nine = new ChatMsgBuilder(ub).createNineImageMsg(Arrays.asList(picture("n1.jpg"), picture("n2.jpg")), "", false);
        send(a, nine);
        MsgNineBlock gotNine = (MsgNineBlock) history(b, ua).get(2);
        List<String> thumbs = new ArrayList<>();
        // One success callback arrives per image, so two pictures give two thumbnail paths.
        b.getChatService().downloadNineBoxImage(gotNine, new Result<Long, String, Byte[]>() {
            @Override
            public void onSuccess(Long target, String p, Byte[] index) {
                thumbs.add(p);
            }
        }, null);
        await(() -> thumbs.size() == 2);
        assertTrue(new File(thumbs.get(0)).isFile());

        // Check: a text message has nothing to download.
        Result<String, Long, Void> none = new Result<>();
        // A text message makes downloadFile return -1 at once and report -3 through the callback.
        assertEquals(-1, b.getChatService().downloadFile(text(ua, "x"), (byte) 0, none, null));
        assertEquals(-3, none.awaitError());
    }

    @Test
    public void c16_listenersForOneChatAndAll() {
        SDKClient c = third();
        long uc = c.getUserID();
        Feed open = new Feed();
        Feed all = new Feed();
        // open listens only to the chat with a, while all listens to every chat; c's message must
        // therefore reach all but not open.
        b.getChatService().observeReceiveListener(ua, open);
        b.getChatService().observeMsgListener(all, true);
        send(a, text(ub, "for the open chat"));
        await(() -> open.msgs.size() == 1 && all.msgs.size() == 1);
        send(c, text(ub, "from elsewhere"));
        await(() -> all.msgs.size() == 2);
        assertEquals(1, open.msgs.size());
        // After a target of 0 and a null listener are passed, the assertions that follow use only
        // the all feed. Its latest message comes from c, so its target is uc.
        b.getChatService().observeReceiveListener(0, null);
        send(c, text(ub, "now seen"));
        await(() -> all.msgs.size() == 3);
        assertEquals(uc, all.last().getTargetID());

        // The contact is added without verification and the test waits until a lists it, before a
        // background is set for ub.
        a.getContactService().addNoVerify(ub, "", "", new Result<>());
        await(() -> a.getContactService().findItemByID(ub) != null);
        String[] background = new String[1];
        a.getChatService().observeBackgroundListener((id, url) -> background[0] = id + ":" + url);
        ok(r -> a.getContactService().setBackground(ub, picture("bg.jpg"), r));
        await(() -> background[0] != null);
        // The listener gets the chat ID and URL, which the lambda joins as "id:url", so the text
        // must start with ub and a colon.
        assertTrue(background[0].startsWith(ub + ":"));
    }
}
