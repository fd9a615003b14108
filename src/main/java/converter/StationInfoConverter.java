/*
 * Stores the selected StationInfo in a greenDAO column as JSON text and reads it back, with
 * JasonParsons on both sides.
 */
package converter;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.data.entity.bus.StationInfo;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 选中的站点与数据库列之间的转换：列中存 JSON 文本
 */
public class StationInfoConverter implements PropertyConverter<StationInfo, String> {

    /**
     * NULL 或空文本读为 null
     */
    @Override
    public StationInfo convertToEntityProperty(String databaseValue) {
        if (databaseValue == null || databaseValue.isEmpty()) {
            return null;
        }
        // Any non-empty text goes to the parser along with the target class. Null and empty text
        // were already turned into a null station above.
        return JasonParsons.parseToObject(databaseValue, StationInfo.class);
    }

    @Override
    public String convertToDatabaseValue(StationInfo entityProperty) {
        // A null station is stored as a NULL column, and the read side turns that back into null.
        return entityProperty == null ? null : JasonParsons.parseToString(entityProperty);
    }
}
