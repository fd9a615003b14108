/*
 * Connects each view field of UpdatePersonalInfo to its view in the layout and clears those fields
 * again. ButterKnife.bind creates this class, and unbind can be called only once.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.InputText;
import com.caltevan.ticket.ui.widget.Title;

public class UpdatePersonalInfo_ViewBinding implements Unbinder {
  private UpdatePersonalInfo target;

  @UiThread
  public UpdatePersonalInfo_ViewBinding(UpdatePersonalInfo target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePersonalInfo_ViewBinding(UpdatePersonalInfo target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given type. The quoted field name
    // appears in the error when it does not.
    target.title = Utils.findRequiredViewAsType(source, R.id.update_personal_info_title, "field 'title'", Title.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.personal_head, "field 'head'", ImageView.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'inputName'", InputText.class);
    target.inputTrueName = Utils.findRequiredViewAsType(source, R.id.input_true_name, "field 'inputTrueName'", InputText.class);
    target.inputSex = Utils.findRequiredViewAsType(source, R.id.input_user_sex, "field 'inputSex'", ChoiceText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_user_phone, "field 'inputPhone'", ChoiceText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePersonalInfo target = this.target;
    // A second unbind fails, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping views after unbinding.
    target.title = null;
    target.head = null;
    target.inputName = null;
    target.inputTrueName = null;
    target.inputSex = null;
    target.inputPhone = null;
  }
}
