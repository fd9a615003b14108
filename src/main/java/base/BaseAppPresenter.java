package base;

import android.content.Context;

import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TicketBaseModel;

/**
 * Base of the app's presenters, built as (context, view, model).
 */
public abstract class BaseAppPresenter<V extends BaseTicketView, M extends TicketBaseModel> extends BaseTicketPresenter<V, M> {

    public BaseAppPresenter(Context context, V view, M model) {
        super(context, view, model);
    }
}
