/*
 * Draws a pulsing ripple: a solid center dot and up to a few expanding, fading rings around the
 * view's center. Each onDraw draws the current rings, moves them one step forward and asks for
 * another draw 33 ms later, so the animation keeps itself going. radiusList and alphaList are
 * parallel, with one entry per ring, and are always added to and removed from together. The dot
 * radius, maximum ring radius, step distance and colors come from styled attributes, with defaults
 * of 2, 250 and 6.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class SpreadView extends View {
    public float centerX;
    public float centerY;
    /**
     * This is the center dot's radius and also the base offset added to every ring's drawn radius.
     */
    public int radius = 2;
    /**
     * Each frame adds this many pixels to a ring's radius and takes half of it (integer division)
     * off its alpha.
     */
    public int distance = 6;
    public int maxRadius = 250;
    public final Paint spreadPaint;
    public final Paint centerPaint;
    public final Context context;

    /**
     * Starts with one ring at radius 0 and alpha 200, added in the constructor.
     */
    public final ArrayList<Integer> radiusList = new ArrayList<>();
    public final ArrayList<Integer> alphaList = new ArrayList<>();

    public SpreadView(Context context) {
        this(context, null, 0);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SpreadView, defStyleAttr, 0);
        this.radius = array.getInt(R.styleable.SpreadView_spread_radius, 2);
        this.maxRadius = array.getInt(R.styleable.SpreadView_spread_max_radius, 250);
        int centerColor = array.getColor(R.styleable.SpreadView_spread_center_color, ContextCompat.getColor(context, R.color.blue_text_8));
        int spreadColor = array.getColor(R.styleable.SpreadView_spread_spread_color, ContextCompat.getColor(context, R.color.blue_text_8));
        this.distance = array.getInt(R.styleable.SpreadView_spread_distance, 6);
        array.recycle();

        centerPaint = new Paint();
        centerPaint.setColor(centerColor);
        centerPaint.setAntiAlias(true);

        alphaList.add(200);
        radiusList.add(0);

        spreadPaint = new Paint();
        spreadPaint.setAntiAlias(true);
        spreadPaint.setAlpha(200);
        spreadPaint.setColor(spreadColor);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputed on every size change. For example, a 300x200 view draws around (150, 100).
        this.centerX = (float) w / 2;
        this.centerY = (float) h / 2;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int index = 0; index < radiusList.size(); index++) {
            int alpha = alphaList.get(index);
            spreadPaint.setAlpha(alpha);
            int radius = radiusList.get(index);
            int startColor = ContextCompat.getColor(context, R.color.blue_text_8_tran);
            int endColor = ContextCompat.getColor(context, R.color.blue_text_8);
            // RadialGradient needs a positive radius, so a ring at radius 0 keeps whatever shader
            // the paint already has.
            if (radius > 0) {
                spreadPaint.setShader(new RadialGradient(centerX, centerY, radius, startColor, endColor, Shader.TileMode.CLAMP));
            }
            // The drawn radius is the base radius plus the ring's own radius. A new ring is
            // therefore drawn at 2 px, not 0.
            canvas.drawCircle(centerX, centerY, this.radius + radius, spreadPaint);
            if (alpha > 0) {
                // With distance 6, alpha drops by 3 and radius grows by 6 each frame. After 42
                // frames a ring is at radius 252 with alpha 74. Alpha is held at a minimum of 1,
                // so the ring keeps growing.
                alpha = alpha - distance / 2;
                if (alpha <= 0) {
                    alpha = 1;
                }
                alphaList.set(index, alpha);

                radius = this.radiusList.get(index) + distance;
                this.radiusList.set(index, radius);
            }
        }
        // The lists always hold at least one ring at this point. A ring is added before any is
        // removed, and removal happens only from three rings upward.
        Integer lastRadius = radiusList.get(radiusList.size() - 1);
        if (lastRadius > maxRadius) {  //最外圈超过最大半径时新增一圈
            radiusList.add(0);
            alphaList.add(200);
        }

        // When a third ring has just been added, the oldest (index 0) is dropped, so at most two
        // rings remain after each frame.
        if (radiusList.size() >= 3) {
            radiusList.remove(0);
            alphaList.remove(0);
        }
        // The loop's local radius is out of scope here, so this uses the field: the center dot
        // always has the attribute radius.
        canvas.drawCircle(centerX, centerY, radius, centerPaint);
        // Asks for the next frame about 33 ms later, roughly 30 frames per second.
        postInvalidateDelayed(33);
    }
}
