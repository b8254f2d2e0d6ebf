/*
 * Static helpers that load images into ImageViews with Glide. They use an application Context
 * stored by init, which must run before any loader except the path branch of loadRound, which
 * binds to the view itself. Variants add placeholder and error drawables, center-crop plus rounded
 * corners, or a circular crop with an optional border drawn by the nested GlideCircleTransform.
 * That transform builds its cache key from its class name, border width and colour, so requests
 * that differ in border never share a cached result.
 */
package com.bradelin.d5meta.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.common.lib.util.DensityUtil;
import com.bradelin.d5meta.R;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {
    /**
     * The application context ties requests to the application lifecycle rather than to one
     * Activity.
     */
    private static Context appContext;

    public static void init(Context context){
        appContext = context.getApplicationContext();
    }

    /**
     * No placeholder, error image or extra options are set.
     */
    public static void loadOriginalImage(String url, ImageView imgView){
        Glide.with(appContext).load(url).into(imgView);
    }

    @SuppressLint("CheckResult")
    public static void loadImg(String url, ImageView imgView) {
        Glide.with(appContext)
                .load(url)
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image) //占位图
                .into(imgView);
    }

    @SuppressLint("CheckResult")
    public static void loadImg(String url, ImageView imgView, @DrawableRes int errorResId) {
        Glide.with(appContext)
                .load(url)
                .error(errorResId)
                .placeholder(errorResId) //占位图
                .into(imgView);
    }

    public static void loadRound(String path, ImageView imageView, final int imageRoundedCorners) {
        loadRound(path, imageView, imageRoundedCorners, R.mipmap.default_image);
    }

    /**
     * 设置图片圆角的大小
     *
     * @param path
     * @param imageView
     * @param imageRoundedCorners
     * @param errorImg
     */
    public static void loadRound(String path, ImageView imageView, final int imageRoundedCorners, @DrawableRes int errorImg) {
        // A null view is ignored. A path of digits only, such as "123", is parsed as a drawable
        // resource id and loaded through the app context. A digit string too large for an int,
        // such as "99999999999", makes parseInt throw. An empty or other path is loaded by the
        // view.
        if (imageView == null) {
            return;
        }
        if (!TextUtils.isEmpty(path) && TextUtils.isDigitsOnly(path)) {
            int resourceId = Integer.parseInt(path);
            Glide.with(appContext)
                    .load(resourceId)
                    .apply(new RequestOptions()
                            .optionalTransform( //参数一：图片 参数二：设置图片的圆角
                                    new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DensityUtil.dp2px(imageRoundedCorners), 0)))
                            .error(errorImg)
                            .placeholder(errorImg))
                    .into(imageView);
        } else {
            Glide.with(imageView)
                    .load(path)
                    .apply(new RequestOptions()
                            .optionalTransform( //参数一：图片 参数二：设置图片的圆角
                                    new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DensityUtil.dp2px(imageRoundedCorners), 0)))
                            .error(errorImg)
                            .placeholder(errorImg))
                    .into(imageView);
        }
    }

    /**
     * 加载圆形头像
     *
     * @param path
     * @param imageview
     */
    public static void LoadCircleImage(String path, ImageView imageview) {
        // A border width of 0 means no ring. The avatar drawable is used as both placeholder and
        // error image.
        LoadCircleImage(path, imageview, R.mipmap.ic_avatar, 0);
    }

    public static void LoadCircleImage(String path, ImageView imageview, int borderWidth) {
        LoadCircleImage(path, imageview, R.mipmap.ic_avatar, borderWidth);
    }

    public static void LoadCircleImage(String path, ImageView imageview, @DrawableRes int errorImgResId,
                                 int borderWidth) {
        // The border colour comes from R.color.color_circle. DiskCacheStrategy.RESOURCE caches
        // only the decoded, transformed result, not the source data.
        Glide.with(appContext)
                .load(path)
                .centerCrop()
                // 圆形裁剪，参数一:边框宽度，参数二:边框颜色
                .transform(new GlideCircleTransform(borderWidth, appContext.getResources().getColor(R.color.color_circle))) //添加圆形边框,0为没有边框
                .error(errorImgResId) //加载失败显示图片
                .placeholder(errorImgResId) //占位图
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageview);
    }


    /**
     * Crops a bitmap to a centred circle and, when a border width was given, strokes a ring of
     * that width inside the edge.
     */
    static class GlideCircleTransform extends BitmapTransformation {

        private float mBorderWidth;
        private Paint mBorderPaint;

        /**
         * borderWidth is in dp and is scaled by screen density; for example, 2 at density 3.0
         * gives a 6 px stroke. With 0 or less, mBorderWidth stays 0 and mBorderPaint stays null,
         * so no ring is drawn.
         */
        public GlideCircleTransform(int borderWidth, int borderColor) {
            if (borderWidth > 0) {
                float density = Resources.getSystem().getDisplayMetrics().density;
                mBorderWidth = borderWidth * density;

                mBorderPaint = new Paint();
                mBorderPaint.setDither(true);
                mBorderPaint.setAntiAlias(true);
                mBorderPaint.setColor(borderColor);
                mBorderPaint.setStyle(Paint.Style.STROKE);
                mBorderPaint.setStrokeWidth(mBorderWidth);
            }
        }

        //圆形裁剪
        private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            //有边框时尺寸缩小，否者边框显示不全，被裁剪掉
            int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

            // Reuses a pooled bitmap of the same size and config when one is available, and
            // otherwise allocates one.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();

            // The CLAMP shader paints the square's pixels. Drawing a circle of radius size/2 at
            // the centre masks out the corners.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);

            float r = size / 2f;

            //绘制图片
            canvas.drawCircle(r, r, r, paint);
            //绘制边框
            if (mBorderPaint != null) {
                // A stroke is centred on its path, so reducing the radius by half the width keeps
                // the whole ring inside the bitmap. With size 197 and width 6, r is 98.5 and the
                // ring radius is 95.5.
                canvas.drawCircle(r, r, r - (mBorderWidth / 2), mBorderPaint);
            }

            return result;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(cacheKey().getBytes(Key.CHARSET));
        }

        /**
         * The key holds the class name, the border width in px and the colour, or 0 without a
         * border. equals and hashCode use the same string, so Glide treats transforms with equal
         * keys as one.
         */
        private String cacheKey() {
            return getId() + ":" + mBorderWidth + ":" + (mBorderPaint != null ? mBorderPaint.getColor() : 0);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof GlideCircleTransform && cacheKey().equals(((GlideCircleTransform) o).cacheKey());
        }

        @Override
        public int hashCode() {
            return cacheKey().hashCode();
        }

        public String getId() {
            return getClass().getName();
        }

        /**
         * outWidth and outHeight are ignored; the output size follows the source's shorter side.
         */
        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return circleCrop(pool, toTransform);
        }
    }
}
