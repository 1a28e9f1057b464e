/*
 * Drives two clients of one SDK through sign-in, a text send and shutdown inside a single test.
 * Answers come back on the main looper, so each step that depends on an earlier answer goes
 * through waitFor, which pumps that looper until its condition holds. The order is: init, both
 * sign-ins, wait for both user IDs, register the receive listener, send, wait for the delivery,
 * then destroy and wait for the worker threads to end.
 */
package com.evvonex.imsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.evvonex.imsdk.chatbean.ChatMsg;
import com.evvonex.imsdk.chatbean.ChatMsgBuilder;
import com.evvonex.imsdk.core.ResponseTask;
import com.evvonex.imsdk.listener.ReceiveMsgListener;
import com.evvonex.imsdk.model.AuthService;
import com.evvonex.imsdk.model.ResultCallBack;
import com.evvonex.imsdk.model.SDKClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The README's example: the host app's part, on Robolectric. It starts the SDK, signs in two accounts
 * (the default client and a child client), sends a text from the first to the second and prints what
 * the second receives.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleTest {

    @Test
    public void twoAccountsExchangeAText() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // The SDK gets a storage folder under the application's files directory, and this happens
        // before either client is taken from ClientManager.
        VIMClient.init(context, context.getFilesDir() + "/example");
        SDKClient alice = ClientManager.getDefault();
        SDKClient bob = ClientManager.createClient();

        // The first login of an account creates it with that password.
        signIn(alice, "alice@example");
        signIn(bob, "bob@example");
        // The sign-in callbacks only print, so positive user IDs on both clients are what tell the
        // test that both logins have finished.
        waitFor(() -> alice.getUserID() > 0 && bob.getUserID() > 0);
        System.out.println("alice is user " + alice.getUserID() + ", bob is user " + bob.getUserID());

        List<ChatMsg> received = new ArrayList<>();
        // The receiver's listener is in place before the send, so the delivery lands in the list
        // that the later wait checks.
        bob.getChatService().observeMsgListener(new ReceiveMsgListener() {
            @Override
            public void receive(ChatMsg msg) {
                System.out.println("bob receives from " + msg.getFromID() + ": " + msg.getBody());
                received.add(msg);
            }

            @Override
            public void update(ChatMsg msg) {
            }
        }, true);
        // The builder is addressed with the receiver's user ID, which is known only once the wait
        // above has passed.
        ChatMsg text = new ChatMsgBuilder(bob.getUserID()).createTxtMsg("Hello, Bob");
        alice.getChatService().sendMsg(text, null, null);
        waitFor(() -> !received.isEmpty());
        assertEquals("Hello, Bob", received.get(0).getBody());

        VIMClient.destroy();
        // After destroy, the test waits until no ResponseTask thread among all live threads is
        // still alive.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t instanceof ResponseTask && t.isAlive()));
    }

    private static void signIn(SDKClient client, String account) {
        client.getAuthService().login(AuthService.TYPE_PHONE, account, "secret1", "127.0.0.1", new ResultCallBack<Long, Void, Void>() {
            @Override
            public void onSuccess(Long userID, Void v, Void w) {
                System.out.println(account + " signed in");
            }

            @Override
            public void onError(int code, String message) {
                System.out.println(account + ": error " + code);
            }
        });
    }

    /** Answers arrive on the main looper: run it until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; when time runs out the method returns
        // without failing, and the caller's next assertion shows the result.
        for (int n = 0; n < 500 && !condition.getAsBoolean(); n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
