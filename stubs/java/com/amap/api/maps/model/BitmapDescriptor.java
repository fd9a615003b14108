// Stand-in for the AMap 3D map SDK's marker icon (com.amap.api.maps.model.BitmapDescriptor), which no
// registry serves. Holds the bitmap.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
