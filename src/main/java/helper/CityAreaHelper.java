package helper;

import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.charter.CharterCityResult;
import com.caltevan.client.data.entity.charter.CharterConfigResult;
import com.caltevan.client.data.entity.charter.CharterPoint;

import java.util.ArrayList;
import java.util.List;

import route.CityAreaType;

/**
 * 包车服务范围与城市的小工具：范围类型、固定上车点转成地址、按城市编号找包车城市。
 */
public final class CityAreaHelper {

    private CityAreaHelper() {
    }

    /**
     * The area type the config names; without one it follows the data: polygons and points give
     * MIX, only polygons AREA, only points POINT, nothing (or no config) UN_KNOW.
     */
    public static CityAreaType filterServiceArea(CharterConfigResult config) {
        if (config == null) {
            return CityAreaType.UN_KNOW;
        }
        CityAreaType named = CityAreaType.fromCode(config.getAreaType());
        if (named != null) {
            return named;
        }
        boolean hasArea = config.getRangeList() != null && !config.getRangeList().isEmpty();
        boolean hasPoint = config.getPointList() != null && !config.getPointList().isEmpty();
        if (hasArea && hasPoint) {
            return CityAreaType.MIX;
        }
        if (hasArea) {
            return CityAreaType.AREA;
        }
        return hasPoint ? CityAreaType.POINT : CityAreaType.UN_KNOW;
    }

    /** The fixed transfer points as address entries of the city. */
    public static List<SearchBean> parseTransPoints(String cityName, String cityNo, List<CharterPoint> points) {
        List<SearchBean> beans = new ArrayList<>();
        if (points == null) {
            return beans;
        }
        for (CharterPoint point : points) {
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

    /**
     * The charter city of a city number or of a district's area code (same first four digits,
     * e.g. 320106 lies in 320100); null when none.
     */
    public static CharterCityResult checkStartCity(String code, List<CharterCityResult> cities) {
        CharterCityResult exact = isInDayCharterCities(code, cities);
        if (exact != null || code == null || code.length() < 4 || cities == null) {
            return exact;
        }
        String prefix = code.substring(0, 4);
        for (CharterCityResult city : cities) {
            if (city != null && city.getCityNo() != null && city.getCityNo().startsWith(prefix)) {
                return city;
            }
        }
        return null;
    }

    /** The city with exactly this number, or null. */
    public static CharterCityResult isInDayCharterCities(String cityNo, List<CharterCityResult> cities) {
        if (cityNo == null || cities == null) {
            return null;
        }
        for (CharterCityResult city : cities) {
            if (city != null && cityNo.equals(city.getCityNo())) {
                return city;
            }
        }
        return null;
    }
}
