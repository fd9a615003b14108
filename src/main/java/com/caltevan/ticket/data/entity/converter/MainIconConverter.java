/*
 * Stores a list of MainIconModel as JSON text through JasonParsons and rebuilds it on read,
 * turning empty or unparseable text into null.
 */
package com.caltevan.ticket.data.entity.converter;

import com.caltevan.ticket.data.entity.ticket.MainIconModel;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MainIconConverter implements PropertyConverter<List<MainIconModel>,String> {

    @Override
    public  List<MainIconModel> convertToEntityProperty(String databaseValue) {
        List<MainIconModel> list = null;
        // Any exception from parsing is caught and printed, so malformed JSON reads as a null list
        // instead of failing the whole row load.
        try {
            if (!TextUtil.isEmptyString(databaseValue)) {
                list = JasonParsons.jsonToArrayList(databaseValue, MainIconModel.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<MainIconModel> entityProperty) {
        // A null list is written as an empty string, which reads back as null.
        return null == entityProperty ? "" : JasonParsons.parseToString(entityProperty);
    }


}
