/*
 * Network calls of the app shell. Each call wraps its params into a JSON request body, sends it
 * through ticketApi or globalApi, and passes the resulting observable and the callback to
 * setSubscribe. Only getUpgrade builds its body with getBodyParam; the others use the global
 * builders. Casting to the raw SingleCallBack lets the wildcard-typed callback be passed on.
 */
package model;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.global.CommonAddressResultG;
import com.caltevan.base.data.global.CouponMemberDetail;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberCardStatus;
import com.caltevan.base.data.global.NoticeInfo;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.data.global.Region;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.mvp.model.TicketBaseModel;

import java.util.List;
import java.util.Map;

import common.UpdateInfo;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The app shell's calls (upgrade, protocol, regions, user, member card). Callbacks may take the
 * result as any supertype of its BaseResult, as the Kotlin presenters declare them.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class AppModel extends TicketBaseModel {

    // content must already be a JSON string from one of the body builders. It is sent as
    // application/json in UTF-8.
    private static RequestBody json(String content) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
    }

    /**
     * 检查升级
     */
    public void getUpgrade(Map<String, String> params, SingleCallBack<? super BaseResult<UpdateInfo>> callBack) {
        // Only this call passes a third argument: a lambda that calls getUpgrade again with the
        // same params and callback, which setSubscribe can run to send the same request again.
        setSubscribe(ticketApi.getVersionInfo(json(getBodyParam("getVersionInfo", params))), (SingleCallBack) callBack,
                () -> getUpgrade(params, callBack));
    }

    /**
     * 协议内容
     */
    public void getProtocol(Map<String, String> params, SingleCallBack<? super BaseResult<NoticeInfo>> callBack) {
        // The body carries the method string findUniqueContent, not the Java method name.
        setSubscribe(globalApi.getProtocol(json(getGlobalBodyParam("findUniqueContent", params))), (SingleCallBack) callBack);
    }

    /**
     * 行政区列表
     */
    public void getRegionList(Map<String, Object> params, SingleCallBack<? super BaseResult<List<Region>>> callBack) {
        // This call takes Map<String, Object> and uses getGlobalBodyObjectParam, so values that
        // are not strings, such as numeric levels, can go into the body.
        setSubscribe(globalApi.findRegionByLevel(json(getGlobalBodyObjectParam("findRegionByLevel", params))), (SingleCallBack) callBack);
    }

    /**
     * 用户信息
     */
    public void getUserInfo(Map<String, String> params, SingleCallBack<? super BaseResult<UserInfoResultG>> callBack) {
        setSubscribe(globalApi.getByCondition(json(getGlobalBodyParam("getByCondition", params))), (SingleCallBack) callBack);
    }

    /**
     * 常用地址
     */
    public void getRelationList(Map<String, String> params, SingleCallBack<? super BaseResult<List<CommonAddressResultG>>> callBack) {
        setSubscribe(globalApi.listAddress(json(getGlobalBodyParam("listAddress", params))), (SingleCallBack) callBack);
    }

    /**
     * 乘车人
     */
    public void getPassengerList(Map<String, String> params, SingleCallBack<? super BaseResult<List<Passenger>>> callBack) {
        setSubscribe(globalApi.queryRider(json(getGlobalBodyParam("queryRider", params))), (SingleCallBack) callBack);
    }

    /**
     * 会员卡是否开通
     */
    public void getMemberCardState(Map<String, String> params, SingleCallBack<? super BaseResult<MemberCardStatus>> callBack) {
        setSubscribe(globalApi.queryMemberCardListStatus(json(getGlobalBodyParam("queryMemberCardListStatus", params))), (SingleCallBack) callBack);
    }

    /**
     * 用户详情（含会员卡）
     */
    public void getUserInfoDetail(Map<String, String> params, SingleCallBack<? super BaseResult<CouponMemberDetail>> callBack) {
        setSubscribe(globalApi.getDetailedByCondition(json(getGlobalBodyParam("getDetailedByCondition", params))), (SingleCallBack) callBack);
    }

    /**
     * 会员卡列表
     */
    public void getMemberCardList(Map<String, String> params, SingleCallBack<? super BaseResult<List<MemberCardResultG>>> callBack) {
        // The body carries queryMemberCardList while the API method is getMemberCardList. The
        // string given to getGlobalBodyParam is what names the request.
        setSubscribe(globalApi.getMemberCardList(json(getGlobalBodyParam("queryMemberCardList", params))), (SingleCallBack) callBack);
    }
}
