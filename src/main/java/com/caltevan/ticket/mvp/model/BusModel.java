/*
 * Builds and sends the bus-ticket network requests. Each method turns the caller's parameter map
 * into a UTF-8 JSON request body using a builder inherited from TicketBaseModel, picks one
 * endpoint on ticketApi, globalApi or intercityApi, and hands that call and the caller's callback
 * to setSubscribe. Every ticketApi call uses getBodyParam or getBodyObjectParam and also passes a
 * lambda that repeats the same method with the same arguments. The globalApi and intercityApi
 * calls use the global builders and pass no such lambda. The class declares no fields of its own
 * and every method returns void, so calls are independent and results reach the caller only
 * through the callbacks.
 */
package com.caltevan.ticket.mvp.model;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.global.CardInfo;
import com.caltevan.base.data.global.CommentInfo;
import com.caltevan.base.data.global.CommentedInfo;
import com.caltevan.base.data.global.ContentItem;
import com.caltevan.base.data.global.CouponChoiceResult;
import com.caltevan.base.data.global.FeeItem;
import com.caltevan.base.data.global.InvoiceInfo;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.data.global.NoticeInfo;
import com.caltevan.base.data.global.PackageAndMemberResultG;
import com.caltevan.base.data.global.ServicePackageResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BatchSysConfig;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.data.entity.bus.BusPayInfo;
import com.caltevan.ticket.data.entity.bus.BusPreSaleInfo;
import com.caltevan.ticket.data.entity.bus.BusRefundInfo;
import com.caltevan.ticket.data.entity.bus.BusShiftDetail;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import entity.LineAreaResult;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import station.StationListResult;

public class BusModel extends TicketBaseModel{

    /**
     * Sends the map under the operation name getConnStartCity and delivers a BaseResult of
     * CityInfo to the callback.
     */
    public void getConnStartCity(Map<String, String>params, final SingleCallBack<BaseResult<CityInfo>> callBack){
        // The builder receives an operation name together with the caller's map, and its output is
        // wrapped in a body marked as UTF-8 JSON; every method below repeats this step with its
        // own name, so the name string must stay paired with the endpoint it is sent to.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getConnStartCity",params));
        // The lambda captures params and callback and calls this same method again, so a re-issue
        // rebuilds a fresh body from the map rather than reusing the one above; if the caller
        // changes the map afterwards, the re-issued request carries the changed contents.
        setSubscribe(ticketApi.getConnStartCity(body),callBack,() -> getConnStartCity(params,callBack));
    }

    /**
     * Same request shape and CityInfo result type as getConnStartCity, differing only in the
     * operation name getTargetPlace and the endpoint, so one callback type can serve both.
     */
    public void getTargetPlace(Map<String,String>params,final SingleCallBack<BaseResult<CityInfo>>callBack){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getTargetPlace",params));
        setSubscribe(ticketApi.getTargetPlace(body),callBack,() -> getTargetPlace(params,callBack));
    }

    /**
     * Yields a BusShiftInfo result, whereas getSignSchedule yields BusShiftDetail, so the two
     * callbacks are not interchangeable.
     */
    public void getScheduleByOrderNo(Map<String,String>params,final SingleCallBack<BaseResult<BusShiftInfo>>callBack){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getScheduleByOrderNo",params));
        setSubscribe(ticketApi.getScheduleByOrderNo(body),callBack,() -> getScheduleByOrderNo(params,callBack));
    }

    public void getBusNotice(Map<String,String>params,final SingleCallBack<BaseResult<ContentItem>>callBack){
        // Unlike the ticketApi calls, this uses the global builder under the name
        // findContentListByLimit.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("findContentListByLimit",params));
        // Only two arguments go to setSubscribe here: no re-run lambda is supplied for globalApi
        // calls.
        setSubscribe(globalApi.findContentListByLimit(body),callBack);
    }

    public void getStartHotCity(final SingleCallBack<BaseResult<CityInfo>>callBack){
        // Takes no parameters, so an empty HashMap with initial capacity 0 is passed to keep the
        // builder's map argument non-null, and the re-run lambda needs only the callback.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getStartHotCity",new HashMap<String, String>(0)));
        setSubscribe(ticketApi.getStartHotCity(body),callBack,() -> getStartHotCity(callBack));
    }

    /**
     * Mirrors getStartHotCity, differing only in the operation name and endpoint.
     */
    public void getTargetHotCity(final SingleCallBack<BaseResult<CityInfo>>callBack){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getTargetHotCity",new HashMap<String, String>(0)));
        setSubscribe(ticketApi.getTargetHotCity(body),callBack,() -> getTargetHotCity(callBack));
    }


    public void getBusLocationStation(Map<String,String>params,SingleCallBack<BaseResult<LocationCity>>callBack){
        // Sends the same operation name, getLocationCity, to the same ticketApi endpoint as
        // getLocationCity further down; the two differ only in which method their re-run lambda
        // calls.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getLocationCity",params));
        setSubscribe(ticketApi.getLocationCity(body),callBack,() -> getBusLocationStation(params,callBack));
    }

    /**
     * params and callback are final here, but the lambdas in the other methods capture non-final
     * parameters too, which Java allows because none of them is reassigned.
     */
    public void getHotLines(final Map<String, String>params, final SingleCallBack<BaseResult<List<HotLine>>>callBack){
        // The operation name is getCityOrStationHotLines rather than the method name, and the
        // result is a list of HotLine wrapped in BaseResult.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getCityOrStationHotLines",params));
        setSubscribe(ticketApi.getCityOrStationHotLines(body), callBack, () -> getHotLines(params,callBack));
    }

    /**
     * Result type is BusShiftDetail, sent under the name getSignSchedule.
     */
    public void getSignSchedule(Map<String,String>params,final SingleCallBack<BaseResult<BusShiftDetail>>callBack){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getSignSchedule",params));
        setSubscribe(ticketApi.getSignSchedule(body),callBack,() -> getSignSchedule(params,callBack));
    }

    /**
     * Takes Map<String, Object> so values need not be strings, and therefore uses
     * getBodyObjectParam instead of getBodyParam; the operation name sent is lock.
     */
    public void lockTicket(final Map<String, Object> params, final SingleCallBack<BaseResult<LockResult>>callBack){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyObjectParam("lock",params));
        setSubscribe(ticketApi.lock(body), callBack, () -> lockTicket(params,callBack));
    }

    public void commitComment(final Map<String, Object> params, final SingleCallBack<BaseResult<Object>>callBack){
        // Comments go to globalApi.saveComment through the object-valued global builder.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("saveComment",params));
        // The result type is BaseResult<Object>, so the callback receives no typed payload.
        setSubscribe(globalApi.saveComment(body),callBack);
    }

    /**
     * Declared with HashMap rather than Map, so callers must pass a HashMap; the request is sent
     * under the name getTemplate.
     */
    public void getCommentTemplate(HashMap<String, String>params, final SingleCallBack<BaseResult<CommentInfo>>callBack){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("getTemplate",params));
        setSubscribe(globalApi.getTemplate(body),callBack);
    }

    public void getUserInfo(Map<String,String>params,final SingleCallBack<BaseResult<UserInfoResultG>>callBack){
        // Sent as getByCondition and yields UserInfoResultG; CouponModel.getUserInfoDetail uses
        // the related name getDetailedByCondition for a different result type.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("getByCondition",params));
        setSubscribe(globalApi.getByCondition(body), callBack);
    }

    public void queryOrderDetail(Map<String,String>params, final SingleCallBack<BaseResult<BusOrderDetailResult>>callBack){
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("queryOrderDetail",params));
        // Order detail goes through ticketApi with a re-run lambda, unlike the globalApi user
        // queries above.
        setSubscribe(ticketApi.queryOrderDetail(body), callBack,() -> queryOrderDetail(params,callBack));
    }

    /**
     * Counterpart to lockTicket, but it takes a string-only map and the plain builder, with the
     * name unlock and an untyped result.
     */
    public void unlock(Map<String,String>params,final SingleCallBack<BaseResult<Object>>callBack){
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("unlock",params));
        setSubscribe(ticketApi.unlock(body), callBack, () -> unlock(params,callBack));
    }

    public void getProtocol(Map<String, Object> params,final SingleCallBack<BaseResult<NoticeInfo>>callBack){
        // The operation name is findUniqueContent while the endpoint method is getProtocol, and
        // the map is object-valued.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("findUniqueContent",params));
        setSubscribe(globalApi.getProtocol(body), callBack);
    }

    public void getMatchCoupon(final Map<String, Object> params, final SingleCallBack<BaseResult<CouponChoiceResult>>callBack){
        // Sent as matchCouponByOrderConsumeItem through the object builder, so params may hold
        // values other than strings.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("matchCouponByOrderConsumeItem",params));
        setSubscribe(globalApi.matchCouponByOrderConsumeItem(body), callBack);
    }

    public void getInvoiceUrl(Map<String, String>params, final SingleCallBack<BaseResult<FeeItem>>callBack){
        // Sent as orderInvoiceUrl and returns a FeeItem result.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("orderInvoiceUrl",params));
        setSubscribe(globalApi.orderInvoiceUrl(body), callBack);
    }

    public void getInvoiceByOrder(Map<String, String>params, final SingleCallBack<BaseResult<InvoiceInfo>>callBack){
        // Sent as orderInvoiceCheck and returns InvoiceInfo.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("orderInvoiceCheck",params));
        setSubscribe(globalApi.orderInvoiceCheck(body), callBack);
    }

    public void getMemberCardOne(Map<String, String>params, final SingleCallBack<BaseResult<MemberCardResultG>>callBack){
        // Sent as queryMemberCardOne and returns a single MemberCardResultG.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("queryMemberCardOne",params));
        setSubscribe(globalApi.queryMemberCardOne(body), callBack);
    }

    /**
     * Returns a list of MemberLineResultG, the same result type as queryMemberCardByTradeType;
     * that method differs by taking object values and using the object builder.
     */
    public void getTicketLineMemberCard(Map<String, String>params, final SingleCallBack<BaseResult<List<MemberLineResultG>>>callBack){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("queryTicketLineMemberCard",params));
        setSubscribe(globalApi.queryTicketLineMemberCard(body), callBack);
    }

    public void queryMemberCardByTradeType(final Map<String, Object> params, final SingleCallBack<BaseResult<List<MemberLineResultG>>>callBack){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("queryMemberCardByTradeType",params));
        setSubscribe(globalApi.queryMemberCardByTradeType(body), callBack);
    }

    public void queryServicePackageAndMemberCardByTradeType(final Map<String, Object> params, final SingleCallBack<BaseResult<PackageAndMemberResultG>>callBack){
        // Member cards and service packages come back together in one PackageAndMemberResultG,
        // requested with an object-valued map.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("queryServicePackageAndMemberCardByTradeType",params));
        setSubscribe(globalApi.queryServicePackageAndMemberCardByTradeType(body), callBack);
    }

    public void queryOneServicePackageById(Map<String, String>params, final SingleCallBack<BaseResult<ServicePackageResultG>>callBack){
        // The operation name sent is only queryOne, while the endpoint is
        // queryOneServicePackageById, so the name string alone does not identify the endpoint.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("queryOne",params));
        setSubscribe(globalApi.queryOneServicePackageById(body), callBack);
    }

    public void getMatchMember(final Map<String, Object> params, final SingleCallBack<BaseResult<CardInfo>>callBack){
        // Sent as matchTicketLineMemberCardByOrderConsumeItem and yields a single CardInfo.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("matchTicketLineMemberCardByOrderConsumeItem",params));
        setSubscribe(globalApi.matchTicketLineMemberCardByOrderConsumeItem(body), callBack);
    }

    /**
     * Overrides the inherited addMobileAdClicks and sends it through globalApi with no re-run
     * lambda.
     */
    @Override
    public void addMobileAdClicks(Map<String, String>params, final SingleCallBack<BaseResult<Object>>callBack){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("addMobileAdClicks",params));
        setSubscribe(globalApi.addMobileAdClicks(body),callBack);
    }

    public void getUserCommentContent(HashMap<String,Object>params, final SingleCallBack<BaseResult<CommentedInfo>>callBack){
        // Takes a HashMap like getCommentTemplate, but object-valued; sent as
        // getUserCommentContent with a CommentedInfo result.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("getUserCommentContent",params));
        setSubscribe(globalApi.getUserCommentContent(body), callBack);
    }

    public void deleteOrder(Map<String,String>params,final SingleCallBack<BaseResult<Object>>callBack){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("deleteOrder",params));
        // Result is untyped, so success is all the callback can learn from a typed payload.
        setSubscribe(ticketApi.deleteOrder(body), callBack, () -> deleteOrder(params,callBack));
    }

    public void getStations(Map<String,String>params,final SingleCallBack<BaseResult<StationListResult>>callBack){
        // StationListResult is imported from the package station, outside the com.caltevan entity
        // packages used by the other results.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getStations",params));
        setSubscribe(ticketApi.getStations(body), callBack, () -> getStations(params,callBack));
    }

    public void queryOrderList(Map<String, String>params, final SingleCallBack<BaseResult<TicketOrderResult>>callBack){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("queryOrderList",params));
        setSubscribe(ticketApi.queryOrderList(body), callBack, () -> queryOrderList(params,callBack));
    }

    public void getCustomSchedules(Map<String, String>params,final SingleCallBack<BaseResult<CustomSchedules>>callBack){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getCustomSchedules",params));
        // Sent as getCustomSchedules with a CustomSchedules result.
        setSubscribe(ticketApi.getCustomSchedules(body), callBack, () -> getCustomSchedules(params,callBack));
    }

    public void getPayForwardUrl(Map<String, String>params, final SingleCallBack<BaseResult<PayForwardResult>>callBack){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getPayForwardUrl",params));
        // Sent as getPayForwardUrl and returns PayForwardResult.
        setSubscribe(ticketApi.getPayForwardUrl(body), callBack, () -> getPayForwardUrl(params,callBack));
    }

    public void queryPolicyUrl(Map<String, String>params, final SingleCallBack<BaseResult<PolicyUrl>> callBack){
        // The operation name is queryEPolicyUrl, which differs from both this method's name and
        // the ticketApi method queryPolicyUrl.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("queryEPolicyUrl",params));
        setSubscribe(ticketApi.queryPolicyUrl(body), callBack, () -> queryPolicyUrl(params,callBack));
    }

    public void getLocationCity(Map<String, String>params, final SingleCallBack<BaseResult<LocationCity>> callBack){
        // Same operation name and endpoint as getBusLocationStation; here the re-run lambda calls
        // getLocationCity.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getLocationCity",params));
        setSubscribe(ticketApi.getLocationCity(body), callBack, () -> getLocationCity(params,callBack));
    }

    public void cityExchange(Map<String, String>params, final SingleCallBack<BaseResult<CityExchangeResult>> callBack){
        // Sent as cityExchange and returns CityExchangeResult.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("cityExchange",params));
        setSubscribe(ticketApi.cityExchange(body), callBack, () -> cityExchange(params,callBack));
    }

    public void quickFindLineArea(Map<String, String>params, final SingleCallBack<BaseResult<LineAreaResult>> callBack){
        // The only intercityApi call, built with the global builder under the name findLineArea;
        // like the globalApi calls, it passes no re-run lambda.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("findLineArea",params));
        setSubscribe(intercityApi.quickFindLineArea(body), callBack);
    }

    public void getFreeInsuranceMatch(Map<String, Object>params, final SingleCallBack<BaseResult<FreeInsuranceResult>> callBack){
        // Uses an object-valued map with getBodyObjectParam, sent as freeInsuranceMatch.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyObjectParam("freeInsuranceMatch",params));
        setSubscribe(ticketApi.freeInsuranceMatch(body), callBack, () -> getFreeInsuranceMatch(params,callBack));
    }

    public void getRevenuesPackageRule(Map<String, String>params, final SingleCallBack<BaseResult<CarBusShiftInfo>> callBack){
        // Sent as queryRevenuesPackageDisplayRuleConfig, yet the result type is CarBusShiftInfo.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("queryRevenuesPackageDisplayRuleConfig",params));
        setSubscribe(ticketApi.queryRevenuesPackageDisplayRuleConfig(body), callBack, () -> getRevenuesPackageRule(params,callBack));
    }

    public void getBatchSysConfig(Map<String, String>params, final SingleCallBack<BaseResult<BatchSysConfig>> callBack){
        // Sent as getBatchSysConfig and returns BatchSysConfig.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("getBatchSysConfig",params));
        setSubscribe(ticketApi.getBatchSysConfig(body), callBack, () -> getBatchSysConfig(params,callBack));
    }

    public void getPreSaleSchDesc(Map<String, String>params, final SingleCallBack<BaseResult<BusPreSaleInfo>> callBack){
        // Sent as preSaleSchDesc and returns BusPreSaleInfo.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("preSaleSchDesc",params));
        setSubscribe(ticketApi.preSaleSchDesc(body), callBack, () -> getPreSaleSchDesc(params,callBack));
    }

    public void backApply(Map<String, String>params, final SingleCallBack<BaseResult<BusRefundInfo>> callBack){
        // Sent as backApply and returns BusRefundInfo, whereas backTicket below returns an untyped
        // result.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("backApply",params));
        setSubscribe(ticketApi.backApply(body), callBack, () -> backApply(params,callBack));
    }

    public void backTicket(Map<String, String>params, final SingleCallBack<BaseResult<Object>> callBack){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("backTicket",params));
        setSubscribe(ticketApi.backTicket(body), callBack, () -> backTicket(params,callBack));
    }

    public void createErrandRefundOrder(Map<String, String>params, final SingleCallBack<BaseResult<BusPayInfo>> callBack){
        // Sent as createErrandsRefundOrder, with a plural that the method name lacks, and returns
        // BusPayInfo.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("createErrandsRefundOrder",params));
        setSubscribe(ticketApi.createErrandsRefundOrder(body), callBack, () -> createErrandRefundOrder(params,callBack));
    }

    public void getRecordEvent(Map<String, Object> params, final SingleCallBack<BaseResult<Object>>callBack){
        // Sent under the generic name upload through globalApi.getRecordEvent, with no re-run
        // lambda and an untyped result.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("upload",params));
        setSubscribe(globalApi.getRecordEvent(body),callBack);
    }
}
