/*
 * Button handler of the root warning dialog on SplashActivity: it dismisses the dialog first, then
 * finishes the splash activity.
 */
package listener;

import android.content.DialogInterface;

import com.caltevan.app.main.SplashActivity;

/**
 * Root warning "退出应用": closes the dialog and the app.
 */
public final class DialogRootWarningExitListener implements DialogInterface.OnClickListener {

    private final SplashActivity activity;

    public DialogRootWarningExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
