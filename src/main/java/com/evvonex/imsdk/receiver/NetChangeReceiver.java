/*
 * Watches connectivity broadcasts in the main process once VIMClient is initialised and sorts the
 * active network into one of three states. parseNetWorkInfo reads the active NetworkInfo and
 * passes a state to notifyClientAndSDK. That method compares it with the static last-seen state.
 * The first reading only sets a baseline and a repeated state is ignored. A real change updates
 * ConfigApi, and the account service is told only when connectivity appears or disappears.
 */
package com.evvonex.imsdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.evvonex.imsdk.ClientManager;
import com.evvonex.imsdk.VIMClient;
import com.evvonex.imsdk.model.ConfigApi;
import com.evvonex.imsdk.util.SDKUtils;
import com.evvonex.imsdk.util.VIMLog;

public class NetChangeReceiver extends BroadcastReceiver {
    private final String TAG = NetChangeReceiver.class.getSimpleName();

    private static final int NET_NO = 0;
    private static final int NET_WIFI = 1;
    private static final int NET_MOBILE = 2;
    /**
     * Last state seen, shared by all instances; -1 means no accepted broadcast has been handled
     * yet.
     */
    private static int net = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts in other processes or before init return here without touching net, so the
        // baseline comes from the first accepted event.
        if (!SDKUtils.isMainProcess() || !VIMClient.init) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case ConnectivityManager.CONNECTIVITY_ACTION:
                parseNetWorkInfo(context);
                break;
            default:
                break;
        }
    }

    private void parseNetWorkInfo(Context context) {
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectMgr == null) {
            return;
        }
        NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
        int status = NET_NO;
        if (networkInfo != null) {
            Log.i(TAG, "networkInfo:" + networkInfo.toString());
            VIMLog.i(TAG, "activeNetWork type :" + networkInfo.getType() + ", name:" + networkInfo.getTypeName() + ", isConnected:" + networkInfo.isConnected() + ", isConnectedOrConnecting:" + networkInfo.isConnectedOrConnecting());
            // A connected network of any other type, or a network that is not connected, leaves
            // status at NET_NO.
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnected()) {
                status = NET_MOBILE;
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected()) {
                status = NET_WIFI;
            }
        } else {
            VIMLog.i(TAG, "activeNetWork is NULL");
        }
        notifyClientAndSDK(status);
    }

    private void notifyClientAndSDK(int netStatus) {
        // Example: from -1, WIFI just stores 1. MOBILE then sets ConfigApi to 2 without notifying
        // the account service, because both states have a network. NO then sets 0 and does notify
        // it.
        if (net == -1 || net == netStatus) {
            net = netStatus;
            return;
        }
        VIMLog.i(TAG, "NotifyNet change:" + netStatus + ",origin:" + net);
        ConfigApi.setNetStatus(netStatus);
        boolean originNoNet = net == NET_NO;
        boolean isNoNet = netStatus == NET_NO;
        // Only notify the account service when switching between "no network" and "some network"
        if (originNoNet != isNoNet) {
            ClientManager.getDefault().getAccountService().notifyNetChange(netStatus);
        }
        net = netStatus;
    }
}
