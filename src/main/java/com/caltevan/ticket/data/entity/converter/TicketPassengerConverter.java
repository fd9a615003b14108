/*
 * Stores a list of TicketPassengerModel as JSON text through JasonParsons and rebuilds the list
 * from that text when the row is read.
 */
package com.caltevan.ticket.data.entity.converter;

import com.caltevan.ticket.data.entity.ticket.TicketPassengerModel;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TicketPassengerConverter implements PropertyConverter<List<TicketPassengerModel>, String> {
    @Override
    public List<TicketPassengerModel> convertToEntityProperty(String databaseValue) {
        // Empty stored text gives null rather than an empty list; parse errors are not caught in
        // this method.
        return TextUtil.isEmptyString(databaseValue) ?
                null : JasonParsons.jsonToArrayList(databaseValue,TicketPassengerModel.class);
    }

    @Override
    public String convertToDatabaseValue(List<TicketPassengerModel> entityProperty) {
        return null == entityProperty ? "" : JasonParsons.parseToString(entityProperty);
    }
}
