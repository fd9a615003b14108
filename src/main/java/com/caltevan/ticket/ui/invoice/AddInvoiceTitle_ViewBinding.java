/*
 * Attaches AddInvoiceTitle's tab layout, pager and title bar to its fields, and nulls them again
 * on unbind.
 */
package com.caltevan.ticket.ui.invoice;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.Title;

public class AddInvoiceTitle_ViewBinding implements Unbinder {
  private AddInvoiceTitle target;

  @UiThread
  public AddInvoiceTitle_ViewBinding(AddInvoiceTitle target) {
    // Without an explicit source, views are searched from the window's decor view, which covers
    // the whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInvoiceTitle_ViewBinding(AddInvoiceTitle target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.invoice_add_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.invoice_add_view_pager, "field 'viewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.invoice_add_title, "field 'title'", Title.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInvoiceTitle target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.title = null;
  }
}
