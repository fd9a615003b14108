/*
 * Connects an AdvertDetail screen to its layout through ButterKnife. The constructor looks up four
 * required views by id under a root view and stores them in the target's fields, and unbind later
 * nulls those fields. Binding must happen after the layout is set, and each binding can be unbound
 * only once.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.Title;

public class AdvertDetail_ViewBinding implements Unbinder {
  private AdvertDetail target;

  @UiThread
  public AdvertDetail_ViewBinding(AdvertDetail target) {
    // With only the activity given, its window's decor view is the search root, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertDetail_ViewBinding(AdvertDetail target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.advert_detail_title, "field 'title'", Title.class);
    target.contentTitle = Utils.findRequiredViewAsType(source, R.id.advert_detail_content_title, "field 'contentTitle'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.advert_detail_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.advert_detail_content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.contentTitle = null;
    target.time = null;
    target.content = null;
  }
}
