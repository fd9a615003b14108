package ui;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Shows a popup over the given window view once that view is attached.
 */
public final class PopupShowRunnable implements Runnable {

    private final PopupWindow popup;
    private final View parent;

    public PopupShowRunnable(PopupWindow popup, View parent) {
        this.popup = popup;
        this.parent = parent;
    }

    @Override
    public void run() {
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
