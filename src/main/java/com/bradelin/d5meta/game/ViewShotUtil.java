/*
 * Captures a view into a bitmap once its layout has finished and saves it as JPEG, alongside
 * helpers that build a timestamped path under the public DCIM folder and compress bitmaps to disk.
 * viewShot waits for one global layout pass and draws the view. When no path is given it falls
 * back to createImagePath, then writes through the fixed-quality compressAndGenImage and passes
 * the bitmap and path to a ShotCallback. saveImage and the size-bounded compressAndGenImage are
 * not called by the other methods here, and every method is static with no state.
 */
package com.bradelin.d5meta.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.common.lib.util.DeviceUtils;
import com.common.lib.util.FileUtils;
import com.common.lib.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Describe：截图工具类
 */
public class ViewShotUtil {


    /**
     * View截图
     *
     * @param v            截图View
     * @param path         生成路径
     * @param shotCallback 回调
     */
    public static void viewShot(final View v, final String path, final ShotCallback shotCallback) {
        // A null view only produces a log line, and the callback is not called.
        if (v == null) {
            LogUtil.e("view is null");
            return;
        }
        // The listener runs on the main thread after a layout pass, so the view's width and height
        // are set by the time it fires.
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {//监听布局完成

            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the capture one-shot; without it every later
                // layout pass would capture and write again. Below API 16 the older
                // removeGlobalOnLayoutListener name is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // Bitmap.createBitmap throws IllegalArgumentException when width or height is
                // zero, so the view must have a nonzero size after layout.
                Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                v.draw(canvas);

                String savePath = path;
                // createImagePath returns an empty string when external storage is not mounted,
                // and the write below then fails with an IOException that is only printed.
                if (TextUtils.isEmpty(savePath)) {
                    savePath = createImagePath();
                }
                try {
                    compressAndGenImage(bitmap, savePath);
                    LogUtil.d("--->截图保存地址：" + savePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The callback runs even when writing failed, so filePath may be empty or name a
                // file that holds no image.
                if (shotCallback != null) {
                    shotCallback.onShotComplete(bitmap, savePath);
                }
            }
        });
    }

    private static final String IMAGE_FILE_PATH_TEMPLATE = "%s/%s";
    /**
     * The timestamp has one-second resolution, so two captures in the same second get the same
     * file name.
     */
    private static final String IMAGE_FILE_NAME_TEMPLATE = "Image%s.jpg";

    /**
     * Builds DCIM/RadioDrama/Image<yyyy-MM-dd-HH-mm-ss>.jpg through FileUtils.getFilePath and
     * creates an empty file when none exists. A failed create is only printed, and the path is
     * returned either way.
     */
    public static String createImagePath() {
        String path;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            long currentTime = System.currentTimeMillis();
            String name = String.format(IMAGE_FILE_NAME_TEMPLATE, new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date(currentTime)));
            File dFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File file;
            // When DeviceUtils.isZte() is true and the DCIM folder is missing, /sdcard/ in its
            // path is replaced by /sdcard-ext/; if the path holds no /sdcard/ segment, nothing
            // changes.
            if (DeviceUtils.isZte()) {
                if (!dFile.exists()) {
                    file = FileUtils.getFilePath(dFile.getPath().replace("/sdcard/", "/sdcard-ext/") + "/RadioDrama/", name);
                } else {
                    file = FileUtils.getFilePath(dFile + "/RadioDrama/", name);
                }
            } else {
                file = FileUtils.getFilePath(dFile + "/RadioDrama/", name);
            }

            if (!file.exists()) {
                try {
                    file.createNewFile();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            path = file.getPath();
        } else {
            path = "";
        }
        return path;
    }

    /**
     * 保存bitmap到本地
     *
     * @param bitmap   图片
     * @param filePath 文件名
     * @param quality  压缩质量
     * @return String 返回文件路径
     */
    public static String saveImage(Bitmap bitmap, String filePath,
                                   int quality) {
        // A null bitmap returns an empty string, while write failures below return null, so
        // callers must handle both.
        if (bitmap == null) {
            return "";
        }
        File parentFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File f;
        if (DeviceUtils.isZte()) {
            if (!parentFile.exists()) {
                f = FileUtils.getFilePath(parentFile.getPath().replace("/sdcard/", "/sdcard-ext/") + "/RadioDrama/", filePath);
            } else {
                f = FileUtils.getFilePath(parentFile + "/RadioDrama/", filePath);
            }
        } else {
            f = FileUtils.getFilePath(parentFile + "/RadioDrama/", filePath);
        }
        if (f != null) {
            try {
                FileOutputStream out = new FileOutputStream(f);
                try {
                    // quality is the Bitmap.compress JPEG quality from 0 to 100, and the finally
                    // block closes the stream even when compress or flush throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                    out.flush();
                } finally {
                    out.close();
                }
            } catch (FileNotFoundException e) {
                LogUtil.e(e);
                return null;
            } catch (IOException e) {
                LogUtil.e(e);
                return null;
            }
        }
        return f != null ? f.getAbsolutePath() : null;
    }

    /**
     * 压缩图片到指定大小并写入文件
     *
     * @param image   图片
     * @param outPath 输出路径
     * @param maxSize 指定大小，单位KB
     */
    public static void compressAndGenImage(Bitmap image, String outPath, int maxSize) throws IOException {
        // The image is compressed into memory first so its size can be checked before anything is
        // written.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // quality
        int options = 100;
        // Store the bitmap into output stream at full quality
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Compress by loop
        if (maxSize != 0) {
            // Size is counted in whole KB by integer division, so up to 1023 extra bytes still
            // pass. Quality drops by 10 per round and stops at 0. With maxSize 150, 300 KB at 100
            // and 180 KB at 90 keep the loop going, and 120 KB at 80 stops it with options 80. A
            // maxSize of 0 skips the loop and keeps quality 100.
            while (baos.toByteArray().length / 1024 > maxSize && options > 0) {
                // Clean up os
                baos.reset();
                // interval 10
                options -= 10;
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
        }

        FileOutputStream fos = new FileOutputStream(outPath);
        fos.write(baos.toByteArray());
        LogUtil.e("compressAndGenImage--->文件大小：" + baos.size() + "，压缩比例：" + options);
        fos.flush();
        fos.close();
    }

    /**
     * 以质量70压缩图片并写入文件
     *
     * @param image   图片
     * @param outPath 输出路径
     * @throws IOException
     */
    public static void compressAndGenImage(Bitmap image, String outPath) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality is fixed at 70 with no size check; this is the variant viewShot uses.
        image.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        FileOutputStream fos = new FileOutputStream(outPath);
        try {
            fos.write(baos.toByteArray());
            LogUtil.e("compressAndGenImage--->文件大小：" + baos.size() + "，压缩比例：" + 70);
            fos.flush();
        } finally {
            fos.close();
        }
    }

    public static String saveToSD(Bitmap bmp, int maxSize) {
        return "";
    }

    /**
     * viewShot calls it on the main thread with the captured bitmap and the chosen path, which may
     * be empty or unwritten when saving failed.
     */
    public interface ShotCallback {
        void onShotComplete(Bitmap bitmap, String filePath);
    }
}
