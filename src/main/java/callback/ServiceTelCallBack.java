package callback;

import com.caltevan.base.account.presenter.LoginPasswordPresenter;
import com.caltevan.base.passenger.presenter.PassengerPresenter;
import com.caltevan.lib.inter.OnSearchListener;

/**
 * The service phone found for a risk answer (the server's message): message and phone go to the screen's risk
 * popup (LoginPassword or PassengerActivity).
 */
public final class ServiceTelCallBack implements OnSearchListener {

    private final Object presenter;
    private final String message;

    public ServiceTelCallBack(LoginPasswordPresenter presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    public ServiceTelCallBack(PassengerPresenter presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onSearch(String tel) {
        if (presenter instanceof LoginPasswordPresenter) {
            ((LoginPasswordPresenter) presenter).mView.notifyPopup(message, tel);
        } else if (presenter instanceof PassengerPresenter) {
            ((PassengerPresenter) presenter).mView.notifyCodeError(message, tel);
        }
    }
}
