package listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.passenger.adapter.AddAdultAdapter;
import com.caltevan.lib.util.TextUtil;

/**
 * A certificate number typed in AddAdultAdapter's row goes into its certificate; the masked number the row shows
 * for a verified card (privacy mode) is not taken as a new number.
 */
public final class AdultTextWatcher implements TextWatcher {

    private final AddAdultAdapter adapter;
    private final Passenger.PassengerCertificate item;

    public AdultTextWatcher(AddAdultAdapter adapter, Passenger.PassengerCertificate item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (adapter.secret && item.isVerified() && !TextUtil.isEmptyString(item.getOriginalCardNo())
                && text.equals(TextUtil.getSecretCardNo(item.getOriginalCardNo()))) {
            return;
        }
        item.setCardNo(text);
    }
}
