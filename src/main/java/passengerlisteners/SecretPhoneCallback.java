/*
 * Handles the two actions of the phone-check popup for one fixed phone number. Sending a code
 * first loads the slider captcha through the presenter. A typed code is checked against the server
 * under the privacy-switch code type.
 */
package passengerlisteners;

import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.passenger.PassengerActivity;
import com.caltevan.base.passenger.presenter.PassengerPresenter;
import com.caltevan.base.passenger.widget.SecretPhonePopup;

import java.util.HashMap;

/**
 * PassengerActivity's phone check before the privacy switch: "获取验证码" goes through the slider captcha to the
 * code; the typed code is checked (checkVerifyCode) and, when right, the switch is offered.
 */
public final class SecretPhoneCallback implements SecretPhonePopup.OnPopupListener {

    private final PassengerActivity activity;
    private final String phone;

    public SecretPhoneCallback(PassengerActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onVerifyCode(String code) {
        PassengerPresenter presenter = (PassengerPresenter) activity.mPresenter;
        HashMap<String, String> map = new HashMap<>(3);
        map.put("phone", phone);
        map.put("verifyCode", code);
        // The type sent is always PRIVACY_SWITCH_CODE, whatever code the user typed.
        map.put("codeType", VerifyCodeType.PRIVACY_SWITCH_CODE.getCode());
        presenter.mView.loading();
        presenter.mModel.checkVerifyCode(map, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                presenter.mView.stopLoading();
                // Only a successful result calls notifyCheckVerifyCode; any other result just ends
                // the loading indicator.
                if (result.isSuccess()) {
                    presenter.mView.notifyCheckVerifyCode();
                }
            }

            @Override
            public void onError(Throwable e) {
                presenter.mView.netError(e);
            }
        });
    }

    @Override
    public void onSendCode() {
        ((PassengerPresenter) activity.mPresenter).loadSliderCaptcha(phone);
    }
}
