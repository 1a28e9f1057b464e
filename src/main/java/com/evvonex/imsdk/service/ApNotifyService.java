/*
 * Keeps the IM SDK awake in the background through a sticky service driven by a NotifyCommand
 * value sent in the "notify_command" extra. An exact RTC_WAKEUP alarm aimed at ApNotifyReceiver is
 * scheduled 3 to 9 minutes ahead and rescheduled whenever a wake cycle ends. A wake cycle with the
 * screen off takes a partial wake lock, pings the network, refreshes online child clients and
 * calls wakeUp on the default client. The wakeUp callback, or a 160-second AlarmHandler timeout,
 * calls stopApNotify, which releases the lock and reschedules the alarm. The static notifyCommand
 * and isRunning are shared with the static start, stop and run helpers, and onDestroy restarts the
 * service unless the last command was NOTIFY_DESTROY.
 */
package com.evvonex.imsdk.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.evvonex.imsdk.ClientManager;
import com.evvonex.imsdk.VIMClient;
import com.evvonex.imsdk.bean.LoginInfo;
import com.evvonex.imsdk.model.Account;
import com.evvonex.imsdk.model.NotifyMsgListener;
import com.evvonex.imsdk.model.ResultCallBack;
import com.evvonex.imsdk.model.SDKClient;
import com.evvonex.imsdk.receiver.ApNotifyReceiver;
import com.evvonex.imsdk.util.SDKUtils;
import com.evvonex.imsdk.util.VIMLog;

import java.util.List;

public class ApNotifyService extends Service {
    private static final String TAG = ApNotifyService.class.getSimpleName();

    //唤醒定时器
    private final long ALARM_DEFAULT_LENGTH = 3 * 60 * 1000;
    /**
     * Upper bound of 540000 ms; scheduleAlarm clamps every delay into the range 180000 to 540000
     * ms.
     */
    private final long ALARM_MAX_LENGTH = 9 * 60 * 1000;
    /**
     * Current alarm delay: updateAlarm grows it by 30 s for each period with no response and
     * resets it to the default when the screen is on or a response arrived within the last
     * interval.
     */
    private long alarmInterval = ALARM_DEFAULT_LENGTH;//3分钟

    //锁屏唤醒
    private IMWakeLock wakeLock;
    private AlarmManager mAlarmManager;
    private AlarmHandler alarmHandler;
    private static final String KEY_COMMAND = "notify_command";
    /**
     * True from acquiring the wake lock in startApNotify until the next stopApNotify; AlarmHandler
     * checks it, so a timeout that fires after the cycle already ended does nothing.
     */
    private static boolean isWakeUp = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        // Marks the service alive for run(), which otherwise restarts it with NOTIFY_EXCEPTION.
        isRunning = true;
        super.onCreate();
        VIMLog.i(TAG, "---->>> ApNotifyService onCreate()");

        this.wakeLock = new IMWakeLock(this, "ApNotifyWakeLock");
        this.alarmHandler = new AlarmHandler();
        // The first wake alarm is scheduled here with the current interval, 3 minutes on a fresh
        // instance, whatever command started the service.
        scheduleAlarm(this, alarmInterval);
        // Follows the FLAG_HEARTBEAT bit of VIMClient.getFlag(): when set, a HeartbeatMaintainer
        // is created only if none exists; when clear, an existing one is stopped, which also
        // clears its singleton.
        if (VIMClient.FLAG_HEARTBEAT == (VIMClient.getFlag() & VIMClient.FLAG_HEARTBEAT)) {
            if (null == HeartbeatMaintainer.getInstance()) {
                HeartbeatMaintainer.initialize(this);
            }
        } else {
            if (null != HeartbeatMaintainer.getInstance()) {
                HeartbeatMaintainer.getInstance().stop();
            }
        }
    }

    /**
     * isRunning is set as soon as the start is requested, before onCreate runs, so a run() call
     * right after this does not start the service a second time.
     */
    public static void start(Context context, int notifyCommand) {
        context.startService(serviceIntent(context, notifyCommand));
        isRunning = true;
    }

    /**
     * Setting notifyCommand to NOTIFY_DESTROY before stopService is what lets onDestroy finish
     * instead of restarting the service; the heartbeat cycle is stopped as well.
     */
    public static void stop(Context context) {
        isRunning = false;
        ApNotifyService.notifyCommand = NotifyCommand.NOTIFY_DESTROY;
        Intent service = serviceIntent(context, ApNotifyService.notifyCommand);
        context.stopService(service);
        if ( null != HeartbeatMaintainer.getInstance()) {
            HeartbeatMaintainer.getInstance().stop();
        }
    }

    private static Intent serviceIntent(Context context, int notifyCommand) {
        Intent service = new Intent();
        service.setClass(context, ApNotifyService.class);
        service.putExtra(KEY_COMMAND, notifyCommand);
        return service;
    }

    /**
     * Last command received, shared by every instance and the static helpers; its initial
     * NOTIFY_EXCEPTION counts as "not destroyed" in run().
     */
    private static int notifyCommand = NotifyCommand.NOTIFY_EXCEPTION;
    /**
     * Makes handleException act only on the first start command this instance receives; a
     * NOTIFY_DONOTHING command also sets it.
     */
    private boolean isCreate = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent means the system recreated the sticky service after killing it; this is
        // treated as NOTIFY_EXCEPTION so the delayed auto-login in handleException runs.
        if (intent == null) {
            VIMLog.i(TAG, "onStartCommand intent == null,system recycle and restart");
            ApNotifyService.notifyCommand = NotifyCommand.NOTIFY_EXCEPTION;
        } else {
            // Missing extra defaults to NOTIFY_DONOTHING.
            ApNotifyService.notifyCommand = intent.getIntExtra(KEY_COMMAND, NotifyCommand.NOTIFY_DONOTHING);
        }

        VIMLog.i(TAG, "---->>>startCommand() flags=" + flags + ", startID=" + startId + ", notifyCommand=" + ApNotifyService.notifyCommand);

        // Runs before the switch because NOTIFY_EXCEPTION has no case there and is handled only by
        // handleException.
        handleException();
        switch (ApNotifyService.notifyCommand) {
            case NotifyCommand.NOTIFY_DONOTHING:
                isCreate = true;
                break;
            case NotifyCommand.NOTIFY_START:
                startApNotify();
                break;
            case NotifyCommand.NOTIFY_STOP:
                stopApNotify();
                break;
            case NotifyCommand.NOTIFY_DESTROY:
                stopSelf();
                break;
        }

        // START_STICKY asks the system to recreate the service after it is killed and to deliver a
        // null intent, handled above.
        return START_STICKY;
    }

    /**
     * 自动登录抛出的异常延时登录
     */
    private void handleException() {
        // Only the first command after creation counts; later calls return here. When that first
        // command is NOTIFY_EXCEPTION, auto-login is tried 10 s later.
        if (isCreate) return;
        isCreate = true;
        if (ApNotifyService.notifyCommand == NotifyCommand.NOTIFY_EXCEPTION) {
            // Created on the main thread, where onStartCommand runs, so the delayed login runs on
            // the main looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (executeAutoLogin()) {
                        // This only records the state and does not call startApNotify; because the
                        // value is not NOTIFY_DESTROY, a later onDestroy still restarts the
                        // service.
                        ApNotifyService.notifyCommand = NotifyCommand.NOTIFY_START;
                    }
                }
            }, 10 * 1000);
        }
    }

    @Override
    public void onDestroy() {
        VIMLog.i(TAG, "---> onDestroy()~~~");
        isRunning = false;
        // The alarm, the wake lock and any pending timeout message are all cleared before the
        // restart decision, so none of them outlives this instance.
        cancelAlarm(this);
        destroyApNotify();
        if (alarmHandler != null) {
            alarmHandler.removeCallbacksAndMessages(null);
        }
        // Any destruction not requested through NOTIFY_DESTROY, from stop() or a NOTIFY_DESTROY
        // command, starts the service again at once with NOTIFY_DONOTHING, and super.onDestroy is
        // skipped in that case.
        if (notifyCommand != NotifyCommand.NOTIFY_DESTROY) {
            VIMLog.e(TAG, "not self destroy，continue to restart");
            start(this, NotifyCommand.NOTIFY_DONOTHING);
        } else {
            super.onDestroy();
        }
    }

    private void startApNotify() {
        if (this.wakeLock == null) this.wakeLock = new IMWakeLock(this, "ApNotifyWakeLock");
        VIMLog.i(TAG, "--->startNotify() alarm and request wakeUp--");
        // With the screen on, no wake lock or timeout is used: the SDK is woken directly and the
        // interval goes back to 3 minutes.
        if (this.wakeLock.isScreenOn()) {

            wakeUpSDK();
            if (alarmInterval != ALARM_DEFAULT_LENGTH) {
                alarmInterval = ALARM_DEFAULT_LENGTH;
            }
            VIMLog.i(TAG, "--->screen ON, not acquire WakeLock--");
            return;
        }

        // acquireWakeLock does nothing while the lock is held, so releasing first gets a lock
        // freshly acquired for this cycle.
        this.wakeLock.releaseWakeLock();
        this.wakeLock.acquireWakeLock();
        isWakeUp = true;
        if (this.alarmHandler == null) this.alarmHandler = new AlarmHandler();
        // Safety timeout: if nothing has ended the cycle after 160 s, AlarmHandler calls
        // stopApNotify so the lock is not held indefinitely.
        long ALARM_WAKE = 160 * 1000;
        this.alarmHandler.sendEmptyMessageDelayed(0, ALARM_WAKE);

        SDKUtils.pingNet();
        wakeUpSDK();
    }

    private void wakeUpSDK() {
        // With the SDK not initialised there is nothing to wake, so the cycle ends at once,
        // releasing the lock and rescheduling the alarm.
        if (!VIMClient.init) {
            stopApNotify();
            return;
        }
        try {
            // Refreshes messages for each child client whose current account is online; an
            // exception here is only logged, so it does not prevent the default client's wake-up
            // below.
            List<SDKClient> child = ClientManager.getAllChildClient();
            if (child != null && child.size() > 0) {
                for (SDKClient sdkClient : child) {
                    if (sdkClient.getAccountService().getCurrent().isOnline()) {
                        ClientManager.refreshMsg(sdkClient.getUserID());
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "wakeUpSDK child Exception" + e.getMessage());
        }
        try {
            // Success, error and a thrown exception all end the cycle through stopApNotify; with
            // the screen off, a callback that never arrives is covered by the 160 s timeout.
            ClientManager.getDefault().getUserService().wakeUp(new ResultCallBack() {
                @Override
                public void onSuccess(Object o, Object o2, Object o3) {
                    stopApNotify();
                }

                @Override
                public void onError(int i, String s) {
                    stopApNotify();
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "wakeUpSDK Exception" + e.getMessage());
            stopApNotify();
        }
    }

    /**
     * Receives the delayed timeout message posted by startApNotify; it is built in onCreate on the
     * main thread, so it runs on the main looper.
     */
    class AlarmHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isWakeUp) {
                VIMLog.i(TAG, "--->don't receive SDK callback then stop wakeUp, delay handle alarm wakeUp");
                stopApNotify();
            }
        }
    }

    private void stopApNotify() {
        // Clearing isWakeUp first turns a still-pending timeout into a no-op; updateAlarm then
        // adapts the interval and reschedules the alarm before the lock is released.
        isWakeUp = false;
        updateAlarm();
        this.wakeLock.releaseWakeLock();
        VIMLog.i(TAG, "--->stopNotify() stop wakeUp and continue to sleep --");
    }

    private void destroyApNotify() {
        // A lock is created if missing so that finalize can be called unconditionally; afterwards
        // the field is null, and updateAlarm creates a new one when it needs it.
        if (this.wakeLock == null) this.wakeLock = new IMWakeLock(this, "ApNotifyWakeLock");
        this.cancelAlarm(this);
        this.wakeLock.finalize();
        this.wakeLock = null;
        VIMLog.i(TAG, "--->destroyApNotify() stop&cancel wakeup, wakelock finalize--");
    }

    //=======================AlarmManager=============================
    private void scheduleAlarm(Context context, long delayMillis) {
        // For example, 60000 becomes 180000 and 600000 becomes 540000, so the alarm never fires
        // sooner than 3 or later than 9 minutes ahead.
        if (delayMillis < ALARM_DEFAULT_LENGTH) {
            delayMillis = ALARM_DEFAULT_LENGTH;
        } else if (delayMillis > ALARM_MAX_LENGTH) {
            delayMillis = ALARM_MAX_LENGTH;
        }
        VIMLog.i(TAG, "--->start alarm wakeup manager, interval: " + delayMillis / 1000 + " s");
        if (this.mAlarmManager == null) {
            this.mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        long current = System.currentTimeMillis();
        PendingIntent pendingIntent = buildClockReceiver(context);
        if (Build.VERSION.SDK_INT < 23) {
            this.mAlarmManager.set(AlarmManager.RTC_WAKEUP, current + delayMillis, pendingIntent);
        } else {
            this.mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, current + delayMillis, pendingIntent);
        }
    }

    private void updateAlarm() {
        if (this.wakeLock == null) this.wakeLock = new IMWakeLock(this, "ApNotifyWakeLock");

        // Screen off example: with an interval of 180000 and the last response 200000 ms ago, the
        // interval becomes 210000. Twelve such quiet periods in a row reach the 540000 cap, and a
        // response within the interval resets it to 180000.
        if (this.wakeLock.isScreenOn()) {
            this.alarmInterval = ALARM_DEFAULT_LENGTH;
        } else {
            long now = System.currentTimeMillis();
            long lastResponseTime = NotifyMsgListener.getLastResponseTime();

            // 最后一次此次收到消息
            if (now - lastResponseTime > alarmInterval) {
                if (alarmInterval == ALARM_MAX_LENGTH) {
                    VIMLog.i(TAG, "---NOT UPDATE, alarm interval is MAX");
                } else {
                    //间隔点时间没有收到消息，增加
                    this.alarmInterval = this.alarmInterval + 30 * 1000;
                    if (alarmInterval >= ALARM_MAX_LENGTH) {
                        alarmInterval = ALARM_MAX_LENGTH;
                    }
                    VIMLog.i(TAG, "---this period NOT RECEIVED msg and LENGTHEN alarm interval");
                }
            } else {
                VIMLog.i(TAG, "---this period RECEIVED msg and UPDATE alarm interval");
                this.alarmInterval = ALARM_DEFAULT_LENGTH;
            }
        }
        // Cancelling before scheduling leaves a single pending wake alarm for this receiver
        // intent.
        this.cancelAlarm(this);
        this.scheduleAlarm(this, alarmInterval);
    }

    private void cancelAlarm(Context context) {
        if (this.mAlarmManager == null) {
            this.mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        this.mAlarmManager.cancel(buildClockReceiver(context));
    }

    /**
     * Request code 200 with FLAG_UPDATE_CURRENT returns the same PendingIntent for an equivalent
     * intent, which lets cancelAlarm cancel the alarm that scheduleAlarm set.
     */
    private PendingIntent buildClockReceiver(Context context) {
        if (this.mAlarmManager == null) {
            this.mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        Intent intent = ApNotifyReceiver.getAlarmIntent();
        return PendingIntent.getBroadcast(context, 200, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    //========================Execute logic==========================

    /**
     * 后台定时执行重连逻辑
     */
    private boolean login = false;

    /**
     * Returns true only when an autoLogin request was actually sent. That needs the SDK
     * initialised, no earlier successful login on this instance, a last login marked for
     * auto-login and the default account offline. Success sets login, which blocks later attempts,
     * notifies the back-login and logs in the child accounts; an error clears login so a later
     * call can try again.
     */
    private boolean executeAutoLogin() {
        boolean isExecuted = false;
        if (!this.login && VIMClient.init) {
            LoginInfo lastLoginInfo = ClientManager.getDefault().getAuthService().getLastLoginInfo();
            if(lastLoginInfo == null) {
                VIMLog.i(TAG, "--->last login is null，not wakeUp");
                return false;
            }

            if(!lastLoginInfo.isAutoLogin()) {
                VIMLog.i(TAG, "--->account is logout，autoLogin false，not wakeUp");
                return false;
            }

            if (!ClientManager.getDefault().getAccountService().getCurrent().isOnline()) {
                VIMLog.i(TAG, "--->ApNotifyService execute autoLogin");
                isExecuted = true;
                ClientManager.getDefault().getAuthService().autoLogin(lastLoginInfo.getUserID(), lastLoginInfo.getServer(), new ResultCallBack<Long, Void, Void>() {
                    @Override
                    public void onSuccess(Long aLong, Void aVoid, Void aVoid2) {
                        login = true;
                        ClientManager.notifyBackLogin(ClientManager.getDefault());
                        autoLoginChild();
                    }

                    @Override
                    public void onError(int i, String s) {
                        login = false;
                    }
                });
            } else {
                VIMLog.i(TAG, "--->online not wakeUp");
            }

            return isExecuted;
        }
        return isExecuted;
    }

    /**
     * Creates a new client for each child account and auto-logs it in with that account's server
     * info. If a client cannot be created the loop stops, so the remaining children are skipped,
     * and login errors are ignored.
     */
    private static void autoLoginChild() {
        List<Account> child = ClientManager.getDefault().getAccountService().getChild();
        if (child != null && child.size() > 0) {
            for (final Account account : child) {
                final SDKClient client = ClientManager.createClient();
                if (client == null) {
                    VIMLog.e("new Client init failure");
                    return;
                }
                client.getAuthService().autoLogin(account.getID(),
                        account.getServerInfo(), new ResultCallBack<Long, Void, Void>() {
                            @Override
                            public void onSuccess(Long aLong, Void aVoid, Void aVoid2) {
                                ClientManager.notifyBackLogin(client);
                            }

                            @Override
                            public void onError(int i, String s) {
                            }
                        });
            }
        }
    }

    /**
     * Values carried in the notify_command extra; NOTIFY_EXCEPTION has no case in the
     * onStartCommand switch and acts only through handleException.
     */
    public class NotifyCommand {
        public static final int NOTIFY_DONOTHING = 0;
        public static final int NOTIFY_START = 1;
        public static final int NOTIFY_STOP = 2;
        public static final int NOTIFY_DESTROY = 3;
        public static final int NOTIFY_EXCEPTION = 4;
    }
    //=======================service=============================
    private static boolean isRunning = false;

    /**
     * Starts the service with NOTIFY_EXCEPTION when it is not running and was not deliberately
     * destroyed, or whenever the SDK is not initialised. For example, isRunning false with
     * NOTIFY_STOP starts it, while isRunning false with NOTIFY_DESTROY and the SDK initialised
     * does nothing.
     */
    public static void run(Context context) {
        if ((!isRunning && notifyCommand != NotifyCommand.NOTIFY_DESTROY)
                || !VIMClient.init) {
            VIMLog.i(TAG, "--->Run ApNotifyService Exception");
            start(context, NotifyCommand.NOTIFY_EXCEPTION);
        }
    }
}
