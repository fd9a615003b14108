/*
 * Stores a whole list of stations in one greenDAO column as JSON text and rebuilds it as an
 * ArrayList of StationInfo. JasonParsons is used on both sides, so the reader gets the same format
 * the writer produces.
 */
package converter;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.data.entity.bus.StationInfo;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;

/**
 * 站点列表与数据库列之间的转换：列中存 JSON 文本（与 JasonParsons.parseToString 写入的格式相同）
 */
public class StationListConverter implements PropertyConverter<ArrayList<StationInfo>, String> {

    /**
     * NULL 或空文本读为 null
     */
    @Override
    public ArrayList<StationInfo> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null || databaseValue.isEmpty()) {
            return null;
        }
        // The element class is passed explicitly because the list's generic type is erased at run
        // time.
        return JasonParsons.jsonToArrayList(databaseValue, StationInfo.class);
    }

    @Override
    public String convertToDatabaseValue(ArrayList<StationInfo> entityProperty) {
        // A null list is written as a NULL column, which the read side returns as null.
        return entityProperty == null ? null : JasonParsons.parseToString(entityProperty);
    }
}
