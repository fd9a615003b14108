package stub.server.base;

import stub.server.StandInServer;

/**
 * Stand-in backend: the operations of the base part (com.caltevan.base.http.NetGlobal, IBaseModel, base models).
 * One line per operation; each handler is its own class in this package.
 */
public final class BaseRoutes {

    private BaseRoutes() {
    }

    public static void register() {
        StandInServer.on("gateway/application", "getApplication", new GetApplication());
        StandInServer.on("gateway/users", "isRegister", new IsRegister());
        // base-screens: account, passengers, emergency contacts, pickers, OCR, content list, coupons
        StandInServer.on("gateway/safe", "getSliderVerifyCode", new GetSliderVerifyCode());
        StandInServer.on("gateway/users", "sendVerifyCodeWithSlider", new SendVerifyCode());
        StandInServer.on("gateway/users", "loginByPhAndCode", new LoginByCode());
        StandInServer.on("gateway/users", "loginSliderByPhoneAndPwd", new LoginByPassword());
        StandInServer.on("gateway/users", "pwdSet", new SetPassword());
        StandInServer.on("gateway/users", "pwdModify", new ModifyPassword());
        StandInServer.on("gateway/users", "modifyBoundPhone", new ModifyBoundPhone());
        StandInServer.on("gateway/users", "checkVerifyCode", new CheckVerifyCode());
        StandInServer.on("gateway/users", "cancelUser", new CancelUser());
        StandInServer.on("gateway/activity", "joinTriggerEventActivity", new JoinTriggerEvent());
        StandInServer.on("gateway/users", "getByCondition", new GetUserByCondition());
        StandInServer.on("gateway/users", "selfInfoNeedToUpgrade", new SelfInfoNeedToUpgrade());
        StandInServer.on("gateway/users", "queryRider", new QueryRider());
        StandInServer.on("gateway/users", "addRider", new AddRider());
        StandInServer.on("gateway/users", "updateRider", new UpdateRider());
        StandInServer.on("gateway/users", "deleteRider", new DeleteRider());
        StandInServer.on("gateway/users", "queryEmergencyContactList", new QueryEmergencyContacts());
        StandInServer.on("gateway/users", "hasEmergencyContact", new HasEmergencyContact());
        StandInServer.on("gateway/users", "addEmergencyContact", new AddEmergencyContact());
        StandInServer.on("gateway/users", "deleteEmergencyContact", new DeleteEmergencyContact());
        StandInServer.on("gateway/base/region", "findChildRegion", new FindChildRegion());
        StandInServer.on("gateway/users", "findSchoolByCondition", new FindSchoolByCondition());
        StandInServer.on("gateway/users/tcApi", "getCityByStudent", new GetCityByStudent());
        StandInServer.on("gateway/base/ocr", "idCard", new IdCardOcr());
        StandInServer.on("gateway/content", "findContentListByLimit", new FindContentListByLimit());
        StandInServer.on("gateway/activity", "coupon/getCouponByUserNo", new GetCouponByUserNo());
        StandInServer.on("gateway/users", "getDetailedByCondition", new GetDetailedByCondition());
        StandInServer.on("gateway/activity/memberCard", "queryMemberCardList", new QueryMemberCardList());
        StandInServer.on("gateway/activity/coupon", "getAllGlobalRule", new GetAllGlobalRule());
        StandInServer.on("gateway/activity/coupon", "matchCoupon", new MatchCoupon());
        StandInServer.on("gateway/activity/coupon", "matchCouponByOrderConsumeItem", new MatchCouponByOrderConsumeItem());
        StandInServer.on("gateway/activity/coupon", "getMaxDiscountAmountCouponByUserNo", new GetMaxDiscountAmountCouponByUserNo());
        // account: one-click login with the Umeng stand-in's carrier token
        StandInServer.on("gateway/users", "loginByUmToken", new LoginByUmToken());
    }
}
