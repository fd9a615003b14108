/*
 * Turns caller-supplied parameter maps into JSON request bodies for the ticket and global service
 * endpoints, then hands each call and the caller's callback to the inherited setSubscribe. Each
 * method picks one inherited body builder and gives it a service name string. encryptBodyParam
 * serves schedule queries, booking and ticket change. getTrainParam serves most train operations,
 * getBodyParam a few ticket-side calls, and the getGlobal builders the calls sent through
 * globalApi. No fields are kept here, and nothing in this class ties one request to another; the
 * only shared pieces are the inherited ticketApi, globalApi and builders.
 */
package com.caltevan.ticket.mvp.model;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.global.ContentItem;
import com.caltevan.base.data.global.CouponChoiceResult;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.bus.PolicyUrl;
import com.caltevan.ticket.data.entity.train.AddPassengerResult;
import com.caltevan.ticket.data.entity.train.BookTicketResult;
import com.caltevan.ticket.data.entity.train.ChangeTicketResult;
import com.caltevan.ticket.data.entity.train.CityListResult;
import com.caltevan.ticket.data.entity.train.GlobalConfig;
import com.caltevan.ticket.data.entity.train.TrainInsurance;
import com.caltevan.ticket.data.entity.train.Login12306Result;
import com.caltevan.ticket.data.entity.train.OrderListTrain;
import com.caltevan.ticket.data.entity.train.OrderState;
import com.caltevan.ticket.data.entity.train.PassengerListResult;
import com.caltevan.ticket.data.entity.train.PassengerUpdateResult;
import com.caltevan.ticket.data.entity.train.RefundInfo;
import com.caltevan.ticket.data.entity.train.RefundTicketQuery;
import com.caltevan.ticket.data.entity.train.TicketState;
import com.caltevan.ticket.data.entity.train.TrainDetail;
import com.caltevan.ticket.data.entity.train.TrainLocationStationInfo;
import com.caltevan.ticket.data.entity.train.TrainOrder;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.entity.train.StationInfo2;
import com.caltevan.ticket.data.entity.train.VerifyPhoneResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import station.StationListResult;

/**
 * Train ticket requests; each failed request is retried by calling the same method again.
 */
public class TrainModel extends TicketBaseModel{

    public void getTrainList(Map<String,Object> param, SingleCallBack<BaseResult<TrainResult>> callBack){
        // The body is built from the map at call time, so a re-run through the lambda below
        // re-encodes whatever the map holds then, including entries changed after the first call.
        // The map takes Object values, as do the two other callers of the static encryptBodyParam,
        // bookTrainTicket and bookChangeTrainTicket.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                TicketBaseModel.encryptBodyParam("schedule.query",param));
        // The third argument is a lambda that calls this method again with the same map and
        // callback; invoking it rebuilds the body and calls setSubscribe anew, so each run
        // registers a fresh lambda of its own.
        setSubscribe(ticketApi.getTrainList(body),
                callBack,
                () -> getTrainList(param,callBack));
    }

    public void getTrainCityList(SingleCallBack<BaseResult<CityListResult>> callBack){
        // A new empty map with initial capacity zero is built on every call and given to
        // getTrainParam, so the request carries no caller-supplied entries for
        // "station.queryStations".
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("station.queryStations",new HashMap<>(0)));
        setSubscribe(ticketApi.getTrainCityList(body),
                callBack,
                () -> getTrainCityList(callBack));
    }

    /**
     * Same pattern as the list query but built by getTrainParam instead of encryptBodyParam; the
     * String-valued map is passed as given and the lambda re-runs with the same map and callback.
     */
    public void getTrainDetail(Map<String,String> param, SingleCallBack<BaseResult<TrainDetail>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("schedule.queryInfo",param));
        setSubscribe(ticketApi.getTrainDetail(body),
                callBack,
                () -> getTrainDetail(param,callBack));
    }

    /**
     * Goes to globalApi rather than ticketApi, with the body built by getGlobalBodyParam under the
     * name "getByCondition", and the reply is read as UserInfoResultG.
     */
    public void getUserInfo(Map<String,String> param, SingleCallBack<BaseResult<UserInfoResultG>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("getByCondition", param));
        setSubscribe(globalApi.getByCondition(body),
                callBack,
                () -> getUserInfo(param,callBack));
    }

    /**
     * Object-valued parameters go through getGlobalBodyObjectParam, its only use here; every other
     * global call takes a String map and uses getGlobalBodyParam.
     */
    public void getMatchCoupon(Map<String, Object> params, SingleCallBack<BaseResult<CouponChoiceResult>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyObjectParam("matchCoupon",params));
        // Calls the two-argument setSubscribe with no re-run lambda, one of three such methods
        // here, along with addMobileAdClicks and getTrainNotice.
        setSubscribe(globalApi.matchCoupon(body),callBack);
    }


    /**
     * Built by getBodyParam rather than getTrainParam, yet sent through ticketApi; queryPolicyUrl
     * and getStations take the same route.
     */
    public void getPayForwardUrl(Map<String,String> param, SingleCallBack<BaseResult<PayForwardResult>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("getPayForwardUrl", param));
        setSubscribe(ticketApi.getPayForwardUrl(body),
                callBack,
                () -> getPayForwardUrl(param,callBack));
    }

    /**
     * Sends the encrypted "order.bookTicket" body; the lambda rebuilds and resends the same
     * booking from the same map and callback.
     */
    public void bookTrainTicket(Map<String,Object> param, SingleCallBack<BaseResult<BookTicketResult>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                TicketBaseModel.encryptBodyParam("order.bookTicket",param));
        setSubscribe(ticketApi.bookTrainTicket(body),
                callBack,() -> bookTrainTicket(param,callBack));
    }

    /**
     * Like getTrainCityList this sends a fresh empty map, here under "system.globalConfig", and
     * the reply comes back through ticketApi.getGlobalConfig rather than globalApi.
     */
    public void getTrainConfig(SingleCallBack<BaseResult<GlobalConfig>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("system.globalConfig",new HashMap<>(0)));
        setSubscribe(ticketApi.getGlobalConfig(body),
                callBack,() -> getTrainConfig(callBack));
    }

    /**
     * The four contact methods, for list, add, queryTravelerVerifyResult and update, all use
     * getTrainParam with a String map and a re-run lambda.
     */
    public void getOtherPassengerList(Map<String,String> param, SingleCallBack<BaseResult<PassengerListResult>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("user.contacts.list",param));
        setSubscribe(ticketApi.getPassengerList(body),
                callBack,() -> getOtherPassengerList(param,callBack));
    }

    /**
     * Sends the caller's map under "user.contacts.add" and reads AddPassengerResult; a re-run
     * sends the same add again from the same map.
     */
    public void addOtherPassenger(Map<String,String> param, SingleCallBack<BaseResult<AddPassengerResult>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("user.contacts.add",param));
        setSubscribe(ticketApi.addPassengerTrain(body),callBack,
                () -> addOtherPassenger(param,callBack));
    }

    /**
     * The service name is "user.contacts.queryTravelerVerifyResult", and the reply is read as
     * VerifyPhoneResult.
     */
    public void checkVerifyPhone(Map<String,String> param, SingleCallBack<BaseResult<VerifyPhoneResult>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("user.contacts.queryTravelerVerifyResult",param));
        setSubscribe(ticketApi.checkVerifyPhone(body),
                callBack,() -> checkVerifyPhone(param,callBack));
    }

    /**
     * Queries "ticket.queryTicketState" into TicketState; this is separate from
     * getTrainOrderState, which queries "order.queryOrderState" into OrderState.
     */
    public void getTrainTicketState(Map<String,String> param, SingleCallBack<BaseResult<TicketState>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("ticket.queryTicketState",param));
        setSubscribe(ticketApi.queryTicketState(body),
                callBack,
                () -> getTrainTicketState(param,callBack));
    }

    /**
     * Ticket change uses the encrypted builder with an Object-valued map and reads
     * ChangeTicketResult. The later priorIssueChange, trainCancelChange and trainConfirmChange go
     * through getTrainParam with String maps instead.
     */
    public void bookChangeTrainTicket(Map<String,Object> param, SingleCallBack<BaseResult<ChangeTicketResult>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                TicketBaseModel.encryptBodyParam("ticket.changeTicket",param));
        setSubscribe(ticketApi.bookChangeTrainTicket(body),
                callBack,() -> bookChangeTrainTicket(param,callBack));
    }

    /**
     * Sends the map under "user.login12306" through getTrainParam; the re-run lambda holds the
     * same map and callback, so its entries are re-sent as they stand when it runs.
     */
    public void loginBy12306(Map<String,String> param, SingleCallBack<BaseResult<Login12306Result>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("user.login12306",param));
        setSubscribe(ticketApi.loginBy12306(body),
                callBack,() -> loginBy12306(param,callBack));
    }

    /**
     * Queries "schedule.queryStopOver" and reads the nested StationInfo2.StopOverResult. This
     * differs from getStations, which uses getBodyParam and a StationListResult type from another
     * package.
     */
    public void getStationList(Map<String,String> param,
                               SingleCallBack<BaseResult<StationInfo2.StopOverResult>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("schedule.queryStopOver",param));
        setSubscribe(ticketApi.getStationList(body),
                callBack,() -> getStationList(param,callBack));
    }

    /**
     * Replaces the inherited addMobileAdClicks, routing it through globalApi with
     * getGlobalBodyParam and no re-run lambda; the reply's data is typed only as Object.
     */
    @Override
    public void addMobileAdClicks(Map<String, String> param, SingleCallBack<BaseResult<Object>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("addMobileAdClicks",param));
        setSubscribe(globalApi.addMobileAdClicks(body),
                callBack);
    }

    /**
     * Fetches content under the global name "findContentListByLimit" with getGlobalBodyParam and
     * reads ContentItem, passing no re-run lambda to setSubscribe.
     */
    public void getTrainNotice(Map<String,String> param, SingleCallBack<BaseResult<ContentItem>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("findContentListByLimit",param));
        setSubscribe(globalApi.findContentListByLimit(body),callBack);
    }

    /**
     * Sends "city.getLocationStation" through getTrainParam and reads the reply as
     * TrainLocationStationInfo.
     */
    public void getTrainLocationStation(Map<String,String> param, SingleCallBack<BaseResult<TrainLocationStationInfo>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("city.getLocationStation",param));
        setSubscribe(ticketApi.getTrainLocationStation(body),
                callBack,() -> getTrainLocationStation(param,callBack));
    }

    /**
     * Looks up insurance under "insurance.query" and reads the nested
     * TrainInsurance.InsurancePriceResult.
     */
    public void getInsuranceByPrice(Map<String,String> param,
                                    SingleCallBack<BaseResult<TrainInsurance.InsurancePriceResult>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("insurance.query",param));
        setSubscribe(ticketApi.getInsuranceByPrice(body),
                callBack,() -> getInsuranceByPrice(param,callBack));
    }

    /**
     * The order list and the order detail below use "order.queryOrderList" and
     * "order.queryOrderDetail" with the same String map, getTrainParam and re-run pattern.
     */
    public void getTrainOrderList(Map<String,String> param, SingleCallBack<BaseResult<OrderListTrain>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("order.queryOrderList",param));
        setSubscribe(ticketApi.queryOrderListTrain(body),
                callBack,() -> getTrainOrderList(param,callBack));

    }

    public void getTrainOrderDetail(Map<String,String> param, SingleCallBack<BaseResult<TrainOrder>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("order.queryOrderDetail",param));
        setSubscribe(ticketApi.queryOrderDetailTrain(body),
                callBack,() -> getTrainOrderDetail(param,callBack));
    }

    /**
     * Cancel, refund apply, delete, prior issue change, cancel change and confirm change all read
     * BaseResult<Object>, so their reply data has no typed fields here.
     */
    public void getTrainCancelOrder(Map<String,String> param, SingleCallBack<BaseResult<Object>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("order.cancelOrder",param));
        setSubscribe(ticketApi.cancelOrder(body),
                callBack,() -> getTrainCancelOrder(param,callBack));
    }

    /**
     * The service name "queryEPolicyUrl" differs from the method name; the body goes through
     * getBodyParam and ticketApi.queryPolicyUrl, and the reply is read as PolicyUrl.
     */
    public void queryPolicyUrl(Map<String,String> param,SingleCallBack<BaseResult<PolicyUrl>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("queryEPolicyUrl",param));
        setSubscribe(ticketApi.queryPolicyUrl(body),
                callBack,() -> queryPolicyUrl(param,callBack));
    }

    /**
     * Sends "ticket.applyRefundTicket"; getTrainRefundProBar and getTrainRefundTicket below query
     * "ticket.refundProBarQuery" and "ticket.refundTicketQuery" and read typed results.
     */
    public void getTrainApplyRefund(Map<String,String> param, SingleCallBack<BaseResult<Object>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("ticket.applyRefundTicket",param));
        setSubscribe(ticketApi.applyRefundTicket(body),
                callBack,() -> getTrainApplyRefund(param,callBack));
    }

    /**
     * Queries "order.queryOrderState" into OrderState, separate from the per-ticket state query
     * above.
     */
    public void getTrainOrderState(Map<String,String> param, SingleCallBack<BaseResult<OrderState>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("order.queryOrderState",param));
        setSubscribe(ticketApi.queryOrderState(body),
                callBack,() -> getTrainOrderState(param,callBack));
    }

    /**
     * Deletes through "order.deleteOrder" and ticketApi.deleteOrderTrain; the lambda resends the
     * delete with the same map.
     */
    public void getDeleteOrder(Map<String,String> param, SingleCallBack<BaseResult<Object>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("order.deleteOrder", param));
        setSubscribe(ticketApi.deleteOrderTrain(body),
                callBack, () -> getDeleteOrder(param, callBack));
    }

    /**
     * The three order change steps, priorIssueChange, cancelChange and confirmChange, share a
     * String map, getTrainParam and an Object result; this class sends each on its own and
     * enforces no order among them.
     */
    public void priorIssueChange(Map<String,String> param, SingleCallBack<BaseResult<Object>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("order.priorIssueChange", param));
        setSubscribe(ticketApi.priorIssueChange(body),
                callBack, () -> priorIssueChange(param, callBack));
    }

    public void trainCancelChange(Map<String,String> param, SingleCallBack<BaseResult<Object>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("order.cancelChange", param));
        setSubscribe(ticketApi.trainCancelChange(body),
                callBack, () -> trainCancelChange(param, callBack));
    }

    public void trainConfirmChange(Map<String,String> param, SingleCallBack<BaseResult<Object>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("order.confirmChange", param));
        setSubscribe(ticketApi.trainConfirmChange(body),
                callBack, () -> trainConfirmChange(param, callBack));
    }

    /**
     * Reads "ticket.refundProBarQuery" into RefundInfo through ticketApi.refundProBarQuery.
     */
    public void getTrainRefundProBar(Map<String,String> param, SingleCallBack<BaseResult<RefundInfo>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("ticket.refundProBarQuery",param));
        setSubscribe(ticketApi.refundProBarQuery(body),
                callBack,() -> getTrainRefundProBar(param,callBack));
    }

    /**
     * Reads "ticket.refundTicketQuery" into RefundTicketQuery, a different type from the
     * RefundInfo returned above.
     */
    public void getTrainRefundTicket(Map<String,String> param,SingleCallBack<BaseResult<RefundTicketQuery>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("ticket.refundTicketQuery",param));
        setSubscribe(ticketApi.refundTicketQuery(body),
                callBack,() -> getTrainRefundTicket(param,callBack));
    }

    /**
     * Uses getBodyParam under "getStations" with ticketApi.getTrainStations; StationListResult is
     * imported from the station package, outside this module's entity packages.
     */
    public void getStations(Map<String,String> param, SingleCallBack<BaseResult<StationListResult>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("getStations",param));
        setSubscribe(ticketApi.getTrainStations(body),
                callBack,() -> getStations(param,callBack));
    }

    /**
     * Sends "user.contacts.update" and reads PassengerUpdateResult; the map is sent as given, so
     * which contact changes depends only on the entries the caller supplies.
     */
    public void updateTrainPassenger(Map<String,String> param, SingleCallBack<BaseResult<PassengerUpdateResult>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getTrainParam("user.contacts.update",param));
        setSubscribe(ticketApi.updateTrainPassenger(body),
                callBack,() -> updateTrainPassenger(param,callBack));
    }

}
