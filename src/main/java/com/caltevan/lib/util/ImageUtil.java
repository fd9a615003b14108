package com.caltevan.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * Bitmap helpers: star ratings, views drawn to bitmaps, scaling.
 */
public class ImageUtil {

    private static final int STAR_COLOR = 0xFFFFB400;
    private static final int STAR_EMPTY_COLOR = 0xFFDDDDDD;

    /**
     * A row of max stars (14dp each, 2dp apart) filled up to score; a fraction fills that part of
     * the next star, e.g. 4.5 of 5 gives four and a half stars.
     */
    public static Bitmap getStarImage(float score, int max, Context context) {
        int size = Dip.dip2px(14);
        int gap = Dip.dip2px(2);
        int width = Math.max(1, max * size + (max - 1) * gap);
        Bitmap bitmap = Bitmap.createBitmap(width, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < max; i++) {
            float left = i * (size + gap);
            Path star = starPath(left, size);
            paint.setColor(STAR_EMPTY_COLOR);
            canvas.drawPath(star, paint);
            float fill = Math.max(0f, Math.min(1f, score - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, 0, left + size * fill, size);
                paint.setColor(STAR_COLOR);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
        return bitmap;
    }

    private static Path starPath(float left, int size) {
        Path path = new Path();
        float cx = left + size / 2f, cy = size / 2f;
        float outer = size / 2f, inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        return path;
    }

    /** Measures and lays out the view at its wrapped size, then draws it into a bitmap. */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The bitmap scaled to the given size in pixels. */
    public static Bitmap changeBitmapSize(Bitmap bitmap, int newWidth, int newHeight) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The bitmap drawn on a white background, so transparent parts turn white (for JPEG thumbnails). */
    public static Bitmap changeColor(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }
}
