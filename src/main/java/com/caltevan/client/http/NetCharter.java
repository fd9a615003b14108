/*
 * Declares the charter endpoints as a Retrofit service. Each method POSTs a RequestBody built by
 * the caller and returns an RxJava Observable of a BaseResult that wraps the typed reply. Lookups
 * of cities, car types, lines, configs and price rules go to charter-biz/query. Placing, pricing,
 * creating, deleting, refunding, cancelling and reading order state go to charter-biz/order. Many
 * methods share one path, so apart from the return type, which only sets how the reply is parsed,
 * nothing in a declaration tells the calls apart. The body the caller builds carries the
 * difference.
 */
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

import okhttp3.RequestBody;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations. The paths are relative and resolve
 * against the Retrofit base URL, which Retrofit requires to end in a slash. An Observable return
 * type only works if an RxJava 2 call adapter is registered on that Retrofit instance.
 */
public interface NetCharter {

    /* 包车---------------------------------------------------------------------------------------- */
    @POST("charter-biz/query")
    Observable<BaseResult<CharterDayProductResult>> getCharterDayProduct(@Body RequestBody mBody);

    /**
     * This shares charter-biz/query with the day product and day config lookups beside it, so only
     * the body and the CharterLineConfigResult shape set it apart.
     */
    @POST("charter-biz/query")
    Observable<BaseResult<CharterLineConfigResult>> getCharterLineConfig(@Body RequestBody mBody);

    @POST("charter-biz/query")
    Observable<BaseResult<CharterDayConfigResult>> getCharterDayConfig(@Body RequestBody mBody);

    // 查找城市
    @POST("charter-biz/query")
    Observable<BaseResult<List<CharterCityResult>>> getCharterCity(@Body RequestBody mBody);

    // 查找车型
    @POST("charter-biz/query")
    Observable<BaseResult<List<CharterCarType>>> getCharterLineCarType(@Body RequestBody mBody);

    // 查找线路
    @POST("charter-biz/query")
    Observable<BaseResult<List<CharterLineInfo>>> getCharterLines(@Body RequestBody mBody);

    // 根据坐标获取城市信息
    @POST("charter-biz/query")
    Observable<BaseResult<LocationCityResult>> getCharterLocationCity(@Body RequestBody mBody);

    /**
     * Unlike the lookups around it, this posts to charter-biz/order, the path the pricing and
     * order calls below also use.
     */
    @POST("charter-biz/order")
    Observable<BaseResult<CharterPlaceResult>> getCharterPlace(@Body RequestBody mBody);

    // 产品详情
    @POST("charter-biz/query")
    Observable<BaseResult<CharterLineDetailResult>> getCharterLineDetail(@Body RequestBody mBody);

    // 获取规则
    @POST("charter-biz/query")
    Observable<BaseResult<List<CharterPriceRule>>> getPriceRule(@Body RequestBody mBody);

    // 包车获取计算费用
    @POST("charter-biz/order")
    Observable<BaseResult<CharterPriceResult>> getCharterPrice(@Body RequestBody mBody);

    // 生成订单
    @POST("charter-biz/order")
    Observable<BaseResult<CharterOrder>> getOrder(@Body RequestBody mBody);

    // 删除订单
    @POST("charter-biz/order")
    Observable<BaseResult<Object>> getOrderForDelete(@Body RequestBody mBody);

    // 获取退改条件
    @POST("charter-biz/order")
    Observable<BaseResult<CharterRefundPriceResult>> getCharterRefundPrice(@Body RequestBody mBody);


    // 包车取消
    @POST("charter-biz/order")
    Observable<BaseResult<Object>> getCharterRefund(@Body RequestBody mBody);

    /**
     * NetOnline has a method with the same name, but that one posts to hailing and parses
     * CarOrderInfo instead of CharterOrderStateResult, so the two are not interchangeable.
     */
    @POST("charter-biz/order")
    Observable<BaseResult<CharterOrderStateResult>> getOrderState(@Body RequestBody mBody);

    // 包车订单取消
    @POST("charter-biz/order")
    Observable<BaseResult<Object>> cancelOrder(@Body RequestBody mBody);

    // 获取跨城订单行程
    @POST("charter-biz/order")
    Observable<BaseResult<IntercityDetail>> getIntercityDetail(@Body RequestBody mBody);


/* 包车----------------------------------------------------------------------------------------*/

}
