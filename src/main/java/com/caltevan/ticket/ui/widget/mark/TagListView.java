/*
 * Lays out MarkView children in left-to-right rows that wrap at the available width, with fixed dp
 * spacing between tags and between rows. setTags rebuilds every child from a Mark list and wires
 * each click, and onMeasure and onLayout apply the same wrap rule, so the rows measured are the
 * rows drawn. The default background and text colour fields are read each time a MarkView is drawn
 * from its Mark, both when it is built and after each tap, so setting them before setTags styles
 * the first tags.
 */
package com.caltevan.ticket.ui.widget.mark;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Rating tags laid out in rows that wrap. With setTags(list, true) a tap flips the tag's chosen
 * state and reports it (OnTagCheckedChangedListener); otherwise a tap is only reported
 * (OnTagClickListener). After a report the tag is redrawn from its Mark, so a listener may restyle
 * it.
 */
public class TagListView extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(MarkView markView, Mark mark, int position);
    }

    public interface OnTagCheckedChangedListener {
        void onTagCheckedChanged(MarkView markView, Mark mark, int position);
    }

    private OnTagClickListener onTagClickListener;
    private OnTagCheckedChangedListener onTagCheckedChangedListener;
    /**
     * -1 means no default, because MarkView only applies a default above 0.
     */
    private int tagViewBackgroundRes = -1;
    private int tagViewTextColorRes = -1;
    private final int spacing;
    private final int padding;

    public TagListView(Context context) {
        this(context, null);
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pixel sizes come from dp and are truncated: at density 2.625, 8dp is 21px and 6dp is
        // 15.75, cast to 15px.
        spacing = dp(8);
        padding = dp(6);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnTagCheckedChangedListener(OnTagCheckedChangedListener listener) {
        this.onTagCheckedChangedListener = listener;
    }

    public void setTagViewBackgroundRes(int res) {
        this.tagViewBackgroundRes = res;
    }

    public void setTagViewTextColorRes(int res) {
        this.tagViewTextColorRes = res;
    }

    public void setTags(List<Mark> marks) {
        setTags(marks, false);
    }

    /**
     * Replaces the tags; null clears them.
     */
    public void setTags(List<Mark> marks, final boolean checkable) {
        // Old tags go first, so calling again replaces the tags rather than adding to them, and a
        // null list leaves the view empty.
        removeAllViews();
        if (marks == null) {
            return;
        }
        for (int i = 0; i < marks.size(); i++) {
            final int position = i;
            final Mark mark = marks.get(i);
            final MarkView view = new MarkView(getContext());
            // Each tag gets twice as much padding left and right as top and bottom.
            view.setPadding(padding * 2, padding, padding * 2, padding);
            view.setMark(mark, tagViewBackgroundRes, tagViewTextColorRes);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping before the report lets the checked-change listener read the new
                    // state, and the redraw after the report picks up any style the listener put
                    // on the Mark.
                    if (checkable) {
                        mark.setChecked(!mark.isChecked());
                        if (onTagCheckedChangedListener != null) {
                            onTagCheckedChangedListener.onTagCheckedChanged(view, mark, position);
                        }
                    } else if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(view, mark, position);
                    }
                    view.setMark(mark, tagViewBackgroundRes, tagViewTextColorRes);
                }
            });
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A row wraps only when it already holds a tag (x > 0), so a tag wider than the row
            // sits alone on its own row; with an unspecified width nothing wraps. Example: width
            // 300, spacing 8, three 120px tags: x runs 128, then 256, and 256 + 120 > 300 wraps
            // the third.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += w + spacing;
            // x carries a trailing spacing after each tag, so the row's real width is x minus
            // spacing.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // An unbounded width reports the widest row plus padding; otherwise the full offered width
        // is kept.
        int width = unbounded ? widest + getPaddingLeft() + getPaddingRight()
                : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This is the same test as in onMeasure, shifted by the left padding, because x here
            // starts at getPaddingLeft and maxRight is the width less the right padding.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
