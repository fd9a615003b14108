/*
 * Item click listener that makes the tapped speed the popup's only checked speed and then redraws
 * the list.
 */
package p6;

import android.view.View;

import com.caltevan.ticket.data.entity.train.TrainDetail;
import com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketSpeedPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a grab speed of ChoiceGrabTicketSpeedPopup makes it the one chosen speed.
 */
public final class SpeedItemTouchListener extends OnItemClickListener {

    private final ChoiceGrabTicketSpeedPopup popup;

    public SpeedItemTouchListener(ChoiceGrabTicketSpeedPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A missing list, or a position outside it, leaves every flag unchanged.
        if (popup.speedList == null || position < 0 || position >= popup.speedList.size()) {
            return;
        }
        for (int i = 0; i < popup.speedList.size(); i++) {
            TrainDetail.SpeedInfo speed = popup.speedList.get(i);
            // Every speed is rewritten, so with three speeds and position 1 the flags become
            // false, true, false.
            speed.setChecked(i == position);
        }
        // Without an adapter the flags still change, but nothing is redrawn.
        if (popup.speedAdapter != null) {
            popup.speedAdapter.notifyDataSetChanged();
        }
    }
}
