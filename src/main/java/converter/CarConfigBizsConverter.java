/*
 * Stores the business list of a car config in a database column as a JSON array through
 * JasonParsons, and reads it back.
 */
package converter;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.data.dao.CarConfigResult;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * 用车配置（CarConfigResult）的业务列表与数据库列之间的转换：列中存 JSON 数组文本。
 */
public class CarConfigBizsConverter implements PropertyConverter<List<CarConfigResult.CarBizInfo>, String> {

    /** NULL 或空文本读为 null */
    @Override
    public List<CarConfigResult.CarBizInfo> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null || databaseValue.isEmpty()) {
            return null;
        }
        // Each array element is parsed into a CarConfigResult.CarBizInfo.
        return JasonParsons.jsonToArrayList(databaseValue, CarConfigResult.CarBizInfo.class);
    }

    @Override
    public String convertToDatabaseValue(List<CarConfigResult.CarBizInfo> entityProperty) {
        // A null list is written as NULL; an empty list is still serialized by JasonParsons.
        return entityProperty == null ? null : JasonParsons.parseToString(entityProperty);
    }
}
