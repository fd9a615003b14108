package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.caltevan.ticket.util.TextUtil;

/**
 * Inserts its own line breaks one character at a time, so wrapping ignores word boundaries.
 */
public class AutoSplitTextView extends AppCompatTextView {
    private boolean autoSplitEnabled = true;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoSplitEnabled(boolean enabled) {
        autoSplitEnabled = enabled;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Splits only on exact specs and after a previous layout gave a nonzero size. On the first
        // measure getWidth() is 0, so splitting starts on a later pass.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY
                && View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY
                && getWidth() > 0 && getHeight() > 0 && autoSplitEnabled) {
            String content = splitText(this);
            if (!TextUtil.isEmptyString(content)) {
                // Each line of the split text already fits or holds one character, so splitting it
                // again on a later pass appends the lines unchanged.
                setText(content);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The text of tv with line breaks inserted, one character at a time, so that each line fits
     * tv's width less its padding. Screens that wrap a laid-out TextView once (the grab pages'
     * train lists) call it too.
     */
    public static String splitText(TextView tv) {
        final String oriText = tv.getText().toString();
        final Paint tvPaint = tv.getPaint();
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();

        final String[] oriTextLines = oriText.replaceAll("\r", "").split("\n");
        final StringBuilder newTextBuilder = new StringBuilder();

        float lineWidth = 0;
        for (String line : oriTextLines) {
            if (tvPaint.measureText(line) <= tvWidth) {
                newTextBuilder.append(line);
            } else {
                lineWidth = 0;
                // On overflow a newline is added, the width is reset, and --i retries the same
                // character on the new line, where it is kept even if it alone is wider.
                for (int i = 0; i != line.length(); ++i) {
                    char ch = line.charAt(i);
                    lineWidth += tvPaint.measureText(String.valueOf(ch));
                    if (lineWidth <= tvWidth || newTextBuilder.length() == 0
                            || newTextBuilder.charAt(newTextBuilder.length() - 1) == '\n') {
                        newTextBuilder.append(ch);
                    } else {
                        newTextBuilder.append("\n");
                        lineWidth = 0;
                        --i;
                    }
                }
            }
            newTextBuilder.append("\n");
        }

        // Every line gets a trailing newline. The last one is dropped unless the source ended with
        // one: "ab\ncd" becomes "ab\ncd\n" and is trimmed back to "ab\ncd".
        if (!oriText.endsWith("\n")) {
            newTextBuilder.deleteCharAt(newTextBuilder.length() - 1);
        }

        return newTextBuilder.toString();
    }

}
