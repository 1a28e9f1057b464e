/*
 * Tests for AuthService and AccountService through the default client and child clients, plus the
 * upgrade and self-update pushes. Every call takes a Result whose await returns the value (x, and
 * y for a second value) and whose awaitError returns the error code. Tests check the success path
 * first and then the error codes. The core prints the codes it issues for registration, reset,
 * image checks, phone binding and verification. The tests do not receive them any other way, so a
 * @Before tee copies System.out into a buffer and issued() finds the latest code by what it is for
 * and whom it was issued to. ConfigApi is read to check the saved login record and the sub-account
 * list.
 */
package com.evvonex.imsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.evvonex.imsdk.bean.AuthUserBean;
import com.evvonex.imsdk.bean.LoginInfo;
import com.evvonex.imsdk.bean.Oauth;
import com.evvonex.imsdk.bean.UpgradeInfo;
import com.evvonex.imsdk.bean.VerifyCodes;
import com.evvonex.imsdk.chatbean.ChatMsgBuilder;
import com.evvonex.imsdk.listener.DBUpdateListener;
import com.evvonex.imsdk.listener.ListChangeListener;
import com.evvonex.imsdk.model.Account;
import com.evvonex.imsdk.model.AuthService;
import com.evvonex.imsdk.model.ConfigApi;
import com.evvonex.imsdk.model.ItemModel;
import com.evvonex.imsdk.model.SDKClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** AU1-AU12 (AuthService), A1-A3 (AccountService) and the pushes P2, P3 (P1 is in AndroidJobsTest). */
public class AuthJobsTest extends SdkTest {

    /** The stand-in core's error codes. */
    private static final int ERR_PASSWORD = 102, ERR_NOT_FOUND = 103, ERR_CODE = 105, ERR_EXISTS = 106;
    /**
     * Server passed to every login. au2 relies on autoLogin with an empty server falling back to
     * this saved value.
     */
    private static final String SERVER = "127.0.0.1";
    /**
     * Password of accounts signed in through login. au8 changes it and au11 signs in with it after
     * binding a phone.
     */
    private static final String PW = "pw123456";

    /**
     * The real stdout, kept so output still reaches the console and can be restored after each
     * test.
     */
    private PrintStream stdout;
    /**
     * Receives a copy of everything the core prints. It is locked because the core may write from
     * other threads while issued() reads it.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** Keeps what the core logs, to read the codes it issues (SMS, mail, image codes). */
    @Before
    public void captureCodes() {
        stdout = System.out;
        // Each byte goes to the real stream and to the buffer. Autoflush is on so console output
        // keeps pace.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                stdout.write(b);
                synchronized (out) {
                    out.write(b);
                }
            }
        }, true));
    }

    @After
    public void restoreOut() {
        System.setOut(stdout);
    }

    /** The last code the core issued as what to whom. */
    private String issued(String what, String to) {
        String log;
        synchronized (out) {
            log = out.toString();
        }
        // Pattern.quote stops dots or other symbols in the account from acting as regex syntax.
        // For the line "... ] image code for acct1: X7Q" and to = "acct1", group 1 is "X7Q".
        Matcher m = Pattern.compile(Pattern.quote("] " + what + " for " + to + ": ") + "(\\S+)").matcher(log);
        String code = null;
        // Every match is scanned and the last one kept, so when a code is issued again the newest
        // wins.
        while (m.find()) {
            code = m.group(1);
        }
        assertNotNull("no " + what + " for " + to, code);
        return code;
    }

    private static SDKClient main() {
        return ClientManager.getDefault();
    }

    private static void logout(SDKClient c) {
        // Waits for the logout to finish so the next step sees a signed-out client.
        Result<Void, Void, Void> r = new Result<>();
        c.getAuthService().logout(r);
        r.await();
    }

    private static int loginError(SDKClient c, String account, String pwd) {
        Result<Long, Void, Void> r = new Result<>();
        c.getAuthService().login(AuthService.TYPE_PHONE, account, pwd, SERVER, r);
        // Returns the error code of a login that is expected to fail. The test hangs or fails if
        // it succeeds instead.
        return r.awaitError();
    }

    private static boolean hasEntry(long uid) {
        // True when the sub-server records saved through ConfigApi include this user id.
        return ConfigApi.getSubServerInfo().stream().anyMatch(s -> s.getUserID() == uid);
    }

    @Test
    public void au1_passwordLogin() {
        String acct = account("au1");
        Result<Long, Void, Void> r = new Result<>();
        // The returned operation id must be positive. It is reused below to try aborting the
        // already finished login.
        long op = main().getAuthService().login(AuthService.TYPE_PHONE, acct, PW, SERVER, r);
        assertTrue(op > 0);
        long uid = r.await().x;
        assertEquals(uid, main().getUserID());
        assertTrue(main().getAccountService().getCurrent().isOnline());
        LoginInfo info = ConfigApi.getLoginInfo();
        assertEquals(uid, info.getUserID());
        assertEquals(acct, info.getAccount());
        assertTrue(info.isAutoLogin() && info.isRememberPass());
        assertTrue(hasEntry(uid));

        assertEquals(ERR_PASSWORD, loginError(main(), acct, "another-pw"));
        Result<Void, Void, Void> abort = new Result<>();
        main().getAuthService().abortLogin(op, abort);
        // Aborting a login that has already completed finds no operation.
        assertEquals(ERR_NOT_FOUND, abort.awaitError());
        Result<Long, Void, Void> bad = new Result<>();
        // An empty account is rejected at once: the call returns -1 and the callback gets -3.
        assertEquals(-1, main().getAuthService().login(AuthService.TYPE_PHONE, "", PW, SERVER, bad));
        assertEquals(-3, bad.awaitError());
    }

    @Test
    public void au2_autoLoginFromTheSavedRecord() {
        long uid = login(main(), account("au2"));
        AuthService auth = main().getAuthService();
        assertTrue(auth.isAutoLogin());
        assertEquals(uid, auth.getLastLoginInfo().getUserID());
        assertEquals(1, auth.getAllLoginInfo().size());
        assertTrue(auth.getPreLogin(SERVER).contains("\"server\":\"" + SERVER + "\""));
        assertTrue(auth.getLastPreLogin(uid).contains("\"server\":\"" + SERVER + "\""));
        logout(main());
        // Logout clears the auto-login flag of the saved record.
        assertFalse(main().getAuthService().isAutoLogin());

        Result<Long, Void, Void> r = new Result<>();
        // An empty server makes autoLogin use the server saved in the record, as the next
        // assertion shows.
        main().getAuthService().autoLogin(uid, "", r);
        assertEquals(uid, (long) r.await().x);
        assertEquals(SERVER, main().getServer());

        Result<Long, Void, Void> bad = new Result<>();
        assertEquals(-1, main().getAuthService().autoLogin(12, SERVER, bad));
        assertEquals(-3, bad.awaitError());
        Result<Long, Void, Void> unknown = new Result<>();
        // A user id with no saved record fails in the core with ERR_NOT_FOUND, unlike id 12, which
        // is rejected before the call.
        main().getAuthService().autoLogin(8000000, SERVER, unknown);
        assertEquals(ERR_NOT_FOUND, unknown.awaitError());
    }

    @Test
    public void au3_ticketLoginTakesTheSessionOver() {
        String acct = account("au3");
        long uid = login(main(), acct);
        String ticket = main().getAuthService().getLoginTicket();
        assertFalse(ticket.isEmpty());
        long[] kicked = {0};
        main().getAccountService().observeReLoginListener(t -> kicked[0] = t);

        SDKClient child = ClientManager.createClient();
        Result<Long, Void, Void> r = new Result<>();
        // The child signs in with the main client's ticket. That takes the session over: the main
        // client hears the relogin notice and its user id drops to 0.
        assertTrue(child.getAuthService().exportAutoLogin(uid, AuthService.TYPE_PHONE, acct, SERVER, ticket, r) > 0);
        assertEquals(uid, (long) r.await().x);
        assertEquals(uid, child.getUserID());
        await(() -> kicked[0] == uid && main().getUserID() == 0);

        Result<Long, Void, Void> stale = new Result<>();
        // A ticket works once. Presenting it again fails with ERR_CODE.
        main().getAuthService().exportAutoLogin(uid, AuthService.TYPE_PHONE, acct, SERVER, ticket, stale);
        assertEquals(ERR_CODE, stale.awaitError());
        Result<Long, Void, Void> empty = new Result<>();
        assertEquals(-1, child.getAuthService().exportAutoLogin(uid, AuthService.TYPE_PHONE, acct, SERVER, "", empty));
        assertEquals(-3, empty.awaitError());
        // The empty-ticket rejection also carries this message text.
        assertEquals("setTicket failure", empty.message);
    }

    @Test
    public void au4_offlineLoginThenOnline() {
        String acct = account("au4");
        long uid = login(main(), acct);
        logout(main());

        Result<Void, Void, Void> off = new Result<>();
        // An offline login succeeds with no value and leaves the account offline, but it already
        // sets the server.
        main().getAuthService().offlineLogin(uid, PW, SERVER, off);
        off.await();
        assertNull(off.x);
        assertFalse(main().getAccountService().getCurrent().isOnline());
        assertEquals(SERVER, main().getServer());

        Result<Long, Void, Void> on = new Result<>();
        // Going online afterwards reuses the offline session's server and user, and the saved
        // record keeps the original account and type.
        main().getAuthService().offline2Login(SERVER, on);
        assertEquals(uid, (long) on.await().x);
        assertTrue(main().getAccountService().getCurrent().isOnline());
        // the saved record and the current account keep the account and its type
        assertEquals(acct, ConfigApi.getLoginInfo().getAccount());
        assertEquals(AuthService.TYPE_PHONE, ConfigApi.getLoginInfo().getUserType());
        assertEquals(acct, main().getAccountService().getCurrent().getAccount());

        Result<Void, Void, Void> wrong = new Result<>();
        main().getAuthService().offlineLogin(uid, "another-pw", SERVER, wrong);
        assertEquals(ERR_PASSWORD, wrong.awaitError());
        Result<Void, Void, Void> bad = new Result<>();
        // An unusable user id is rejected before the core, as with autoLogin.
        main().getAuthService().offlineLogin(12, PW, SERVER, bad);
        assertEquals(-3, bad.awaitError());
    }

    @Test
    public void au5_logout() {
        login(main(), account("au5"));
        AuthService before = main().getAuthService();
        Result<Void, Void, Void> r = new Result<>();
        before.logout(r);
        r.await();
        assertEquals(0, main().getUserID());
        assertFalse(ConfigApi.getLoginInfo().isAutoLogin());
        // Logout keeps the remembered password while turning auto-login off.
        assertTrue(ConfigApi.getLoginInfo().isRememberPass());
        // The client builds a new AuthService after logout, so a reference taken earlier is not
        // the one it uses afterwards.
        assertNotSame(before, main().getAuthService());
        // signed out already: the core answers an error, the caller still gets success
        logout(main());
    }

    @Test
    public void au6_registerWithACode() {
        String acct = account("au6");
        Result<Integer, Void, Void> reg = new Result<>();
        main().getAuthService().getRegCode(AuthService.TYPE_PHONE, SERVER, acct, reg);
        assertTrue(reg.await().x > 0);
        Result<Long, Void, Void> up = new Result<>();
        // The code is issued to "<account>:<type>". After sign-up the saved record holds the
        // account but user id 0 until a real login.
        main().getAuthService().signUp(issued("register code", acct + ":" + AuthService.TYPE_PHONE), "Au Six", "secret1", up);
        long uid = up.await().x;
        assertEquals(0, ConfigApi.getLoginInfo().getUserID());
        assertEquals(acct, ConfigApi.getLoginInfo().getAccount());
        Result<Long, Void, Void> in = new Result<>();
        main().getAuthService().login(AuthService.TYPE_PHONE, acct, "secret1", SERVER, in);
        assertEquals(uid, (long) in.await().x);
        Result<Integer, Void, Void> rule = new Result<>();
        main().getAuthService().getPasswordRule(rule);
        assertTrue(rule.await().x > 0);

        Result<Integer, Void, Void> taken = new Result<>();
        main().getAuthService().getRegCode(AuthService.TYPE_PHONE, SERVER, acct, taken);
        assertEquals(ERR_EXISTS, taken.awaitError());
        Result<Long, Void, Void> wrong = new Result<>();
        main().getAuthService().signUp("no-such-code", "x", "secret1", wrong);
        assertEquals(ERR_CODE, wrong.awaitError());
        Result<Integer, Void, Void> dropped = new Result<>();
        // A malformed account and an empty server both produce no callback at all. The same Result
        // is reused, and done staying false after settle proves neither answered.
        main().getAuthService().getRegCode(AuthService.TYPE_PHONE, SERVER, "abc", dropped);
        main().getAuthService().getRegCode(AuthService.TYPE_PHONE, "", account("au6"), dropped);
        settle();
        assertFalse(dropped.done);
    }

    @Test
    public void au7_resetAForgottenPassword() {
        String acct = account("au7");
        long uid = login(main(), acct);
        logout(main());
        Result<Integer, Void, Void> get = new Result<>();
        main().getAuthService().getResetPasswordCode(AuthService.TYPE_PHONE, SERVER, acct, get);
        assertTrue(get.await().x > 0);
        String code = issued("reset code", acct + ":" + AuthService.TYPE_PHONE);
        Result<Void, Void, Void> reset = new Result<>();
        main().getAuthService().resetPassword(code, "newpass1", reset);
        reset.await();
        Result<Long, Void, Void> in = new Result<>();
        main().getAuthService().login(AuthService.TYPE_PHONE, acct, "newpass1", SERVER, in);
        assertEquals(uid, (long) in.await().x);

        Result<Void, Void, Void> used = new Result<>();
        // A reset code works only once.
        main().getAuthService().resetPassword(code, "newpass2", used);
        assertEquals(ERR_CODE, used.awaitError());
        Result<Integer, Void, Void> bad = new Result<>();
        main().getAuthService().getResetPasswordCode(AuthService.TYPE_PHONE, "", acct, bad);
        assertEquals(-3, bad.awaitError());
    }

    @Test
    public void au8_changePassword() {
        String acct = account("au8");
        long uid = login(main(), acct);
        Result<Void, Void, Void> r = new Result<>();
        main().getAuthService().changePassword(PW, "changed1", r);
        r.await();
        logout(main());
        assertEquals(ERR_PASSWORD, loginError(main(), acct, PW));
        Result<Long, Void, Void> in = new Result<>();
        main().getAuthService().login(AuthService.TYPE_PHONE, acct, "changed1", SERVER, in);
        assertEquals(uid, (long) in.await().x);
        // setPwIsCrypt reports true once the new password is in use.
        assertTrue(main().getAuthService().setPwIsCrypt(true));

        Result<Void, Void, Void> wrong = new Result<>();
        main().getAuthService().changePassword("not-the-pw", "changed2", wrong);
        assertEquals(ERR_PASSWORD, wrong.awaitError());
        Result<Void, Void, Void> same = new Result<>();
        // Reusing the current password as the new one is rejected before the core.
        main().getAuthService().changePassword("changed1", "changed1", same);
        assertEquals(-3, same.awaitError());
    }

    @Test
    public void au9_loginSecurityHelpers() {
        String acct = account("au9");
        long uid = login(main(), acct);
        // The failed login makes the core issue an image code for the account, which is read from
        // the log next.
        assertEquals(ERR_PASSWORD, loginError(main(), acct, "another-pw"));
        String img = issued("image code", acct);
        Result<String, Void, Void> v = new Result<>();
        main().getAuthService().verifyImgCode(AuthService.TYPE_PHONE, acct, img, v);
        // A correct image code returns the user id as a string. The code is then used up.
        assertEquals(String.valueOf(uid), v.await().x);
        Result<String, Void, Void> again = new Result<>();
        main().getAuthService().verifyImgCode(AuthService.TYPE_PHONE, acct, img, again);
        assertEquals(ERR_CODE, again.awaitError());

        Result<String, Void, Void> sec = new Result<>();
        main().getAuthService().getSecUrl(SERVER, sec);
        // The security URL is an https address on the login server.
        assertTrue(sec.await().x.startsWith("https://127.0.0.1:"));
        Result<String, Void, Void> key = new Result<>();
        main().getAuthService().getClientKey(key);
        assertFalse(key.await().x.isEmpty());
        assertFalse(main().getAuthService().getPrivateKey().isEmpty());

        Result<String, Void, Void> noCode = new Result<>();
        main().getAuthService().verifyImgCode(AuthService.TYPE_PHONE, acct, null, noCode);
        assertEquals(-3, noCode.awaitError());
        Result<String, Void, Void> noServer = new Result<>();
        main().getAuthService().getSecUrl("", noServer);
        assertEquals(-3, noServer.awaitError());
    }

    @Test
    public void au10_oauthAndWebsiteAuth() {
        String acct = account("au10");
        long uid = login(main(), acct);
        Oauth oauth = new Oauth();
        oauth.setAppID(7);
        Result<String, Void, Void> code = new Result<>();
        // OAuth chain for app 7: login auth code, then access token, then a check (mode 1 returns
        // the same token), then a refresh (mode 2 issues a new one).
        main().getAuthService().getLoginAuthCode(oauth, code);
        Result<String, Void, Void> token = new Result<>();
        main().getAuthService().getAuthAccessToken(7, "app", code.await().x, token);
        String t = token.await().x;
        Result<String, Void, Void> checked = new Result<>();
        main().getAuthService().checkOrRefreshAccessToken(7, 1, t, checked);
        assertEquals(t, checked.await().x);
        Result<String, Void, Void> refreshed = new Result<>();
        main().getAuthService().checkOrRefreshAccessToken(7, 2, t, refreshed);
        String t2 = refreshed.await().x;
        assertNotEquals(t, t2);
        Result<AuthUserBean, Void, Void> user = new Result<>();
        main().getAuthService().getAuthUserBean(7, t2, user);
        assertEquals(uid, user.await().x.getUserID());
        assertEquals(acct, user.x.getName());
        Result<AuthUserBean, Void, Void> old = new Result<>();
        // After the refresh the first token no longer works.
        main().getAuthService().getAuthUserBean(7, t, old);
        assertEquals(ERR_CODE, old.awaitError());

        Result<String, Void, Void> site = new Result<>();
        main().getAuthService().getWebSiteAuth("https://localhost/app", site);
        assertFalse(site.await().x.isEmpty());
        VerifyCodes vc = new VerifyCodes();
        vc.setType((byte) 1);
        vc.setUserIDs(Arrays.asList(uid));
        Result<Map<Long, String>, Void, Void> codes = new Result<>();
        // The map returned for type-1 verify codes is keyed by user id, and each value matches the
        // code the core logged for that id.
        main().getAuthService().getVerifyCodes(vc, codes);
        assertEquals(issued("verify code", String.valueOf(uid)), codes.await().x.get(uid));

        Result<String, Void, Void> noSite = new Result<>();
        main().getAuthService().getWebSiteAuth("", noSite);
        assertEquals(-3, noSite.awaitError());
    }

    @Test
    public void au11_bindPhoneAndMail() {
        long uid = login(main(), account("au11"));
        // Prefixing the user id gives each test account a distinct phone number.
        String phone = "139" + uid;
        Result<Integer, Long, Void> get = new Result<>();
        main().getAuthService().getBindPhoneCode(phone, "", get);
        // The y value is the registry id that bindPhone needs. The bind is rejected when it is 0.
        long registry = get.await().y;
        String code = issued("bind phone code", phone);
        Result<Void, Void, Void> wrong = new Result<>();
        // Appending a digit makes the code wrong while keeping the same phone and registry.
        main().getAuthService().bindPhone(phone, code + "0", registry, wrong);
        assertEquals(ERR_CODE, wrong.awaitError());
        Result<Void, Void, Void> bind = new Result<>();
        main().getAuthService().bindPhone(phone, code, registry, bind);
        bind.await();
        Result<Void, Void, Void> mail = new Result<>();
        main().getAuthService().bindMail(uid + "@mail.localhost", mail);
        mail.await();
        logout(main());
        Result<Long, Void, Void> byPhone = new Result<>();
        // After binding, the phone number signs in to the same user with the unchanged password.
        main().getAuthService().login(AuthService.TYPE_PHONE, phone, PW, SERVER, byPhone);
        assertEquals(uid, (long) byPhone.await().x);

        Result<Integer, Long, Void> noPhone = new Result<>();
        main().getAuthService().getBindPhoneCode("", "", noPhone);
        assertEquals(-3, noPhone.awaitError());
        Result<Void, Void, Void> noRegistry = new Result<>();
        main().getAuthService().bindPhone(phone, code, 0, noRegistry);
        assertEquals(-3, noRegistry.awaitError());
        Result<Void, Void, Void> noMail = new Result<>();
        main().getAuthService().bindMail("", noMail);
        assertEquals(-3, noMail.awaitError());
    }

    @Test
    public void au12_databaseUpdateNotice() {
        List<Integer> status = new ArrayList<>();
        // The listener is registered before login so it sees the whole update. Waiting for two
        // entries and then comparing the full list requires exactly START followed by END.
        main().getAuthService().observeDBUpdateListener(status::add);
        login(main(), account("au12"));
        await(() -> status.size() >= 2);
        assertEquals(Arrays.asList(DBUpdateListener.STATUS_START, DBUpdateListener.STATUS_END), status);
    }

    @Test
    public void a1_currentAccount() {
        List<Account> changed = new ArrayList<>();
        List<Integer> items = new ArrayList<>();
        Account current = main().getAccountService().getCurrent();
        // Registered before login, so the test can show login updates this same Account object
        // rather than replacing it.
        current.observeChangeListener(changed::add);
        main().getAccountService().observeListener(new ListChangeListener() {
            @Override
            public void notifyDataChange() {
            }

            @Override
            public void notifyItemChange(int position, ItemModel item) {
                items.add(position);
            }
        }, true);
        assertEquals(0, main().getAccountService().getUserID());
        String acct = account("a1");
        long uid = login(main(), acct);
        await(() -> !changed.isEmpty());
        assertSame(current, main().getAccountService().getCurrent());
        assertEquals(uid, main().getAccountService().getUserID());
        assertEquals(acct, current.getName());
        assertTrue(main().getAccountService().isMySelf(uid));
        assertFalse(main().getAccountService().isMySelf(uid + 1));
        // Login notifies an item change at position 2 through the list listener.
        assertTrue(items.contains(2));
    }

    @Test
    public void a2_boundSubAccountRoster() {
        login(main(), account("a2a"));
        SDKClient child = ClientManager.createClient();
        long b = login(child, account("a2b"));
        assertTrue(main().getAccountService().hasChild());
        List<Account> kids = main().getAccountService().getChild();
        assertEquals(1, kids.size());
        // The default client lists the child's own current Account object, not a copy.
        assertSame(child.getAccountService().getCurrent(), kids.get(0));
        main().getAccountService().updateRemark(b, "work");
        assertEquals("work", main().getAccountService().getChild().get(0).getRemark());
        // A remark for an id that is not a bound sub-account changes no record, so exactly one
        // record carries "work".
        main().getAccountService().updateRemark(b + 1000, "other");
        assertEquals(1, ConfigApi.getSubServerInfo().stream().filter(s -> "work".equals(s.getRemark())).count());

        // A child client has no children of its own. getChild returns null there rather than an
        // empty list.
        assertNull(child.getAccountService().getChild());
        assertFalse(child.getAccountService().hasChild());
    }

    @Test
    public void a3_childNewMessageReachesTheDefaultClient() {
        login(main(), account("a3a"));
        SDKClient child = ClientManager.createClient();
        long b = login(child, account("a3b"));
        long[] childMsg = {0};
        main().getAccountService().observeChildNewMsgListener((id, lastChat, unread) -> childMsg[0] = id);
        Result<Void, Void, Void> sent = new Result<>();
        // The default client sends to the child's user id, and the arrival is reported on the
        // default client's child-message listener.
        main().getChatService().sendMsg(new ChatMsgBuilder(b).createTxtMsg("to the child"), sent, null);
        sent.await();
        await(() -> childMsg[0] == b);
    }

    @Test
    public void p2_upgradeNotice() {
        login(main(), account("p2"));
        PackageInfo pkg = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        String was = pkg.versionName;
        // The package's versionName is changed before each createClient, so the older and newer
        // clients are created under different version names. It is restored afterwards for later
        // tests.
        pkg.versionName = "900.1";
        SDKClient older = ClientManager.createClient();
        pkg.versionName = "900.2";
        SDKClient newer = ClientManager.createClient();
        pkg.versionName = was;
        List<UpgradeInfo> upgrades = new ArrayList<>();
        older.observeUpgradeListener(upgrades::add);

        // The newer client signs in first, so when the older one signs in it is told about version
        // 900.2.
        login(newer, account("p2n"));
        login(older, account("p2o"));
        await(() -> !upgrades.isEmpty());
        assertEquals("900.2", upgrades.get(0).getVersion());
    }

    @Test
    public void p3_myselfPushUpdatesTheAccountAndTheRecords() {
        int[] dataChanges = {0};
        main().getAccountService().observeListener(new ListChangeListener() {
            @Override
            public void notifyDataChange() {
                dataChanges[0]++;
            }

            @Override
            public void notifyItemChange(int position, ItemModel item) {
            }
        }, true);
        String a = account("p3a");
        login(main(), a);
        // The saved record's name is filled in after login, through the self-update push.
        await(() -> a.equals(ConfigApi.getLoginInfo().getName()));

        int before = dataChanges[0];
        String b = account("p3b");
        long bid = login(ClientManager.createClient(), b);
        // Signing in a child triggers a data change on the default client's list and writes the
        // child's name into its sub-server record.
        await(() -> dataChanges[0] > before);
        await(() -> ConfigApi.getSubServerInfo().stream().anyMatch(s -> s.getUserID() == bid && b.equals(s.getName())));
    }
}
