/*
 * Runs group and member operations end to end against signed-in SDK clients: a shared default
 * client and a second client are logged in before each test, and some tests log in a third or
 * fourth. Each call goes through a Result callback and blocks on await or awaitError, then the
 * test polls with await until pushes reach the other clients' caches before it asserts. The
 * helpers create, ok and error wrap that pattern. create returns only after the group is in the
 * creator's own list, so later lookups on that id find it. Changes records the item-change type
 * codes, so a test can wait for a given kind of list event.
 */
package com.evvonex.imsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvonex.imsdk.bean.FileInfo;
import com.evvonex.imsdk.bean.GroupUpdate;
import com.evvonex.imsdk.chatbean.ChatMsgApi;
import com.evvonex.imsdk.chatbean.ChatMsgBuilder;
import com.evvonex.imsdk.chatbean.MsgFile;
import com.evvonex.imsdk.listener.ListChangeListener;
import com.evvonex.imsdk.model.Chat;
import com.evvonex.imsdk.model.Group;
import com.evvonex.imsdk.model.GroupMemberService;
import com.evvonex.imsdk.model.GroupService;
import com.evvonex.imsdk.model.ItemModel;
import com.evvonex.imsdk.model.Member;
import com.evvonex.imsdk.model.SDKClient;
import com.evvonex.imsdk.model.SysMsgService;
import com.evvonex.imsdk.model.SystemMsg;
import com.evvonex.imsdk.model.TinyGroup;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Group and member jobs G1-G14 and the group pushes (P9), with two or three signed-in clients. */
public class GroupJobsTest extends SdkTest {

    /**
     * The default client and a second client; ua and ub are their user ids from login, and they
     * are the ids passed as group members.
     */
    private SDKClient a;
    private SDKClient b;
    private long ua;
    private long ub;

    @Before
    public void twoClients() {
        // a reuses the shared default client while b is a new one, so pushes between two distinct
        // signed-in accounts can be observed.
        a = ClientManager.getDefault();
        b = ClientManager.createClient();
        ua = login(a, account("ga"));
        ub = login(b, account("gb"));
    }

    /** c creates a group of itself and members and waits until the group is in c's list. */
    private static long create(SDKClient c, String name, Long... members) {
        // x carries the new group id once the create callback completes.
        Result<Long, Void, Void> r = new Result<>();
        // The member list does not include the creator, so create(a, name, ub) yields a two-member
        // group, as g2 and g7 assert through getMemberNum.
        c.getGroupService().create(1, name, Arrays.asList(members), r);
        long gid = r.await().x;
        // The callback can complete before the local list holds the group; without this wait a
        // caller's findItemByID(gid) could still return null.
        await(() -> c.getGroupService().findItemByID(gid) != null);
        return gid;
    }

    /**
     * Runs a call that reports only completion and blocks until its callback completes.
     */
    private static void ok(java.util.function.Consumer<Result<Void, Void, Void>> call) {
        Result<Void, Void, Void> r = new Result<>();
        call.accept(r);
        r.await();
    }

    /**
     * Runs a call that should fail and returns its code; tests compare it with -3 or -1, or only
     * check that it is positive.
     */
    private static int error(java.util.function.Consumer<Result<Void, Void, Void>> call) {
        Result<Void, Void, Void> r = new Result<>();
        call.accept(r);
        return r.awaitError();
    }

    /** Records the item changes (type) of a service's list. */
    private static class Changes implements ListChangeListener {
        /**
         * A copy-on-write list, because notifications are added from SDK threads while the test
         * thread polls contains inside await.
         */
        final List<Integer> items = new CopyOnWriteArrayList<>();

        /**
         * Whole-list refreshes are ignored; only per-item type codes are recorded.
         */
        @Override
        public void notifyDataChange() {
        }

        @Override
        public void notifyItemChange(int type, ItemModel item) {
            items.add(type);
        }
    }

    private File file(String name, String text) {
        // Written under the context's files directory so the SDK gets a readable path; g9 uploads
        // plain text named pic.png, so the content does not have to be a real image.
        File f = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes());
        } catch (IOException e) {
            // An IO failure fails the test here rather than handing the SDK a missing file.
            throw new AssertionError(e);
        }
        return f;
    }

    @Test
    public void g1_groupCacheFollowsThePushes() {
        Changes changes = new Changes();
        // Registered before create so the add event for the new group is not missed.
        b.getGroupService().observeListener(changes, true);
        long gid = create(a, "g1", ub);
        // Waits both for the cached group and for an item change of type 1, which is how this test
        // recognises the add.
        await(() -> b.getGroupService().findItemByID(gid) != null && changes.items.contains(1));
        // b belongs to only this group at this point, so its list holds exactly one entry.
        assertEquals(1, b.getGroupService().getList().size());

        List<Group> details = new CopyOnWriteArrayList<>();
        // The detail listener is attached to the cached Group object. It fires only if that object
        // survives the second create, so a cache that replaced entries would leave details empty
        // and the later await would time out.
        b.getGroupService().findItemByID(gid).observeDetailListener((type, g) -> details.add(g), true);
        // a second group joins the cache without replacing the first (and its listener)
        long second = create(a, "g2", ub);
        await(() -> b.getGroupService().findItemByID(second) != null);
        GroupUpdate update = new GroupUpdate();
        update.setName("renamed");
        // a, the creator, renames the group, and b must learn of it by push through both the
        // detail listener and a type-2 item change.
        ok(r -> a.getGroupService().updateInfo(gid, update, r));
        await(() -> !details.isEmpty() && changes.items.contains(2));
        // The first detail event must already carry the new name.
        assertEquals("renamed", details.get(0).getName());
        assertEquals("renamed", b.getGroupService().findItemByID(gid).getName());
    }

    @Test
    public void g2_createGroup() {
        long gid = create(a, "team", ub);
        // The id the server assigns falls in the range ChatMsgApi.isGroup accepts.
        assertTrue(ChatMsgApi.isGroup(gid));
        assertEquals(ua, a.getGroupService().findItemByID(gid).getCreatorID());
        await(() -> b.getGroupService().findItemByID(gid) != null);
        // The two members are the creator a and ub.
        assertEquals(2, b.getGroupService().getDetailInfo(gid).getMemberNum());

        Result<Long, Void, Void> noMembers = new Result<>();
        // An empty member list is rejected through the error callback with -3 instead of producing
        // a group of one.
        a.getGroupService().create(1, "x", new ArrayList<>(), noMembers);
        assertEquals(-3, noMembers.awaitError());
    }

    @Test
    public void g3_askToJoin() {
        // c is made a member at creation, which leaves b as the only outsider applying to join.
        SDKClient c = ClientManager.createClient();
        long uc = login(c, account("gc"));
        long gid = create(a, "open", uc);
        List<SystemMsg> toOwner = new CopyOnWriteArrayList<>();
        // Collects the system messages delivered to the owner.
        a.getSysMsgService().observeReceiveListener((msg, unread) -> toOwner.add(msg), true);

        // The group needs verification: the owner gets the application.
        ok(r -> b.getGroupService().add(gid, "let me in", r));
        // The add call completes once the application is sent, yet b is not a member until the
        // owner answers it.
        await(() -> !toOwner.isEmpty());
        assertEquals(SysMsgService.TYPE_GROUP_REQ, toOwner.get(0).getMsgType());
        assertEquals(ub, toOwner.get(0).getUserID());
        assertFalse(a.getGroupService().isInGroup(gid, ub));
        // Approval uses the message id of the received application; b's group list then gains the
        // group by push.
        ok(r -> a.getSysMsgService().respToEnterGroup(gid, toOwner.get(0).getMsgID(), SysMsgService.OPT_GROUP_PASS, "", r));
        await(() -> b.getGroupService().findItemByID(gid) != null);

        // Without verification the applicant is in at once; a member cannot ask again.
        long free = create(a, "free", uc);
        // The setting pair (2, 1) is what this test uses to let applicants in without
        // verification; g10 and g12 set the same pair before direct invites.
        ok(r -> a.getGroupService().setSetting(free, (byte) 2, (byte) 1, r));
        ok(r -> b.getGroupService().add(free, "", r));
        await(() -> b.getGroupService().findItemByID(free) != null);
        assertTrue(a.getGroupService().isInGroup(free, ub));
        // A second add from someone already in the group fails with a positive code.
        assertTrue(error(r -> b.getGroupService().add(free, "", r)) > 0);
    }

    @Test
    public void g4_leaveOrDismiss() {
        Changes changes = new Changes();
        // Listens on a's own list so the dismiss event can be awaited.
        a.getGroupService().observeListener(changes, true);
        long gid = create(a, "short", ub);
        await(() -> b.getGroupService().findItemByID(gid) != null);

        // b, as a plain member, leaves, so the group drops out of b's cache while a still holds
        // it.
        ok(r -> b.getGroupService().remove(gid, r));
        await(() -> b.getGroupService().findItemByID(gid) == null);
        assertFalse(a.getGroupService().isInGroup(gid, ub));

        // The same remove call from the owner dismisses the group, and the test waits for item
        // change type 31 as that event.
        ok(r -> a.getGroupService().remove(gid, r));
        await(() -> a.getGroupService().findItemByID(gid) == null && changes.items.contains(31));
        assertFalse(a.getGroupService().isInGroup(gid, ua));
    }

    @Test
    public void g5_transferOwnership() {
        long gid = create(a, "handover", ub);
        await(() -> b.getGroupService().findItemByID(gid) != null);
        List<Object> transfers = new CopyOnWriteArrayList<>();
        // The listener on b's cached group gets the old owner's id and name, then the new owner's
        // id and name, which are appended as four entries.
        b.getGroupService().findItemByID(gid).observeTransferListener((id0, name0, id1, name1) ->
                transfers.addAll(Arrays.asList(id0, name0, id1, name1)));

        ok(r -> a.getGroupService().transfer(gid, ub, r));
        await(() -> transfers.size() == 4);
        // The expected names are read from each client's current account.
        assertEquals(Arrays.asList(ua, a.getAccountService().getCurrent().getName(),
                ub, b.getAccountService().getCurrent().getName()), transfers);
        assertEquals(ub, b.getGroupService().findItemByID(gid).getCreatorID());
        // After the transfer b has TYPE_ADMIN, a falls to TYPE_MEMBER, and the creator id follows
        // the new owner.
        assertEquals(Member.TYPE_ADMIN, b.getGroupService().getMemberInfo(gid, ub).getType());
        assertEquals(Member.TYPE_MEMBER, b.getGroupService().getMemberInfo(gid, ua).getType());
        // Only the owner may hand over.
        assertTrue(error(r -> a.getGroupService().transfer(gid, ua, r)) > 0);
    }

    @Test
    public void g6_joinSettings() {
        long gid = create(a, "settings", ub);
        // The owner stores the pair (3, 0); b reads it back through a two-value Result, as x and
        // y.
        ok(r -> a.getGroupService().setSetting(gid, (byte) 3, (byte) 0, r));
        Result<Byte, Byte, Void> got = new Result<>();
        b.getGroupService().getSetting(gid, got);
        got.await();
        // Casting to byte unboxes the Byte, so assertEquals compares numbers rather than an
        // Integer with a Byte.
        assertEquals(3, (byte) got.x);
        assertEquals(0, (byte) got.y);
        // A plain member may not change them.
        assertTrue(error(r -> b.getGroupService().setSetting(gid, (byte) 2, (byte) 1, r)) > 0);
    }

    @Test
    public void g7_groupDetails() {
        long gid = create(a, "details", ub);
        // The form without a callback returns the group directly, with the creator held in
        // getInfo.
        Group detail = a.getGroupService().getDetailInfo(gid);
        assertEquals("details", detail.getName());
        assertEquals(ua, detail.getInfo().getCreatorID());
        assertEquals(2, detail.getMemberNum());

        Result<Group, Void, Void> cached = new Result<>();
        // The group is already cached, so the callback runs before the call returns and done is
        // true without awaiting.
        a.getGroupService().getDetailInfo(gid, cached);
        assertTrue(cached.done);
        assertEquals(gid, cached.x.getID());
        // A null callback must be accepted without throwing.
        a.getGroupService().getDetailInfo(gid, null);

        // a group's and a contact's top flag is the user's top state of their conversations
        for (long id : new long[]{gid, ub}) {
            Chat chat = new Chat();
            chat.setID(id);
            ok(r -> a.getChatService().add(chat, r));
            ok(r -> a.getChatService().top(id, true, r));
        }
        // Both top flags are read from group and contact info, not from the chat service, so they
        // must mirror the conversations' pinned state.
        assertTrue(a.getGroupService().getDetailInfo(gid).getInfo().isTop());
        assertTrue(a.getContactService().getInfo(ub).isTop());
    }

    @Test
    public void g8_editGroupInfo() {
        long gid = create(a, "edit", ub);
        GroupUpdate update = new GroupUpdate();
        update.setBrief("about us");
        update.setBulletin("meeting at 10");
        // Only brief and bulletin are set, and the test expects the name to stay "edit".
        ok(r -> a.getGroupService().updateInfo(gid, update, r));
        // b reads the details right after a's callback, without waiting for a push.
        Group detail = b.getGroupService().getDetailInfo(gid);
        assertEquals("edit", detail.getName());
        assertEquals("about us", detail.getBrief());
        assertEquals("meeting at 10", detail.getBulletin());
        // A plain member may not edit.
        assertTrue(error(r -> b.getGroupService().updateInfo(gid, update, r)) > 0);

        // A user id passed where a group id belongs is rejected with -3.
        assertEquals(-3, error(r -> a.getGroupService().updateInfo(ua, update, r)));
    }

    @Test
    public void g9_groupImages() {
        long gid = create(a, "images", ub);
        // The same text file is used for every image call below.
        String png = file("pic.png", "not really a picture").getPath();
        ok(r -> a.getGroupService().updateAvatar(gid, png, r));
        assertFalse(a.getGroupService().getDetailInfo(gid).getAvatar().isEmpty());

        ok(r -> a.getGroupService().setBackgroundByAdmin(gid, png, r));
        // The background set by the admin is what a plain member sees as the chat image.
        String background = b.getGroupService().getDetailInfo(gid).getChatImg();
        assertFalse(background.isEmpty());

        // b's personal image takes precedence over the admin background in getChatImg, as the
        // equality with getPersonalGroupImg shows.
        ok(r -> b.getGroupService().setPersonalGroupImg(gid, png, r));
        Result<String, Void, Void> personal = new Result<>();
        b.getGroupService().getPersonalGroupImg(gid, personal);
        assertFalse(personal.await().x.isEmpty());
        assertEquals(personal.x, b.getGroupService().getDetailInfo(gid).getChatImg());

        // An empty path clears the personal image, which falls back to the admin background;
        // clearing that as well leaves an empty string.
        ok(r -> b.getGroupService().setPersonalGroupImg(gid, "", r));
        assertEquals(background, b.getGroupService().getDetailInfo(gid).getChatImg());
        ok(r -> a.getGroupService().setBackgroundByAdmin(gid, "", r));
        assertEquals("", b.getGroupService().getDetailInfo(gid).getChatImg());

        // A path to a missing file fails with -1.
        assertEquals(-1, error(r -> a.getGroupService().updateAvatar(gid, "/no/such.png", r)));
    }

    @Test
    public void g10_addOrRemoveMembers() {
        SDKClient c = ClientManager.createClient();
        long uc = login(c, account("gc"));
        SDKClient d = ClientManager.createClient();
        long ud = login(d, account("gd"));
        long gid = create(a, "members", ub);

        // With verification an invitee gets a system message; without it, invitees are in at once.
        List<SystemMsg> invitations = new CopyOnWriteArrayList<>();
        // c listens before the invite is sent so the invitation is not missed.
        c.getSysMsgService().observeReceiveListener((msg, unread) -> invitations.add(msg), true);
        // With the setting the group was created with, the invite reaches c as a system message of
        // subtype OPT_GROUP_INVITE and c is not yet a member.
        ok(r -> a.getGroupService().inviteMember(gid, Collections.singletonList(uc), r));
        await(() -> !invitations.isEmpty());
        assertEquals(SysMsgService.OPT_GROUP_INVITE, invitations.get(0).getSubType());
        assertFalse(a.getGroupService().isInGroup(gid, uc));

        // After switching to (2, 1) both invitees join at once, making four members: a, b, c and
        // d.
        ok(r -> a.getGroupService().setSetting(gid, (byte) 2, (byte) 1, r));
        ok(r -> a.getGroupService().inviteMember(gid, Arrays.asList(uc, ud), r));
        await(() -> c.getGroupService().findItemByID(gid) != null && d.getGroupService().findItemByID(gid) != null);
        assertEquals(4, a.getGroupService().getDetailInfo(gid).getMemberNum());

        // One member is removed singly and two in a batch, leaving only a, so the count is 1.
        ok(r -> a.getGroupService().removeMember(gid, uc, r));
        await(() -> c.getGroupService().findItemByID(gid) == null);
        ok(r -> a.getGroupService().removeMembers(gid, Arrays.asList(ub, ud), r));
        await(() -> b.getGroupService().findItemByID(gid) == null && d.getGroupService().findItemByID(gid) == null);
        assertEquals(1, a.getGroupService().getDetailInfo(gid).getMemberNum());

        // An empty invite list is rejected with -3.
        assertEquals(-3, error(r -> a.getGroupService().inviteMember(gid, new ArrayList<>(), r)));
    }

    @Test
    public void g11_memberInfoAndRoles() {
        long gid = create(a, "roles", ub);
        assertTrue(a.getGroupService().isInGroup(gid, ub));
        // ub + 1000 serves as an id that is not in the group.
        assertFalse(a.getGroupService().isInGroup(gid, ub + 1000));

        Member member = a.getGroupService().getMemberInfo(gid, ub);
        // The owner promotes b to manager and sets a remark, which b's member service then returns
        // as the name.
        member.setType(Member.TYPE_MANAGER);
        member.setRemark("deputy");
        ok(r -> a.getGroupService().setMemberInfo(member, r));
        Member read = b.getMemberService().getInfo(gid, ub);
        assertTrue(read.isManager());
        assertEquals("deputy", read.getName());
        // A manager may not change roles.
        Member owner = b.getGroupService().getMemberInfo(gid, ua);
        owner.setType(Member.TYPE_MEMBER);
        assertTrue(error(r -> b.getGroupService().setMemberInfo(owner, r)) > 0);

        Member noId = a.getGroupService().getMemberInfo(gid, ub);
        // A member whose id is zeroed is rejected with -3.
        noId.setID(0);
        assertEquals(-3, error(r -> a.getGroupService().setMemberInfo(noId, r)));
    }

    @Test
    public void g12_memberList() {
        long gid = create(a, "list", ub);
        // a's member service caches one group's members. a is both creator and self, so
        // getMemberList holds only the remaining member, b.
        GroupMemberService members = a.getMemberService();
        Changes changes = new Changes();
        members.observeListener(changes, true);
        List<Integer> groupEvents = new CopyOnWriteArrayList<>();
        // A group-level member listener that records each event type.
        a.getGroupService().observeMemberListener((type, id, list) -> groupEvents.add(type));

        Result<List<Member>, Void, Void> first = new Result<>();
        // The group service lookup also fills the member service's cache, which the next await
        // waits for.
        a.getGroupService().getMemberList(gid, first);
        assertEquals(2, first.await().x.size());
        await(() -> members.getCreator() != null && members.getMyInfo() != null);
        assertEquals(ua, members.getCreator().getID());
        assertEquals(1, members.getMemberList().size());
        assertEquals(ub, members.findByID(ub).getID());

        // A new member arrives by push; the cached copy answers at once.
        SDKClient c = ClientManager.createClient();
        long uc = login(c, account("gc"));
        // Switches to direct joining, so b, a plain member, can add c at once.
        ok(r -> a.getGroupService().setSetting(gid, (byte) 2, (byte) 1, r));
        ok(r -> b.getGroupService().inviteMember(gid, Collections.singletonList(uc), r));
        // Waits for a type-1 change in the member cache, two non-self members, and a type-1 group
        // member event.
        await(() -> changes.items.contains(1) && members.getMemberList().size() == 2 && groupEvents.contains(1));
        Result<List<Member>, Void, Void> cached = new Result<>();
        // The group is cached, so the answer with all three members arrives before the call
        // returns.
        members.getList(gid, cached);
        assertTrue(cached.done);
        assertEquals(3, cached.x.size());

        Result<List<Member>, Void, Void> dropped = new Result<>();
        // ua is a user id rather than a group, so no callback ever comes; settle gives it time to
        // prove that.
        members.getList(ua, dropped);
        settle();
        assertFalse(dropped.done);

        // A child client's group, which the default account is not in, is listed by that client.
        long other = create(b, "child", uc);
        Result<List<Member>, Void, Void> child = new Result<>();
        b.getGroupService().getMemberList(other, child);
        assertEquals(2, child.await().x.size());
        assertNotNull(members.findByID(uc));

        // Two groups asked for one after the other: the cache holds the second group only.
        long withB = create(a, "with b", ub);
        long withC = create(a, "with c", uc);
        Result<List<Member>, Void, Void> firstAsked = new Result<>();
        Result<List<Member>, Void, Void> lastAsked = new Result<>();
        members.getList(withB, firstAsked);
        members.getList(withC, lastAsked);
        assertEquals(2, firstAsked.await().x.size());
        assertEquals(2, lastAsked.await().x.size());
        await(() -> members.getMemberList().size() == 1);
        assertNull(members.findByID(ub));
    }

    @Test
    public void g13_groupFiles() {
        long gid = create(a, "files", ub);
        // A file message sent to the group id becomes a group file that members can list.
        MsgFile msg = new ChatMsgBuilder(gid).createFileMsg(file("plan.txt", "the plan").getPath());
        ok(r -> a.getChatService().sendMsg(msg, r, null));

        Result<List<FileInfo>, Void, Void> list = new Result<>();
        b.getGroupService().getFileList(gid, 0, 10, (byte) 0, list);
        assertEquals(1, list.await().x.size());
        FileInfo info = list.x.get(0);
        assertEquals("plan.txt", info.getName());
        // The listing records a, the sender, as the uploader.
        assertEquals(ua, info.getUserID());

        // Only the sender or the group's managers may delete.
        assertTrue(error(r -> b.getGroupService().deleteFile(Collections.singletonList(info.getFileID()), r)) > 0);
        // The sender may delete it, after which b's listing is empty.
        ok(r -> a.getGroupService().deleteFile(Collections.singletonList(info.getFileID()), r));
        Result<List<FileInfo>, Void, Void> after = new Result<>();
        b.getGroupService().getFileList(gid, 0, 10, (byte) 0, after);
        assertTrue(after.await().x.isEmpty());
    }

    @Test
    public void g14_notificationAndFlags() {
        long gid = create(a, "flags", ub);
        GroupService groups = b.getGroupService();
        // b sets its own reminder type: 3 reads back as 3, but 0 reads back as 1, so 0 is not
        // stored as given.
        ok(r -> groups.setGroupMsgRemindType(gid, (byte) 3, r));
        Result<Byte, Void, Void> mode = new Result<>();
        groups.getGroupMsgRemindType(gid, mode);
        assertEquals(3, (byte) mode.await().x);
        ok(r -> groups.setGroupMsgRemindType(gid, (byte) 0, r));
        Result<Byte, Void, Void> low = new Result<>();
        groups.getGroupMsgRemindType(gid, low);
        assertEquals(1, (byte) low.await().x);

        ok(r -> groups.setGroupVSign(gid, true, r));
        // The V flag reaches b's cache asynchronously, hence the await.
        await(() -> groups.findItemByID(gid).isVSign());
        ok(r -> groups.setGroupMsgContentMode(gid, (byte) 2, r));
        Group detail = groups.getDetailInfo(gid);
        assertEquals(2, detail.getPersonalMsgContentMode());
        assertTrue(detail.getInfo().isVSign());
        // a's view of the V flag stays false, so the flag is per user.
        assertFalse(a.getGroupService().getDetailInfo(gid).getInfo().isVSign());
    }
}
