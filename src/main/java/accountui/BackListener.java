/*
 * Runs as a click consumer whose index selects the action, and only index 0 does anything. It
 * sends the token and the phone to getCancellation, and stops the loading view when the reply
 * comes back. On success it clears the stored token and the saved login rows before telling the
 * view, so whatever screen follows already sees a logged-out state.
 */
package accountui;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.account.CancelAccount;
import com.caltevan.base.account.presenter.CancelAccountPresenter;
import com.caltevan.base.data.dao.LoginResultG;
import com.caltevan.base.data.dao.LoginResultGDao;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import java.util.HashMap;

import dao.DaoFactory;
import dao.DaoHelper;
import rx.functions.Action1;

/**
 * Click consumers told apart by index: 0 = CancelAccount's Next cancels the account (cancelUser); on success the
 * login is dropped here and the page ends with its result.
 */
public final class BackListener implements Action1<Void> {

    private final int index;
    private final Object owner;

    public BackListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 0: {
                // The cast assumes the owner passed with index 0 is a CancelAccount.
                CancelAccount activity = (CancelAccount) owner;
                CancelAccountPresenter presenter = (CancelAccountPresenter) activity.mPresenter;
                HashMap<String, String> map = new HashMap<>(2);
                String token = BaseApplication.getInstance().getUserToken();
                // Null token and phone are sent as "" so the map holds no nulls.
                map.put("userToken", token == null ? "" : token);
                map.put("phone", activity.phoneNumber == null ? "" : activity.phoneNumber);
                presenter.mView.loading();
                presenter.mModel.getCancellation(map, new SingleCallBack<BaseResult<Object>>() {
                    @Override
                    public void onResult(BaseResult<Object> result) {
                        presenter.mView.stopLoading();
                        // A non-success reply only stops loading; no message is shown here.
                        if (result.isSuccess()) {
                            // Clearing the token and the DAO rows first means a cancelled account
                            // leaves no login that a later screen could reuse.
                            BaseApplication.getInstance().setUserToken("");
                            new DaoHelper<LoginResultG, LoginResultGDao>(new DaoFactory(activity).getDaoSession().getLoginResultGDao()).deleteAll();
                            presenter.mView.notifyCancelAccount();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        presenter.mView.netError(e);
                    }
                });
                break;
            }
            default:
                break;
        }
    }
}
