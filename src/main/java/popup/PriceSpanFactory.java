/*
 * A TextPopup whose setInfo builds up to three lines of price, seat and car type, skipping empty
 * values, and shows them in black with a single-button layout.
 */
package popup;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;

/**
 * The shift note of BusShiftCardActivity: the shift's price, seat and type in a text popup.
 */
public final class PriceSpanFactory extends TextPopup {

    private final Context context;

    public PriceSpanFactory(Context context) {
        super(context);
        this.context = context;
    }

    public void setInfo(String price, String seat, String type) {
        StringBuilder text = new StringBuilder();
        if (!TextUtil.isEmptyString(price)) {
            text.append("票价：¥").append(TextUtil.subZeroAndDot(price)).append('\n');
        }
        if (!TextUtil.isEmptyString(seat)) {
            text.append("座位：").append(seat).append('\n');
        }
        if (!TextUtil.isEmptyString(type)) {
            text.append("车型：").append(type);
        }
        // trim drops the newline left when price or seat is the last part present, e.g. a price
        // alone gives one line with no trailing break.
        setContentWithColor(ContextCompat.getColor(context, R.color.black), text.toString().trim());
        setLayoutMode(TEXT_ONE_BUTTON);
    }
}
