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

import common.HolidayInfo;
import common.StationListResult;
import common.UpdateInfo;

import java.util.List;

import kb.w_2;

import q9.d_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every call posts to one of three paths: common, train or ticket. Many methods share both the
 * path and the body type, so two calls on the same path differ only in the body they send.
 */
public interface NetTicket {
    /**
     * With Object as the data type, no model is mapped for the payload inside BaseResult.
     */
    @POST("common/")
    d_2<BaseResult<Object>> sign(@Body w_2 param);

    @POST("common/")
    d_2<BaseResult<PayInfo>> getPayInfo(@Body w_2 param);

    @POST("common/")
    d_2<BaseResult<PayChannel>> getPayChannel(@Body w_2 param);

    @POST("common/")
    d_2<BaseResult<PayForwardResult>> getPayForwardUrl(@Body w_2 param);

    /**
     * No trailing slash here. Resolved against the base URL, this gives .../common, which is a
     * different URL from the .../common/ used by the calls above. Keep the paths exactly as
     * written.
     */
    @POST("common")
    d_2<BaseResult<PayQueryOrderDetail>> payQueryOrderDetail(@Body w_2 param);

    @POST("common/")
    d_2<BaseResult<UpdateInfo>> getVersionInfo(@Body w_2 param);

    @POST("common/")
    d_2<BaseResult<HolidayInfo>> getHoliday(@Body w_2 param);

    /**
     * 火车
     */
    @POST("train/")
    d_2<BaseResult<GlobalConfig>> getGlobalConfig(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<CityListResult>> getTrainCityList(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<TrainResult>> getTrainList(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<StationInfo2.StopOverResult>> getStationList(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<TrainDetail>> getTrainDetail(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<Login12306Result>> loginBy12306(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<BookTicketResult>> bookTrainTicket(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<PassengerListResult>> getPassengerList(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<AddPassengerResult>> addPassengerTrain(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<PassengerUpdateResult>> updateTrainPassenger(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<VerifyPhoneResult>> checkVerifyPhone(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<OrderListTrain>> queryOrderListTrain(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<TrainOrder>> queryOrderDetailTrain(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<Object>> deleteOrderTrain(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<TicketState>> queryTicketState(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<Object>> cancelOrder(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<RefundTicketQuery>> refundTicketQuery(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<RefundInfo>> refundProBarQuery(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<Object>> applyRefundTicket(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<ChangeTicketResult>> bookChangeTrainTicket(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<TrainInsurance.InsurancePriceResult>> getInsuranceByPrice(@Body w_2 param);

    /**
     * Like the common call without a slash above, these three post to train, not train/.
     */
    @POST("train")
    d_2<BaseResult<Object>> priorIssueChange(@Body w_2 param);

    @POST("train")
    d_2<BaseResult<Object>> trainCancelChange(@Body w_2 param);

    @POST("train")
    d_2<BaseResult<Object>> trainConfirmChange(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<OrderState>> queryOrderState(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<TrainLocationStationInfo>> getTrainLocationStation(@Body w_2 param);

    @POST("train/")
    d_2<BaseResult<StationListResult>> getTrainStations(@Body w_2 param);

    /**
     * The train payment calls post to common without the slash, unlike getPayChannel and
     * getPayInfo.
     */
    @POST("common")
    d_2<BaseResult<PayChannel>> getPayChannelTrain(@Body w_2 param);

    @POST("common")
    d_2<BaseResult<PayInfo>> getPayInfoTrain(@Body w_2 param);

    /**
     * 汽车
     */
    @POST("ticket/")
    d_2<BaseResult<StationListResult>> getStations(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<CityExchangeResult>> cityExchange(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<BusShiftDetail>> getSignSchedule(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<BusShiftInfo>> getScheduleByOrderNo(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<CarBusShiftInfo>> queryRevenuesPackageDisplayRuleConfig(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<LockResult>> lock(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<Object>> unlock(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<BusPreSaleInfo>> preSaleSchDesc(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<TicketOrderResult>> queryOrderList(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<BusOrderDetailResult>> queryOrderDetail(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<Object>> deleteOrder(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<Object>> backTicket(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<BusRefundInfo>> backApply(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<CityInfo>> getTargetPlace(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<ETicketResult>> queryETicketDetail(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<BusPayInfo>> createErrandsRefundOrder(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<FreeInsuranceResult>> freeInsuranceMatch(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<CustomSchedules>> getCustomSchedules(@Body w_2 param);

    /**
     * The payload is read as a list of HotLine rather than as a single object.
     */
    @POST("ticket/")
    d_2<BaseResult<List<HotLine>>> getCityOrStationHotLines(@Body w_2 param);

    /**
     * Posts to ticket without the trailing slash, unlike the other ticket calls.
     */
    @POST("ticket")
    d_2<BaseResult<PolicyUrl>> queryPolicyUrl(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<LocationCity>> getLocationCity(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<CityInfo>> getStartHotCity(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<CityInfo>> getTargetHotCity(@Body w_2 param);

    @POST("ticket/")
    d_2<BaseResult<CityInfo>> getConnStartCity(@Body w_2 param);

    /**
     * Sits with the bus calls but posts to common/.
     */
    @POST("common/")
    d_2<BaseResult<BatchSysConfig>> getBatchSysConfig(@Body w_2 param);
}
