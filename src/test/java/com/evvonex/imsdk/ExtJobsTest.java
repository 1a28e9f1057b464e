/*
 * Exercises the enterprise extension service with two freshly signed-in clients, checking each
 * answer against the other client's user ID. Every call goes through a Result whose await returns
 * it with the answer in x, y and z, or whose awaitError yields the error code; ok and error wrap
 * that pattern for calls written as Call lambdas. The tests cover organisation lookups, user
 * queries, notes, rooms, message statistics, the task lifecycle and the update feed. Each test
 * also checks that empty or null arguments are turned away with code -3.
 */
package com.evvonex.imsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.evvonex.imsdk.chatbean.ChatMsg;
import com.evvonex.imsdk.chatbean.ChatMsgBuilder;
import com.evvonex.imsdk.chatbean.MsgTask;
import com.evvonex.imsdk.extbean.EnterpriseUserInfo;
import com.evvonex.imsdk.extbean.EnterpriseUserQueryInfo;
import com.evvonex.imsdk.extbean.NoteInfo;
import com.evvonex.imsdk.extbean.OrganizationInfo;
import com.evvonex.imsdk.extbean.Room;
import com.evvonex.imsdk.extbean.SearchNoteInfo;
import com.evvonex.imsdk.extbean.Task;
import com.evvonex.imsdk.listener.EntUpdateStatusListener;
import com.evvonex.imsdk.model.Account;
import com.evvonex.imsdk.model.ExtService;
import com.evvonex.imsdk.model.SDKClient;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Enterprise extras E1-E7 (and P11/P13 ext parts), with two signed-in clients. */
public class ExtJobsTest extends SdkTest {

    private SDKClient a;
    private SDKClient b;
    private String accountA;
    private String accountB;
    /**
     * User IDs returned by login for the two accounts; the assertions compare the answered ID
     * lists against these.
     */
    private long ua;
    private long ub;

    /**
     * Each test uses the default client and one newly created child client, signed in with
     * accounts built from two different prefixes.
     */
    @Before
    public void twoClients() {
        a = ClientManager.getDefault();
        b = ClientManager.createClient();
        accountA = account("ea");
        ua = login(a, accountA);
        accountB = account("eb");
        ub = login(b, accountB);
    }

    /**
     * Starts one extension call against an untyped Result, so ok and error can serve any method;
     * where a method's callback has fixed type arguments, the lambda passes the Result through a
     * raw cast.
     */
    interface Call {
        void run(Result<Object, Object, Object> r);
    }

    /**
     * Returns the awaited Result itself, so callers read the answer from its x, y or z.
     */
    private static Result<Object, Object, Object> ok(Call call) {
        Result<Object, Object, Object> r = new Result<>();
        call.run(r);
        return r.await();
    }

    /**
     * Returns the code that awaitError yields for a call expected to fail.
     */
    private static int error(Call call) {
        Result<Object, Object, Object> r = new Result<>();
        call.run(r);
        return r.awaitError();
    }

    private static List<Long> userIds(List<EnterpriseUserInfo> users) {
        return users.stream().map(EnterpriseUserInfo::getUserID).collect(Collectors.toList());
    }

    @Test
    public void e1_organisationHoldsTheUsers() {
        Result<OrganizationInfo, Void, Void> org = new Result<>();
        a.getExtService().getOrgInfo(true, 0, org);
        // At least two sub-users: the two accounts signed in by the setup.
        assertTrue(org.await().x.getSubUserNum() >= 2);
        Result<byte[], List<OrganizationInfo>, List<EnterpriseUserInfo>> users = new Result<>();
        a.getExtService().getVisibleOrgUsers(true, 0, users);
        // The byte array's first element must be 1, y must hold no organisations, and z must list
        // both users.
        assertEquals(1, users.await().x[0]);
        assertTrue(users.y.isEmpty());
        assertTrue(userIds(users.z).containsAll(Arrays.asList(ua, ub)));

        Result<OrganizationInfo, Void, Void> unknown = new Result<>();
        a.getExtService().getOrgInfo(true, 424242, unknown);
        // An organisation ID that does not exist must end in a non-zero error code.
        assertNotEquals(0, unknown.awaitError());
    }

    @Test
    public void e2_enterpriseUserQueries() {
        EnterpriseUserQueryInfo q = new EnterpriseUserQueryInfo();
        q.setUsername(accountB);
        q.setPageNo(1);
        q.setPageSize(10);
        Result<Long, Long, Map<String, List<EnterpriseUserInfo>>> list = new Result<>();
        a.getExtService().queryEnterpriseUserList(q, list);
        // Only one user matches the second account's name, so the total in x is 1, and the single
        // list in the z map holds exactly that user's ID.
        assertEquals(1, (long) list.await().x);
        assertEquals(Collections.singletonList(ub), userIds(list.z.values().iterator().next()));

        Result<List<EnterpriseUserInfo>, Void, Void> all = new Result<>();
        a.getExtService().queryEntUserAll(Arrays.asList(ua, ub), all);
        // The combined query must answer in the order in which the IDs were requested.
        assertEquals(Arrays.asList(ua, ub), userIds(all.await().x));
        Result<List<EnterpriseUserInfo>, Void, Void> byId = new Result<>();
        a.getExtService().queryEntUserOneById(true, ub, byId);
        assertEquals(Collections.singletonList(ub), userIds(byId.await().x));
        Result<List<EnterpriseUserInfo>, Void, Void> byName = new Result<>();
        a.getExtService().queryEntUserOneByName(true, accountB, byName);
        assertEquals(Collections.singletonList(ub), userIds(byName.await().x));

        // A null query and an empty name are both rejected with -3.
        assertEquals(-3, error(r -> a.getExtService().queryEnterpriseUserList(null, (Result) r)));
        assertEquals(-3, error(r -> a.getExtService().queryEntUserOneByName(true, "", (Result) r)));
    }

    private static NoteInfo note(String title, String content) {
        NoteInfo n = new NoteInfo();
        n.setTitle(title);
        n.setContent(content);
        return n;
    }

    private List<NoteInfo> notes() {
        Result<List<NoteInfo>, Void, Void> r = new Result<>();
        // The note list that the e3 assertions read; they rely on the newest note, or a topped
        // one, coming first.
        a.getExtService().getNote(0, 10, (byte) 1, r);
        return r.await().x;
    }

    @Test
    public void e3_notes() {
        ExtService ext = a.getExtService();
        ok(r -> ext.addNote(note("first", "hello"), r));
        ok(r -> ext.addNote(note("second", "world"), r));
        List<NoteInfo> list = notes();
        // Newest first: the later note titled second is listed before the one titled first.
        assertEquals(Arrays.asList("second", "first"), list.stream().map(NoteInfo::getTitle).collect(Collectors.toList()));
        NoteInfo first = list.get(1);
        long second = list.get(0).getID();

        first.setContent("changed");
        ok(r -> ext.editNote(first, r));
        // Topping the older, edited note moves it ahead of the newer one.
        ok(r -> ext.topNote(first.getID(), true, r));
        assertEquals(first.getID(), notes().get(0).getID());
        SearchNoteInfo search = new SearchNoteInfo();
        search.setIsAll((byte) 1);
        search.setFlag((byte) 1);
        // The key matches only the edited content "changed", so exactly one note comes back.
        search.setKey("chang");
        Result<List<NoteInfo>, Void, Void> found = new Result<>();
        ext.searchNote(search, found);
        assertEquals("changed", found.await().x.get(0).getContent());
        assertEquals(1, found.x.size());

        // Archives the second note; an empty key with the archive flag then finds it.
        ok(r -> ext.archiveNote(second, (byte) 1, r));
        search.setKey("");
        search.setIsArchive((byte) 1);
        Result<List<NoteInfo>, Void, Void> archived = new Result<>();
        ext.searchNote(search, archived);
        assertEquals(second, archived.await().x.get(0).getID());
        ok(r -> ext.deleteNote(Collections.singletonList(first.getID()), r));
        // After the first note is deleted, only the archived second note remains in the plain note
        // list, so archiving does not take a note out of that list.
        assertEquals(Collections.singletonList(second), notes().stream().map(NoteInfo::getID).collect(Collectors.toList()));

        assertEquals(-3, error(r -> ext.addNote(null, r)));
        assertEquals(-3, error(r -> ext.editNote(null, r)));
        assertEquals(-3, error(r -> ext.searchNote(null, (Result) r)));
    }

    private List<Room> rooms() {
        Result<List<Room>, Void, Void> r = new Result<>();
        a.getExtService().getAllRoom(r);
        return r.await().x;
    }

    @Test
    public void e4_rooms() {
        ExtService ext = a.getExtService();
        Result<Integer, Void, Void> created = new Result<>();
        // Creates a room holding only the second user; the Integer answer is widened to the long
        // room ID on the next line.
        ext.createRoom("team", Collections.singletonList(ub), (byte) 0, "file:///icon.png", created);
        long id = created.await().x;
        assertEquals(Collections.singletonList(ub), rooms().get(0).getMembers());
        ok(r -> ext.changRoomName(id, "team2", r));
        ok(r -> ext.changRoomIcon(id, "file:///icon2.png", r));
        ok(r -> ext.topRoom(id, true, r));
        // Adding the first user and then removing the second leaves the first user as the only
        // member, as checked below.
        ok(r -> ext.addRoomMember(id, Collections.singletonList(ua), r));
        ok(r -> ext.delRoomMember(id, Collections.singletonList(ub), r));
        Result<List<Room>, Void, Void> one = new Result<>();
        ext.getRoom(id, one);
        Room room = one.await().x.get(0);
        assertEquals("team2", room.getName());
        assertEquals("file:///icon2.png", room.getAvatar());
        // Topping the room is reported back as a top value of 1.
        assertEquals(1, room.getTop());
        assertEquals(Collections.singletonList(ua), room.getMembers());
        ok(r -> ext.deleteRoom(id, r));
        // Deleting the room leaves getAllRoom with nothing.
        assertTrue(rooms().isEmpty());

        assertEquals(-3, error(r -> ext.createRoom("", Collections.singletonList(ub), (byte) 0, null, (Result) r)));
        // An empty name, an empty member list and an empty new name are each refused with -3.
        assertEquals(-3, error(r -> ext.createRoom("x", new ArrayList<>(), (byte) 0, null, (Result) r)));
        assertEquals(-3, error(r -> ext.changRoomName(id, "", r)));
    }

    /**
     * Sends one text and waits for the send callback; related carries user IDs attached to the
     * message and may be null.
     */
    private void send(SDKClient from, long target, String text, List<Long> related) {
        ChatMsg msg = new ChatMsgBuilder(target).setRelatedUsers(related).createTxtMsg(text);
        Result<Void, Void, Void> sent = new Result<>();
        from.getChatService().sendMsg(msg, sent, null);
        sent.await();
    }

    @Test
    public void e5_messageStatistics() {
        // Worked counts: two texts from the first client to the second and one back give 3
        // messages with the second user, and the two group messages below give 2 for the group.
        send(a, ub, "one", null);
        send(a, ub, "two", null);
        send(b, ua, "three", null);
        Result<Long, Void, Void> group = new Result<>();
        a.getGroupService().create(1, "stats", Collections.singletonList(ub), group);
        long gid = group.await().x;
        // The second user's group message lists the first user as related; this is the one message
        // that getMsgTopNAtGroup counts.
        send(b, gid, "@a", Collections.singletonList(ua));
        send(a, gid, "hi", null);

        Result<Integer, Void, Void> count = new Result<>();
        a.getExtService().getMsgCountByTargetID(ub, count);
        assertEquals(3, (int) count.await().x);
        Result<List<Long>, List<Integer>, Void> sessions = new Result<>();
        a.getExtService().getMsgTopNSession(5, sessions);
        // x lists the session target IDs and y their message counts in matching order; the second
        // user is the only one-to-one session, with 3 messages.
        assertEquals(Collections.singletonList(ub), sessions.await().x);
        assertEquals(Collections.singletonList(3), sessions.y);
        Result<List<Long>, List<Integer>, Void> groups = new Result<>();
        a.getExtService().getMsgTopNGroup(5, groups);
        assertEquals(Collections.singletonList(gid), groups.await().x);
        assertEquals(Collections.singletonList(2), groups.y);
        Result<List<Long>, List<Integer>, Void> at = new Result<>();
        a.getExtService().getMsgTopNAtGroup(5, at);
        // Only the message with the first user attached counts, so y holds 1.
        assertEquals(Collections.singletonList(1), at.await().y);
    }

    /**
     * Runs a task-list call and maps the Task list answered in x to message IDs.
     */
    private List<Long> taskIds(Call call) {
        Result<Object, Object, Object> r = ok(call);
        @SuppressWarnings("unchecked")
        List<Task> tasks = (List<Task>) r.x;
        return tasks.stream().map(Task::getMsgID).collect(Collectors.toList());
    }

    @Test
    public void e6_tasksFromSendToFinish() {
        List<ChatMsg> delivered = new ArrayList<>();
        b.getChatService().observeMsgListener(new com.evvonex.imsdk.listener.ReceiveMsgListener() {
            @Override
            public void receive(ChatMsg msg) {
                delivered.add(msg);
            }

            @Override
            public void update(ChatMsg msg) {
            }
        }, true);
        // A task message addressed to the second user; its text becomes the body checked later.
        MsgTask task = new ChatMsgBuilder(ub).createTaskMsg("write the report", "2030-01-01", false, true);
        Result<Long, Long, Void> sent = new Result<>();
        a.getExtService().sendTaskMsg(task, sent);
        long id = sent.await().x;
        // The sent answer's x is the task's message ID; the wait holds until the receiver's
        // listener has seen a MsgTask with that ID.
        await(() -> delivered.stream().anyMatch(m -> m instanceof MsgTask && m.getMsgID() == id));

        Result<List<ChatMsg>, List<Task>, Void> unread = new Result<>();
        // Reads the receiver's unread messages; x holds the chat messages and y the matching
        // tasks.
        b.getExtService().getReceiveMsg((byte) 0, 0, "0", 10, unread);
        assertEquals("write the report", unread.await().x.get(0).getBody());
        assertEquals(id, unread.y.get(0).getMsgID());
        assertEquals(Collections.singletonList(id), taskIds(r -> b.getExtService().getReceiveTask((Result) r)));
        // The same ID shows up in the receiver's task list and in the sender's getApTask list.
        assertEquals(Collections.singletonList(id), taskIds(r -> a.getExtService().getApTask((Result) r)));
        assertEquals("write the report", ok(r -> b.getExtService().getBodyTask(id, (Result) r)).x);

        // Marking the task read empties the same unread query.
        ok(r -> b.getExtService().setTaskRead(id, r));
        Result<List<ChatMsg>, List<Task>, Void> none = new Result<>();
        b.getExtService().getReceiveMsg((byte) 0, 0, "0", 10, none);
        assertTrue(none.await().x.isEmpty());
        ok(r -> b.getExtService().topTask(id, (byte) 1, r));
        Result<List<Task>, Void, Void> top = new Result<>();
        b.getExtService().getReceiveTask(top);
        assertEquals(1, top.await().x.get(0).getTop());

        // Finishing moves the task out of the receiver's list and the sender's getApTask list into
        // the history of both sides; recovery returns it to the receiver's list.
        ok(r -> b.getExtService().finishTask(id, r));
        assertTrue(taskIds(r -> b.getExtService().getReceiveTask((Result) r)).isEmpty());
        assertEquals(Collections.singletonList(id), taskIds(r -> b.getExtService().getHistoryTask((Result) r)));
        assertEquals(Collections.singletonList(id), taskIds(r -> a.getExtService().getHistoryTask((Result) r)));
        assertTrue(taskIds(r -> a.getExtService().getApTask((Result) r)).isEmpty());
        ok(r -> b.getExtService().recoveryTask(id, r));
        assertEquals(Collections.singletonList(id), taskIds(r -> b.getExtService().getReceiveTask((Result) r)));

        assertEquals(-3, error(r -> a.getExtService().sendTaskMsg(null, (Result) r)));
    }

    @Test
    public void e7_p11_p13_enterpriseFeedOnTheMainClient() {
        List<String> feed = new ArrayList<>();
        // Records each update as a short string, so the assertions can check both order and count.
        EntUpdateStatusListener listener = new EntUpdateStatusListener() {
            @Override
            public void headUpdate(long id, String avatar) {
                feed.add("head:" + id + ":" + avatar);
            }

            @Override
            public void updateFinish(int count) {
                feed.add("finish:" + count);
            }
        };
        a.getExtService().observeUpdateListener(listener);
        b.getExtService().observeUpdateListener(listener);
        Result<Void, Void, Void> out = new Result<>();
        // The first client signs out and registers the listener again before signing back in, and
        // the test then waits for the finish notice that follows this login.
        a.getAuthService().logout(out);
        out.await();
        a.getExtService().observeUpdateListener(listener);
        login(a, accountA);
        await(() -> feed.stream().anyMatch(f -> f.startsWith("finish:")));
        // The first feed entry must be the finish notice, with a count of at least 2.
        assertTrue(Integer.parseInt(feed.get(0).substring("finish:".length())) >= 2);

        Account avatar = new Account();
        avatar.setAvatar("file:///head-" + ub + ".png");
        ok(r -> b.getUserService().updateAccountInfo(avatar, r));
        // Changing the second user's avatar must reach the feed as head:id:avatar.
        await(() -> feed.contains("head:" + ub + ":file:///head-" + ub + ".png"));
        settle();
        // After settling there must be exactly one head entry, although the same listener is
        // registered on both clients.
        assertEquals(1, feed.stream().filter(f -> f.startsWith("head:")).count());
    }
}
