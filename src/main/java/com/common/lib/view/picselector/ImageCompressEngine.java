/*
 * Compresses a batch of picked image URIs on one background thread and reports each result back on
 * the main thread. onStartCompress walks the list in order, and for each URI compress opens it
 * twice through open: once for dimensions, once to decode at the chosen sample size. It then
 * writes the JPEG and posts the path to the callback. The callback runs once per source entry, in
 * list order, keyed by the URI's string form. A null value stands for every failure and skip.
 */
package com.common.lib.view.picselector;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.common.lib.util.LogUtil;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Compresses picked images before use: each is scaled down by a power of two until its longer
 * side is at most 1920 px and saved as an 80% JPEG in the cache folder "compress". GIFs and
 * unreadable images are not compressed (the callback gets null and the original is used).
 */
public class ImageCompressEngine implements CompressFileEngine {

    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 80;

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // Only the application context reaches the thread, so the thread holds no reference to a
        // caller context that may be an activity.
        Context appContext = context.getApplicationContext();
        // Results are posted through this handler so the callback always runs on the main looper,
        // whatever thread called onStartCompress.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            for (int i = 0; i < source.size(); i++) {
                Uri uri = source.get(i);
                // The index goes into the file name so that images of one batch written in the
                // same millisecond still get distinct files.
                String compressed = compress(appContext, uri, i);
                mainHandler.post(() -> call.onCallback(uri.toString(), compressed));
            }
        }, "ImageCompress").start();
    }

    private static String compress(Context context, Uri uri, int index) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // This first pass fills only outWidth, outHeight and outMimeType and allocates no
            // pixels. It uses up its stream, which is why the second decode opens the URI again.
            try (InputStream in = open(context, uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            // outWidth and outHeight stay non-positive when the bounds pass cannot read the
            // stream.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0 || "image/gif".equals(bounds.outMimeType)) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size while the longer side, divided with integer division, still
            // exceeds 1920. For 4000x3000, 4000 and 2000 are too big, so the size stops at 4 and
            // gives about 1000x750. For 3840, 3840/2 equals 1920 and the size stops at 2.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = open(context, uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            // If mkdirs fails, the FileOutputStream below throws an IOException, which the catch
            // turns into null.
            File dir = new File(context.getCacheDir(), "compress");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File out = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            } finally {
                // The bitmap is recycled even when writing throws.
                bitmap.recycle();
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            LogUtil.e(e);
            return null;
        }
    }

    /**
     * content:// and file:// URIs go through the content resolver; a bare path is opened as a file.
     */
    private static InputStream open(Context context, Uri uri) throws IOException {
        // Any other scheme, or none, falls through to opening uri.getPath() as a plain file.
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)) {
            InputStream in = context.getContentResolver().openInputStream(uri);
            // A null stream becomes an IOException so that compress handles it in its single
            // catch.
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            return in;
        }
        return new FileInputStream(uri.getPath());
    }
}
