package task;

import com.caltevan.base.web.BaseWebActivity;

/**
 * UI tasks told apart by index: 1 = a message for BaseWebActivity, shown as a toast.
 */
public final class ShowMessageTask implements Runnable {

    private final BaseWebActivity activity;
    private final String message;
    private final int index;

    public ShowMessageTask(BaseWebActivity activity, String message, int index) {
        this.activity = activity;
        this.message = message;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 1) {
            activity.toast(message);
        }
    }
}
