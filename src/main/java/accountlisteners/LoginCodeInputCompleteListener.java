/*
 * Builds one request map from the activity's phone, the typed code and the code type, then sends
 * it to one of two AccountModel calls that share a single callback. The loading view is started
 * before the request and stopped first thing in onResult. A successful body's token is written to
 * the application, the login DAO and the presenter before the view moves on. Any refusal or
 * network error empties the code input so the user can type again.
 */
package accountlisteners;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.account.LoginCode;
import com.caltevan.base.account.presenter.LoginCodePresenter;
import com.caltevan.base.data.dao.LoginResultG;
import com.caltevan.base.data.enums.RecordEvent;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.databinding.ActivityLibLoginCodeBinding;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.lib.widget.VerifyCodeView;

import java.util.HashMap;

/**
 * The full SMS code typed on LoginCode: binding a phone (BINDING_PHONE, CHANGE_BINDING_PHONE) moves the account to
 * the phone (modifyBoundPhone); every other use logs in by the code (loginByPhAndCode), which also registers a new
 * phone (REGISTER) or proves it before a new password (RESET_PASSWORD). The user and token are kept, then the page
 * goes on. A refused code clears the input.
 */
public final class LoginCodeInputCompleteListener implements VerifyCodeView.InputCompleteListener {

    /**
     * Read at each completion, so phone and code type are the values current when the last digit
     * was entered.
     */
    private final LoginCode activity;

    public LoginCodeInputCompleteListener(LoginCode activity) {
        this.activity = activity;
    }

    @Override
    public void inputComplete(String code) {
        LoginCodePresenter presenter = (LoginCodePresenter) activity.mPresenter;
        AccountModel model = presenter.mModel;
        // The enum drives branching only; the request carries the raw string, with null sent as
        // "".
        VerifyCodeType type = VerifyCodeType.typeOf(activity.verifyCodeType);
        // Capacity 4 covers the three shared keys plus the userToken that the binding branch adds.
        HashMap<String, String> map = new HashMap<>(4);
        map.put("phone", activity.phone);
        map.put("verifyCode", code);
        map.put("codeType", activity.verifyCodeType == null ? "" : activity.verifyCodeType);
        // One callback serves both endpoints, so binding and login handle success and failure in
        // the same way.
        SingleCallBack<BaseResult<LoginResultG>> back = new SingleCallBack<BaseResult<LoginResultG>>() {
            @Override
            public void onResult(BaseResult<LoginResultG> result) {
                presenter.mView.stopLoading();
                // Success needs both the flag and a body; a success without a body is treated like
                // a refusal and clears the input.
                if (result.isSuccess() && result.getBody() != null) {
                    LoginResultG login = result.getBody();
                    BaseApplication.getInstance().setUserToken(login.getUserToken());
                    // Deleting before inserting leaves exactly one stored login result, the new
                    // one.
                    presenter.loginResultDao.deleteAll();
                    presenter.loginResultDao.insert(login);
                    presenter.userToken = login.getUserToken();
                    // Binding keeps the user logged in as before, so the login-success event is
                    // recorded only for the other types.
                    if (type != VerifyCodeType.BINDING_PHONE && type != VerifyCodeType.CHANGE_BINDING_PHONE) {
                        BstApiImpl.getInstance().getRecordApi().umRecord(activity, RecordEvent.LOGIN_SUCCESS.getValue());
                    }
                    presenter.mView.notifyToNext();
                } else {
                    clearInput();
                }
            }

            @Override
            public void onError(Throwable e) {
                presenter.mView.netError(e);
                clearInput();
            }
        };
        // Shown before either request starts; onResult stops it, and onError hands the error to
        // netError.
        presenter.mView.loading();
        if (type == VerifyCodeType.BINDING_PHONE || type == VerifyCodeType.CHANGE_BINDING_PHONE) {
            String token = BaseApplication.getInstance().getUserToken();
            // A null token is sent as "" so the map never holds null.
            map.put("userToken", token == null ? "" : token);
            model.changeBindPhone(map, back);
        } else {
            model.loginByCode(map, back);
        }
    }

    @Override
    public void invalidContent() {
    }

    /**
     * Casts mDataBinding to the login-code binding, so this only works on that layout.
     */
    private void clearInput() {
        ((ActivityLibLoginCodeBinding) activity.mDataBinding).loginLibCodeVerify.getEditView().setText("");
    }
}
