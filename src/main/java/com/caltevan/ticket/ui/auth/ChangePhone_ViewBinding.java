/*
 * Looks up the views of the ChangePhone screen by resource id, assigns them to its package-visible
 * fields, and nulls those fields on unbind. ButterKnife.bind(this) in ChangePhone.create relies on
 * it to fill the fields before any listener is set.
 */
package com.caltevan.ticket.ui.auth;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.InputPhoneEdit;
import com.caltevan.ticket.ui.widget.Title;

/**
 * Remembers the bound activity so that unbind can clear exactly the fields filled here.
 */
public class ChangePhone_ViewBinding implements Unbinder {
  private ChangePhone target;

  @UiThread
  public ChangePhone_ViewBinding(ChangePhone target) {
    // Searches the whole window from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhone_ViewBinding(ChangePhone target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at once and names the field, so layout
    // mismatches fail at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.register_title, "field 'title'", Title.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_code_name, "field 'inputPhone'", InputPhoneEdit.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code_password, "field 'inputCode'", InputPhoneEdit.class);
    target.clickCode = Utils.findRequiredViewAsType(source, R.id.click_verification_code, "field 'clickCode'", TextView.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.click_ensure, "field 'change'", TextView.class);
    target.warning = Utils.findRequiredViewAsType(source, R.id.notice_tip_click, "field 'warning'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.notice_tip_text, "field 'tip'", TextView.class);
    target.warningLayout = Utils.findRequiredViewAsType(source, R.id.layout_warning, "field 'warningLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhone target = this.target;
    // Unbinding twice throws, which makes repeated teardown visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the views be freed even if the activity object outlives its
    // window.
    target.title = null;
    target.inputPhone = null;
    target.inputCode = null;
    target.clickCode = null;
    target.change = null;
    target.warning = null;
    target.tip = null;
    target.warningLayout = null;
  }
}
