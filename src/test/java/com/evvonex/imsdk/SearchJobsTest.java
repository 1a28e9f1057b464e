/*
 * Exercises the search service with two clients signed in to fresh accounts: a searches, and b
 * owns most of the data being found. Results come through search(), which picks the net or local
 * lookup and blocks until it succeeds. hasUser checks the returned users by ID. Each test first
 * sets up data (a group created by b, a buddy link or sent messages), then checks what net, local
 * and message searches return. Empty keys and a null property must fail with -3.
 */
package com.evvonex.imsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvonex.imsdk.bean.MsgDetailSearchProperty;
import com.evvonex.imsdk.bean.MsgDetailSearchResult;
import com.evvonex.imsdk.bean.MsgSearchProperty;
import com.evvonex.imsdk.bean.MsgSearchResult;
import com.evvonex.imsdk.bean.SearchResult;
import com.evvonex.imsdk.chatbean.ChatMsgBuilder;
import com.evvonex.imsdk.model.Contact;
import com.evvonex.imsdk.model.Group;
import com.evvonex.imsdk.model.SDKClient;
import com.evvonex.imsdk.model.User;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;

/** Search jobs SE1-SE3 with two signed-in clients. */
public class SearchJobsTest extends SdkTest {

    private SDKClient a;
    private SDKClient b;
    /**
     * b's account name is kept because the tests use it as the search key, and se1 also puts it in
     * a group name.
     */
    private String accountB;
    private long ua;
    private long ub;

    @Before
    public void twoClients() {
        a = ClientManager.getDefault();
        b = ClientManager.createClient();
        ua = login(a, account("ea"));
        accountB = account("eb");
        ub = login(b, accountB);
    }

    /**
     * Fails the test unless the chosen lookup succeeds; returns only the first callback value.
     */
    private SearchResult search(boolean net, String key) {
        Result<SearchResult, Void, Void> r = new Result<>();
        if (net) {
            a.getSearchService().searchFromNet(key, r);
        } else {
            a.getSearchService().searchFromLocal(key, r);
        }
        return r.await().x;
    }

    /**
     * Linear scan by ID; false when the result has no users.
     */
    private static boolean hasUser(SearchResult r, long id) {
        for (User u : r.getUsers()) {
            if (u.getID() == id) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void se1_searchUsersAndGroupsFromNetAndLocal() {
        // The group's name contains b's account, so the net search finds b and exactly this group
        // but not a. The local search does not yet know b as a user, yet already returns the
        // group, of which a is a member.
        Result<Long, Void, Void> create = new Result<>();
        b.getGroupService().create(1, "club " + accountB, Collections.singletonList(ua), create);
        long gid = create.await().x;

        SearchResult net = search(true, accountB);
        assertTrue(hasUser(net, ub));
        assertFalse(hasUser(net, ua));
        assertEquals(1, net.getGroups().size());
        assertEquals(gid, net.getGroups().get(0).getID());
        SearchResult before = search(false, accountB);
        assertFalse(hasUser(before, ub));
        assertEquals(gid, before.getGroups().get(0).getID());

        // Once a adds b without verification and b becomes a buddy, the local search finds b as
        // well.
        a.getContactService().addNoVerify(ub, "", "", new Result<>());
        await(() -> a.getContactService().isBuddy(ub));
        assertTrue(hasUser(search(false, accountB), ub));

        // An empty key fails with -3 for both net and local search.
        Result<SearchResult, Void, Void> noKey = new Result<>();
        a.getSearchService().searchFromNet("", noKey);
        assertEquals(-3, noKey.awaitError());
        Result<SearchResult, Void, Void> empty = new Result<>();
        a.getSearchService().searchFromLocal("", empty);
        assertEquals(-3, empty.awaitError());
    }

    @Test
    public void se2_lookUpUserAndGroup() {
        // b's user info carries b's ID and a nonempty name, and the synchronous getter returns the
        // same name.
        Result<Contact, Void, Void> user = new Result<>();
        a.getSearchService().getUserInfo(ub, user);
        assertEquals(ub, user.await().x.getID());
        assertFalse(user.x.getName().isEmpty());
        assertEquals(user.x.getName(), a.getSearchService().getUserInfoSyn(ub).getName());

        // a can read, by ID, a group that b created with only b as member.
        Result<Long, Void, Void> create = new Result<>();
        b.getGroupService().create(1, "team", Collections.singletonList(ub), create);
        long gid = create.await().x;
        Result<Group, Void, Void> group = new Result<>();
        a.getSearchService().getGroupInfo(gid, group);
        assertEquals("team", group.await().x.getInfo().getName());

        // An unknown user ID must produce a nonzero error code.
        Result<Contact, Void, Void> unknown = new Result<>();
        a.getSearchService().getUserInfo(999999, unknown);
        assertTrue(unknown.awaitError() != 0);
    }

    @Test
    public void se3_searchStoredMessages() {
        // a sends three texts to b; two contain "tomorrow", in different letter case.
        a.getContactService().addNoVerify(ub, "", "", new Result<>());
        await(() -> a.getContactService().isBuddy(ub));
        for (String text : new String[]{"see you tomorrow", "the weather is fine", "Tomorrow again"}) {
            Result<Void, Void, Void> sent = new Result<>();
            a.getChatService().sendMsg(new ChatMsgBuilder(ub).createTxtMsg(text), sent, null);
            sent.await();
        }

        // b's search with default properties groups matches by conversation: one entry for a with
        // a count of 2, so case is ignored.
        MsgSearchProperty property = new MsgSearchProperty();
        Result<MsgSearchResult, Void, Void> found = new Result<>();
        b.getSearchService().searchMessage("tomorrow", property, found);
        assertEquals(1, found.await().x.getInfos().size());
        assertEquals(ua, found.x.getInfos().get(0).getTargetID());
        assertEquals(2, found.x.getInfos().get(0).getCount());

        // With one message per page, "TOMORROW" in a's chat with b returns "Tomorrow again", the
        // last match sent, plus a positive next-message ID and an info map keyed by a's ID.
        MsgDetailSearchProperty detail = new MsgDetailSearchProperty();
        detail.setTargetID(ub);
        detail.setCount(1);
        Result<MsgDetailSearchResult, Void, Void> page = new Result<>();
        a.getSearchService().searchDetailMessage("TOMORROW", detail, page);
        assertEquals(1, page.await().x.getMsgs().size());
        assertEquals("Tomorrow again", page.x.getMsgs().get(0).getBody());
        assertTrue(page.x.getNextMsgID() > 0);
        assertTrue(page.x.getInfoMap().containsKey(ua));

        // A null property, or an empty key with the default message type, fails with -3.
        Result<MsgSearchResult, Void, Void> noProperty = new Result<>();
        b.getSearchService().searchMessage("x", null, noProperty);
        assertEquals(-3, noProperty.awaitError());
        Result<MsgDetailSearchResult, Void, Void> emptyKey = new Result<>();
        a.getSearchService().searchDetailMessage("", detail, emptyKey);
        assertEquals(-3, emptyKey.awaitError());
        // With message type 255 and count 0, an empty key is accepted and all three sent messages
        // come back.
        detail.setMsgType(255);
        detail.setCount(0);
        Result<MsgDetailSearchResult, Void, Void> all = new Result<>();
        a.getSearchService().searchDetailMessage("", detail, all);
        assertEquals(3, all.await().x.getMsgs().size());
    }
}
