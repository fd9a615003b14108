package com.caltevan.ticket.ui.widget.mark;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * The view of one Mark inside a TagListView.
 */
public class MarkView extends AppCompatTextView {

    private Mark mark;

    public MarkView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public Mark getMark() {
        return mark;
    }

    /**
     * Shows the mark: its own background and text colour, else the given defaults (resource ids,
     * -1 or 0 for none).
     */
    public void setMark(Mark mark, int defaultBackgroundRes, int defaultTextColorRes) {
        this.mark = mark;
        setText(mark.getTitle());
        setSelected(mark.isChecked());
        if (mark.getBackgroundResId() != 0) {
            setBackgroundResource(mark.getBackgroundResId());
        } else if (defaultBackgroundRes > 0) {
            setBackgroundResource(defaultBackgroundRes);
        }
        if (mark.getTextColor() != 0) {
            setTextColor(mark.getTextColor());
        } else if (defaultTextColorRes > 0) {
            setTextColor(ContextCompat.getColorStateList(getContext(), defaultTextColorRes));
        }
    }
}
