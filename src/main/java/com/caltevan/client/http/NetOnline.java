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
import com.caltevan.client.data.entity.online.TrackResult;
import com.caltevan.client.data.entity.online.TpTripResult;
import com.caltevan.client.data.entity.online.CancelReasonResult;
import com.caltevan.client.data.entity.online.ImTemplateResult;

import entity.ReservedRuleResult;

import java.util.List;

import request.JsonRequestBody;
import request.RequestBodyFactory;

import reactive.RequestObservable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface for hailing calls. Almost every method posts to the single path hailing. The
 * body alone picks the operation, and the declared type only says how to parse the reply.
 */
public interface NetOnline {

    /**
     * One of the few calls with its own subpath under hailing.
     */
    @POST("hailing/feedback")
    RequestObservable<BaseResult<Object>> addPoiWork(@Body RequestBodyFactory mBody);

    @POST("hailing")
    RequestObservable<BaseResult<List<ImTemplateResult>>> reqImTemplateData(@Body RequestBodyFactory mBody);

    /**
     * Declared with an Object payload, so callers get no typed data, only what BaseResult itself
     * carries.
     */
    @POST("hailing")
    RequestObservable<BaseResult<Object>> priceUp(@Body RequestBodyFactory mBody);

    @POST("hailing")
    RequestObservable<BaseResult<ChatHistoryItem>> reqSendImMsg(@Body RequestBodyFactory mBody);

    @POST("hailing")
    RequestObservable<BaseResult<ImMsgListResult>> reqImMsgList(@Body RequestBodyFactory mBody);

    @POST("hailing")
    RequestObservable<BaseResult<MatchBody>> reqMatchScopePoi(@Body RequestBodyFactory mBody);

    @POST("hailing")
    RequestObservable<BaseResult<Object>> orderAlarm(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("hailing")
    RequestObservable<BaseResult<Object>> uploadSearchNoResult(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("hailing")
    RequestObservable<BaseResult<FreeInsureResult>> getGiftInsureRule(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("hailing")
    RequestObservable<BaseResult<ContentBody>> reqWalkNavGuide(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("hailing")
    RequestObservable<BaseResult<TrackResult>> getTrack(@Body RequestBodyFactory mRequestBodyFactory);

    /**
     * Result type differs from getOrderState on the same path. Pick the method whose type matches
     * the body being sent.
     */
    @POST("hailing")
    RequestObservable<BaseResult<CheckOrderStateResult>> checkOrderStateForPayResult(@Body RequestBodyFactory mBody);

    @POST("hailing")
    RequestObservable<BaseResult<List<HailingRecommendResult>>> searchTpps(@Body RequestBodyFactory mRequestBodyFactory);

    /**
     * getFromCities and getToCities share path and result type, so only the body tells start from
     * destination.
     */
    @POST("hailing")
    RequestObservable<BaseResult<List<TargetModel>>> getFromCities(@Body RequestBodyFactory mBody);

    @POST("hailing")
    RequestObservable<BaseResult<List<POIInfoExt>>> getSearchPoiList(@Body RequestBodyFactory mBody);

    @POST("hailing")
    RequestObservable<BaseResult<List<CarpoolOrder>>> getCarpoolOrders(@Body RequestBodyFactory mRequestBodyFactory);

    /**
     * applyChangeToAddress and changeToAddress both parse into ApplyResult. confirmToAddress, on
     * the same path, returns no typed payload.
     */
    @POST("hailing")
    RequestObservable<BaseResult<ApplyResult>> applyChangeToAddress(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("hailing")
    RequestObservable<BaseResult<OnlineOrderInfo>> getProgressOrder(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("hailing")
    RequestObservable<BaseResult<ReservedRuleResult>> getReservedRule(@Body RequestBodyFactory mBody);

    @POST("hailing")
    RequestObservable<BaseResult<RoutePriceResult>> inquiryMultipleRoute(@Body RequestBodyFactory mRequestBodyFactory);


    /**
     * The only call here taking JsonRequestBody instead of RequestBodyFactory, and it has its own
     * subpath. Retrofit chooses how to write a Body parameter by its declared type, so the two
     * body types are not interchangeable.
     */
    @POST("hailing/feedback/uploadFile")
    RequestObservable<BaseResult<UploadFileResult>> upLoadFile(@Body JsonRequestBody mRequestBodyFactory);


    @POST("hailing")
    RequestObservable<BaseResult<Object>> commitCancelReason(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("hailing")
    RequestObservable<BaseResult<OrderDetailResult>> getOrderDetail(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("hailing")
    RequestObservable<BaseResult<CarOrderEntities>> getOrderList(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("hailing")
    RequestObservable<BaseResult<PlaceResult>> doPlace(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("hailing")
    RequestObservable<BaseResult<Object>> deleteOrder(@Body RequestBodyFactory mRequestBodyFactory);

    /**
     * cancelApply and doCancel both parse into QuickCancelResult from the car package, the type
     * shared with intercity code.
     */
    @POST("hailing")
    RequestObservable<BaseResult<QuickCancelResult>> cancelApply(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("hailing")
    RequestObservable<BaseResult<QuickCancelResult>> doCancel(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("hailing")
    RequestObservable<BaseResult<TpTripResult>> getTrip(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("hailing")
    RequestObservable<BaseResult<List<CityHotPointResult>>> getToCityHotPoints(@Body RequestBodyFactory mBody);

    @POST("hailing")
    RequestObservable<BaseResult<List<TargetModel>>> getToCities(@Body RequestBodyFactory mBody);

    /**
     * Returns a list of RuleResult, while getCalcCancelRule on the same path returns a plain
     * string.
     */
    @POST("hailing")
    RequestObservable<BaseResult<List<RuleResult>>> getCalcRuleV2(@Body RequestBodyFactory mRequestBodyFactory);

    /**
     * The payload is a bare String, so any structure in it has to be parsed by the caller.
     */
    @POST("hailing")
    RequestObservable<BaseResult<String>> getCalcCancelRule(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("hailing")
    RequestObservable<BaseResult<ApplyResult>> changeToAddress(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("hailing")
    RequestObservable<BaseResult<Object>> confirmToAddress(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("hailing")
    RequestObservable<BaseResult<Object>> tyingCouponCard(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("hailing")
    RequestObservable<BaseResult<Object>> confirmRecommendCar(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("hailing")
    RequestObservable<BaseResult<List<CancelReasonResult>>> getCancelReason(@Body RequestBodyFactory mRequestBodyFactory);

    @POST("hailing")
    RequestObservable<BaseResult<Object>> appendBizs(@Body RequestBodyFactory mRequestBodyFactory);

    /**
     * Same name as NetCharter.getOrderState, but this one posts to hailing and returns
     * CarOrderInfo.
     */
    @POST("hailing")
    RequestObservable<BaseResult<CarOrderInfo>> getOrderState(@Body RequestBodyFactory mBody);

    /**
     * inquiryMultiple returns PrePrice, while inquiryMultipleRoute on the same path returns
     * RoutePriceResult.
     */
    @POST("hailing")
    RequestObservable<BaseResult<PrePrice>> inquiryMultiple(@Body RequestBodyFactory mRequestBodyFactory);
}
