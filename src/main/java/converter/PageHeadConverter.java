/*
 * Stores a PageHeadType in a database column as the text from getValue and reads it back.
 */
package converter;

import com.caltevan.base.data.enums.PageHeadType;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 标题栏类型与数据库列之间的转换：列中存 getValue() 文本
 */
public class PageHeadConverter implements PropertyConverter<PageHeadType, String> {

    /**
     * NULL 读为 null，空文本读为 PageHeadType.NATIVE
     */
    @Override
    public PageHeadType convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // Only non-empty text reaches PageHeadType.fromValue; an empty column falls back to
        // NATIVE.
        return databaseValue.isEmpty() ? PageHeadType.NATIVE : PageHeadType.fromValue(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(PageHeadType entityProperty) {
        // A null type is written as NULL and reads back as null rather than NATIVE.
        return entityProperty == null ? null : entityProperty.getValue();
    }
}
