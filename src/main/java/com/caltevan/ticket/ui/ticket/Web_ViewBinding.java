/*
 * Binds the title, webView, errorView and reTry fields of a Web instance to the web_title,
 * web_view, error_view and btn_web_retry views under a source view, which defaults to the window's
 * decor view. Here webView is looked up as a plain WebView type.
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
import com.caltevan.ticket.ui.widget.Title;

public class Web_ViewBinding implements Unbinder {
	private Web target;

	@UiThread
	public Web_ViewBinding(Web target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public Web_ViewBinding(Web target, View source) {
		this.target = target;

		target.title = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'title'",
				Title.class);
		target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'",
				WebView.class);
		target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'",
				RelativeLayout.class);
		target.reTry = Utils.findRequiredViewAsType(source, R.id.btn_web_retry, "field 'reTry'",
				TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		Web target = this.target;
		// The first unbind releases target before clearing the four fields, so any later call
		// throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.title = null;
		target.webView = null;
		target.errorView = null;
		target.reTry = null;
	}
}
