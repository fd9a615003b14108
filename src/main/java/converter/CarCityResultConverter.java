/*
 * Stores a line's start or end city in a database column as JSON through JasonParsons, and reads
 * it back.
 */
package converter;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.data.dao.CarCityResult;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 城市线路（CarCityLineBean）的起点 / 终点城市与数据库列之间的转换：列中存 JSON 文本
 * （与 JasonParsons.parseToString 写入的格式相同）。
 */
public class CarCityResultConverter implements PropertyConverter<CarCityResult, String> {

    /** NULL 或空文本读为 null */
    @Override
    public CarCityResult convertToEntityProperty(String databaseValue) {
        if (databaseValue == null || databaseValue.isEmpty()) {
            return null;
        }
        // Parses into one CarCityResult object.
        return JasonParsons.parseToObject(databaseValue, CarCityResult.class);
    }

    @Override
    public String convertToDatabaseValue(CarCityResult entityProperty) {
        // A null city is written as NULL, so it reads back as null.
        return entityProperty == null ? null : JasonParsons.parseToString(entityProperty);
    }
}
