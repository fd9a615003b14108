/*
 * Click listener that takes owner before index; with index 5 it casts owner to FaceDialog and
 * dismisses it, and other indexes do nothing.
 */
package e3;

import android.view.View;

import com.caltevan.ticket.expand.bus.widget.FaceDialog;

/**
 * Click lambdas by index (owner first). 5: FaceDialog's confirm button closes it.
 */
public final class EvaluateClickListener implements View.OnClickListener {

    private final Object owner;
    private final int index;

    public EvaluateClickListener(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 5: {
                ((FaceDialog) owner).dismiss();
                break;
            }
            default:
                break;
        }
    }
}
