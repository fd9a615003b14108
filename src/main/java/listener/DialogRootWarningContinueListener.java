package listener;

import android.content.DialogInterface;

import com.caltevan.app.main.SplashActivity;

/**
 * Root warning "继续使用": closes the dialog and goes on with the start.
 */
public final class DialogRootWarningContinueListener implements DialogInterface.OnClickListener {

    private final SplashActivity activity;

    public DialogRootWarningContinueListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.loadSplashAd();
    }
}
