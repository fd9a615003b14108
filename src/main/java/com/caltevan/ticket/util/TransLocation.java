/*
 * Converts a latitude and longitude pair with a polar transform that nudges the radius by a sine
 * term and the angle by a cosine term, then returns the result as a lat,lng string.
 */
package com.caltevan.ticket.util;

/**
 * 经纬度偏移处理
 */
public class TransLocation {

	/**
	 * Both conversions read this factor. It is pi × 3000 / 180,
	 * about 52.36.
	 */
	public static double x_pi = Math.PI * 3000.0 / 180.0;

	/**
	 * 百度偏移经纬度
	 */
	public static String bdDecrypt(double sLat, double sLon) {
		// Reverses bdEncrypt: it removes the offsets first and applies the corrections with
		// opposite sign, so a round trip is close to the input but not exact.
		double x = sLon - 0.0065, y = sLat - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
		double bg_lng = z * Math.cos(theta);
		double bg_lat = z * Math.sin(theta);
		return bg_lat + "," + bg_lng;
	}

	/**
	 * 原始经纬度
	 */
	public static String bdEncrypt(double sLat, double sLon) {
		double x = sLon, y = sLat;
		double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
		double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
		double bd_lng = z * Math.cos(theta) + 0.0065;
		double bd_lat = z * Math.sin(theta) + 0.006;
		return bd_lat + "," + bd_lng;
	}
}
