/*
 * Shows the server's passenger-change text as a toast through the line-charter presenter's view.
 */
package callback;

import com.caltevan.base.http.StringCallBack;
import com.caltevan.client.car.charter.presenter.CharterLineCreatePresenter;

/**
 * 线路包车下单页的乘车人信息有变化时，把服务端给的说明提示给用户。
 */
public final class LinePassengerErrorCallBack implements StringCallBack {

    private final CharterLineCreatePresenter presenter;

    public LinePassengerErrorCallBack(CharterLineCreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void callBack(String text) {
        // mView must already be set on the presenter when the text arrives.
        presenter.mView.toast(text);
    }
}
