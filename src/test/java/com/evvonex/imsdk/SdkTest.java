package com.evvonex.imsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.evvonex.imsdk.core.ResponseTask;
import com.evvonex.imsdk.model.AuthService;
import com.evvonex.imsdk.model.ResultCallBack;
import com.evvonex.imsdk.model.SDKClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: starts the SDK with VIMClient.init as an app does, and waits for the answers
 * that the core's ResponseTask threads post to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest {

    /**
     * Static, so directory and account names stay unique across every test run in this JVM.
     */
    private static final AtomicInteger names = new AtomicInteger();

    protected Context context;
    protected String dir;

    @Before
    public void startSdk() {
        context = RuntimeEnvironment.getApplication();
        // A directory per test keeps one test's stored data out of the next.
        dir = new File(context.getFilesDir(), "im" + names.incrementAndGet()).getAbsolutePath();
        assertTrue(VIMClient.init(context, dir));
    }

    @After
    public void stopSdk() {
        if (VIMClient.init) {
            VIMClient.destroy();
            // Signed-in clients stop after their logout answer: wait until every response thread ends,
            // so that nothing of this test reaches the next one's main looper.
            await(() -> Thread.getAllStackTraces().keySet().stream()
                    .noneMatch(t -> t instanceof ResponseTask && t.isAlive()));
            VIMClient.init = false;
        }
    }

    /** A fresh account name, so that tests never share an account. */
    protected static String account(String prefix) {
        return prefix + names.incrementAndGet() + "@test";
    }

    /** Runs what the main looper holds. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    protected static void await(BooleanSupplier condition) {
        // The main looper runs before each check, so answers already posted are delivered before
        // the condition is read.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition was checked after the last idle, so failing here only means it never
            // held within the limit.
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, for checks that something does not happen. */
    protected static void settle() {
        // Anything posted after these 200 ms goes unseen, so checks that something does not happen
        // are only as good as this wait.
        long end = System.currentTimeMillis() + 200;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever was posted during the last sleep.
        idle();
    }

    /** Signs client in with a new account (password "pw123456") and answers the user ID. */
    protected static long login(SDKClient client, String account) {
        Result<Long, Void, Void> r = new Result<>();
        client.getAuthService().login(AuthService.TYPE_PHONE, account, "pw123456", "127.0.0.1", r);
        return r.await().x;
    }

    /** A ResultCallBack that records its answer. */
    public static class Result<X, Y, Z> implements ResultCallBack<X, Y, Z> {
        public volatile boolean done;
        /**
         * MIN_VALUE means no answer yet. Success sets 0 and an error sets its own code.
         */
        public volatile int code = Integer.MIN_VALUE;
        public volatile String message;
        public X x;
        public Y y;
        public Z z;

        @Override
        public void onSuccess(X x, Y y, Z z) {
            // x, y and z are plain fields written before the volatile done, so a thread that sees
            // done also sees them.
            this.x = x;
            this.y = y;
            this.z = z;
            code = 0;
            done = true;
        }

        @Override
        public void onError(int error, String errorStr) {
            code = error;
            message = errorStr;
            done = true;
        }

        /** Waits for the answer and checks that it is a success. */
        public Result<X, Y, Z> await() {
            SdkTest.await(() -> done);
            // On failure the message carries both the code and the text.
            assertEquals("error " + code + " " + message, 0, code);
            return this;
        }

        /** Waits for the answer and answers its error code. */
        public int awaitError() {
            SdkTest.await(() -> done);
            return code;
        }
    }
}
