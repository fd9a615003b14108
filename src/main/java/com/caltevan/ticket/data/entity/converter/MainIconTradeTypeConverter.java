/*
 * Stores a list of MainIconTradeType values as JSON text through JasonParsons and rebuilds the
 * list on read, with empty or unparseable text giving null.
 */
package com.caltevan.ticket.data.entity.converter;

import com.caltevan.ticket.data.enums.MainIconTradeType;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MainIconTradeTypeConverter implements PropertyConverter<List<MainIconTradeType>,String> {

    @Override
    public  List<MainIconTradeType> convertToEntityProperty(String databaseValue) {
        List<MainIconTradeType> list = null;
        // Any exception thrown while parsing is printed and swallowed, leaving the result null, so
        // a bad stored value never stops the row from loading.
        try {
            if (!TextUtil.isEmptyString(databaseValue)) {
                list = JasonParsons.jsonToArrayList(databaseValue, MainIconTradeType.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<MainIconTradeType> entityProperty) {
        return null == entityProperty ? "" : JasonParsons.parseToString(entityProperty);
    }


}
