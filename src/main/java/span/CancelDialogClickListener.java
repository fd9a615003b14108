package span;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * The cancel button of a date picker: closes the dialog without a date.
 */
public final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    private final Dialog dialog;

    public CancelDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.dismiss();
    }
}
