/*
 * Loads images into an ImageView with Picasso. With a non-empty URL, the resource res serves as
 * both placeholder and error image; with an empty URL, res itself is loaded. CircleTransform and
 * RectTransform reshape the decoded bitmap before Picasso shows it, and each recycles the source
 * bitmap it is handed.
 */
package com.caltevan.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

/**
 * Loads images with Picasso; an empty URL shows the default resource.
 */
public class PicassoUtil {

    public static void picasso(Context context, String url, int res, ImageView img) {
        if (img == null) return;
        if (!TextUtil.isEmptyString(url)) {
            // placeholder shows res while the URL loads, and error shows it if the load fails.
            Picasso.with(context).load(url).placeholder(res).error(res).into(img);
        } else {
            Picasso.with(context).load(res).into(img);
        }
    }

    public static void picassoNoDefault(Context context, String url, ImageView img) {
        if (img == null) return;
        if (!TextUtil.isEmptyString(url)) {
            // An empty URL starts no load, so the view keeps whatever it showed before.
            Picasso.with(context).load(url).into(img);
        }
    }

    /** The image cropped to a circle (head photos). */
    public static void picassoGlideRound(Context context, String url, int res, ImageView img) {
        if (img == null) return;
        if (!TextUtil.isEmptyString(url)) {
            // Both branches apply the same transform, so the default image is also cut to a
            // circle.
            Picasso.with(context).load(url).placeholder(res).error(res).transform(new CircleTransform()).into(img);
        } else {
            Picasso.with(context).load(res).transform(new CircleTransform()).into(img);
        }
    }

    /** The image with rounded corners. */
    public static void picassoRectRound(Context context, String url, int res, ImageView img) {
        if (img == null) return;
        if (!TextUtil.isEmptyString(url)) {
            Picasso.with(context).load(url).placeholder(res).error(res).transform(new RectTransform()).into(img);
        } else {
            Picasso.with(context).load(res).transform(new RectTransform()).into(img);
        }
    }

    /** Crops the bitmap to the largest centred circle. */
    public static class CircleTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            // For example, a 200x100 source gives size 100, x 50 and y 0, so the middle 100x100
            // square is kept.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            // For a source that is already square, createBitmap may return the same object, hence
            // the identity check before recycling below.
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            if (squared != source) {
                squared.recycle();
            }
            // The source may be recycled because a new bitmap is returned; Picasso expects the
            // input to be recycled when a different bitmap comes back.
            source.recycle();
            return result;
        }

        @Override
        public String key() {
            // Picasso adds key to the cache key, so circle results are cached apart from
            // untransformed or rounded ones.
            return "circle";
        }
    }

    /** Rounds the bitmap's corners with a radius of 8dp. */
    public static class RectTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The radius is in pixels at the system density; 8dp at density 3 gives 24px.
            float radius = Dip.dip2px(8);
            canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            source.recycle();
            return result;
        }

        @Override
        public String key() {
            return "rect_round";
        }
    }
}
