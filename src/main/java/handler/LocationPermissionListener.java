/*
 * On index 2, copies the stored text to the clipboard through the BusInvoiceWayActivity owner and
 * shows a fixed short toast. Any other index does nothing.
 */
package handler;

import com.caltevan.lib.util.SystemUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.expand.bus.BusInvoiceWayActivity;

import rx.functions.Action1;

/**
 * Click actions by index, with a text. 2: BusInvoiceWayActivity's "copy" of the invoicing link.
 */
public final class LocationPermissionListener implements Action1<Void> {

    private final int index;
    private final Object owner;
    private final String text;

    public LocationPermissionListener(int index, Object owner, String text) {
        this.index = index;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 2: {
                BusInvoiceWayActivity o = (BusInvoiceWayActivity) owner;
                // The text is fixed when the listener is built, so later changes on the screen are
                // not copied.
                SystemUtil.copyToClipBoard(o, text);
                ToastUtil.showShortToast(o, "开票链接已复制");
                break;
            }
            default:
                break;
        }
    }
}
