/*
 * Static helpers for the SDK: storage root, file names, random 16-character keys, the time-zone
 * offset in quarter hours, process, locale, version, device and network details, a device
 * identifier and recursive deletion. The methods do not call each other, apart from isMainProcess
 * using getProcessName. The only shared state is the SecureRandom and a private preferences file
 * that keeps the UUID generated by getPhoneUniqueCode. isMainProcess and pingNet take their
 * context from VIMClient.getContext() and stop early when it is null. Methods that take a context
 * fall back to an empty string, the default locale or a build-derived value when it is null.
 */
package com.evvonex.imsdk.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.evvonex.imsdk.VIMClient;

import java.io.File;
import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * SDK 工具类：设备、网络、进程、文件名等
 */
public final class SDKUtils {

    private static final String TAG = SDKUtils.class.getSimpleName();

    /**
     * Sixty-two symbols: ten digits, 26 lower-case and 26 upper-case letters. make16EncryptKey
     * picks each character from this set.
     */
    private static final String KEY_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Changing this file name or the key below makes devices without an ANDROID_ID lose their
     * saved UUID, so getPhoneUniqueCode would generate and store a new one.
     */
    private static final String PREFS_NAME = "vim_sdk_device";
    private static final String PREFS_KEY_UUID = "device_uuid";

    /**
     * 时区单位：15分钟
     */
    private static final int TIME_ZONE_UNIT = 15 * 60 * 1000;

    private SDKUtils() {
    }

    /**
     * 获取外部存储根目录
     *
     * @return 以"/"结尾的根目录，未挂载时返回""
     */
    public static String getSDPath() {
        // Read-only media report a different state string, so they also return "".
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "";
        }
        File dir = Environment.getExternalStorageDirectory();
        if (dir == null) {
            return "";
        }
        String path = dir.getAbsolutePath();
        // Ensures a trailing separator so callers can append a file name directly, e.g. "/sdcard"
        // becomes "/sdcard/".
        return path.endsWith(File.separator) ? path : path + File.separator;
    }

    /**
     * 获取路径中最后一个"/"之后的文件名
     *
     * @param path 路径或url
     * @return 文件名，路径为空时返回""
     */
    public static String getFileNameByPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // With no '/' lastIndexOf gives -1, so the whole string is returned. "a/b/c.txt" gives
        // "c.txt" and "a/b/" gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 生成16位随机加密密钥
     *
     * @return 密钥
     */
    public static String make16EncryptKey() {
        StringBuilder builder = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            // nextInt(62) picks an index 0–61 uniformly. Sixteen draws give 62^16, about 4.8e28,
            // possible keys.
            builder.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return builder.toString();
    }

    /**
     * 获取设备时区（相对UTC的偏移，单位15分钟，如东八区为32）
     *
     * @return 时区
     */
    public static int getTimeZone() {
        // getOffset includes daylight saving at the current instant, and integer division
        // truncates toward zero. UTC+8: 28,800,000 / 900,000 = 32. UTC−3:30: −12,600,000 / 900,000
        // = −14.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / TIME_ZONE_UNIT;
    }

    /**
     * 当前进程是否为主进程
     *
     * @return 进程名与包名相同时为true
     */
    public static boolean isMainProcess() {
        // Before the SDK holds a context, every process counts as not main.
        Context context = VIMClient.getContext();
        if (context == null) {
            return false;
        }
        String processName = getProcessName(context);
        // A secondary process such as "pkg:push" differs from the package name, so it yields
        // false. A null name from getProcessName also yields false.
        return !TextUtils.isEmpty(processName) && processName.equals(context.getPackageName());
    }

    /**
     * Looks up the current pid in the running-process list first. Only on API 28+ does it fall
     * back to Application.getProcessName(), so below that a missing entry returns null.
     */
    private static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    /**
     * 获取手机当前语言
     *
     * @param context 上下文
     * @return 如 zh_CN，无上下文时为系统默认语言
     */
    public static String getLocalLanguage(Context context) {
        Locale locale = null;
        if (context != null && context.getResources() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 the configuration holds a locale list, and its first entry is the
                // user's primary choice. Older versions expose a single locale field.
                locale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = context.getResources().getConfiguration().locale;
            }
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        String country = locale.getCountry();
        // A locale with language "zh" and country "CN" gives "zh_CN". One with no country gives
        // only "en".
        return TextUtils.isEmpty(country) ? locale.getLanguage() : locale.getLanguage() + "_" + country;
    }

    /**
     * 获取应用版本名称
     *
     * @param context 上下文
     * @return 版本名称，获取失败时返回""
     */
    public static String getAppVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName can be unset in the manifest, so null is mapped to "".
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            VIMLog.e(TAG, "getAppVersionName Exception:" + e.toString());
            return "";
        }
    }

    /**
     * 获取设备信息：厂商 型号 系统版本
     *
     * @return 设备信息
     */
    public static String getDeviceInfo() {
        // Format is "<manufacturer> <model> Android <release>", joined with single spaces.
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    /**
     * 获取当前网络类型名称
     *
     * @param context 上下文
     * @return 如 WIFI、MOBILE，无网络时返回""
     */
    public static String getNetTypeName(Context context) {
        if (context == null) {
            return "";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return "";
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network leaves getActiveNetworkInfo null, which gives "".
        if (info == null || info.getTypeName() == null) {
            return "";
        }
        return info.getTypeName();
    }

    /**
     * 获取设备唯一标识：ANDROID_ID，取不到时使用保存在本地的随机UUID
     *
     * @param context 上下文
     * @return 设备标识，不为null
     */
    public static String getPhoneUniqueCode(Context context) {
        if (context == null) {
            // Without a context the id is a name-based UUID hashed from build fields. It is the
            // same on every call for that build, but it is never stored. getBytes uses the
            // platform default charset.
            String seed = Build.MANUFACTURER + Build.MODEL + Build.DEVICE + Build.FINGERPRINT;
            return UUID.nameUUIDFromBytes(seed.getBytes()).toString();
        }
        String androidID = null;
        try {
            // A failure reading the setting is logged and treated like an empty ANDROID_ID, so the
            // stored-UUID path runs.
            androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            VIMLog.e(TAG, "getPhoneUniqueCode Exception:" + e.toString());
        }
        if (!TextUtils.isEmpty(androidID)) {
            return androidID;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String uuid = preferences.getString(PREFS_KEY_UUID, null);
        // The first call that reaches this point creates the UUID. apply() writes to disk
        // asynchronously, but the in-memory preferences already hold the value, so later calls in
        // the process return the same id.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString(PREFS_KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    /**
     * 在后台线程检测当前网络的连通状态，不阻塞调用者
     */
    public static void pingNet() {
        final Context context = VIMClient.getContext();
        // With no SDK context nothing is started.
        if (context == null) {
            return;
        }
        // Each call starts a new thread named "pingNet". The result is only logged, and the caller
        // receives nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager == null) {
                    return;
                }
                try {
                    // From API 23 the active network's capabilities are read. VALIDATED means the
                    // system has confirmed the network reaches the internet, while INTERNET only
                    // means it is meant to.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Network network = manager.getActiveNetwork();
                        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
                        boolean internet = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                        boolean validated = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                        VIMLog.i(TAG, "pingNet network:" + network + ", internet:" + internet + ", validated:" + validated);
                    } else {
                        NetworkInfo info = manager.getActiveNetworkInfo();
                        VIMLog.i(TAG, "pingNet network:" + info + ", connected:" + (info != null && info.isConnected()));
                    }
                } catch (Exception e) {
                    VIMLog.e(TAG, "pingNet Exception:" + e.toString());
                }
            }
        }, "pingNet").start();
    }

    /**
     * 删除文件或目录（递归）
     *
     * @param file 文件或目录
     */
    public static void deleteFile(File file) {
        // Null or missing paths return quietly, so deleting something already gone is not an
        // error.
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error. The children are then skipped and the delete
            // below fails and is logged.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children are deleted first because File.delete removes only empty
                    // directories.
                    deleteFile(child);
                }
            }
        }
        // Failure is only logged, never thrown, so callers cannot tell from the return whether the
        // file is gone.
        if (!file.delete()) {
            VIMLog.e(TAG, "deleteFile failure:" + file.getAbsolutePath());
        }
    }
}
