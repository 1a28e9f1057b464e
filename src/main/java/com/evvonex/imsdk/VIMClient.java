/*
 * Serves as the static SDK entry point. init checks its arguments, normalizes the directory and
 * asks ClientManager for the default client. It then sets up ConfigApi and VIMLog and registers
 * screen and network receivers once. All state is static and shared, so init must succeed before
 * getContext, getFileDir or destroy give useful results. destroy tears down in order: receivers,
 * the notification service, child clients, then the default client. setRootDir can later move
 * fileDir, but only when ConfigApi accepts the new path.
 */
package com.evvonex.imsdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.evvonex.imsdk.model.ConfigApi;
import com.evvonex.imsdk.receiver.NetChangeReceiver;
import com.evvonex.imsdk.receiver.ScreenChangeReceiver;
import com.evvonex.imsdk.service.ApNotifyService;
import com.evvonex.imsdk.util.SDKUtils;
import com.evvonex.imsdk.util.VIMLog;

import java.io.File;

/**
 * SDK 入口类
 */
public class VIMClient {

    private static final String TAG = VIMClient.class.getSimpleName();

    /**
     * Set by init and read by destroy, which passes it to unregisterReceiver and
     * ApNotifyService.stop.
     */
    private static Context context; // 上下文
    /**
     * fileDir and dbDir both get the normalized init directory; only fileDir is changed
     * afterwards, by setRootDir.
     */
    private static String fileDir; // SDK需要的文件所在目录
    private static String dbDir; // 数据库所在目录

    /**
     * 心跳标识
     */
    public static final int FLAG_HEARTBEAT = 1;

    /**
     * 请求更新证书标识
     */
    public static final int FLAG_UPDATE_CERTIFICATION = 2;

    /**
     * debug模式默认否
     */
    private static boolean debug = false;

    /**
     * 标识
     */
    private static int flag;

    public static String getMark() {
        return mark;
    }

    public static void setMark(String mark) {
        VIMClient.mark = mark;
    }

    private static String mark; // 标识

    public static String getDeviceInfo() {
        return deviceInfo;
    }

    public static void setDeviceInfo(String deviceInfo) {
        VIMClient.deviceInfo = deviceInfo;
    }

    private static String deviceInfo;

    /**
     * 开启debug模式
     *
     * @param debug true , false
     */
    public static void setDebugMode(boolean debug) {
        // Stores the flag and passes it on to VIMLog, so logging follows the same mode.
        VIMClient.debug = debug;
        VIMLog.setDebug(debug);
    }

    /**
     * 判断是否是debug模式
     *
     * @return true,false
     */
    public static boolean isDebugMode() {
        return debug;
    }

    /**
     * 设置标识
     *
     * @param flag 标识
     */
    public static void setFlag(int flag) {
        VIMClient.flag = flag;
    }

    public static int getFlag(){
        return flag;
    }

    /**
     * 获取SDK版本号
     *
     * @return 返回对应的版本号
     */
    public static String getSDKVersion() {
        String version = ConfigApi.getSdkVersion();
        // A null or empty version from ConfigApi comes back as an empty string, never null.
        if (TextUtils.isEmpty(version)) {
            version = "";
        }
        return version;
    }

    /**
     * 初始化
     *
     * @param context 上下文
     * @param dir     数据库所在目录
     * @return 是否初始化成功
     */
    public static boolean init(Context context, String dir) {

        Log.i(TAG, "vim sdk init()...");

        // Returns false without changing any state when context is null or dir is null or empty.
        if (context == null || TextUtils.isEmpty(dir)) {
            Log.e(TAG, "init method input param invalid ");
            return false;
        }
        VIMClient.context = context;

        // A bare name without a separator is placed under SDKUtils.getSDPath(), so "imdata"
        // becomes getSDPath() + "imdata/". A path such as "/data/im" only gets the trailing
        // separator, giving "/data/im/".
        if (!dir.contains(File.separator)) {
            dir = SDKUtils.getSDPath() + dir + File.separator;
        } else {
            if (!dir.endsWith(File.separator)) {
                dir = dir + File.separator;
            }
        }

        dbDir = dir;
        fileDir = dir;

        // init records whether the default client was created. ConfigApi and VIMLog are only set
        // up after that succeeds.
        init = ClientManager.createDefaultClient();
        if (!init) {
            Log.e(TAG, "Client init failure!!!");
            return false;
        }
        ConfigApi.init();
        VIMLog.init();

        VIMLog.i(TAG, "init sdk progressID: " + android.os.Process.myPid() + " , loading so library imsdkapi_:" + getSDKVersion());

        // 注册屏幕、网络监听
        if (!registerReceiver) {
            // The registerReceiver flag stops a repeated init from registering a second pair of
            // receivers.
            registerReceiver(context);
        }
        return true;
    }

    public static boolean init = false;

    /**
     * 屏幕、网络监听
     */
    private static ScreenChangeReceiver screenChangeReceiver;
    private static NetChangeReceiver netChangeReceiver;
    private static boolean registerReceiver = false;

    /**
     * 销毁SDK
     */
    public static void destroy() {
        VIMLog.i(TAG, "client destroy ,service stop, uninit...");

        // 取消监听
        unregisterReceiver(context);

        // 停止通知服务
        ApNotifyService.stop(context);

        // Children are torn down before the default client. getDefault throws NullPointerException
        // if no default client exists.
        ClientManager.deleteAllChild();

        ClientManager.getDefault().unInit();
    }

    /**
     * 获取上下文
     *
     * @return 上下文
     */
    public static Context getContext() {
        return context;
    }

    /**
     * 获取sdk操作目录
     *
     * @return sdk操作目录
     */
    public static String getFileDir() {
        return fileDir;
    }

    /**
     * 获取dbDir
     * @return dbDir
     */
    public static String getDbDir(){
        return dbDir;
    }

    /**
     * 设置sdk主目录
     *
     * @param rootDir 根目录
     * @return 是否设置成功
     */
    public static boolean setRootDir(String rootDir){

        // Unlike init, a root without a separator is rejected here rather than placed under the SD
        // path.
        if(TextUtils.isEmpty(rootDir) || !rootDir.contains(File.separator)){
            VIMLog.e(TAG,"rootDir invalid");
            return false;
        }
        if(!rootDir.endsWith(File.separator)){
            rootDir = rootDir + File.separator;
        }
        // fileDir and the logger change only when ConfigApi accepts the path; dbDir keeps its init
        // value.
        boolean isSet = ConfigApi.setRootPath(rootDir);
        if(isSet) {
            fileDir = rootDir;
            VIMLog.init();
            VIMLog.i(TAG, "init sdk progressID: " + android.os.Process.myPid() + " , loading so library imsdkapi_:" + getSDKVersion() + ",rootPath:" + rootDir);
        }
        return isSet;
    }

    /**
     * 启动屏幕、网络监听
     * @param context 上下文
     */
    public static void registerReceiver(Context context) {
        // 屏幕监听
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenChangeReceiver = new ScreenChangeReceiver();
        context.registerReceiver(screenChangeReceiver, screenFilter);

        // 网络监听
        IntentFilter netfilter = new IntentFilter();
        netfilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        netChangeReceiver = new NetChangeReceiver();
        context.registerReceiver(netChangeReceiver, netfilter);

        // Marks the receivers as registered, so init does not call this again.
        registerReceiver = true;
    }

    /**
     * 移除监听
     * @param context 上下文
     */
    public static void unregisterReceiver(Context context){
        if(screenChangeReceiver != null) {
            context.unregisterReceiver(screenChangeReceiver);
        }
        if(netChangeReceiver != null) {
            context.unregisterReceiver(netChangeReceiver);
        }
        // Clearing the fields and the flag lets a later init register fresh receivers.
        screenChangeReceiver = null;
        netChangeReceiver = null;
        registerReceiver = false;
    }
}
