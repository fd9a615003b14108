/*
 * Draws a rectangle with a curved bottom edge, filled by a linear gradient over a solid background
 * colour. XML attributes or setColor supply the colours, arc height and gradient direction.
 * onSizeChanged rebuilds the rectangle part of path, the three Bézier points and the gradient from
 * the new size. onDraw paints the whole view in otherArcColor, then fills path with the gradient.
 * A layout pass must come before drawing, because width, height and the points are only set in
 * onSizeChanged.
 */
package com.caltevan.client.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.caltevan.car.client.R;

/**
 * 弧度渐变色View
 */
public class ArcGradualView extends View {
    public final Path path = new Path();
    public float arcHeight;//弧形的高度
    public PointF startPoint;//弧形开始点
    public PointF endPoint;//弧形结束点
    public PointF controlPoint;//弧形控制点
    public int startColor;//渐变开始颜色
    public int endColor;//渐变结束颜色
    public int otherArcColor;//其他弧形背景色
    public int width;//view的宽
    public int height;//view的高
    public Paint fillPaint;//填充色画笔
    public Paint otherArcPaint;//其他弧形背景色画笔
    public LinearGradient gradient;//view的渐变
    public int gradualType;//渐变色的类型（0：上下 1：左右 2：左下→右上 3：左上→右下）

    public ArcGradualView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ArcGradualView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ArcGradualView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ArcGradualView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Only read when the view is inflated from XML; a view built in code keeps these
            // fields at zero, so arcHeight is 0 and every colour is fully transparent, with start
            // and end colours changed only by setColor.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcGradualView);
            // getDimension returns the default exactly as given, so a missing height_arc means 30
            // pixels, not 30 dp.
            arcHeight = typedArray.getDimension(R.styleable.ArcGradualView_height_arc, 30);
            gradualType = typedArray.getInt(R.styleable.ArcGradualView_gradual_or, 0);
            startColor = typedArray.getColor(R.styleable.ArcGradualView_color_gradual_start, Color.parseColor("#000000"));
            endColor = typedArray.getColor(R.styleable.ArcGradualView_color_gradual_end, Color.parseColor("#FFFFFF"));
            otherArcColor = typedArray.getColor(R.styleable.ArcGradualView_color_other_arc, Color.parseColor("#CCCCCC"));
        }

        //填充的画笔（主要是为了设置渐变色，其他覆盖的部分需要设置）
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(10);
        fillPaint.setStyle(Paint.Style.FILL);

        //其他弧形覆盖背景色的画笔
        otherArcPaint = new Paint();
        otherArcPaint.setAntiAlias(true);
        otherArcPaint.setStrokeWidth(10);
        otherArcPaint.setStyle(Paint.Style.FILL);

        //弧形布局（控制点一个控制的是在x轴上突出的程度，另一个则控制的圆弧的高）
        startPoint = new PointF(0, 0);
        endPoint = new PointF(0, 0);
        controlPoint = new PointF(0, 0);//三点确定一个贝塞尔曲线（弧线）
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        otherArcPaint.setColor(otherArcColor);
        // Until setGradient has run, gradient is null, so the fill paint has no shader and draws
        // in its own default colour.
        fillPaint.setShader(gradient);

        //Path路线
        path.moveTo(startPoint.x, startPoint.y);
        // With FILL style the open curve is closed by a straight line from endPoint back to
        // startPoint, so the filled shape is the region between the rectangle's bottom edge and
        // the curve.
        path.quadTo(controlPoint.x, controlPoint.y, endPoint.x, endPoint.y);
        //除弧形以外，其他部分填充上背景色来覆盖
        canvas.drawRect(new Rect(0, 0, width, height), otherArcPaint);
        //填充剩余的（弧形）残图
        canvas.drawPath(path, fillPaint);
    }

    //view的宽和高发送变化会调用到这个方法
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        //初始化路线
        path.reset();
        path.moveTo(0, 0);
        // The straight-edged part spans the full width, from the top down to height - arcHeight,
        // where the arc begins.
        path.addRect(0, 0, width, height - arcHeight, Path.Direction.CCW);

        //控制点坐标设置（弧形控制点坐标原则：高度=设置的弧形高度，突出距离=view宽度的一半）
        //开始点坐标在左下角
        startPoint.x = 0;
        // A quadratic curve's midpoint is 0.25·start + 0.5·control + 0.25·end; with height 200 and
        // arcHeight 30 that is 0.25·170 + 0.5·230 + 0.25·170 = 200, so the arc's lowest point
        // touches the bottom edge at width / 2.
        startPoint.y = height - arcHeight;
        //结束点坐标在右下角
        endPoint.x = width;
        endPoint.y = height - arcHeight;
        //控制点坐标在中间底部
        //贝塞尔曲线控制点x坐标 = (起点x坐标+终点x坐标)/2
        controlPoint.x = width / 2f;
        //Y轴设置成底部高度+设置的弧形高度，突出的弧度会更加的饱满
        controlPoint.y = height + arcHeight;

        //设置渐变色
        setGradient(gradualType);

        // setGradient only stores the shader; onDraw is what applies it to fillPaint.
        invalidate();
    }

    /**
     * 设置渐变的颜色和类型
     *
     * @param startColor 渐变开始颜色
     * @param endColor   渐变结束颜色
     * @param type       渐变色的类型（0：上下 1：左右 2：左下→右上 3：左上→右下）
     */
    public ArcGradualView setColor(@ColorInt int startColor, @ColorInt int endColor, @IntRange(from = 0, to = 3) int type) {
        // Fields are stored first so a later onSizeChanged rebuilds the gradient with these
        // colours, even when this call comes before layout while width and height are still 0.
        this.startColor = startColor;
        this.endColor = endColor;
        this.gradualType = type;
        setGradient(gradualType);
        invalidate();
        // Returns this so calls can be chained.
        return this;
    }

    //设置渐变色的方向，类型不在0~3时保持原渐变
    public void setGradient(int gradualType) {
        // Integer halves of the size; cases 0 and 1 use them to run the gradient along the
        // vertical or horizontal centre line.
        int mWidth = width / 2;
        int mHeight = height / 2;
        // LinearGradient类是用于建立画笔材质的类
        // 前四个参数是渐变开始的点坐标x1,y1，第二个点坐标x2,y2，中间两个参数是渐变开始的颜色和结束的颜色， shader.TileMode是用来指定该渐变器在其范围之外的着色模式
        LinearGradient shader;
        switch (gradualType) {
            case 0: //上下渐变
                // MIRROR tiling reflects the colours beyond the two end points; in case 0 those
                // points span the full height, arc included.
                shader = new LinearGradient(mWidth, 0, mWidth, height, startColor, endColor, Shader.TileMode.MIRROR);
                break;
            case 1: //左右渐变
                shader = new LinearGradient(0, mHeight, width, mHeight, startColor, endColor, Shader.TileMode.MIRROR);
                break;
            case 2: //左下→右上渐变
                shader = new LinearGradient(0, height, width, 0, startColor, endColor, Shader.TileMode.MIRROR);
                break;
            case 3: //左上→右下渐变
                shader = new LinearGradient(0, 0, width, height, startColor, endColor, Shader.TileMode.MIRROR);
                break;
            default:
                return;
        }
        gradient = shader;
    }
}
