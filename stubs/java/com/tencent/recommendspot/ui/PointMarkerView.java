// Stand-in for the Tencent recommended pick-up spot SDK: the pin a PointMarkerLayout places at its ratio point
// (a dot on a short stem, drawn with plain canvas shapes).
package com.tencent.recommendspot.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PointMarkerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public PointMarkerView(Context context) {
        this(context, null);
    }

    public PointMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (24 * density), widthMeasureSpec),
                resolveSize((int) (40 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float radius = Math.min(getWidth() / 2f, 10 * density);
        paint.setColor(0xFF333333);
        paint.setStrokeWidth(2 * density);
        canvas.drawLine(cx, radius, cx, getHeight(), paint);
        paint.setColor(0xFF3CBCA3);
        canvas.drawCircle(cx, radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, radius, radius / 3, paint);
    }
}
