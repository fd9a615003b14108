/*
 * Hands a one-click login token to the screen chosen by index: for 2, the token from LoginActivity
 * is sent to the login presenter's model through loginByUmToken. On success with a body, it stores
 * the user token, replaces the cached login result, records a login event and tells the view the
 * login is done. Failure or a network error only hides the loading state. The owner is cast to the
 * screen tied to the index, so index and owner must be paired at construction; any other index
 * ignores the token.
 */
package common;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.account.LoginActivity;
import com.caltevan.base.account.presenter.LoginPresenter;
import com.caltevan.base.data.dao.LoginResultG;
import com.caltevan.base.data.enums.RecordEvent;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.sdk.BstFastApi;

import java.util.HashMap;

/**
 * Fast-login lambdas told apart by index: 2 = the carrier token of LoginActivity's one-click login is exchanged for
 * a login (loginByUmToken); the user and token are kept and the page ends the login.
 */
public final class ChildSaveClickListener implements BstFastApi.OnFastLoginListener {

    /**
     * Picks the branch of onToken; only 2 has one.
     */
    private final int index;
    private final Object owner;

    public ChildSaveClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onToken(String token) {
        switch (index) {
            case 2: {
                // The owner must be a LoginActivity whose mPresenter is a LoginPresenter, or these
                // casts throw ClassCastException.
                LoginActivity activity = (LoginActivity) owner;
                LoginPresenter presenter = (LoginPresenter) activity.mPresenter;
                // Sized for the single "token" entry the request sends.
                HashMap<String, String> map = new HashMap<>(1);
                map.put("token", token);
                // Loading is shown before the request; each callback path below ends it, through
                // stopLoading on a result or notifyHideLoading on failure and error.
                presenter.mView.loading();
                presenter.mModel.loginByUmToken(map, new SingleCallBack<BaseResult<LoginResultG>>() {
                    @Override
                    public void onResult(BaseResult<LoginResultG> result) {
                        presenter.mView.stopLoading();
                        // A success flag with a null body counts as failure, so the view only
                        // hides loading.
                        if (result.isSuccess() && result.getBody() != null) {
                            LoginResultG login = result.getBody();
                            BaseApplication.getInstance().setUserToken(login.getUserToken());
                            // Clearing before the insert leaves the cache holding just this login;
                            // with no cache the step is skipped and only mLoginResult keeps it.
                            if (presenter.loginResultCache != null) {
                                presenter.loginResultCache.deleteAll();
                                presenter.loginResultCache.insert(login);
                            }
                            presenter.mLoginResult = login;
                            BstApiImpl.getInstance().getRecordApi().umRecord(activity, RecordEvent.LOGIN_SUCCESS.getValue());
                            // Runs last, so the view sees the token, cache and mLoginResult
                            // already set.
                            presenter.mView.notifyLoginResult();
                        } else {
                            presenter.mView.notifyHideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is shown first, then loading is hidden, the same end state as
                        // a failed result.
                        presenter.mView.netError(e);
                        presenter.mView.notifyHideLoading();
                    }
                });
                break;
            }
            default:
                break;
        }
    }
}
