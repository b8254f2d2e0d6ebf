/*
 * Supplies PictureSelector with Glide-based image loading through one shared instance that
 * createGlideEngine creates on first use and returns afterwards. Every method starts with the same
 * context check and does nothing when it fails, so callers get no error and the ImageView keeps
 * what it had. The load methods differ only in the size and transforms they ask of Glide.
 */
package com.common.lib.view.picselector;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.common.lib.util.DensityUtil;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector's image loading done by Glide. Requests for a finished activity are skipped.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created lazily by createGlideEngine and kept for the life of the process.
     */
    private static GlideEngine instance;

    /**
     * Private, so createGlideEngine is the only way to get an instance.
     */
    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        // override caps the decoded size at maxWidth by maxHeight pixels, whatever the ImageView's
        // own size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    /**
     * Album covers: small, centre-cropped, with 8dp corners.
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        // sizeMultiplier 0.5 decodes at half the target size. The transforms run in order, so the
        // image is cropped first and the 8dp corners (converted to pixels by dp2px) are rounded on
        // the cropped result.
        Glide.with(context).asBitmap().load(url).sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(8)))
                .into(imageView);
    }

    /**
     * Grid thumbnails: 200x200 px, centre-cropped.
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        // 200 is in pixels, not dp, so the thumbnail's resolution does not follow screen density.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        // Paused requests stay paused until resumeRequests is called with the same context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ImageLoaderUtils.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}
