/*
 * Stores train station city info in a database column as JSON through JasonParsons, and reads it
 * back.
 */
package converter;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 火车站（城市）信息与数据库列之间的转换：列中存 JSON 文本
 */
public class CityInfoConverter implements PropertyConverter<TrainCityInfo, String> {

    /**
     * NULL 或空文本读为 null
     */
    @Override
    public TrainCityInfo convertToEntityProperty(String databaseValue) {
        if (databaseValue == null || databaseValue.isEmpty()) {
            return null;
        }
        // Parses into one TrainCityInfo object.
        return JasonParsons.parseToObject(databaseValue, TrainCityInfo.class);
    }

    @Override
    public String convertToDatabaseValue(TrainCityInfo entityProperty) {
        // A null value is written as NULL and reads back as null.
        return entityProperty == null ? null : JasonParsons.parseToString(entityProperty);
    }
}
