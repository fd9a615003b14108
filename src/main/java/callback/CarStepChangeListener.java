package callback;

import com.caltevan.base.account.presenter.LoginCodePresenter;
import com.caltevan.lib.inter.OnSearchListener;

/**
 * The service phone found for LoginCode's risk answer: the message and the phone go to the risk popup.
 */
public final class CarStepChangeListener implements OnSearchListener {

    private final LoginCodePresenter presenter;
    private final String message;

    public CarStepChangeListener(LoginCodePresenter presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onSearch(String tel) {
        presenter.mView.notifyCodeError(message, tel);
    }
}
