/*
 * Cycles a TextSwitcher through a list of texts: nextRunnable shows the next text and re-posts
 * itself on the main thread every INTERVAL milliseconds while running is true. startTimer shows
 * the next text at once and starts the chain, stopTimer and detaching end it, and the list setters
 * reset the position so the next tick starts from the first text.
 */
package com.caltevan.lib.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line text that rotates through a list of texts every three seconds while the timer runs.
 */
public class TextSwitcherView extends TextSwitcher {

    private static final long INTERVAL = 3000L;

    private final List<CharSequence> texts = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int currentIndex = -1;
    private boolean running;
    private int textColor;
    private boolean showNextIcon;

    private final Runnable nextRunnable = new Runnable() {
        @Override
        public void run() {
            if (!running || texts.isEmpty()) return;
            // With three texts the index goes -1, 0, 1, 2, 0 and so on; an empty list ends the
            // chain without re-posting, so startTimer must be called again once texts are added.
            currentIndex = (currentIndex + 1) % texts.size();
            setText(texts.get(currentIndex));
            handler.postDelayed(this, INTERVAL);
        }
    };

    public TextSwitcherView(Context context) {
        this(context, null);
    }

    public TextSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textColor = ContextCompat.getColor(context, R.color.black);
        // The switcher calls this factory for each of its text views; it reads textColor at that
        // time, so setTextColor also updates the views already made.
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(textColor);
            return textView;
        });
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public void setTextList(List<String> list) {
        texts.clear();
        if (list != null) texts.addAll(list);
        // The shown text is not changed until the next tick, which shows the first item.
        currentIndex = -1;
    }

    public void setTextSpannableList(List<? extends CharSequence> list) {
        texts.clear();
        if (list != null) texts.addAll(list);
        currentIndex = -1;
    }

    /** The index in the list of the text shown, or -1 before the first one. */
    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setTextColor(int color) {
        textColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    /** Shows a "next" arrow glyph after the text. */
    public void setShowNextIcon(boolean show) {
        showNextIcon = show;
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, show ? R.drawable.lib_icon_next : 0, 0);
        }
    }

    public void startTimer() {
        // Removing any pending run first keeps two chains from running and doubling the rate.
        handler.removeCallbacks(nextRunnable);
        running = true;
        nextRunnable.run();
    }

    public void stopTimer() {
        running = false;
        handler.removeCallbacks(nextRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the re-posting so the main-thread handler no longer runs this view after it leaves
        // the window.
        stopTimer();
    }
}
