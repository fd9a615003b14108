package errors;

import com.caltevan.base.http.StringCallBack;
import com.caltevan.base.passenger.presenter.AddPassengerPresenter;

/**
 * Text callbacks told apart by index: 0 = the changed-passenger notice of a reloaded passenger list, shown to the
 * user of AddPassengerActivity.
 */
public final class ErrorCallback implements StringCallBack {

    private final Object owner;
    private final int index;

    public ErrorCallback(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void callBack(String text) {
        switch (index) {
            case 0:
                ((AddPassengerPresenter) owner).mView.toast(text);
                break;
            default:
                break;
        }
    }
}
