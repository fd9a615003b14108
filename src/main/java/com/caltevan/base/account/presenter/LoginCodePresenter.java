/*
 * Drives the send-code step of code login through AccountModel and reports each outcome to
 * LoginCodeView. requestSliderCaptcha asks the server whether a slider captcha is needed: 211
 * means a code can be requested, 210 delivers captcha data to show, and 212 carries a service
 * phone that is looked up through getServiceTel. requestVerifyCode sends the SMS code with any
 * captcha answer. Server codes 1016002, 1016003 and 1016005 route back to a new captcha, a failed
 * captcha, or the service-phone path. Every callback stops the loading indicator that was started
 * before its request.
 */
package com.caltevan.base.account.presenter;

import android.content.Context;

import com.caltevan.base.data.dao.LoginResultG;
import com.caltevan.base.data.dao.LoginResultGDao;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.CaptchaData;
import com.caltevan.base.data.global.RegisterStatus;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;

import callback.CarStepChangeListener;
import dao.DaoHelper;
import collection.MapBuilder;

public final class LoginCodePresenter extends BaseLibPresenter<LoginCodePresenter.LoginCodeView, AccountModel> {

    public String phone;
    /**
     * The token of the account the code verified (login by code); SetPassword sets the password with it.
     */
    public String userToken;
    public final DaoHelper<LoginResultG, LoginResultGDao> loginResultDao;

    public LoginCodePresenter(Context mContext, LoginCodeView mView, AccountModel mModel) {
        super(mContext, mView, mModel);
        loginResultDao = new DaoHelper<>(mGreenDaoManager.getDaoSession().getLoginResultGDao());
    }

    public void requestSliderCaptcha(String phone) {
        // The query names the account and sends empty answer, channelCode, imgId and userIp
        // values, since no captcha has been answered yet.
        HashMap<String, String> parameter = MapBuilder.create(5, "account", phone,
                "answer", "");
        parameter.put("channelCode", "");
        parameter.put("imgId", "");
        parameter.put("userIp", "");
        mView.loading();
        mModel.getSliderCaptcha(parameter, new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                BaseResult result = (BaseResult) object;
                mView.stopLoading();
                if (result.isSuccessWithOutMsg()) {
                    // The body is cast to CaptchaData and its code selects the next step. A code
                    // outside 211, 210 and 212 only stops loading.
                    if (((CaptchaData) result.getBody()).getCode().equals("211")) {
                        mView.notifyGetCode();
                    } else if (((CaptchaData) result.getBody()).getCode().equals("210")) {
                        mView.notifySliderCaptcha(((CaptchaData) result.getBody()));
                    } else if (((CaptchaData) result.getBody()).getCode().equals("212")) {
                        String mobile = ((CaptchaData) result.getBody()).getMsg();
                        // For 212 the message field holds a phone number, which is passed to the
                        // service-tel lookup; the send attempt is then reported as failed.
                        getServiceTel(new CarStepChangeListener(LoginCodePresenter.this, mobile));
                        mView.notifySendCodeFail();
                    }
                } else if (result.getPubResponse() != null) {
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    public void requestVerifyCode(String phone, String codeType, String answer, String imgId, long countdown) {
        HashMap<String, String> parameter = MapBuilder.create(4, "phone", phone,
                "codeType", codeType);
        parameter.put("answer", answer);
        parameter.put("imgId", imgId);
        mView.loading();
        mModel.sendVerifyCode(parameter, new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                BaseResult result = (BaseResult) object;
                mView.stopLoading();
                if (result.isSuccessWithOutMsg()) {
                    // A successful call still reports failure unless RegisterStatus says
                    // YesNo.TRUE.
                    if (((RegisterStatus) result.getBody()).getResult() == YesNo.TRUE) {
                        mView.notifySendCodeSucceed();
                    } else {
                        mView.notifySendCodeFail();
                    }
                    // The captcha result is reported only when both answer and imgId are present,
                    // meaning this request followed a solved slider; the caller's countdown is
                    // passed through.
                    if (!TextUtil.isEmptyString(answer) && !TextUtil.isEmptyString(imgId)) {
                        mView.notifyCaptchaVerify(true, countdown);
                    }
                } else if (result.getPubResponse() != null) {
                    // 1016002 fetches a fresh captcha, and 1016003 only reports it failed. Both
                    // report with no countdown and then show the server message.
                    if (result.getPubResponse().getCode().equals("1016002")) {
                        requestSliderCaptcha(phone);
                        mView.notifyCaptchaVerify(false, 0);
                    } else if (result.getPubResponse().getCode().equals("1016003")) {
                        mView.notifyCaptchaVerify(false, 0);
                    } else if (result.getPubResponse().getCode().equals("1016005")) {
                        String mobile = result.getPubResponse().getMsg();
                        getServiceTel(new CarStepChangeListener(LoginCodePresenter.this, mobile));
                        mView.notifySendCodeFail();
                        // Returning here skips the toast below, so the service-phone path shows no
                        // server message.
                        return;
                    } else {
                        mView.notifySendCodeFail();
                    }
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                // A network error also ends the send attempt as a failure, so the view can reset
                // its send state.
                mView.notifySendCodeFail();
            }
        });
    }

    public interface LoginCodeView extends IBaseView {
        void notifyToNext();

        void notifySendCodeSucceed();

        void notifySendCodeFail();

        void notifyCaptchaVerify(boolean isToast, long countdown);

        void notifySliderCaptcha(CaptchaData captchaData);

        void notifyCodeError(String code, String msg);

        void notifyGetCode();
    }

}
