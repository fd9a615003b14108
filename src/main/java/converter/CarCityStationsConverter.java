/*
 * Stores a city's station list in a database column as a JSON array through JasonParsons, and
 * reads it back.
 */
package converter;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.data.dao.CarCityResult;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * 城市（CarCityResult）下的站点列表与数据库列之间的转换：列中存 JSON 数组文本。
 */
public class CarCityStationsConverter implements PropertyConverter<List<CarCityResult>, String> {

    /** NULL 或空文本读为 null */
    @Override
    public List<CarCityResult> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null || databaseValue.isEmpty()) {
            return null;
        }
        // Each array element is parsed into a CarCityResult.
        return JasonParsons.jsonToArrayList(databaseValue, CarCityResult.class);
    }

    @Override
    public String convertToDatabaseValue(List<CarCityResult> entityProperty) {
        // A null list is written as NULL; an empty list is serialized by JasonParsons rather than
        // skipped.
        return entityProperty == null ? null : JasonParsons.parseToString(entityProperty);
    }
}
