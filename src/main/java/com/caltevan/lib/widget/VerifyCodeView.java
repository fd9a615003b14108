/*
 * Lays a transparent numeric EditText over a row of six equal-width boxes, so taps reach the
 * hidden input while the boxes show its characters one per box. After each edit, the watcher
 * redraws every box from the text. The complete flag makes it report completion whenever the text
 * reaches full length, and report invalidContent once when a full code loses a digit. This flag is
 * the only state kept between edits.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;

/**
 * The SMS code input: six digit boxes over a hidden input. When the sixth digit is typed the
 * listener gets the code; deleting a digit of a complete code reports invalidContent.
 */
public class VerifyCodeView extends FrameLayout {

    /**
     * Sets both the box count and the input's length filter, so the text never has more characters
     * than there are boxes.
     */
    private static final int LENGTH = 6;

    /** Told when the code is complete, and when a complete code is edited again. */
    public interface InputCompleteListener {
        void inputComplete(String code);

        void invalidContent();
    }

    private final EditText editView;
    private final TextView[] boxes = new TextView[LENGTH];
    private InputCompleteListener inputCompleteListener;
    /**
     * True from the moment the text reaches six digits until it drops below six. Without it,
     * invalidContent would fire on edits of a code that was never complete.
     */
    private boolean complete;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(ContextCompat.getColor(context, R.color.black));
            box.setBackgroundResource(R.drawable.shape_grey_frame_4);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, Dip.dip2px(48), 1);
            // The first box has no gap before it. The others get a left margin and share the width
            // equally through weight 1.
            params.leftMargin = i == 0 ? 0 : Dip.dip2px(8);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editView = new EditText(context);
        editView.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps typing and pasting at six characters, which keeps the box loop's charAt inside the
        // text.
        editView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editView.setBackgroundColor(Color.TRANSPARENT);
        // The input's background and text are transparent and its cursor hidden, so only the boxes
        // show digits while the input still takes focus and the keyboard.
        editView.setTextColor(Color.TRANSPARENT);
        editView.setCursorVisible(false);
        // Matches the boxes' height and covers the row, so a tap anywhere on the boxes lands on
        // the input.
        addView(editView, new LayoutParams(LayoutParams.MATCH_PARENT, Dip.dip2px(48)));

        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < LENGTH; i++) {
                    // All six boxes are rewritten each time, so a deletion blanks trailing boxes.
                    // For example, "123" fills boxes 0 to 2 and clears 3 to 5.
                    boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                // Fires each time the text reaches six digits, so deleting and retyping the last
                // digit reports the code again.
                if (code.length() == LENGTH) {
                    complete = true;
                    if (inputCompleteListener != null) inputCompleteListener.inputComplete(code);
                } else if (complete) {
                    complete = false;
                    if (inputCompleteListener != null) inputCompleteListener.invalidContent();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }

    public EditText getEditView() {
        return editView;
    }

    /** The digits typed so far. */
    public String getEditContent() {
        // Returns the raw, untrimmed text, which may have fewer than six digits.
        return editView.getText().toString();
    }
}
