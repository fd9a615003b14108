/*
 * Keeps a list of IndexHtmlModel in one text column by writing it as JSON through JasonParsons and
 * parsing the JSON back when the row is read.
 */
package com.caltevan.ticket.data.entity.converter;

import com.caltevan.ticket.data.entity.ticket.IndexHtmlModel;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class IndexHtmlConverter implements PropertyConverter<List<IndexHtmlModel>, String> {
    @Override
    public List<IndexHtmlModel> convertToEntityProperty(String databaseValue) {
        // Empty stored text gives null rather than an empty list; parse errors are not caught in
        // this method.
        return TextUtil.isEmptyString(databaseValue) ?
                null : JasonParsons.jsonToArrayList(databaseValue,IndexHtmlModel.class);
    }

    @Override
    public String convertToDatabaseValue(List<IndexHtmlModel> entityProperty) {
        return null == entityProperty ? "" : JasonParsons.parseToString(entityProperty);
    }
}
