/*
 * Image view that paints a solid band in backgroundColor over one edge of the drawn image, so the
 * edge looks curved. The constructor reads the arc size, edge, direction and color from XML
 * attributes once. onMeasure stores the measured size, and onDraw builds the shape from that size.
 * With direction 0, a strip along the edge is filled, minus the area under a curve. Any other
 * direction fills only the area under the curve. Draw therefore depends on measure having run
 * first.
 */
package com.caltevan.ticket.expand.eticket.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.caltevan.ticket.client.R;

public class ArcImageView extends AppCompatImageView {

    // 圆弧的大小
    public final int arcHeight;
    // 方向
    public final int direction;
    // 位置
    public final int position;
    // 背景颜色
    public final int backgroundColor;

    /**
     * Zero until onMeasure runs, so a draw before measuring yields an empty shape.
     */
    public int viewHeight;
    public int viewWidth;

    /**
     * Reused on every draw, with its style, flags and color reset at the start of each onDraw.
     */
    public final Paint mPaint;

    public ArcImageView(Context context) {
        this(context,null);
    }

    public ArcImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ArcImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each attribute falls back to 0, which means left edge, direction 0, no arc and a
        // transparent color. The TypedArray must be recycled once it has been read.
        TypedArray array=context.obtainStyledAttributes(attrs,R.styleable.ArcImageView);
        arcHeight =array.getDimensionPixelSize(R.styleable.ArcImageView_arcHeight,0);
        backgroundColor=array.getColor(R.styleable.ArcImageView_bColor,0);
        position=array.getInt(R.styleable.ArcImageView_position,0);
        direction=array.getInt(R.styleable.ArcImageView_direction,0);
        array.recycle();
        mPaint = new Paint();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(backgroundColor);
        // path holds the edge strip, used only when direction is 0. realPath is one quadratic
        // curve whose open contour is closed by the straight chord between its ends when it is
        // filled or combined.
        Path path = new Path();
        Path realPath = new Path();
        // 位置: 0 左, 1 上, 2 右, 其他 下
        switch (position){
            case 0:
                if(direction==0){
                    path.addRect(new RectF(0,0, arcHeight,viewHeight), Path.Direction.CCW);
                    realPath.moveTo(arcHeight, 0);
                    // viewHeight/2 is integer division, so an odd height such as 101 puts the
                    // control point at 50.
                    realPath.quadTo(0,viewHeight/2, arcHeight,viewHeight);
                }else{
                    realPath.moveTo(0, 0);
                    realPath.quadTo(arcHeight,viewHeight/2, 0,viewHeight);
                }
                break;
            case 1:
                if(direction==0){
                    path.addRect(new RectF(0,0,viewWidth, arcHeight), Path.Direction.CCW);
                    realPath.moveTo(0, arcHeight);
                    // The quadratic's midpoint is (start + 2·control + end)/4. With arcHeight 40
                    // and width 200, the curve passes through (100, 20), half the arc height from
                    // the edge.
                    realPath.quadTo(viewWidth/2,0, viewWidth,arcHeight);
                }else{
                    realPath.moveTo(0, 0);
                    // Inward variant. The filled lens runs from the top edge down to 20 px at the
                    // centre when arcHeight is 40.
                    realPath.quadTo(viewWidth/2,arcHeight, viewWidth,0);
                }
                break;
            case 2:
                if(direction==0){
                    // The right edge mirrors the left: the strip spans from viewWidth minus
                    // arcHeight to viewWidth.
                    path.addRect(new RectF(viewWidth- arcHeight,0,viewWidth,viewHeight), Path.Direction.CCW);
                    realPath.moveTo(viewWidth- arcHeight, 0);
                    realPath.quadTo(viewWidth,viewHeight/2, viewWidth- arcHeight,viewHeight);
                }else{
                    realPath.moveTo(viewWidth,0);
                    realPath.quadTo(viewWidth- arcHeight,viewHeight/2, viewWidth,viewHeight);
                }
                break;
            default:
                if(direction==0){
                    // Any position value outside 0 to 2 falls here and uses the bottom edge.
                    path.addRect(new RectF(0,viewHeight- arcHeight,viewWidth,viewHeight), Path.Direction.CCW);
                    realPath.moveTo(0, viewHeight- arcHeight);
                    realPath.quadTo(viewWidth/2,viewHeight, viewWidth,viewHeight- arcHeight);
                }else{
                    realPath.moveTo(0, viewHeight);
                    realPath.quadTo(viewWidth/2,viewHeight- arcHeight,viewWidth,viewHeight);
                }
                break;

        }

        // 向外: 从矩形中减去圆弧区域; 向内: 直接填充圆弧区域
        if(direction==0){
            // For the top edge with direction 0, subtracting the lens from the strip leaves the
            // two corners and the gap above the curve filled. The image then appears to bulge
            // outward.
            path.op(realPath, Path.Op.DIFFERENCE);
            canvas.drawPath(path,mPaint);
        }else{
            // Here the lens itself is painted over the image, so the edge appears to be cut
            // inward.
            canvas.drawPath(realPath, mPaint);
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // viewWidth/viewHeight are the size ImageView measured: the spec's size for EXACTLY specs
        // (fixed sizes and match_parent), otherwise the size computed by the image. onDraw uses
        // these stored values as the drawing bounds.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

}
