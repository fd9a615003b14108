package charter;

import com.caltevan.client.data.entity.charter.CharterCityResult;

import java.util.List;

/**
 * 包车城市列表里按城市编号找城市（定位城市是否开通包车）。
 */
public final class CharterCityUtil {

    private CharterCityUtil() {
    }

    /** The first city with this number, or null (also for a null number or list). */
    public static CharterCityResult findCityByCode(String cityNo, List<CharterCityResult> cities) {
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
