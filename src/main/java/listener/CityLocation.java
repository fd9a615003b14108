/*
 * Static helper that copies a city entry's name, area code and coordinates into a new
 * LocationBean.
 */
package listener;

import com.caltevan.base.data.global.CommentTemplateCallBack;
import com.caltevan.lib.bean.LocationBean;

/**
 * 城市列表项转为返回给调用方的位置（城市名、行政区编码与中心点）
 */
final class CityLocation {

    private CityLocation() {
    }

    static LocationBean of(CommentTemplateCallBack city) {
        LocationBean bean = new LocationBean();
        bean.setCity(city.getName());
        bean.setAdCode(city.getAdCode());
        // The city's own area code also fills the centre area code, so both fields match in the
        // result.
        bean.setCenterAdCode(city.getAdCode());
        bean.setCenterLat(city.getLat());
        bean.setCenterLng(city.getLng());
        return bean;
    }
}
