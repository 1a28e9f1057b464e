/*
 * Drives system messages end to end with two signed-in clients, a and b. In setup, b registers a
 * receive listener that appends every pushed message, and the unread count that came with it, to
 * two shared lists. The tests send buddy and group requests from other clients to b. They then
 * check b's stored list, answers with their one-answer rule, marking as read, the system
 * conversation in b's chat list, and deletion. The helper request waits until the listener has
 * recorded a new push, and messages blocks on a getMessages call. JUnit builds a new instance for
 * each test, so both lists start empty every time.
 */
package com.evvonex.imsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvonex.imsdk.bean.UploadFileProperty;
import com.evvonex.imsdk.chatbean.ChatMsgApi;
import com.evvonex.imsdk.model.ChatService;
import com.evvonex.imsdk.model.SDKClient;
import com.evvonex.imsdk.model.SysMsgService;
import com.evvonex.imsdk.model.SystemMsg;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** System-message jobs SM1-SM5 and the new-message push (P10) with signed-in clients. */
public class SysMsgJobsTest extends SdkTest {

    private SDKClient a;
    private SDKClient b;
    private long ua;
    private long ub;
    /**
     * Filled together by b's listener, so entry i here and entry i of unread describe the same
     * push.
     */
    private final List<SystemMsg> received = new ArrayList<>();
    private final List<Integer> unread = new ArrayList<>();

    @Before
    public void twoClients() {
        a = ClientManager.getDefault();
        b = ClientManager.createClient();
        ua = login(a, account("sa"));
        ub = login(b, account("sb"));
        // Registered in setup, before any test sends a request, so the first push of every test
        // reaches received.
        b.getSysMsgService().observeReceiveListener((msg, n) -> {
            received.add(msg);
            unread.add(n);
        }, true);
    }

    /** from asks b to become a buddy; answers the request as b receives it. */
    private SystemMsg request(SDKClient from) {
        // The size is taken before sending so the wait can tell a new push from earlier ones: with
        // two pushes already recorded it waits for a third.
        int before = received.size();
        from.getContactService().add(ub, "hello", "", new Result<>());
        await(() -> received.size() > before);
        // The listener appends, so the newest push is the last element.
        return received.get(received.size() - 1);
    }

    private List<SystemMsg> messages(SDKClient c, int type) {
        Result<List<SystemMsg>, Void, Void> r = new Result<>();
        // Type 0 lists every type: sm1 shows it returning the buddy request, while TYPE_GROUP_REQ
        // returns nothing for the same account.
        c.getSysMsgService().getMessages(type, 20, 0, 0, r);
        return r.await().x;
    }

    @Test
    public void sm1_listAndPushOfSystemMessages() {
        SystemMsg pushed = request(a);
        assertEquals(SysMsgService.TYPE_BUDDY_REQ, pushed.getMsgType());
        assertEquals(ua, pushed.getUserID());
        // The first push of a test reports an unread count of 1.
        assertEquals(1, (int) unread.get(0));

        List<SystemMsg> all = messages(b, 0);
        assertEquals(1, all.size());
        assertEquals(pushed.getMsgID(), all.get(0).getMsgID());
        // Listing does not mark anything read.
        assertEquals(SysMsgService.UNREAD, all.get(0).getIsRead());
        assertTrue(messages(b, SysMsgService.TYPE_GROUP_REQ).isEmpty());
        // The request is stored only for the recipient; the sender's own list stays empty.
        assertTrue(messages(a, 0).isEmpty());
    }

    @Test
    public void p10_pushCarriesTheStateWhenTheMessageWasStored() throws IOException {
        SDKClient c = ClientManager.createClient();
        login(c, account("sc"));
        // b's core is busy with a large upload while two requests arrive
        File big = new File(context.getFilesDir(), "big.bin");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // 32 << 20 is 32 MiB; setLength sizes the file without writing its contents.
            f.setLength(32 << 20);
        }
        UploadFileProperty p = new UploadFileProperty();
        p.setTargetID(ua);
        p.setLocalPath(big.getPath());
        // The upload is not awaited, so it is still running on b while both requests arrive.
        b.getFileService().uploadFile(p, new Result<>(), null);
        a.getContactService().add(ub, "first", "", new Result<>());
        c.getContactService().add(ub, "second", "", new Result<>());
        await(() -> received.size() == 2);
        // Each push must carry the unread count at the moment its message was stored, 1 then 2,
        // not a count read later when both exist, which would give [2, 2].
        assertEquals(Arrays.asList(1, 2), unread);
    }

    @Test
    public void sm2_answerFriendRequest() {
        SystemMsg first = request(a);
        Result<Void, Void, Void> pass = new Result<>();
        // The remark "Alice" given while passing becomes b's remark for a, as checked two lines
        // below.
        b.getSysMsgService().respToAddBuddy(ua, first.getMsgID(), SysMsgService.OPT_BUDDY_PASS, "Alice", "", pass);
        pass.await();
        // Both contact lists are filled asynchronously, so the test waits until each side holds
        // the other.
        await(() -> a.getContactService().findItemByID(ub) != null && b.getContactService().findItemByID(ua) != null);
        assertEquals("Alice", b.getContactService().getInfo(ua).getRemark());
        // Passing the request gives the requester a buddy-response system message.
        await(() -> messages(a, SysMsgService.TYPE_BUDDY_RSP).size() == 1);

        SDKClient c = ClientManager.createClient();
        long uc = login(c, account("sc"));
        SystemMsg second = request(c);
        Result<Void, Void, Void> never = new Result<>();
        b.getSysMsgService().respToAddBuddy(uc, second.getMsgID(), SysMsgService.OPT_BUDDY_REFUSE_FOREVER, "", "no", never);
        never.await();
        assertFalse(b.getContactService().isBuddy(uc));
        Result<Void, Void, Void> blocked = new Result<>();
        // After a forever-refusal, c can no longer send b a request.
        c.getContactService().add(ub, "", "", blocked);
        assertTrue(blocked.awaitError() != 0);

        Result<Void, Void, Void> twice = new Result<>();
        // A request already answered cannot be answered again, even with a different option.
        b.getSysMsgService().respToAddBuddy(uc, second.getMsgID(), SysMsgService.OPT_BUDDY_PASS, "", "", twice);
        assertTrue(twice.awaitError() != 0);
    }

    @Test
    public void sm3_answerGroupApplication() {
        SDKClient c = ClientManager.createClient();
        long uc = login(c, account("sc"));
        Result<Long, Void, Void> create = new Result<>();
        a.getGroupService().create(1, "club", Collections.singletonList(uc), create);
        long gid = create.await().x;
        Result<Void, Void, Void> apply = new Result<>();
        // b applies to join a's group, which leaves an application in a's system messages.
        b.getGroupService().add(gid, "let me in", apply);
        apply.await();
        await(() -> !messages(a, SysMsgService.TYPE_GROUP_REQ).isEmpty());
        SystemMsg application = messages(a, SysMsgService.TYPE_GROUP_REQ).get(0);
        assertEquals(ub, application.getUserID());

        Result<Void, Void, Void> pass = new Result<>();
        a.getSysMsgService().respToEnterGroup(gid, application.getMsgID(), SysMsgService.OPT_GROUP_PASS, "", pass);
        pass.await();
        await(() -> b.getGroupService().findItemByID(gid) != null);
        // The applicant is told by a pushed group-response message.
        await(() -> received.stream().anyMatch(m -> m.getMsgType() == SysMsgService.TYPE_GROUP_RSP));

        Result<Void, Void, Void> twice = new Result<>();
        // As with buddy requests, a group application accepts only one answer.
        a.getSysMsgService().respToEnterGroup(gid, application.getMsgID(), SysMsgService.OPT_GROUP_PASS, "", twice);
        assertTrue(twice.awaitError() != 0);
    }

    @Test
    public void sm4_markReadStopsAtFirstReadMessage() {
        request(a);
        SDKClient c = ClientManager.createClient();
        login(c, account("sc"));
        request(c);
        // Listing order is used as is: index 1 is marked read and index 0 must stay unread.
        List<SystemMsg> both = messages(b, 0);
        b.getSysMsgService().setMsgRead(Collections.singletonList(both.get(1)));
        await(() -> messages(b, 0).get(1).getIsRead() != SysMsgService.UNREAD);
        assertEquals(SysMsgService.UNREAD, messages(b, 0).get(0).getIsRead());

        // [read, unread]: scanning stops at once, nothing more is marked.
        List<SystemMsg> now = messages(b, 0);
        // setMsgRead walks the given list in order and stops at the first message already read, so
        // the unread one after it is left as it is.
        b.getSysMsgService().setMsgRead(Arrays.asList(now.get(1), now.get(0)));
        // There is nothing to wait for when nothing should change, so settle gives the service
        // time to act before the check.
        settle();
        assertEquals(SysMsgService.UNREAD, messages(b, 0).get(0).getIsRead());
    }

    @Test
    public void c1_c2_sm4_systemMessagesShowAsAConversation() {
        ChatService chats = b.getChatService();
        long sys = ChatMsgApi.getSysMsgID();
        SystemMsg first = request(a);
        await(() -> chats.findItemByID(sys) != null);
        // The conversation counts unread system messages and points at the newest one.
        assertEquals(1, chats.findItemByID(sys).getUnreadCount());
        assertEquals(first.getMsgID(), chats.findItemByID(sys).getLastMsgID());
        b.getSysMsgService().setMsgRead(messages(b, 0));
        await(() -> chats.findItemByID(sys).getUnreadCount() == 0);

        // removing it marks them read; it comes back only with the next one
        request(a);
        await(() -> chats.findItemByID(sys).getUnreadCount() == 1);
        // Removing the conversation also marks its messages read, which the next wait checks.
        chats.remove(sys, new Result<>());
        await(() -> chats.findItemByID(sys) == null && messages(b, 0).get(0).getIsRead() != SysMsgService.UNREAD);
        settle();
        // After settle it must still be absent: it is not re-created from messages already stored.
        assertNull(chats.findItemByID(sys));
        request(a);
        await(() -> chats.findItemByID(sys) != null);
    }

    @Test
    public void sm5_deleteByTypeAndAll() {
        SystemMsg first = request(a);
        SDKClient c = ClientManager.createClient();
        login(c, account("sc"));
        request(c);
        Result<Void, Void, Void> delete = new Result<>();
        // Deleting one id of type TYPE_BUDDY_REQ leaves the other request of the same type.
        b.getSysMsgService().deleteMessageByType(SysMsgService.TYPE_BUDDY_REQ, Collections.singletonList(first.getMsgID()), delete);
        delete.await();
        assertEquals(1, messages(b, 0).size());
        Result<Void, Void, Void> all = new Result<>();
        b.getSysMsgService().deleteAllMessage(all);
        all.await();
        assertTrue(messages(b, 0).isEmpty());

        Result<Void, Void, Void> none = new Result<>();
        b.getSysMsgService().deleteMessageByType(SysMsgService.TYPE_BUDDY_REQ, new ArrayList<>(), none);
        // An empty id list is refused with -3, the code these tests expect for invalid arguments.
        assertEquals(-3, none.awaitError());
    }
}
