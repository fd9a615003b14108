/*
 * Saves a Sex value as its getAlias text and maps stored text back through Sex.valuesOf.
 */
package com.caltevan.ticket.data.entity.converter;

import com.caltevan.ticket.data.enums.Sex;
import com.caltevan.ticket.util.TextUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SexConverter implements PropertyConverter<Sex, String> {

    @Override
    public Sex convertToEntityProperty(String databaseValue) {
        // Empty stored text reads as Sex.Null, so a null value comes back as that constant.
        return TextUtil.isEmptyString(databaseValue) ?
                Sex.Null: Sex.valuesOf(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(Sex entityProperty) {
        return null == entityProperty ? "" : entityProperty.getAlias();
    }
}
