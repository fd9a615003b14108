/*
 * Declares the gateway calls as a Retrofit service. Every method is a POST to a path relative to
 * the base URL, and all but two take a RequestBody and return an RxJava Observable of BaseResult
 * with the declared body type. Many methods share a path and a parameter type, so calls on one
 * path differ only in the request body the caller builds and in the type Gson maps the reply to.
 * baseUrl turns a code base URL into the one Retrofit uses, putting every call under another
 * server when the system property is set. These return types need a Retrofit with the RxJava2 call
 * adapter and a Gson converter, which RetrofitClient supplies.
 */
package com.caltevan.base.http;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.dao.LoginResultG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.global.CommonAddressResultG;
import com.caltevan.base.data.global.CommonContentResultG;
import com.caltevan.base.data.global.IdCardResultG;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.data.global.PackageAndMemberResultG;
import com.caltevan.base.data.global.ServicePackageResultG;
import com.caltevan.base.data.global.UploadResult;
import com.caltevan.base.data.global.CaptchaData;
import com.caltevan.base.data.global.CommentBrief;
import com.caltevan.base.data.global.MerchantAudit;
import com.caltevan.base.data.global.SignUpResult;
import com.caltevan.base.data.global.ContentScoreInfo;
import com.caltevan.base.data.global.StudentCity;
import com.caltevan.base.data.global.CommentInfo;
import com.caltevan.base.data.global.Coupon;
import com.caltevan.base.data.global.CommentedInfo;
import com.caltevan.base.data.global.CouponChoiceResult;
import com.caltevan.base.data.global.CouponMemberDetail;
import com.caltevan.base.data.global.CouponRule;
import com.caltevan.base.data.global.StarRating;
import com.caltevan.base.data.global.EmergencyContact;
import com.caltevan.base.data.global.EmergencyContactStatus;
import com.caltevan.base.data.global.CalendarDayMark;
import com.caltevan.base.data.global.InvoiceInfo;
import com.caltevan.base.data.global.FeeItem;
import com.caltevan.base.data.global.MaxDiscountCoupon;
import com.caltevan.base.data.global.CardInfo;
import com.caltevan.base.data.global.MemberCardStatus;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.data.global.PassengerDraft;
import com.caltevan.base.data.global.DirectPayInfo;
import com.caltevan.base.data.global.ContentItem;
import com.caltevan.base.data.global.NoticeInfo;
import com.caltevan.base.data.global.Province;
import com.caltevan.base.data.global.Region;
import com.caltevan.base.data.global.RegisterStatus;
import com.caltevan.base.data.global.School;
import com.caltevan.base.data.global.UpgradeInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

//接口汇总
public interface NetGlobal {

    /**
     * The one setting that points the app's hosts at another server (the stand-in backend on this machine):
     * the system property caltevan.backend, e.g. "http://127.0.0.1:18080/". Unset, the code's hosts stay.
     */
    String BACKEND_PROPERTY = "caltevan.backend";

    /**
     * The base URL to use for one of the code's base URLs: the code's own, or, with the setting, the setting's
     * server followed by the code's host and path (https://gateway.example/ -> http://127.0.0.1:18080/gateway.example/).
     */
    static String baseUrl(String codeUrl) {
        // The property is read on each call, so what counts is its value when the base URL is
        // built. RetrofitClient builds it only once.
        String backend = System.getProperty(BACKEND_PROPERTY);
        // An empty value counts as unset.
        if (backend == null || backend.isEmpty()) {
            return codeUrl;
        }
        // HttpUrl.get throws IllegalArgumentException for a code URL it cannot parse, but this
        // line is only reached when the property is set.
        HttpUrl url = HttpUrl.get(codeUrl);
        // Trailing slashes on the backend value B are stripped before one is added, and the code
        // URL's scheme, port and query are dropped. For example, host g and path /api/ give
        // B/g/api/. The path keeps its trailing slash, which Retrofit requires of a base URL.
        return backend.replaceAll("/+$", "") + "/" + url.host() + url.encodedPath();
    }

    /**
     * 获取通用的配置信息
     */
    @POST("gateway/application")
    Observable<BaseResult<CommonContentResultG>> getAppCommonContent(@Body RequestBody userToken);

    /**
     * description: 获取APP参数配置
     */
    @POST("gateway/application")
    Observable<BaseResult<HomeConfigResultG>> getAppConfig(@Body RequestBody userToken);

    /**
     * Many calls share one gateway path and the same RequestBody body type, so only the body content tells
     * them apart. The Object result means callers check only the head code.
     */
    @POST("gateway/users")
    Observable<BaseResult<Object>> deleteRider(@Body RequestBody userToken);

    /**
     * uri:user
     * description: 获取用户个人信息
     */
    @POST("gateway/users")
    Observable<BaseResult<UserInfoResultG>> getByCondition(@Body RequestBody userToken);

    /**
     * uri:user
     * description: 获取用户详细信息
     */
    @POST("gateway/users")
    Observable<BaseResult<CouponMemberDetail>> getDetailedByCondition(@Body RequestBody userToken);

    /**
     * findRegionByLevel and findChildRegion share gateway/base/region. This call reads the reply
     * as List<Region> and the other as List<Province>, so the request body must select the reply
     * shape.
     */
    @POST("gateway/base/region")
    Observable<BaseResult<List<Region>>> findRegionByLevel(@Body RequestBody userToken);


    /**
     * School lists come from gateway/users, not from the region path, and are read as
     * List<School>.
     */
    @POST("gateway/users")
    Observable<BaseResult<List<School>>> findSchoolByCondition(@Body RequestBody userToken);

    /**
     * Same path as findRegionByLevel; only the element type of the list differs.
     */
    @POST("gateway/base/region")
    Observable<BaseResult<List<Province>>> findChildRegion(@Body RequestBody userToken);

    /**
     * uri:user
     * description: 发送不同用户的验证码
     */
    @POST("gateway/users")
    Observable<BaseResult<RegisterStatus>> sendVerifyCode(@Body RequestBody userToken);

    /**
     * uri:user
     * description: 验证手机好密码 获取登录信息
     */
    @POST("gateway/users")
    Observable<BaseResult<LoginResultG>> loginByPhAndPwd(@Body RequestBody userToken);

    /**
     * Same path and LoginResultG reply as loginByPhAndPwd; only the request body tells the two
     * apart.
     */
    @POST("gateway/users")
    Observable<BaseResult<LoginResultG>> loginByPhAndCode(@Body RequestBody userToken);

    /**
     * Another gateway/users call read as LoginResultG, like setPassword and modifyBoundPhone.
     */
    @POST("gateway/users")
    Observable<BaseResult<LoginResultG>> loginByUmToken(@Body RequestBody userToken);

    /**
     * uri:user
     * description: 修改登录密码
     */
    @POST("gateway/users")
    Observable<BaseResult<Object>> pwdModify(@Body RequestBody userToken);

    /**
     * uri:user
     * description: 修改用户基本信息
     */
    @POST("gateway/users")
    Observable<BaseResult<Object>> modifyInfo(@Body RequestBody userToken);

    /**
     * uri:user
     * description: 验证密码后 输入新密码 登录账号
     */
    @POST("gateway/users")
    Observable<BaseResult<LoginResultG>> setPassword(@Body RequestBody userToken);

    /**
     * uri:user
     * description: 验证验证码并修改绑定手机号
     */
    @POST("gateway/users")
    Observable<BaseResult<LoginResultG>> modifyBoundPhone(@Body RequestBody userToken);

    /**
     * uri:user
     * description: 获取联系人列表
     */
    @POST("gateway/users")
    Observable<BaseResult<List<Passenger>>> queryRider(@Body RequestBody userToken);

    /**
     * uri:user
     * description: 添加乘车人
     */
    @POST("gateway/users")
    Observable<BaseResult<List<PassengerDraft>>> addRider(@Body RequestBody userToken);

    /**
     * uri:user
     * description: 修改联系人
     */
    @POST("gateway/users")
    Observable<BaseResult<List<PassengerDraft>>> updateRider(@Body RequestBody userToken);

    /**
     * The only call under gateway/users/tcApi; its body is read as one StudentCity object.
     */
    @POST("gateway/users/tcApi")
    Observable<BaseResult<StudentCity>> getCityByStudent(@Body RequestBody userToken);

    /**
     * uri:user
     * description: 用户上传用户头像
     */

    @Multipart
    @POST("gateway/users/uploadHeadByBytes")
    Observable<Object> uploadHeadByBytes(@Part("userToken") RequestBody userToken,
                                                @Part MultipartBody.Part userImg);

    /**
     * Same path as uploadHeadByBytes, but it sends a single unnamed MultipartBody.Part that
     * carries its own name and headers. It also wraps the reply in BaseResult, whereas
     * uploadHeadByBytes gets a raw Object.
     */
    @Multipart
    @POST("gateway/users/uploadHeadByBytes")
    Observable<BaseResult<Object>> uploadHeadByBase64(
            @Part MultipartBody.Part file);

    /**
     * uri:activity
     * description: 获取会员卡
     */
    @POST("gateway/activity/memberCard")
    Observable<BaseResult<List<MemberCardResultG>>> getMemberCardList(@Body RequestBody userToken);

    /**
     * uri:activity
     * description: 触发活动
     */
    @POST("gateway/activity")
    Observable<BaseResult<Object>> joinTriggerEventActivity(@Body RequestBody userToken);

    /**
     * Shares gateway/hawkEye/track and the BaseResult<Object> reply with recordUpload.
     */
    @POST("gateway/hawkEye/track")
    Observable<BaseResult<Object>> getRecordEvent(@Body RequestBody userToken);

    /**
     * Reads one Coupon object from gateway/activity, not a list.
     */
    @POST("gateway/activity")
    Observable<BaseResult<Coupon>> getCouponByUserNo(@Body RequestBody userToken);

    /**
     * The reply body is read as a single ContentItem.
     */
    @POST("gateway/content")
    Observable<BaseResult<ContentItem>> findContentListByLimit(@Body RequestBody userToken);

    /**
     * The only call on gateway/payment.
     */
    @POST("gateway/payment")
    Observable<BaseResult<DirectPayInfo>> getDirectPayInfo(@Body RequestBody userToken);

    /**
     * 获取会员卡详情等级状态
     */
    @POST("gateway/activity/memberCard")
    Observable<BaseResult<MemberCardStatus>> queryMemberCardListStatus(@Body RequestBody userToken);

    /**
     * 校验发票状态
     */
    @POST("gateway/invoice")
    Observable<BaseResult<Boolean>> canInvoice(@Body RequestBody userToken);

    //获取发票信息

    /**
     * 获取发票信息
     */
    @POST("gateway/invoice")
    Observable<BaseResult<FeeItem>> orderInvoiceUrl(@Body RequestBody userToken);

    /**
     * 获取优惠券
     */
    @POST("gateway/activity/coupon")
    Observable<BaseResult<CouponChoiceResult>> matchCoupon(@Body RequestBody userToken);

    /**
     * Same path as matchCoupon, but the reply maps to MaxDiscountCoupon instead of
     * CouponChoiceResult.
     */
    @POST("gateway/activity/coupon")
    Observable<BaseResult<MaxDiscountCoupon>> getMaxDiscountAmountCouponByUserNo(@Body RequestBody userToken);

    // 判断获取新更新的方法
    @POST("gateway/users")
    Observable<BaseResult<UpgradeInfo>> selfInfoNeedToUpgrade(@Body RequestBody userToken);

    // 获取对应的日历分布
    @POST("gateway/base/holiday")
    Observable<BaseResult<List<CalendarDayMark>>> queryHolidays(@Body RequestBody userToken);

    /**
     * Shares gateway/content with findContentListByLimit, addMobileAdClicks and getMobileAds, and
     * each of the four maps the reply to a different type.
     */
    @POST("gateway/content")
    Observable<BaseResult<NoticeInfo>> getProtocol(@Body RequestBody userToken);

    // 获取紧急联系人信息

    /**
     * 获取紧急联系人列表信息
     */
    @POST("gateway/users")
    Observable<BaseResult<List<EmergencyContact>>> queryEmergencyContactList(@Body RequestBody userToken);

    /**
     * Returns an EmergencyContactStatus on the same gateway/users path as the emergency-contact
     * list, add, update and delete calls.
     */
    @POST("gateway/users")
    Observable<BaseResult<EmergencyContactStatus>> hasEmergencyContact(@Body RequestBody userToken);

    // 添加联系人
    @POST("gateway/users")
    Observable<BaseResult<EmergencyContact>> addEmergencyContact(@Body RequestBody userToken);

    // 删除紧急联系人

    /**
     * 删除紧急联系人
     */
    @POST("gateway/users")
    Observable<BaseResult<Object>> deleteEmergencyContact(@Body RequestBody userToken);

    // 更新紧急联系人信息

    /**
     * 更新紧急联系人信息
     */
    @POST("gateway/users")
    Observable<BaseResult<EmergencyContact>> updateEmergencyContact(@Body RequestBody userToken);

    /**
     * This call and matchTicketLineMemberCardByOrderConsumeItem both read a CardInfo from
     * gateway/activity/memberCard, so whatever differs between them must be in the request body.
     */
    @POST("gateway/activity/memberCard")
    Observable<BaseResult<CardInfo>> matchTicketLineMemberCard(@Body RequestBody userToken);

    @POST("gateway/activity/memberCard")
    Observable<BaseResult<CardInfo>> matchTicketLineMemberCardByOrderConsumeItem(@Body RequestBody userToken);

    /**
     * 条件查询会员卡列表
     */
    @POST("gateway/activity/memberCard")
    Observable<BaseResult<List<MemberLineResultG>>> queryMemberCardByTradeType(@Body RequestBody userToken);

    /**
     * Reads a single MemberCardResultG, while getMemberCardList on the same path reads a list of
     * them.
     */
    @POST("gateway/activity/memberCard")
    Observable<BaseResult<MemberCardResultG>> queryMemberCardOne(@Body RequestBody userToken);

    /**
     * Same path and List<MemberLineResultG> reply as queryMemberCardByTradeType.
     */
    @POST("gateway/activity/memberCard")
    Observable<BaseResult<List<MemberLineResultG>>> queryTicketLineMemberCard(@Body RequestBody userToken);

    /**
     * Shares gateway/activity/coupon with matchCoupon, getMaxDiscountAmountCouponByUserNo and
     * matchCouponByOrderConsumeItem, and reads the body as List<CouponRule>.
     */
    @POST("gateway/activity/coupon")
    Observable<BaseResult<List<CouponRule>>> getAllGlobalRule(@Body RequestBody userToken);

    /**
     * The only call on gateway/base/ocr; the body maps to IdCardResultG.
     */
    @POST("gateway/base/ocr")
    Observable<BaseResult<IdCardResultG>> reqIdCard(@Body RequestBody userToken);

    /**
     * The address calls share gateway/users. Only listAddress reads a typed body; this call and
     * deleteBatchAddress give just a head to check.
     */
    @POST("gateway/users")
    Observable<BaseResult<Object>> saveOrUpdateAddress(@Body RequestBody userToken);

    @POST("gateway/users")
    Observable<BaseResult<List<CommonAddressResultG>>> listAddress(@Body RequestBody userToken);

    @POST("gateway/users")
    Observable<BaseResult<Object>> deleteBatchAddress(@Body RequestBody userToken);

    /**
     * sellerSignUp, sellerSubmitAudit and sellerGetAudit share gateway/base/merchant/audit, with
     * SignUpResult, Object and MerchantAudit replies respectively.
     */
    @POST("gateway/base/merchant/audit")
    Observable<BaseResult<SignUpResult>> sellerSignUp(@Body RequestBody userToken);

    /**
     * Uses gateway/authority/verifyCode rather than gateway/users, though it maps to the same
     * RegisterStatus as sendVerifyCode and isRegister.
     */
    @POST("gateway/authority/verifyCode")
    Observable<BaseResult<RegisterStatus>> sellerSendVerifyCodeWithSlider(@Body RequestBody userToken);


    // 公司资质代码-商户资质证明上传
    @POST("gateway/files/upload")
    Observable<UploadResult> sellerUpload(@Body MultipartBody userToken);

    @POST("gateway/base/merchant/audit")
    Observable<BaseResult<Object>> sellerSubmitAudit(@Body RequestBody userToken);

    @POST("gateway/base/merchant/audit")
    Observable<BaseResult<MerchantAudit>> sellerGetAudit(@Body RequestBody userToken);

    // 发票状态
    @POST("gateway/invoice")
    Observable<BaseResult<InvoiceInfo>> orderInvoiceCheck(@Body RequestBody userToken);

    /**
     * cancelUser and checkVerifyCode reuse gateway/users with an untyped body, like deleteRider.
     */
    @POST("gateway/users")
    Observable<BaseResult<Object>> cancelUser(@Body RequestBody userToken);

    @POST("gateway/users")
    Observable<BaseResult<Object>> checkVerifyCode(@Body RequestBody userToken);

    /**
     * uri:activity
     * description: 获取用户可用的套餐包
     */
    @POST("gateway/activity/servicePackage")
    Observable<BaseResult<ServicePackageResultG>> queryOneServicePackageById(@Body RequestBody userToken);

    /**
     * 根据订单消费项获取我的优惠券
     */
    @POST("gateway/activity/coupon")
    Observable<BaseResult<CouponChoiceResult>> matchCouponByOrderConsumeItem(@Body RequestBody userToken);

    /**
     * Shares gateway/activity/servicePackage with queryOneServicePackageById, but this call maps
     * the body to PackageAndMemberResultG.
     */
    @POST("gateway/activity/servicePackage")
    Observable<BaseResult<PackageAndMemberResultG>> queryServicePackageAndMemberCardByTradeType(@Body RequestBody userToken);

    /**
     * 设备数据上传
     */
    @POST("gateway/users/device")
    Observable<BaseResult<Object>> uploadDeviceInfo(@Body RequestBody userToken);

    /**
     * 行为数据上传
     */
    @POST("gateway/hawkEye/track")
    Observable<BaseResult<Object>> recordUpload(@Body RequestBody userToken);

    /**
     * Untyped reply on gateway/content.
     */
    @POST("gateway/content")
    Observable<BaseResult<Object>> addMobileAdClicks(@Body RequestBody userToken);

    // 判断某个手机号是否是注册用户
    @POST("gateway/users")
    Observable<BaseResult<RegisterStatus>> isRegister(@Body RequestBody userToken);

    /**
     * The list-typed call on gateway/content, read as List<AdvertisementResultG>.
     */
    @POST("gateway/content")
    Observable<BaseResult<List<AdvertisementResultG>>> getMobileAds(@Body RequestBody userToken);

    /**
     * Shares gateway/safe with getSliderCaptcha. This call reads an untyped body, while
     * getSliderCaptcha maps to CaptchaData.
     */
    @POST("gateway/safe")
    Observable<BaseResult<Object>> getCaptchaVerify(@Body RequestBody userToken);

    /**
     * 获取滑块验证码
     */
    @POST("gateway/safe")
    Observable<BaseResult<CaptchaData>> getSliderCaptcha(@Body RequestBody userToken);

    /**
     * 保存评论
     */
    @POST("gateway/comment")
    Observable<BaseResult<Object>> saveComment(@Body RequestBody userToken);

    /**
     * 查询评论模板
     */
    @POST("gateway/comment")
    Observable<BaseResult<CommentInfo>> getTemplate(@Body RequestBody userToken);

    /**
     * 统计某对象的评论总体情况
     */
    @POST("gateway/comment")
    Observable<BaseResult<StarRating>> getTargetCommentOverview(@Body RequestBody userToken);

    /**
     * 展示控制单位下用户评论
     */
    @POST("gateway/comment")
    Observable<BaseResult<ContentScoreInfo>> pageContentSoreInfo(@Body RequestBody userToken);

    /**
     * 查询用户对某对象的评论内容
     */
    @POST("gateway/comment")
    Observable<BaseResult<CommentedInfo>> getUserCommentContent(@Body RequestBody userToken);

    /**
     * 批量查询内容对应的评论简要信息
     */
    @POST("gateway/comment")
    Observable<BaseResult<List<CommentBrief>>> listCommentContentBrief(@Body RequestBody userToken);
}
