/*
 * Checks the static ConfigApi settings: per-user storage directories under a configurable root,
 * saved login records, the sub-account roster and re-pushing account data, roaming, and assorted
 * device and logging settings. Most checks need a signed-in user, so those tests call login first.
 * cf2, cf3 and cf4 first check the state that holds before anyone signs in. cf5 counts the
 * ConfigApi log lines captured by Robolectric's ShadowLog to tell whether init ran.
 */
package com.evvonex.imsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evvonex.imsdk.bean.LoginInfo;
import com.evvonex.imsdk.bean.SubServerInfo;
import com.evvonex.imsdk.model.Account;
import com.evvonex.imsdk.model.ConfigApi;
import com.evvonex.imsdk.model.SDKClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** CF1-CF5 (ConfigApi). */
public class ConfigJobsTest extends SdkTest {

    /**
     * Builds a minimal login record for a fixed local server, setting only user, account and
     * server.
     */
    private static LoginInfo record(long uid, String account) {
        LoginInfo info = new LoginInfo();
        info.setUserID(uid);
        info.setAccount(account);
        info.setServer("127.0.0.1");
        return info;
    }

    @Test
    public void cf1_storagePaths() throws IOException {
        long uid = login(ClientManager.getDefault(), account("cf1"));
        String root = ConfigApi.getRootPath();
        // The answered root is the test's dir with a trailing separator added.
        assertEquals(dir + "/", root);
        List<String> paths = Arrays.asList(ConfigApi.getHeadPath(), ConfigApi.getImgPath(), ConfigApi.getFilePath(),
                ConfigApi.getAudioPath(), ConfigApi.getVideoPath(), ConfigApi.getEmoticonPath(), ConfigApi.getCachePath());
        // Each directory lies under root plus the user ID, ends with a separator and already
        // exists. For example, with root dir/ and user 100001 the head path starts with
        // dir/100001/.
        for (String p : paths) {
            assertTrue(p, p.startsWith(root + uid + "/") && p.endsWith("/") && new File(p).isDirectory());
        }
        // All seven paths are distinct.
        assertEquals(paths.size(), new HashSet<>(paths).size());

        // clearCache removes files inside the cache directory, so a file created there must be
        // gone afterwards.
        File cached = new File(ConfigApi.getCachePath(), "c.tmp");
        assertTrue(cached.createNewFile());
        ConfigApi.clearCache();
        assertFalse(cached.exists());
        // The image name is the last path segment of the URL.
        assertEquals("photo.jpg", ConfigApi.getImgNameByUrl("http://127.0.0.1/files/photo.jpg"));

        // A root without a path separator is refused. A new root is accepted and gets a trailing
        // separator, and the same user's directories then move under it.
        assertFalse(ConfigApi.setRootPath("noSeparator"));
        assertTrue(ConfigApi.setRootPath(dir + "/other"));
        assertEquals(dir + "/other/", ConfigApi.getRootPath());
        assertTrue(ConfigApi.getHeadPath().startsWith(dir + "/other/" + uid + "/"));
    }

    @Test
    public void cf2_savedLoginRecords() {
        // Before any record is saved, there is no current login and the list is empty.
        assertNull(ConfigApi.getLoginInfo());
        assertTrue(ConfigApi.getAllLoginInfo().isEmpty());
        assertTrue(ConfigApi.setLoginInfo(record(100001, "one")));
        assertTrue(ConfigApi.setLoginInfo(record(100002, "two")));
        // The most recently saved record becomes the current one.
        assertEquals(100002, ConfigApi.getLoginInfo().getUserID());
        // Saving user 100001 again updates its existing entry instead of adding a third one. The
        // order stays 100001, 100002, and the new auto-login flag is stored.
        LoginInfo again = record(100001, "one");
        again.setAutoLogin(true);
        ConfigApi.setLoginInfo(again);
        List<LoginInfo> all = ConfigApi.getAllLoginInfo();
        assertEquals(2, all.size());
        assertEquals(100001, all.get(0).getUserID());
        assertTrue(all.get(0).isAutoLogin());
        assertEquals(100002, all.get(1).getUserID());

        // Signing in stores extra login data as JSON holding the server, readable by server and by
        // user. For an unknown user the read answers an empty string.
        long uid = login(ClientManager.getDefault(), account("cf2"));
        assertTrue(ConfigApi.getLoginExData("127.0.0.1").contains("\"server\":\"127.0.0.1\""));
        assertTrue(ConfigApi.getLastPreLoginData(uid).contains("\"server\":\"127.0.0.1\""));
        assertEquals("", ConfigApi.getLastPreLoginData(8000000));
        try {
            ConfigApi.setLoginInfo(null);
            fail();
        } catch (NullPointerException expected) {
            // the caller's check
        }
    }

    @Test
    public void cf3_subAccountRosterAndRePush() {
        // A non-empty roster is saved, while an empty list is refused and leaves the saved roster
        // in place, so one entry named five is read back.
        assertTrue(ConfigApi.getSubServerInfo().isEmpty());
        SubServerInfo info = new SubServerInfo();
        info.setUserID(100005);
        info.setName("five");
        info.setServer("127.0.0.1");
        assertTrue(ConfigApi.setSubServerInfo(new ArrayList<>(Arrays.asList(info))));
        assertFalse(ConfigApi.setSubServerInfo(new ArrayList<>()));
        List<SubServerInfo> read = ConfigApi.getSubServerInfo();
        assertEquals(1, read.size());
        assertEquals("five", read.get(0).getName());

        // Re-push is refused before sign-in. Once the first change has arrived after sign-in,
        // reNotifyData must deliver at least one more change to the current-account listener.
        assertFalse(ConfigApi.reNotifyData());
        SDKClient main = ClientManager.getDefault();
        List<Account> changes = new ArrayList<>();
        main.getAccountService().getCurrent().observeChangeListener(changes::add);
        login(main, account("cf3"));
        await(() -> !changes.isEmpty());
        int before = changes.size();
        assertTrue(ConfigApi.reNotifyData());
        await(() -> changes.size() > before);
    }

    @Test
    public void cf4_roaming() {
        // Roaming can only be set for a signed-in user; it starts off and then follows each set
        // call.
        assertFalse(ConfigApi.setRoaming(1));
        login(ClientManager.getDefault(), account("cf4"));
        assertFalse(ConfigApi.isRoaming());
        assertTrue(ConfigApi.setRoaming(1));
        assertTrue(ConfigApi.isRoaming());
        assertTrue(ConfigApi.setRoaming(0));
        assertFalse(ConfigApi.isRoaming());
    }

    @Test
    public void cf5_deviceStateAndSettings() {
        // The language must be non-empty and the log level non-negative. The plug-power and notify
        // setters answer nothing and are only called.
        assertTrue(ConfigApi.setScreenStatus(false));
        ConfigApi.setPlugPower(true);
        ConfigApi.setNotifyStatus(true);
        assertTrue(ConfigApi.setLanguage("zh"));
        assertFalse(ConfigApi.setLanguage(""));
        assertTrue(ConfigApi.setLogLevel(3));
        assertFalse(ConfigApi.setLogLevel(-1));
        assertTrue(ConfigApi.getMsgParserMode());
        assertFalse(ConfigApi.getSdkVersion().isEmpty());

        // before VIMClient.init, init() does nothing
        long before = configInits();
        // The flag is cleared only around the first call and restored before the second. The count
        // of config init log lines shows whether init ran.
        VIMClient.init = false;
        ConfigApi.init();
        VIMClient.init = true;
        assertEquals(before, configInits());
        ConfigApi.init();
        assertEquals(before + 1, configInits());
    }

    /**
     * Counts the log entries under tag ConfigApi whose message is exactly "config init".
     */
    private static long configInits() {
        return ShadowLog.getLogsForTag("ConfigApi").stream().filter(l -> "config init".equals(l.msg)).count();
    }
}
