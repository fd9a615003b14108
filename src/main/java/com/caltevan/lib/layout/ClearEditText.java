/*
 * Adds a clear button to a text field through the end compound-drawable slot: a focus listener and
 * a text watcher, both set in the constructor, show it only while the field is focused and not
 * empty, and onTouchEvent turns a release over it into clearing the text. The hasFocus field, kept
 * by the focus listener, lets the watcher ignore changes made while the field is unfocused.
 */
package com.caltevan.lib.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;

/**
 * An EditText with a clear icon at its right end: the icon shows while the field has focus and
 * text, and a tap on it clears the text.
 */
public class ClearEditText extends AppCompatEditText {

    /** Told when the field gains or loses focus. */
    public interface OnFocusListener {
        void onFocus(View view, boolean hasFocus);
    }

    private Drawable clearDrawable;
    private OnFocusListener onFocusListener;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDelete();
        // The view's own focus-change listener is taken here, so a later setOnFocusChangeListener
        // would replace it and the icon would stop following focus; outside code should use
        // setOnFocusListener, which is called from here.
        setOnFocusChangeListener((v, focus) -> {
            hasFocus = focus;
            setClearIconVisible(focus && length() > 0);
            if (onFocusListener != null) {
                onFocusListener.onFocus(v, focus);
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (hasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** Sets up the clear icon (hidden until the field has focus and text). */
    public void initDelete() {
        // Index 2 is the end slot; a drawable set there in XML is kept as the icon, otherwise the
        // library drawable is used.
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.lib_edit_clear);
        }
        if (clearDrawable != null) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        setClearIconVisible(false);
    }

    /** Limits the text to limit characters; 0 or less removes the limit. */
    public void setLimit(int limit) {
        // Replaces every input filter the field had, not just an earlier length limit.
        setFilters(limit > 0 ? new InputFilter[]{new InputFilter.LengthFilter(limit)} : new InputFilter[0]);
    }

    public void setOnFocusListener(OnFocusListener listener) {
        this.onFocusListener = listener;
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            // The icon lies between the edge of the total end padding and the plain padding edge:
            // with width 300, total right padding 60 and right padding 12, a release at x 241 to
            // 287 clears the text.
            boolean touchIcon = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchIcon) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
