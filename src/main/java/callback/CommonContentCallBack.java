package callback;

import com.caltevan.base.http.StringCallBack;
import com.caltevan.ticket.expand.train.presenter.TrainContactPresenter;

/**
 * The note that comes with the passenger list (e.g. children who have turned into adults):
 * shown to the user of TrainContactActivity.
 */
public final class CommonContentCallBack implements StringCallBack {

    private final TrainContactPresenter presenter;

    public CommonContentCallBack(TrainContactPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void callBack(String text) {
        presenter.mView.toast(text);
    }
}
