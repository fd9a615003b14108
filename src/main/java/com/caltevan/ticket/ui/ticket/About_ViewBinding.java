/*
 * Binds About's five view fields to views looked up by id under a root view and sets them back to
 * null on unbind. Each lookup is required, so a missing view or one of the wrong type throws with
 * a message naming the field. After one unbind the target reference is null, so any further unbind
 * throws.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.Title;

public class About_ViewBinding implements Unbinder {
  private About target;

  @UiThread
  public About_ViewBinding(About target) {
    // Without an explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public About_ViewBinding(About target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.about_title, "field 'title'", Title.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'version'", TextView.class);
    target.aboutVersion = Utils.findRequiredViewAsType(source, R.id.about_update, "field 'aboutVersion'", ChoiceText.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.about_app_name, "field 'nameView'", TextView.class);
    target.aboutView = Utils.findRequiredViewAsType(source, R.id.about_own, "field 'aboutView'", ChoiceText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    About target = this.target;
    // A second unbind would find target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.version = null;
    target.aboutVersion = null;
    target.nameView = null;
    target.aboutView = null;
  }
}
