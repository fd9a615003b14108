package i6;

import android.view.View;

/**
 * Swallows taps (BusExtraListPopup's panel), so they do not reach the shade behind it.
 */
public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    }
}
