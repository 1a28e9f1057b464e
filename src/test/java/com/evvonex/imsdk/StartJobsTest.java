/*
 * Checks SDK startup and client management: VIMClient init, destroy and directory options;
 * ClientManager creating, finding, switching, deleting and removing clients; and per-client
 * behaviour of SDKClient. Each test starts from the SDK that the base class initialised in a fresh
 * directory and signs clients in to fresh accounts. It then checks the child-client list and the
 * default client. Through hasEntry it also checks the login entries that ConfigApi reports.
 * Callbacks are checked once the main looper has run them.
 */
package com.evvonex.imsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.evvonex.imsdk.bean.SubServerInfo;
import com.evvonex.imsdk.chatbean.MsgText;
import com.evvonex.imsdk.chatbean.ChatMsgBuilder;
import com.evvonex.imsdk.extbean.ChannelEvent;
import com.evvonex.imsdk.listener.ListChangeListener;
import com.evvonex.imsdk.listener.NotificationListener;
import com.evvonex.imsdk.model.Chat;
import com.evvonex.imsdk.model.ConfigApi;
import com.evvonex.imsdk.model.ItemModel;
import com.evvonex.imsdk.model.SDKClient;
import com.evvonex.imsdk.service.ApNotifyService;
import com.evvonex.imsdk.service.HeartBeatService;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/** V1-V3 (VIMClient), M1-M5 (ClientManager), S1-S3 (SDKClient). */
public class StartJobsTest extends SdkTest {

    /**
     * True when any sub-server entry carries this user ID; shows whether a login's stored entry is
     * kept or dropped when its client goes away.
     */
    private static boolean hasEntry(long uid) {
        for (SubServerInfo info : ConfigApi.getSubServerInfo()) {
            if (info.getUserID() == uid) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void v1_initStartsTheDefaultClientWithItsServices() throws PackageManager.NameNotFoundException {
        // The base class's init already created the default client with a positive ID; every
        // service getter returns non-null, and the DB directory is the one passed in, with a
        // trailing slash.
        SDKClient c = ClientManager.getDefault();
        assertTrue(VIMClient.init);
        assertTrue(c.getClientID() > 0);
        assertEquals(dir + "/", VIMClient.getDbDir());
        Object[] services = {c.getAuthService(), c.getAccountService(), c.getChatService(), c.getContactService(),
                c.getGroupService(), c.getExtService(), c.getFaceService(), c.getSearchService(), c.getSysMsgService(),
                c.getUserService(), c.getFileService(), c.getMemberService(), c.getAvService(), c.getCloudService()};
        for (Object s : services) {
            assertNotNull(s);
        }
        assertTrue(ConfigApi.getMsgParserMode());
        // the bundled certificate is copied for the core, and the SDK runs as its own package with its services
        assertTrue(new File(context.getFilesDir(), "vimsdk.crt").length() > 0);
        assertEquals("com.evvonex.imsdk", context.getPackageName());
        // Both SDK services must resolve through this package's manifest.
        PackageManager pm = context.getPackageManager();
        assertNotNull(pm.resolveService(new Intent(context, ApNotifyService.class), 0));
        assertNotNull(pm.getServiceInfo(new ComponentName(context, HeartBeatService.class), 0));
        // the core answers through the ResponseTask: a login comes back
        assertTrue(login(c, account("v1")) > 0);

        // A second init with a null context or an empty directory returns false.
        assertFalse(VIMClient.init(null, dir));
        assertFalse(VIMClient.init(context, ""));
    }

    @Test
    public void v2_destroyLogsOutAndClosesEveryClient() {
        // With two clients signed in, destroy logs the default client out (user ID back to 0),
        // leaves the child list null rather than empty, and turns auto-login off.
        SDKClient main = ClientManager.getDefault();
        login(main, account("v2"));
        login(ClientManager.createClient(), account("v2c"));

        VIMClient.destroy();
        await(() -> main.getUserID() == 0);
        assertNull(ClientManager.getAllChildClient());
        assertFalse(ConfigApi.getLoginInfo().isAutoLogin());
    }

    @Test
    public void v3_rootDirAndOptions() {
        // The new root is reported with a trailing slash by both VIMClient and ConfigApi, while
        // the DB directory stays where init put it; a value without a separator is refused.
        String root = dir + "/root2";
        assertTrue(VIMClient.setRootDir(root));
        assertEquals(root + "/", VIMClient.getFileDir());
        assertEquals(root + "/", ConfigApi.getRootPath());
        assertEquals(dir + "/", VIMClient.getDbDir());
        assertFalse(VIMClient.setRootDir("noSeparator"));
        assertFalse(VIMClient.getSDKVersion().isEmpty());
    }

    @Test
    public void m1_createClientSignsInASecondAccount() {
        // A child gets its own client ID and, once signed in, a different user ID, which both the
        // client and its account service report.
        SDKClient main = ClientManager.getDefault();
        SDKClient child = ClientManager.createClient();
        assertNotNull(child);
        assertNotEquals(main.getClientID(), child.getClientID());
        long a = login(main, account("m1a"));
        long b = login(child, account("m1b"));
        assertNotEquals(a, b);
        assertEquals(b, child.getUserID());
        assertEquals(b, child.getAccountService().getCurrent().getID());

        // With a limit of 0 a new client is still created; with 2, creation returns null while
        // three clients exist; the limit is then set to 4.
        ClientManager.setMAX(0);
        assertNotNull(ClientManager.createClient());
        ClientManager.setMAX(2);
        assertNull(ClientManager.createClient());
        ClientManager.setMAX(4);
    }

    @Test
    public void m2_findClientsByUserId() {
        SDKClient main = ClientManager.getDefault();
        SDKClient child = ClientManager.createClient();
        long a = login(main, account("m2a"));
        long b = login(child, account("m2b"));
        // indexByID returns the very client signed in with that ID, and null for an ID that no
        // client holds.
        assertSame(main, ClientManager.indexByID(a));
        assertSame(child, ClientManager.indexByID(b));
        assertNull(ClientManager.indexByID(b + 1000));
        assertTrue(ClientManager.getAllChildClient().contains(child));
    }

    @Test
    public void m3_deleteAndRemoveChildClients() {
        SDKClient main = ClientManager.getDefault();
        // Deleting b by user ID drops it from both the child list and the login entries.
        long a = login(main, account("m3a"));
        SDKClient b = ClientManager.createClient();
        SDKClient c = ClientManager.createClient();
        long bid = login(b, account("m3b"));
        long cid = login(c, account("m3c"));
        assertTrue(hasEntry(bid) && hasEntry(cid));

        ClientManager.deleteClientByID(bid);
        assertFalse(ClientManager.getAllChildClient().contains(b));
        assertFalse(hasEntry(bid));
        // once b's client has closed (after its logout answer), the default client still hears from the others
        settle();
        // c sends a text to a with no callback; a's chat list gaining an item with c's ID shows
        // the default client still receives.
        c.getChatService().sendMsg(new ChatMsgBuilder(a).createTxtMsg("still there"), null, null);
        await(() -> main.getChatService().findItemByID(cid) != null);
        // Removing c by ID also takes it off the list but, unlike delete, keeps its login entry.
        ClientManager.removeClientByID(cid);
        assertFalse(ClientManager.getAllChildClient().contains(c));
        assertTrue(hasEntry(cid));

        // Deleting the default client, by object or by user ID, neither replaces it nor drops its
        // entry.
        ClientManager.deleteClient(main);
        ClientManager.deleteClientByID(a);
        assertSame(main, ClientManager.getDefault());
        assertTrue(hasEntry(a));
    }

    @Test
    public void m4_switchOverMakesTheChildTheDefault() {
        SDKClient main = ClientManager.getDefault();
        SDKClient child = ClientManager.createClient();
        long a = login(main, account("m4a"));
        long b = login(child, account("m4b"));

        // switchOver makes the child the default, moves the former default among the children, and
        // stores b with auto-login as the login info.
        ClientManager.switchOver(b);
        assertSame(child, ClientManager.getDefault());
        assertTrue(ClientManager.getAllChildClient().contains(main));
        assertEquals(b, ConfigApi.getLoginInfo().getUserID());
        assertTrue(ConfigApi.getLoginInfo().isAutoLogin());

        // Switching to the current default, or to an ID with no client, leaves the default as it
        // is; switching to a brings main back.
        ClientManager.switchOver(b);
        ClientManager.switchOver(12345);
        assertSame(child, ClientManager.getDefault());
        ClientManager.switchOver(a);
        assertSame(main, ClientManager.getDefault());
    }

    @Test
    public void m5_backgroundHelpers() {
        SDKClient child = ClientManager.createClient();
        login(ClientManager.getDefault(), account("m5a"));
        long b = login(child, account("m5b"));
        // The flags are read with no await, so the wakeups must run inside refreshMsg. Only the
        // child's listener fires, even after refreshMsg is called with the default client's own
        // ID.
        boolean[] woke = new boolean[2];
        ClientManager.getDefault().getUserService().observeWakeupListener(() -> woke[0] = true);
        child.getUserService().observeWakeupListener(() -> woke[1] = true);
        ClientManager.refreshMsg(b);
        ClientManager.refreshMsg(ClientManager.getDefault().getUserID());
        assertTrue(woke[1]);
        assertFalse(woke[0]);

        // notifyBackLogin hands the given client to the registered listener exactly once; the
        // listener is then set to null.
        List<SDKClient> back = new ArrayList<>();
        ClientManager.observeBackLoginListener(back::add);
        ClientManager.notifyBackLogin(child);
        assertEquals(1, back.size());
        assertSame(child, back.get(0));
        ClientManager.observeBackLoginListener(null);
    }

    @Test
    public void s1_servicesIdentityAndRemove() {
        // The child reports the host it logged in with; removing it drops its login entry and
        // notifies the default client's account listener at least once.
        SDKClient main = ClientManager.getDefault();
        login(main, account("s1a"));
        SDKClient child = ClientManager.createClient();
        long b = login(child, account("s1b"));
        assertEquals("127.0.0.1", child.getServer());

        int[] changes = {0};
        main.getAccountService().observeListener(new ListChangeListener() {
            @Override
            public void notifyDataChange() {
                changes[0]++;
            }

            @Override
            public void notifyItemChange(int position, ItemModel item) {
            }
        }, true);
        assertTrue(hasEntry(b));
        child.remove();
        assertFalse(hasEntry(b));
        assertTrue(changes[0] > 0);
    }

    @Test
    public void s2_notificationFeedOfNewConversations() {
        SDKClient main = ClientManager.getDefault();
        SDKClient child = ClientManager.createClient();
        long a = login(main, account("s2a"));
        long b = login(child, account("s2b"));
        List<Chat> seen = new ArrayList<>();
        NotificationListener l = new NotificationListener() {
            @Override
            public void onNotification(long objectId, Chat chat) {
                seen.add(chat);
            }

            @Override
            public void onEvent(long chatId, ChannelEvent channelEvent) {
            }

            @Override
            public void onExtraEvent(long type, byte eventType, String key, String value) {
            }
        };
        // The same listener is registered twice, then null is passed; still exactly one
        // notification per conversation arrives, so the duplicate is not delivered twice and the
        // null does not unregister it.
        main.observeNotificationListener(l, true);
        main.observeNotificationListener(l, true);
        main.observeNotificationListener(null, true);

        // b's text to a must produce a feed entry with b's ID; settle then leaves time for a
        // second copy, which must not appear.
        MsgText text = new ChatMsgBuilder(a).createTxtMsg("hello");
        Result<Void, Void, Void> sent = new Result<>();
        child.getChatService().sendMsg(text, sent, null);
        sent.await();
        await(() -> seen.stream().anyMatch(chat -> chat.getID() == b));
        settle();
        assertEquals(1, seen.stream().filter(chat -> chat.getID() == b).count());

        main.cancelNotificationListener();
    }

    @Test
    public void s3_nativeLog() {
        SDKClient main = ClientManager.getDefault();
        // System.out is captured around four log calls and restored in finally even if one throws.
        // Levels 9 and 2 appear with their "/level] " prefix. The string of 1024 'x' characters
        // leaves no run of x's in the output, and the empty message produces no empty "/2] " line.
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            main.log(9, "first line");
            main.log(2, "");
            main.log(3, new String(new char[1024]).replace('\0', 'x'));
            main.log(2, "second line");
        } finally {
            System.setOut(stdout);
        }
        String log = out.toString();
        assertTrue(log.contains("/0] first line"));
        assertTrue(log.contains("/2] second line"));
        assertFalse(log.contains("xxxx"));
        assertFalse(log.contains("/2] " + System.lineSeparator()));
    }
}
