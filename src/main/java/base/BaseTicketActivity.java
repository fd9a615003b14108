package base;

import androidx.databinding.ViewDataBinding;

import com.caltevan.ticket.mvp.BaseTicketPresenter;

/**
 * Non-generic ticket base for the app's screens: any presenter, any binding. The two setters are
 * declared here so Kotlin subclasses can call them by name.
 */
public abstract class BaseTicketActivity extends com.caltevan.ticket.mvp.BaseTicketActivity<BaseTicketPresenter<?, ?>, ViewDataBinding> {

    @Override
    public void setMDataBinding(ViewDataBinding dataBinding) {
        super.setMDataBinding(dataBinding);
    }

    @Override
    public void setDefaultStatusBar(boolean defaultStatusBar) {
        super.setDefaultStatusBar(defaultStatusBar);
    }
}
