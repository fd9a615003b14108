/*
 * Clips the drawing of its child views to a round rectangle the size of the layout.
 */
package com.caltevan.lib.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.caltevan.lib.util.Dip;

/**
 * A FrameLayout whose children are clipped to rounded corners (8dp).
 */
public class RoundFragment extends FrameLayout {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius = Dip.dip2px(8);

    public RoundFragment(Context context) {
        super(context);
    }

    public RoundFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundFragment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The path is rebuilt on every draw so it follows size changes.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        // Clipping inside dispatchDraw affects only the children; the layout's own background is
        // drawn before this and stays square. Restoring afterwards keeps the clip from reaching
        // later drawing.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
