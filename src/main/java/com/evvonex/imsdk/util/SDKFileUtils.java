/*
 * Static file helpers for the SDK: path checks, deletion and directory creation, plus image work
 * that writes JPEG files into an SDKTemp folder under the client's file directory or the app cache
 * directory. createThumb and createScale share createScaledCopy, which reads bounds through
 * getImageSize, decodes with a power-of-two sample size, resizes to a maximum longest side and
 * hands the result to saveBitmapToFile. Writers go through openOrCreateFile with recreate set, so
 * any existing file at the target is deleted first. Image helpers report failure as false or an
 * empty string, while save and openOrCreateFile throw IOException.
 */
package com.evvonex.imsdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.evvonex.imsdk.VIMClient;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * SDK 文件工具类：文件判断、图片缩略图/压缩、保存
 */
public final class SDKFileUtils {

    private static final String TAG = SDKFileUtils.class.getSimpleName();

    /**
     * SDK生成文件（缩略图、压缩图等）的目录名
     */
    private static final String SAVE_DIR = "SDKTemp";

    /**
     * 缩略图最长边
     */
    private static final int THUMB_SIZE = 200;

    /**
     * 压缩图最长边
     */
    private static final int SCALE_SIZE = 1280;

    /**
     * JPEG quality for thumbnails and scaled copies; the PNG conversion saves at 100 instead.
     */
    private static final int QUALITY = 80;

    private SDKFileUtils() {
    }

    /**
     * 文件是否存在
     *
     * @param path 路径
     * @return 路径为空或文件不存在时为false
     */
    public static boolean isExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * 是否为存在且可读的文件
     *
     * @param path 路径
     * @return 是否可用
     */
    public static boolean isFilePathValid(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // A directory or an unreadable file fails this check even though it exists, so the image
        // helpers stop before decoding.
        return file.exists() && file.isFile() && file.canRead();
    }

    /**
     * 删除文件
     *
     * @param path 路径
     */
    public static void delete(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        // A missing file is not an error. Only a failed delete of an existing file is logged, and
        // the caller is not told.
        if (file.exists() && !file.delete()) {
            VIMLog.e(TAG, "delete failure:" + path);
        }
    }

    /**
     * 创建目录
     *
     * @param path 目录路径
     */
    public static void mkDirs(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            VIMLog.e(TAG, "mkDirs failure:" + path);
        }
    }

    /**
     * SDK生成文件的保存目录，不存在时创建
     *
     * @return 以"/"结尾的目录
     */
    public static String getSaveFilePath() {
        // The client's file directory wins when it is set; otherwise the app cache directory is
        // used. The separator check below means a root with or without a trailing slash yields one
        // slash before SDKTemp.
        String root = VIMClient.getFileDir();
        if (TextUtils.isEmpty(root)) {
            Context context = VIMClient.getContext();
            root = context == null ? "" : context.getCacheDir().getAbsolutePath();
        }
        if (!root.endsWith(File.separator)) {
            root = root + File.separator;
        }
        String path = root + SAVE_DIR + File.separator;
        mkDirs(path);
        return path;
    }

    /**
     * 生成JPEG缩略图，保存在SDK保存目录
     *
     * @param srcPath 原图路径
     * @return 缩略图路径，失败时返回""
     */
    public static String createThumb(String srcPath) {
        return createScaledCopy(srcPath, THUMB_SIZE, "thumb_");
    }

    /**
     * 生成压缩后的图片副本，保存在SDK保存目录
     *
     * @param srcPath 原图路径
     * @return 压缩图路径，失败时返回""
     */
    public static String createScale(String srcPath) {
        return createScaledCopy(srcPath, SCALE_SIZE, "scale_");
    }

    /**
     * 将png图片转为jpg，保存在SDK保存目录，透明部分填充白色
     *
     * @param pngPath png路径
     * @return jpg路径，失败时返回""
     */
    public static String changePngToJpg(String pngPath) {
        if (!isFilePathValid(pngPath)) {
            return "";
        }
        Bitmap png = BitmapFactory.decodeFile(pngPath);
        if (png == null) {
            VIMLog.e(TAG, "changePngToJpg decode failure:" + pngPath);
            return "";
        }
        // JPEG has no alpha channel, so the PNG is drawn over an opaque white canvas, which turns
        // transparent areas white.
        Bitmap jpg = Bitmap.createBitmap(png.getWidth(), png.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(jpg);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(png, 0, 0, null);
        // The source bitmap is released as soon as it has been drawn, so it is not held alongside
        // the copy while encoding.
        png.recycle();
        // For /x/logo.png this yields <save dir>logo_<nanoTime>.jpg. The nanoTime suffix gives
        // repeated conversions of one source distinct names.
        String path = getSaveFilePath() + baseName(pngPath) + "_" + System.nanoTime() + ".jpg";
        boolean saved = saveBitmapToFile(jpg, path, 100);
        jpg.recycle();
        return saved ? path : "";
    }

    /**
     * 获取图片宽高
     *
     * @param path 图片路径
     * @return {宽, 高}，无法读取时为{0, 0}
     */
    public static int[] getImageSize(String path) {
        int[] size = new int[]{0, 0};
        if (!isFilePathValid(path)) {
            return size;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no pixel memory is allocated. outWidth and outHeight are -1
        // when decoding fails, and Math.max turns that into 0.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        size[0] = Math.max(options.outWidth, 0);
        size[1] = Math.max(options.outHeight, 0);
        return size;
    }

    /**
     * 将Bitmap以JPEG格式保存到文件
     *
     * @param bitmap  图片
     * @param path    保存路径
     * @param quality 压缩质量 0-100
     * @return 是否保存成功
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, String path, int quality) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        OutputStream out = null;
        try {
            File file = openOrCreateFile(path, true);
            out = new FileOutputStream(file);
            // compress reports its own success. An IOException from creating, opening or flushing
            // the file is logged and returned as false, and the finally block closes the stream
            // either way.
            boolean result = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            return result;
        } catch (IOException e) {
            VIMLog.e(TAG, "saveBitmapToFile Exception:" + e.toString());
            return false;
        } finally {
            close(out);
        }
    }

    /**
     * 打开文件，不存在时创建（包括上级目录）
     *
     * @param path     文件路径
     * @param recreate 已存在时是否删除后重新创建
     * @return 文件
     * @throws IOException 创建失败
     */
    public static File openOrCreateFile(String path, boolean recreate) throws IOException {
        if (TextUtils.isEmpty(path)) {
            throw new IOException("file path is empty");
        }
        File file = new File(path);
        // With recreate set, an existing file must be deleted or the call fails; without it, an
        // existing file is returned as is.
        if (file.exists() && recreate && !file.delete()) {
            throw new IOException("can not delete " + path);
        }
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("can not create dir " + parent.getAbsolutePath());
            }
            // createNewFile returns false when the file already exists, so that case is accepted
            // and only a file that is still missing counts as an error.
            if (!file.createNewFile() && !file.exists()) {
                throw new IOException("can not create " + path);
            }
        }
        return file;
    }

    /**
     * 将输入流保存到文件，完成后关闭输入流
     *
     * @param is   输入流
     * @param path 保存路径
     * @throws IOException 读写失败
     */
    public static void save(InputStream is, String path) throws IOException {
        if (is == null) {
            throw new IOException("input stream is null");
        }
        OutputStream out = null;
        try {
            // An empty path makes openOrCreateFile throw, yet the finally block still closes the
            // input stream, so any non-null stream passed in is closed in every case.
            out = new FileOutputStream(openOrCreateFile(path, true));
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1. A read or write error propagates after
            // both streams are closed.
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            close(out);
            close(is);
        }
    }

    private static String createScaledCopy(String srcPath, int maxSize, String prefix) {
        if (!isFilePathValid(srcPath)) {
            return "";
        }
        int[] size = getImageSize(srcPath);
        if (size[0] <= 0 || size[1] <= 0) {
            VIMLog.e(TAG, "image size invalid:" + srcPath);
            return "";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // 先按2的倍数采样，避免解码过大的原图
        while (Math.max(size[0], size[1]) / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            VIMLog.e(TAG, "image decode failure:" + srcPath);
            return "";
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longest = Math.max(width, height);
        // Continuing the example, the ratio 1280/2000=0.64 gives 1280x960. Images already within
        // maxSize skip this step and are only re-encoded as JPEG, and Math.max(1, …) keeps a very
        // thin image from rounding a side down to 0.
        if (longest > maxSize) {
            float ratio = (float) maxSize / longest;
            int dstWidth = Math.max(1, Math.round(width * ratio));
            int dstHeight = Math.max(1, Math.round(height * ratio));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, true);
            // createScaledBitmap can hand back the same object, which must not be recycled before
            // it is saved.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        String path = getSaveFilePath() + prefix + baseName(srcPath) + "_" + System.nanoTime() + ".jpg";
        boolean saved = saveBitmapToFile(bitmap, path, QUALITY);
        bitmap.recycle();
        return saved ? path : "";
    }

    private static String baseName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // The dot > 0 test leaves names that start with a dot intact, and only the last extension
        // is removed: a.b.png gives a.b.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Close errors are logged and swallowed, so an exception from the preceding write in
            // save is the one that propagates.
            closeable.close();
        } catch (IOException e) {
            VIMLog.e(TAG, "close Exception:" + e.toString());
        }
    }
}
