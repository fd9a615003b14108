// Stand-in for the Tencent Location SDK (com.tencent.map.geolocation.TencentLocationManager), which no served
// package runs under Robolectric. It hands out a set position instead of locating the device: the first fix
// right after a request, then one per request interval, on the given looper, until removeUpdates.
//
// The position (the "stand-in location"):
//  - default: 贵阳市 (26.647, 106.630; adCode 520100), a city of the backend stand-in's data;
//  - the system property "tencent.location" = "lat,lng[,name[,address[,province[,city[,district[,adCode]]]]]]"
//    (e.g. -Dtencent.location=27.725,106.927,遵义市,贵州省遵义市,贵州省,遵义市,,520300);
//  - in tests: TencentLocationManager.setStandInLocation(…) / resetStandInLocation().
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TencentLocationManager {

    public static final String LOCATION_PROPERTY = "tencent.location";

    private static final String[] DEFAULT_PLACE = {"26.647", "106.630", "贵阳市", "贵州省贵阳市", "贵州省", "贵阳市", "", "520100"};

    private static TencentLocationManager instance;
    private static boolean userAgreePrivacy;
    private static String[] place;

    private final Map<TencentLocationListener, Update> updates = new HashMap<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /**
     * The flag is only stored and never read here, so fixes arrive whether or not privacy was
     * agreed; the SDK does not locate before agreement is given.
     */
    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    /** Sets the position every later fix reports (stand-in control for tests and runs). */
    public static synchronized void setStandInLocation(double latitude, double longitude, String name, String address,
                                                       String province, String city, String district, String adCode) {
        place = new String[]{String.valueOf(latitude), String.valueOf(longitude), name, address, province, city,
                district, adCode};
    }

    /** Back to the system property, or the default city. */
    public static synchronized void resetStandInLocation() {
        place = null;
    }

    private static synchronized String[] currentPlace() {
        if (place != null) {
            return place;
        }
        String property = System.getProperty(LOCATION_PROPERTY);
        if (property == null || property.trim().isEmpty()) {
            return DEFAULT_PLACE;
        }
        String[] given = property.split(",", -1);
        String[] result = new String[DEFAULT_PLACE.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = i < given.length ? given[i].trim() : "";
        }
        return result;
    }

    /** Updates on the caller's looper (or the main looper on a thread without one). */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        Looper looper = Looper.myLooper();
        return requestLocationUpdates(request, listener, looper != null ? looper : Looper.getMainLooper());
    }

    /** Returns 0 (success): the first fix is posted at once, then one per request interval. */
    public synchronized int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener,
                                                   Looper looper) {
        if (listener == null) {
            return 0;
        }
        removeUpdates(listener);
        Update update = new Update(request == null ? TencentLocationRequest.create() : request, listener,
                new Handler(looper), true);
        updates.put(listener, update);
        update.handler.post(update);
        // Always 0 in this stub, also for a null listener; the SDK returns a nonzero error code
        // when it cannot start locating.
        return 0;
    }

    /** One fix, posted to the looper. Returns 0. */
    public synchronized int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener,
                                                       Looper looper) {
        if (listener == null) {
            return 0;
        }
        Update update = new Update(request == null ? TencentLocationRequest.create() : request, listener,
                new Handler(looper), false);
        updates.put(listener, update);
        update.handler.post(update);
        return 0;
    }

    /** Stops the listener's updates; null stops every listener's. */
    public synchronized void removeUpdates(TencentLocationListener listener) {
        if (listener == null) {
            for (Update update : updates.values()) {
                update.cancel();
            }
            updates.clear();
        } else {
            Update update = updates.remove(listener);
            if (update != null) {
                update.cancel();
            }
        }
    }

    private synchronized boolean isCurrent(Update update) {
        return updates.get(update.listener) == update;
    }

    private final class Update implements Runnable {
        final TencentLocationRequest request;
        final TencentLocationListener listener;
        final Handler handler;
        final boolean repeating;
        boolean cancelled;

        Update(TencentLocationRequest request, TencentLocationListener listener, Handler handler, boolean repeating) {
            this.request = request;
            this.listener = listener;
            this.handler = handler;
            this.repeating = repeating;
        }

        void cancel() {
            cancelled = true;
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            if (cancelled || !isCurrent(this)) {
                return;
            }
            if (repeating) {
                handler.postDelayed(this, Math.max(1000L, request.getInterval()));
            } else {
                synchronized (TencentLocationManager.this) {
                    updates.remove(listener);
                }
            }
            listener.onLocationChanged(new Fix(currentPlace(), request), TencentLocation.ERROR_OK, "");
        }
    }

    /** A fix at the stand-in position. */
    private static final class Fix implements TencentLocation, TencentPoi {
        private final double latitude;
        private final double longitude;
        private final String[] place;
        private final String provider;
        private final boolean withPoi;

        Fix(String[] place, TencentLocationRequest request) {
            this.place = place;
            this.latitude = Double.parseDouble(place[0]);
            this.longitude = Double.parseDouble(place[1]);
            this.provider = request.isAllowGPS() ? "gps" : "network";
            this.withPoi = request.getRequestLevel() == TencentLocationRequest.REQUEST_LEVEL_POI && !place[2].isEmpty();
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public float getAccuracy() {
            // Fixed at 10 metres in this stub; the SDK reports each fix's own estimated accuracy.
            return 10f;
        }

        @Override
        public String getProvider() {
            return provider;
        }

        @Override
        public float getBearing() {
            // Always 0 in this stub, unlike the SDK, which reports the heading measured for the
            // GPS fix.
            return 0f;
        }

        @Override
        public double getDirection() {
            // Always 0 in this stub; the SDK reports the heading read from the device sensors.
            return 0;
        }

        @Override
        public String getName() {
            return place[2];
        }

        @Override
        public String getAddress() {
            return place[3];
        }

        @Override
        public String getProvince() {
            return place[4];
        }

        @Override
        public String getCity() {
            return place[5];
        }

        @Override
        public String getCityCode() {
            return place[7].length() >= 4 ? place[7].substring(0, 4) + "00" : place[7];
        }

        @Override
        public String getDistrict() {
            return place[6];
        }

        @Override
        public String getadCode() {
            return place[7];
        }

        @Override
        public List<TencentPoi> getPoiList() {
            if (!withPoi) {
                return Collections.emptyList();
            }
            List<TencentPoi> pois = new ArrayList<>(1);
            pois.add(this);
            return pois;
        }
    }
}
