/*
 * Draws the view's text twice to make it look heavier. The normal text is drawn first, then the
 * whole text is drawn again on top with a fill-and-stroke paint in the title color. The second
 * copy sits at the left padding, with its baseline at the top padding plus a third of the view
 * height.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.caltevan.gz.ticket.R;

public class TextViewBold extends AppCompatTextView {
    public TextViewBold(Context context) {
        super(context);
    }

    public TextViewBold(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewBold(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The stroke of 1.2 pixels thickens each glyph outline, and FILL_AND_STROKE keeps the
        // glyph interior filled.
        paint.setStrokeWidth(1.2f);
        paint.setTextSize(getTextSize());
        paint.setColor(getResources().getColor(R.color.title));
        // The baseline uses integer division, so a view 90 high with top padding 6 draws at y = 6
        // + 30 = 36. The text is drawn on one line with no wrapping.
        canvas.drawText(getText().toString(), getPaddingLeft(), getPaddingTop() + getHeight() / 3, paint);
    }
}
