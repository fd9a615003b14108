/*
 * Generic presenter base tying a BaseTicketView to a TicketBaseModel; the constructor passes
 * context, view and model unchanged to BaseAppPresenter.
 */
package x2;

import android.content.Context;

import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.model.TicketBaseModel;

import base.BaseAppPresenter;

/**
 * Presenter base of the app's plain screens.
 */
public abstract class BasePresenter<V extends BaseTicketView, M extends TicketBaseModel> extends BaseAppPresenter<V, M> {

    public BasePresenter(Context context, V view, M model) {
        super(context, view, model);
    }
}
