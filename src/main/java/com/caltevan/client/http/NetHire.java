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

import request.RequestBodyFactory;

import reactive.RequestObservable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface for hire calls. Reads go to hire-biz/query, and pricing and order actions go
 * to hire-biz/hire_order. Every call on a path shares it with the others, so the body selects the
 * operation.
 */
public interface NetHire {

    //查询专车时间
    @POST("hire-biz/query")
    RequestObservable<BaseResult<HireAbleTimeResult>> getHireAbleTime(@Body RequestBodyFactory mBody);

    //查询专车班次列表
    @POST("hire-biz/query")
    RequestObservable<BaseResult<HireShiftResult>> getHireShiftList(@Body RequestBodyFactory mBody);

    //检查城市是否开通
    @POST("hire-biz/query")
    RequestObservable<BaseResult<CheckCityOpenResult>> getHireCheckCityOpen(@Body RequestBodyFactory mBody);

    //获取专车价格信息
    @POST("hire-biz/hire_order")
    RequestObservable<BaseResult<HirePriceInfo>> getHireQueryPrice(@Body RequestBodyFactory mBody);

    /**
     * The result is parsed as HireOrderInfo only because of this declaration. A body asking the
     * server for anything else gives a wrongly filled object, not a compile error.
     */
    @POST("hire-biz/hire_order")
    RequestObservable<BaseResult<HireOrderInfo>> getHireOrder(@Body RequestBodyFactory mBody);

    //删除专车订单
    @POST("hire-biz/hire_order")
    RequestObservable<BaseResult<Object>> getHireOrderForDelete(@Body RequestBodyFactory mBody);

    //创建专车订单
    @POST("hire-biz/hire_order")
    RequestObservable<BaseResult<CreateResult>> submitHireCreate(@Body RequestBodyFactory mBody);

    //专车行程中获取车辆位置
    @POST("hire-biz/hire_order")
    RequestObservable<BaseResult<DriverLocation2>> getOrderTicketDriverLocation(@Body RequestBodyFactory mBody);

    //取消专车订单
    @POST("hire-biz/hire_order")
    RequestObservable<BaseResult<Object>> cancelHireOrder(@Body RequestBodyFactory mBody);

    //获取专车详情
    @POST("hire-biz/hire_order")
    RequestObservable<BaseResult<HireDetailResult>> getHireDetail(@Body RequestBodyFactory mBody);

    /**
     * Declared as a list, while getOrderTicketDriverLocation on the same path returns a single
     * object. The two are not interchangeable.
     */
    @POST("hire-biz/hire_order")
    RequestObservable<BaseResult<List<DriverLocation3>>> passengerPosition(@Body RequestBodyFactory mBody);

    //主动退票
    @POST("hire-biz/hire_order")
    RequestObservable<BaseResult<Object>> refundHireOrder(@Body RequestBodyFactory mBody);

    //计算专车退票费
    @POST("hire-biz/hire_order")
    RequestObservable<BaseResult<RefundPriceResult>> getRefundHirePrice(@Body RequestBodyFactory mRequestBodyFactory);

    // key:value 规则列表查询
    @POST("hire-biz/query")
    RequestObservable<BaseResult<List<QuickRefundRuleResult>>> queryLineRefundRuleV1(@Body RequestBodyFactory mBody);

    /**
     * Its result type, HireProductsResult, is separate from the QuickProductsResult that
     * NetQuick.quickProducts returns.
     */
    @POST("hire-biz/query")
    RequestObservable<BaseResult<HireProductsResult>> hireProducts(@Body RequestBodyFactory mBody);

    //大可用座位
    @POST("hire-biz/query")
    RequestObservable<BaseResult<CarStockResult>> hireCapacities(@Body RequestBodyFactory mBody);

    /**
     * hireFindStartCities and hireFindTargetCities share a path and result type. Swapping their
     * bodies compiles and runs but returns the other city list.
     */
    @POST("hire-biz/query")
    RequestObservable<BaseResult<List<CarCityResult>>> hireFindStartCities(@Body RequestBodyFactory mBody);

    //查询目的城市
    @POST("hire-biz/query")
    RequestObservable<BaseResult<List<CarCityResult>>> hireFindTargetCities(@Body RequestBodyFactory mBody);

    /**
     * LineAreaResult is also the result of NetQuick.quickFindLineArea and findOrderChangeArea, so
     * changing that class affects both services.
     */
    @POST("hire-biz/query")
    RequestObservable<BaseResult<LineAreaResult>> hireFindLineArea(@Body RequestBodyFactory mBody);

    //根据坐标获取城市信息
    @POST("hire-biz/query")
    RequestObservable<BaseResult<Object>> hireGetLocationCity(@Body RequestBodyFactory mBody);

    //查找指定城市下的所有可用线路
    @POST("hire-biz/query")
    RequestObservable<BaseResult<CityLinesResult>> hireGetLines(@Body RequestBodyFactory mBody);
}
