/*
 * Drives the contact service between two signed-in clients, A and B, and checks that a call made
 * on one side shows up in both local contact caches. The other side changes without any call of
 * its own, so tests either await a Result or poll with await until a cache condition holds. The
 * Changes recorder captures what list listeners receive. befriend adds B without verification and
 * waits until each side's cache holds the other. Most tests end by feeding bad input, expecting
 * either a nonzero code or -3.
 */
package com.evvonex.imsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvonex.imsdk.bean.ContactVerifyType;
import com.evvonex.imsdk.bean.EnterpriseDictionary;
import com.evvonex.imsdk.bean.InviteCodeParam;
import com.evvonex.imsdk.bean.LocalPhoneBook;
import com.evvonex.imsdk.bean.OnlineState;
import com.evvonex.imsdk.bean.PhoneBookContact;
import com.evvonex.imsdk.bean.RecommendContact;
import com.evvonex.imsdk.listener.ListChangeListener;
import com.evvonex.imsdk.model.Contact;
import com.evvonex.imsdk.model.ContactService;
import com.evvonex.imsdk.model.ItemModel;
import com.evvonex.imsdk.model.SDKClient;
import com.evvonex.imsdk.model.SysMsgService;
import com.evvonex.imsdk.model.SystemMsg;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Contact jobs K1-K11 and the buddy pushes (P8) with two signed-in clients. */
public class ContactJobsTest extends SdkTest {

    /**
     * Clients, account names and user IDs, all set before each test. The account names are kept so
     * that k1 and k6 can sign in again after a logout.
     */
    private SDKClient a;
    private SDKClient b;
    private String accountA;
    private String accountB;
    private long ua;
    private long ub;

    @Before
    public void twoClients() {
        a = ClientManager.getDefault();
        b = ClientManager.createClient();
        accountA = account("ka");
        ua = login(a, accountA);
        accountB = account("kb");
        ub = login(b, accountB);
    }

    /**
     * Adds B to A without verification and discards the result, then polls until both caches list
     * the other user. B's side changes without any call on B, so awaiting the Result alone would
     * not be enough.
     */
    private void befriend() {
        a.getContactService().addNoVerify(ub, "", "", new Result<>());
        await(() -> a.getContactService().findItemByID(ub) != null && b.getContactService().findItemByID(ua) != null);
    }

    /** Records the item changes and data changes a ListChangeListener gets. */
    static class Changes implements ListChangeListener {
        /**
         * Positions passed to notifyItemChange, in arrival order. The tests look for particular
         * values without depending on their order.
         */
        final List<Integer> ops = new ArrayList<>();
        /**
         * Number of notifyDataChange calls received.
         */
        int dataChanges;

        @Override
        public void notifyDataChange() {
            dataChanges++;
        }

        @Override
        public void notifyItemChange(int position, ItemModel item) {
            ops.add(position);
        }
    }

    @Test
    public void k1_contactCacheFollowsBuddyPushes() {
        Changes changes = new Changes();
        // The listener is registered before befriend, so the item change for B is recorded.
        a.getContactService().observeListener(changes, true);
        befriend();
        assertTrue(changes.ops.contains(1));
        assertTrue(a.getContactService().indexByID(ub) >= 0);

        // After a new sign-in the buddy list arrives by the list push.
        Result<Void, Void, Void> out = new Result<>();
        a.getAuthService().logout(out);
        out.await();
        // The service is fetched again after logout, and a new listener is registered on it before
        // signing in. The list arriving with the new sign-in is then seen as at least one data
        // change and holds B only.
        ContactService fresh = a.getContactService();
        Changes after = new Changes();
        fresh.observeListener(after, true);
        login(a, accountA);
        await(() -> fresh.findItemByID(ub) != null);
        assertTrue(after.dataChanges > 0);
        assertEquals(1, fresh.getList().size());
    }

    @Test
    public void k2_addFriendWithAndWithoutVerification() {
        Result<ContactVerifyType, Void, Void> type = new Result<>();
        // B's verify type is expected to be 1. Under it a plain add becomes a request rather than
        // a friendship: B's buddy-request system messages hold A with the given text, and A still
        // has no buddy.
        a.getContactService().getVerifyType(ub, type);
        assertEquals(1, type.await().x.getType());

        Result<Void, Void, Void> add = new Result<>();
        a.getContactService().add(ub, "it is me", "search", add);
        add.await();
        Result<List<SystemMsg>, Void, Void> request = new Result<>();
        b.getSysMsgService().getMessages(SysMsgService.TYPE_BUDDY_REQ, 10, 0, 0, request);
        assertEquals(ua, request.await().x.get(0).getUserID());
        assertEquals("it is me", request.x.get(0).getInfo());
        assertFalse(a.getContactService().isBuddy(ub));

        // addNoVerify accepts null for both string arguments and makes the users friends on both
        // sides.
        a.getContactService().addNoVerify(ub, null, null, new Result<>());
        await(() -> a.getContactService().isBuddy(ub) && b.getContactService().findItemByID(ua) != null);

        Result<Void, Void, Void> unknown = new Result<>();
        // Adding the unknown user 999999 fails with a nonzero code.
        a.getContactService().add(999999, "", "", unknown);
        assertTrue(unknown.awaitError() != 0);
    }

    @Test
    public void k3_removeFriendOnBothSides() {
        befriend();
        Changes changes = new Changes();
        // B observes its own list so that the removal caused by A's call is recorded.
        b.getContactService().observeListener(changes, true);
        Result<Void, Void, Void> remove = new Result<>();
        a.getContactService().remove(ub, remove);
        remove.await();
        await(() -> a.getContactService().findItemByID(ub) == null && b.getContactService().findItemByID(ua) == null);
        assertTrue(changes.ops.contains(3));
        assertFalse(b.getContactService().isBuddy(ua));

        // Removing a user who is no longer a buddy fails.
        Result<Void, Void, Void> again = new Result<>();
        a.getContactService().remove(ub, again);
        assertTrue(again.awaitError() != 0);
    }

    @Test
    public void k4_remarkIsPerViewer() {
        befriend();
        Changes changes = new Changes();
        a.getContactService().observeListener(changes, true);
        // Only the ID and remark are set. The remark lands in A's cache and is answered by both
        // findItemByID and getInfo, while B's record of A keeps an empty remark.
        Contact c = new Contact();
        c.setID(ub);
        c.setRemark("Bobby");
        Result<Void, Void, Void> update = new Result<>();
        a.getContactService().updateInfo(c, update);
        update.await();
        await(() -> changes.ops.contains(2));
        assertEquals("Bobby", a.getContactService().findItemByID(ub).getRemark());
        assertEquals("Bobby", a.getContactService().getInfo(ub).getRemark());
        assertEquals("", b.getContactService().getInfo(ua).getRemark());

        // An update for ID 80000 is rejected with -3.
        Contact low = new Contact();
        low.setID(80000);
        Result<Void, Void, Void> lowId = new Result<>();
        a.getContactService().updateInfo(low, lowId);
        assertEquals(-3, lowId.awaitError());
    }

    @Test
    public void k5_chatBackgroundIsSetAndCleared() throws Exception {
        befriend();
        // A four-byte file serves as the background image.
        File img = new File(context.getFilesDir(), "bg" + ub + ".jpg");
        try (FileOutputStream out = new FileOutputStream(img)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        Result<Void, Void, Void> set = new Result<>();
        // Setting the background stores a non-empty URL only on A's record of B. An empty path
        // clears it, and a missing file fails with -1 rather than -3.
        a.getContactService().setBackground(ub, img.getAbsolutePath(), set);
        set.await();
        String url = a.getContactService().getInfo(ub).getChatImg();
        assertFalse(url.isEmpty());
        assertEquals("", b.getContactService().getInfo(ua).getChatImg());

        Result<Void, Void, Void> clear = new Result<>();
        a.getContactService().setBackground(ub, "", clear);
        clear.await();
        assertEquals("", a.getContactService().getInfo(ub).getChatImg());

        Result<Void, Void, Void> bad = new Result<>();
        a.getContactService().setBackground(ub, "/no/such/file.jpg", bad);
        assertEquals(-1, bad.awaitError());
    }

    @Test
    public void k6_presenceAnswersAndPushes() {
        befriend();
        Result<List<OnlineState>, Void, Void> online = new Result<>();
        // Both users are queried in one call. The test reads index 1 as B, whose flag is 2 while
        // signed in.
        a.getContactService().getOnline(Arrays.asList(ua, ub), online);
        assertEquals(2, online.await().x.size());
        assertEquals(2, online.x.get(1).getFlag());

        List<OnlineState> seen = new ArrayList<>();
        // The online listener is registered before B signs out. After B's logout a direct query
        // reports flag 3, and when B signs in again the first pushed state is B's, with flag 2.
        a.getContactService().observeOnlineListener(seen::add);
        Result<Void, Void, Void> out = new Result<>();
        b.getAuthService().logout(out);
        out.await();
        Result<List<OnlineState>, Void, Void> offline = new Result<>();
        a.getContactService().getOnline(Collections.singletonList(ub), offline);
        assertEquals(3, offline.await().x.get(0).getFlag());
        login(b, accountB);
        await(() -> !seen.isEmpty());
        assertEquals(ub, seen.get(0).getUserID());
        assertEquals(2, seen.get(0).getFlag());

        Result<List<OnlineState>, Void, Void> none = new Result<>();
        // A null ID list is rejected with -3.
        a.getContactService().getOnline(null, none);
        assertEquals(-3, none.awaitError());
    }

    @Test
    public void k7_contactInfoLocalAndFromNet() {
        assertFalse(a.getContactService().isBuddy(ub));
        Result<Contact, Void, Void> stranger = new Result<>();
        // getInfo with a Result answers even for a non-buddy, carrying at least the ID.
        a.getContactService().getInfo(ub, stranger);
        assertEquals(ub, stranger.await().x.getID());
        befriend();
        assertTrue(a.getContactService().isBuddy(ub));
        // The synchronous getInfo answers a non-empty name once B is a buddy, and null for an ID
        // that is not cached.
        String name = a.getContactService().getInfo(ub).getName();
        assertFalse(name.isEmpty());
        Result<Contact, Void, Void> local = new Result<>();
        a.getContactService().getInfo(ub, local);
        assertEquals(name, local.await().x.getName());
        // The local and network forms answer the same name.
        Result<Contact, Void, Void> net = new Result<>();
        a.getContactService().getInfoFromNet(ub, net);
        assertEquals(name, net.await().x.getName());
        assertFalse(a.getContactService().oneWayBuddy());
        assertNull(a.getContactService().getInfo(8388700L));

        Result<Contact, Void, Void> unknown = new Result<>();
        a.getContactService().getInfoFromNet(999999, unknown);
        assertTrue(unknown.awaitError() != 0);
    }

    @Test
    public void k8_blacklistBlocksRequests() {
        Result<Void, Void, Void> add = new Result<>();
        // B blocks A, after which A's friend request fails. After unblocking, B's blacklist is
        // empty again.
        b.getContactService().addBlackList(Collections.singletonList(ua), add);
        add.await();
        Result<List<Long>, Void, Void> list = new Result<>();
        b.getContactService().getBlackList(list);
        assertEquals(Collections.singletonList(ua), list.await().x);
        Result<Void, Void, Void> refused = new Result<>();
        a.getContactService().add(ub, "", "", refused);
        assertTrue(refused.awaitError() != 0);

        Result<Void, Void, Void> remove = new Result<>();
        b.getContactService().removeBlackList(Collections.singletonList(ua), remove);
        remove.await();
        Result<List<Long>, Void, Void> empty = new Result<>();
        b.getContactService().getBlackList(empty);
        assertTrue(empty.await().x.isEmpty());

        Result<Void, Void, Void> none = new Result<>();
        // An empty list to block is rejected with -3.
        b.getContactService().addBlackList(new ArrayList<>(), none);
        assertEquals(-3, none.awaitError());
    }

    @Test
    public void k9_enterpriseDictionaryByKeyAndParent() {
        Result<List<EnterpriseDictionary>, Void, Void> r = new Result<>();
        // Key dept with parent 0 has two entries, the second being Engineering. Its ID is the
        // parent of the next level, whose first child is Mobile with extend E1.
        a.getContactService().queryExtendedField("dept", 0, r);
        List<EnterpriseDictionary> top = r.await().x;
        assertEquals(2, top.size());
        EnterpriseDictionary engineering = top.get(1);
        assertEquals("dept", engineering.getKey());
        assertEquals("Engineering", engineering.getValue());
        assertEquals(0, engineering.getParentID());
        List<EnterpriseDictionary> teams = a.getContactService().queryExtendedField("dept", engineering.getId());
        assertEquals("Mobile", teams.get(0).getValue());
        assertEquals("E1", teams.get(0).getExtend());
        assertEquals(engineering.getId(), teams.get(0).getParentID());
        assertEquals(2, teams.size());
        // The synchronous form answers an empty list for a null key.
        assertTrue(a.getContactService().queryExtendedField(null, 0).isEmpty());
    }

    @Test
    public void k10_phoneBookPostAndLocalStore() {
        // A third client signs in with a phone-like account name built from B's ID. The posted
        // number therefore matches that user, while 1000 matches nobody and is left out of the
        // answer.
        String phone = "1390" + ub;
        SDKClient c = ClientManager.createClient();
        long uc = login(c, phone);
        PhoneBookContact p = new PhoneBookContact();
        p.setPhone(phone);
        p.setName("Carol");
        PhoneBookContact nobody = new PhoneBookContact();
        nobody.setPhone("1000");
        Result<List<RecommendContact>, Void, Void> post = new Result<>();
        a.getContactService().postContact(Arrays.asList(p, nobody), post);
        List<RecommendContact> found = post.await().x;
        assertEquals(1, found.size());
        assertEquals(uc, found.get(0).getContact().getID());
        assertEquals(phone, found.get(0).getPbContact().getPhone());

        // On add, the local phone book resolves the phone to the third user's ID. Updates replace
        // the name by phone, and deletion is by phone number. The book belongs to A, so B's stays
        // empty.
        LocalPhoneBook entry = new LocalPhoneBook();
        entry.setPhone(phone);
        entry.setPhoneName("Carol");
        assertTrue(a.getContactService().addLocalPhoneBook(Collections.singletonList(entry)));
        List<LocalPhoneBook> book = a.getContactService().getLocalPhoneBook();
        assertEquals(1, book.size());
        assertEquals(uc, book.get(0).getUserID());
        entry.setPhoneName("Carol C.");
        assertTrue(a.getContactService().updateLocalPhoneBook(Collections.singletonList(entry)));
        assertEquals("Carol C.", a.getContactService().getLocalPhoneBook().get(0).getPhoneName());
        assertTrue(b.getContactService().getLocalPhoneBook().isEmpty());
        assertTrue(a.getContactService().deleteLocalPhone(Collections.singletonList(phone)));
        assertTrue(a.getContactService().getLocalPhoneBook().isEmpty());

        Result<List<RecommendContact>, Void, Void> none = new Result<>();
        // An empty post fails with -3, and adding an empty local list answers false.
        a.getContactService().postContact(new ArrayList<>(), none);
        assertEquals(-3, none.awaitError());
        assertFalse(a.getContactService().addLocalPhoneBook(new ArrayList<>()));
    }

    @Test
    public void k11_inviteCodes() {
        Result<Void, Void, Void> can = new Result<>();
        // The right to make codes is checked first; the code then has the requested 8 characters.
        a.getContactService().canMakeInviteCode(can);
        can.await();
        InviteCodeParam param = new InviteCodeParam();
        param.setDigit(8);
        param.setEffectiveSeconds(600);
        Result<String, Void, Void> make = new Result<>();
        a.getContactService().makeInviteCode(param, make);
        String code = make.await().x;
        assertEquals(8, code.length());
        // For a valid code isInviteCode answers text that contains A's ID. It answers an empty
        // string for an unknown code and null for an empty input.
        String info = b.getContactService().isInviteCode(code);
        assertNotNull(info);
        assertTrue(info.contains(String.valueOf(ua)));
        assertEquals("", b.getContactService().isInviteCode("x" + code));

        assertNull(b.getContactService().isInviteCode(""));
        Result<String, Void, Void> none = new Result<>();
        // A null parameter object is rejected with -3.
        a.getContactService().makeInviteCode(null, none);
        assertEquals(-3, none.awaitError());
    }
}
