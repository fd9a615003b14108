// Stand-in for the AMap 3D map SDK's icon factory (com.amap.api.maps.model.BitmapDescriptorFactory), which
// no registry serves.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }
}
