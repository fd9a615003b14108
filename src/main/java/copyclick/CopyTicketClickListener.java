/*
 * RxJava click action for the pickup-code copy buttons, dispatched on the owner's run-time type. A
 * BusOrderTipView owner has its shown code text put on the clipboard here. A
 * BusTicketCodePopup.OnCodePopupListener owner does its own copying in onCopy. Both cases then
 * show a short "已复制" toast.
 */
package copyclick;

import android.content.Context;

import com.caltevan.lib.util.SystemUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.expand.bus.widget.BusOrderTipView;
import com.caltevan.ticket.expand.bus.widget.BusTicketCodePopup;

import rx.functions.Action1;

/**
 * Copy buttons of the bus pickup codes. BusOrderTipView: copies the one pickup code it shows;
 * BusTicketCodePopup: its listener copies the listed codes.
 */
public final class CopyTicketClickListener implements Action1<Void> {

    private final Object owner;
    private final Context context;

    /**
     * The owner decides which branch runs. An owner of any other type makes every click do
     * nothing, with no toast.
     */
    public CopyTicketClickListener(Object owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void call(Void unused) {
        // The tip view's branch is tested first, so an owner that were both types would take this
        // branch.
        if (owner instanceof BusOrderTipView) {
            BusOrderTipView o = (BusOrderTipView) owner;
            // Reads the label's current text at click time, so it copies whatever code is shown at
            // that moment.
            SystemUtil.copyToClipBoard(context, o.electronTicketText.getText().toString());
            ToastUtil.showShortToast(context, "已复制");
        } else if (owner instanceof BusTicketCodePopup.OnCodePopupListener) {
            ((BusTicketCodePopup.OnCodePopupListener) owner).onCopy();
            // The toast follows onCopy directly and does not depend on anything onCopy reports.
            ToastUtil.showShortToast(context, "已复制");
        }
    }
}
