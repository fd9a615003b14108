/*
 * Connects PreSale's view fields to the views in its layout, then releases them again. The
 * constructor looks up each id under a root view and stores the typed view in the activity's
 * field. unbind clears those fields so the activity no longer holds the views.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.NoticeView;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.GrabTicketOrderInfoView;

public class PreSale_ViewBinding implements Unbinder {
  private PreSale target;

  @UiThread
  public PreSale_ViewBinding(PreSale target) {
    // With no explicit root, the search starts at the activity window's decor view, which holds
    // the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreSale_ViewBinding(PreSale target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all seven views.
    target.title = Utils.findRequiredViewAsType(source, R.id.pre_sale_title, "field 'title'", Title.class);
    target.detailInfo = Utils.findRequiredViewAsType(source, R.id.pre_sale_title_detail_info, "field 'detailInfo'", GrabTicketOrderInfoView.class);
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.pre_sale_notice, "field 'noticeView'", NoticeView.class);
    target.priceExplain = Utils.findRequiredViewAsType(source, R.id.pre_sale_price_explain, "field 'priceExplain'", TextView.class);
    target.timeExplain = Utils.findRequiredViewAsType(source, R.id.pre_sale_time_explain, "field 'timeExplain'", TextView.class);
    target.preClick = Utils.findRequiredViewAsType(source, R.id.pre_sale_click, "field 'preClick'", TextView.class);
    target.preTimeDec = Utils.findRequiredViewAsType(source, R.id.pre_shift_time_dec , "field 'preTimeDec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreSale target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.detailInfo = null;
    target.noticeView = null;
    target.priceExplain = null;
    target.timeExplain = null;
    target.preClick = null;
    target.preTimeDec =null;
  }
}
