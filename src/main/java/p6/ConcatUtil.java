package p6;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the grab-ticket choice popups: a focusable popup over the whole window holding the
 * inflated rootView; an animation style other than 0 is applied.
 */
public class ConcatUtil extends PopupWindow {

    public final View rootView;

    public ConcatUtil(View contentView) {
        this(contentView, 0);
    }

    public ConcatUtil(View contentView, int animationStyle) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.rootView = contentView;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setClippingEnabled(false);
        if (animationStyle != 0) {
            setAnimationStyle(animationStyle);
        }
    }
}
