/*
 * Validates the 12306 account form, sends the login through TrainModel and routes the reply to the
 * view. On success the body is stored in loginResult before loginSucceed is called, so the view
 * can read it there. On failure one popup is picked by checking the reply in a fixed order.
 */
package com.caltevan.ticket.expand.train.presenter;

import androidx.appcompat.app.AppCompatActivity;

import collection.MapBuilder;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.train.Login12306Result;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.HashMap;

/**
 * 说明: 登录12306Presenter
 */

public final class TrainLoginPresenter extends BaseTicketPresenter<TrainLoginPresenter.TrainView, TrainModel> {

    public Login12306Result loginResult;

    public TrainLoginPresenter(AppCompatActivity context, TrainView view, TrainModel model) {
        super(context, view, model);
    }

    public interface TrainView extends BaseTicketView {

        int RESULT_LOGIN = 2;

        void loginSucceed();

        void showVerifyPopup(String title, String message);

        void showIdCardVerifyPopup();

    }

    public final void login(String userName, String password, String verifyCode) {
        // An empty user name or password stops with a toast, before any loading state or request.
        if (TextUtil.isEmptyString(userName)) {
            mView.toast("请输入12306账号");
            return;
        }
        if (TextUtil.isEmptyString(password)) {
            mView.toast("请输入12306密码");
            return;
        }
        HashMap<String, String> params = MapBuilder.build(2, "username", userName, "password", password);
        // The verify code is sent under the isDigit key only when it is non-empty, so an attempt
        // without a code leaves the key out.
        if (!TextUtil.isEmptyString(verifyCode)) {
            params.put("isDigit", verifyCode);
        }
        mView.loading();
        mModel.loginBy12306(params, new SingleCallBack<BaseResult<Login12306Result>>() {
            @Override
            public void onResult(BaseResult<Login12306Result> result) {
                mView.stopLoading();
                // Success needs both a successful reply and a body that reports isLogin; anything
                // else falls through to the popup chain.
                if (result.isSuccessWithOutMsg() && result.getBody().isLogin()) {
                    loginResult = result.getBody();
                    mView.loginSucceed();
                } else {
                    // The first match wins: a specific public response code opens the ID card
                    // popup, then a specific body code opens the verify popup, then the public
                    // message is shown, then the body message. If none applies, nothing is shown
                    // beyond the stopped loading.
                    if (result.getPubResponse().getCode().equals("234069")) {
                        mView.showIdCardVerifyPopup();
                    } else if (result.getBody() != null && "472".equals(result.getBody().getCode())) {
                        mView.showVerifyPopup("账号需要安全认证", result.getBody().getMsg());
                    } else if (!TextUtil.isEmptyString(result.getPubResponse().getMsg())) {
                        mView.showPopup(result.getPubResponse().getMsg());
                    } else if (result.getBody() != null && !TextUtil.isEmptyString(result.getBody().getMsg())) {
                        mView.showPopup(result.getBody().getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }
}
