// Stand-in for the Tencent live sync SDK: conversions between map points, search routes and sync beans.
package com.tencent.map.lssupport.utils;

import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.map.lssupport.bean.TLSBRouteTrafficItem;
import com.tencent.map.lssupport.bean.TLSLatlng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class ConvertUtil {

    private ConvertUtil() {
    }

    public static LatLng toLatLng(TLSLatlng point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static List<TLSLatlng> convertLatLngToTLS(List<LatLng> points) {
        List<TLSLatlng> result = new ArrayList<>();
        if (points != null) {
            for (LatLng point : points) {
                result.add(new TLSLatlng(point.latitude, point.longitude));
            }
        }
        return result;
    }

    /** The instructions of the steps, in order. */
    public static List<String> convertStepsToSegments(List<DrivingResultObject.Step> steps) {
        List<String> result = new ArrayList<>();
        if (steps != null) {
            for (DrivingResultObject.Step step : steps) {
                result.add(step.instruction);
            }
        }
        return result;
    }

    public static List<TLSBRouteTrafficItem> convertTrafficSpeedToTrafficItem(List<DrivingResultObject.TrafficSpeed> speeds) {
        List<TLSBRouteTrafficItem> result = new ArrayList<>();
        if (speeds != null) {
            for (DrivingResultObject.TrafficSpeed speed : speeds) {
                result.add(new TLSBRouteTrafficItem(speed.from, speed.to, speed.level));
            }
        }
        return result;
    }

    /** The tags joined with ",", "" for none. */
    public static String convertTagsToString(List<String> tags) {
        return tags == null ? "" : String.join(",", tags);
    }
}
