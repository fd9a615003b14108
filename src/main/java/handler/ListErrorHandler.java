package handler;

import com.caltevan.base.http.StringCallBack;
import com.caltevan.base.passenger.presenter.ContactPresenter;

/**
 * The notice about changed passengers that came with ContactActivity's list: shown as a toast.
 */
public final class ListErrorHandler implements StringCallBack {

    private final ContactPresenter presenter;

    public ListErrorHandler(ContactPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void callBack(String text) {
        presenter.mView.toast(text);
    }
}
