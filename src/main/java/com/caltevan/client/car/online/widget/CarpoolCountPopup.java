/*
 * Full-screen popup for choosing one or two passengers. Tapping option one or two stores that
 * value in count and repaints the choices through refreshSelected. The ensure button passes the
 * current count to listener, if one is set, and then dismisses. The close icon dismisses without
 * calling the listener. count starts at 1, so pressing ensure with no tap reports 1.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.AppUtil;

public final class CarpoolCountPopup extends PopupWindow {
    /**
     * Optional; when it is null, ensure only dismisses.
     */
    public OnCarpoolCountListener listener;
    /**
     * Only 1 or 2 are highlighted; other values leave the styling as it was.
     */
    public int count = 1;
    /**
     * The inflated layout. Callers also use it as the anchor view for showAtLocation.
     */
    public final View rootView;
    /**
     * Used for colour lookups in refreshSelected.
     */
    public final Activity activity;
    public TextView oneText;
    public TextView twoText;

    @SuppressLint("InflateParams")
    public CarpoolCountPopup(Activity activity) {
        // Matching the parent in both dimensions makes the popup cover the whole window.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView = LayoutInflater.from(activity).inflate(R.layout.popup_car_online_carpool_count, null);
        this.activity = activity;
        setContentView(rootView);
        setOutsideTouchable(true);
        AppUtil.isNavigationBarExist(activity, (LinearLayout) rootView.findViewById(R.id.popup_carpool_count_root));
        // Clicks arrive through RxViewUtils; the current count is read when the click fires, not
        // when the handler is built.
        RxViewUtils.clicks((TextView) rootView.findViewById(R.id.popup_carpool_count_ensure), o -> {
            if (listener != null) {
                listener.onEnsure(count);
            }
            dismiss();
        });
        (oneText = (TextView) rootView.findViewById(R.id.popup_carpool_count_one)).setOnClickListener(v -> {
            count = 1;
            refreshSelected();
        });
        (twoText = (TextView) rootView.findViewById(R.id.popup_carpool_count_two)).setOnClickListener(v -> {
            count = 2;
            refreshSelected();
        });
        ((ImageView) rootView.findViewById(R.id.popup_carpool_count_close)).setOnClickListener(v -> dismiss());
        // Paints the initial state for count 1 before the popup is first shown.
        refreshSelected();
        // Lets the popup window extend past the screen bounds.
        setClippingEnabled(false);
    }

    // 根据当前人数高亮对应选项
    public final void refreshSelected() {
        // Example: with count 2, twoText gets the blue frame and blue text, and oneText gets the
        // grey frame and grey text.
        int count = this.count;
        Activity activity = this.activity;
        TextView unselected;
        if (count == 1) {
            oneText.setBackgroundResource(R.drawable.shape_blue_frame_8);
            oneText.setTextColor(ContextCompat.getColor(activity, R.color.blue_text_8));
            this.twoText.setBackgroundResource(R.drawable.car_shape_grey_frame_8_1);
            unselected = this.twoText;
        } else {
            if (count != 2) {
                return;
            }
            this.twoText.setBackgroundResource(R.drawable.shape_blue_frame_8);
            this.twoText.setTextColor(ContextCompat.getColor(activity, R.color.blue_text_8));
            oneText.setBackgroundResource(R.drawable.car_shape_grey_frame_8_1);
            unselected = oneText;
        }
        // Shared final step: whichever option was not chosen gets the grey text colour.
        unselected.setTextColor(ContextCompat.getColor(activity, R.color.grey_text_10));
    }

    public interface OnCarpoolCountListener {
        void onEnsure(final int count);
    }
}
