package listener;

import android.view.View;
import android.widget.EditText;

import com.caltevan.base.passenger.widget.AddAdult;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.util.TextUtil;

/**
 * Focus of AddAdult's phone field: a masked number is cleared when the field gains focus, so a new one can be
 * typed; left empty, the masked number comes back (and getPhone() still answers the real one).
 */
public final class PhoneFocusListener implements ClearEditText.OnFocusListener {

    private final AddAdult adult;

    public PhoneFocusListener(AddAdult adult) {
        this.adult = adult;
    }

    @Override
    public void onFocus(View view, boolean hasFocus) {
        if (!adult.getSecret() || TextUtil.isEmptyString(adult.getRealPhone())) {
            return;
        }
        EditText edit = (EditText) view;
        String masked = TextUtil.getSecretPhone(adult.getRealPhone());
        String text = edit.getText().toString();
        if (hasFocus && text.equals(masked)) {
            edit.setText("");
        } else if (!hasFocus && text.isEmpty()) {
            edit.setText(masked);
        }
    }
}
