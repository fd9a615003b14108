/*
 * Binds and releases the fragment's annotated view fields. The constructor looks up each id in the
 * inflated root view and assigns the cast view to the matching fragment field. unbind later sets
 * all of them back to null so the fragment no longer holds the views.
 */
package com.caltevan.ticket.ui.invoice;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.SwipeRefreshLayout;

public class NoInvoiceFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are assigned; it becomes null once unbind has run.
     */
    private NoInvoiceFragment target;

    @UiThread
    public NoInvoiceFragment_ViewBinding(NoInvoiceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field when the id is absent or
        // the view has another type, so layout mismatches surface at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.no_invoice_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.no_invoice_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mHint = Utils.findRequiredViewAsType(source, R.id.no_invoice_hint_text, "field 'mHint'", TextView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.invoice_no_data, "field 'noData'", LinearLayout.class);
        target.noDataText = Utils.findRequiredViewAsType(source, R.id.layout_no_order_text, "field 'noDataText'", TextView.class);
        target.noDataImage = Utils.findRequiredViewAsType(source, R.id.layout_no_order_image, "field 'noDataImage'", ImageView.class);
        target.nextClick = Utils.findRequiredViewAsType(source, R.id.no_invoice_next, "field 'nextClick'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.item_no_invoice_layout, "field 'bottomLayout'", LinearLayout.class);
        target.checkAll = Utils.findRequiredViewAsType(source, R.id.invoice_no_check_all, "field 'checkAll'", ImageView.class);
        target.countView = Utils.findRequiredViewAsType(source, R.id.no_invoice_count, "field 'countView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoInvoiceFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is cleared here, so any newly bound field must be
        // added in both places.
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mHint = null;
        target.noData = null;
        target.noDataText = null;
        target.noDataImage = null;
        target.nextClick = null;
        target.bottomLayout = null;
        target.checkAll = null;
        target.countView = null;
    }
}
