/*
 * Draws an image view's content clipped to a round rectangle covering the whole view.
 */
package com.caltevan.lib.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.caltevan.lib.util.Dip;

/**
 * An ImageView drawn with rounded corners (6dp).
 */
public class RoundImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius = Dip.dip2px(6);

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The rectangle spans the whole view, padding included, and is rebuilt each draw so it
        // follows size changes.
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        // Only onDraw is clipped, so a background set on the view, drawn earlier, keeps square
        // corners; restore drops the clip afterwards.
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
