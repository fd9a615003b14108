/*
 * Handles item clicks in BusHotView's list. The tapped position's adapter item is cast to HotLine
 * and handed to the view's setLineData, so the view decides what the tap leads to.
 */
package i6;

import android.view.View;

import com.caltevan.ticket.data.entity.bus.HotLine;
import com.caltevan.ticket.expand.bus.widget.BusHotView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a hot line of BusHotView searches that line.
 */
public final class HotLineTouchListener extends OnItemClickListener {

    private final BusHotView view;

    public HotLineTouchListener(BusHotView view) {
        this.view = view;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        view.setLineData((HotLine) adapter.getItem(position));
    }
}
