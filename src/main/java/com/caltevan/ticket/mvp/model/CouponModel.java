/*
 * Issues three member and coupon requests, all through globalApi. Each builds a UTF-8 JSON body
 * from a string map with getGlobalBodyParam and hands the call and callback to setSubscribe
 * without a re-run lambda. The class declares no fields, so the calls are independent.
 */
package com.caltevan.ticket.mvp.model;

import com.caltevan.base.data.global.Coupon;
import com.caltevan.base.data.global.CouponMemberDetail;
import com.caltevan.base.data.global.MemberCardStatus;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CouponModel extends TicketBaseModel {

    public void getCouponByUserNo(Map<String, String>params, final SingleCallBack<BaseResult<Coupon>> callBack){
        // Unlike the other operation names in these files, this one carries a coupon/ path prefix
        // in front of the name.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("coupon/getCouponByUserNo",params));
        setSubscribe(globalApi.getCouponByUserNo(body), callBack);
    }

    public void getMemberCardState(Map<String, String>params, final SingleCallBack<BaseResult<MemberCardStatus>> callBack){
        // Sent as queryMemberCardListStatus and returns MemberCardStatus.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("queryMemberCardListStatus",params));
        setSubscribe(globalApi.queryMemberCardListStatus(body), callBack);
    }

    public void getUserInfoDetail(Map<String, String>params, final SingleCallBack<BaseResult<CouponMemberDetail>> callBack){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("getDetailedByCondition",params));
        setSubscribe(globalApi.getDetailedByCondition(body), callBack);
    }
}
