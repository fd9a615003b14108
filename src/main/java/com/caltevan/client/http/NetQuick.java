/*
 * Declares the intercity endpoints for Retrofit. Each method POSTs a RequestBody built by the
 * caller and returns an Observable of BaseResult around the typed reply. Refund rules, notices,
 * shifts, stock, cities, areas, lines and popular routes are read from intercity-biz/query.
 * Positions, ticket checks, prices, order detail, cancellation, shift changes and refunds go to
 * intercity-biz/order. Remark options and the handy-bus lookups have their own subpaths. Calls on
 * one path differ only in the body and in the type the reply is parsed into.
 */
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

import okhttp3.RequestBody;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NetQuick {

    /**
     * The current rule comes back as one QuickCurrentRefundRuleResult. The V1 lookup below answers
     * a list of QuickRefundRuleResult, the same type NetHire's namesake uses, and V2 answers one
     * QuickRefundRuleV2Result.
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<QuickCurrentRefundRuleResult>> queryCurrentRefundRule(@Body RequestBody mBody);

    @POST("intercity-biz/query")
    Observable<BaseResult<List<QuickRefundRuleResult>>> queryLineRefundRuleV1(@Body RequestBody mBody);

    @POST("intercity-biz/query")
    Observable<BaseResult<QuickRefundRuleV2Result>> queryLineRefundRuleV2(@Body RequestBody mBody);

    @POST("intercity-biz/query")
    Observable<BaseResult<List<String>>> getBookingNotice(@Body RequestBody mBody);

    @POST("intercity-biz/query")
    Observable<BaseResult<List<String>>> getQueryAnnounce(@Body RequestBody mBody);

    /**
     * The payload is a single String rather than a flag or a model, so callers have to read the
     * answer from its text.
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<String>> supportSingleRefund(@Body RequestBody mBody);

    @POST("intercity-biz/query")
    Observable<BaseResult<TimestampResult>> getTimestamp(@Body RequestBody mBody);

    @POST("intercity-biz/query")
    Observable<BaseResult<QuickShiftDetailResult>> getQuickShiftDetail(@Body RequestBody mBody);

    @POST("intercity-biz/query")
    Observable<BaseResult<QuickCandidateStockResult>> getCandidateStock(@Body RequestBody mBody);

    /**
     * Although its neighbours are lookups on the query path, this posts to intercity-biz/order and
     * answers a list of QuickLatestTripResult.
     */
    @POST("intercity-biz/order")
    Observable<BaseResult<List<QuickLatestTripResult>>> getLatestTrip(@Body RequestBody mBody);

    @POST("intercity-biz/query")
    Observable<BaseResult<QuickAddressHistoryResult>> queryHistoryAddress(@Body RequestBody mBody);

    /**
     * This is typed Object, while getLocationCity and getHandyBusLocationCity further down parse a
     * LocationCityResult for the same kind of lookup.
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<Object>> quickGetLocationCity(@Body RequestBody mRequestBodyFactory);

    @POST("intercity-biz/query")
    Observable<BaseResult<LineAreaResult>> quickFindLineArea(@Body RequestBody mBody);

    @POST("intercity-biz/query")
    Observable<BaseResult<CarConfigResult>> getSystemConfig(@Body RequestBody mBody);

    @POST("intercity-biz/query")
    Observable<BaseResult<List<CarCityResult>>> findStartCities(@Body RequestBody mBody);

    @POST("intercity-biz/query")
    Observable<BaseResult<List<CarCityResult>>> findTargetCities(@Body RequestBody mBody);

    @POST("intercity-biz/query")
    Observable<BaseResult<CityLinesResult>> quickGetLines(@Body RequestBody mBody);

    /**
     * This is the only call under intercity-biz/query/orderRemarkOptions, so the path itself
     * selects it.
     */
    @POST("intercity-biz/query/orderRemarkOptions")
    Observable<BaseResult<List<QuickRemarkResult>>> orderRemarkOptions(@Body RequestBody mBody);

    /**
     * Line search and getChangeQuickShift both answer List<QuickShiftInfo> on the query path. The
     * shift change itself is made through doChangeQuickShift on the order path.
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<List<QuickShiftInfo>>> findQuickLines(@Body RequestBody mBody);

    /**
     * This mirrors NetHire.passengerPosition on the intercity order path and parses the same
     * List<DriverLocation3>.
     */
    @POST("intercity-biz/order")
    Observable<BaseResult<List<DriverLocation3>>> passengerPosition(@Body RequestBody mBody);

    @POST("intercity-biz/order")
    Observable<BaseResult<Object>> checkTicket(@Body RequestBody mBody);

    @POST("intercity-biz/order")
    Observable<BaseResult<Object>> refundQuickOrder(@Body RequestBody mBody);

    /**
     * Booking price comes back as PriceInfo, while the refund price in getRefundQuickPrice comes
     * back as RefundPriceResult.
     */
    @POST("intercity-biz/order")
    Observable<BaseResult<PriceInfo>> getQueryPrice(@Body RequestBody mBody);

    @POST("intercity-biz/order")
    Observable<BaseResult<QuickOrderResult>> getQuickOrder(@Body RequestBody mBody);

    /**
     * This answers a QuickLimitResult, while cancelQuickOrder answers only an untyped Object, so
     * any limit details come from this call.
     */
    @POST("intercity-biz/order")
    Observable<BaseResult<QuickLimitResult>> cancelOrderLimit(@Body RequestBody mBody);

    @POST("intercity-biz/order")
    Observable<BaseResult<QuickOrderDetailResult>> getQuickIntercityDetail(@Body RequestBody mBody);

    @POST("intercity-biz/order")
    Observable<BaseResult<DriverLocation2>> getOrderTicketDriverLocation(@Body RequestBody mBody);

    @POST("intercity-biz/order")
    Observable<BaseResult<Object>> getQuickOrderForDelete(@Body RequestBody mBody);

    @POST("intercity-biz/order")
    Observable<BaseResult<Object>> cancelQuickOrder(@Body RequestBody mBody);

    @POST("intercity-biz/order")
    Observable<BaseResult<Object>> changeOrderInfo(@Body RequestBody mBody);

    @POST("intercity-biz/query")
    Observable<BaseResult<List<QuickShiftInfo>>> getChangeQuickShift(@Body RequestBody mBody);

    @POST("intercity-biz/query")
    Observable<BaseResult<LocationCityResult>> getLocationCity(@Body RequestBody mRequestBodyFactory);

    @POST("intercity-biz/order")
    Observable<BaseResult<Object>> doChangeQuickShift(@Body RequestBody mRequestBodyFactory);

    /**
     * The popular line calls both answer List<IntercityPriceList> on the same path, so the body
     * they are given decides between all lines and a selection.
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<List<IntercityPriceList>>> getAllPopularLine(@Body RequestBody mRequestBodyFactory);

    @POST("intercity-biz/query")
    Observable<BaseResult<List<IntercityPriceList>>> getPopularLine(@Body RequestBody mBody);

    @POST("intercity-biz/query")
    Observable<BaseResult<QuickProductsResult>> quickProducts(@Body RequestBody mBody);

    /**
     * These match findStartCities and findTargetCities above in both path and reply type, so only
     * the body separates the two pairs.
     */
    @POST("intercity-biz/query")
    Observable<BaseResult<List<CarCityResult>>> quickFindStartCities(@Body RequestBody mBody);

    @POST("intercity-biz/query")
    Observable<BaseResult<List<CarCityResult>>> quickFindTargetCities(@Body RequestBody mBody);

    @POST("intercity-biz/query")
    Observable<BaseResult<LineAreaResult>> findOrderChangeArea(@Body RequestBody mBody);

    @POST("intercity-biz/query")
    Observable<BaseResult<CheckCityOpenResult>> quickCheckCityOpen(@Body RequestBody mBody);

    @POST("intercity-biz/order")
    Observable<BaseResult<RefundPriceResult>> getRefundQuickPrice(@Body RequestBody mRequestBodyFactory);

    /**
     * Every call from here through getHandyBusLocationCity posts to the
     * intercity-biz/query/handy-bus subpath rather than to intercity-biz/query.
     */
    @POST("intercity-biz/query/handy-bus")
    Observable<BaseResult<List<CarCityResult>>> findHandyBusStartCities(@Body RequestBody mBody);

    @POST("intercity-biz/query/handy-bus")
    Observable<BaseResult<List<HandyBusSiteResult>>> getLineAreas(@Body RequestBody mRequestBodyFactory);

    @POST("intercity-biz/query/handy-bus")
    Observable<BaseResult<IntercitySite>> reqSiteInfo(@Body RequestBody mRequestBodyFactory);

    @POST("intercity-biz/query/handy-bus")
    Observable<BaseResult<List<CarCityResult>>> findHandyTargetCities(@Body RequestBody mBody);

    @POST("intercity-biz/query/handy-bus")
    Observable<BaseResult<List<AreaInfo>>> findStartCitySites(@Body RequestBody mBody);

    @POST("intercity-biz/query/handy-bus")
    Observable<BaseResult<List<AreaInfo>>> findTargetCitySites(@Body RequestBody mBody);

    /**
     * This shares LocationCityResult with getLocationCity, but because it posts to the handy-bus
     * subpath the server can tell the two apart by path alone.
     */
    @POST("intercity-biz/query/handy-bus")
    Observable<BaseResult<LocationCityResult>> getHandyBusLocationCity(@Body RequestBody mRequestBodyFactory);

    /**
     * 提交创建----------------------------------------------------------------------------------------------------------------------------------------------
     */
    @POST("intercity-biz/order")
    Observable<BaseResult<CreateResult>> submitQuickCreate(@Body RequestBody mBody);
}
