/*
 * Saves an IdType as the text from getTrainType and maps stored text back through IdType.valuesOf.
 */
package com.caltevan.ticket.data.entity.converter;

import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.util.TextUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

public class IdConverter implements PropertyConverter<IdType, String> {


    @Override
    public IdType convertToEntityProperty(String databaseValue) {
        // Empty stored text reads as OTHER, so a null written as an empty string comes back as
        // OTHER.
        return TextUtil.isEmptyString(databaseValue) ?
                IdType.OTHER : IdType.valuesOf(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(IdType entityProperty) {
        return null == entityProperty ? "" : entityProperty.getTrainType();
    }
}
