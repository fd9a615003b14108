/*
 * Submits a new password from the SetPassword screen when built with index 0. The entered text is
 * checked for length, the keyboard is hidden, and a map with token, phone and password goes to the
 * presenter's model. The callback stops the loading indicator. On success it stores the returned
 * login in place of the saved ones, then tells the view. Other indexes do nothing.
 */
package action;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.account.SetPassword;
import com.caltevan.base.account.presenter.SetPasswordPresenter;
import com.caltevan.base.data.dao.LoginResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.SoftInput;

import java.util.HashMap;

import rx.functions.Action1;

/**
 * Click consumers told apart by index: 0 = SetPassword's submit: the new password (6 to 20 characters) is set for
 * the verified account (pwdSet with the token from the code check); the refreshed login is kept.
 */
public final class MediaTypes implements Action1<Void> {

    private final int index;
    private final Object owner;

    public MediaTypes(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 0:
                submit((SetPassword) owner);
                break;
            default:
                break;
        }
    }

    private static void submit(SetPassword activity) {
        // A null Editable becomes the empty string, which then fails the length check below.
        String password = activity.mDataBinding.loginLibSetPasswordEdit.getText() == null ? "" : activity.mDataBinding.loginLibSetPasswordEdit.getText().toString();
        // Both bounds are inclusive: 6 and 20 characters pass, while 5 or 21 show the toast and
        // stop.
        if (password.length() < 6 || password.length() > 20) {
            activity.toast("请输入6-20位密码");
            return;
        }
        SoftInput.hideSoftInput(activity, activity.mDataBinding.loginLibSetPasswordEdit);
        SetPasswordPresenter presenter = activity.mPresenter;
        HashMap<String, String> map = new HashMap<>(3);
        // The screen's own token takes precedence and the application-wide token is the fallback.
        // A null from both is sent as an empty string.
        String token = activity.userToken != null ? activity.userToken : BaseApplication.getInstance().getUserToken();
        map.put("userToken", token == null ? "" : token);
        map.put("phone", activity.phone == null ? "" : activity.phone);
        map.put("password", password);
        presenter.mView.loading();
        presenter.mModel.setPassword(map, new SingleCallBack<BaseResult<LoginResultG>>() {
            @Override
            public void onResult(BaseResult<LoginResultG> result) {
                presenter.mView.stopLoading();
                if (result.isSuccess()) {
                    LoginResultG login = result.getBody();
                    if (login != null) {
                        BaseApplication.getInstance().setUserToken(login.getUserToken());
                        // Clearing the table before the insert leaves only the fresh login among
                        // the stored records.
                        presenter.loginResultDao.deleteAll();
                        presenter.loginResultDao.insert(login);
                    }
                    // notifySetResult runs on any success, even with a null body; a failed result
                    // only stops loading.
                    presenter.mView.notifySetResult();
                }
            }

            @Override
            public void onError(Throwable e) {
                presenter.mView.netError(e);
            }
        });
    }
}
