/*
 * Shows a full-screen, focusable popup inflated from popup_train_idcard_verify, with a cancel
 * view, a confirm button and a code input. The constructor wires each control to a handler object
 * that is given this popup: SecretTextClickListener for cancel, AddressChoiceListener through
 * RxViewUtils for confirm, and ClickListener for the input. The input's text passes through a
 * debounced Rx chain and a ShareTextBuilder map first. Those handlers are not shown, so what they
 * do with the popup is defined elsewhere.
 */
package com.caltevan.ticket.expand.train.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import rxtext.RxTextObservables;

import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.ticket.client.R;

import popupclick.SecretTextClickListener;

import java.util.concurrent.TimeUnit;

import verifyaction.ClickListener;
import verifyaction.AddressChoiceListener;

import rx.android.schedulers.AndroidSchedulers;

import textmap.ShareTextBuilder;

public final class IdCardVerifyPopup extends PopupWindow {

    public OnPopupListener popupListener;
    public final static int DEFAULT_VALUE = 0;
    public final View contentView;
    public final Activity activity;

    public TextView ensureButton;
    public EditText codeInput;

    @SuppressLint("InflateParams")
    public IdCardVerifyPopup(AppCompatActivity activity){

        // MATCH_PARENT for both width and height makes the popup cover the whole window rather
        // than wrapping its content.
        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        this.activity = activity;
        // Inflating with a null root means the layout's own root layout params are ignored, which
        // is what the InflateParams suppression acknowledges.
        this.contentView = activity.getLayoutInflater().inflate(R.layout.popup_train_idcard_verify,null);

        new MyHandler(activity);

        setContentView(contentView);

        setOutsideTouchable(false);

        contentView.findViewById(R.id.popup_train_verify_cancel).setOnClickListener(new SecretTextClickListener(5,this));

        ensureButton = contentView.findViewById(R.id.popup_train_verify_ensure);
        RxViewUtils.clicks(ensureButton,new AddressChoiceListener(23,this));

        codeInput = contentView.findViewById(R.id.popup_train_verify_code);
        // Each burst of edits yields one value, emitted only after 50 ms without another change,
        // so typing "12" quickly produces a single emission. observeOn moves delivery to the main
        // thread, so the subscriber may touch views.
        RxTextObservables.textChanges(codeInput)
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new ShareTextBuilder())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClickListener(21, this));

        setClippingEnabled(false);
        // Focusable is required for the EditText inside a PopupWindow to take keyboard input.
        // Disabling clipping lets the window extend beyond the screen bounds.
        setFocusable(true);

    }

    public interface OnPopupListener{

        /**
         * 校验码
         */
        void onVerifyCode(String code);

    }

}
