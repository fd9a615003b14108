/*
 * Ride-hailing network calls. Each method builds a JSON string with build from a method string and
 * the map, wraps it with HireModel.body, sends it through api or commonApi, and returns
 * setSubscribe's Disposable so the caller can cancel it. Many methods only forward to another one,
 * so several names send the same request. The raw SingleCallBack gives no compile-time check of
 * the result type.
 */
package model;

import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.http.NetOnline;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import network.NetRetrofit;

/**
 * 网约车（含助老叫车）的模型：api 为网约车接口（hailing），commonApi 为网关公共接口。
 * 回调收到 BaseResult，结果类型见各方法的注释。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class CarOrderModel extends JsonParams {

    // Created in the constructor from NetRetrofit.getRetrofit(). It is final, so it stays fixed
    // for the model's lifetime.
    public final NetOnline api;

    public CarOrderModel() {
        api = NetRetrofit.getRetrofit().create(NetOnline.class);
    }

    /** 订单详情：BaseResult&lt;OrderDetailResult&gt; */
    public Disposable getOrderDetail(Map<String, ?> map, SingleCallBack callBack) {
        // The map is Map<String, ?>, so values of any type reach build. requestOrderDetail and
        // queryOrderDetail both forward here.
        return setSubscribe(api.getOrderDetail(HireModel.body(build("getOrderDetail", map))), callBack);
    }

    public Disposable requestOrderDetail(Map<String, ?> map, SingleCallBack callBack) {
        return getOrderDetail(map, callBack);
    }

    public Disposable queryOrderDetail(Map<String, ?> map, SingleCallBack callBack) {
        return getOrderDetail(map, callBack);
    }

    /** 开通网约车的城市：BaseResult&lt;List&lt;TargetModel&gt;&gt; */
    public Disposable getCityList(Map<String, ?> map, SingleCallBack callBack) {
        // getFromCityList forwards here, so both names send getFromCities.
        return setSubscribe(api.getFromCities(HireModel.body(build("getFromCities", map))), callBack);
    }

    /** 进行中的订单：BaseResult&lt;OnlineOrderInfo&gt; */
    public Disposable queryRunningOrder(Map<String, ?> map, SingleCallBack callBack) {
        // The body's method string is getProgressOrder, not the Java name. getRunningOrder
        // forwards here.
        return setSubscribe(api.getProgressOrder(HireModel.body(build("getProgressOrder", map))), callBack);
    }

    public Disposable getRunningOrder(Map<String, ?> map, SingleCallBack callBack) {
        return queryRunningOrder(map, callBack);
    }

    /** 助老叫车等待页的派单进度：BaseResult&lt;TpTripResult&gt; */
    public Disposable getFindInfo(Map<String, ?> map, SingleCallBack callBack) {
        // The Java name getFindInfo sends the getTrip request.
        return setSubscribe(api.getTrip(HireModel.body(build("getTrip", map))), callBack);
    }

    /** 计价规则：BaseResult&lt;List&lt;RuleResult&gt;&gt; */
    public Disposable getPriceRule(Map<String, ?> map, SingleCallBack callBack) {
        // getPriceRules forwards here, so both names send getCalcRuleV2.
        return setSubscribe(api.getCalcRuleV2(HireModel.body(build("getCalcRuleV2", map))), callBack);
    }

    public Disposable getPriceRules(Map<String, ?> map, SingleCallBack callBack) {
        return getPriceRule(map, callBack);
    }

    /** 待接单时的调价（加价）信息：BaseResult&lt;Object&gt; */
    public Disposable getPreAddPrice(Map<String, ?> map, SingleCallBack callBack) {
        // The Java name getPreAddPrice sends the priceUp request.
        return setSubscribe(api.priceUp(HireModel.body(build("priceUp", map))), callBack);
    }

    /** 司机评分：BaseResult&lt;StarRating&gt; */
    public Disposable getDriverStarRating(Map<String, ?> map, SingleCallBack callBack) {
        // This request goes through commonApi, not api. requestRate and getDriverRate forward
        // here.
        return setSubscribe(commonApi.getTargetCommentOverview(HireModel.body(build("getTargetCommentOverview", map))), callBack);
    }

    public Disposable requestRate(Map<String, ?> map, SingleCallBack callBack) {
        return getDriverStarRating(map, callBack);
    }

    public Disposable getDriverRate(Map<String, ?> map, SingleCallBack callBack) {
        return getDriverStarRating(map, callBack);
    }

    /** 创建支付：BaseResult&lt;JsonObject&gt;（扫码支付带 qrCode、expireTime） */
    public Disposable createPayment(Map<String, ?> map, SingleCallBack callBack) {
        // prePay, innerPay and requestPay all forward here, so each payment entry point sends the
        // same createPayment body built from the caller's map.
        return setSubscribe(api.createPayment(HireModel.body(build("createPayment", map))), callBack);
    }

    public Disposable prePay(Map<String, ?> map, SingleCallBack callBack) {
        return createPayment(map, callBack);
    }

    public Disposable innerPay(Map<String, ?> map, SingleCallBack callBack) {
        return createPayment(map, callBack);
    }

    public Disposable requestPay(Map<String, ?> map, SingleCallBack callBack) {
        return createPayment(map, callBack);
    }

    /** 支付结果：BaseResult&lt;CheckOrderStateResult&gt; */
    public Disposable queryPayStatus(Map<String, ?> map, SingleCallBack callBack) {
        // The Java name queryPayStatus sends the method string checkOrderStateForPayResult.
        return setSubscribe(api.checkOrderStateForPayResult(HireModel.body(build("checkOrderStateForPayResult", map))), callBack);
    }

    /** 客服电话等通用内容：BaseResult&lt;CommonContentResultG&gt; */
    public Disposable getServicePhone(Map<String, ?> map, SingleCallBack callBack) {
        return setSubscribe(commonApi.getAppCommonContent(HireModel.body(build("getAppCommonContent", map))), callBack);
    }

    /** 推荐上车点：BaseResult&lt;List&lt;HailingRecommendResult&gt;&gt; */
    public Disposable getRecommendAddress(Map<String, ?> map, SingleCallBack callBack) {
        return setSubscribe(api.searchTpps(HireModel.body(build("searchTpps", map))), callBack);
    }

    /** 推荐上下车点（地址搜索页）：BaseResult&lt;List&lt;HailingRecommendResult&gt;&gt; */
    public Disposable getRecommendPoints(Map<String, ?> map, SingleCallBack callBack) {
        // Same searchTpps request as getRecommendAddress; only the name differs.
        return getRecommendAddress(map, callBack);
    }

    /** 上车城市列表：BaseResult&lt;List&lt;TargetModel&gt;&gt; */
    public Disposable getFromCityList(Map<String, ?> map, SingleCallBack callBack) {
        return getCityList(map, callBack);
    }

    /** 聊天记录：BaseResult&lt;ImMsgListResult&gt; */
    public Disposable reqHistoryChatData(Map<String, ?> map, SingleCallBack callBack) {
        // The API method is reqImMsgList, but the body's method string is getImMsgList.
        return setSubscribe(api.reqImMsgList(HireModel.body(build("getImMsgList", map))), callBack);
    }

    /** 当前用户：BaseResult&lt;UserInfoResultG&gt; */
    public Disposable getUserInfo(Map<String, ?> map, SingleCallBack callBack) {
        // Uses the getByCondition method string through commonApi, the same one AppModel and
        // HireModel send for user info.
        return setSubscribe(commonApi.getByCondition(HireModel.body(build("getByCondition", map))), callBack);
    }
}
