/*
 * Handles taps in BusInsuranceActivity's passenger list so that exactly one ticket ends up
 * checked. A tap outside the ticket list's range is ignored. So is a tap on a ticket whose
 * insurance did not succeed while the adapter is not enabled. Otherwise each ticket is checked
 * only if it sits at the tapped position, selectedIndex is updated and the adapter is redrawn.
 */
package touch;

import android.view.View;

import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.expand.bus.BusInsuranceActivity;
import com.caltevan.ticket.expand.bus.adapter.BusInsuranceAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a passenger of BusInsuranceActivity selects that one passenger (insured ones, or any
 * while the adapter is enabled) for the policy query.
 */
public final class BusInsuranceTouchListener extends OnItemClickListener {

    private final BusInsuranceActivity activity;
    private final BusInsuranceAdapter insuranceAdapter;

    public BusInsuranceTouchListener(BusInsuranceActivity activity, BusInsuranceAdapter adapter) {
        this.activity = activity;
        this.insuranceAdapter = adapter;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0 || position >= activity.tickets.size()) {
            return;
        }
        BusDetailInfo info = activity.tickets.get(position);
        // Example: while enabled is false, tapping an uninsured ticket leaves the previous choice
        // and selectedIndex in place.
        if (!info.isInsureSuccess() && !insuranceAdapter.enabled) {
            return;
        }
        for (int i = 0; i < activity.tickets.size(); i++) {
            activity.tickets.get(i).setChecked(i == position);
        }
        activity.selectedIndex = position;
        insuranceAdapter.notifyDataSetChanged();
    }
}
