/*
 * Span that reserves room for a drawable plus its side margins and draws it vertically centred
 * between the line's top and bottom. getSize enlarges the line's font metrics when the drawable is
 * taller than the text. draw then places the drawable using the line bounds it receives.
 */
package o5;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * An icon drawn centred on the text line, with a gap before it (marginLeft) and after it (marginRight).
 */
public final class CenteredImageSpan extends ImageSpan {

    private final int marginLeft;
    private final int marginRight;

    public CenteredImageSpan(Drawable drawable, int marginLeft, int marginRight) {
        super(drawable);
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int textHeight = pfm.descent - pfm.ascent;
            // Computes half the extra height of the icon over the text. A 60px icon with 40px text
            // gives 10, so ascent and descent each grow by 10. A shorter icon gives a negative
            // half, which max clamps to 0, so the metrics stay those of the paint.
            int half = (d.getBounds().height() - textHeight) / 2;
            fm.ascent = pfm.ascent - Math.max(half, 0);
            fm.descent = pfm.descent + Math.max(half, 0);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The width taken is the drawable's bounds plus both margins. If the drawable's bounds
        // have zero width, only the margins are reserved.
        return marginLeft + d.getBounds().width() + marginRight;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        // Centres the icon inside the line. With top 0, bottom 50 and a 30px icon, transY is 10.
        int transY = top + (bottom - top - d.getBounds().height()) / 2;
        // marginLeft shifts the icon right inside the reserved width. marginRight only counts
        // toward the width in getSize.
        canvas.translate(x + marginLeft, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
