/*
 * A RelativeLayout that first lets RelativeLayout place all children, then moves one marker child
 * so its centre sits at the fractions ratioX and ratioY of the layout's own size. The constructors
 * read marker_id and the ratios from XML, with 0.5 as the default for each ratio. onFinishInflate
 * then finds the marker view, and every onLayout repositions it. setCameraCenterProportion changes
 * the ratios at runtime and requests a new layout.
 */
package com.tencent.recommendspot.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.tencent.recommendspot.R;

public class PointMarkerLayout extends RelativeLayout {
    float ratioX = 0.5f;
    float ratioY = 0.5f;

    int markerId;


    PointMarkerView markerView;
    Context context;
    public PointMarkerLayout(Context context) {
        super(context);
        this.context = context;
        loadAttributes(context,null,0);
    }

    public PointMarkerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadAttributes(context,attrs,0);


    }

    public PointMarkerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadAttributes(context,attrs,defStyleAttr);

    }

    /**
     * load specified attributes from xml
     */
    private void loadAttributes(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
        final TypedArray ta = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.PointMarkerLayout, defStyleAttr, 0);
        // Falls back to -1 (View.NO_ID) when marker_id is absent. findViewById then returns null,
        // and onLayout moves no child from where RelativeLayout places it.
        markerId = ta.getResourceId(R.styleable.PointMarkerLayout_marker_id,-1);
        ratioX = ta.getFloat(R.styleable.PointMarkerLayout_ratioX,0.5f);
        ratioY = ta.getFloat(R.styleable.PointMarkerLayout_ratioY,0.5f);
        ta.recycle();
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs only after XML inflation, so a layout built in code keeps markerView null and
        // onLayout leaves every child where RelativeLayout put it. The cast throws
        // ClassCastException if the id names a view of another type.
        markerView = (PointMarkerView) findViewById(markerId);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so touch events still reach the children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Declines every event, so touches the children don't consume pass on rather than stopping
        // here.
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec,heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the spec sizes whatever the mode, so under wrap_content this layout fills all the
        // space offered.
        setMeasuredDimension(widthSize,heightSize);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() == 0){
            return;
        }
        if (markerView == null){
            return;
        }
        int width =  getMeasuredWidth();
        int height = getMeasuredHeight();

        int centerViewWidth =  markerView.getMeasuredWidth();
        int centerViewHeight  = markerView.getMeasuredHeight();
        // With a 1000x800 layout, a 100x60 marker and both ratios at 0.5, this gives left 450, top
        // 340+30=370, right 550 and bottom 430, centring the marker on (500,400). Odd marker sizes
        // lose a pixel to integer division.
        markerView.layout((int) (ratioX*width-centerViewWidth/2), (int) (ratioY*height-centerViewHeight)+centerViewHeight/2,
                (int)(ratioX*width+centerViewWidth/2), (int) (ratioY*height)+centerViewHeight/2);
    }


    /***设置为地图上的位置比例***/
    public void setCameraCenterProportion(float ratioX,float ratioY) {
        //同样的ratio设置需要覆盖
        this.ratioX = ratioX;
        this.ratioY = ratioY;

        // Needed so onLayout runs again and the marker moves to the new ratios.
        requestLayout();
    }
}
