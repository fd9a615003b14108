/*
 * Makes a ScrollView whose header text view stretches when the user drags down while the content
 * sits at the top, then springs back on release and may fire a refresh callback. On touch down,
 * dispatchTouchEvent records the header geometry and anchors a TouchTool at the header's bottom.
 * Each move resizes the header from the damped drag distance. Release starts the Scroller, whose
 * frames computeScroll applies. setImageView must be called before any touch arrives, because
 * every event path reads imageView.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.caltevan.ticket.util.Dip;

/**
 * 类描述：下拉可伸缩的ScrollView
 */
public class HeadScrollView extends ScrollView {
    /**
     * Drives the 500 ms spring-back started on release; while it runs, touches skip the stretch
     * logic.
     */
    private Scroller scroller;
    TouchTool touchTool;
    float moveX, moveY, downX, downY;// 事件坐标
    int viewHeight, imageLeft, imageBottom, scrollViewWidth, scrollViewHeight, defaultHeight;// 图片数据
    boolean refreshReady;
    TextView imageView; //子控件图片
    private ScrollToRefreshListener refreshListener;// 下拉刷新接口

    public void setOnRefreshListener(ScrollToRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public HeadScrollView(Context context) {
        super(context);
        scroller = new Scroller(context);
        defaultHeight = Dip.dip2px(context, 30);
    }

    public HeadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        defaultHeight = Dip.dip2px(context, 30);
    }

    public void setImageView(TextView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean flag = true;
        int action = ev.getAction();
        // While the spring-back is still animating, events go straight to ScrollView, so no new
        // stretch can start mid-animation.
        if (!scroller.isFinished()) {
            flag = super.dispatchTouchEvent(ev);
        } else {
            moveX = ev.getX();
            moveY = ev.getY();
            imageView.getTop();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    imageLeft = imageView.getLeft();
                    imageBottom = imageView.getBottom();
                    scrollViewWidth = getWidth();
                    scrollViewHeight = getHeight();
                    viewHeight = imageView.getHeight();
                    downX = moveX;
                    downY = moveY;
                    // Anchors the stretch at the header's bottom at touch down; TouchTool keeps
                    // only the first two arguments.
                    touchTool = new TouchTool(imageView.getLeft(), imageView.getBottom(), imageView.getLeft(), imageView.getBottom() + 200);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int scrollY = getScrollY();
                    if (imageView.isShown()) {
                        // Stretches only once the header has reached the top and the content is
                        // unscrolled, so ordinary scrolling is left alone.
                        if (imageView.getTop() <= 0 && scrollY == 0) {
                            if (touchTool != null) {
                                // Damped target height: with a bottom of 300 px and a 100 px
                                // downward drag, 300 + 100 / 2.5 gives 340.
                                int d = touchTool.getScrollY(moveY - downY);
                                // An upward drag yields less than the starting bottom and is
                                // ignored; a single move can push the height at most 200 px past
                                // the current bottom.
                                if (d >= imageBottom) {
                                    if (d <= imageView.getBottom() + 200) {
                                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                        layoutParams.height = d;
                                        imageView.setLayoutParams(layoutParams);
                                    }
                                }
                            }
                            refreshReady = false;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    refreshReady = true;
                    if (refreshListener != null) {
                        // Compares the header's bottom edge in raw pixels, not density-scaled
                        // units.
                        if (imageView.getBottom() > 250) {// 下拉超过一定高度才回调刷新
                            refreshListener.onRefresh();
                        }
                    }
                    // Animates from the header's current left and bottom back to x 0 and the
                    // height it had at touch down.
                    scroller.startScroll(imageView.getLeft(), imageView.getBottom(), 0 - imageView.getLeft(), viewHeight - imageView.getBottom(), 500);
                    invalidate();
                    break;
            }
            flag = super.dispatchTouchEvent(ev);
        }
        return flag;
    }

    /**
     * 滑动监听，处理滑动效果
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            int i = scroller.getCurrX();
            int j = scroller.getCurrY();
            // Each frame lays the header out from y 0 to the animated bottom, then sets its height
            // to defaultHeight with an equal negative top padding.
            imageView.layout(i, 0, i + imageView.getWidth(), j);
            invalidate();
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = defaultHeight;
            imageView.setPadding(0,-defaultHeight,0,0);
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 下拉刷新接口
     */
    public interface ScrollToRefreshListener {
        public void onRefresh();
    }

    /**
     * Divides a raw drag distance by 2.5 and adds it to the anchor saved at touch down, so the
     * header moves slower than the finger.
     */
    public class TouchTool {
        private int startX;
        private int startY;

        public TouchTool(int x, int y, int x1, int y1) {
            startX = x;
            startY = y;
        }

        public int getScrollX(float d) {
            return (int) (startX + d / 2.5F);
        }

        public int getScrollY(float d) {
            return (int) (startY + d / 2.5F);
        }
    }
}
