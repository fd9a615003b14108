/*
 * Serves the payment screen for both bus and train orders, and each kind has its own builder and
 * endpoint. getPayChannel, getPayInfo and queryOrderDetail use getBodyParam with plain method
 * names. The train variants use getTrainParam with dotted names such as "payment.getPayInfo". Each
 * method builds a UTF-8 JSON body and passes the call, the callback and, except in
 * addMobileAdClicks, a lambda that repeats itself to setSubscribe.
 */
package com.caltevan.ticket.mvp.model;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.data.entity.pay.PayChannel;
import com.caltevan.ticket.data.entity.pay.PayInfo;
import com.caltevan.ticket.data.entity.train.PayQueryOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainOrder;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 支付页面Model层实现类
 */
public class PayModel extends TicketBaseModel {

    //获取支付渠道列表
    public void getPayChannel(Map<String, String> param, SingleCallBack<BaseResult<PayChannel>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getPayChannel", param));
        setSubscribe(ticketApi.getPayChannel(body), callBack, () -> getPayChannel(param, callBack));
    }

    //获取支付渠道列表
    public void getPayChannelTrain(Map<String, String> param, SingleCallBack<BaseResult<PayChannel>> callBack) {
        // Has the same result type as getPayChannel, but the train endpoint takes the
        // getTrainParam envelope and the method "payment.getPayChannel", so callers must choose
        // the variant that matches the order's ticket kind.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("payment.getPayChannel", param));
        setSubscribe(ticketApi.getPayChannelTrain(body), callBack, () -> getPayChannelTrain(param, callBack));
    }

    //获取支付的信息
    public void getPayInfo(Map<String, String> param, SingleCallBack<BaseResult<PayInfo>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getPayInfo", param));
        setSubscribe(ticketApi.getPayInfo(body), callBack, () -> getPayInfo(param, callBack));
    }

    //获取支付的信息
    public void getPayInfoTrain(Map<String, String> param, SingleCallBack<BaseResult<PayInfo>> callBack) {
        // Like getPayChannelTrain, this differs from its bus counterpart only in builder, method
        // name "payment.getPayInfo" and endpoint; both return PayInfo.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("payment.getPayInfo", param));
        setSubscribe(ticketApi.getPayInfoTrain(body), callBack, () -> getPayInfoTrain(param, callBack));
    }

    //查询火车票订单详情
    public void getTrainOrderDetail(Map<String, String> param, SingleCallBack<BaseResult<TrainOrder>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.queryOrderDetail", param));
        setSubscribe(ticketApi.queryOrderDetailTrain(body), callBack, () -> getTrainOrderDetail(param, callBack));
    }

    /**
     * Differs from getTrainOrderDetail in its method name ("payment.queryOrderDetail" instead of
     * "order.queryOrderDetail"), its endpoint and its result, PayQueryOrderDetail rather than
     * TrainOrder.
     */
    public void payOrderDetail(Map<String, String> param, SingleCallBack<BaseResult<PayQueryOrderDetail>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("payment.queryOrderDetail", param));
        setSubscribe(ticketApi.payQueryOrderDetail(body), callBack, () -> payOrderDetail(param, callBack));
    }

    //查询汽车票订单详情
    public void queryOrderDetail(Map<String, String> param, SingleCallBack<BaseResult<BusOrderDetailResult>> callBack) {
        // Bus order details use the plain envelope with "queryOrderDetail" and arrive as
        // BusOrderDetailResult.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryOrderDetail", param));
        setSubscribe(ticketApi.queryOrderDetail(body), callBack, () -> queryOrderDetail(param, callBack));
    }

    //用于广告位置的点击统计
    @Override
    public void addMobileAdClicks(Map<String, String> param, SingleCallBack<BaseResult<Object>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("addMobileAdClicks", param));
        setSubscribe(globalApi.addMobileAdClicks(body), callBack);
    }
}
