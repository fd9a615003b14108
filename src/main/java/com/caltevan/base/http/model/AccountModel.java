/*
 * Turns account, login, profile, passenger and emergency-contact requests into JSON request bodies
 * and hands each one, with its caller's callback, to setSubscribe. Every method follows the same
 * two steps. First it asks an inherited builder to combine an operation name string with the
 * caller's params: getGlobalBodyParam for String maps, or getGlobalBodyObjectParam for Object
 * maps. Then it wraps that text as an application/json UTF-8 body and passes the matching
 * globalApi call to setSubscribe. No method keeps state of its own or returns a value, and results
 * arrive only through the SingleCallBack, typed by the BaseResult payload each method declares.
 */
package com.caltevan.base.http.model;

import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.dao.LoginResultG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.global.CaptchaData;
import com.caltevan.base.data.global.EmergencyContact;
import com.caltevan.base.data.global.IdCardResultG;
import com.caltevan.base.data.global.NoticeInfo;
import com.caltevan.base.data.global.PassengerDraft;
import com.caltevan.base.data.global.Province;
import com.caltevan.base.data.global.RegisterStatus;
import com.caltevan.base.data.global.School;
import com.caltevan.base.data.global.StudentCity;
import com.caltevan.base.data.global.UpgradeInfo;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseModel;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Extends IBaseModel, which supplies globalApi, setSubscribe and the two body builders used below;
 * getHomeConfig overrides a method declared there.
 */
public class AccountModel extends IBaseModel {
    /**
     * 密码登录
     */
    public void loginByPassword(Map<String, String> params, SingleCallBack<BaseResult<LoginResultG>> back) {
        // The builder gets loginSliderByPhoneAndPwd while the API method is loginByPhAndPwd; each
        // method picks these two strings separately, so renaming one never renames the other. The
        // content type is a literal repeated in every method, and okhttp encodes the body text
        // with the charset it names, here UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("loginSliderByPhoneAndPwd", params));
        // setSubscribe takes the globalApi call and the callback together; this method returns
        // nothing, so any LoginResultG reaches the caller only through back.
        setSubscribe(globalApi.loginByPhAndPwd(requestBody), back);
    }

    /**
     * 验证码登录
     */
    public void loginByCode(Map<String, String> params, SingleCallBack<BaseResult<LoginResultG>> back) {
        // The reply type is LoginResultG, the same as the password, token, password-set and
        // phone-change methods, so one handler type can serve all of them.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("loginByPhAndCode", params));
        setSubscribe(globalApi.loginByPhAndCode(requestBody), back);
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(Map<String, String> params, SingleCallBack<BaseResult<RegisterStatus>> back) {
        // The operation name is sendVerifyCodeWithSlider, and the reply is typed RegisterStatus,
        // the same payload type getIsRegister uses.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("sendVerifyCodeWithSlider", params));
        setSubscribe(globalApi.sendVerifyCode(requestBody), back);
    }

    /**
     * 获取滑块验证码图形
     */
    public void getSliderCaptcha(Map<String, String> params, SingleCallBack<BaseResult<CaptchaData>> back) {
        // Slider captcha data comes back as CaptchaData under getSliderVerifyCode;
        // getCaptchaVerify, further down, sends its own params under verify and gets an untyped
        // Object back.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getSliderVerifyCode", params));
        setSubscribe(globalApi.getSliderCaptcha(requestBody), back);
    }


    /**
     * 根据条件判断注册登录信息
     */
    public void getIsRegister(Map<String, String> params, SingleCallBack<BaseResult<RegisterStatus>> back) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("isRegister", params));
        setSubscribe(globalApi.isRegister(requestBody), back);
    }

    /**
     * 学校列表
     */
    public void getSchoolList(Map<String, String> params, SingleCallBack<BaseResult<List<School>>> back) {
        // Unlike most methods here, the payload is a list, List<School>, inside BaseResult; the
        // search conditions are whatever the caller puts in the map.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findSchoolByCondition", params));
        setSubscribe(globalApi.findSchoolByCondition(requestBody), back);
    }

    /**
     * 查询下级地区列表
     */
    public void getProvinceList(Map<String, String> params, SingleCallBack<BaseResult<List<Province>>> back) {
        // The method name says province, but the operation name given to the builder is
        // findChildRegion, and the reply is a List<Province>.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findChildRegion", params));
        setSubscribe(globalApi.findChildRegion(requestBody), back);
    }


    /**
     * 服务协议
     */
    public void getProtocol(Map<String, String> params, SingleCallBack<BaseResult<NoticeInfo>> back) {
        // This uses the same operation name and API call as ContentModel.getProtocol, but takes a
        // String map and getGlobalBodyParam, while that one takes Object values and
        // getGlobalBodyObjectParam.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findUniqueContent", params));
        setSubscribe(globalApi.getProtocol(requestBody), back);
    }


    /**
     * 获取首页配置
     */
    @Override
    public void getHomeConfig(Map<String, String> params, SingleCallBack<BaseResult<HomeConfigResultG>> back) {
        // Because of @Override, this signature must stay in step with the one declared in
        // IBaseModel; the builder gets getApplication while the API call is getAppConfig.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getApplication", params));
        setSubscribe(globalApi.getAppConfig(requestBody), back);
    }

    /**
     * 设置密码
     */
    public void setPassword(Map<String, String> params, SingleCallBack<BaseResult<LoginResultG>> back) {
        // Setting a password yields LoginResultG, whereas pwdModify below yields only Object, so
        // only this path hands back login data.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("pwdSet", params));
        setSubscribe(globalApi.setPassword(requestBody), back);
    }

    /**
     * 修改密码
     */
    public void pwdModify(Map<String, String> params, SingleCallBack<BaseResult<Object>> back) {
        // The pwdModify reply is an untyped Object, so callers get no typed data from it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("pwdModify", params));
        setSubscribe(globalApi.pwdModify(requestBody), back);
    }


    /**
     * 查询用户信息
     */
    public void getUserInfo(Map<String, String> params, SingleCallBack<BaseResult<UserInfoResultG>> back) {
        // User info is loaded under the operation name getByCondition, and the lookup conditions
        // are whatever the caller puts in params.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getByCondition", params));
        setSubscribe(globalApi.getByCondition(requestBody), back);
    }

    /**
     * 获取身份证扫描信息
     */
    public void reqOcrIdCard(Map<String, String> params, SingleCallBack<BaseResult<IdCardResultG>> back) {
        // The operation name is idCard and the API call is reqIdCard; the reply is read as
        // IdCardResultG.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("idCard", params));
        setSubscribe(globalApi.reqIdCard(requestBody), back);
    }

    /**
     * This method has no doc comment. It verifies a captcha under the operation name verify and,
     * like the other Object-typed calls, hands back no typed payload.
     */
    public void getCaptchaVerify(Map<String, String> params, SingleCallBack<BaseResult<Object>> back) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("verify", params));
        setSubscribe(globalApi.getCaptchaVerify(requestBody), back);
    }


    /**
     * 上传设备信息
     */
    public void uploadDeviceInfo(Map<String, String> params, SingleCallBack<BaseResult<Object>> back) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("uploadDevice", params));
        setSubscribe(globalApi.uploadDeviceInfo(requestBody), back);
    }

    /**
     * 验证码校验
     */
    public void checkVerifyCode(Map<String, String> params, SingleCallBack<BaseResult<Object>> back) {
        // This checks a verification code without returning login data; compare loginByCode, which
        // returns LoginResultG.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("checkVerifyCode", params));
        setSubscribe(globalApi.checkVerifyCode(requestBody), back);
    }

    /**
     * 修改绑定手机号
     */
    public void changeBindPhone(Map<String, String> params, SingleCallBack<BaseResult<LoginResultG>> back) {
        // Changing the bound phone replies with LoginResultG, the same type as the login methods,
        // under the operation name modifyBoundPhone.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("modifyBoundPhone", params));
        setSubscribe(globalApi.modifyBoundPhone(requestBody), back);
    }

    /**
     * 判断信息是否需要通知修改
     */
    public void getSelfNeedToUpgrade(Map<String, String> params, SingleCallBack<BaseResult<UpgradeInfo>> back) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("selfInfoNeedToUpgrade", params));
        setSubscribe(globalApi.selfInfoNeedToUpgrade(requestBody), back);
    }

    /**
     * 注销账号
     */
    public void getCancellation(Map<String, String> params, SingleCallBack<BaseResult<Object>> back) {
        // Account cancellation uses the operation name cancelUser and gets an untyped Object
        // reply.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("cancelUser", params));
        setSubscribe(globalApi.cancelUser(requestBody), back);
    }

    /**
     * 友盟 token 登录
     */
    public void loginByUmToken(Map<String, String> params, SingleCallBack<BaseResult<LoginResultG>> back) {
        // The same string, loginByUmToken, serves as both the operation name and the API method,
        // and the reply is LoginResultG like the other login paths.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("loginByUmToken", params));
        setSubscribe(globalApi.loginByUmToken(requestBody), back);
    }

    /**
     * 获取学生卡城市信息
     */
    public void getCityByStudent(Map<String, String> params, SingleCallBack<BaseResult<StudentCity>> back) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getCityByStudent", params));
        setSubscribe(globalApi.getCityByStudent(requestBody), back);
    }


    /**
     * 新增 乘车人
     *
     * @param params body参数
     */
    public void addPassenger(Map<String, Object> params, SingleCallBack<BaseResult<List<PassengerDraft>>> back) {
        // This takes Map<String, Object>, so values need not be strings, and therefore uses
        // getGlobalBodyObjectParam; the reply is a list of PassengerDraft.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("addRider", params));
        setSubscribe(globalApi.addRider(requestBody), back);
    }

    /**
     * 编辑 乘车人
     *
     * @param params body参数
     */
    public void updatePassenger(Map<String, Object> params, SingleCallBack<BaseResult<List<PassengerDraft>>> back) {
        // Same builder and List<PassengerDraft> result as addPassenger, under the operation name
        // updateRider.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("updateRider", params));
        setSubscribe(globalApi.updateRider(requestBody), back);
    }

    /**
     * 删除 乘车人
     *
     * @param params body参数
     */
    public void deletePassenger(Map<String, String> params, SingleCallBack<BaseResult<Object>> back) {
        // Deletion switches back to a String map and getGlobalBodyParam, and returns only Object.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("deleteRider", params));
        setSubscribe(globalApi.deleteRider(requestBody), back);
    }

    /**
     * 查询用户 添加的 紧急联系人 信息
     *
     * @param params body参数
     */
    public void getEmergencyList(Map<String, String> params, SingleCallBack<BaseResult<List<EmergencyContact>>> back) {
        // Emergency contacts come back as a List<EmergencyContact>, while addEmergency replies
        // with a single EmergencyContact.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("queryEmergencyContactList", params));
        setSubscribe(globalApi.queryEmergencyContactList(requestBody), back);
    }


    /**
     * 新增 紧急联系人
     *
     * @param params body参数
     */
    public void addEmergency(Map<String, String> params, SingleCallBack<BaseResult<EmergencyContact>> back) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("addEmergencyContact", params));
        setSubscribe(globalApi.addEmergencyContact(requestBody), back);
    }

    /**
     * 删除 紧急联系人
     *
     * @param params body参数
     */
    public void deleteEmergency(Map<String, String> params, SingleCallBack<BaseResult<Object>> back) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("deleteEmergencyContact", params));
        setSubscribe(globalApi.deleteEmergencyContact(requestBody), back);
    }

    /**
     * 参加活动
     *
     * @param params body参数
     */
    public void joinTriggerEventActivity(Map<String, String> params, SingleCallBack<BaseResult<Object>> back) {
        // The operation name and API method are both joinTriggerEventActivity, and the reply is
        // untyped.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("joinTriggerEventActivity", params));
        setSubscribe(globalApi.joinTriggerEventActivity(requestBody), back);
    }
}
