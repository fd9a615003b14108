/*
 * Stores a Sex in a database column as the text from getValue and reads it back.
 */
package converter;

import com.caltevan.base.data.enums.Sex;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 性别与数据库列之间的转换：列中存 getValue() 文本
 */
public class GenderConverter implements PropertyConverter<Sex, String> {

    /**
     * NULL 读为 null，空文本读为 Sex.Null
     */
    @Override
    public Sex convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // Only non-empty text reaches Sex.fromValue; what it returns for unknown text depends on
        // that method.
        return databaseValue.isEmpty() ? Sex.Null : Sex.fromValue(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(Sex entityProperty) {
        // A null value is written as NULL, keeping it apart from Sex.Null.
        return entityProperty == null ? null : entityProperty.getValue();
    }
}
