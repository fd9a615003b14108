/*
 * Declares the hailing endpoints for Retrofit. Each method POSTs a RequestBody built by the caller
 * and returns an Observable of BaseResult around its reply. They cover chat messages, place search
 * and matching, pricing, placing, tracking, address changes, cancellation, coupons and payment.
 * Nearly all of them post to the single path hailing, so apart from the reply type nothing in a
 * declaration distinguishes one call from another, and the body decides which operation is meant.
 * Only addPoiWork and upLoadFile use the hailing/feedback paths. Replies typed Object or
 * JsonObject come back without a fixed model.
 */
package com.caltevan.client.http;

import com.caltevan.base.http.BaseResult;
import com.caltevan.client.data.entity.car.QuickCancelResult;
import com.caltevan.client.data.entity.car.CarOrderEntities;
import com.caltevan.client.data.entity.car.CarOrderInfo;
import com.caltevan.client.data.entity.online.CityHotPointResult;
import com.caltevan.client.data.entity.online.ContentBody;
import com.caltevan.client.data.entity.online.HailingRecommendResult;
import com.caltevan.client.data.entity.online.MatchBody;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.POIInfoExt;
import com.caltevan.client.data.entity.online.PrePrice;
import com.caltevan.client.data.entity.online.RoutePriceResult;
import com.caltevan.client.data.entity.online.RuleResult;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.data.entity.online.CarpoolOrder;
import com.caltevan.client.data.entity.online.ApplyResult;
import com.caltevan.client.data.entity.online.ChatHistoryItem;
import com.caltevan.client.data.entity.online.ImMsgListResult;
import com.caltevan.client.data.entity.online.CheckOrderStateResult;
import com.caltevan.client.data.entity.online.OnlineOrderInfo;
import com.caltevan.client.data.entity.online.UploadFileResult;
import com.caltevan.client.data.entity.online.PlaceResult;
import com.caltevan.client.data.entity.online.FreeInsureResult;
import com.caltevan.client.data.entity.online.OrderTrackResult;
import com.caltevan.client.data.entity.online.TpTripResult;
import com.caltevan.client.data.entity.online.CancelReasonResult;
import com.caltevan.client.data.entity.online.ImTemplateResult;
import com.caltevan.client.data.entity.online.ChatMessage;

import entity.ReservedRuleResult;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.RequestBody;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NetOnline {

    /**
     * This posts to hailing/feedback rather than hailing. upLoadFile uses a deeper subpath under
     * the same parent.
     */
    @POST("hailing/feedback")
    Observable<BaseResult<Object>> addPoiWork(@Body RequestBody mBody);

    /**
     * This answers a List<ChatMessage>. Sending and listing messages below use ChatHistoryItem and
     * ImMsgListResult instead.
     */
    @POST("hailing")
    Observable<BaseResult<List<ChatMessage>>> reqImTemplateData(@Body RequestBody mBody);

    /**
     * The payload is typed Object, so there is no model to read, only what BaseResult itself
     * carries. The same holds for every Object-typed call in this interface.
     */
    @POST("hailing")
    Observable<BaseResult<Object>> priceUp(@Body RequestBody mBody);

    @POST("hailing")
    Observable<BaseResult<ChatHistoryItem>> reqSendImMsg(@Body RequestBody mBody);

    @POST("hailing")
    Observable<BaseResult<ImMsgListResult>> reqImMsgList(@Body RequestBody mBody);

    @POST("hailing")
    Observable<BaseResult<MatchBody>> reqMatchScopePoi(@Body RequestBody mBody);

    @POST("hailing")
    Observable<BaseResult<Object>> orderAlarm(@Body RequestBody mRequestBodyFactory);

    @POST("hailing")
    Observable<BaseResult<Object>> uploadSearchNoResult(@Body RequestBody mRequestBodyFactory);

    @POST("hailing")
    Observable<BaseResult<FreeInsureResult>> getGiftInsureRule(@Body RequestBody mRequestBodyFactory);

    @POST("hailing")
    Observable<BaseResult<ContentBody>> reqWalkNavGuide(@Body RequestBody mRequestBodyFactory);

    @POST("hailing")
    Observable<BaseResult<OrderTrackResult>> getTrack(@Body RequestBody mRequestBodyFactory);

    /**
     * This reads order state as CheckOrderStateResult. getOrderState further down reads an order
     * as CarOrderInfo on the same path, so the two replies need different handling.
     */
    @POST("hailing")
    Observable<BaseResult<CheckOrderStateResult>> checkOrderStateForPayResult(@Body RequestBody mBody);

    @POST("hailing")
    Observable<BaseResult<List<HailingRecommendResult>>> searchTpps(@Body RequestBody mRequestBodyFactory);

    @POST("hailing")
    Observable<BaseResult<List<TargetModel>>> getFromCities(@Body RequestBody mBody);

    @POST("hailing")
    Observable<BaseResult<List<POIInfoExt>>> getSearchPoiList(@Body RequestBody mBody);

    @POST("hailing")
    Observable<BaseResult<List<CarpoolOrder>>> getCarpoolOrders(@Body RequestBody mRequestBodyFactory);

    /**
     * applyChangeToAddress and changeToAddress both answer ApplyResult, and confirmToAddress
     * answers only an untyped Object. Only the body separates the three.
     */
    @POST("hailing")
    Observable<BaseResult<ApplyResult>> applyChangeToAddress(@Body RequestBody mRequestBodyFactory);

    @POST("hailing")
    Observable<BaseResult<OnlineOrderInfo>> getProgressOrder(@Body RequestBody mRequestBodyFactory);

    @POST("hailing")
    Observable<BaseResult<ReservedRuleResult>> getReservedRule(@Body RequestBody mBody);

    /**
     * This parses a RoutePriceResult, while inquiryMultiple near the end parses a PrePrice. The
     * names are close, but the replies differ.
     */
    @POST("hailing")
    Observable<BaseResult<RoutePriceResult>> inquiryMultipleRoute(@Body RequestBody mRequestBodyFactory);


    /**
     * The upload has its own subpath under hailing/feedback.
     */
    @POST("hailing/feedback/uploadFile")
    Observable<BaseResult<UploadFileResult>> upLoadFile(@Body RequestBody mRequestBodyFactory);


    @POST("hailing")
    Observable<BaseResult<Object>> commitCancelReason(@Body RequestBody mRequestBodyFactory);

    @POST("hailing")
    Observable<BaseResult<OrderDetailResult>> getOrderDetail(@Body RequestBody mRequestBodyFactory);

    /**
     * This returns the order list as one CarOrderEntities object rather than as a List, unlike the
     * other list calls here.
     */
    @POST("hailing")
    Observable<BaseResult<CarOrderEntities>> getOrderList(@Body RequestBody mRequestBodyFactory);

    @POST("hailing")
    Observable<BaseResult<PlaceResult>> doPlace(@Body RequestBody mRequestBodyFactory);

    @POST("hailing")
    Observable<BaseResult<Object>> deleteOrder(@Body RequestBody mRequestBodyFactory);

    /**
     * cancelApply and doCancel both answer QuickCancelResult on the same path, so the body alone
     * decides which of the two the server handles.
     */
    @POST("hailing")
    Observable<BaseResult<QuickCancelResult>> cancelApply(@Body RequestBody mRequestBodyFactory);

    @POST("hailing")
    Observable<BaseResult<QuickCancelResult>> doCancel(@Body RequestBody mRequestBodyFactory);

    @POST("hailing")
    Observable<BaseResult<TpTripResult>> getTrip(@Body RequestBody mRequestBodyFactory);

    @POST("hailing")
    Observable<BaseResult<List<CityHotPointResult>>> getToCityHotPoints(@Body RequestBody mBody);

    @POST("hailing")
    Observable<BaseResult<List<TargetModel>>> getToCities(@Body RequestBody mBody);

    /**
     * This answers a list of RuleResult, while getCalcCancelRule right after answers a single
     * String payload.
     */
    @POST("hailing")
    Observable<BaseResult<List<RuleResult>>> getCalcRuleV2(@Body RequestBody mRequestBodyFactory);

    @POST("hailing")
    Observable<BaseResult<String>> getCalcCancelRule(@Body RequestBody mRequestBodyFactory);

    @POST("hailing")
    Observable<BaseResult<ApplyResult>> changeToAddress(@Body RequestBody mRequestBodyFactory);

    @POST("hailing")
    Observable<BaseResult<Object>> confirmToAddress(@Body RequestBody mRequestBodyFactory);

    @POST("hailing")
    Observable<BaseResult<Object>> tyingCouponCard(@Body RequestBody mRequestBodyFactory);

    @POST("hailing")
    Observable<BaseResult<Object>> confirmRecommendCar(@Body RequestBody mRequestBodyFactory);

    @POST("hailing")
    Observable<BaseResult<List<CancelReasonResult>>> getCancelReason(@Body RequestBody mRequestBodyFactory);

    @POST("hailing")
    Observable<BaseResult<Object>> appendBizs(@Body RequestBody mRequestBodyFactory);

    /**
     * NetCharter has a getOrderState that posts to charter-biz/order and parses
     * CharterOrderStateResult, so callers must use the interface that matches the order type.
     */
    @POST("hailing")
    Observable<BaseResult<CarOrderInfo>> getOrderState(@Body RequestBody mBody);

    @POST("hailing")
    Observable<BaseResult<PrePrice>> inquiryMultiple(@Body RequestBody mRequestBodyFactory);

    /**
     * Creates the payment of an order (payChannel innerpay / weixin, payTradeType APP / SCAN); a SCAN
     * payment answers its QR code (qrCode) and expiry (expireTime, seconds).
     */
    @POST("hailing")
    Observable<BaseResult<JsonObject>> createPayment(@Body RequestBody mBody);
}
