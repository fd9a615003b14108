// Stand-in for the Tencent location search SDK: a reverse-geocoding request (point to address and nearby places).
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.HashMap;
import java.util.Map;

public class Geo2AddressParam {

    private final LatLng location;
    private boolean getPoi;
    private PoiOptions poiOptions;

    public Geo2AddressParam(LatLng location) {
        this.location = location;
    }

    public Geo2AddressParam getPoi(boolean getPoi) {
        this.getPoi = getPoi;
        return this;
    }

    public Geo2AddressParam setPoiOptions(PoiOptions poiOptions) {
        this.poiOptions = poiOptions;
        return this;
    }

    /** The request as web-service parameters. */
    public Map<String, Object> toParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("location", location.latitude + "," + location.longitude);
        params.put("get_poi", getPoi ? 1 : 0);
        if (poiOptions != null) {
            params.put("poi_options", poiOptions.toText());
        }
        return params;
    }

    public static class PoiOptions {
        private int pageSize = 10;
        private int pageIndex = 1;
        private int radius = 1000;
        private int policy = 1;

        public PoiOptions setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public PoiOptions setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
            return this;
        }

        public PoiOptions setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public PoiOptions setPolicy(int policy) {
            this.policy = policy;
            return this;
        }

        String toText() {
            return "page_size=" + pageSize + ";page_index=" + pageIndex + ";radius=" + radius + ";policy=" + policy;
        }
    }
}
