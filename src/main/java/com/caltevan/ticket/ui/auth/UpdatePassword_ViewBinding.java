/*
 * ButterKnife binding for UpdatePassword: it fills the activity's four view fields from a root
 * view and clears them again on unbind.
 */
package com.caltevan.ticket.ui.auth;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.InputText;
import com.caltevan.ticket.ui.widget.Title;

public class UpdatePassword_ViewBinding implements Unbinder {
	private UpdatePassword target;

	@UiThread
	public UpdatePassword_ViewBinding(UpdatePassword target) {
		// Uses the window's decor view as the root, so the content view has to be set before this
		// runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UpdatePassword_ViewBinding(UpdatePassword target, View source) {
		this.target = target;

		// Each lookup finds the view by id and casts it to the field's type; the quoted field name
		// appears in the error raised when the view is missing or of another type.
		target.title = Utils.findRequiredViewAsType(source, R.id.update_password_title, "field 'title'",
				Title.class);
		target.inputOldPassword = Utils.findRequiredViewAsType(source, R.id.input_old_password, "field 'inputOldPassword'",
				InputText.class);
		target.inputNewPassword = Utils.findRequiredViewAsType(source, R.id.input_new_password, "field 'inputNewPassword'",
				InputText.class);
		target.inputNewPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.input_new_password_repeat, "field 'inputNewPasswordRepeat'",
				InputText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		UpdatePassword target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a second unbind throw rather than repeat.
		this.target = null;

		target.title = null;
		target.inputOldPassword = null;
		target.inputNewPassword = null;
		target.inputNewPasswordRepeat = null;
	}
}
