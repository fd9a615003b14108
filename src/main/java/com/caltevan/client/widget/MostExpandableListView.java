/*
 * ExpandableListView that measures its height with an almost unlimited AT_MOST bound, so all rows
 * are measured rather than only those that fit the parent.
 */
package com.caltevan.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class MostExpandableListView extends ExpandableListView {
    public MostExpandableListView(Context context) {
        super(context);
    }

    public MostExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MostExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 以最大可能高度测量，使列表完全展开
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by 2, to
        // 536,870,911, to fit in the remaining 30.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
