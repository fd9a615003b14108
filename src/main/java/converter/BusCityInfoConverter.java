/*
 * Stores one bus ticket place in a database column as JSON through JasonParsons, and reads it
 * back.
 */
package converter;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 汽车票点位与数据库列之间的转换：列中存 JSON 文本
 */
public class BusCityInfoConverter implements PropertyConverter<BusCityInfo, String> {

    /**
     * NULL 或空文本读为 null
     */
    public static BusCityInfo fromString(String databaseValue) {
        // Static, so code can parse stored text without a converter instance, with the same empty
        // handling as greenDAO reads.
        if (databaseValue == null || databaseValue.isEmpty()) {
            return null;
        }
        return JasonParsons.parseToObject(databaseValue, BusCityInfo.class);
    }

    @Override
    public BusCityInfo convertToEntityProperty(String databaseValue) {
        // Delegates so greenDAO reads and direct calls treat empty text the same way.
        return fromString(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(BusCityInfo entityProperty) {
        // A null place is written as NULL.
        return entityProperty == null ? null : JasonParsons.parseToString(entityProperty);
    }
}
