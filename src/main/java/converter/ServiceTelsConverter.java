/*
 * Stores the service phone list in one database column as JSON through Gson, and reads it back.
 */
package converter;

import com.caltevan.base.data.global.ServiceTelG;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * 服务电话列表与数据库列之间的转换：列中存 JSON 文本
 */
public class ServiceTelsConverter implements PropertyConverter<List<ServiceTelG>, String> {
    /**
     * One Gson instance serves both directions.
     */
    private final Gson gson = new Gson();

    /**
     * NULL 或空文本读为 null
     */
    @Override
    public List<ServiceTelG> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null || databaseValue.isEmpty()) {
            return null;
        }
        // The anonymous TypeToken keeps the List<ServiceTelG> element type, so Gson builds
        // ServiceTelG objects.
        return gson.fromJson(databaseValue, new TypeToken<List<ServiceTelG>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<ServiceTelG> entityProperty) {
        // A null list is written as NULL; an empty list becomes "[]" and reads back as an empty
        // list.
        return entityProperty == null ? null : gson.toJson(entityProperty);
    }
}
