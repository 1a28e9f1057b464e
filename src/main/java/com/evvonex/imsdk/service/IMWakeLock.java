/*
 * Wraps one partial wake lock from PowerManager, tagged with the given string, and records in
 * isWakeLock whether this wrapper acquired it, so a release only undoes its own acquire. Acquiring
 * is skipped while the screen is on or the lock is already held, and finalize releases the lock
 * and drops it for good.
 */
package com.evvonex.imsdk.service;

import android.content.Context;
import android.os.PowerManager;

import com.evvonex.imsdk.util.VIMLog;

public final class IMWakeLock {
    private static final String TAG = IMWakeLock.class.getSimpleName();

    private PowerManager.WakeLock wakeLock = null;
    private PowerManager pm;
    private boolean isWakeLock = false;

    private String tag = "";

    public IMWakeLock(Context context, String tag) {
        this.tag = tag;
        this.pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The lock is reference-counted by default; the isHeld checks in acquire and release keep
        // it at one level.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
    }

    public synchronized void acquireWakeLock() {
        if (null != pm ) {
            if (!pm.isScreenOn()) {
                if (null != wakeLock && !wakeLock.isHeld()) {
                    VIMLog.d(TAG, tag + "--->acquireWakeLock");
                    wakeLock.acquire();
                    isWakeLock = true;

                }
            }
        }
    }

    public synchronized void releaseWakeLock() {
        if (null != wakeLock && wakeLock.isHeld()) {
            if(isWakeLock) {
                VIMLog.i(TAG, tag + "--->releaseWakeLock");
                wakeLock.release();
                isWakeLock = false;
            }
        }
    }

    @Override
    public synchronized void finalize() {
        if (null != wakeLock && wakeLock.isHeld()) {
            if(isWakeLock) {
                VIMLog.i(TAG, tag + "--->finalize WakeLock");
                wakeLock.release();
                isWakeLock = false;
            }
        }
        // After this the wrapper is inert: with wakeLock null, acquire and release do nothing,
        // while isScreenOn still works.
        wakeLock = null;
    }

    public boolean isScreenOn() {
        return pm != null && pm.isScreenOn();
    }

}
