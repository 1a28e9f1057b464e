/*
 * Robolectric tests that drive ApNotifyService, its alarm, ApNotifyReceiver, HeartBeatService and
 * the connectivity and screen broadcasts end to end. Each test works in a fixed order. It signs
 * clients in, then reads the intents the SDK started from the shadow Application queue, fires
 * alarms through ShadowAlarmManager and reads the notify_command extra to see which command
 * reached the service. Static state is shared with other tests: VIMClient's flag, the back-login
 * listener, the log listener and VIMClient.init. The first three are reset after every test, and
 * init is flipped only inside try/finally blocks.
 */
package com.evvonex.imsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.evvonex.imsdk.model.SDKClient;
import com.evvonex.imsdk.receiver.ApNotifyReceiver;
import com.evvonex.imsdk.service.ApNotifyService;
import com.evvonex.imsdk.service.HeartBeatService;
import com.evvonex.imsdk.util.VIMLog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** AC1-AC4 and push P1: the notify service, its alarm and receiver, the heartbeat job, the network and screen receivers. */
public class AndroidJobsTest extends SdkTest {

    /**
     * Restores the static flag and listeners so a test that sets them cannot change the outcome of
     * a later one, whatever order the tests run in.
     */
    @After
    public void clearStatics() {
        VIMClient.setFlag(0);
        ClientManager.observeBackLoginListener(null);
        VIMLog.setLogListener((tag, log) -> { });
    }

    /** Takes the next intent that started ApNotifyService and answers it. */
    private Intent nextStart() {
        // getNextStartedService removes the intent from the queue, so each call returns the next
        // start. It asserts there is one and that it targets ApNotifyService.
        Intent intent = shadowOf((Application) context).getNextStartedService();
        assertNotNull(intent);
        assertEquals(ApNotifyService.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int command(Intent intent) {
        // Returns -1 when the intent carries no notify_command extra.
        return intent.getIntExtra("notify_command", -1);
    }

    @Test
    public void ac1_loginStartsTheNotifyServiceWhoseWakeUpReachesEveryOnlineClient() {
        SDKClient main = ClientManager.getDefault();
        login(main, account("ac1"));
        SDKClient child = ClientManager.createClient();
        login(child, account("ac1c"));
        // The first intent queued after login carries NOTIFY_DONOTHING. It is then reused to build
        // the service.
        Intent start = nextStart();
        assertEquals(ApNotifyService.NotifyCommand.NOTIFY_DONOTHING, command(start));

        // onCreate books the RTC_WAKEUP alarm; it fires the receiver, which asks for command NOTIFY_START
        ServiceController<ApNotifyService> service = Robolectric.buildService(ApNotifyService.class, start).create().startCommand(0, 1);
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        alarms.fireAlarm(alarm);
        // Lets the main looper run the receiver the alarm fired before the queue is read.
        idle();
        Intent wake = nextStart();
        assertEquals(ApNotifyService.NotifyCommand.NOTIFY_START, command(wake));

        // NOTIFY_START wakes the default client and refreshes the online child
        boolean[] woke = new boolean[2];
        main.getUserService().observeWakeupListener(() -> woke[0] = true);
        child.getUserService().observeWakeupListener(() -> woke[1] = true);
        service.withIntent(wake).startCommand(0, 2);
        assertTrue(woke[0] && woke[1]);

        // a wake-up while the SDK is not initialised still books the next alarm
        await(() -> alarms.peekNextScheduledAlarm() != null);
        // Firing removes the alarm, so the queue is empty. The later assertNotNull then shows the
        // not-initialised wake-up booked a fresh alarm.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        assertNull(alarms.peekNextScheduledAlarm());
        // Reset in finally so a failing assertion does not leave the SDK marked uninitialised for
        // later tests.
        VIMClient.init = false;
        try {
            service.withIntent(wake).startCommand(0, 3);
        } finally {
            VIMClient.init = true;
        }
        assertNotNull(alarms.peekNextScheduledAlarm());

        // logout stops it
        main.getAuthService().logout(new Result<>());
        Intent[] stopped = new Intent[1];
        // Stops are also queued, so the loop polls until logout's stop request appears.
        await(() -> (stopped[0] = shadowOf((Application) context).getNextStoppedService()) != null);
        assertEquals(ApNotifyService.class.getName(), stopped[0].getComponent().getClassName());
    }

    @Test
    public void ac1_restartWithoutIntentLogsInAgainFromTheSavedRecord() {
        SDKClient old = ClientManager.getDefault();
        long a = login(old, account("ac1r"));
        long b = login(ClientManager.createClient(), account("ac1rc"));
        // the process ends without a logout; the app starts the SDK again on the same folder
        ClientManager.clearAllClient();
        assertTrue(VIMClient.init(context, dir));
        old.unInit();
        List<Long> back = new ArrayList<>();
        ClientManager.observeBackLoginListener(c -> back.add(c.getUserID()));

        // the system restarts the sticky service with no intent: auto-login after 10 s
        ApNotifyService service = Robolectric.buildService(ApNotifyService.class).create().get();
        // A null intent is how the system restarts a sticky service, and it triggers the delayed
        // auto-login.
        service.onStartCommand(null, 0, 1);
        // After 9 of the 10 seconds no client may have logged in yet. The extra second crosses the
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        settle();
        assertTrue(back.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> back.size() == 2);
        assertEquals(a, ClientManager.getDefault().getUserID());
        assertTrue(ClientManager.getDefault().getAccountService().getCurrent().isOnline());
        // The default client signs in back first, then the child, and each keeps its earlier user
        // id.
        assertEquals(List.of(a, b), back);
        assertEquals(b, ClientManager.getAllChildClient().get(0).getUserID());
    }

    @Test
    public void ac2_actionOnlyBroadcastReachesTheManifestReceiverWhichStartsTheWakeUpCommand() {
        // The alarm intent is sent as a plain broadcast, so only the receiver registered for its
        // action can answer it.
        context.sendBroadcast(ApNotifyReceiver.getAlarmIntent());
        idle();
        assertEquals(ApNotifyService.NotifyCommand.NOTIFY_START, command(nextStart()));
    }

    @Test
    public void ac3_p1_networkAndScreenChangesReachConfigAndListeners() {
        SDKClient main = ClientManager.getDefault();
        login(main, account("ac3"));
        List<Integer> net = new ArrayList<>();
        List<Integer> reconnect = new ArrayList<>();
        main.getAccountService().observeNetChangeListener(net::add);
        main.getAccountService().observeReConnectListener(reconnect::add);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // A null entry clears the active network, so the sequence is Wi-Fi, none, then Wi-Fi
        // again.
        NetworkInfo[] states = {wifi, null, wifi};
        for (NetworkInfo state : states) {
            shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(state);
            context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Settling after each broadcast makes the core handle one change before the next
            // arrives.
            settle();
        }
        // wifi -> none -> wifi: the listener hears both switches, the core signs in again on the way back
        assertEquals(List.of(0, 1), net.subList(net.size() - 2, net.size()));
        await(() -> reconnect.contains(0));

        List<String> logs = new ArrayList<>();
        VIMLog.setLogListener((tag, log) -> logs.add(log));
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        // The OFF message must be logged, and the ON message must come after it.
        assertTrue(logs.indexOf("config setScreenStatus :OFF") >= 0);
        assertTrue(logs.indexOf("config setScreenStatus :ON") > logs.indexOf("config setScreenStatus :OFF"));
    }

    @Test
    public void ac4_heartbeatFlagSchedulesTheJobThatRunsTheNotifyService() {
        JobScheduler jobs = context.getSystemService(JobScheduler.class);
        // Without FLAG_HEARTBEAT, creating the service books no job.
        Robolectric.buildService(ApNotifyService.class).create();
        assertTrue(jobs.getAllPendingJobs().isEmpty());

        VIMClient.setFlag(VIMClient.FLAG_HEARTBEAT);
        Robolectric.buildService(ApNotifyService.class).create();
        // The heartbeat job has id 0, targets HeartBeatService, repeats and survives reboots.
        JobInfo job = jobs.getPendingJob(0);
        assertEquals(HeartBeatService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic() && job.isPersisted());

        // the job runs ApNotifyService.run, which starts the service (command NOTIFY_EXCEPTION) while the SDK is not initialised
        HeartBeatService heartBeat = Robolectric.buildService(HeartBeatService.class).create().get();
        VIMClient.init = false;
        try {
            // onStartJob returns false, and the service start it causes is read from the queue
            // below.
            assertFalse(heartBeat.onStartJob(null));
        } finally {
            VIMClient.init = true;
        }
        assertEquals(ApNotifyService.NotifyCommand.NOTIFY_EXCEPTION, command(nextStart()));
    }
}
