/*
 * Exercises the user service end to end with two signed-in clients. It covers profile and avatar
 * updates and their pushes, settings, hidden targets, no-disturb and notify modes, local key-value
 * settings, personal data, market applications, custom emoticons, local data transfer,
 * account-to-id lookup, circle-of-friends posts and push settings. Most calls go through ok and
 * error, which hand a fresh Result to a lambda and block until it succeeds or fails, error
 * returning the code. befriend links the two accounts and waits until each contact list holds the
 * other, which the push tests need. Invalid arguments are expected to fail with -3.
 */
package com.evvonex.imsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvonex.imsdk.bean.Emoticon;
import com.evvonex.imsdk.bean.EmoticonPackage;
import com.evvonex.imsdk.bean.EmoticonResult;
import com.evvonex.imsdk.bean.EntAppInfo;
import com.evvonex.imsdk.bean.LocalSetting;
import com.evvonex.imsdk.bean.PageQueryEmoticon;
import com.evvonex.imsdk.bean.PersonalDataBean;
import com.evvonex.imsdk.bean.QueryMarketApplication;
import com.evvonex.imsdk.bean.SmallMarketAppInfo;
import com.evvonex.imsdk.bean.SmallMarketAppPage;
import com.evvonex.imsdk.bean.TransferLocalData;
import com.evvonex.imsdk.bean.UserSetting;
import com.evvonex.imsdk.extbean.ReqEntAppInfo;
import com.evvonex.imsdk.listener.ListChangeListener;
import com.evvonex.imsdk.model.Account;
import com.evvonex.imsdk.model.ItemModel;
import com.evvonex.imsdk.model.SDKClient;
import com.evvonex.imsdk.model.UserService;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** User jobs U1-U14 and the account pushes (P3, P11 user part, P13 circle of friends), with two signed-in clients. */
public class UserJobsTest extends SdkTest {

    private SDKClient a;
    private SDKClient b;
    /**
     * Kept as a field because u12 looks ids up by this account name.
     */
    private String accountB;
    private long ua;
    private long ub;

    @Before
    public void twoClients() {
        a = ClientManager.getDefault();
        b = ClientManager.createClient();
        ua = login(a, account("ua"));
        accountB = account("ub");
        ub = login(b, accountB);
    }

    private void befriend() {
        // addNoVerify is not awaited; the wait below checks the outcome on both sides.
        a.getContactService().addNoVerify(ub, "", "", new Result<>());
        await(() -> a.getContactService().findItemByID(ub) != null && b.getContactService().findItemByID(ua) != null);
    }

    /**
     * The Result is typed Object so one helper fits calls with any result types; await blocks
     * until the call succeeds.
     */
    private static void ok(UserCall call) {
        Result<Object, Object, Object> r = new Result<>();
        call.run(r);
        r.await();
    }

    /**
     * Returns the error code from awaitError, so callers compare it with -3, -1 or 0.
     */
    private static int error(UserCall call) {
        Result<Object, Object, Object> r = new Result<>();
        call.run(r);
        return r.awaitError();
    }

    /**
     * Lets a lambda pass the helper's Result to the call under test; calls that take a narrower
     * Result get a raw (Result) cast.
     */
    interface UserCall {
        void run(Result<Object, Object, Object> r);
    }

    private File file(String name) throws IOException {
        File f = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Eight bytes: the first four of the PNG signature, then four filler bytes.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        return f;
    }

    @Test
    public void u1_p3_profileComesByPushAndUpdatesReachMyClientsAndBuddies() {
        // The current account is filled in asynchronously after login, so the test waits until it
        // is the signed-in user.
        await(() -> a.getAccountService().getCurrent() != null && a.getAccountService().getCurrent().getID() == ua);
        List<Integer> ops = new ArrayList<>();
        a.getAccountService().observeListener(new ListChangeListener() {
            @Override
            public void notifyDataChange() {
            }

            @Override
            public void notifyItemChange(int position, ItemModel item) {
                // Records the position of each item change; after the profile update, position 2
                // must be among them.
                ops.add(position);
            }
        }, true);
        // A one-element array lets the lambda store the changed account.
        Account[] changed = new Account[1];
        a.getAccountService().getCurrent().observeChangeListener(acct -> changed[0] = acct);
        befriend();
        assertEquals(ua, a.getUserService().getAccountInfo().getID());

        Account update = new Account();
        update.setName("Alice");
        update.setSign("hello");
        ok(r -> a.getUserService().updateAccountInfo(update, r));
        await(() -> changed[0] != null && "Alice".equals(changed[0].getName()));
        assertEquals("hello", a.getAccountService().getCurrent().getSign());
        assertTrue(ops.contains(2));
        Account read = a.getUserService().getAccountInfo();
        assertEquals("Alice", read.getName());
        assertEquals("hello", read.getSign());
        // The new name also reaches the buddy's contact entry on the other client.
        await(() -> "Alice".equals(b.getContactService().findItemByID(ua).getName()));

        // A null account is refused with -3.
        assertEquals(-3, error(r -> a.getUserService().updateAccountInfo(null, r)));
    }

    @Test
    public void u2_p11_avatarUploadSetsMyAvatarAndIsPushed() throws IOException {
        befriend();
        List<String> heads = Collections.synchronizedList(new ArrayList<>());
        b.getUserService().observeHeadUpdateListener(true, (id, url) -> heads.add("b:" + id + ":" + url));
        a.getUserService().observeHeadUpdateListener(true, (id, url) -> heads.add("a:" + id + ":" + url));
        String path = file("me.png").getPath();
        ok(r -> b.getUserService().updateAccountAvatar(path, r));
        String avatar = b.getUserService().getAccountInfo().getAvatar();
        // After upload, both the avatar and the source avatar are non-empty.
        assertFalse(avatar.isEmpty());
        assertNotEquals("", b.getUserService().getAccountInfo().getSrcAvatar());
        await(() -> avatar.equals(b.getAccountService().getCurrent().getAvatar()));
        // The head update reaches b, the owner, and a, its buddy, each with ub and the new avatar.
        await(() -> heads.contains("b:" + ub + ":" + avatar) && heads.contains("a:" + ub + ":" + avatar));

        // A missing file fails with -1, not with the argument code -3.
        assertEquals(-1, error(r -> b.getUserService().updateAccountAvatar("/no/such/file.png", r)));
    }

    @Test
    public void u3_settingsAreStoredPerType() {
        // Each type keeps its own value: type 3 shows as searchByPhone, type 7 as newMsgTip, and
        // online, never set, stays 0.
        ok(r -> a.getUserService().setSetting((byte) 3, 1, r));
        ok(r -> a.getUserService().setSetting((byte) 7, 2, r));
        Result<UserSetting, Void, Void> s = new Result<>();
        a.getUserService().getSetting(s);
        assertEquals(1, s.await().x.getSearchByPhone());
        assertEquals(2, s.x.getNewMsgTip());
        assertEquals(0, s.x.getOnline());
    }

    @Test
    public void u4_hiddenTargetsNeedTheirPassword() {
        befriend();
        ok(r -> a.getUserService().setHiddenTarget("secret", Collections.singletonList(ub), r));
        // Hiding a target is seen in the contact entry once the change has been applied.
        await(() -> a.getContactService().findItemByID(ub).isHidden());
        Result<List<Long>, Boolean, Void> got = new Result<>();
        a.getUserService().getHiddenTarget("secret", got);
        assertEquals(Collections.singletonList(ub), got.await().x);
        // Besides the list, a correct password yields true in y.
        assertTrue(got.y);
        assertNotEquals(0, error(r -> a.getUserService().getHiddenTarget("wrong", (Result) r)));

        ok(r -> a.getUserService().changeHiddenPsw("secret", "secret2", r));
        // After changing the password the old one is refused and only the new one removes the
        // target.
        assertNotEquals(0, error(r -> a.getUserService().delHiddenTarget("secret", Collections.singletonList(ub), r)));
        ok(r -> a.getUserService().delHiddenTarget("secret2", Collections.singletonList(ub), r));
        await(() -> !a.getContactService().findItemByID(ub).isHidden());
    }

    @Test
    public void u4_checks() {
        // An empty password, an empty target list, or a new password equal to the old one is
        // refused with -3.
        assertEquals(-3, error(r -> a.getUserService().getHiddenTarget("", (Result) r)));
        assertEquals(-3, error(r -> a.getUserService().setHiddenTarget("pw", new ArrayList<>(), r)));
        assertEquals(-3, error(r -> a.getUserService().changeHiddenPsw("pw", "pw", r)));
    }

    @Test
    public void u5_noDisturbNotifyModeAndVoices() {
        ok(r -> a.getUserService().setGlobalNoDisturbMode(22, 7, true, r));
        Result<Integer, Integer, Boolean> global = new Result<>();
        a.getUserService().getGlobalNoDisturbMode(global);
        // The three values set come back unchanged in x, y and z.
        assertEquals(22, (int) global.await().x);
        assertEquals(7, (int) global.y);
        assertTrue(global.z);

        Result<Long, Byte, Void> unset = new Result<>();
        a.getUserService().getUserNoDisturbMode(ub, unset);
        // A user with no mode set reads as 1.
        assertEquals(1, (byte) unset.await().y);
        ok(r -> a.getUserService().setUserNoDisturbMode(ub, (byte) 2, r));
        Result<Long, Byte, Void> mode = new Result<>();
        a.getUserService().getUserNoDisturbMode(ub, mode);
        // x echoes the user the mode was asked for.
        assertEquals(ub, (long) mode.await().x);
        assertEquals(2, (byte) mode.y);

        ok(r -> a.getUserService().setMsgNotifyMode(ub, (byte) 3, r));
        Result<Long, Byte, Void> notify = new Result<>();
        a.getUserService().getMsgNotifyMode(ub, notify);
        assertEquals(3, (byte) notify.await().y);

        ok(r -> a.getUserService().setUserDefineVoice(ub, "content://voice/1", r));
        Result<String, Void, Void> voice = new Result<>();
        a.getUserService().getUserDefineVoice(ub, voice);
        assertEquals("content://voice/1", voice.await().x);
    }

    @Test
    public void u6_serverTimeAndInstallDays() {
        long before = System.currentTimeMillis();
        Result<Long, Void, Void> time = new Result<>();
        a.getUserService().getServerTime(time);
        // The server time must lie between local clock readings taken before and after the call.
        assertTrue(time.await().x >= before && time.x <= System.currentTimeMillis());
        Result<Integer, Void, Void> days = new Result<>();
        a.getUserService().getInstallDays(days);
        // A fresh sign-in reports 0 install days.
        assertEquals(0, (int) days.await().x);
    }

    private static LocalSetting setting(String key, String value) {
        LocalSetting s = new LocalSetting();
        s.setKey(key);
        s.setValue(value);
        return s;
    }

    @Test
    public void u7_localSettingsAsyncAndSync() {
        UserService us = a.getUserService();
        ok(r -> us.addLocalSetting(Collections.singletonList(setting("k1", "v1")), r));
        // The synchronous add returns true for a new key and false for a key already stored.
        assertTrue(us.addLocalSetting(Collections.singletonList(setting("k2", "v2"))));
        assertFalse(us.addLocalSetting(Collections.singletonList(setting("k2", "again"))));
        Result<List<LocalSetting>, Void, Void> got = new Result<>();
        us.getLocalSetting(Arrays.asList("k1", "k2"), got);
        assertEquals(2, got.await().x.size());
        // Results come back in the order of the keys asked for.
        assertEquals("v1", got.x.get(0).getValue());

        assertTrue(us.updateLocalSetting(Collections.singletonList(setting("k1", "v9"))));
        ok(r -> us.updateLocalSetting(Collections.singletonList(setting("k2", "v8")), r));
        // The synchronous get sees values written by both the synchronous and the asynchronous
        // update.
        List<LocalSetting> sync = us.getLocalSetting(Arrays.asList("k1", "k2"));
        assertEquals("v9", sync.get(0).getValue());
        assertEquals("v8", sync.get(1).getValue());

        ok(r -> us.deleteLocalSetting(Collections.singletonList("k1"), r));
        assertTrue(us.deleteLocalSetting(Collections.singletonList("k2")));
        // With every key deleted, the synchronous get returns null rather than an empty list.
        assertNull(us.getLocalSetting(Arrays.asList("k1", "k2")));
    }

    @Test
    public void u7_checks() {
        UserService us = a.getUserService();
        // Empty lists are refused: -3 for the asynchronous forms, false or null for the
        // synchronous ones.
        assertEquals(-3, error(r -> us.addLocalSetting(new ArrayList<>(), r)));
        assertEquals(-3, error(r -> us.updateLocalSetting(new ArrayList<>(), r)));
        assertFalse(us.addLocalSetting(new ArrayList<>()));
        assertFalse(us.updateLocalSetting(new ArrayList<>()));
        assertNull(us.getLocalSetting(new ArrayList<>()));
        Result<List<LocalSetting>, Void, Void> dropped = new Result<>();
        us.getLocalSetting(new ArrayList<>(), dropped);
        settle();
        // An asynchronous get with no keys never calls back, so done is still false after settle.
        assertFalse(dropped.done);
    }

    @Test
    public void u8_personalData() {
        PersonalDataBean one = new PersonalDataBean();
        one.setType(1);
        one.setValue(5);
        PersonalDataBean two = new PersonalDataBean();
        two.setType(2);
        two.setValue(7);
        ok(r -> a.getUserService().setPersonalData(Arrays.asList(one, two), r));
        Result<List<PersonalDataBean>, Void, Void> got = new Result<>();
        a.getUserService().getPersonalData(Arrays.asList(2, 3), got);
        // Asking for types 2 and 3 returns only type 2, since type 3 was never set.
        assertEquals(1, got.await().x.size());
        assertEquals(2, got.x.get(0).getType());
        assertEquals(7, got.x.get(0).getValue());

        assertEquals(-3, error(r -> a.getUserService().setPersonalData(new ArrayList<>(), r)));
        assertEquals(-3, error(r -> a.getUserService().getPersonalData(new ArrayList<>(), (Result) r)));
    }

    @Test
    public void u9_applicationsInstalledAreQueried() {
        // Derives an app id from the user id: for ua = 12345, 12345 % 9000 = 3345, giving 93345;
        // for a non-negative ua it stays in 90000 to 98999.
        long app = 90000 + ua % 9000;
        // Operation 1 adds the application and operation 2, used further down, removes it.
        ok(r -> a.getUserService().addOrDeleteApplication((byte) 1, app, r));
        Result<List<SmallMarketAppInfo>, Void, Void> installed = new Result<>();
        a.getUserService().getInstalledApplication(installed);
        assertEquals(app, installed.await().x.get(0).getAppID());

        Result<EntAppInfo, Void, Void> info = new Result<>();
        a.getUserService().getAppInfo(app, info);
        assertEquals(app, (long) info.await().x.getAppID());
        QueryMarketApplication q = new QueryMarketApplication();
        q.setPageNum(1);
        q.setPageSize(100);
        // Searching by the id's text finds exactly this one application.
        q.setAppName(String.valueOf(app));
        Result<SmallMarketAppPage, Void, Void> page = new Result<>();
        b.getUserService().queryMarketApplication(q, page);
        assertEquals(1, page.await().x.getCount());
        assertEquals(app, page.x.getAppList().get(0).getAppID());
        ReqEntAppInfo req = new ReqEntAppInfo();
        req.setPageNum(1);
        req.setPageSize(1000);
        Result<Long, Long, List<EntAppInfo>> ent = new Result<>();
        a.getUserService().getEntAppInfo(req, ent);
        // The enterprise listing carries its entries in z.
        assertTrue(ent.await().z.stream().anyMatch(e -> e.getAppID() == app));

        ok(r -> a.getUserService().addOrDeleteApplication((byte) 2, app, r));
        Result<EntAppInfo, Void, Void> gone = new Result<>();
        a.getUserService().getAppInfo(app, gone);
        // Once removed, the application's info can no longer be fetched.
        assertNotEquals(0, gone.awaitError());

        assertEquals(-3, error(r -> a.getUserService().queryMarketApplication(null, (Result) r)));
        assertEquals(-3, error(r -> a.getUserService().getEntAppInfo(null, (Result) r)));
    }

    @Test
    public void u10_customEmoticonsAndTheirPackages() {
        // Codes and label include ua, which keeps them distinct for each account.
        String md5 = "md5-" + ua;
        String pack = "pack-" + ua;
        Emoticon e = new Emoticon();
        e.setMdCode(md5);
        e.setPackageCode(pack);
        e.setLabel("cat" + ua);
        e.setMainUrl("file:///cat.gif");
        Result<Integer, String, List<EmoticonResult>[]> add = new Result<>();
        a.getUserService().addOrDeleteCustomEmoticon(true, e, add);
        assertEquals(1, (int) add.await().x);
        // Adding returns 1 in x, and the first list in z holds the added emoticon.
        assertEquals(md5, add.z[0].get(0).getMdCode());

        Result<List<Emoticon>, Void, Void> mine = new Result<>();
        a.getUserService().queryMyEmoticon(mine);
        assertEquals(md5, mine.await().x.get(0).getMdCode());
        Result<List<Emoticon>, Void, Void> byMd5 = new Result<>();
        // The other client can find a's emoticon by its md5, by package, by label, in the package
        // list and inside the package.
        b.getUserService().queryEmoticon(md5, byMd5);
        assertEquals(1, byMd5.await().x.size());
        Result<List<Emoticon>, Void, Void> byPack = new Result<>();
        b.getUserService().queryEmoticonByPackageMd5(pack, byPack);
        assertEquals(md5, byPack.await().x.get(0).getMdCode());
        Result<List<EmoticonPackage>, Void, Void> byLabel = new Result<>();
        b.getUserService().queryEmoticonPackageByLabel("cat" + ua, byLabel);
        assertEquals(pack, byLabel.await().x.get(0).getMdCode());
        Result<EmoticonPackage, Void, Void> one = new Result<>();
        b.getUserService().queryEmoticonPackage(pack, one);
        assertEquals(md5, one.await().x.getEmoticonList().get(0).getMdCode());
        Result<PageQueryEmoticon, Void, Void> page = new Result<>();
        b.getUserService().getEmoticonPackageList(1, 1000, page);
        assertTrue(page.await().x.getItems().stream().anyMatch(p -> pack.equals(p.getMdCode())));
        Result<Emoticon, Void, Void> inPack = new Result<>();
        b.getUserService().queryEmotionInPackage(pack, md5, inPack);
        assertEquals("file:///cat.gif", inPack.await().x.getMainUrl());

        Result<Integer, String, List<EmoticonResult>[]> del = new Result<>();
        a.getUserService().addOrDeleteCustomEmoticon(false, e, del);
        del.await();
        Result<List<Emoticon>, Void, Void> after = new Result<>();
        a.getUserService().queryMyEmoticon(after);
        // After deletion the owner's own list is empty.
        assertTrue(after.await().x.isEmpty());
    }

    @Test
    public void u10_checks() {
        UserService us = a.getUserService();
        // Empty lookup keys and a null emoticon are refused with -3.
        assertEquals(-3, error(r -> us.queryEmoticonPackageByLabel("", (Result) r)));
        assertEquals(-3, error(r -> us.queryEmoticon("", (Result) r)));
        assertEquals(-3, error(r -> us.queryEmoticonPackage("", (Result) r)));
        assertEquals(-3, error(r -> us.addOrDeleteCustomEmoticon(true, null, (Result) r)));
    }

    @Test
    public void u11_localDataTransferReportsStatus() throws IOException {
        TransferLocalData data = new TransferLocalData();
        String path = file("local.db").getPath();
        data.setFilePath(path);
        data.setType((byte) 2);
        Result<Integer, Integer, String> status = new Result<>();
        // status is a second Result the transfer reports to; once ok returns it already holds the
        // values checked below.
        ok(r -> a.getUserService().transLocalData(data, r, status));
        assertEquals(2, (int) status.await().x);
        assertEquals(100, (int) status.y);
        assertFalse(status.z.isEmpty());

        // A null transfer is refused with -3.
        assertEquals(-3, error(r -> a.getUserService().transLocalData(null, r, null)));
    }

    @Test
    public void u12_accountsToUserIds() {
        Result<Map<String, Long>, Void, Void> ids = new Result<>();
        a.getUserService().getIDByAccount(Arrays.asList(accountB, "nobody-" + ua), ids);
        // An unknown account is left out of the map, so only accountB maps to its id.
        assertEquals(Collections.singletonMap(accountB, ub), ids.await().x);
        Result<Map<String, Long>, Void, Void> query = new Result<>();
        a.getUserService().queryUserIDByAccount(Collections.singletonList(accountB), (byte) 1, (byte) 0, 0, query);
        assertEquals(ub, (long) query.await().x.get(accountB));

        // An empty account list is refused with -3.
        assertEquals(-3, error(r -> a.getUserService().getIDByAccount(new ArrayList<>(), (Result) r)));
    }

    @Test
    public void u13_p13_circleOfFriendsReachesBuddiesOnTheMainClient() {
        befriend();
        List<String> got = new ArrayList<>();
        // Listens on a for posts made by its buddy b.
        a.getUserService().observeCirCleOfFriendListener(true, (n, json) -> got.add(n + ":" + json));
        Result<String, Void, Void> post = new Result<>();
        b.getUserService().circleOfFriend("sunny day", post);
        // The posting call returns text that contains the post.
        assertTrue(post.await().x.contains("sunny day"));
        await(() -> got.size() == 1);
        // The listener's first argument is 1 for this single post.
        assertTrue(got.get(0).startsWith("1:"));
        assertTrue(got.get(0).contains("sunny day"));
    }

    @Test
    public void u14_pushSettingsAndWakeUp() {
        // Setting tokens and turning the push switch off must both succeed.
        ok(r -> a.getUserService().setTokens("app", "token-1", "android", r));
        ok(r -> a.getUserService().setPushSwitch(false, r));
        boolean[] called = new boolean[1];
        a.getUserService().observeWakeupListener(() -> called[0] = true);
        Result<Object, Object, Object> wake = new Result<>();
        a.getUserService().wakeUp(wake);
        // The wake-up listener runs before wakeUp returns, as the flag is checked before the
        // Result is awaited.
        assertTrue(called[0]);
        wake.await();
    }
}
