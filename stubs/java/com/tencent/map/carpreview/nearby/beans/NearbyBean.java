// Stand-in for the Tencent nearby-car preview SDK: the cars of a nearby answer. A driver is the same driver
// (equals/hashCode) when its id is, so its marker is kept across refreshes.
package com.tencent.map.carpreview.nearby.beans;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class NearbyBean {

    public static class DriversBean {

        private final String id;
        private final String vehicleType;
        /** The car's recent track, oldest first; the last point is where it is now. */
        private final LatLng[] latlngArr;

        public DriversBean(String id, String vehicleType, LatLng[] latlngArr) {
            this.id = id;
            this.vehicleType = vehicleType;
            this.latlngArr = latlngArr;
        }

        public String getvehicleType() {
            return vehicleType;
        }

        public LatLng[] getLatlngArr() {
            return latlngArr;
        }

        /** The first point of the track. */
        public LatLng getStartPoi() {
            return latlngArr == null || latlngArr.length == 0 ? null : latlngArr[0];
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof DriversBean && id != null && id.equals(((DriversBean) o).id);
        }

        @Override
        public int hashCode() {
            return id == null ? 0 : id.hashCode();
        }
    }
}
