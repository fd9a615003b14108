/*
 * Keeps a list of TourismModel in one text column as JSON through JasonParsons and parses it back
 * on read, returning null for empty or unparseable text.
 */
package com.caltevan.ticket.data.entity.converter;

import com.caltevan.ticket.data.entity.ticket.TourismModel;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TourismConvert implements PropertyConverter<List<TourismModel>,String> {

    @Override
    public  List<TourismModel> convertToEntityProperty(String databaseValue) {
        List<TourismModel> list = null;
        // Every exception from parsing is caught and printed, so malformed JSON reads as a null
        // list instead of failing the load.
        try {
            if (!TextUtil.isEmptyString(databaseValue)) {
                list = JasonParsons.jsonToArrayList(databaseValue, TourismModel.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<TourismModel> entityProperty) {
        // A null list is stored as an empty string, which reads back as null.
        return null == entityProperty ? "" : JasonParsons.parseToString(entityProperty);
    }
}
