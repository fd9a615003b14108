/*
 * Sends member, coupon and rule queries as JSON bodies built from an operation name plus the
 * caller's params, then passes each globalApi call with its callback to setSubscribe. The two
 * coupon-matching methods take Object-valued maps and use getGlobalBodyObjectParam, while the rest
 * take String maps and getGlobalBodyParam. No method keeps state or returns a value, and results
 * come only through the callback.
 */
package com.caltevan.base.http.model;

import com.caltevan.base.data.global.Coupon;
import com.caltevan.base.data.global.CouponChoiceResult;
import com.caltevan.base.data.global.CouponMemberDetail;
import com.caltevan.base.data.global.CouponRule;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberCardStatus;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseModel;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CouponModel extends IBaseModel {



    /**
     * 查询用户条件 具体 用户信息
     */
    public void getUserInfoDetail(Map<String, String> params, SingleCallBack<BaseResult<CouponMemberDetail>> back) {
        // The operation name is getDetailedByCondition, and the reply is CouponMemberDetail, a
        // different type from AccountModel.getUserInfo's UserInfoResultG.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getDetailedByCondition", params));
        setSubscribe(globalApi.getDetailedByCondition(requestBody), back);
    }




    /**
     * 根据订单消费项匹配优惠券
     */
    public void matchCouponByOrderConsumeItem(Map<String, Object> params,SingleCallBack<BaseResult<CouponChoiceResult>> back) {
        // Object-valued params let the caller pass values that are not strings; the
        // CouponChoiceResult reply type is shared with getMatchCoupon.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("matchCouponByOrderConsumeItem",params));
        setSubscribe(globalApi.matchCouponByOrderConsumeItem(requestBody), back);
    }
    /**
     * 匹配优惠券
     */
    public void getMatchCoupon(Map<String, Object> params,SingleCallBack<BaseResult<CouponChoiceResult>> back) {
        // Same builder and CouponChoiceResult as matchCouponByOrderConsumeItem, under the
        // operation name matchCoupon.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("matchCoupon",params));
        setSubscribe(globalApi.matchCoupon(requestBody), back);
    }

    /**
     * 查询用户 拥有的 会员卡信息列表
     */
    public void getMemberCardList(Map<String, String> params, SingleCallBack<BaseResult<List<MemberCardResultG>>> back) {
        // The operation name is queryMemberCardList while the API method is getMemberCardList, and
        // the reply is a list of MemberCardResultG.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("queryMemberCardList", params));
        setSubscribe(globalApi.getMemberCardList(requestBody), back);
    }

    /**
     * 查询用户 拥有的 会员卡列表状态
     */
    public void getMemberCardState(Map<String, String> params, SingleCallBack<BaseResult<MemberCardStatus>> back) {
        // The status of the card list comes back as a single MemberCardStatus rather than a list.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("queryMemberCardListStatus", params));
        setSubscribe(globalApi.queryMemberCardListStatus(requestBody), back);
    }

    /**
     * 获取所有 活动规则
     */
    public void getAllGlobalRule(Map<String, String> params, SingleCallBack<BaseResult<List<CouponRule>>> back) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getAllGlobalRule", params));
        setSubscribe(globalApi.getAllGlobalRule(requestBody), back);
    }

    /**
     * 根据用户号查询优惠券
     *
     * @param back 返回数据
     */
    public void getCouponByUserNo(Map<String, String> params, SingleCallBack<BaseResult<Coupon>> back) {
        // Unlike every other operation name in these models, this one carries a coupon/ prefix, so
        // the builder receives coupon/getCouponByUserNo while the API method is just
        // getCouponByUserNo.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("coupon/getCouponByUserNo", params));
        setSubscribe(globalApi.getCouponByUserNo(requestBody), back);
    }
}
