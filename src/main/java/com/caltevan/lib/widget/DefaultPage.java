/*
 * Builds a vertical, centred column of an image, a message and a button in code. The image and the
 * button start hidden and appear only once setImage or setButton is called, while the message
 * starts with the library's no-data string. The setters return the page so calls can be chained,
 * as in setText(...).setButton(...).setOnButtonClick(...).
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;

/**
 * The empty or error state of a page: an image, a message and an optional button (e.g. retry).
 */
public class DefaultPage extends LinearLayout {

    /**
     * The three children are created once in the constructor and kept for the setters. The order
     * of the addView calls fixes their top-to-bottom order.
     */
    private final ImageView imageView;
    private final TextView textView;
    private final TextView buttonView;

    public DefaultPage(Context context) {
        this(context, null);
    }

    public DefaultPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        // Hidden as GONE, so a page without an image takes no space until setImage is called.
        imageView.setVisibility(GONE);
        addView(imageView, new LayoutParams(Dip.dip2px(160), Dip.dip2px(120)));
        textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.grey));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        // Default message, shown until setText replaces it.
        textView.setText(R.string.lib_no_data);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = Dip.dip2px(12);
        addView(textView, textParams);
        buttonView = new TextView(context);
        buttonView.setTextColor(ContextCompat.getColor(context, R.color.blue_8));
        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        buttonView.setBackgroundResource(R.drawable.shape_grey_frame_14);
        buttonView.setPadding(Dip.dip2px(20), Dip.dip2px(6), Dip.dip2px(20), Dip.dip2px(6));
        // Stays hidden until setButton is called. setOnButtonClick alone attaches the listener but
        // does not make the button visible.
        buttonView.setVisibility(GONE);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = Dip.dip2px(16);
        addView(buttonView, buttonParams);
    }

    public DefaultPage setText(String text) {
        textView.setText(text);
        return this;
    }

    /**
     * Returns the shown text as a String, which is the no-data text until setText is called.
     */
    public String getText() {
        return textView.getText().toString();
    }

    public DefaultPage setImage(int resId) {
        imageView.setImageResource(resId);
        imageView.setVisibility(VISIBLE);
        return this;
    }

    /** Shows the button with the text. */
    public DefaultPage setButton(String text) {
        buttonView.setText(text);
        buttonView.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Only attaches the listener. It works with setButton in either order, since the two touch
     * separate properties of the same view.
     */
    public DefaultPage setOnButtonClick(View.OnClickListener listener) {
        buttonView.setOnClickListener(listener);
        return this;
    }
}
