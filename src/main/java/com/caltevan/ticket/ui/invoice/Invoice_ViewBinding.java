/*
 * Binds the tab layout, view pager and title bar of the Invoice screen by id, using the window's
 * decor view by default. Each lookup fails if the view is missing or has the wrong type, and
 * unbind sets the fields back to null and can run only once.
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

public class Invoice_ViewBinding implements Unbinder {
  private Invoice target;

  @UiThread
  public Invoice_ViewBinding(Invoice target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Invoice_ViewBinding(Invoice target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.invoice_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.invoice_view_pager, "field 'viewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.invoice_title, "field 'title'", Title.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Invoice target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.title = null;
  }
}
