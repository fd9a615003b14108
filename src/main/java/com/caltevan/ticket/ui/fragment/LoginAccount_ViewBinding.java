/*
 * ButterKnife binding for LoginAccount: it looks up the fragment's five view fields in the given
 * inflated layout and clears them on unbind.
 */
package com.caltevan.ticket.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.InputPhoneEdit;

public class LoginAccount_ViewBinding implements Unbinder {
	private LoginAccount target;

	@UiThread
	public LoginAccount_ViewBinding(LoginAccount target, View source) {
		this.target = target;

		// Each required lookup finds the view by id and casts it to the field's type, failing with
		// the quoted field name if the view is absent or of another type.
		target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'",
				InputPhoneEdit.class);
		target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
		target.loginByQQ = Utils.findRequiredViewAsType(source, R.id.login_qq, "field 'loginByQQ'",
				LinearLayout.class);
		target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'",
				InputPhoneEdit.class);
		target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forgetPassword'",
				TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LoginAccount target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes a second unbind throw; the fields are then cleared so the
		// fragment no longer refers to the views.
		this.target = null;

		target.inputName = null;
		target.login = null;
		target.loginByQQ = null;
		target.inputPassword = null;
		target.forgetPassword = null;
	}
}
