/*
 * Stores a YesNo enable flag in a database column as the text from getValue and reads it back.
 */
package converter;

import com.caltevan.base.data.enums.YesNo;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 是否启用与数据库列之间的转换：列中存 getValue() 文本
 */
public class IsEnableConverter implements PropertyConverter<YesNo, String> {

    /**
     * NULL 读为 null，空文本读为 YesNo.FALSE
     */
    @Override
    public YesNo convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // Only non-empty text reaches YesNo.fromValue; an empty column counts as FALSE.
        return databaseValue.isEmpty() ? YesNo.FALSE : YesNo.fromValue(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(YesNo entityProperty) {
        // A null flag is written as NULL and reads back as null, not FALSE.
        return entityProperty == null ? null : entityProperty.getValue();
    }
}
