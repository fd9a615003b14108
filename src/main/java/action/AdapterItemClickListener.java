/*
 * Copies the invoicing code held since construction to the clipboard, then confirms with a short
 * toast.
 */
package action;

import com.caltevan.lib.util.SystemUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.expand.bus.BusInvoiceWayActivity;

import rx.functions.Action1;

/**
 * BusInvoiceWayActivity's "copy" of the invoicing code.
 */
public final class AdapterItemClickListener implements Action1<Void> {

    private final BusInvoiceWayActivity activity;
    private final String code;

    public AdapterItemClickListener(BusInvoiceWayActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void call(Void unused) {
        // The code was fixed when the listener was built, so a later change to it on the page
        // isn't copied.
        SystemUtil.copyToClipBoard(activity, code);
        ToastUtil.showShortToast(activity, "开票码已复制");
    }
}
