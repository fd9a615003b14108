/*
 * Binds WebActivity's title, webView, errorView and reTry fields to views found by id under a
 * source view, which is the window's decor view by default, and clears them again on unbind. Each
 * lookup uses Utils.findRequiredViewAsType, which fails, naming the field, if the id is missing or
 * the view has another type.
 */
package com.caltevan.ticket.ui.ticket;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.CustomWebView;
import com.caltevan.ticket.ui.widget.Title;

public class WebActivity_ViewBinding implements Unbinder {
	private WebActivity target;

	@UiThread
	public WebActivity_ViewBinding(WebActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WebActivity_ViewBinding(WebActivity target, View source) {
		this.target = target;

		target.title = Utils.findRequiredViewAsType(source, R.id.title_web_activity, "field 'title'",
				Title.class);
		target.webView = Utils.findRequiredViewAsType(source, R.id.activity_web_view, "field 'webView'",
				CustomWebView.class);
		target.errorView = Utils.findRequiredViewAsType(source, R.id.layout_error_view, "field 'errorView'",
				RelativeLayout.class);
		target.reTry = Utils.findRequiredViewAsType(source, R.id.activity_web_retry, "field 'reTry'",
				TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WebActivity target = this.target;
		// unbind works only once. After the first call target is null, so a second call throws
		// IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.title = null;
		target.webView = null;
		target.errorView = null;
		target.reTry = null;
	}
}
