package listener;

import android.view.View;
import android.widget.EditText;

import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.passenger.adapter.AddAdultAdapter;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.util.TextUtil;

/**
 * Focus of AddAdultAdapter's number field: a masked verified number is cleared when the field gains focus, so a new
 * one can be typed; left empty, the masked number comes back and the certificate keeps its original number.
 */
public final class AdultFocusListener implements ClearEditText.OnFocusListener {

    private final AddAdultAdapter adapter;
    private final Passenger.PassengerCertificate item;

    public AdultFocusListener(AddAdultAdapter adapter, Passenger.PassengerCertificate item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onFocus(View view, boolean hasFocus) {
        if (!adapter.secret || !item.isVerified() || TextUtil.isEmptyString(item.getOriginalCardNo())) {
            return;
        }
        EditText edit = (EditText) view;
        String masked = TextUtil.getSecretCardNo(item.getOriginalCardNo());
        String text = edit.getText().toString();
        if (hasFocus && text.equals(masked)) {
            edit.setText("");
        } else if (!hasFocus && text.isEmpty()) {
            item.setCardNo(item.getOriginalCardNo());
            edit.setText(masked);
        }
    }
}
