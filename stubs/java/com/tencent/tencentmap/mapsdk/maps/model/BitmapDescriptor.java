// Stand-in for the Tencent Map vector SDK: an icon for a marker or a line texture. It keeps where the
// bitmap comes from (a bitmap, a resource id or an asset name) and decodes it on request.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;
    private final String assetName;

    BitmapDescriptor(Bitmap bitmap, int resourceId, String assetName) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.assetName = assetName;
    }

    /** Width in pixels of the icon, 0 when it can't be read. */
    public int getWidth() {
        Bitmap b = BitmapDescriptorFactory.context == null ? bitmap : getBitmap(BitmapDescriptorFactory.context);
        return b == null ? 0 : b.getWidth();
    }

    /** Height in pixels of the icon, 0 when it can't be read. */
    public int getHeight() {
        Bitmap b = BitmapDescriptorFactory.context == null ? bitmap : getBitmap(BitmapDescriptorFactory.context);
        return b == null ? 0 : b.getHeight();
    }

    /** The bitmap, decoded from the resource or asset when needed; null if it can't be read. */
    public Bitmap getBitmap(Context context) {
        if (bitmap != null) {
            return bitmap;
        }
        try {
            if (resourceId != 0) {
                return BitmapFactory.decodeResource(context.getResources(), resourceId);
            }
            if (assetName != null) {
                try (InputStream in = context.getAssets().open(assetName)) {
                    return BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
