/*
 * Handles taps in BusInvoiceChoiceActivity's list. A position outside items is ignored. Otherwise
 * each item is checked only if it is the tapped one, so exactly one stays checked, and
 * reimburseAdapter is refreshed.
 */
package touch;

import android.view.View;

import com.caltevan.base.data.global.InvoiceInfo;
import com.caltevan.ticket.expand.bus.BusInvoiceChoiceActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a passenger of BusInvoiceChoiceActivity makes it the one checked ticket.
 */
public final class BusInvoiceChoiceTouchListener extends OnItemClickListener {

    private final BusInvoiceChoiceActivity activity;

    public BusInvoiceChoiceTouchListener(BusInvoiceChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0 || position >= activity.items.size()) {
            return;
        }
        for (int i = 0; i < activity.items.size(); i++) {
            InvoiceInfo.InvoiceItem item = activity.items.get(i);
            item.setChecked(i == position);
        }
        // The whole list is redrawn because the previously checked row changed too.
        activity.reimburseAdapter.notifyDataSetChanged();
    }
}
