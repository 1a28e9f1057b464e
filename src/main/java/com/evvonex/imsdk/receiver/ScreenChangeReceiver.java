/*
 * Broadcast receiver that forwards screen-on and screen-off events to ConfigApi.setScreenStatus.
 * It acts only in the main process and only once VIMClient.init is true; any other action is
 * ignored.
 */
package com.evvonex.imsdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvonex.imsdk.VIMClient;
import com.evvonex.imsdk.model.ConfigApi;
import com.evvonex.imsdk.util.SDKUtils;
import com.evvonex.imsdk.util.VIMLog;

public class ScreenChangeReceiver extends BroadcastReceiver {
    private final String TAG = ScreenChangeReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignored outside the main process or before the client is initialised.
        if (!SDKUtils.isMainProcess() || !VIMClient.init) {
            return;
        }
        String action = intent.getAction();
        // A switch on a null String would throw NullPointerException, so intents without an action
        // are dropped here.
        if (action == null) {
            return;
        }
        switch (action) {
            case Intent.ACTION_SCREEN_ON:
                VIMLog.i(TAG, "screen on");
                ConfigApi.setScreenStatus(true);
                break;
            case Intent.ACTION_SCREEN_OFF:
                VIMLog.i(TAG, "screen off");
                ConfigApi.setScreenStatus(false);
                break;
            default:
                break;
        }
    }
}
