package com.caltevan.client.http;

import com.caltevan.base.http.BaseResult;
import com.caltevan.client.data.entity.charter.CharterCityResult;
import com.caltevan.client.data.entity.charter.CharterOrderStateResult;
import com.caltevan.client.data.entity.charter.CharterDayConfigResult;
import com.caltevan.client.data.entity.charter.CharterDayProductResult;
import com.caltevan.client.data.entity.charter.CharterLineConfigResult;
import com.caltevan.client.data.entity.charter.CharterLineDetailResult;
import com.caltevan.client.data.entity.charter.CharterLineInfo;
import com.caltevan.client.data.entity.charter.CharterCarType;
import com.caltevan.client.data.entity.charter.CharterOrder;
import com.caltevan.client.data.entity.charter.CharterPlaceResult;
import com.caltevan.client.data.entity.charter.CharterPriceResult;
import com.caltevan.client.data.entity.charter.CharterPriceRule;
import com.caltevan.client.data.entity.charter.CharterRefundPriceResult;
import com.caltevan.client.data.entity.charter.IntercityDetail;

import entity.LocationCityResult;

import java.util.List;

import request.RequestBodyFactory;

import reactive.RequestObservable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface for charter calls. Paths are relative, so they resolve against the base URL
 * of the Retrofit instance that creates this interface. Reads use charter-biz/query; pricing and
 * order actions use charter-biz/order.
 */
public interface NetCharter {

    /* 包车---------------------------------------------------------------------------------------- */
    @POST("charter-biz/query")
    RequestObservable<BaseResult<CharterDayProductResult>> getCharterDayProduct(@Body RequestBodyFactory mBody);

    /**
     * Most queries here post to the same path and differ only in the declared result type. The
     * path alone cannot tell them apart, so the body built by the caller must. A body meant for
     * another call is still parsed into this type.
     */
    @POST("charter-biz/query")
    RequestObservable<BaseResult<CharterLineConfigResult>> getCharterLineConfig(@Body RequestBodyFactory mBody);

    /**
     * Same path and body type as getCharterLineConfig, so only the body decides which reply comes
     * back.
     */
    @POST("charter-biz/query")
    RequestObservable<BaseResult<CharterDayConfigResult>> getCharterDayConfig(@Body RequestBodyFactory mBody);

    // 查找城市
    @POST("charter-biz/query")
    RequestObservable<BaseResult<List<CharterCityResult>>> getCharterCity(@Body RequestBodyFactory mBody);

    // 查找车型
    @POST("charter-biz/query")
    RequestObservable<BaseResult<List<CharterCarType>>> getCharterLineCarType(@Body RequestBodyFactory mBody);

    // 查找线路
    @POST("charter-biz/query")
    RequestObservable<BaseResult<List<CharterLineInfo>>> getCharterLines(@Body RequestBodyFactory mBody);

    // 根据坐标获取城市信息
    @POST("charter-biz/query")
    RequestObservable<BaseResult<LocationCityResult>> getCharterLocationCity(@Body RequestBodyFactory mBody);

    /**
     * Posts to the order path, not the query path, even though its name starts with get.
     */
    @POST("charter-biz/order")
    RequestObservable<BaseResult<CharterPlaceResult>> getCharterPlace(@Body RequestBodyFactory mBody);

    // 产品详情
    @POST("charter-biz/query")
    RequestObservable<BaseResult<CharterLineDetailResult>> getCharterLineDetail(@Body RequestBodyFactory mBody);

    // 获取规则
    @POST("charter-biz/query")
    RequestObservable<BaseResult<List<CharterPriceRule>>> getPriceRule(@Body RequestBodyFactory mBody);

    // 包车获取计算费用
    @POST("charter-biz/order")
    RequestObservable<BaseResult<CharterPriceResult>> getCharterPrice(@Body RequestBodyFactory mBody);

    // 生成订单
    @POST("charter-biz/order")
    RequestObservable<BaseResult<CharterOrder>> getOrder(@Body RequestBodyFactory mBody);

    // 删除订单
    @POST("charter-biz/order")
    RequestObservable<BaseResult<Object>> getOrderForDelete(@Body RequestBodyFactory mBody);

    // 获取退改条件
    @POST("charter-biz/order")
    RequestObservable<BaseResult<CharterRefundPriceResult>> getCharterRefundPrice(@Body RequestBodyFactory mBody);


    // 包车取消
    @POST("charter-biz/order")
    RequestObservable<BaseResult<Object>> getCharterRefund(@Body RequestBodyFactory mBody);

    /**
     * Shares its name with NetOnline.getOrderState, but the path and the result type are
     * different.
     */
    @POST("charter-biz/order")
    RequestObservable<BaseResult<CharterOrderStateResult>> getOrderState(@Body RequestBodyFactory mBody);

    // 包车订单取消
    @POST("charter-biz/order")
    RequestObservable<BaseResult<Object>> cancelOrder(@Body RequestBodyFactory mBody);

    // 获取跨城订单行程
    @POST("charter-biz/order")
    RequestObservable<BaseResult<IntercityDetail>> getIntercityDetail(@Body RequestBodyFactory mBody);


/* 包车----------------------------------------------------------------------------------------*/

}
