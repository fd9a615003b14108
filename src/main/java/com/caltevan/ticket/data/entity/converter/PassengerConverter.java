/*
 * Stores a list of PassengerModel as JSON text through JasonParsons and parses it back on read,
 * giving null for empty or unparseable text.
 */
package com.caltevan.ticket.data.entity.converter;

import com.caltevan.ticket.data.entity.train.PassengerModel;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PassengerConverter implements PropertyConverter<List<PassengerModel>, String> {
    @Override
    public List<PassengerModel> convertToEntityProperty(String databaseValue) {
        List<PassengerModel> list = null;
        // Every exception from parsing is printed and swallowed, so a corrupt stored value reads
        // as a null list rather than failing the load.
        try {
            if (!TextUtil.isEmptyString(databaseValue)) {
                list = JasonParsons.jsonToArrayList(databaseValue,PassengerModel.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<PassengerModel> entityProperty) {
        return null == entityProperty ? "" : JasonParsons.parseToString(entityProperty);
    }
}
