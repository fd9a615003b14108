/*
 * Makes ClickableSpans inside a TextView respond to taps when set as that view's touch listener.
 * It maps each touch point to a character offset in the text layout and calls the span found at
 * that offset.
 */
package com.caltevan.ticket.service.interfaces;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 描述：重写TextView LinkMovementMethod(点击span查看)
 */
public class LinkMovementMethodImpl implements View.OnTouchListener {

    private static LinkMovementMethodImpl sInstance;

    /**
     * Lazily creates one shared listener; it keeps no per-view state, so a single instance can
     * serve any TextView.
     */
    public static LinkMovementMethodImpl getInstance() {
        if (sInstance == null)
            sInstance = new LinkMovementMethodImpl();
        return sInstance;
    }

    @Override
    public boolean onTouch(View widget, MotionEvent event) {
        TextView textView = (TextView) widget;
        CharSequence text = textView.getText();
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);

        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates by removing padding and then adding
            // scroll; e.g. x 50 with left padding 10 and no scroll gives 40.
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();

            x += textView.getScrollX();
            y += textView.getScrollY();

            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] link = spannable.getSpans(off, off, ClickableSpan.class);

            // A DOWN on a span returns true so this view keeps the gesture and receives the UP,
            // and the click fires only on UP; touches that miss every span return false.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP)
                    link[0].onClick(textView);

                return true;
            }
        }
        return false;
    }
}
