/*
 * Wires FeedBack's six bound fields to their views by layout id and sets them back to null on
 * unbind. ButterKnife.bind in FeedBack reaches this class through its FeedBack_ViewBinding name.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.InputText;
import com.caltevan.ticket.ui.widget.Title;

public class FeedBack_ViewBinding implements Unbinder {
  private FeedBack target;

  @UiThread
  public FeedBack_ViewBinding(FeedBack target) {
    // Looks views up from the window's decor view, so the layout must already be set, as
    // FeedBack.create does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBack_ViewBinding(FeedBack target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.feed_back_title, "field 'title'", Title.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_feed_back_content, "field 'inputContent'", EditText.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.feed_back_image, "field 'imageLayout'", LinearLayout.class);
    target.inputLimit = Utils.findRequiredViewAsType(source, R.id.feed_back_limit, "field 'inputLimit'", TextView.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_feed_back_phone, "field 'inputPhone'", InputText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_feed_back_email, "field 'inputEmail'", InputText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBack target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.inputContent = null;
    target.imageLayout = null;
    target.inputLimit = null;
    target.inputPhone = null;
    target.inputEmail = null;
  }
}
