// Stand-in for the Tencent Map vector SDK: builds marker icons from bitmaps, resources and assets.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.content.Context;
import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    /** The application context, given by the first MapView; icons are decoded with it. */
    static Context context;

    private BitmapDescriptorFactory() {
    }

    /** Called by MapView (as the SDK needs a created map before icons are measured). */
    public static void setContext(Context context) {
        if (context != null && BitmapDescriptorFactory.context == null) {
            BitmapDescriptorFactory.context = context.getApplicationContext();
        }
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, 0, null);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId, null);
    }

    public static BitmapDescriptor fromAsset(String assetName) {
        return new BitmapDescriptor(null, 0, assetName);
    }
}
