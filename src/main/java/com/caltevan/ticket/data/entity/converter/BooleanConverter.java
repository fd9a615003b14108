/*
 * Saves a BooleanType as its getValue text and turns stored text back into a BooleanType through
 * BooleanType.valuesOf.
 */
package com.caltevan.ticket.data.entity.converter;

import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.util.TextUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BooleanConverter implements PropertyConverter<BooleanType, String> {

    @Override
    public BooleanType convertToEntityProperty(String databaseValue) {
        // Empty stored text reads as FALSE, so a null that was written as an empty string comes
        // back as FALSE, not null.
        return TextUtil.isEmptyString(databaseValue) ?
                BooleanType.FALSE : BooleanType.valuesOf(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(BooleanType entityProperty) {
        return null == entityProperty ? "" : entityProperty.getValue();
    }
}
