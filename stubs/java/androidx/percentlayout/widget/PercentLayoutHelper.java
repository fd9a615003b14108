// Stand-in for androidx.percentlayout (not on Maven Central): androidx.percentlayout.widget.PercentLayoutHelper.
// Sizes and margins given as fractions of the parent (a value below 0 means "not set") are applied to the
// children's layout params before they are measured and taken back after layout. No XML attributes are read:
// the code sets the fractions through getPercentLayoutInfo().
package androidx.percentlayout.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * For each child whose params carry percent info, turns the fractions into pixels of the host's
 * measure size minus padding before measure, and restores the saved pixel values after layout.
 */
public class PercentLayoutHelper {

    private final ViewGroup host;

    public PercentLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    /** Layout params that carry percentages. */
    public interface PercentLayoutParams {
        PercentLayoutInfo getPercentLayoutInfo();
    }

    /** The fractions (0..1) of the parent's size; -1 leaves the plain value. */
    public static class PercentLayoutInfo {
        /**
         * Unlike the library's PercentLayoutInfo, this stub has no aspectRatio and no start or end
         * margin fractions, so only these six values take effect.
         */
        public float widthPercent = -1f;
        public float heightPercent = -1f;
        public float leftMarginPercent = -1f;
        public float topMarginPercent = -1f;
        public float rightMarginPercent = -1f;
        public float bottomMarginPercent = -1f;

        private int width;
        private int height;
        private int leftMargin;
        private int topMargin;
        private int rightMargin;
        private int bottomMargin;
        private boolean saved;

        void fillLayoutParams(ViewGroup.LayoutParams params, int parentWidth, int parentHeight) {
            width = params.width;
            height = params.height;
            if (widthPercent >= 0) {
                params.width = Math.round(parentWidth * widthPercent);
            }
            if (heightPercent >= 0) {
                params.height = Math.round(parentHeight * heightPercent);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                leftMargin = margins.leftMargin;
                topMargin = margins.topMargin;
                rightMargin = margins.rightMargin;
                bottomMargin = margins.bottomMargin;
                if (leftMarginPercent >= 0) {
                    margins.leftMargin = Math.round(parentWidth * leftMarginPercent);
                }
                if (topMarginPercent >= 0) {
                    margins.topMargin = Math.round(parentHeight * topMarginPercent);
                }
                if (rightMarginPercent >= 0) {
                    margins.rightMargin = Math.round(parentWidth * rightMarginPercent);
                }
                if (bottomMarginPercent >= 0) {
                    margins.bottomMargin = Math.round(parentHeight * bottomMarginPercent);
                }
            }
            saved = true;
        }

        void restoreLayoutParams(ViewGroup.LayoutParams params) {
            if (!saved) {
                return;
            }
            params.width = width;
            params.height = height;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.leftMargin = leftMargin;
                margins.topMargin = topMargin;
                margins.rightMargin = rightMargin;
                margins.bottomMargin = bottomMargin;
            }
            saved = false;
        }
    }

    public void adjustChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec) - host.getPaddingLeft() - host.getPaddingRight();
        int parentHeight = View.MeasureSpec.getSize(heightMeasureSpec) - host.getPaddingTop() - host.getPaddingBottom();
        for (int i = 0; i < host.getChildCount(); i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
                if (info != null) {
                    info.fillLayoutParams(params, parentWidth, parentHeight);
                }
            }
        }
    }

    public void restoreOriginalParams() {
        for (int i = 0; i < host.getChildCount(); i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
                if (info != null) {
                    info.restoreLayoutParams(params);
                }
            }
        }
    }
}
