// Stand-in for the Tencent nearby-car preview SDK: moves a marker along a path of points over a duration (an
// Android ValueAnimator on the calling looper), turning it to the heading of each stretch when asked to. A
// FloatValuesListener hears every step with the marker's position and rotation.
package com.tencent.map.carpreview.anima;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public class MarkerTranslateAnimator {

    public interface FloatValuesListener {
        void onFloatValues(LatLng position, float rotation);
    }

    private final Marker marker;
    private final long duration;
    private final LatLng[] path;
    private final boolean rotate;
    private final double[] lengths;
    private final double total;
    private ValueAnimator animator;
    private FloatValuesListener floatValuesListener;

    public MarkerTranslateAnimator(Marker marker, long duration, LatLng[] path, boolean rotate) {
        this.marker = marker;
        this.duration = duration;
        this.path = path == null ? new LatLng[0] : path;
        this.rotate = rotate;
        this.lengths = new double[Math.max(0, this.path.length - 1)];
        double sum = 0;
        for (int i = 0; i < lengths.length; i++) {
            lengths[i] = TencentLocationUtils.distanceBetween(this.path[i].latitude, this.path[i].longitude,
                    this.path[i + 1].latitude, this.path[i + 1].longitude);
            sum += lengths[i];
        }
        this.total = sum;
    }

    public void setFloatValuesListener(FloatValuesListener listener) {
        this.floatValuesListener = listener;
    }

    public void startAnimation() {
        cancelAnimation();
        if (marker == null || path.length == 0) {
            return;
        }
        if (path.length == 1 || total <= 0) {
            step(path[path.length - 1], marker.getRotation());
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, duration));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> moveTo((float) animation.getAnimatedValue()));
        animator.start();
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void moveTo(float fraction) {
        if (marker.isRemoved()) {
            cancelAnimation();
            return;
        }
        double along = total * fraction;
        int i = 0;
        while (i < lengths.length - 1 && along > lengths[i]) {
            along -= lengths[i];
            i++;
        }
        double part = lengths[i] <= 0 ? 1 : Math.min(1, along / lengths[i]);
        LatLng a = path[i];
        LatLng b = path[i + 1];
        LatLng position = new LatLng(a.latitude + (b.latitude - a.latitude) * part,
                a.longitude + (b.longitude - a.longitude) * part);
        float rotation = marker.getRotation();
        if (rotate && !(a.latitude == b.latitude && a.longitude == b.longitude)) {
            double y = Math.sin(Math.toRadians(b.longitude - a.longitude)) * Math.cos(Math.toRadians(b.latitude));
            double x = Math.cos(Math.toRadians(a.latitude)) * Math.sin(Math.toRadians(b.latitude))
                    - Math.sin(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.cos(Math.toRadians(b.longitude - a.longitude));
            rotation = (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
        }
        step(position, rotation);
    }

    private void step(LatLng position, float rotation) {
        marker.setPosition(position);
        marker.setRotation(rotation);
        if (floatValuesListener != null) {
            floatValuesListener.onFloatValues(position, rotation);
        }
    }
}
