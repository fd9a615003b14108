package mvp;

import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;

/**
 * Ticket base typed by its presenter and binding, for screens that use both without casts.
 */
public abstract class BaseMvpActivity<P extends BaseTicketPresenter<?, ?>, B extends ViewDataBinding> extends BaseTicketActivity<P, B> {
}
