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

import java.util.List;

import kb.p_2;
import kb.w_2;

import q9.d_2;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

//接口汇总
public interface NetGlobal {

    /**
     * 获取通用的配置信息
     */
    @POST("gateway/application")
    d_2<BaseResult<CommonContentResultG>> getAppCommonContent(@Body w_2 userToken);

    /**
     * description: 获取APP参数配置
     */
    @POST("gateway/application")
    d_2<BaseResult<HomeConfigResultG>> getAppConfig(@Body w_2 userToken);

    /**
     * Many calls share one gateway path and the same w_2 body type, so only the body content tells
     * them apart. The Object result means callers check only the head code.
     */
    @POST("gateway/users")
    d_2<BaseResult<Object>> deleteRider(@Body w_2 userToken);

    /**
     * uri:user
     * description: 获取用户个人信息
     */
    @POST("gateway/users")
    d_2<BaseResult<UserInfoResultG>> getByCondition(@Body w_2 userToken);

    /**
     * uri:user
     * description: 获取用户详细信息
     */
    @POST("gateway/users")
    d_2<BaseResult<CouponMemberDetail>> getDetailedByCondition(@Body w_2 userToken);

    /**
     * Returns Region items. findChildRegion on the same path returns Province items instead.
     */
    @POST("gateway/base/region")
    d_2<BaseResult<List<Region>>> findRegionByLevel(@Body w_2 userToken);


    /**
     * Schools come from the users path, not the region path.
     */
    @POST("gateway/users")
    d_2<BaseResult<List<School>>> findSchoolByCondition(@Body w_2 userToken);

    @POST("gateway/base/region")
    d_2<BaseResult<List<Province>>> findChildRegion(@Body w_2 userToken);

    /**
     * uri:user
     * description: 发送不同用户的验证码
     */
    @POST("gateway/users")
    d_2<BaseResult<RegisterStatus>> sendVerifyCode(@Body w_2 userToken);

    /**
     * uri:user
     * description: 验证手机好密码 获取登录信息
     */
    @POST("gateway/users")
    d_2<BaseResult<LoginResultG>> loginByPhAndPwd(@Body w_2 userToken);

    /**
     * Gives the same LoginResultG as loginByPhAndPwd. Only the body differs.
     */
    @POST("gateway/users")
    d_2<BaseResult<LoginResultG>> loginByPhAndCode(@Body w_2 userToken);

    /**
     * Also yields LoginResultG on the users path.
     */
    @POST("gateway/users")
    d_2<BaseResult<LoginResultG>> loginByUmToken(@Body w_2 userToken);

    /**
     * uri:user
     * description: 修改登录密码
     */
    @POST("gateway/users")
    d_2<BaseResult<Object>> pwdModify(@Body w_2 userToken);

    /**
     * uri:user
     * description: 修改用户基本信息
     */
    @POST("gateway/users")
    d_2<BaseResult<Object>> modifyInfo(@Body w_2 userToken);

    /**
     * uri:user
     * description: 验证密码后 输入新密码 登录账号
     */
    @POST("gateway/users")
    d_2<BaseResult<LoginResultG>> setPassword(@Body w_2 userToken);

    /**
     * uri:user
     * description: 验证验证码并修改绑定手机号
     */
    @POST("gateway/users")
    d_2<BaseResult<LoginResultG>> modifyBoundPhone(@Body w_2 userToken);

    /**
     * uri:user
     * description: 获取联系人列表
     */
    @POST("gateway/users")
    d_2<BaseResult<List<Passenger>>> queryRider(@Body w_2 userToken);

    /**
     * uri:user
     * description: 添加乘车人
     */
    @POST("gateway/users")
    d_2<BaseResult<List<PassengerDraft>>> addRider(@Body w_2 userToken);

    /**
     * uri:user
     * description: 修改联系人
     */
    @POST("gateway/users")
    d_2<BaseResult<List<PassengerDraft>>> updateRider(@Body w_2 userToken);

    /**
     * The only users call under the tcApi sub-path.
     */
    @POST("gateway/users/tcApi")
    d_2<BaseResult<StudentCity>> getCityByStudent(@Body w_2 userToken);

    /**
     * uri:user
     * description: 用户上传用户头像
     */

    @Multipart
    @POST("gateway/users/uploadHeadByBytes")
    d_2<Object> uploadHeadByBytes(@Part("userToken") w_2 userToken,
                                                @Part p_2.c_2 userImg);

    /**
     * Unlike uploadHeadByBytes, sends no userToken part and wraps the reply in BaseResult. The
     * other returns a bare Object, so isSuccess cannot be applied to it.
     */
    @Multipart
    @POST("gateway/users/uploadHeadByBytes")
    d_2<BaseResult<Object>> uploadHeadByBase64(
            @Part p_2.c_2 file);

    /**
     * uri:activity
     * description: 获取会员卡
     */
    @POST("gateway/activity/memberCard")
    d_2<BaseResult<List<MemberCardResultG>>> getMemberCardList(@Body w_2 userToken);

    /**
     * uri:activity
     * description: 触发活动
     */
    @POST("gateway/activity")
    d_2<BaseResult<Object>> joinTriggerEventActivity(@Body w_2 userToken);

    /**
     * Posts to the same track path as recordUpload.
     */
    @POST("gateway/hawkEye/track")
    d_2<BaseResult<Object>> getRecordEvent(@Body w_2 userToken);

    /**
     * Returns one Coupon, not a list.
     */
    @POST("gateway/activity")
    d_2<BaseResult<Coupon>> getCouponByUserNo(@Body w_2 userToken);

    /**
     * Returns a single ContentItem despite the list-style name.
     */
    @POST("gateway/content")
    d_2<BaseResult<ContentItem>> findContentListByLimit(@Body w_2 userToken);

    /**
     * The payment path is used only here.
     */
    @POST("gateway/payment")
    d_2<BaseResult<DirectPayInfo>> getDirectPayInfo(@Body w_2 userToken);

    /**
     * 获取会员卡详情等级状态
     */
    @POST("gateway/activity/memberCard")
    d_2<BaseResult<MemberCardStatus>> queryMemberCardListStatus(@Body w_2 userToken);

    /**
     * 校验发票状态
     */
    @POST("gateway/invoice")
    d_2<BaseResult<Boolean>> canInvoice(@Body w_2 userToken);

    //获取发票信息

    /**
     * 获取发票信息
     */
    @POST("gateway/invoice")
    d_2<BaseResult<FeeItem>> orderInvoiceUrl(@Body w_2 userToken);

    /**
     * 获取优惠券
     */
    @POST("gateway/activity/coupon")
    d_2<BaseResult<CouponChoiceResult>> matchCoupon(@Body w_2 userToken);

    /**
     * Shares the coupon path with matchCoupon but returns MaxDiscountCoupon.
     */
    @POST("gateway/activity/coupon")
    d_2<BaseResult<MaxDiscountCoupon>> getMaxDiscountAmountCouponByUserNo(@Body w_2 userToken);

    // 判断获取新更新的方法
    @POST("gateway/users")
    d_2<BaseResult<UpgradeInfo>> selfInfoNeedToUpgrade(@Body w_2 userToken);

    // 获取对应的日历分布
    @POST("gateway/base/holiday")
    d_2<BaseResult<List<CalendarDayMark>>> queryHolidays(@Body w_2 userToken);

    /**
     * The protocol text comes back as NoticeInfo from the content path.
     */
    @POST("gateway/content")
    d_2<BaseResult<NoticeInfo>> getProtocol(@Body w_2 userToken);

    // 获取紧急联系人信息

    /**
     * 获取紧急联系人列表信息
     */
    @POST("gateway/users")
    d_2<BaseResult<List<EmergencyContact>>> queryEmergencyContactList(@Body w_2 userToken);

    /**
     * Returns only a status. The entries come from queryEmergencyContactList.
     */
    @POST("gateway/users")
    d_2<BaseResult<EmergencyContactStatus>> hasEmergencyContact(@Body w_2 userToken);

    // 添加联系人
    @POST("gateway/users")
    d_2<BaseResult<EmergencyContact>> addEmergencyContact(@Body w_2 userToken);

    // 删除紧急联系人

    /**
     * 删除紧急联系人
     */
    @POST("gateway/users")
    d_2<BaseResult<Object>> deleteEmergencyContact(@Body w_2 userToken);

    // 更新紧急联系人信息

    /**
     * 更新紧急联系人信息
     */
    @POST("gateway/users")
    d_2<BaseResult<EmergencyContact>> updateEmergencyContact(@Body w_2 userToken);

    /**
     * Same path and result type as the next call. The two differ only in name and body.
     */
    @POST("gateway/activity/memberCard")
    d_2<BaseResult<CardInfo>> matchTicketLineMemberCard(@Body w_2 userToken);

    @POST("gateway/activity/memberCard")
    d_2<BaseResult<CardInfo>> matchTicketLineMemberCardByOrderConsumeItem(@Body w_2 userToken);

    /**
     * 条件查询会员卡列表
     */
    @POST("gateway/activity/memberCard")
    d_2<BaseResult<List<MemberLineResultG>>> queryMemberCardByTradeType(@Body w_2 userToken);

    /**
     * The only memberCard call that returns a single MemberCardResultG.
     */
    @POST("gateway/activity/memberCard")
    d_2<BaseResult<MemberCardResultG>> queryMemberCardOne(@Body w_2 userToken);

    /**
     * Returns the same MemberLineResultG list as queryMemberCardByTradeType.
     */
    @POST("gateway/activity/memberCard")
    d_2<BaseResult<List<MemberLineResultG>>> queryTicketLineMemberCard(@Body w_2 userToken);

    /**
     * Returns every CouponRule in one list.
     */
    @POST("gateway/activity/coupon")
    d_2<BaseResult<List<CouponRule>>> getAllGlobalRule(@Body w_2 userToken);

    /**
     * The OCR result is parsed into IdCardResultG.
     */
    @POST("gateway/base/ocr")
    d_2<BaseResult<IdCardResultG>> reqIdCard(@Body w_2 userToken);

    /**
     * The address calls below all share the users path.
     */
    @POST("gateway/users")
    d_2<BaseResult<Object>> saveOrUpdateAddress(@Body w_2 userToken);

    @POST("gateway/users")
    d_2<BaseResult<List<CommonAddressResultG>>> listAddress(@Body w_2 userToken);

    @POST("gateway/users")
    d_2<BaseResult<Object>> deleteBatchAddress(@Body w_2 userToken);

    /**
     * sellerSubmitAudit and sellerGetAudit use this same audit path.
     */
    @POST("gateway/base/merchant/audit")
    d_2<BaseResult<SignUpResult>> sellerSignUp(@Body w_2 userToken);

    /**
     * This verify code goes to the authority path, while sendVerifyCode uses the users path.
     */
    @POST("gateway/authority/verifyCode")
    d_2<BaseResult<RegisterStatus>> sellerSendVerifyCodeWithSlider(@Body w_2 userToken);


    // 公司资质代码-商户资质证明上传
    @POST("gateway/files/upload")
    d_2<UploadResult> sellerUpload(@Body p_2 userToken);

    @POST("gateway/base/merchant/audit")
    d_2<BaseResult<Object>> sellerSubmitAudit(@Body w_2 userToken);

    @POST("gateway/base/merchant/audit")
    d_2<BaseResult<MerchantAudit>> sellerGetAudit(@Body w_2 userToken);

    // 发票状态
    @POST("gateway/invoice")
    d_2<BaseResult<InvoiceInfo>> orderInvoiceCheck(@Body w_2 userToken);

    /**
     * Like deleteRider, returns only the head code.
     */
    @POST("gateway/users")
    d_2<BaseResult<Object>> cancelUser(@Body w_2 userToken);

    /**
     * The result carries no payload, so success is read from the head code alone.
     */
    @POST("gateway/users")
    d_2<BaseResult<Object>> checkVerifyCode(@Body w_2 userToken);

    /**
     * uri:activity
     * description: 获取用户可用的套餐包
     */
    @POST("gateway/activity/servicePackage")
    d_2<BaseResult<ServicePackageResultG>> queryOneServicePackageById(@Body w_2 userToken);

    /**
     * 根据订单消费项获取我的优惠券
     */
    @POST("gateway/activity/coupon")
    d_2<BaseResult<CouponChoiceResult>> matchCouponByOrderConsumeItem(@Body w_2 userToken);

    /**
     * Returns packages and member cards together for one trade type.
     */
    @POST("gateway/activity/servicePackage")
    d_2<BaseResult<PackageAndMemberResultG>> queryServicePackageAndMemberCardByTradeType(@Body w_2 userToken);

    /**
     * 设备数据上传
     */
    @POST("gateway/users/device")
    d_2<BaseResult<Object>> uploadDeviceInfo(@Body w_2 userToken);

    /**
     * 行为数据上传
     */
    @POST("gateway/hawkEye/track")
    d_2<BaseResult<Object>> recordUpload(@Body w_2 userToken);

    /**
     * Click counts post to the same content path as getMobileAds.
     */
    @POST("gateway/content")
    d_2<BaseResult<Object>> addMobileAdClicks(@Body w_2 userToken);

    // 判断某个手机号是否是注册用户
    @POST("gateway/users")
    d_2<BaseResult<RegisterStatus>> isRegister(@Body w_2 userToken);

    /**
     * Returns a list of ads.
     */
    @POST("gateway/content")
    d_2<BaseResult<List<AdvertisementResultG>>> getMobileAds(@Body w_2 userToken);

    /**
     * Returns Object. getSliderCaptcha on the same path returns CaptchaData.
     */
    @POST("gateway/safe")
    d_2<BaseResult<Object>> getCaptchaVerify(@Body w_2 userToken);

    /**
     * 获取滑块验证码
     */
    @POST("gateway/safe")
    d_2<BaseResult<CaptchaData>> getSliderCaptcha(@Body w_2 userToken);

    /**
     * 保存评论
     */
    @POST("gateway/comment")
    d_2<BaseResult<Object>> saveComment(@Body w_2 userToken);

    /**
     * 查询评论模板
     */
    @POST("gateway/comment")
    d_2<BaseResult<CommentInfo>> getTemplate(@Body w_2 userToken);

    /**
     * 统计某对象的评论总体情况
     */
    @POST("gateway/comment")
    d_2<BaseResult<StarRating>> getTargetCommentOverview(@Body w_2 userToken);

    /**
     * 展示控制单位下用户评论
     */
    @POST("gateway/comment")
    d_2<BaseResult<ContentScoreInfo>> pageContentSoreInfo(@Body w_2 userToken);

    /**
     * 查询用户对某对象的评论内容
     */
    @POST("gateway/comment")
    d_2<BaseResult<CommentedInfo>> getUserCommentContent(@Body w_2 userToken);

    /**
     * 批量查询内容对应的评论简要信息
     */
    @POST("gateway/comment")
    d_2<BaseResult<List<CommentBrief>>> listCommentContentBrief(@Body w_2 userToken);
}
