/*
 * Signs the user in to the rail account from the verify screen and stores the successful login
 * body in loginResult just before calling the view's loginSucceed.
 */
package com.caltevan.ticket.expand.train.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.train.Login12306Result;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;
import collection.MapBuilder;

import java.util.HashMap;

public final class TrainVerifyAccountPresenter extends BaseTicketPresenter<TrainVerifyAccountPresenter.TrainView, TrainModel> {

    public interface TrainView extends BaseTicketView {

        void showIdCardVerifyPopup();

        void loginSucceed();
    }

    public Login12306Result loginResult;

    public TrainVerifyAccountPresenter(AppCompatActivity activity, TrainView mView, TrainModel mModel) {
        super(activity, mView, mModel);
    }

    /**
     * The username is checked before the password, and an empty value stops with a toast before
     * anything is sent. captchaCode is always added, even when vCode is empty, while isDigit is
     * added only when trueOrFalse is non-empty.
     */
    public final void loginAccount(String username, String password, String vCode, String trueOrFalse) {
        if (TextUtil.isEmptyString(username)){
            mView.toast("请输入12306账号");
            return;
        }
        if (TextUtil.isEmptyString(password)){
            mView.toast("请输入12306密码");
            return;
        }

        final HashMap params = MapBuilder.create(3, "username", username, "password", password);
        params.put("captchaCode", vCode);
        if (!TextUtil.isEmptyString(trueOrFalse)) {
            params.put("isDigit", trueOrFalse);
        }

        mView.loading();
        mModel.loginBy12306(params, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                BaseResult r = (BaseResult) result;
                mView.stopLoading();
                // Success requires both a success flag and a body that reports login success.
                // Otherwise, the public response code "234069" opens the ID card check. Any other
                // failure shows the public message or, failing that, the body's message. With
                // neither message, the reply ends without any view call.
                if (r.isSuccessWithOutMsg()&&((Login12306Result) r.getBody()).isLoginSuccess()) {
                    loginResult = (Login12306Result) r.getBody();
                    mView.loginSucceed();
                } else if (r.getPubResponse().getCode().equals("234069")){
                    mView.showIdCardVerifyPopup();
                }else {
                    if (!TextUtil.isEmptyString(r.getPubResponse().getMsg())) {
                        mView.showPopup(r.getPubResponse().getMsg());
                    } else {
                        if (!TextUtil.isEmptyString(((Login12306Result) r.getBody()).getMessage())){
                            mView.showPopup(((Login12306Result) r.getBody()).getMessage());
                        }else {
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.netError(t);
            }
        });
    }

}
