/*
 * Helpers for intercity ride booking that find a city in a code list, classify a route's areas as
 * fenced, point-based or both, and turn station records into address entries. Every method is
 * static and keeps no state: each takes plain lists and returns a new result. findCity tries an
 * exact code match before a four-character prefix match. getAreaType scans each area once, and
 * toSearchBeans copies each station field by field.
 */
package helper;

import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.netcity.NetCityAreaInfo;
import com.caltevan.client.data.entity.netcity.NetCityPointInfo;

import java.util.ArrayList;
import java.util.List;

import route.CityAreaType;

/**
 * 网约城际选点的小工具：按城市编号找城市、线路区域的范围类型、站点转成地址。
 */
public final class CityFinder {

    /**
     * The private constructor stops the class from being instantiated outside itself.
     */
    private CityFinder() {
    }

    /**
     * The city with this number, else one with the same first four digits (a district's area
     * code lies in its city); null when none.
     */
    public static CarCityResult findCity(String cityNo, List<CarCityResult> cities) {
        if (cityNo == null || cities == null) {
            return null;
        }
        for (CarCityResult city : cities) {
            if (city != null && cityNo.equals(city.getCityNo())) {
                return city;
            }
        }
        // A code shorter than four characters has no prefix to compare, so the fallback is
        // skipped; for example, "12" returns null once the exact pass fails.
        if (cityNo.length() < 4) {
            return null;
        }
        // The second pass returns the first entry whose code starts with these four characters, so
        // list order decides between several matches; for example, "440305" falls back to "440300"
        // when no exact "440305" is listed.
        String prefix = cityNo.substring(0, 4);
        for (CarCityResult city : cities) {
            if (city != null && city.getCityNo() != null && city.getCityNo().startsWith(prefix)) {
                return city;
            }
        }
        return null;
    }

    /** AREA when the areas have fences, POINT when they have points, MIX for both, else UN_KNOW. */
    public static CityAreaType getAreaType(List<NetCityAreaInfo> areas) {
        boolean hasArea = false;
        boolean hasPoint = false;
        if (areas != null) {
            for (NetCityAreaInfo area : areas) {
                if (area == null) {
                    continue;
                }
                // An empty fence or points list counts as absent, so a null or empty areas list,
                // or one whose areas all have empty lists, yields UN_KNOW.
                if (area.getFence() != null && !area.getFence().isEmpty()) {
                    hasArea = true;
                }
                if (area.getPoints() != null && !area.getPoints().isEmpty()) {
                    hasPoint = true;
                }
            }
        }
        if (hasArea && hasPoint) {
            return CityAreaType.MIX;
        }
        if (hasArea) {
            return CityAreaType.AREA;
        }
        return hasPoint ? CityAreaType.POINT : CityAreaType.UN_KNOW;
    }

    /** The stations as address entries of the city. */
    public static List<SearchBean> toSearchBeans(String cityNo, String cityName, List<NetCityPointInfo> points) {
        List<SearchBean> beans = new ArrayList<>();
        if (points == null) {
            return beans;
        }
        // Output keeps the input order and size, with one bean per station, and every bean gets
        // the same city number and name.
        for (NetCityPointInfo point : points) {
            SearchBean bean = new SearchBean();
            bean.setTitle(point.getName());
            bean.setAddress(point.getAddress());
            bean.setLat(point.getLatitude());
            bean.setLng(point.getLongitude());
            bean.setCityName(cityName);
            bean.setCityNo(cityNo);
            beans.add(bean);
        }
        return beans;
    }
}
