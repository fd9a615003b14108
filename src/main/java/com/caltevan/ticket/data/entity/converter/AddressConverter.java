/*
 * Lets greenDAO keep a list of AddressModel in one text column by writing the list as JSON through
 * JasonParsons and parsing it back when the row is read.
 */
package com.caltevan.ticket.data.entity.converter;

import com.caltevan.ticket.data.entity.ticket.AddressModel;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class AddressConverter implements PropertyConverter<List<AddressModel>, String> {
    @Override
    public List<AddressModel> convertToEntityProperty(String databaseValue) {
        // Empty stored text gives null rather than an empty list.
        return TextUtil.isEmptyString(databaseValue) ?
                null : JasonParsons.jsonToArrayList(databaseValue,AddressModel.class);
    }

    @Override
    public String convertToDatabaseValue(List<AddressModel> entityProperty) {
        // A null list is stored as an empty string, not as SQL NULL.
        return null == entityProperty ? "" : JasonParsons.parseToString(entityProperty);
    }
}
