/*
 * Opens the invoicing URL given at construction with an ACTION_VIEW intent and shows a toast if
 * that fails.
 */
package action;

import android.content.Intent;
import android.net.Uri;

import com.caltevan.ticket.expand.bus.BusInvoiceWayActivity;

import rx.functions.Action1;

/**
 * BusInvoiceWayActivity's "jump": the invoicing link opens in the phone's browser.
 */
public final class BrowserJumpClickListener implements Action1<Void> {

    private final BusInvoiceWayActivity activity;
    private final String url;

    public BrowserJumpClickListener(BusInvoiceWayActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void call(Void unused) {
        // With no app to handle the intent, startActivity throws; catching Exception turns that,
        // or any other failure here, into the toast.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            activity.toast("未找到可用的浏览器");
        }
    }
}
