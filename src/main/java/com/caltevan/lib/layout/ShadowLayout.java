/*
 * Draws a white round rectangle with a blurred shadow behind its children and pads the content
 * inward so the shadow has room around it.
 */
package com.caltevan.lib.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.caltevan.lib.util.Dip;

/**
 * A FrameLayout that draws a soft shadow around its content: the content is inset by 4dp and a
 * blurred grey round rectangle is drawn behind it.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int shadow = Dip.dip2px(4);
    private final float radius = Dip.dip2px(8);

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; without this the shadow would never be drawn.
        setWillNotDraw(false);
        // Shadow layers on shapes need software rendering on older Android versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(shadow, 0, 0, 0x33000000);
        setPadding(getPaddingLeft() + shadow, getPaddingTop() + shadow,
                getPaddingRight() + shadow, getPaddingBottom() + shadow);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With width 100, height 60 and a shadow of 8 px, the card spans 8 to 92 across and 8 to
        // 52 down, matching the padding added in the constructor.
        rect.set(shadow, shadow, getWidth() - shadow, getHeight() - shadow);
        canvas.drawRoundRect(rect, radius, radius, shadowPaint);
        super.onDraw(canvas);
    }
}
