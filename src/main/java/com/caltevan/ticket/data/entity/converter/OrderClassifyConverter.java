/*
 * Keeps a list of OrderClassifyModel in one text column as JSON through JasonParsons and parses it
 * back on read, returning null for empty or unparseable text.
 */
package com.caltevan.ticket.data.entity.converter;

import com.caltevan.ticket.data.entity.ticket.OrderClassifyModel;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class OrderClassifyConverter implements PropertyConverter<List<OrderClassifyModel>, String> {
    @Override
    public List<OrderClassifyModel> convertToEntityProperty(String databaseValue) {
        List<OrderClassifyModel> list = null;
        // Every exception from parsing is caught and printed, so malformed JSON gives a null list
        // instead of an error during the load.
        try {
            if (!TextUtil.isEmptyString(databaseValue)) {
                list = JasonParsons.jsonToArrayList(databaseValue,OrderClassifyModel.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<OrderClassifyModel> entityProperty) {
        return null == entityProperty ? "" : JasonParsons.parseToString(entityProperty);
    }
}
