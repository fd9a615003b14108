/*
 * Stores a list of BannerModel in one text column as JSON through JasonParsons and rebuilds the
 * list from that JSON when the row is read.
 */
package com.caltevan.ticket.data.entity.converter;

import com.caltevan.ticket.data.entity.ticket.BannerModel;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BannerConverter implements PropertyConverter<List<BannerModel>,String> {

    @Override
    public  List<BannerModel> convertToEntityProperty(String databaseValue) {
        // Empty stored text gives null rather than an empty list.
        return TextUtil.isEmptyString(databaseValue) ?
                null : JasonParsons.jsonToArrayList(databaseValue, BannerModel.class);
    }

    @Override
    public String convertToDatabaseValue(List<BannerModel> entityProperty) {
        // A null list is written as an empty string, not SQL NULL.
        return null == entityProperty ? "" : JasonParsons.parseToString(entityProperty);
    }


}
