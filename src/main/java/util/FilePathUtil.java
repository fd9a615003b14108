/*
 * Turns a picked image Uri into a filesystem path. File URIs give their path directly, content
 * URIs are queried for the media DATA column, and any other scheme throws URISyntaxException.
 */
package util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.net.URISyntaxException;

/**
 * 选图返回的 Uri 转为文件路径
 */
public final class FilePathUtil {

    private FilePathUtil() {
    }

    /**
     * null when the uri names no readable file.
     */
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            // try-with-resources closes the cursor on every path. No row or no DATA column falls
            // through to null.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (column >= 0) {
                        return cursor.getString(column);
                    }
                }
            }
            return null;
        }
        // Reached for any scheme other than file or content, including a null scheme, since
        // equalsIgnoreCase returns false for null.
        throw new URISyntaxException(uri.toString(), "不支持的地址");
    }
}
