package com.caltevan.client.http;

import com.caltevan.base.http.BaseResult;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.dao.CarConfigResult;
import com.caltevan.client.data.entity.car.HandyBusSiteResult;
import com.caltevan.client.data.entity.car.IntercitySite;
import com.caltevan.client.data.entity.car.QuickAddressHistoryResult;
import com.caltevan.client.data.entity.car.QuickLimitResult;
import com.caltevan.client.data.entity.car.QuickOrderDetailResult;
import com.caltevan.client.data.entity.car.QuickRemarkResult;
import com.caltevan.client.data.entity.car.QuickShiftDetailResult;
import com.caltevan.client.data.entity.car.QuickShiftInfo;
import com.caltevan.client.data.entity.car.QuickCandidateStockResult;
import com.caltevan.client.data.entity.car.QuickRefundRuleResult;
import com.caltevan.client.data.entity.car.QuickRefundRuleV2Result;
import com.caltevan.client.data.entity.car.AreaInfo;
import com.caltevan.client.data.entity.car.QuickLatestTripResult;
import com.caltevan.client.data.entity.car.IntercityPriceList;
import com.caltevan.client.data.entity.car.QuickOrderResult;
import com.caltevan.client.data.entity.car.QuickCurrentRefundRuleResult;
import com.caltevan.client.data.entity.car.TimestampResult;
import com.caltevan.client.data.entity.netcity.CheckCityOpenResult;
import com.caltevan.client.data.entity.netcity.CityLinesResult;
import com.caltevan.client.data.entity.netcity.QuickProductsResult;

import entity.CreateResult;
import entity.DriverLocation2;
import entity.DriverLocation3;
import entity.LocationCityResult;
import entity.PriceInfo;
import entity.LineAreaResult;
import entity.RefundPriceResult;

import java.util.List;

import request.RequestBodyFactory;

import reactive.RequestObservable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface for intercity calls. Reads go to intercity-biz/query and order actions to
 * intercity-biz/order. Remark options and the handy-bus group use their own subpaths. Calls
 * sharing a path are told apart only by their body.
 */
public interface NetQuick {

    /**
     * Three refund rule queries share this path with different shapes: a single current rule here,
     * a list in V1, one object in V2. QuickRefundRuleResult is also the V1 type in NetHire, so
     * edits to it reach both.
     */
    @POST("intercity-biz/query")
    RequestObservable<BaseResult<QuickCurrentRefundRuleResult>> queryCurrentRefundRule(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/query")
    RequestObservable<BaseResult<List<QuickRefundRuleResult>>> queryLineRefundRuleV1(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/query")
    RequestObservable<BaseResult<QuickRefundRuleV2Result>> queryLineRefundRuleV2(@Body RequestBodyFactory mBody);

    /**
     * getBookingNotice and getQueryAnnounce both return lists of strings, so a mixed-up body still
     * parses without error.
     */
    @POST("intercity-biz/query")
    RequestObservable<BaseResult<List<String>>> getBookingNotice(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/query")
    RequestObservable<BaseResult<List<String>>> getQueryAnnounce(@Body RequestBodyFactory mBody);

    /**
     * The payload is a String rather than a boolean, so callers must interpret its text
     * themselves.
     */
    @POST("intercity-biz/query")
    RequestObservable<BaseResult<String>> supportSingleRefund(@Body RequestBodyFactory mBody);

    /**
     * Returns TimestampResult from the server rather than relying on the device clock.
     */
    @POST("intercity-biz/query")
    RequestObservable<BaseResult<TimestampResult>> getTimestamp(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/query")
    RequestObservable<BaseResult<QuickShiftDetailResult>> getQuickShiftDetail(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/query")
    RequestObservable<BaseResult<QuickCandidateStockResult>> getCandidateStock(@Body RequestBodyFactory mBody);

    /**
     * Posts to the order path, not the query path, although it only reads.
     */
    @POST("intercity-biz/order")
    RequestObservable<BaseResult<List<QuickLatestTripResult>>> getLatestTrip(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/query")
    RequestObservable<BaseResult<QuickAddressHistoryResult>> queryHistoryAddress(@Body RequestBodyFactory mBody);

    /**
     * Declared with an Object payload, unlike getLocationCity and getHandyBusLocationCity, which
     * parse into LocationCityResult.
     */
    @POST("intercity-biz/query")
    RequestObservable<BaseResult<Object>> quickGetLocationCity(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("intercity-biz/query")
    RequestObservable<BaseResult<LineAreaResult>> quickFindLineArea(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/query")
    RequestObservable<BaseResult<CarConfigResult>> getSystemConfig(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/query")
    RequestObservable<BaseResult<List<CarCityResult>>> findStartCities(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/query")
    RequestObservable<BaseResult<List<CarCityResult>>> findTargetCities(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/query")
    RequestObservable<BaseResult<CityLinesResult>> quickGetLines(@Body RequestBodyFactory mBody);

    /**
     * Uses its own subpath under intercity-biz/query rather than the shared query path.
     */
    @POST("intercity-biz/query/orderRemarkOptions")
    RequestObservable<BaseResult<List<QuickRemarkResult>>> orderRemarkOptions(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/query")
    RequestObservable<BaseResult<List<QuickShiftInfo>>> findQuickLines(@Body RequestBodyFactory mBody);

    /**
     * Same name and result type as NetHire.passengerPosition but a different path, so the two
     * cannot be swapped.
     */
    @POST("intercity-biz/order")
    RequestObservable<BaseResult<List<DriverLocation3>>> passengerPosition(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/order")
    RequestObservable<BaseResult<Object>> checkTicket(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/order")
    RequestObservable<BaseResult<Object>> refundQuickOrder(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/order")
    RequestObservable<BaseResult<PriceInfo>> getQueryPrice(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/order")
    RequestObservable<BaseResult<QuickOrderResult>> getQuickOrder(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/order")
    RequestObservable<BaseResult<QuickLimitResult>> cancelOrderLimit(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/order")
    RequestObservable<BaseResult<QuickOrderDetailResult>> getQuickIntercityDetail(@Body RequestBodyFactory mBody);

    /**
     * Mirrors NetHire.getOrderTicketDriverLocation with the intercity order path.
     */
    @POST("intercity-biz/order")
    RequestObservable<BaseResult<DriverLocation2>> getOrderTicketDriverLocation(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/order")
    RequestObservable<BaseResult<Object>> getQuickOrderForDelete(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/order")
    RequestObservable<BaseResult<Object>> cancelQuickOrder(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/order")
    RequestObservable<BaseResult<Object>> changeOrderInfo(@Body RequestBodyFactory mBody);

    /**
     * The query path lists shifts to change to. doChangeQuickShift carries out the change on the
     * order path.
     */
    @POST("intercity-biz/query")
    RequestObservable<BaseResult<List<QuickShiftInfo>>> getChangeQuickShift(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/query")
    RequestObservable<BaseResult<LocationCityResult>> getLocationCity(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("intercity-biz/order")
    RequestObservable<BaseResult<Object>> doChangeQuickShift(@Body RequestBodyFactory mRequestBodyFactory);

    /**
     * getAllPopularLine and getPopularLine share path and result type, so only the body tells them
     * apart.
     */
    @POST("intercity-biz/query")
    RequestObservable<BaseResult<List<IntercityPriceList>>> getAllPopularLine(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("intercity-biz/query")
    RequestObservable<BaseResult<List<IntercityPriceList>>> getPopularLine(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/query")
    RequestObservable<BaseResult<QuickProductsResult>> quickProducts(@Body RequestBodyFactory mBody);

    /**
     * quickFindStartCities, findStartCities and findHandyBusStartCities all return lists of
     * CarCityResult. Only the last uses the handy-bus subpath.
     */
    @POST("intercity-biz/query")
    RequestObservable<BaseResult<List<CarCityResult>>> quickFindStartCities(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/query")
    RequestObservable<BaseResult<List<CarCityResult>>> quickFindTargetCities(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/query")
    RequestObservable<BaseResult<LineAreaResult>> findOrderChangeArea(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/query")
    RequestObservable<BaseResult<CheckCityOpenResult>> quickCheckCityOpen(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/order")
    RequestObservable<BaseResult<RefundPriceResult>> getRefundQuickPrice(@Body RequestBodyFactory mRequestBodyFactory);

    /**
     * The handy-bus calls share the subpath intercity-biz/query/handy-bus, so among them the body
     * again selects the operation.
     */
    @POST("intercity-biz/query/handy-bus")
    RequestObservable<BaseResult<List<CarCityResult>>> findHandyBusStartCities(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/query/handy-bus")
    RequestObservable<BaseResult<List<HandyBusSiteResult>>> getLineAreas(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("intercity-biz/query/handy-bus")
    RequestObservable<BaseResult<IntercitySite>> reqSiteInfo(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("intercity-biz/query/handy-bus")
    RequestObservable<BaseResult<List<CarCityResult>>> findHandyTargetCities(@Body RequestBodyFactory mBody);

    /**
     * findStartCitySites and findTargetCitySites share path and result type, so only the body
     * tells start sites from destination sites.
     */
    @POST("intercity-biz/query/handy-bus")
    RequestObservable<BaseResult<List<AreaInfo>>> findStartCitySites(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/query/handy-bus")
    RequestObservable<BaseResult<List<AreaInfo>>> findTargetCitySites(@Body RequestBodyFactory mBody);

    @POST("intercity-biz/query/handy-bus")
    RequestObservable<BaseResult<LocationCityResult>> getHandyBusLocationCity(@Body RequestBodyFactory mRequestBodyFactory);

    /**
     * 提交创建----------------------------------------------------------------------------------------------------------------------------------------------
     */
    @POST("intercity-biz/order")
    RequestObservable<BaseResult<CreateResult>> submitQuickCreate(@Body RequestBodyFactory mBody);
}
