/*
 * Finds the WebView, error layout and retry text of a TrainWeb screen by id and assigns them to
 * its fields, throwing if any is missing or has another type; unbind nulls them again.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;

public class TrainWeb_ViewBinding implements Unbinder {
  private TrainWeb target;

  @UiThread
  public TrainWeb_ViewBinding(TrainWeb target) {
    // Searching from the decor view covers the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainWeb_ViewBinding(TrainWeb target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_train_view, "field 'webView'", WebView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", RelativeLayout.class);
    target.reTry = Utils.findRequiredViewAsType(source, R.id.btn_web_retry, "field 'reTry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainWeb target = this.target;
    // Because the target is nulled first, any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.errorView = null;
    target.reTry = null;
  }
}
