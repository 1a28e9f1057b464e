/*
 * Sends SDK log lines to logcat, a pluggable listener and a daily log file. Each i, d and e call
 * prints to logcat only while DEBUG is set, then always goes through onListener, which notifies
 * the listener and calls write. While WRITE2SDK is false, write queues the line on one background
 * thread that appends it to the current day's file. init opens that file and prunes old ones,
 * sharing logPath, createDate and the executor with write.
 */
package com.evvonex.imsdk.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.evvonex.imsdk.ClientManager;
import com.evvonex.imsdk.VIMClient;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VIMLog {

    private static final String TAG = "VIM_SDK";
    /**
     * Read once from VIMClient when the class loads; setDebug overrides it later.
     */
    private static boolean DEBUG = VIMClient.isDebugMode();
    private static boolean WRITE2SDK = false;//true:日志交给SDK写，false：日志写到SDKLog目录

    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

    public static void i(String msg) {
        if (DEBUG) Log.i(TAG, msg);
        // Level 0 marks info and debug and 4 marks errors; only ClientManager.log receives it, the
        // file line does not record it.
        onListener(0, TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) Log.i(tag, msg);
        onListener(0, tag, msg);
    }

    public static void d(String msg) {
        if (DEBUG) Log.d(TAG, msg);
        onListener(0, TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) Log.d(tag, msg);
        onListener(0, tag, msg);
    }

    public static void e(String msg) {
        if (DEBUG) Log.e(TAG, msg);
        onListener(4, TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) Log.e(tag, msg);
        onListener(4, tag, msg);
    }


    private static void onListener(int level, String tag, String msg) {
        if (listener != null)
            listener.log(tag, msg);
        write(level, tag, msg);
    }

    /**
     * log 监听,给第三方收集
     */
    private static OnLogListener listener = new OnLogListener() {
        @Override
        public void log(String tag, String log) {

        }
    };
    private final static String LOG_FILE_NAME_FORMAT = "%s.log";
    private static String logPath;
    private static String createDate;
    private static ExecutorService singleThreadPool;

    public static void setLogListener(OnLogListener logListener) {
        if (logListener != null) listener = logListener;
    }

    /**
     * 初始化日志的目录
     */
    public static void init() {
        if (WRITE2SDK && VIMClient.init) {
            return;
        }
        // Created once and kept across day changes, so one thread appends all lines in queue
        // order.
        if (singleThreadPool == null) singleThreadPool = Executors.newSingleThreadExecutor();
        createDate = longParseDate("yyyy-MM-dd", new Date().getTime());
        // The name is the day as yyyy-MM-dd plus .log, in an SDKLog folder appended straight onto
        // getFileDir(), so that path must end with a separator. IOExceptions from creating or
        // pruning are swallowed.
        logPath = VIMClient.getFileDir() + "SDKLog" + File.separator + String.format(LOG_FILE_NAME_FORMAT, createDate);
        try {
            SDKFileUtils.openOrCreateFile(logPath, false);
            deleteOldLogFile(VIMClient.getFileDir() + "SDKLog");
        } catch (IOException e) {
        }
    }

    /**
     * Log格式为：时间+进程/线程+tag:log
     */

    private static void write(int level, String tag, String log) {
        // The listener has already seen lines dropped here for an empty tag or message.
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(log)) return;
        long time = new Date().getTime();
        String logTime = longParseDate("[HH:mm:ss:sss] -", time);
        // Example: pid 1234, tid 1240, tag Net, message ok give the time stamp followed by
        // 1234/1240 -Net : ok.
        final String content = logTime + android.os.Process.myPid() + "/" + android.os.Process.myTid() + " -" + tag + " : " + log; //Logcat shows "tid" in thread section
        if (WRITE2SDK && VIMClient.init) {
            ClientManager.getDefault().log(level, tag + content);
        } else {
            // createDate is null until init runs, so the first write always calls init; a change
            // of day calls it again to switch files.
            if (!isTodayCreateLog(time)) init();//判断不是当天，初始化日志
            if (singleThreadPool != null)
                singleThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        // logPath is read when the task runs, not when queued, so a line queued
                        // just before a day change can land in the new day's file.
                        realWrite(content, logPath);
                    }
                });
        }
    }

    /**
     * 否为当天写的日志文件
     */
    private static boolean isTodayCreateLog(long time) {
        return longParseDate("yyyy-MM-dd", time).equals(createDate);
    }

    private static String longParseDate(String format, long time) {
        // A new formatter per call, in the default time zone, so day checks follow the device's
        // clock settings.
        return new SimpleDateFormat(format).format(time);
    }

    /**
     * 日志保留7天，删除老的日志文件
     */
    private static void deleteOldLogFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (null == files || files.length <= 7) {
                return;
            }
            Arrays.sort(files, new ComparatorByLastModified());// 按日期倒排序
            // Files are sorted newest first; indices 0 to 6 stay, so with ten files the three
            // oldest by modification time are deleted. This counts files, not days.
            for (int i = 7; i < files.length; ++i)  // 保留最近7天
            {
                files[i].delete(); // 删除旧文件
            }
        }
    }

    private static void realWrite(String content, String path) {
        // Lines are dropped while external storage is not mounted.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
            return;
        if (TextUtils.isEmpty(content))
            return;
        Writer writer = null;
        try {
            File file = SDKFileUtils.openOrCreateFile(path, false);
            if (null != file) {
                // The file is reopened in append mode for each line and closed in finally, so
                // every line is flushed on its own with a CRLF.
                writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
                writer.write(new String(content.getBytes(), "UTF-8"));
                writer.write("\r\n");
                writer.flush();
                content = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                    writer = null;
                }
            } catch (IOException e) {

            }
        }
    }

    /**
     * 按日期排序
     */
    private static class ComparatorByLastModified implements Comparator<File> {
        @Override
        public int compare(File f1, File f2) {
            // Returns 1 when f2 is newer, putting newer files first; using only the sign of the
            // long difference avoids int overflow.
            long diff = f2.lastModified() - f1.lastModified();

            if (diff > 0) {
                return 1;
            } else if (diff == 0) {
                return 0;
            } else {
                return -1;
            }
        }

        @Override
        public boolean equals(Object obj) {
            return true;
        }
    }

    /**
     * 日志回调接口
     */
    public interface OnLogListener {
        /**
         * Called synchronously on the logging thread with the raw tag and message.
         */
        public void log(String tag, String log);
    }

}
