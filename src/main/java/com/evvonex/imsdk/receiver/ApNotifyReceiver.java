/*
 * Turns an alarm broadcast into a start of the notify service. getAlarmIntent builds the intent
 * carrying ACTION, and onReceive starts ApNotifyService when one arrives.
 */
package com.evvonex.imsdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvonex.imsdk.service.ApNotifyService;
import com.evvonex.imsdk.util.VIMLog;

public class ApNotifyReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.evvonex.imsdk.receiver." + ApNotifyReceiver.class.getSimpleName();
    private static final String TAG = ApNotifyReceiver.class.getSimpleName();

    /**
     * The returned intent carries only the action: no component, extras or flags are set.
     */
    public static Intent getAlarmIntent() {
        Intent intent = new Intent();
        intent.setAction(ACTION);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        VIMLog.i(TAG, "--->alarm notify broadcast start wakeup service<---");
        // Every alarm broadcast restarts the notify service with the fixed command NOTIFY_START,
        // whatever extras the intent carries.
        ApNotifyService.start(context, ApNotifyService.NotifyCommand.NOTIFY_START);
    }
}
