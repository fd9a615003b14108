/*
 * Footer whose inner layout holds a single hint text. setState picks the hint for the load state,
 * setBottomMargin and getBottomMargin move the inner layout while the footer is pulled, and hide
 * and show collapse or restore it.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull-up footer of RefreshListView: state 0 (normal), 1 (pulled far enough, release to load) and
 * 2 (loading). Its bottom margin grows while it is pulled.
 */
public class RefreshListViewFooter extends LinearLayout {
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_LOADING = 2;

    /**
     * The margin and height changes act on this inner layout, not on the footer itself.
     */
    private final LinearLayout content;
    private final TextView hintText;

    public RefreshListViewFooter(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        content.setPadding(0, padding, 0, padding);
        hintText = new TextView(context);
        content.addView(hintText);
        // The inner layout is added with LinearLayout params, which the casts in the methods below
        // rely on.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setState(STATE_NORMAL);
    }

    public void setState(int state) {
        // Any value other than STATE_READY or STATE_LOADING gets the normal hint.
        if (state == STATE_READY) {
            hintText.setText("松开载入更多");
        } else if (state == STATE_LOADING) {
            hintText.setText("加载中...");
        } else {
            hintText.setText("查看更多");
        }
    }

    public void setBottomMargin(int height) {
        // Negative heights are ignored, so this method never sets a margin below 0.
        if (height < 0) return;
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.bottomMargin = height;
        content.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        return lp.bottomMargin;
    }

    public void hide() {
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        // Sets height 0 as well as GONE so the collapsed footer takes no space; show restores the
        // height to wrap its content.
        lp.height = 0;
        content.setLayoutParams(lp);
        content.setVisibility(View.GONE);
    }

    public void show() {
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        content.setLayoutParams(lp);
        content.setVisibility(View.VISIBLE);
    }
}
