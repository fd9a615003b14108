package listener;

import android.view.View;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainDateInfo;
import com.caltevan.ticket.expand.grab.adapter.ChoiceGrabTicketDateAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a selectable day in a month grid of ChoiceGrabTicketDateAdapter checks or unchecks that
 * date (several dates may be chosen); the month list is redrawn.
 */
public final class DateItemTouchListener extends OnItemClickListener {

    private final ChoiceGrabTicketDateAdapter dateAdapter;

    public DateItemTouchListener(ChoiceGrabTicketDateAdapter dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Object tag = view.getTag(R.id.tag_second);
        if (view.getId() != R.id.layout_item_date || !(tag instanceof TrainDateInfo)) {
            return;
        }
        TrainDateInfo date = (TrainDateInfo) tag;
        date.setChecked(!date.isChecked());
        dateAdapter.notifyDataSetChanged();
    }
}
