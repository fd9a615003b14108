/*
 * Decides whether a coordinate falls inside any circular service area, using great-circle distance
 * in kilometres.
 */
package com.caltevan.ticket.util;

import com.caltevan.ticket.data.entity.OpenCityInfo;

import java.util.List;

public class DistanceUtil {

    /**
     * Returns true at the first area whose centre lies within its radius, including exactly on the
     * edge. A null or empty list gives false.
     */
    public static boolean isServiceArea(List<OpenCityInfo.Area> area, double longitude, double latitude){

        if(area == null || area.size() <= 0)
            return false;

        for(OpenCityInfo.Area data : area){
            // The area's point is passed first and the argument order is latitude, longitude.
            double distance = getDistance(data.getLatitude(),data.getLongitude(),latitude,longitude);
            if(distance - data.getRadius() <= 0)
                return true;
        }

        return false;
    }

    private static double rad(double d)
    {
        return d * Math.PI / 180.0;
    }

    /*
	** 2个经纬度之间计算距离
	 */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2)
    {
        double rad_lat1 = rad(lat1);
        double rad_lat2 = rad(lat2);
        double a = rad_lat1 - rad_lat2;
        double b = rad(lng1) - rad(lng2);
        double s = 0;

        // Haversine central angle in radians, multiplied below by the equatorial radius in
        // kilometres.
        s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(rad_lat1) * Math.cos(rad_lat2) * Math.pow(Math.sin(b / 2), 2)));

        double EARTH_RADIUS = 6378.137;
        s = s * EARTH_RADIUS;
        // Rounds to two decimals, i.e. to the nearest 10 metres.
        s = (double) Math.round(s * 100) / 100;
        return s;
    }
}
