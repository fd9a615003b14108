package p6;

import android.view.View;

import com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketShiftPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on the main shift list (one choice) of ChoiceGrabTicketShiftPopup checks or unchecks the shift.
 */
public final class CommonContentCallBack extends OnItemClickListener {

    private final ChoiceGrabTicketShiftPopup popup;

    public CommonContentCallBack(ChoiceGrabTicketShiftPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position >= 0) {
            ChoiceGrabTicketShiftPopup.onItemChecked(popup, 0, position);
        }
    }
}
