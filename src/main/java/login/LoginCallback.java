package login;

import android.content.Intent;

import com.caltevan.base.sdk.BstAccountApi;
import com.caltevan.ticket.mvp.BaseTicketActivity;

/**
 * Opens the login page that the account API hands over, for a result under the page type.
 */
public final class LoginCallback implements BstAccountApi.OnLoginListener {

    private final int pageType;
    private final BaseTicketActivity<?, ?> activity;

    public LoginCallback(int pageType, BaseTicketActivity<?, ?> activity) {
        this.pageType = pageType;
        this.activity = activity;
    }

    @Override
    public void jumpToLogin(Intent intent) {
        activity.customStartActivity(intent, pageType);
    }
}
