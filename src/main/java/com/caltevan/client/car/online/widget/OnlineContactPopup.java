/*
 * Full-screen popup that collects a contact phone number and name and passes them to an
 * OnChangeContactListener. The constructor inflates the layout, wires the close and confirm
 * controls, and ties the confirm button's enabled state to a debounced phone-number check. Both
 * close and a successful confirm go through the host activity's onBackPressed rather than calling
 * dismiss directly. The caller must set the public listener field before confirm does anything.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.InputFilter;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.util.fliter.PassengerNameFilter;
import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.util.AppUtil;

import java.util.concurrent.TimeUnit;

import rxtext.RxTextObservables;

import rx.android.schedulers.AndroidSchedulers;

public final class OnlineContactPopup extends PopupWindow {
    public static final int DEFAULT_CODE = 0;
    public final View contentView;
    public ClearEditText phoneEdit;
    public ClearEditText nameEdit;
    public OnChangeContactListener listener;
    public Activity activity;

    @SuppressLint("InflateParams")
    public OnlineContactPopup(IBaseActivity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LayoutInflater mInflater = LayoutInflater.from(activity);
        contentView = mInflater.inflate(R.layout.popup_car_change_contact, null);

        this.setContentView(contentView);
        this.setOutsideTouchable(true);

        this.activity = activity;
        AppUtil.isNavigationBarExist(activity, contentView.findViewById(R.id.popup_car_change_contact_layout));

        ImageView close = contentView.findViewById(R.id.popup_car_change_contact_close);
        close.setOnClickListener(v -> this.activity.onBackPressed());

        TextView ensure = contentView.findViewById(R.id.popup_car_change_contact_ensure);
        RxViewUtils.clicks(ensure, aVoid -> {
            // With no listener the click is ignored and the popup stays open. The lambda reads
            // phoneEdit and nameEdit only when clicked, so it works even though both are assigned
            // further down this constructor.
            if (listener == null)
                return;
            listener.onEnsure(phoneEdit.getText().toString().trim(),
                    nameEdit.getText().toString().trim());
            this.activity.onBackPressed();
        });

        // The confirm button is only enabled while the phone number is valid
        phoneEdit = contentView.findViewById(R.id.popup_car_change_contact_phone);
        // Text changes that arrive within 50 ms of each other collapse into the last one. In
        // RxJava, debounce emits on a background scheduler, so observeOn moves the result back to
        // the main thread before the button is touched. An empty field fails the whole-string
        // Patterns.PHONE match and disables confirm.
        RxTextObservables.textChanges(phoneEdit).
                debounce(50, TimeUnit.MILLISECONDS)
                .map(phone -> Patterns.PHONE.matcher(phone).matches())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> contentView.findViewById(R.id.popup_car_change_contact_ensure).setEnabled(aBoolean));

        nameEdit = contentView.findViewById(R.id.popup_car_change_contact_name);
        nameEdit.setFilters(new InputFilter[]{new PassengerNameFilter()});
        // Whenever the name field gains focus, the soft keyboard is opened for it.
        nameEdit.setOnFocusListener((editText, hasFocus) -> {
            if (hasFocus)
                AppUtil.showKeyboard(activity, nameEdit);
        });

        // Disabling clipping lets the window extend past the screen bounds, and making it
        // focusable lets its edit fields take keyboard input.
        this.setClippingEnabled(false);
        this.setFocusable(true);
    }

    /**
     * Called with the trimmed phone and name when confirm is pressed while a listener is set.
     */
    public interface OnChangeContactListener {
        void onEnsure(String phone, String name);
    }
}
