/*
 * Sends the train requests for the grab-ticket flow. Each method turns the caller's map into a
 * JSON string with one of the inherited builders, wraps it as a UTF-8 JSON RequestBody, and passes
 * the matching ticketApi or globalApi call to setSubscribe with the caller's callback. Every
 * method also passes a lambda that calls itself again with the same arguments as the
 * AuthenticateCallBack. No state is kept here; the API clients come from TicketBaseModel, so the
 * calls can run in any order.
 */
package com.caltevan.ticket.mvp.model;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.train.BookTicketResult;
import com.caltevan.ticket.data.entity.train.RefundInfo;
import com.caltevan.ticket.data.entity.train.TrainDetail;
import com.caltevan.ticket.data.entity.train.TrainOrder;
import com.caltevan.ticket.data.entity.train.TrainResult;

import java.util.Map;

import com.caltevan.ticket.data.entity.ticket.HolidayResult;
import okhttp3.MediaType;
import okhttp3.RequestBody;

//列车抢票接口类
public class GrabModel extends TicketBaseModel {

    //获取车次列表
    public void getTrainList(final Map<String, Object> params, final SingleCallBack<BaseResult<TrainResult>> callBack) {
        // Uses the static encryptBodyParam rather than getTrainParam because these parameters are
        // a Map<String, Object>, so non-string values keep their JSON types before the body is
        // encrypted; pubRequest.method becomes "schedule.query".
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), encryptBodyParam("schedule.query", params));
        setSubscribe(ticketApi.getTrainList(body), callBack, () -> getTrainList(params, callBack));
    }

    //获取全球通用的用户信息
    public void getUserInfo(final Map<String, String> params, final SingleCallBack<BaseResult<UserInfoResultG>> callBack) {
        // Goes to globalApi instead of ticketApi, with the envelope built by the inherited
        // getGlobalBodyParam under the method name "getByCondition".
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getByCondition", params));
        setSubscribe(globalApi.getByCondition(body), callBack, () -> getUserInfo(params, callBack));
    }

    //预购票
    public void bookTrainTicket(final Map<String, Object> params, final SingleCallBack<BaseResult<BookTicketResult>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), encryptBodyParam("order.bookTicket", params));
        setSubscribe(ticketApi.bookTrainTicket(body), callBack, () -> bookTrainTicket(params, callBack));
    }

    /**
     * getTrainParam puts "schedule.queryInfo" into pubRequest and encrypts the string-valued map
     * as the body; the answer arrives as BaseResult<TrainDetail>.
     */
    public void getTrainDetail(final Map<String, String> param, final SingleCallBack<BaseResult<TrainDetail>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("schedule.queryInfo", param));
        setSubscribe(ticketApi.getTrainDetail(body), callBack, () -> getTrainDetail(param, callBack));
    }

    //获取支付跳转的URL
    public void getPayForwardUrl(final Map<String, String> param, final SingleCallBack<BaseResult<PayForwardResult>> callBack) {
        // getBodyParam is the general ticket envelope, and its method names have no dotted prefix,
        // as with "getPayForwardUrl" here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getPayForwardUrl", param));
        setSubscribe(ticketApi.getPayForwardUrl(body), callBack, () -> getPayForwardUrl(param, callBack));
    }

    public void getTrainOrderDetail(final Map<String, String> param, final SingleCallBack<BaseResult<TrainOrder>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.queryOrderDetail", param));
        setSubscribe(ticketApi.queryOrderDetailTrain(body), callBack, () -> getTrainOrderDetail(param, callBack));
    }

    public void getTrainRefundProBar(final Map<String, String> param, final SingleCallBack<BaseResult<RefundInfo>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("ticket.refundProBarQuery", param));
        setSubscribe(ticketApi.refundProBarQuery(body), callBack, () -> getTrainRefundProBar(param, callBack));
    }

    /**
     * The result type is BaseResult<Object>, so the callback can only act on the envelope's
     * status, not on typed order data.
     */
    public void getTrainCancelOrder(final Map<String, String> param, final SingleCallBack<BaseResult<Object>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.cancelOrder", param));
        setSubscribe(ticketApi.cancelOrder(body), callBack, () -> getTrainCancelOrder(param, callBack));
    }

    //去抓取假日的接口
    public void getHoliday(final Map<String, String> param, final SingleCallBack<BaseResult<HolidayResult>> callBack) {
        // This holiday lookup goes to ticketApi with the plain getBodyParam envelope and returns a
        // HolidayResult, while HomeModel.getHoliday asks globalApi and gets a list of
        // CalendarDayMark.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getHoliday", param));
        setSubscribe(ticketApi.getHoliday(body), callBack, () -> getHoliday(param, callBack));
    }
}
