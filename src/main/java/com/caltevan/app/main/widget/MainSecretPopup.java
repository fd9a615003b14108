/*
 * Full-screen privacy reminder with the same linked agreement message, but it handles its own
 * clicks. The left, right and close views all route to onClick, which dismisses the popup first
 * and then calls onExit, onNext or onClose on listener, if one is set. The two agreement spans are
 * built with this popup. The static instance field is cleared by dismiss only while it refers to
 * this popup.
 */
package com.caltevan.app.main.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import enums.BusProtocolType;

import com.caltevan.gz.ticket.R;

import config.AppConfig;

/**
 * 隐私协议提醒
 */
public final class MainSecretPopup extends PopupWindow implements View.OnClickListener {

    public final Activity activity;
    public final View contentView;

    public TextView messageText;
    public TextView rightView;
    public TextView leftView;
    public ImageView closeView;
    public OnSecretListener listener;

    /**
     * Not assigned in this class; reset to null by dismiss when it points to this popup.
     */
    public static MainSecretPopup instance = null;

    @SuppressLint("InflateParams")
    public MainSecretPopup(Activity activity) {
        super(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.contentView = activity.getLayoutInflater().inflate(R.layout.popup_main_secret, null);
        this.activity = activity;
        this.setContentView(this.contentView);
        this.setOutsideTouchable(true);
        TextView titleView = this.contentView.findViewById(R.id.popup_secret_title);
        this.messageText = this.contentView.findViewById(R.id.popup_secret_text);
        this.rightView = this.contentView.findViewById(R.id.popup_secret_right);
        this.leftView = this.contentView.findViewById(R.id.popup_secret_left);
        this.closeView = this.contentView.findViewById(R.id.popup_secret_close);
        this.leftView.setOnClickListener(this);
        this.rightView.setOnClickListener(this);
        this.closeView.setOnClickListener(this);
        String text = "感谢您对于" + AppConfig.getString("app_name") + "的信赖，"
                + activity.getResources().getString(R.string.main_secret_text);
        this.messageText.setText(text);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);

        SecretPopupPrivacySpan privacySpan = new SecretPopupPrivacySpan(this);
        SecretPopupServiceSpan serviceSpan = new SecretPopupServiceSpan(this);


        // Both titles are expected in the string resource. If one is missing, indexOf gives -1,
        // setSpan receives a negative start, and SpannableStringBuilder rejects that with an
        // exception.
        int privacyStart = text.indexOf("《用户隐私协议》");
        builder.setSpan(privacySpan, privacyStart, privacyStart + "《用户隐私协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int serviceStart = text.indexOf("《软件服务协议》");
        builder.setSpan(serviceSpan, serviceStart, serviceStart + "《软件服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        this.messageText.setText(builder);
        this.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        this.setClippingEnabled(false);
    }

    @Override
    public final void dismiss() {
        // Only a matching instance is cleared, so dismissing an older popup leaves a newer
        // registered one in place.
        super.dismiss();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public final void onClick(View v) {
        // Dispatches by view id. Because dismiss runs before each callback, instance is already
        // cleared when the listener runs. With no listener set, a tap only closes the popup.
        final int id = v.getId();
        if (id == R.id.popup_secret_left) {
            this.dismiss();
            if (this.listener != null) {
                this.listener.onExit();
            }
        } else if (id == R.id.popup_secret_close) {
            this.dismiss();
            if (this.listener != null) {
                this.listener.onClose();
            }
        } else if (id == R.id.popup_secret_right) {
            this.dismiss();
            if (this.listener != null) {
                this.listener.onNext();
            }
        }

    }

    /**
     * onExit follows the left view, onClose the close icon and onNext the right view.
     */
    public interface OnSecretListener {
        void onExit();

        void onClose();

        void onNext();

        void onProtocol(BusProtocolType type);
    }

}
