/*
 * Declares the Retrofit service for the ticket backend: every method POSTs a caller-built
 * RequestBody and returns an RxJava Observable of BaseResult wrapping the type Gson parses from
 * the reply. All calls go to one of three relative paths, common, train or ticket, some with and
 * some without a trailing slash, so calls sharing a path differ only in their body and the result
 * type they expect. The RxJava2 call adapter added in RetrofitClient makes each Observable send
 * its request only when subscribed, and again on every further subscription.
 */
package com.caltevan.ticket.http;

import com.caltevan.base.http.BaseResult;
import com.caltevan.ticket.data.entity.bus.BatchSysConfig;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.entity.bus.BusPayInfo;
import com.caltevan.ticket.data.entity.bus.BusPreSaleInfo;
import com.caltevan.ticket.data.entity.bus.BusRefundInfo;
import com.caltevan.ticket.data.entity.bus.BusShiftDetail;
import com.caltevan.ticket.data.entity.bus.CarBusShiftInfo;
import com.caltevan.ticket.data.entity.bus.CityExchangeResult;
import com.caltevan.ticket.data.entity.bus.CityInfo;
import com.caltevan.ticket.data.entity.bus.CustomSchedules;
import com.caltevan.ticket.data.entity.bus.FreeInsuranceResult;
import com.caltevan.ticket.data.entity.bus.HotLine;
import com.caltevan.ticket.data.entity.bus.LocationCity;
import com.caltevan.ticket.data.entity.bus.LockResult;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.bus.PolicyUrl;
import com.caltevan.ticket.data.entity.bus.TicketOrderResult;
import com.caltevan.ticket.data.entity.eticket.ETicketResult;
import com.caltevan.ticket.data.entity.ticket.HolidayResult;
import com.caltevan.ticket.data.entity.pay.PayChannel;
import com.caltevan.ticket.data.entity.pay.PayInfo;
import com.caltevan.ticket.data.entity.train.AddPassengerResult;
import com.caltevan.ticket.data.entity.train.BookTicketResult;
import com.caltevan.ticket.data.entity.train.ChangeTicketResult;
import com.caltevan.ticket.data.entity.train.CityListResult;
import com.caltevan.ticket.data.entity.train.GlobalConfig;
import com.caltevan.ticket.data.entity.train.Login12306Result;
import com.caltevan.ticket.data.entity.train.OrderListTrain;
import com.caltevan.ticket.data.entity.train.OrderState;
import com.caltevan.ticket.data.entity.train.PassengerListResult;
import com.caltevan.ticket.data.entity.train.PassengerUpdateResult;
import com.caltevan.ticket.data.entity.train.PayQueryOrderDetail;
import com.caltevan.ticket.data.entity.train.RefundInfo;
import com.caltevan.ticket.data.entity.train.RefundTicketQuery;
import com.caltevan.ticket.data.entity.train.StationInfo2;
import com.caltevan.ticket.data.entity.train.TicketState;
import com.caltevan.ticket.data.entity.train.TrainDetail;
import com.caltevan.ticket.data.entity.train.TrainInsurance;
import com.caltevan.ticket.data.entity.train.TrainLocationStationInfo;
import com.caltevan.ticket.data.entity.train.TrainOrder;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.entity.train.VerifyPhoneResult;

import station.StationListResult;
import common.UpdateInfo;

import java.util.List;

import okhttp3.RequestBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NetTicket {
    /**
     * Object as the result type leaves the payload without a concrete entity, so callers can rely
     * only on what BaseResult itself carries.
     */
    @POST("common/")
    Observable<BaseResult<Object>> sign(@Body RequestBody param);

    @POST("common/")
    Observable<BaseResult<PayInfo>> getPayInfo(@Body RequestBody param);

    @POST("common/")
    Observable<BaseResult<PayChannel>> getPayChannel(@Body RequestBody param);

    @POST("common/")
    Observable<BaseResult<PayForwardResult>> getPayForwardUrl(@Body RequestBody param);

    /**
     * Written without the trailing slash, so against a base URL ending in a slash this resolves to
     * a different URL from the common/ calls above.
     */
    @POST("common")
    Observable<BaseResult<PayQueryOrderDetail>> payQueryOrderDetail(@Body RequestBody param);

    @POST("common/")
    Observable<BaseResult<UpdateInfo>> getVersionInfo(@Body RequestBody param);

    @POST("common/")
    Observable<BaseResult<HolidayResult>> getHoliday(@Body RequestBody param);

    /**
     * 火车
     */
    @POST("train/")
    Observable<BaseResult<GlobalConfig>> getGlobalConfig(@Body RequestBody param);

    /**
     * From here to getTrainStations the calls target train/, apart from the slash-less paths noted
     * below.
     */
    @POST("train/")
    Observable<BaseResult<CityListResult>> getTrainCityList(@Body RequestBody param);

    @POST("train/")
    Observable<BaseResult<TrainResult>> getTrainList(@Body RequestBody param);

    /**
     * The reply is parsed into the nested StationInfo2.StopOverResult type, not StationInfo2
     * itself.
     */
    @POST("train/")
    Observable<BaseResult<StationInfo2.StopOverResult>> getStationList(@Body RequestBody param);

    @POST("train/")
    Observable<BaseResult<TrainDetail>> getTrainDetail(@Body RequestBody param);

    @POST("train/")
    Observable<BaseResult<Login12306Result>> loginBy12306(@Body RequestBody param);

    @POST("train/")
    Observable<BaseResult<BookTicketResult>> bookTrainTicket(@Body RequestBody param);

    @POST("train/")
    Observable<BaseResult<PassengerListResult>> getPassengerList(@Body RequestBody param);

    @POST("train/")
    Observable<BaseResult<AddPassengerResult>> addPassengerTrain(@Body RequestBody param);

    @POST("train/")
    Observable<BaseResult<PassengerUpdateResult>> updateTrainPassenger(@Body RequestBody param);

    @POST("train/")
    Observable<BaseResult<VerifyPhoneResult>> checkVerifyPhone(@Body RequestBody param);

    /**
     * The order list and a single order's detail parse into different types, OrderListTrain and
     * TrainOrder.
     */
    @POST("train/")
    Observable<BaseResult<OrderListTrain>> queryOrderListTrain(@Body RequestBody param);

    @POST("train/")
    Observable<BaseResult<TrainOrder>> queryOrderDetailTrain(@Body RequestBody param);

    /**
     * Delete, cancel and refund application are declared with Object results, like sign.
     */
    @POST("train/")
    Observable<BaseResult<Object>> deleteOrderTrain(@Body RequestBody param);

    @POST("train/")
    Observable<BaseResult<TicketState>> queryTicketState(@Body RequestBody param);

    @POST("train/")
    Observable<BaseResult<Object>> cancelOrder(@Body RequestBody param);

    @POST("train/")
    Observable<BaseResult<RefundTicketQuery>> refundTicketQuery(@Body RequestBody param);

    @POST("train/")
    Observable<BaseResult<RefundInfo>> refundProBarQuery(@Body RequestBody param);

    @POST("train/")
    Observable<BaseResult<Object>> applyRefundTicket(@Body RequestBody param);

    @POST("train/")
    Observable<BaseResult<ChangeTicketResult>> bookChangeTrainTicket(@Body RequestBody param);

    @POST("train/")
    Observable<BaseResult<TrainInsurance.InsurancePriceResult>> getInsuranceByPrice(@Body RequestBody param);

    /**
     * These three change calls use train without the trailing slash, a distinct relative URL from
     * train/.
     */
    @POST("train")
    Observable<BaseResult<Object>> priorIssueChange(@Body RequestBody param);

    @POST("train")
    Observable<BaseResult<Object>> trainCancelChange(@Body RequestBody param);

    @POST("train")
    Observable<BaseResult<Object>> trainConfirmChange(@Body RequestBody param);

    @POST("train/")
    Observable<BaseResult<OrderState>> queryOrderState(@Body RequestBody param);

    @POST("train/")
    Observable<BaseResult<TrainLocationStationInfo>> getTrainLocationStation(@Body RequestBody param);

    /**
     * Parses the same StationListResult type as the bus getStations call, but from the train/
     * path.
     */
    @POST("train/")
    Observable<BaseResult<StationListResult>> getTrainStations(@Body RequestBody param);

    /**
     * Train payment lookups go to the slash-less common path and reuse the PayChannel and PayInfo
     * types of getPayChannel and getPayInfo.
     */
    @POST("common")
    Observable<BaseResult<PayChannel>> getPayChannelTrain(@Body RequestBody param);

    @POST("common")
    Observable<BaseResult<PayInfo>> getPayInfoTrain(@Body RequestBody param);

    /**
     * 汽车
     */
    @POST("ticket/")
    Observable<BaseResult<StationListResult>> getStations(@Body RequestBody param);

    /**
     * From getStations to getConnStartCity the calls target ticket/, apart from queryPolicyUrl.
     */
    @POST("ticket/")
    Observable<BaseResult<CityExchangeResult>> cityExchange(@Body RequestBody param);

    @POST("ticket/")
    Observable<BaseResult<BusShiftDetail>> getSignSchedule(@Body RequestBody param);

    @POST("ticket/")
    Observable<BaseResult<BusShiftInfo>> getScheduleByOrderNo(@Body RequestBody param);

    @POST("ticket/")
    Observable<BaseResult<CarBusShiftInfo>> queryRevenuesPackageDisplayRuleConfig(@Body RequestBody param);

    @POST("ticket/")
    Observable<BaseResult<LockResult>> lock(@Body RequestBody param);

    @POST("ticket/")
    Observable<BaseResult<Object>> unlock(@Body RequestBody param);

    @POST("ticket/")
    Observable<BaseResult<BusPreSaleInfo>> preSaleSchDesc(@Body RequestBody param);

    @POST("ticket/")
    Observable<BaseResult<TicketOrderResult>> queryOrderList(@Body RequestBody param);

    @POST("ticket/")
    Observable<BaseResult<BusOrderDetailResult>> queryOrderDetail(@Body RequestBody param);

    @POST("ticket/")
    Observable<BaseResult<Object>> deleteOrder(@Body RequestBody param);

    @POST("ticket/")
    Observable<BaseResult<Object>> backTicket(@Body RequestBody param);

    @POST("ticket/")
    Observable<BaseResult<BusRefundInfo>> backApply(@Body RequestBody param);

    @POST("ticket/")
    Observable<BaseResult<CityInfo>> getTargetPlace(@Body RequestBody param);

    @POST("ticket/")
    Observable<BaseResult<ETicketResult>> queryETicketDetail(@Body RequestBody param);

    @POST("ticket/")
    Observable<BaseResult<BusPayInfo>> createErrandsRefundOrder(@Body RequestBody param);

    @POST("ticket/")
    Observable<BaseResult<FreeInsuranceResult>> freeInsuranceMatch(@Body RequestBody param);

    @POST("ticket/")
    Observable<BaseResult<CustomSchedules>> getCustomSchedules(@Body RequestBody param);

    /**
     * The only call whose payload is declared as a List, so the data in the reply must be a JSON
     * array for Gson to parse it.
     */
    @POST("ticket/")
    Observable<BaseResult<List<HotLine>>> getCityOrStationHotLines(@Body RequestBody param);

    /**
     * Uses ticket without the trailing slash, a different relative URL from ticket/.
     */
    @POST("ticket")
    Observable<BaseResult<PolicyUrl>> queryPolicyUrl(@Body RequestBody param);

    @POST("ticket/")
    Observable<BaseResult<LocationCity>> getLocationCity(@Body RequestBody param);

    @POST("ticket/")
    Observable<BaseResult<CityInfo>> getStartHotCity(@Body RequestBody param);

    @POST("ticket/")
    Observable<BaseResult<CityInfo>> getTargetHotCity(@Body RequestBody param);

    @POST("ticket/")
    Observable<BaseResult<CityInfo>> getConnStartCity(@Body RequestBody param);

    /**
     * Listed among the bus calls but sent to common/.
     */
    @POST("common/")
    Observable<BaseResult<BatchSysConfig>> getBatchSysConfig(@Body RequestBody param);
}
