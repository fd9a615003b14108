package accountui;

import android.view.View;

import com.caltevan.base.account.CancelChoice;

/**
 * Click lambdas of CancelChoice told apart by index: 0 = Next opens the cancel confirmation.
 */
public final class EvaluateClickListener implements View.OnClickListener {

    private final CancelChoice activity;
    private final int index;

    public EvaluateClickListener(CancelChoice activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 0) {
            CancelChoice.startCancelAccount(activity);
        }
    }
}
