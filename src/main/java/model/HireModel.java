/*
 * Intercity network calls. Each method builds a JSON body with getGlobalBodyParam or
 * getGlobalBodyObjectParam, wraps it with body, and hands the observable and callback to
 * setSubscribe. Unlike the other models these methods return nothing, so callers get no Disposable
 * to cancel. Several names are aliases that send an identical request.
 */
package model;

import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.http.NetHire;
import com.caltevan.client.http.NetQuick;

import java.util.Map;

import network.NetRetrofit;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 城际快线 / 城际包车 / 小巴的模型：api 为城际快线接口（intercity-biz），hireApi 为城际包车接口（hire-biz）。
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class HireModel extends JsonParams {

    public final NetQuick api;
    public final NetHire hireApi;

    public HireModel() {
        api = NetRetrofit.getRetrofit().create(NetQuick.class);
        hireApi = NetRetrofit.getRetrofit().create(NetHire.class);
    }

    // Package-private static helper that CarOrderModel and CharterModel also call. It wraps an
    // already-built JSON string as a UTF-8 application/json body.
    static RequestBody body(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /** 线路的上下车区域 */
    public void quickFindLineArea(Map<String, String> map, SingleCallBack callBack) {
        // The Java name quickFindLineArea sends the method string findLineArea.
        setSubscribe(api.quickFindLineArea(body(getGlobalBodyParam("findLineArea", map))), callBack);
    }

    /** 城际的系统配置（班次页签、改签配置…） */
    public void getCarConfig(Map<String, String> map, SingleCallBack callBack) {
        setSubscribe(api.getSystemConfig(body(getGlobalBodyParam("getSystemConfig", map))), callBack);
    }

    // Alias of getCarConfig; it sends the same getSystemConfig request.
    public void queryConfig(Map<String, String> map, SingleCallBack callBack) {
        getCarConfig(map, callBack);
    }

    /** 班次详情（班次卡片、下单页） */
    public void getQuickShiftDetail(Map<String, String> map, SingleCallBack callBack) {
        setSubscribe(api.getQuickShiftDetail(body(getGlobalBodyParam("getShiftDetail", map))), callBack);
    }

    // Alias of getQuickShiftDetail, which sends getShiftDetail.
    public void queryQuickShift(Map<String, String> map, SingleCallBack callBack) {
        getQuickShiftDetail(map, callBack);
    }

    /** 城际订单详情 */
    public void getQuickOrderDetail(Map<String, String> map, SingleCallBack callBack) {
        // The body's method string is just detail. getIntercityOrderDetail and queryOrderDetail
        // forward here.
        setSubscribe(api.getQuickIntercityDetail(body(getGlobalBodyParam("detail", map))), callBack);
    }

    public void getIntercityOrderDetail(Map<String, String> map, SingleCallBack callBack) {
        getQuickOrderDetail(map, callBack);
    }

    public void queryOrderDetail(Map<String, String> map, SingleCallBack callBack) {
        getQuickOrderDetail(map, callBack);
    }

    /** 评价模板 */
    public void getCommentTemplate(Map<String, String> map, SingleCallBack callBack) {
        setSubscribe(commonApi.getTemplate(body(getGlobalBodyParam("getTemplate", map))), callBack);
    }

    /** 已提交的评价 */
    public void getUserCommentContent(Map<String, String> map, SingleCallBack callBack) {
        setSubscribe(commonApi.getUserCommentContent(body(getGlobalBodyParam("getUserCommentContent", map))), callBack);
    }

    // Alias of getUserCommentContent.
    public void getCommentDetail(Map<String, String> map, SingleCallBack callBack) {
        getUserCommentContent(map, callBack);
    }

    /** 某辆车已提交的评价（orderNoList 为列表，按对象参数发送） */
    public void getCommentResult(Map<String, Object> map, SingleCallBack callBack) {
        // This differs from getUserCommentContent only in the body builder and the map type. Both
        // call commonApi.getUserCommentContent with the same method string.
        setSubscribe(commonApi.getUserCommentContent(body(getGlobalBodyObjectParam("getUserCommentContent", map))), callBack);
    }

    /** 提交评价 */
    public void commitComment(Map<String, Object> map, SingleCallBack callBack) {
        // Takes Map<String, Object> and uses getGlobalBodyObjectParam, so the comment's values
        // need not be strings.
        setSubscribe(commonApi.saveComment(body(getGlobalBodyObjectParam("saveComment", map))), callBack);
    }

    /** 司机的评分 */
    public void queryCommentInfo(Map<String, String> map, SingleCallBack callBack) {
        setSubscribe(commonApi.getTargetCommentOverview(body(getGlobalBodyParam("getTargetCommentOverview", map))), callBack);
    }

    /** 服务包 */
    public void queryOneServicePackageById(Map<String, String> map, SingleCallBack callBack) {
        setSubscribe(commonApi.queryOneServicePackageById(body(getGlobalBodyParam("queryOneServicePackageById", map))), callBack);
    }

    /** 一张会员卡 */
    public void getMemberCardOne(Map<String, String> map, SingleCallBack callBack) {
        setSubscribe(commonApi.queryMemberCardOne(body(getGlobalBodyParam("queryMemberCardOne", map))), callBack);
    }

    /** 线路协议：线路的退款规则（组装成协议参数） */
    public void queryProtocol(Map<String, String> map, SingleCallBack callBack) {
        // The Java name queryProtocol sends queryLineRefundRuleV2 through api.
        setSubscribe(api.queryLineRefundRuleV2(body(getGlobalBodyParam("queryLineRefundRuleV2", map))), callBack);
    }

    /** 当前用户信息 */
    public void getUserInfo(Map<String, String> map, SingleCallBack callBack) {
        // Sends the same getByCondition method string as the user-info calls of AppModel and
        // CarOrderModel, here through commonApi.
        setSubscribe(commonApi.getByCondition(body(getGlobalBodyParam("getByCondition", map))), callBack);
    }
}
