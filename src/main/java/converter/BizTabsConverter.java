/*
 * Stores a list of business tabs in one database column as JSON through Gson, and reads it back.
 */
package converter;

import com.caltevan.base.data.dao.BizTabs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * 业务标签列表与数据库列之间的转换：列中存 JSON 文本
 */
public class BizTabsConverter implements PropertyConverter<List<BizTabs>, String> {
    /**
     * One Gson instance serves both directions.
     */
    private final Gson gson = new Gson();

    /**
     * NULL 或空文本读为 null
     */
    @Override
    public List<BizTabs> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null || databaseValue.isEmpty()) {
            return null;
        }
        // The anonymous TypeToken keeps the List<BizTabs> element type, so Gson builds BizTabs
        // objects.
        return gson.fromJson(databaseValue, new TypeToken<List<BizTabs>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<BizTabs> entityProperty) {
        // A null list is stored as NULL; an empty list becomes "[]" and reads back as an empty
        // list, not null.
        return entityProperty == null ? null : gson.toJson(entityProperty);
    }
}
