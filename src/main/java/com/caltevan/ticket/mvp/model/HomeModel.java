/*
 * Loads the home screen's user info, train stations and holiday marks. Each method builds a JSON
 * request body with an inherited builder and passes the matching API call to setSubscribe. Only
 * getTrainStations supplies a lambda that repeats its own call; the other two use the two-argument
 * setSubscribe overload.
 */
package com.caltevan.ticket.mvp.model;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.global.CalendarDayMark;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import java.util.List;
import java.util.Map;

import station.StationListResult;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 首页Model层实现类
 */
public class HomeModel extends TicketBaseModel {

    //获取全球通用的用户信息
    public void getUserInfo(final Map<String, String> params, final SingleCallBack<BaseResult<UserInfoResultG>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getByCondition", params));
        setSubscribe(globalApi.getByCondition(body), callBack);
    }

    /**
     * 获取火车站列表信息
     *
     * @param params   参数
     * @param callBack 回调接口
     */
    public void getTrainStations(final Map<String, String> params, final SingleCallBack<BaseResult<StationListResult>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getStations", params));
        // Station lists use the general ticket envelope with the method "getStations"; the lambda
        // sends the same params and callback again.
        setSubscribe(ticketApi.getTrainStations(body), callBack, () -> getTrainStations(params, callBack));
    }

    public void getHoliday(final Map<String, String> params, final SingleCallBack<BaseResult<List<CalendarDayMark>>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("queryHolidays", params));
        // Holidays come from globalApi as a list of CalendarDayMark, which differs from the
        // ticketApi lookup in GrabModel.
        setSubscribe(globalApi.queryHolidays(body), callBack);
    }

}
