/*
 * Pull-to-refresh header: a LinearLayout wrapping an inflated layout whose height starts at 0 and
 * is set from outside to reveal it. Bottom gravity keeps the content against the lower edge while
 * the header grows. setState records one of three states and, for any of them, sets the status
 * text to the same loading string.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;

public class RefreshListViewHeader extends LinearLayout {
    /**
     * Values used by RefreshListView: normal while pulled a little, ready once pulled past the
     * content height, refreshing after release.
     */
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_REFRESHING = 2;

    private LinearLayout container;
    private ImageView arrowImage; //下拉箭头
    private TextView statusText; //刷新状态文字
    private int state = STATE_NORMAL;

    public RefreshListViewHeader(Context context) {
        super(context);
        init(context);
    }

    public RefreshListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Zero height, so the header starts hidden.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,0);
        container = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.listview_header, null);
        addView(container,lp);
        setGravity(Gravity.BOTTOM); //内容底部对齐
        // These lookups find views inside container because it has just been added as a child.
        arrowImage = (ImageView) findViewById(R.id.refresh_header_icon);
        statusText = (TextView) findViewById(R.id.refresh_header_text);
    }

    public void setState(int state) {
        // Returns early when unchanged, so repeated calls on each drag move do not reset the text.
        if (state == this.state) return;
        switch (state){
            case STATE_NORMAL:
            case STATE_READY:
            case STATE_REFRESHING:
                statusText.setText(getResources().getString(com.chad.library.R.string.loading));
                break;
            default:
                break;
        }

        this.state = state;
    }

    /**
     * 设置头部可见高度
     * @param height 头部高度
     */
    public void setVisibleHeight(int height) {
        // Clamped because negative LayoutParams heights are read as MATCH_PARENT or WRAP_CONTENT.
        if (height < 0) height = 0;
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        // Returns the height from the last layout pass, which can lag behind a value just passed
        // to setVisibleHeight.
        return container.getHeight();
    }
}
