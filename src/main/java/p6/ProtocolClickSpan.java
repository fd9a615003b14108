package p6;

import android.view.View;

import com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketShiftPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on the alternative shift list (several choices) of ChoiceGrabTicketShiftPopup checks or unchecks the shift.
 */
public final class ProtocolClickSpan extends OnItemClickListener {

    private final ChoiceGrabTicketShiftPopup popup;

    public ProtocolClickSpan(ChoiceGrabTicketShiftPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position >= 0) {
            ChoiceGrabTicketShiftPopup.onItemChecked(popup, 1, position);
        }
    }
}
