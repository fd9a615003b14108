/*
 * Declares the hire endpoints for Retrofit. Each method POSTs a RequestBody built by the caller
 * and returns an Observable of BaseResult around the typed reply. Lookups of times, shifts, city
 * status, products, capacities, cities, areas and lines go to hire-biz/query. Price, order detail,
 * creation, deletion, cancellation, refunds and positions go to hire-biz/hire_order. Calls on the
 * same path differ only in the body passed in and in the type the reply is parsed into, so
 * choosing the right body is up to the caller.
 */
package com.caltevan.client.http;

import com.caltevan.base.http.BaseResult;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.entity.car.QuickRefundRuleResult;
import com.caltevan.client.data.entity.hire.HireShiftResult;
import com.caltevan.client.data.entity.hire.HireAbleTimeResult;
import com.caltevan.client.data.entity.hire.HireDetailResult;
import com.caltevan.client.data.entity.hire.HireOrderInfo;
import com.caltevan.client.data.entity.hire.HirePriceInfo;
import com.caltevan.client.data.entity.netcity.CarStockResult;
import com.caltevan.client.data.entity.netcity.CheckCityOpenResult;
import com.caltevan.client.data.entity.netcity.CityLinesResult;
import com.caltevan.client.data.entity.netcity.HireProductsResult;

import entity.CreateResult;
import entity.DriverLocation2;
import entity.DriverLocation3;
import entity.RefundPriceResult;
import entity.LineAreaResult;

import java.util.List;

import okhttp3.RequestBody;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Both paths are relative, so they resolve against the base URL of whichever Retrofit instance
 * creates this interface.
 */
public interface NetHire {

    //查询专车时间
    @POST("hire-biz/query")
    Observable<BaseResult<HireAbleTimeResult>> getHireAbleTime(@Body RequestBody mBody);

    //查询专车班次列表
    @POST("hire-biz/query")
    Observable<BaseResult<HireShiftResult>> getHireShiftList(@Body RequestBody mBody);

    //检查城市是否开通
    @POST("hire-biz/query")
    Observable<BaseResult<CheckCityOpenResult>> getHireCheckCityOpen(@Body RequestBody mBody);

    //获取专车价格信息
    @POST("hire-biz/hire_order")
    Observable<BaseResult<HirePriceInfo>> getHireQueryPrice(@Body RequestBody mBody);

    /**
     * This reads one hire order as HireOrderInfo. submitHireCreate below is the call that creates
     * an order, and it answers a CreateResult.
     */
    @POST("hire-biz/hire_order")
    Observable<BaseResult<HireOrderInfo>> getHireOrder(@Body RequestBody mBody);

    //删除专车订单
    @POST("hire-biz/hire_order")
    Observable<BaseResult<Object>> getHireOrderForDelete(@Body RequestBody mBody);

    //创建专车订单
    @POST("hire-biz/hire_order")
    Observable<BaseResult<CreateResult>> submitHireCreate(@Body RequestBody mBody);

    //专车行程中获取车辆位置
    @POST("hire-biz/hire_order")
    Observable<BaseResult<DriverLocation2>> getOrderTicketDriverLocation(@Body RequestBody mBody);

    //取消专车订单
    @POST("hire-biz/hire_order")
    Observable<BaseResult<Object>> cancelHireOrder(@Body RequestBody mBody);

    //获取专车详情
    @POST("hire-biz/hire_order")
    Observable<BaseResult<HireDetailResult>> getHireDetail(@Body RequestBody mBody);

    /**
     * This returns a list of DriverLocation3, while getOrderTicketDriverLocation above yields a
     * single DriverLocation2. NetQuick declares a method with the same name that posts to
     * intercity-biz/order instead.
     */
    @POST("hire-biz/hire_order")
    Observable<BaseResult<List<DriverLocation3>>> passengerPosition(@Body RequestBody mBody);

    //主动退票
    @POST("hire-biz/hire_order")
    Observable<BaseResult<Object>> refundHireOrder(@Body RequestBody mBody);

    //计算专车退票费
    @POST("hire-biz/hire_order")
    Observable<BaseResult<RefundPriceResult>> getRefundHirePrice(@Body RequestBody mRequestBodyFactory);

    // key:value 规则列表查询
    @POST("hire-biz/query")
    Observable<BaseResult<List<QuickRefundRuleResult>>> queryLineRefundRuleV1(@Body RequestBody mBody);

    /**
     * queryLineRefundRuleV1 just above has a namesake in NetQuick that posts to
     * intercity-biz/query but parses the same List<QuickRefundRuleResult>. This product lookup
     * stays on hire-biz/query and answers one HireProductsResult.
     */
    @POST("hire-biz/query")
    Observable<BaseResult<HireProductsResult>> hireProducts(@Body RequestBody mBody);

    //大可用座位
    @POST("hire-biz/query")
    Observable<BaseResult<CarStockResult>> hireCapacities(@Body RequestBody mBody);

    /**
     * The start and target city lookups both parse into List<CarCityResult>, the same type the
     * NetQuick city lookups return, so one list handling serves both.
     */
    @POST("hire-biz/query")
    Observable<BaseResult<List<CarCityResult>>> hireFindStartCities(@Body RequestBody mBody);

    //查询目的城市
    @POST("hire-biz/query")
    Observable<BaseResult<List<CarCityResult>>> hireFindTargetCities(@Body RequestBody mBody);

    /**
     * This answers a LineAreaResult, the same type that NetQuick's quickFindLineArea and
     * findOrderChangeArea return.
     */
    @POST("hire-biz/query")
    Observable<BaseResult<LineAreaResult>> hireFindLineArea(@Body RequestBody mBody);

    //根据坐标获取城市信息
    @POST("hire-biz/query")
    Observable<BaseResult<Object>> hireGetLocationCity(@Body RequestBody mBody);

    //查找指定城市下的所有可用线路
    @POST("hire-biz/query")
    Observable<BaseResult<CityLinesResult>> hireGetLines(@Body RequestBody mBody);
}
