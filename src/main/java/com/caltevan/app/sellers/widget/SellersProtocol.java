/*
 * Builds a checkbox image beside a text whose two agreement titles are clickable spans. The
 * checked flag is the widget's only state, and isCheck reads it. Tapping the image toggles the
 * flag, and refreshCheck forces it on. Tapping either title passes its ProtocolType to the
 * listener from setOnSecretClickListener, if one is set.
 */
package com.caltevan.app.sellers.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.base.data.enums.ProtocolType;
import com.caltevan.gz.ticket.R;
import com.caltevan.lib.util.Dip;

/**
 * 商家入驻协议勾选：勾选框与《商家入驻用户协议》《商家入驻隐私政策》链接
 */
public class SellersProtocol extends LinearLayout {

    public interface OnSecretClickListener {
        void onSecretClick(ProtocolType type);
    }

    private final ImageView checkView;
    /**
     * Changed only through setCheck, which keeps the flag and the image in step.
     */
    private boolean checked = false;
    private OnSecretClickListener secretClickListener;

    public SellersProtocol(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        checkView = new ImageView(context);
        int size = Dip.dip2px(16);
        // The checkbox image is a fixed 16dp square.
        addView(checkView, new LayoutParams(size, size));
        checkView.setOnClickListener(v -> setCheck(!checked));

        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.grey));
        // Width 0 with weight 1 lets the text take the rest of the row and wrap there.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        params.leftMargin = Dip.dip2px(6);
        addView(textView, params);

        String user = "《" + ProtocolType.PROTOCOL_SELLERS_USER.getName() + "》";
        String secret = "《" + ProtocolType.PROTOCOL_SELLERS_SECRET.getName() + "》";
        String text = "我已阅读并同意" + user + "和" + secret;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Each span runs from the indexOf match to start plus length, so it covers the title with
        // its brackets.
        int userStart = text.indexOf(user);
        builder.setSpan(new ProtocolSpan(ProtocolType.PROTOCOL_SELLERS_USER), userStart, userStart + user.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int secretStart = text.indexOf(secret);
        builder.setSpan(new ProtocolSpan(ProtocolType.PROTOCOL_SELLERS_SECRET), secretStart, secretStart + secret.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Called once here so the unchecked image shows before any tap.
        setCheck(false);
    }

    private void setCheck(boolean check) {
        checked = check;
        checkView.setImageResource(check ? R.mipmap.icon_checked : R.mipmap.icon_uncheck);
    }

    public boolean isCheck() {
        return checked;
    }

    /**
     * 弹窗中同意协议后勾选
     */
    public void refreshCheck() {
        setCheck(true);
    }

    public void setOnSecretClickListener(OnSecretClickListener listener) {
        this.secretClickListener = listener;
    }

    /**
     * An inner class, so it reads the listener at tap time and works with one set after
     * construction.
     */
    private final class ProtocolSpan extends ClickableSpan {
        private final ProtocolType type;

        ProtocolSpan(ProtocolType type) {
            this.type = type;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // With no listener set, a tap on a title does nothing.
            if (secretClickListener != null) {
                secretClickListener.onSecretClick(type);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Draws the title in blue_3 with no underline.
            ds.setColor(ContextCompat.getColor(getContext(), R.color.blue_3));
            ds.setUnderlineText(false);
        }
    }
}
