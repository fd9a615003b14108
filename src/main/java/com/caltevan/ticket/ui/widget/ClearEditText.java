/*
 * Edit text that shows a clear icon at its right edge while focused and non-empty, empties itself
 * when that icon is tapped, and can cap input at a length limit. The view registers itself as its
 * own focus and text listener. onFocusChange and onTextChanged keep the icon in step with focus
 * and text. afterTextChanged trims overflow and tells the listener whether the length equals the
 * limit.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.util.Dip;

public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

    private Drawable clearIcon;
    /**
     * Mirrors the last focus callback, so onTextChanged shows the icon only while focused.
     */
    private boolean hasFocus;
    /**
     * 0 or less means no limit. It comes from XML attribute index 0 or from setLimit.
     */
    private int limit;
    private OnTextInputCompleteListener inputCompleteListener;

    public void setonTextInputCompleteListener(OnTextInputCompleteListener listener) {
        inputCompleteListener = listener;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public interface OnTextInputCompleteListener {
        void onTextInputComplete(boolean complete);
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        Drawable drawable = getCompoundDrawables()[2];
        // Uses the right compound drawable from XML if one is set, otherwise a default image, and
        // sizes it to 20 dp square below.
        clearIcon = drawable != null ? drawable : getResources().getDrawable(R.mipmap.buy_faild);

        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText, 0, 0);
            limit = typedArray.getInt(0, 0);
            typedArray.recycle();
        }

        int dp20 = Dip.dip2px(getContext(), 20);
        clearIcon.setBounds(0, 0, dp20, dp20);
        setCompoundDrawablePadding(Dip.dip2px(getContext(), 5));
        setClearIconVisible(false);
        // Registering this view as its own focus listener means a later setOnFocusChangeListener
        // call would replace it and stop the icon updates on focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The right drawable lies between width - totalPaddingRight and width - paddingRight,
            // so an up event in that band clears the text; onTextChanged then hides the icon.
            boolean clearRight = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < (getWidth() - getPaddingRight()));
            if (clearRight) {
                setText("");
            }
        }
        // The event still reaches the default handler, so focus and cursor placement work as
        // usual.
        return super.onTouchEvent(event);
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            // Losing focus hides the icon whatever the text holds.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable rightIcon = visible ? clearIcon : null;
        // The left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightIcon, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (limit > 0) {
            int length = s.length();
            if (length > limit) {
                // Example with limit 11: typing a 12th character at the end gives selection 12,
                // ignoreLength 0 and delete(11, 12). Typing in the middle with the cursor now at 5
                // gives ignoreLength 7 and delete(4, 5), which removes the character just typed. A
                // selection of 0 is treated as the end.
                int lastSelectionPos = getSelectionEnd();
                int ignoreLength = 0;
                if (lastSelectionPos == 0) {
                    lastSelectionPos = length;
                } else if (length > lastSelectionPos) {
                    ignoreLength = length - lastSelectionPos;
                }
                s.delete(limit - ignoreLength, lastSelectionPos);
            }

            // The current length is read after the trim. The delete re-enters this method, which
            // reports for the trimmed text before this call reports.
            if (s.length() == limit) {
                if (inputCompleteListener != null)
                    inputCompleteListener.onTextInputComplete(true);
            } else {
                if (inputCompleteListener != null)
                    inputCompleteListener.onTextInputComplete(false);
            }
        } else {
            // Without a limit, every change reports complete.
            if (inputCompleteListener != null)
                inputCompleteListener.onTextInputComplete(true);
        }

    }

    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }


    public static Animation shakeAnimation(int counts) {
        // Moves the view 10 px to the right and back. CycleInterpolator repeats that counts times
        // within one second, so 5 cycles take 200 ms each.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
