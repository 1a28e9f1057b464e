/*
 * Keeps a periodic heartbeat through a static singleton. initialize replaces the instance and
 * starts a persisted JobScheduler job that runs HeartBeatService every 120 s on API 21 and later,
 * plus an inexact repeating RTC_WAKEUP alarm broadcasting HeartBeatAction on every version. It
 * also registers a receiver for that action on the application context. stop cancels both cycles
 * and clears the singleton, so getInstance returns null until initialize is called again.
 */
package com.evvonex.imsdk.service;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.evvonex.imsdk.util.VIMLog;

public class HeartbeatMaintainer {

    private static final String TAG = HeartbeatMaintainer.class.getSimpleName();

    /**
     * Null until initialize runs and again after stop; ApNotifyService treats null as "no
     * heartbeat running".
     */
    private static HeartbeatMaintainer instance;

    private Context context;

    /**
     * 闹铃action 名字
     */
    public static final String HeartBeatAction = "alarm.test";
    /**
     * 间隔时间
     */
    private static final long INTERVAL = 120000;
    /**
     * Read back from the built JobInfo, which always uses ID 0 here; stopCycleForL cancels the job
     * by this value.
     */
    private int jobID;
    private PendingIntent alarmIntent;

    public HeartbeatMaintainer(Context context) {
        this.context = context;
    }

    public static HeartbeatMaintainer getInstance() {
        return instance;
    }

    public static void initialize(Context context) {
        instance = new HeartbeatMaintainer(context);
        instance.init();
    }

    /**
     * 初始化
     */
    public void init() {
        if (isLollipopOrLater()) {
            startCycleForL();
        }
        startCycle();
        VIMLog.d(TAG, "init service or alarm ," + jobID);
        context.getApplicationContext().registerReceiver(mReceiver, new IntentFilter(HeartBeatAction));
    }

    private void startCycle() {
        Intent intent = new Intent(HeartBeatAction);
        alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // With RTC the first trigger time of 120000 ms after the epoch is already past, so the
        // alarm fires promptly and then repeats roughly every 120 s, with inexact timing.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, INTERVAL, INTERVAL, alarmIntent);
    }

    @TargetApi(21)
    private void startCycleForL() {
        // On API 24 and later the platform raises periodic intervals below its 15-minute minimum,
        // so the job then runs less often than INTERVAL.
        JobInfo.Builder builder = new JobInfo.Builder(0, new ComponentName(context, HeartBeatService.class))
                .setBackoffCriteria(JobInfo.DEFAULT_INITIAL_BACKOFF_MILLIS, JobInfo.BACKOFF_POLICY_LINEAR)
                .setPeriodic(INTERVAL)
                .setPersisted(true)
                .setRequiresCharging(false)
                .setRequiresDeviceIdle(false)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

        JobInfo jobInfo = builder.build();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(jobInfo);
        jobID = jobInfo.getId();
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
        }
    };

    public void stop() {
        if (isLollipopOrLater()) {
            stopCycleForL();
        }
        stopCycle();
        VIMLog.d(TAG, "stop service or alarm ," + jobID);
        // Clearing the singleton lets ApNotifyService.onCreate create a new maintainer the next
        // time the heartbeat flag is set.
        instance = null;
    }

    private void stopCycle() {
        // Returns quietly when there is no context or no alarm service, so stop can be called more
        // than once.
        if (null == context || null == context.getSystemService(Context.ALARM_SERVICE))
            return;
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (null != am) {
            am.cancel(alarmIntent);
        }
    }

    @TargetApi(21)
    private void stopCycleForL() {
        if (null == context || null == context.getSystemService(Context.JOB_SCHEDULER_SERVICE))
            return;
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (null != scheduler) {
            scheduler.cancel(jobID);
        }
    }

    private boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
