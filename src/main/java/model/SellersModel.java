/*
 * Drives merchant sign-up against the global gateway: the slider-captcha check, sending the code,
 * sign-up, then reading and submitting the qualification audit. Each of these calls turns its
 * parameter map into a gateway body string under a fixed method name, wraps it as a JSON request
 * body and subscribes the callback through setSubscribe. Image upload sends a multipart form
 * instead and goes through setSubscribeAny, and its callback takes an UploadResult rather than a
 * BaseResult.
 */
package model;

import com.caltevan.base.data.global.CaptchaData;
import com.caltevan.base.data.global.MerchantAudit;
import com.caltevan.base.data.global.RegisterStatus;
import com.caltevan.base.data.global.SignUpResult;
import com.caltevan.base.data.global.UploadResult;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 商家入驻：验证码、注册登录、资质上传与审核
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class SellersModel extends AppModel {

    // Wraps an already built body string as a UTF-8 JSON request body; every call here except the
    // image upload uses it.
    private static RequestBody json(String content) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
    }

    /**
     * 是否需要滑块验证（210 需要，211 直接发送，212 需联系客服）
     */
    public void getSliderCaptcha(Map<String, String> params, SingleCallBack<? super BaseResult<CaptchaData>> callBack) {
        // The callback's wildcard type is cast to the raw SingleCallBack so that it fits
        // setSubscribe's parameter.
        setSubscribe(globalApi.getSliderCaptcha(json(getGlobalBodyParam("getSliderVerifyCode", params))), (SingleCallBack) callBack);
    }

    public void sendVerifyCode(Map<String, String> params, SingleCallBack<? super BaseResult<RegisterStatus>> callBack) {
        setSubscribe(globalApi.sellerSendVerifyCodeWithSlider(json(getGlobalBodyParam("sellerSendVerifyCodeWithSlider", params))), (SingleCallBack) callBack);
    }

    public void signUp(Map<String, String> params, SingleCallBack<? super BaseResult<SignUpResult>> callBack) {
        setSubscribe(globalApi.sellerSignUp(json(getGlobalBodyParam("sellerSignUp", params))), (SingleCallBack) callBack);
    }

    public void getAudit(Map<String, String> params, SingleCallBack<? super BaseResult<MerchantAudit>> callBack) {
        setSubscribe(globalApi.sellerGetAudit(json(getGlobalBodyParam("sellerGetAudit", params))), (SingleCallBack) callBack);
    }

    public void submitAudit(Map<String, String> params, SingleCallBack<? super BaseResult<Object>> callBack) {
        setSubscribe(globalApi.sellerSubmitAudit(json(getGlobalBodyParam("sellerSubmitAudit", params))), (SingleCallBack) callBack);
    }

    /**
     * 上传图片（营业执照、店铺 LOGO），返回文件标识
     */
    public void uploadImage(File file, SingleCallBack<? super UploadResult> callBack) {
        // Sent as a form field named file with a wildcard image type, so one call serves both the
        // licence image and the logo.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        setSubscribeAny(globalApi.sellerUpload(body), (SingleCallBack) callBack);
    }
}
