/*
 * Client-side calls to the ticketing backend. A Retrofit interface declares POST endpoints grouped
 * under the common, ticket, lines, train, invoice and coupon paths. Static wrapper methods turn
 * caller input into a JSON request body and pass the resulting Observable to subscribe helpers,
 * which deliver the response through a callback; the wrappers return nothing. A wrapper either
 * forwards the caller's parameter map or builds one from its arguments, fixed values or the user
 * token stored in MyApplication. It then chooses a body builder: getBodyParam or
 * getBodyObjectParam for most operations, getTrainParam or getTrainObjectParam for the dotted
 * train operation names, plus one-off builders for signing and device upload. The only state held
 * here is the NetService proxy, created once when the class is initialized.
 */
package com.caltevan.ticket.service.networks;

import com.caltevan.ticket.data.entity.ConfigResult;
import com.caltevan.ticket.data.entity.CouponJump;
import com.caltevan.ticket.data.entity.CouponMatchResult;
import com.caltevan.ticket.data.entity.CouponResult;
import com.caltevan.ticket.data.entity.CouponRuleResult;
import com.caltevan.ticket.data.entity.MainPushResult;
import com.caltevan.ticket.data.entity.invoice.InvoiceDetailResult;
import com.caltevan.ticket.data.entity.invoice.InvoiceDraw;
import com.caltevan.ticket.data.entity.invoice.InvoiceOrderList;
import com.caltevan.ticket.data.entity.invoice.InvoiceOrderShift;
import com.caltevan.ticket.data.entity.invoice.InvoiceRecord;
import com.caltevan.ticket.data.entity.invoice.InvoiceTitleList;
import com.caltevan.ticket.data.entity.invoice.InvoiceTitleResult;
import com.caltevan.ticket.data.entity.ticket.BannerResult;
import com.caltevan.ticket.data.entity.ticket.ChangeCityResult;
import com.caltevan.ticket.data.entity.ticket.CityModel;
import com.caltevan.ticket.data.entity.ticket.ContentResult;
import com.caltevan.ticket.data.entity.ticket.DefaultCityResult;
import com.caltevan.ticket.data.entity.ticket.HolidayResult;
import com.caltevan.ticket.data.entity.ticket.HotCityResult;
import com.caltevan.ticket.data.entity.ticket.LockResult;
import com.caltevan.ticket.data.entity.ticket.LoginResult;
import com.caltevan.ticket.data.entity.ticket.MainIconModelResult;
import com.caltevan.ticket.data.entity.ticket.MapStationResult;
import com.caltevan.ticket.data.entity.ticket.OrderClassifyResult;
import com.caltevan.ticket.data.entity.ticket.PassengerResult;
import com.caltevan.ticket.data.entity.ticket.PayChannelResult;
import com.caltevan.ticket.data.entity.ticket.PayInfoResult;
import com.caltevan.ticket.data.entity.ticket.PreSaleResult;
import com.caltevan.ticket.data.entity.ticket.ProtocolResult;
import com.caltevan.ticket.data.entity.ticket.RegisterResult;
import com.caltevan.ticket.data.entity.ticket.ShiftCarResult;
import com.caltevan.ticket.data.entity.ticket.ShiftDetailResult;
import com.caltevan.ticket.data.entity.ticket.SignResult;
import com.caltevan.ticket.data.entity.ticket.StartAdvertModel;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.data.entity.ticket.TicketOrderResult;
import com.caltevan.ticket.data.entity.ticket.TicketPassengerModel;
import com.caltevan.ticket.data.entity.ticket.TicketPassengerResult;
import com.caltevan.ticket.data.entity.ticket.TicketRefundApplyResult;
import com.caltevan.ticket.data.entity.ticket.TicketShiftModel;
import com.caltevan.ticket.data.entity.ticket.TicketShiftResult;
import com.caltevan.ticket.data.entity.ticket.TourismResult;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.entity.train.AddPassengerResult;
import com.caltevan.ticket.data.entity.train.AgreementResult;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.entity.train.BookTrainTicketResult;
import com.caltevan.ticket.data.entity.train.GlobalConfigModel;
import com.caltevan.ticket.data.entity.train.MobileTicketLoginResult;
import com.caltevan.ticket.data.entity.train.NoticeListResult;
import com.caltevan.ticket.data.entity.train.NoticeResult;
import com.caltevan.ticket.data.entity.train.PayOrderDetailResult;
import com.caltevan.ticket.data.entity.train.TrainCityResult;
import com.caltevan.ticket.data.entity.train.TrainDeleteOrder;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.caltevan.ticket.data.entity.train.TrainInsuranceModel;
import com.caltevan.ticket.data.entity.train.TrainLocationStationModel;
import com.caltevan.ticket.data.entity.train.TrainModel;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainOrderListResult;
import com.caltevan.ticket.data.entity.train.TrainOrderStateResult;
import com.caltevan.ticket.data.entity.train.TrainPassengerUpdate;
import com.caltevan.ticket.data.entity.train.TrainPayInfoResult;
import com.caltevan.ticket.data.entity.train.TrainPayMethod;
import com.caltevan.ticket.data.entity.train.TrainRefundPrice;
import com.caltevan.ticket.data.entity.train.TrainRefundProgress;
import com.caltevan.ticket.data.entity.train.TrainTicketStateResult;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.service.interfaces.CustomCallBack;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * All members are static, so callers reach the endpoints as NetTicket.method(...) with no
 * instance. The body builders and subscribe helpers are called unqualified. A loading flag, where
 * a wrapper takes one, chooses between setSubscribeWithLoading and setSubscribe.
 */
public class NetTicket extends BaseNetWork {

    /**
     * Built once during class initialization by calling create on the Retrofit instance from
     * RetrofitUtils.getTicketRetrofit(), which returns a proxy implementing NetService. If
     * building it throws, class initialization fails, and Java then rejects any later use of
     * NetTicket with a NoClassDefFoundError.
     */
    protected static final NetService service = RetrofitUtils.getTicketRetrofit().create(NetService.class);

    /**
     * Endpoints are relative POST paths resolved against the Retrofit base URL. Many methods share
     * one path, so the URL alone does not name the operation; the wrappers below pass an operation
     * name and the map to a body builder instead. Retrofit builds each Observable without sending
     * anything, and the request goes out once a subscribe helper subscribes to it.
     */
    public interface NetService{
        /**
         * Account, third-party and phone login all post here under the operation name login. Their
         * three wrappers differ only in the keys they put in the map.
         */
        @POST("common/")
        Observable<LoginResult> login(@Body RequestBody route);

        @POST("common/")
        Observable<BaseTrainResult> uploadDeviceInfo(@Body RequestBody route);

        @POST("common/")
        Observable<ContentResult> getContentList(@Body RequestBody route);

        @POST("common/")
        Observable<SignResult> sign(@Body RequestBody route);

        /**
         * Returns a Retrofit Call instead of an Observable, so a caller runs it directly, with
         * execute for a blocking result or enqueue for a callback, outside the subscribe helpers.
         */
        @POST("common/")
        Call<SignResult> signToken(@Body RequestBody route);

        @POST("common/")
        Observable<BaseTrainResult> sendVerifyCode(@Body RequestBody route);

        @POST("common/")
        Observable<HolidayResult> getHoliday(@Body RequestBody body);

        /**
         * Posts to the ticket path, unlike the common-path account methods around it.
         */
        @POST("ticket/")
        Observable<PreSaleResult> preSaleSchDesc(@Body RequestBody route);

        @POST("common/")
        Observable<RegisterResult> register(@Body RequestBody route);

        @POST("common/")
        Observable<LoginResult> bindingPhone(@Body RequestBody route);

        @POST("common/")
        Observable<LoginResult> changePhone(@Body RequestBody route);

        @POST("common/")
        Observable<BaseTrainResult> modifyPassword(@Body RequestBody route);


        @POST("common/")
        Observable<LoginResult> resetPassword(@Body RequestBody route);

        @POST("common/")
        Observable<BaseTrainResult> sendResetPasswdEmail(@Body RequestBody route);

        @POST("common/")
        Observable<BaseTrainResult> checkVerifyCode(@Body RequestBody route);

        @POST("common/")
        Observable<LoginResult> dynamicLogin(@Body RequestBody route);

        @POST("common/")
        Observable<UserInfoResult> getUserInfo(@Body RequestBody route);

        @POST("common/")
        Observable<BaseTrainResult> updateUserInfo(@Body RequestBody route);

        @POST("common/")
        Observable<ProtocolResult> getProtocol(@Body RequestBody route);

        @POST("common/")
        Observable<PayInfoResult> getPayInfo(@Body RequestBody route);

        @POST("common/")
        Observable<PayChannelResult> getPayChannel(@Body RequestBody route);

        /**
         * Posts to the ticket path and returns a plain BaseTrainResult. deleteOrderTrain on the
         * next lines posts to the train path and returns a TrainDeleteOrder; the wrappers
         * deleteOrder and getDeleteOrder choose between them.
         */
        @POST("ticket/")
        Observable<BaseTrainResult> deleteOrder(@Body RequestBody route);

        @POST("train/")
        Observable<TrainDeleteOrder> deleteOrderTrain(@Body RequestBody route);

        /**
         * Backs getOrderShift and returns InvoiceOrderShift. Do not confuse it with
         * queryInvoiceOrderList further down, which has a different name and result type.
         */
        @POST("invoice/")
        Observable<InvoiceOrderShift> queryInvoiceOrders(@Body RequestBody route);

        /**
         * Shares the common path and the TourismResult type with getBatchSysConfig on the next
         * lines.
         */
        @POST("common/")
        Observable<TourismResult> getSystemConfig(@Body RequestBody route);

        @POST("common/")
        Observable<TourismResult> getBatchSysConfig(@Body RequestBody route);

        @POST("common/")
        Observable<BannerResult> getBannerList(@Body RequestBody route);

        @POST("common/")
        Observable<StartAdvertModel> getPostpositionAd(@Body RequestBody route);

        @POST("common/")
        Observable<ConfigResult> getVersionInfo(@Body RequestBody route);

        @POST("invoice/")
        Observable<InvoiceTitleList> queryInvoiceTitles(@Body RequestBody route);

        @POST("invoice/")
        Observable<InvoiceTitleResult> modifyInvoiceTitle(@Body RequestBody route);

        /**
         * The four lines-path city queries return the same CityModel.CityResult type, so
         * start-city and target-city lists can be handled with one result type.
         */
        @POST("lines/")
        Observable<CityModel.CityResult> getConnStartCity(@Body RequestBody route);

        @POST("lines/")
        Observable<CityModel.CityResult> getTargetPlace(@Body RequestBody route);

        @POST("lines/")
        Observable<CityModel.CityResult> queryTargetPlace(@Body RequestBody route);

        @POST("lines/")
        Observable<CityModel.CityResult> queryAllConnStartPlace(@Body RequestBody route);

        /**
         * The two hot-city queries use the ticket path and HotCityResult, not the lines path used
         * by the other city lookups.
         */
        @POST("ticket/")
        Observable<HotCityResult> getStartHotCity(@Body RequestBody route);

        @POST("ticket/")
        Observable<HotCityResult> getTargetHotCity(@Body RequestBody route);

        @POST("lines/")
        Observable<ChangeCityResult> cityExchange(@Body RequestBody route);

        @POST("common/")
        Observable<MainPushResult> getNotiHome(@Body RequestBody route);

        /**
         * Schedule search for the lines path. The detail query getSignSchedule below uses the
         * ticket path instead.
         */
        @POST("lines/")
        Observable<TicketShiftResult> getSchedule(@Body RequestBody route);

        @POST("ticket/")
        Observable<ShiftDetailResult> getSignSchedule(@Body RequestBody route);

        @POST("ticket/")
        Observable<LockResult> lock(@Body RequestBody route);

        @POST("ticket/")
        Observable<TicketOrderDetailResult> queryOrderDetail(@Body RequestBody route);

        @POST("ticket/")
        Observable<TicketOrderResult> queryOrderList(@Body RequestBody route);

        @POST("lines/")
        Observable<DefaultCityResult> getLocationCity(@Body RequestBody route);

        @POST("common/")
        Observable<TicketPassengerResult> getPassenger(@Body RequestBody route);

        /**
         * Each V2 passenger method shares a path and result type with its unversioned neighbour.
         * Only the operation name and the map contents separate the two requests.
         */
        @POST("common/")
        Observable<TicketPassengerResult> getPassengerV2(@Body RequestBody route);

        @POST("common/")
        Observable<BaseTrainResult> addPassenger(@Body RequestBody route);

        @POST("common/")
        Observable<BaseTrainResult> updatePassenger(@Body RequestBody route);

        @POST("common/")
        Observable<BaseTrainResult> updatePassengerV2(@Body RequestBody route);

        @POST("common/")
        Observable<BaseTrainResult> delPassenger(@Body RequestBody route);

        @POST("common/")
        Observable<BaseTrainResult> delPassengerV2(@Body RequestBody route);

        /**
         * Refund application and refund confirmation are separate ticket-path operations with
         * different result types: an application result here, a plain BaseTrainResult next.
         */
        @POST("ticket/")
        Observable<TicketRefundApplyResult> backApply(@Body RequestBody route);

        @POST("ticket/")
        Observable<BaseTrainResult> backTicket(@Body RequestBody route);

        @POST("ticket/")
        Observable<MapStationResult> getStations(@Body RequestBody route);

        /**
         * Train-path endpoints start here. Their wrappers build bodies with getTrainParam or
         * getTrainObjectParam and a dotted operation name.
         */
        @POST("train/")
        Observable<TrainCityResult> getTrainCityList(@Body RequestBody route);

        @POST("train/")
        Observable<AgreementResult> getTrainAgreement(@Body RequestBody route);

        @POST("train/")
        Observable<TrainModel.TrainResult> getTrainList(@Body RequestBody route);

        @POST("train/")
        Observable<TrainDetailResult> getTrainDetail(@Body RequestBody route);

        /**
         * Written with its full package name, which selects StationModel from the train entity
         * package; that type is not among the imports.
         */
        @POST("train/")
        Observable<com.caltevan.ticket.data.entity.train.StationModel.StationResult> getStationList(@Body RequestBody route);

        @POST("train/")
        Observable<TrainInsuranceModel.TrainInsuranceResult> getInsuranceByPrice(@Body RequestBody route);

        /**
         * Yields a MobileTicketLoginResult, not the LoginResult returned by the common-path login
         * methods.
         */
        @POST("train/")
        Observable<MobileTicketLoginResult> loginBy12306(@Body RequestBody route);

        @POST("train/")
        Observable<AddPassengerResult> addPassengerTrain(@Body RequestBody route);

        @POST("train/")
        Observable<TrainPassengerUpdate> updatePassengerTrain(@Body RequestBody route);

        @POST("train/")
        Observable<BookTrainTicketResult> bookTrainTicket(@Body RequestBody route);

        @POST("train/")
        Observable<NoticeListResult> getNotice(@Body RequestBody route);

        /**
         * getPassengerList and refreshPassengerList share the train path and the PassengerResult
         * type. Their wrappers differ in the dotted operation name sent.
         */
        @POST("train/")
        Observable<PassengerResult> getPassengerList(@Body RequestBody route);

        @POST("train/")
        Observable<PassengerResult> refreshPassengerList(@Body RequestBody route);

        /**
         * Both home-screen list queries post to the common path. Their wrappers send an empty map
         * rather than null.
         */
        @POST("common/")
        Observable<MainIconModelResult> getNineListInfo(@Body RequestBody route);

        @POST("common/")
        Observable<OrderClassifyResult> getOrderListInfo(@Body RequestBody route);

        @POST("common/")
        Observable<BaseTrainResult> addAdClickNumber(@Body RequestBody route);

        @POST("train/")
        Observable<TrainTicketStateResult> queryTicketState(@Body RequestBody route);

        @POST("ticket/")
        Observable<BaseTrainResult> unlock(@Body RequestBody route);

        /**
         * These three payment methods use the path "common" with no trailing slash. Resolved
         * against the base URL, this is a different URL from the "common/" used elsewhere.
         */
        @POST("common")
        Observable<PayOrderDetailResult> payQueryOrderDetail(@Body RequestBody route);

        @POST("common")
        Observable<TrainPayInfoResult> getPayInfoTrain(@Body RequestBody route);

        @POST("common")
        Observable<TrainPayMethod> getPayChannelTrain(@Body RequestBody route);

        /**
         * Train refund, cancel and order methods. Their wrappers share one shape: a loading branch
         * with a null message, and a quiet branch with a boolean flag.
         */
        @POST("train/")
        Observable<BaseTrainResult> applyRefundTicket(@Body RequestBody route);

        @POST("train/")
        Observable<TrainRefundProgress> refundProBarQuery(@Body RequestBody route);

        @POST("train/")
        Observable<TrainRefundPrice> refundTicketQuery(@Body RequestBody route);

        @POST("train/")
        Observable<BaseTrainResult> cancelOrder(@Body RequestBody route);

        @POST("train/")
        Observable<TrainOrderDetail> queryOrderDetailTrain(@Body RequestBody route);

        @POST("train/")
        Observable<TrainOrderListResult> queryOrderListTrain(@Body RequestBody route);

        @POST("train/")
        Observable<TrainOrderStateResult> queryOrderState(@Body RequestBody route);

        @POST("train/")
        Observable<TrainLocationStationModel> getTrainLocationStation(@Body RequestBody route);

        @POST("train/")
        Observable<GlobalConfigModel.GlobalConfigResult> getGlobalConfig(@Body RequestBody route);

        @POST("train/")
        Observable<NoticeResult> getTrainNotification(@Body RequestBody route);

        /**
         * A lines-path query whose wrapper sends a null map.
         */
        @POST("lines/")
        Observable<ShiftCarResult> getBizTransferUrl(@Body RequestBody route);

        /**
         * The four coupon methods share the coupon/api path; matchCoupon is the one whose wrapper
         * sends an object-valued map.
         */
        @POST("coupon/api")
        Observable<CouponMatchResult> matchCoupon(@Body RequestBody route);

        @POST("coupon/api")
        Observable<CouponRuleResult> getGlobalRule(@Body RequestBody route);

        @POST("coupon/api")
        Observable<CouponResult> getCouponByUid(@Body RequestBody route);

        @POST("coupon/api")
        Observable<CouponJump> getCouponIntent(@Body RequestBody route);

        /**
         * Invoicing endpoints. Together with queryInvoiceOrders and the title methods above, these
         * make up every use of the invoice path.
         */
        @POST("invoice/")
        Observable<InvoiceDraw> drawInvoice(@Body RequestBody route);

        @POST("invoice/")
        Observable<InvoiceDetailResult> queryInvoiceDetail(@Body RequestBody route);

        @POST("invoice/")
        Observable<InvoiceRecord> queryInvoiceRecord(@Body RequestBody route);

        @POST("invoice/")
        Observable<InvoiceOrderList> queryInvoiceOrderList(@Body RequestBody route);
    }

    /**
     * Forwards the caller's map under the operation name getCouponIntent and subscribes with the
     * two-argument loading helper. Nothing is added to the map here.
     */
    public static void getCouponIntent(Map<String, String> map, SingleCallBack<CouponJump> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getCouponIntent", map));
        setSubscribeWithLoading(service.getCouponIntent(body), callBack);
    }

    /**
     * The wrapper name differs from the operation name: the body carries preSaleSchDesc, matching
     * the interface method it calls on the ticket path.
     */
    public static void getPreSaleSchDesc(Map<String, String> map, SingleCallBack<PreSaleResult> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("preSaleSchDesc", map));
        setSubscribeWithLoading(service.preSaleSchDesc(body), callBack);
    }

    /**
     * 查询可以开发票的订单列表
     * @param map request
     * @param callBack callBack
     */
    public static void getOrderShift(Map<String, String> map, SingleCallBack<InvoiceOrderShift> callBack){
        // Sends queryInvoiceOrders and yields InvoiceOrderShift. getNoInvoiceList below has the
        // same description but sends queryInvoiceOrderList and yields InvoiceOrderList, so the two
        // are not interchangeable.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryInvoiceOrders", map));
        setSubscribeWithLoading(service.queryInvoiceOrders(body), callBack);
    }

    /**
     * 修改发票抬头
     * @param map request
     * @param callBack callBack
     */
    public static void changeInvoiceTitle(Map<String, String> map, SingleCallBack<InvoiceTitleResult> callBack){
        // The wrapper and operation names differ; the body carries modifyInvoiceTitle and the
        // answer is an InvoiceTitleResult.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("modifyInvoiceTitle", map));
        setSubscribeWithLoading(service.modifyInvoiceTitle(body), callBack);
    }

    /**
     * 查询发票抬头列表
     * @param map request
     * @param callBack callBack
     */
    public static void getInvoiceTitleList(Map<String, String> map, SingleCallBack<InvoiceTitleList> callBack){
        // Nothing is cached in this class, so each call posts a new queryInvoiceTitles request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryInvoiceTitles", map));
        setSubscribeWithLoading(service.queryInvoiceTitles(body), callBack);
    }

    /**
     * 开发票
     * @param map request
     * @param callBack callBack
     */
    public static void drawInvoice(Map<String, String> map, SingleCallBack<InvoiceDraw> callBack){
        // Uses the two-argument loading helper with no message text, the same as the other invoice
        // wrappers that have no loading flag.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("drawInvoice", map));
        setSubscribeWithLoading(service.drawInvoice(body), callBack);
    }

    /**
     * 查询发票详情
     * @param map request
     * @param callBack callBack
     */
    public static void getInvoiceDetail(Map<String, String> map, SingleCallBack<InvoiceDetailResult> callBack){
        // The caller's map decides which invoice is fetched; no key is checked or added here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryInvoiceDetail", map));
        setSubscribeWithLoading(service.queryInvoiceDetail(body), callBack);
    }

    /**
     * 查询历史开票列表
     * @param loading loading
     * @param map request
     * @param callBack callBack
     */
    public static void getInvoiceHistoryList(boolean loading, Map<String, String> map, SingleCallBack<InvoiceRecord> callBack){
        // The body is built before the branch, so both paths send the same request and differ only
        // in how it is subscribed.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryInvoiceRecord", map));
        // true goes through setSubscribeWithLoading and false through setSubscribe. The service
        // call sits inside each branch, so one Observable is created per call.
        if(loading){
            setSubscribeWithLoading(service.queryInvoiceRecord(body), callBack);
        }else{
            setSubscribe(service.queryInvoiceRecord(body), callBack);
        }
    }

    /**
     * 查询可以开发票的订单列表
     * @param loading loading
     * @param map request
     * @param callBack callBack
     */
    public static void getNoInvoiceList(boolean loading, Map<String, String> map, SingleCallBack<InvoiceOrderList> callBack){
        // Same body-then-branch shape as getInvoiceHistoryList, with the operation
        // queryInvoiceOrderList.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryInvoiceOrderList", map));
        if(loading) {
            setSubscribeWithLoading(service.queryInvoiceOrderList(body), callBack);
        }else{
            setSubscribe(service.queryInvoiceOrderList(body), callBack);
        }
    }

    /**
     * 优惠券匹配
     * @param map request
     * @param callBack callBack
     */
    public static void getMatchCoupon(Map<String, Object> map, SingleCallBack<CouponMatchResult> callBack){
        // Takes Map<String, Object> and uses getBodyObjectParam, so the caller may put non-string
        // values into the coupon match request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyObjectParam("matchCoupon", map));
        setSubscribeWithLoading(service.matchCoupon(body), callBack);
    }

    /**
     * 获取泛用券规则
     * @param map request
     * @param callBack callBack
     */
    public static void getGlobalRule(Map<String, String> map, SingleCallBack<CouponRuleResult> callBack){
        // Forwards the map unchanged under getGlobalRule with the two-argument loading helper.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getGlobalRule", map));
        setSubscribeWithLoading(service.getGlobalRule(body), callBack);
    }


    /**
     * 查询用户优惠券
     * @param loading loading
     * @param map request
     * @param callBack callBack
     */
    public static void getCouponByUid(boolean loading, Map<String, String> map, SingleCallBack<CouponResult> callBack){
        // The flag chooses the helper; with loading false the call uses the two-argument
        // setSubscribe with no extra flag.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getCouponByUid", map));
        if(loading){
            setSubscribeWithLoading(service.getCouponByUid(body), callBack);
        }else{
            setSubscribe(service.getCouponByUid(body), callBack);
        }
    }

    /**
     * 获取首页消息
     * @param map request
     * @param callBack callBack
     */
    public static void getNotiHome(Map<String, String> map, SingleCallBack<MainPushResult> callBack){
        // Uses plain setSubscribe, with no loading variant offered to the caller.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getNotiHome", map));
        setSubscribe(service.getNotiHome(body), callBack);
    }

    /**
     * uploadDeviceInfo
     * @param map request
     * @param callBack callBack
     */
    public static void uploadDeviceInfo(Map<String, String> map, SingleCallBack<BaseTrainResult> callBack){
        // Builds its body with getBodyParamNotEncry rather than getBodyParam; it is the only
        // wrapper in this class that does.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParamNotEncry("uploadDeviceInfo", map));
        setSubscribe(service.uploadDeviceInfo(body), callBack);
    }

    /**
     * 签名
     * @param callBack callBack
     */
    public static void sign(SingleCallBack<SignResult> callBack){
        // Takes no map; getSignBodyParam() produces the whole body, and the SignResult arrives
        // through setSubscribe.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getSignBodyParam());
        setSubscribe(service.sign(body), callBack);
    }

    /**
     * 获取支付通道
     * @param map request
     * @param callBack callBack
     */
    public static void getPayChannel(Map<String, String> map, SingleCallBack<PayChannelResult> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getPayChannel", map));
        // Plain setSubscribe with the flag false, while getPayInfo below goes through the loading
        // helper with a message.
        setSubscribe(service.getPayChannel(body), callBack, false);
    }

    /**
     * 查询支付信息
     * @param map request
     * @param callBack callBack
     */
    public static void getPayInfo(Map<String, String> map, SingleCallBack<PayInfoResult> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getPayInfo", map));
        // Calls the four-argument loading helper with true and the text 正在获取支付信息..., a progress
        // message about fetching payment information.
        setSubscribeWithLoading(service.getPayInfo(body), callBack, true, "正在获取支付信息...");
    }

    /**
     * 登录
     * @param account account
     * @param password password
     * @param callBack callBack
     */
    public static void login(String account, String password, SingleCallBack<LoginResult> callBack){
        // Account login body: userName and password from the arguments, plus two fixed entries.
        Map<String, String> map = new HashMap<>();
        map.put("userName", account);
        map.put("password", password);
        // openId is sent as an empty string rather than left out, and type is fixed to common.
        // loginThird is the wrapper that fills openId.
        map.put("openId", "");
        map.put("type", "common");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("login", map));
        setSubscribeWithLoading(service.login(body), callBack, true, "登录中...");
    }

    /**
     * 第三方登录
     * @param id id
     * @param type type
     * @param callBack callBack
     */
    public static void loginThird(String id, String type, SingleCallBack<LoginResult> callBack){
        // Third-party login sends only openId and the caller's type to the same login operation.
        // No userName or password keys are added.
        Map<String, String> map = new HashMap<>();
        map.put("openId", id);
        map.put("type", type);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("login", map));
        setSubscribeWithLoading(service.login(body), callBack, true, "登录中...");
    }

    /**
     * 手机登录
     * @param phone phone
     * @param password the user's password
     * @param callBack callBack
     */
    public static void loginPhone(String phone, String password, SingleCallBack<LoginResult> callBack){
        // The number goes under the key phone, not under userName as in account login.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // No type or openId is sent here, unlike login and loginThird, although all three post
        // the same "login" method.
        map.put("password", password);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("login", map));
        setSubscribeWithLoading(service.login(body), callBack, true, "登录中...");
    }

    /**
     * 获取起点城市
     * @param map request
     * @param callBack callBack
     */
    public static void getConnStartCity(Map<String, String> map, SingleCallBack<CityModel.CityResult> callBack){
        // Passes true as the third argument to the loading helper, as do the other five start and
        // target city wrappers that follow.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getConnStartCity", map));
        setSubscribeWithLoading(service.getConnStartCity(body), callBack, true);
    }

    /**
     * 查询所有的起点城市
     * @param callBack callBack
     */
    public static void queryAllConnStartPlace(SingleCallBack<CityModel.CityResult> callBack){
        // Passes null as the parameter map, so no caller fields go into the body; how null is
        // written out is left to getBodyParam.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryAllConnStartPlace", null));
        setSubscribeWithLoading(service.queryAllConnStartPlace(body), callBack, true);
    }

    /**
     * 获取起点热门城市
     * @param callBack callBack
     */
    public static void getStartHotCity(SingleCallBack<HotCityResult> callBack){
        // Uses the same null-map pattern under getStartHotCity, with a HotCityResult back.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getStartHotCity", null));
        setSubscribeWithLoading(service.getStartHotCity(body), callBack, true);
    }

    /**
     * 获取终点城市
     * @param map request
     * @param callBack callBack
     */
    public static void getTargetPlace(Map<String, String> map, SingleCallBack<CityModel.CityResult> callBack){
        // getTargetPlace and queryTargetPlace forward the caller's map under different operation
        // names but share the CityResult type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getTargetPlace", map));
        setSubscribeWithLoading(service.getTargetPlace(body), callBack, true);
    }

    /**
     * 查询终点城市
     * @param map request
     * @param callBack callBack
     */
    public static void queryTargetPlace(Map<String, String> map, SingleCallBack<CityModel.CityResult> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryTargetPlace", map));
        setSubscribeWithLoading(service.queryTargetPlace(body), callBack, true);
    }
    /**
     * 获取热门终点
     * @param callBack callBack
     */
    public static void getTargetHotCity(SingleCallBack<HotCityResult> callBack){
        // Sends no map, like getStartHotCity, and asks for target rather than start hot cities.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getTargetHotCity", null));
        setSubscribeWithLoading(service.getTargetHotCity(body), callBack, true);
    }

    /**
     * 交换城市
     * @param targetModel targetModel
     * @param startModel startModel
     * @param callBack callBack
     */
    public static void cityExchange(CityModel targetModel, CityModel startModel, SingleCallBack<ChangeCityResult> callBack){
        // Builds four keys describing the two places. Note the parameter order: target comes
        // first, then start. Either model being null throws NullPointerException here, before any
        // request is built.
        Map<String, String > map = new HashMap<>();
        // A STATION place is identified by the number of its first station; any other type is
        // identified by its city number. getStations() must have an entry, or get(0) throws. For
        // example, a start of type STATION with stations [A, B] sends A's station number as
        // startPlaceNo, and B is ignored.
        if(startModel.getType() == PlaceType.STATION){
            map.put("startPlaceNo", startModel.getStations().get(0).getStationNo());
        }else{
            map.put("startPlaceNo", startModel.getCityNo());
        }
        // The type string comes from PlaceType.getType(), so the server receives the kind of place
        // alongside its number.
        map.put("startPlaceType", startModel.getType().getType());
        // The same rule applies to the target: a STATION target sends its first station's number,
        // and any other type sends its city number.
        if(targetModel.getType() == PlaceType.STATION){
            map.put("targetPlaceNo", targetModel.getStations().get(0).getStationNo());
        }else{
            map.put("targetPlaceNo", targetModel.getCityNo());
        }
        map.put("targetPlaceType", targetModel.getType().getType());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("cityExchange", map));
        // Plain setSubscribe with the flag true; no loading helper is used for the swap.
        setSubscribe(service.cityExchange(body), callBack, true);
    }

    /**
     * 查询线路
     * @param map request
     * @param callBack callBack
     */
    public static void getSchedule(Map<String, String> map, CallBack<TicketShiftResult> callBack){
        // Takes a CallBack rather than a SingleCallBack and forwards the map unchanged to the
        // lines-path schedule search.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getSchedule", map));
        setSubscribe(service.getSchedule(body), callBack);
    }

    /**
     * 获取定位城市
     * @param lon lon
     * @param lat lat
     * @param callBack callBack
     */
    public static void getLocationCity(String lon, String lat, SingleCallBack<DefaultCityResult> callBack){
        // Coordinates arrive as strings and are sent as given under longitude and latitude; there
        // is no parsing or range check.
        Map<String, String> map = new HashMap<>();
        map.put("longitude", lon);
        map.put("latitude", lat);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getLocationCity", map));
        setSubscribe(service.getLocationCity(body), callBack);
    }

    /**
     * 获取假期
     * @param preSellDays preSellDays
     * @param callBack callBack
     */
    public static void getHoliday(boolean loading, int preSellDays, SingleCallBack<HolidayResult> callBack){
        // preSellDays is turned into its decimal string, so 30 becomes "30" in the map.
        Map<String, String> map = new HashMap<>();
        map.put("preSellDays", String.valueOf(preSellDays));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getHoliday", map));
        // true selects the two-argument loading helper and false plain setSubscribe; the body is
        // the same either way.
        if(loading){
            setSubscribeWithLoading(service.getHoliday(body), callBack);
        }else {
            setSubscribe(service.getHoliday(body), callBack);
        }
    }

    /**
     * 批量获取系统配置
     * @param callBack callBack
     */
    public static void getBatchSysConfig(SingleCallBack<TourismResult> callBack){
        Map<String, String> map = new HashMap<>();
        // The keys travel as one comma-separated string of seven names, not as a list. To request
        // another value, append its name after a comma in the same format.
        map.put("keys", "preSellDays,pcRefundTicketThresholdInMinutes,serverPhone,pay_success_wait_time,e_ticket_system_prompt,e_ticket_check_ticket_prompt,tz_app_name");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getBatchSysConfig", map));
        setSubscribe(service.getBatchSysConfig(body), callBack);
    }

    /**
     * 获取转乘信息
     * @param callBack callBack
     */
    public static void getBizTransferUrl(SingleCallBack<ShiftCarResult> callBack){
        // Sends a null map and uses setSubscribe with the flag false.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getBizTransferUrl", null));
        setSubscribe(service.getBizTransferUrl(body), callBack, false);
    }

    /**
     * 注册
     * @param phone phone
     * @param code code
     * @param callBack callBack
     */
    public static void register(String phone, String code, SingleCallBack<RegisterResult> callBack){
        // Registration sends phone and verifyCode, with password set to an empty string; this
        // wrapper collects no password.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", "");
        map.put("verifyCode", code);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("register", map));
        setSubscribeWithLoading(service.register(body), callBack, "正在注册...");
    }

    /**
     * 发送验证码
     * @param phone phone
     * @param type type
     * @param callBack callBack
     */
    public static void sendVerifyCode(String phone, String type, SingleCallBack<BaseTrainResult> callBack){
        // type is passed through unchanged beside the phone number; its allowed values are not
        // checked here.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("sendVerifyCode", map));
        setSubscribeWithLoading(service.sendVerifyCode(body), callBack, "发送中...");
    }

    /**
     * 获取用户信息
     * @param userToken userToken
     * @param callBack callBack
     */
    public static void getUserInfo(boolean loading, String userToken, SingleCallBack<UserInfoResult> callBack){
        // The token is supplied by the caller here, whereas delPassengerV2, lock and
        // queryOrderDetail read it from MyApplication.
        Map<String, String> map = new HashMap<>();
        map.put("userToken", userToken);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getUserInfo", map));
        // In the loading branch the three-argument helper is also given true.
        if(loading){
            setSubscribeWithLoading(service.getUserInfo(body), callBack, true);
        }else {
            setSubscribe(service.getUserInfo(body), callBack);
        }
    }

    /**
     * 动态密码登录
     * @param phone phone
     * @param code code
     * @param callBack callBack
     */
    public static void dynamicLogin(String phone, String code, SingleCallBack<LoginResult> callBack){
        // Sends phone and verifyCode under dynamicLogin, with the same 登录中... message as the other
        // login wrappers.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", code);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("dynamicLogin", map));
        setSubscribeWithLoading(service.dynamicLogin(body), callBack, "登录中...");
    }

    /**
     * 绑定手机
     * @param map request
     * @param callBack callBack
     */
    public static void bindingPhone(Map<String, String> map, SingleCallBack<LoginResult> callBack){
        // bindingPhone and changePhone both yield a LoginResult and show the same 正在提交... message;
        // they differ only in operation name.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("bindingPhone", map));
        setSubscribeWithLoading(service.bindingPhone(body), callBack, "正在提交...");
    }

    /**
     * 更改手机号码
     * @param map request
     * @param callBack callBack
     */
    public static void changePhone(Map<String, String> map, SingleCallBack<LoginResult> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("changePhone", map));
        setSubscribeWithLoading(service.changePhone(body), callBack, "正在提交...");
    }

    /**
     * 修改密码
     * @param map request
     * @param callBack callBack
     */
    public static void modifyPassword(Map<String, String> map, SingleCallBack<BaseTrainResult> callBack){
        // Yields a plain BaseTrainResult, while resetPassword below yields a LoginResult.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("modifyPassword", map));
        setSubscribeWithLoading(service.modifyPassword(body), callBack, "正在修改...");
    }

    /**
     * 重置密码
     * @param map request
     * @param callBack callBack
     */
    public static void resetPassword(Map<String, String> map, SingleCallBack<LoginResult> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("resetPassword", map));
        // Shares the 正在重置... message with sendResetPasswdEmail, although the two send different
        // operations and return different types.
        setSubscribeWithLoading(service.resetPassword(body), callBack, "正在重置...");
    }

    /**
     * 校验验证码
     * @param map request
     * @param callBack callBack
     */
    public static void checkVerifyCode(Map<String, String> map, SingleCallBack<BaseTrainResult> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("checkVerifyCode", map));
        // Forwards the caller's map unchanged; the verification code and any context keys must
        // already be in it.
        setSubscribeWithLoading(service.checkVerifyCode(body), callBack, "正在校验...");
    }

    /**
     * 发送重置密码邮件
     * @param map request
     * @param callBack callBack
     */
    public static void sendResetPasswdEmail(Map<String, String> map, SingleCallBack<BaseTrainResult> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("sendResetPasswdEmail", map));
        setSubscribeWithLoading(service.sendResetPasswdEmail(body), callBack, "正在重置...");
    }

    /**
     * 修改用户信息
     * @param map request
     * @param callBack callBack
     */
    public static void updateUserInfo(Map<String, String> map, SingleCallBack<BaseTrainResult> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("updateUserInfo", map));
        // The caller's map is sent as given; this wrapper does not add the user token.
        setSubscribeWithLoading(service.updateUserInfo(body), callBack, "正在修改...");
    }

    /**
     * 获取协议
     * @param code type
     * @param callBack callBack
     */
    public static void getProtocol(String code, SingleCallBack<ProtocolResult> callBack){
        // The argument goes under the key code. An empty message string is passed to the
        // three-argument loading helper.
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getProtocol", map));
        setSubscribeWithLoading(service.getProtocol(body), callBack, "");
    }

    /**
     * 获取乘车人列表
     * @param map request
     * @param callBack callBack
     */
    public static void getPassenger(Map<String, String> map, SingleCallBack<TicketPassengerResult> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getPassenger", map));
        // Forwards the caller's map, while getPassengerV2 below builds its own map from a token.
        setSubscribeWithLoading(service.getPassenger(body), callBack);
    }

    /**
     * 获取乘车人列表
     * @param isLoading loading
     * @param userToken userToken
     * @param callBack callBack
     */
    public static void getPassengerV2(boolean isLoading, String userToken, SingleCallBack<TicketPassengerResult> callBack){
        // Unlike getPassenger, builds its own map holding only the caller's userToken.
        Map<String, String> map = new HashMap<>();
        map.put("userToken", userToken);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getPassengerV2", map));
        // isLoading picks the two-argument loading helper or plain setSubscribe.
        if(isLoading){
            setSubscribeWithLoading(service.getPassengerV2(body), callBack);
        }else {
            setSubscribe(service.getPassengerV2(body), callBack);
        }
    }

    /**
     * 添加乘车人
     * @param map request
     * @param callBack callBack
     */
    public static void addPassenger(Map<String, String> map, SingleCallBack<BaseTrainResult> callBack){
        // Forwards the caller's map unchanged under addPassenger with the 正在提交... message.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("addPassenger", map));
        setSubscribeWithLoading(service.addPassenger(body), callBack, "正在提交...");
    }


    /**
     * 获取内容列表
     * @param type type
     * @param callBack callBack
     */
    public static void getContentList(boolean loading, String type, CallBack<ContentResult> callBack){
        // bizType is fixed to ticket, so the caller chooses only type.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("bizType", "ticket");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getContentList", map));
        // The callback here is a CallBack, not a SingleCallBack; both branches pass it on as is.
        if(loading) {
            setSubscribeWithLoading(service.getContentList(body), callBack);
        }else {
            setSubscribe(service.getContentList(body), callBack);
        }
    }

    /**
     * 更新乘车人
     * @param map request
     * @param callBack callBack
     */
    public static void updatePassenger(Map<String, String> map, SingleCallBack<BaseTrainResult> callBack){
        // updatePassenger and updatePassengerV2 forward the caller's map unchanged under different
        // operation names.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("updatePassenger", map));
        setSubscribeWithLoading(service.updatePassenger(body), callBack, "正在提交...");
    }

    /**
     * 更新乘车人
     * @param map request
     * @param callBack callBack
     */
    public static void updatePassengerV2(Map<String, String> map, SingleCallBack<BaseTrainResult> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("updatePassengerV2", map));
        setSubscribeWithLoading(service.updatePassengerV2(body), callBack, "正在提交...");
    }

    /**
     * 删除乘车人
     * @param map request
     * @param callBack callBack
     */
    public static void delPassenger(Map<String, String> map, SingleCallBack<BaseTrainResult> callBack){
        // Forwards the caller's map; delPassengerV2 below instead builds the map from its
        // arguments and the stored token.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("delPassenger", map));
        setSubscribeWithLoading(service.delPassenger(body), callBack, "正在删除...");
    }

    /**
     * 删除乘车人
     * @param passengerNo passengerNo 乘客编号
     * @param groupNo groupNo
     * @param callBack callBack
     */
    public static void delPassengerV2(String passengerNo,String  groupNo, SingleCallBack<BaseTrainResult> callBack){
        // The map holds the stored user token plus the caller's passenger and group numbers.
        Map<String, String> map = new HashMap<>();
        // Reads the token from MyApplication at call time. If getUserInfo() returns null, this
        // chain throws NullPointerException before any request is built.
        map.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        map.put("passengerNo", passengerNo);
        map.put("groupNo", groupNo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("delPassengerV2", map));
        setSubscribeWithLoading(service.delPassengerV2(body), callBack, "正在删除...");
    }

    /**
     * 查询车次详情
     * @param shiftModel shiftModel
     * @param callBack callBack
     */
    public static void getSignSchedule(TicketShiftModel shiftModel, CallBack<ShiftDetailResult> callBack){
        // Copies four fields from the shift model: start station number, drive time, signId and
        // stopName. lock sends the same four keys, taken from a ShiftDetailResult.
        Map<String, String> map = new HashMap<>();
        map.put("startStationNo", shiftModel.getStartStationNo());
        map.put("drvTime", shiftModel.getDrvTime());
        map.put("signId", shiftModel.getSignId());
        map.put("stopName", shiftModel.getStopName());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getSignSchedule", map));
        setSubscribeWithLoading(service.getSignSchedule(body), callBack);
    }

    /**
     * 锁定
     * @param model shiftDetailResult
     * @param ticketPassengers passengers
     * @param contact contact
     * @param contactTel contactTel
     * @param insuranceNo insuranceNo
     * @param havScholarship havScholarship
     * @param callBack callBack
     */
    public static void lock(ShiftDetailResult model, ArrayList<TicketPassengerModel> ticketPassengers,
                            String contact, String contactTel, String insuranceNo, boolean havScholarship, SingleCallBack<LockResult> callBack){
        // Uses Map<String, Object> with getBodyObjectParam, so the passengers entry can be
        // whatever TextUtil.getCheckedContactInfo returns.
        Map<String, Object> map = new HashMap<>();
        // Reads the token from MyApplication, the same way delPassengerV2 does, with the same null
        // hazard.
        map.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        map.put("startStationNo", model.getStartStationNo());
        map.put("drvTime", model.getDrvTime());
        map.put("signId", model.getSignId());
        map.put("stopName", model.getStopName());
        // The contact name has no key of its own. It goes with the passenger list and the
        // havScholarship flag into TextUtil.getCheckedContactInfo, which builds the passengers
        // value.
        map.put("passengers", TextUtil.getCheckedContactInfo(ticketPassengers, contact, havScholarship));
        // contactPerson is sent as an empty string, while contactPhone carries contactTel.
        map.put("contactPerson", "");
        map.put("contactPhone", contactTel);
        // insuranceNo is sent unchecked as insProductNo; HashMap accepts a null value, so a null
        // argument goes into the map as null.
        map.put("insProductNo", insuranceNo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyObjectParam("lock", map));
        // Goes through the loading helper with 正在购票..., a ticket-purchase progress message.
        setSubscribeWithLoading(service.lock(body), callBack, "正在购票...");
    }

    /**
     * 查询订单详情
     * @param loading loading
     * @param orderNo orderNo
     * @param callBack callBack
     */
    public static void queryOrderDetail(boolean loading, String orderNo, SingleCallBack<TicketOrderDetailResult> callBack){
        // Adds the stored user token to the order number, so the caller supplies only orderNo.
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryOrderDetail", map));
        if(loading){
            setSubscribeWithLoading(service.queryOrderDetail(body), callBack);
        }else {
            setSubscribe(service.queryOrderDetail(body), callBack);
        }
    }

    /**
     * 查询订单列表
     * @param loading loading
     * @param map request
     * @param callBack callBack
     */
    public static void queryOrderList(boolean loading, Map<String, String> map, SingleCallBack<TicketOrderResult> callBack){
        // Unlike queryOrderDetail, adds no token; the caller's map must already hold the keys the
        // server needs.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryOrderList", map));
        if(loading) {
            setSubscribeWithLoading(service.queryOrderList(body), callBack);
        }else {
            setSubscribe(service.queryOrderList(body), callBack);
        }
    }

    /**
     * 删除订单
     * @param map request
     * @param callBack callBack
     */
    public static void deleteOrder(Map<String, String> map, SingleCallBack<BaseTrainResult> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("deleteOrder", map));
        // The message 订单正在删除... reports that the order is being deleted.
        setSubscribeWithLoading(service.deleteOrder(body), callBack, "订单正在删除...");
    }

    /**
     * 作废
     * @param map request
     * @param callBack callBack
     */
    public static void unlock(Map<String, String> map, SingleCallBack<BaseTrainResult> callBack){
        // Posts unlock to the ticket path; the message 正在作废订单... reports that the order is being
        // voided.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("unlock", map));
        setSubscribeWithLoading(service.unlock(body), callBack, "正在作废订单...");
    }

    /**
     * 申请退票
     * @param map request
     * @param callBack callBack
     */
    public static void backApply(Map<String, String> map, SingleCallBack<TicketRefundApplyResult> callBack){
        // Starts a refund and yields a TicketRefundApplyResult; backTicket below is a separate
        // operation with a plain result.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("backApply", map));
        setSubscribeWithLoading(service.backApply(body), callBack, "正在申请退票...");
    }

    /**
     * 确认退票
     * @param map request
     * @param callBack callBack
     */
    public static void backTicket(Map<String, String> map, SingleCallBack<BaseTrainResult> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("backTicket", map));
        setSubscribeWithLoading(service.backTicket(body), callBack, "正在退票...");
    }

    /**
     * 获取所有站点
     * @param stationNo stationNo
     * @param callBack callBack
     */
    public static void getStations(String stationNo, SingleCallBack<MapStationResult> callBack){
        // mapType is fixed to the string 0 beside the caller's station number.
        Map<String, String> map = new HashMap<>();
        map.put("stationNo", stationNo);
        map.put("mapType", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getStations", map));
        setSubscribe(service.getStations(body), callBack);
    }

    /**
     * 获取版本信息
     * @param callBack callBack
     */
    public static void getVersionInfo(int versionCode, boolean loading, SingleCallBack<ConfigResult> callBack){
        // Adds type android, projectCode 01 and versionCode as a decimal string; for example, 42
        // becomes "42".
        Map<String, String> map = new HashMap<>();
        map.put("type", "android");
        map.put("projectCode", "01");
        map.put("versionCode", String.valueOf(versionCode));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getVersionInfo", map));
        // The loading branch uses the two-argument helper and the other branch plain setSubscribe.
        if(loading) {
            setSubscribeWithLoading(service.getVersionInfo(body), callBack);
        }else{
            setSubscribe(service.getVersionInfo(body), callBack);
        }
    }

    /**
     * 查询车票状态信息
     * @param map request
     * @param callBack callBack
     */
    public static void getTrainTicketState(Map<String, String> map, SingleCallBack<TrainTicketStateResult> callBack){
        // Train wrappers use getTrainParam with a dotted name, here ticket.queryTicketState, and
        // this one uses setSubscribe with the flag false.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("ticket.queryTicketState", map));
        setSubscribe(service.queryTicketState(body), callBack, false);
    }

    /**
     * 查询支付信息
     * @param map request
     * @param callBack callBack
     */
    public static void payOrderDetail(Map<String, String> map, SingleCallBack<PayOrderDetailResult> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("payment.queryOrderDetail", map));
        // payment.queryOrderDetail goes to payQueryOrderDetail on the common path; the null third
        // argument gives no message text.
        setSubscribeWithLoading(service.payQueryOrderDetail(body), callBack, null);
    }

    /**
     * 查询支付价格详情
     * @param map request
     * @param callBack callBack
     */
    public static void getPayInfoTrain(Map<String, String> map, SingleCallBack<TrainPayInfoResult> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("payment.getPayInfo", map));
        // Same shape as payOrderDetail, with payment.getPayInfo and a TrainPayInfoResult.
        setSubscribeWithLoading(service.getPayInfoTrain(body), callBack, null);
    }

    /**
     * 获取支付通道
     * @param map request
     * @param callBack callBack
     */
    public static void getPayChannelTrain(Map<String, String> map, SingleCallBack<TrainPayMethod> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("payment.getPayChannel", map));
        // Same shape again, with payment.getPayChannel and a TrainPayMethod result.
        setSubscribeWithLoading(service.getPayChannelTrain(body), callBack, null);
    }

    /**
     * 查询退票进度
     * @param loading loading
     * @param map request
     * @param callBack callBack
     */
    public static void getTrainRefundProBar(boolean loading, Map<String, String> map, SingleCallBack<TrainRefundProgress> callBack){
        // Sends ticket.refundProBarQuery. The loading branch passes a null message and the quiet
        // branch passes true.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("ticket.refundProBarQuery", map));
        if(loading) {
            setSubscribeWithLoading(service.refundProBarQuery(body), callBack, null);
        }else{
            setSubscribe(service.refundProBarQuery(body), callBack, true);
        }
    }

    /**
     * 申请退票
     * @param loading loading
     * @param map request
     * @param callBack callBack
     */
    public static void getTrainApplyRefund(boolean loading, Map<String, String> map, SingleCallBack<BaseTrainResult> callBack){
        // ticket.applyRefundTicket with the same branch shape as the refund-progress query.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("ticket.applyRefundTicket", map));
        if(loading) {
            setSubscribeWithLoading(service.applyRefundTicket(body), callBack, null);
        }else{
            setSubscribe(service.applyRefundTicket(body), callBack, true);
        }
    }

    /**
     * 查询退票价格
     * @param loading loading
     * @param map request
     * @param callBack callBack
     */
    public static void getTrainRefundTicket(boolean loading, Map<String, String> map, SingleCallBack<TrainRefundPrice> callBack){
        // ticket.refundTicketQuery, again with a null message when loading and the flag true
        // otherwise.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("ticket.refundTicketQuery", map));
        if(loading) {
            setSubscribeWithLoading(service.refundTicketQuery(body), callBack, null);
        }else{
            setSubscribe(service.refundTicketQuery(body), callBack, true);
        }
    }

    /**
     * 取消订单
     * @param loading loading
     * @param map request
     * @param callBack callBack
     */
    public static void getTrainCancelOrder(boolean loading, Map<String, String> map, SingleCallBack<BaseTrainResult> callBack){
        // order.cancelOrder posts to cancelOrder on the train path and returns a plain
        // BaseTrainResult.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.cancelOrder", map));
        if(loading) {
            setSubscribeWithLoading(service.cancelOrder(body), callBack, null);
        }else{
            setSubscribe(service.cancelOrder(body), callBack, true);
        }
    }

    /**
     * 查询火车票订单详情
     * @param loading loading
     * @param map request
     * @param callBack callBack
     */
    public static void getTrainOrderDetail(boolean loading, Map<String, String> map, SingleCallBack<TrainOrderDetail> callBack){
        // order.queryOrderDetail goes to queryOrderDetailTrain, separate from the ticket-path
        // queryOrderDetail.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.queryOrderDetail", map));
        if(loading) {
            setSubscribeWithLoading(service.queryOrderDetailTrain(body), callBack, null);
        }else{
            setSubscribe(service.queryOrderDetailTrain(body), callBack, true);
        }
    }

    /**
     * 查询火车票订单列表
     * @param loading loading
     * @param map request
     * @param callBack callBack
     */
    public static void getTrainOrderList(boolean loading, Map<String, String> map, SingleCallBack<TrainOrderListResult> callBack){
        // order.queryOrderList goes to queryOrderListTrain with the usual null-message and
        // true-flag branches.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.queryOrderList", map));
        if(loading) {
            setSubscribeWithLoading(service.queryOrderListTrain(body), callBack, null);
        }else{
            setSubscribe(service.queryOrderListTrain(body), callBack, true);
        }
    }

    /**
     * 查询火车票订单状态
     * @param loading loading
     * @param map request
     * @param callBack callBack
     */
    public static void getTrainOrderState(boolean loading, Map<String, String> map, SingleCallBack<TrainOrderStateResult> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.queryOrderState", map));
        if(loading) {
            setSubscribeWithLoading(service.queryOrderState(body), callBack, null);
        }else{
            // The quiet branch passes false here, while the refund, cancel, detail and list
            // wrappers above pass true.
            setSubscribe(service.queryOrderState(body), callBack, false);
        }
    }

    /**
     * 定位
     * @param map request
     * @param callBack callBack
     */
    public static void getTrainLocationStation(Map<String, String> map, SingleCallBack<TrainLocationStationModel> callBack){
        // city.getLocationStation with plain setSubscribe and the flag false; the caller supplies
        // the position in the map.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("city.getLocationStation", map));
        setSubscribe(service.getTrainLocationStation(body), callBack, false);
    }

    /**
     * 全局配置
     * @param callBack callBack
     */
    public static void getGlobalConfig(boolean loading, SingleCallBack<GlobalConfigModel.GlobalConfigResult> callBack){
        // system.globalConfig takes no parameters, so the map is null; the loading branch passes
        // an empty message string.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("system.globalConfig", null));
        if(loading) {
            setSubscribeWithLoading(service.getGlobalConfig(body), callBack, "");
        }else{
            setSubscribe(service.getGlobalConfig(body), callBack, false);
        }
    }

    /**
     * 查询通知
     * @param loading loading
     * @param map request
     * @param callBack callBack
     */
    public static void getTrainNotification(boolean loading, Map<String, String> map, SingleCallBack<NoticeResult> callBack){
        // notification.get shows 加载中... when loading and otherwise uses setSubscribe with the flag
        // true.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("notification.get", map));
        if(loading) {
            setSubscribeWithLoading(service.getTrainNotification(body), callBack, "加载中...");
        }else{
            setSubscribe(service.getTrainNotification(body), callBack, true);
        }
    }

    /**
     * Shorthand for the quiet path: it delegates with loading false, which ends in setSubscribe
     * with the flag true.
     */
    public static void getTrainNotification(Map<String, String> map, SingleCallBack<NoticeResult> callBack){
        getTrainNotification(false, map, callBack);
    }

    /**
     * 获取协议
     * @param map request
     * @param callBack callBack
     */
    public static void getTrainAgreement(Map<String, String> map, SingleCallBack<AgreementResult> callBack){
        // notification.protocolList posts through getTrainAgreement on the train path and always
        // shows the 加载中... message.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("notification.protocolList", map));
        setSubscribeWithLoading(service.getTrainAgreement(body), callBack, "加载中...");
    }

    /**
     * 获取火车票城市列表
     * @param loading loading
     * @param loadMessage loadMessage
     * @param callBack callBack
     */
    public static void getTrainCityList(boolean loading, String loadMessage, SingleCallBack<TrainCityResult> callBack){
        // station.queryStations needs no parameters, so the map is null; the caller supplies the
        // loading message.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("station.queryStations", null));
        if(loading){
            setSubscribeWithLoading(service.getTrainCityList(body), callBack, loadMessage);
        }else {
            // This branch runs only when loading is false, so the flag passed on is false too.
            setSubscribe(service.getTrainCityList(body), callBack, loading);
        }
    }

    /**
     * 获取火车票列表
     * @param loading loading
     * @param map request
     * @param callBack callBack
     */
    public static void getTrainList(boolean loading, Map<String, Object> map, CustomCallBack<TrainModel.TrainResult> callBack){
        // Uses getTrainObjectParam for an object-valued map, and the custom subscribe helpers to
        // match the CustomCallBack parameter.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainObjectParam("schedule.query", map));
        if(loading){
            setCustomSubscribeWithLoading(service.getTrainList(body), callBack, "加载中...");
        }else{
            setCustomSubscribe(service.getTrainList(body), callBack);
        }
    }


    /**
     * 查询车次详情
     * @param loading loading
     * @param map request
     * @param callBack callBack
     */
    public static void getTrainDetail(boolean loading, Map<String, String> map, CustomCallBack<TrainDetailResult> callBack){
        // Two getTrainDetail overloads send the same schedule.queryInfo body. The compile-time
        // type of the callback argument decides which one runs.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("schedule.queryInfo", map));
        if(loading) {
            setCustomSubscribeWithLoading(service.getTrainDetail(body), callBack, "加载中...");
        }else {
            setCustomSubscribe(service.getTrainDetail(body), callBack);
        }
    }

    /**
     * 查询车次详情
     * @param loading loading
     * @param map request
     * @param callBack callBack
     */
    public static void getTrainDetail(boolean loading, Map<String, String> map, SingleCallBack<TrainDetailResult> callBack){
        // The SingleCallBack overload routes the same request through the standard helpers instead
        // of the custom ones.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("schedule.queryInfo", map));
        if(loading) {
            setSubscribeWithLoading(service.getTrainDetail(body), callBack, "加载中...");
        }else {
            setSubscribe(service.getTrainDetail(body), callBack);
        }
    }

    /**
     * 查询车站乘降点
     * @param map request
     * @param callBack callBack
     */
    public static void getStationList(Map<String, String> map, SingleCallBack<com.caltevan.ticket.data.entity.train.StationModel.StationResult> callBack){
        // schedule.queryStopOver with the 加载中... message; no quiet variant is offered.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("schedule.queryStopOver", map));
        setSubscribeWithLoading(service.getStationList(body), callBack, "加载中...");
    }

    /**
     * 查询火车票保险
     * @param loading loading
     * @param map request
     * @param callBack callBack
     */
    public static void getInsuranceByPrice(boolean loading, Map<String, String> map, SingleCallBack<TrainInsuranceModel.TrainInsuranceResult> callBack){
        // insurance.query, with the flag true on the quiet branch like most train wrappers.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("insurance.query", map));
        if(loading) {
            setSubscribeWithLoading(service.getInsuranceByPrice(body), callBack, "加载中...");
        } else{
            setSubscribe(service.getInsuranceByPrice(body), callBack, true);
        }
    }

    /**
     * 登录12306
     * @param map request
     * @param callBack callBack
     */
    public static void loginBy12306(Map<String, String> map, SingleCallBack<MobileTicketLoginResult> callBack){
        // user.login12306 with the 登录中... message shared by the other login wrappers.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("user.login12306", map));
        setSubscribeWithLoading(service.loginBy12306(body), callBack, "登录中...");
    }


    /**
     * 查询12306乘车人
     * @param loading loading
     * @param map request
     * @param callBack callBack
     */
    public static void getPassengerList(boolean loading, Map<String, String> map, SingleCallBack<PassengerResult> callBack){
        // user.contacts.list reads the stored list, while refreshPassengerList below sends
        // user.contacts.refresh; both return PassengerResult.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("user.contacts.list", map));
        if(loading) {
            setSubscribeWithLoading(service.getPassengerList(body), callBack, "加载中...");
        }else{
            setSubscribe(service.getPassengerList(body), callBack, true);
        }
    }

    /**
     * 刷新12306乘车人
     * @param loading loading
     * @param map request
     * @param callBack callBack
     */
    public static void refreshPassengerList(boolean loading, Map<String, String> map, SingleCallBack<PassengerResult> callBack){
        // Same branch shape as getPassengerList, differing only in the operation name.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("user.contacts.refresh", map));
        if(loading) {
            setSubscribeWithLoading(service.refreshPassengerList(body), callBack, "加载中...");
        }else{
            setSubscribe(service.refreshPassengerList(body), callBack, true);
        }
    }

    /**
     * 添加乘车人
     * @param map request
     * @param callBack callBack
     */
    public static void addPassengerTrain(Map<String, String> map, SingleCallBack<AddPassengerResult> callBack){
        // user.contacts.add returns an AddPassengerResult, unlike the plain result from the
        // common-path addPassenger.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("user.contacts.add", map));
        setSubscribeWithLoading(service.addPassengerTrain(body), callBack, "正在提交...");
    }

    /**
     * 更改乘车人
     * @param map request
     * @param callBack callBack
     */
    public static void updatePassengerTrain(Map<String, String > map, SingleCallBack<TrainPassengerUpdate> callBack){
        // user.contacts.update with the 正在修改... message.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("user.contacts.update", map));
        setSubscribeWithLoading(service.updatePassengerTrain(body), callBack, "正在修改...");
    }

    /**
     * 预定火车票
     * @param map request
     * @param callBack callBack
     */
    public static void bookTrainTicket(Map<String, Object> map, SingleCallBack<BookTrainTicketResult> callBack){
        // The object-valued builder lets a booking carry non-string values; it uses the
        // two-argument loading helper with no message.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainObjectParam("order.bookTicket", map));
        setSubscribeWithLoading(service.bookTrainTicket(body), callBack);
    }

    /**
     * 删除火车票订单
     * @param loading loading
     * @param map request
     * @param callBack callBack
     */
    public static void getDeleteOrder(boolean loading, Map<String, String> map, SingleCallBack<TrainDeleteOrder> callBack){
        // Sends order.deleteOrder to deleteOrderTrain and yields TrainDeleteOrder, apart from the
        // ticket-path deleteOrder.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("order.deleteOrder", map));
        if(loading) {
            setSubscribeWithLoading(service.deleteOrderTrain(body), callBack, null);
        }else{
            setSubscribe(service.deleteOrderTrain(body), callBack, true);
        }
    }


    /**
     * 提示查询
     * @param loading loading
     * @param map request
     * @param callBack callBack
     */
    public static void getNotice(boolean loading, Map<String, String> map, CustomCallBack<NoticeListResult> callBack){
        // notification.list goes through the custom helpers, like getTrainList and the
        // CustomCallBack overload of getTrainDetail.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("notification.list", map));
        if(loading){
            setCustomSubscribeWithLoading(service.getNotice(body), callBack, "加载中...");
        }else{
            setCustomSubscribe(service.getNotice(body), callBack);
        }
    }

    /**
     *  获取轮播图
     * @param callBack callBack
     */
    public static void getBannerList(SingleCallBack<BannerResult> callBack){
        Map<String, String> map = new HashMap<>();
        // brand is a fixed value, the same one getPostpositionAd sends.
        map.put("brand", "GZHX");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getBannerList", map));
        setSubscribe(service.getBannerList(body), callBack);
    }

    /**
     * 广告页
     * @param callBack callBack
     */
    public static void getPostpositionAd(SingleCallBack<StartAdvertModel> callBack){
        Map<String, String> map = new HashMap<>();
        // Same fixed brand value as getBannerList; the result is a StartAdvertModel.
        map.put("brand", "GZHX");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getPostpositionAd", map));
        setSubscribe(service.getPostpositionAd(body), callBack);
    }

    /**
     * 首页图标
     * @param callBack callBack
     */
    public static void getNineListInfo(SingleCallBack<MainIconModelResult> callBack){
        // Sends an empty map rather than null, unlike wrappers such as getStartHotCity.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getNineListInfo", new HashMap<String, String>()));
        setSubscribe(service.getNineListInfo(body), callBack);
    }
    /**
     * 首页菜单
     * @param callBack callBack
     */
    public static void getOrderListInfo(SingleCallBack<OrderClassifyResult> callBack){
        // Also sends an empty map, for the order menu list.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getOrderListInfo", new HashMap<String, String>()));
        setSubscribe(service.getOrderListInfo(body), callBack);
    }

    /**
     * 广告点击率
     * @param adNo adNo
     * @param callBack callBack
     */
    public static void addAdClickNumber(String adNo, SingleCallBack<BaseTrainResult> callBack){
        // Reports an ad click by its number through plain setSubscribe, with no loading helper.
        Map<String, String > map = new HashMap<>();
        map.put("adNo", adNo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("addAdClickNumber", map));
        setSubscribe(service.addAdClickNumber(body), callBack);
    }
}
