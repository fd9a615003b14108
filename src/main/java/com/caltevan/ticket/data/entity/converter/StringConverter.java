/*
 * Keeps a list of strings in one text column by writing it as a JSON array through JasonParsons
 * and parsing it back on read, with null for empty or unparseable text.
 */
package com.caltevan.ticket.data.entity.converter;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringConverter implements PropertyConverter<List<String>,String> {

    @Override
    public  List<String> convertToEntityProperty(String databaseValue) {
        List<String> list = null;
        // Every exception from parsing is printed and swallowed, so bad stored text gives a null
        // list.
        try {
            if (!TextUtil.isEmptyString(databaseValue)) {
                list = JasonParsons.jsonToArrayList(databaseValue, String.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        // A null list becomes an empty string, which reads back as null.
        return null == entityProperty ? "" : JasonParsons.parseToString(entityProperty);
    }
}
