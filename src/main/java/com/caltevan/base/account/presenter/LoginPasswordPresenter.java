/*
 * Handles password login through AccountModel and reports each outcome to LoginPasswordView.
 * requestSliderCaptcha checks whether a slider captcha is required: 211 allows login, 210 delivers
 * captcha data, and 212 passes a service phone to getServiceTel. requestLogin posts phone,
 * password and any captcha answer. On success it stores the user token on the application, fires a
 * user_login trigger event, replaces the cached LoginResultG and records a login-success event.
 * Error codes 1016002, 1016003 and 1016005 lead to a new captcha, a failed captcha or the
 * service-phone lookup; other errors hide the captcha.
 */
package com.caltevan.base.account.presenter;

import android.content.Context;

import paramutil.ParamMapUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.LoginResultG;
import com.caltevan.base.data.dao.LoginResultGDao;
import com.caltevan.base.data.enums.RecordEvent;
import com.caltevan.base.data.global.CaptchaData;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;

import callback.ServiceTelCallBack;
import callback.TriggerEventCallBack;
import dao.DaoHelper;
import collection.MapBuilder;

public final class LoginPasswordPresenter extends BaseLibPresenter<LoginPasswordPresenter.LoginPasswordView, AccountModel> {

    /**
     * Wraps the session's LoginResultGDao; requestLogin keeps exactly one LoginResultG row in it.
     */
    public final DaoHelper<LoginResultG, LoginResultGDao> loginResultDao;

    public LoginPasswordPresenter(Context mContext, LoginPasswordView mView, AccountModel mModel) {
        super(mContext, mView, mModel);
        loginResultDao = new DaoHelper<>(mGreenDaoManager.getDaoSession().getLoginResultGDao());
    }

    public void requestSliderCaptcha(String userName) {
        // Empty answer, channelCode, imgId and userIp mark this as the first, unanswered captcha
        // check for the account.
        HashMap<String, String> parameter = MapBuilder.create(5, "account", userName,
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
                    // Putting the literal first makes a null code compare false instead of
                    // throwing, so an unknown or missing code only stops loading.
                    if ("211".equals(((CaptchaData) result.getBody()).getCode())) {
                        mView.notifyToLogin();
                    } else if ("210".equals(((CaptchaData) result.getBody()).getCode())) {
                        mView.notifySliderCaptcha((CaptchaData) result.getBody());
                    } else if ("212".equals(((CaptchaData) result.getBody()).getCode())) {
                        String tel = ((CaptchaData) result.getBody()).getMsg();
                        // Unlike the code-login presenter, the 212 case reports no failure to the
                        // view; it only starts the service-tel lookup.
                        getServiceTel(new ServiceTelCallBack(LoginPasswordPresenter.this, tel));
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

    public void requestLogin(String phone, String password, String answer, String imgId, long startTime) {
        HashMap<String, String> parameter = MapBuilder.create(4, "phone", phone,
                "password", password);
        parameter.put("answer", answer);
        parameter.put("imgId", imgId);
        mView.loading();
        mModel.loginByPassword(parameter, new SingleCallBack() {
            @Override
            public void onResult(Object object) {
                BaseResult result = (BaseResult) object;
                mView.stopLoading();
                if (result.isSuccessWithOutMsg()) {
                    // The token is stored on the application before the trigger event call below,
                    // which sends userNo rather than the token.
                    BaseApplication.getInstance().setUserToken(((LoginResultG) result.getBody()).getUserToken());
                    //登录成功触发事件
                    HashMap<String, String> triggerMap = new HashMap<>(2);
                    ParamMapUtil.fillParams(triggerMap, "userNo", "triggerEvent", "user_login");
                    mModel.joinTriggerEventActivity(triggerMap, new TriggerEventCallBack());
                    // Deleting everything before inserting leaves only the newest login result
                    // cached.
                    loginResultDao.deleteAll();
                    loginResultDao.insert(((LoginResultG) result.getBody()));
                    BstApiImpl.getInstance().getRecordApi().umRecord(mContext, RecordEvent.LOGIN_SUCCESS.getValue());
                    // After a solved slider (answer and imgId both present) the view gets the
                    // captcha result with startTime instead of notifyLoginResult, so exactly one
                    // of the two runs.
                    if (!TextUtil.isEmptyString(answer) && !TextUtil.isEmptyString(imgId)) {
                        mView.notifyCaptchaVerify(true, startTime);
                    } else {
                        mView.notifyLoginResult();
                    }
                } else if (result.getPubResponse() != null) {
                    // 1016002 requests a new captcha for the same phone, and 1016003 only reports
                    // the failed captcha. Both then fall through to the toast.
                    if ("1016002".equals(result.getPubResponse().getCode())) {
                        requestSliderCaptcha(phone);
                        mView.notifyCaptchaVerify(false, 0);
                    } else if ("1016003".equals(result.getPubResponse().getCode())) {
                        mView.notifyCaptchaVerify(false, 0);
                    } else if ("1016005".equals(result.getPubResponse().getCode())) {
                        String mobile = result.getPubResponse().getMsg();
                        getServiceTel(new ServiceTelCallBack(LoginPasswordPresenter.this, mobile));
                        // Returning skips the toast, so the service-phone case shows no server
                        // message.
                        return;
                    } else {
                        // Any other server error hides the captcha before the message is shown.
                        mView.notifyHideCaptcha();
                    }
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                // A network failure hides the captcha as well, so the view does not stay on a
                // stale challenge.
                mView.notifyHideCaptcha();
            }
        });
    }

    public interface LoginPasswordView extends IBaseView {
        void notifyToLogin();

        void notifyLoginResult();

        void notifyHideCaptcha();

        void notifyCaptchaVerify(boolean isToast, long startTime);

        void notifySliderCaptcha(CaptchaData captchaData);

        void notifyPopup(String title, String msg);

        void notifyProtocol(String title, String msg);
    }

}
