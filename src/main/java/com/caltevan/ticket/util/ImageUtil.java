/*
 * Prepares photos for upload and sharing. It decodes a file scaled down by a power of two,
 * flattens transparency onto white, re-encodes as JPEG under a size limit, resolves a file path
 * from a Uri and saves a bitmap as JPEG.
 */
package com.caltevan.ticket.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片的缩放、压缩、保存与路径
 */
public final class ImageUtil {

    /** 缩放后的最长边 */
    private static final int MAX_SIZE = 1000;

    private ImageUtil() {
    }

    /**
     * 按 JPEG 压缩到不超过 maxKb 千字节（质量最低降到 10）
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int maxKb) {
        int quality = 100;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        // Quality drops in steps of 10 until the size fits or quality reaches 10, so the result
        // can still be larger than maxKb. Sizes are rounded down to whole kilobytes, so 100KB plus
        // 1023 bytes passes a limit of 100.
        while (output.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        return output.toByteArray();
    }

    /**
     * 带透明的图片铺上白底（分享缩略图不支持透明）
     */
    public static Bitmap changeColor(Bitmap bitmap) {
        // The source bitmap is drawn over white and left untouched; the caller owns both bitmaps.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    /**
     * 相册或文件 Uri 对应的文件路径，取不到时为 null
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a plain file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Try-with-resources closes the cursor; other schemes, or a missing DATA column, give
            // null.
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        return cursor.getString(index);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 读入图片并按 2 的倍数缩小到最长边不超过 1000 像素
     */
    public static Bitmap revisionImageSize(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Decoding only the bounds reads the size without loading the pixels.
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int sample = 1;
        // Example: 3000x2000 needs sample 4, because at sample 2 the width of 1500 is still over
        // 1000, while at 4 the image is 750x500.
        while (options.outWidth / sample > MAX_SIZE || options.outHeight / sample > MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 以 JPEG 保存到 path（目录不存在时创建）
     */
    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Saves at JPEG quality 90, and the stream is closed even if compression throws.
        try (FileOutputStream output = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
        }
    }
}
