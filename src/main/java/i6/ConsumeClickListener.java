package i6;

import android.view.View;

/**
 * Swallows taps on a popup's panel (InsureProtocolPopup), so they do not reach the backdrop that closes it.
 */
public final class ConsumeClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    }
}
