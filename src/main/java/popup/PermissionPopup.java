/*
 * Builds in code a white rounded card with a bold title and a gray body text, full width and as
 * tall as its content; the caller sets both texts and shows the window.
 */
package popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 权限用途说明：申请系统权限时显示在页面顶部，说明权限的用途
 */
public class PermissionPopup extends PopupWindow {

    public final TextView titleView;
    public final TextView contentView;
    /**
     * 弹窗依附的页面根视图
     */
    public final View anchorView;

    public PermissionPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        anchorView = activity.getWindow().getDecorView();
        int padding = dp(activity, 16);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // The 10 dp corner radius rounds the white card, which keeps the same 16 dp padding on all
        // sides.
        background.setCornerRadius(dp(activity, 10));
        layout.setBackground(background);

        titleView = new TextView(activity);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(titleView);

        contentView = new TextView(activity);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Only a top padding of 6 dp, which separates the body from the title.
        contentView.setPadding(0, dp(activity, 6), 0, 0);
        layout.addView(contentView);

        setContentView(layout);
    }

    /**
     * Converts dp to pixels for the activity's display density, truncating the fraction; e.g. 16
     * dp at density 2.0 gives 32.
     */
    private static int dp(Activity activity, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
