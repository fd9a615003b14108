/*
 * ViewPager whose height follows one of its first two pages. Each measure pass measures every page
 * at unconstrained height, stores page 0's height as ticketHeight and page 1's as trainHeight,
 * then forces the pager to exactly the one chosen by type. reSetType switches type and writes the
 * matching stored height into the layout params.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class MostViewPager extends ViewPager {
    public static  int TICKET   =0;
    public static  int TRAIN    =1;
    public        int ticketHeight =1;
    public        int trainHeight =0;
    private int type=0;
    public MostViewPager(Context context) {
        super(context);
    }

    public MostViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With fewer than two children the parent's height spec passes through unchanged.
        if (getChildCount() >= 2){
            for (int index=0;index < getChildCount();index++){
                View child=getChildAt(index);
                child.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
                int h=child.getMeasuredHeight();
                if (index == 0){
                    ticketHeight=h;
                }else if (index == 1){
                    trainHeight=h;
                }
                // Rebuilt on every iteration, so the final spec sees both stored heights. For
                // example, pages of 400 and 250 px with type TRAIN give exactly 250, and any type
                // other than TICKET picks trainHeight.
                heightMeasureSpec=MeasureSpec.makeMeasureSpec(type == TICKET ? ticketHeight:trainHeight,MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 重新定义高度
     */
    private void applyHeight(int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Without existing layout params a new set is created with MATCH_PARENT width.
        if (null == layoutParams) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            layoutParams.height = height;
        }
        setLayoutParams(layoutParams);
    }

    /**
     * 重置高度
     * @param t TICKET 或 TRAIN
     */
    public void reSetType(int t){
        type=t;
        if (t == TICKET){
            applyHeight(ticketHeight);
        }else {
            applyHeight(trainHeight);
        }
    }
}
