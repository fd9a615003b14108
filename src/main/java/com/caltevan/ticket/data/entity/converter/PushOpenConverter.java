/*
 * Saves a PushOpenType as the text from getBannerValue and maps stored text back through
 * PushOpenType.valuesOf.
 */
package com.caltevan.ticket.data.entity.converter;

import com.caltevan.ticket.data.enums.PushOpenType;
import com.caltevan.ticket.util.TextUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PushOpenConverter implements PropertyConverter<PushOpenType, String> {

    @Override
    public  PushOpenType convertToEntityProperty(String databaseValue) {
        // Empty stored text reads as GO_CUSTOM, so a null written as an empty string comes back as
        // GO_CUSTOM, not null.
        return TextUtil.isEmptyString(databaseValue) ?
                PushOpenType.GO_CUSTOM: PushOpenType.valuesOf(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(PushOpenType entityProperty) {
        return null == entityProperty ? "" : entityProperty.getBannerValue();
    }


}
