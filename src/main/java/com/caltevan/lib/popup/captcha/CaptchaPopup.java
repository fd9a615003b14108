package com.caltevan.lib.popup.captcha;

import android.app.Dialog;
import android.content.Context;

import com.caltevan.lib.R;

/**
 * The slider captcha dialog shown before an SMS code is sent. The page gives it the captcha
 * (setup / setCaptchaInfo) and an OnAccessListener; after the backend's check it calls
 * startCountdown (passed) or showError / reset (failed). Closing it with the close icon or back
 * reports onDismiss.
 */
public class CaptchaPopup extends Dialog {

    /** The answers of the captcha. */
    public interface OnAccessListener {
        /** The slide ended: time is the slide's duration in ms, answer the slider position. */
        void onAccess(long time, String answer);

        /** The user asked for another captcha. */
        void onRefresh();

        /** The user closed the captcha. */
        void onDismiss();
    }

    public final CaptchaView captchaView;
    public OnAccessListener accessListener;
    /** The same listener under the name other callers use. */
    public OnAccessListener onAccessListener;
    /** The captcha type and token of the last setCaptchaInfo. */
    public int captchaType;
    public String token;

    public CaptchaPopup(Context context) {
        super(context, R.style.lib_dialog);
        setContentView(R.layout.popup_lib_captcha);
        captchaView = findViewById(R.id.popup_lib_captcha_view);
        findViewById(R.id.popup_lib_captcha_close).setOnClickListener(v -> {
            reportDismiss();
            dismiss();
        });
        setCanceledOnTouchOutside(false);
        setOnCancelListener(dialog -> reportDismiss());
    }

    private void reportDismiss() {
        if (accessListener != null) accessListener.onDismiss();
        if (onAccessListener != null && onAccessListener != accessListener) onAccessListener.onDismiss();
    }

    /** A captcha of the given track length, with its image and tip. */
    public void setup(int length, String image, String tip) {
        captchaView.setCaptcha(image, length, tip);
    }

    /** A captcha of the given type, with its image and token. */
    public void setCaptchaInfo(int type, String imageUrl, String token) {
        this.captchaType = type;
        this.token = token;
        captchaView.setCaptcha(imageUrl, 0, null);
    }

    /** A captcha of the given type: its background image (the slider piece is the slider itself). */
    public void setCaptcha(int type, String backgroundImage, String sliderImage) {
        this.captchaType = type;
        captchaView.setCaptcha(backgroundImage, 0, null);
    }

    public void showPopup() {
        show();
    }

    /** The captcha passed: shows the time the slide took. */
    public void startCountdown(long time) {
        captchaView.showResult("验证通过，用时" + String.format(java.util.Locale.US, "%.1f", time / 1000f) + "秒", R.color.blue_8);
    }

    /** The captcha failed: says so and lets the user slide again. */
    public void showError() {
        captchaView.showResult("验证失败，请重试", R.color.orange_3);
        captchaView.reset();
    }

    public void verifySucceed(long time) {
        startCountdown(time);
    }

    public void verifyFailed() {
        showError();
    }

    public void reset() {
        captchaView.reset();
    }
}
