package k4;

import android.widget.EditText;

import com.caltevan.client.car.intercity.IntercityEditActivity;

/**
 * Writes the formatted phone back into the edit page's phone field (cursor at the end).
 */
public final class PhoneInputHandler {

    private final IntercityEditActivity activity;

    public PhoneInputHandler(IntercityEditActivity activity) {
        this.activity = activity;
    }

    public void onPhone(String value) {
        EditText edit = activity.getMDataBinding().etIntercityEditPhone;
        if (!value.equals(edit.getText().toString())) {
            edit.setText(value);
            edit.setSelection(value.length());
        }
    }
}
