/*
 * A login agreement row made of a checkbox icon and a sentence in which the two agreement names
 * are clickable spans. Tapping the icon or the sentence flips the checked flag and swaps the icon
 * image, and isCheck reports the flag. Each span is built with a reference to this view and the
 * context.
 */
package com.caltevan.base.account.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.AgreementType;

/**
 * 登录协议选择
 */
public class ProtocolSecret extends LinearLayout {

    public static final int DEFAULT_FLAG = 0x00;

    public ImageView checkIcon;
    /**
     * Starts false, so the box begins unchecked; refreshCheck toggles it.
     */
    public boolean checked = false;

    public OnSecretClickListener listener;

    public ProtocolSecret(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(R.layout.widget_lib_secret_view, this, true);
        AppCompatTextView loginSecretText = view.findViewById(R.id.login_protocol_secret_text);
        // Tapping the sentence toggles the checkbox just as tapping the icon does.
        loginSecretText.setOnClickListener(v -> refreshCheck());
        // A transparent highlight hides the colored background otherwise drawn while a span is
        // pressed.
        loginSecretText.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));

        String privacyText = AgreementType.PRIVACY.getName();
        String softwareText = AgreementType.SOFTWARE_SERVICE_PROTOCOL.getName();
        String text = "登录即代表您已同意" +
                privacyText + "和" +
                softwareText;

        PrivacyLinkSpan privacyLinkSpan = new PrivacyLinkSpan(this, context);
        ServiceLinkSpan serviceLinkSpan = new ServiceLinkSpan(this, context);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);

        // Offset 9 is the length of the fixed prefix "登录即代表您已同意", so the privacy span covers
        // exactly the privacy name; with a 6-character name it runs from 9 to 15.
        builder.setSpan(privacyLinkSpan, 9, 9 + privacyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The +1 skips the single joiner "和"; continuing the example, the service span starts at
        // 16 and ends at 16 plus the service name length. Changing the prefix or joiner text means
        // changing these offsets too.
        builder.setSpan(serviceLinkSpan, 9 + privacyText.length() + 1, 9 + privacyText.length() + 1 + softwareText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        loginSecretText.setText(builder);
        // LinkMovementMethod is what lets the click spans receive taps.
        loginSecretText.setMovementMethod(LinkMovementMethod.getInstance());

        checkIcon = view.findViewById(R.id.login_protocol_secret_icon);
        checkIcon.setOnClickListener(v -> refreshCheck());

    }

    /**
     * 当前状态
     * @return 是否选中
     */
    public boolean isCheck(){
        return checked;
    }

    /**
     * 刷新状态
     */
    public void refreshCheck() {

        // Flip first, then pick the icon that matches the new state.
        checked = !checked;
        checkIcon.setImageResource(checked ? R.mipmap.icon_checked : R.mipmap.icon_check_able);

    }

    /**
     * 点击事件
     * @param listener 监听器
     */
    public void setOnSecretClickListener(OnSecretClickListener listener) {
        this.listener = listener;
    }

    public interface OnSecretClickListener{

        void onPrivacyClick();

        void onSoftwareClick();

    }

}
