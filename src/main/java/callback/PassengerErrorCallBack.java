/*
 * Passes the server's passenger-change text to the day-charter screen's error popup through the
 * presenter's view.
 */
package callback;

import com.caltevan.base.http.StringCallBack;
import com.caltevan.client.car.charter.presenter.CharterDayCreatePresenter;

/**
 * 按天包车下单页的乘车人信息有变化（证件过期、信息不全等）时，服务端给的说明用弹框告诉用户。
 */
public final class PassengerErrorCallBack implements StringCallBack {

    private final CharterDayCreatePresenter presenter;

    public PassengerErrorCallBack(CharterDayCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void callBack(String text) {
        // mView must already be set on the presenter when the text arrives.
        presenter.mView.notifyErrorPopup(text);
    }
}
