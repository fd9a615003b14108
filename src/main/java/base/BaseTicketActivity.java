package base;

import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.mvp.BaseTicketPresenter;

/**
 * Non-generic ticket base for the app's screens: any presenter, any binding. Kotlin subclasses set
 * the binding and the status-bar switch as properties (mDataBinding = …, defaultStatusBar = false).
 */
public abstract class BaseTicketActivity extends com.caltevan.ticket.mvp.BaseTicketActivity<BaseTicketPresenter<?, ?>, ViewDataBinding> {
}
