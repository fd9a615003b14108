package com.caltevan.lib.popup.captcha;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.PicassoUtil;

/**
 * The slider captcha: the captcha image, a tip and a slider. Releasing the slider reports the
 * slider position (0 to the track length, as text) and the time the slide took in ms; "换一张"
 * asks for a new captcha.
 */
public class CaptchaView extends LinearLayout {

    private final ImageView imageView;
    private final TextView tipView;
    private final SeekBar slider;
    private CaptchaPopup.OnAccessListener captchaListener;
    private long slideStart;

    public CaptchaView(Context context) {
        this(context, null);
    }

    public CaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_lib_captcha, this, true);
        imageView = findViewById(R.id.captcha_image);
        tipView = findViewById(R.id.captcha_tip);
        slider = findViewById(R.id.captcha_slider);
        findViewById(R.id.captcha_refresh).setOnClickListener(v -> {
            if (captchaListener != null) captchaListener.onRefresh();
        });
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                slideStart = SystemClock.elapsedRealtime();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                long time = slideStart > 0 ? SystemClock.elapsedRealtime() - slideStart : 0;
                seekBar.setEnabled(false);
                if (captchaListener != null) {
                    captchaListener.onAccess(time, String.valueOf(seekBar.getProgress()));
                }
            }
        });
    }

    public void setCaptchaListener(CaptchaPopup.OnAccessListener listener) {
        this.captchaListener = listener;
    }

    /** A new captcha: the image, the track length (positions) and the tip. */
    void setCaptcha(String imageUrl, int length, String tip) {
        PicassoUtil.picasso(getContext(), imageUrl, R.drawable.shape_grey_4, imageView);
        if (length > 0) {
            slider.setMax(length);
        }
        if (tip != null) {
            tipView.setText(tip);
        }
        reset();
    }

    void showResult(String text, int colorRes) {
        tipView.setText(text);
        tipView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** Puts the slider back to the start, ready for another slide. */
    void reset() {
        slideStart = 0;
        slider.setProgress(0);
        slider.setEnabled(true);
    }
}
