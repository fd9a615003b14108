/*
 * Stores a JumpType in a database column as the text from getValue and reads it back.
 */
package converter;

import com.caltevan.base.data.enums.JumpType;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 跳转方式与数据库列之间的转换：列中存 getValue() 文本
 */
public class JumpTypeConverter implements PropertyConverter<JumpType, String> {

    /**
     * NULL 读为 null，空文本读为 JumpType.H5
     */
    @Override
    public JumpType convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // Only non-empty text reaches JumpType.fromValue; an empty column falls back to H5.
        return databaseValue.isEmpty() ? JumpType.H5 : JumpType.fromValue(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(JumpType entityProperty) {
        // A null type is written as NULL and reads back as null, not H5.
        return entityProperty == null ? null : entityProperty.getValue();
    }
}
