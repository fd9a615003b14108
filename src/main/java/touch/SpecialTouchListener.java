/*
 * Hands each row tap's position straight to BusSpecialView.choiceItem. No range check is made
 * here, so that method receives whatever position the adapter reports.
 */
package touch;

import android.view.View;

import com.caltevan.ticket.expand.bus.widget.BusSpecialView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on one of BusSpecialView's cities chooses it.
 */
public final class SpecialTouchListener extends OnItemClickListener {

    private final BusSpecialView view;

    public SpecialTouchListener(BusSpecialView view) {
        this.view = view;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        view.choiceItem(position);
    }
}
