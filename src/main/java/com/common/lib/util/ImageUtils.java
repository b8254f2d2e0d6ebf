package com.common.lib.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Saves the bitmap as a JPEG in the shared Pictures collection, named by the current time,
     * e.g. "IMG_1700000000000.jpg". Failures are only logged.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        ContentResolver resolver = context.getContentResolver();
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Before Q the media store writes the file itself.
            MediaStore.Images.Media.insertImage(resolver, bmp, name, null);
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            LogUtil.e("saveImageToGallery: insert failed");
            return;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                throw new IOException("no output stream for " + uri);
            }
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtil.e(e);
            resolver.delete(uri, null, null);
            return;
        }
        // Publishing the entry makes it visible to gallery apps.
        values.clear();
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        resolver.update(uri, values, null, null);
    }
}
