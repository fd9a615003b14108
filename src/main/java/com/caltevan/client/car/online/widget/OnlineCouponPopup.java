/*
 * Full-screen popup with a close control and two coupon actions, "show" and "use". Every control
 * dismisses the popup first. The two actions then notify the optional OnCouponListener, and with
 * no listener they only dismiss.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;

public final class OnlineCouponPopup extends PopupWindow {

    public final static int DEFAULT_CODE = 0;

    public OnCouponListener listener;
    public final View contentView;

    @SuppressLint("InflateParams")
    public OnlineCouponPopup(IBaseActivity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LayoutInflater mInflater = LayoutInflater.from(activity);
        contentView = mInflater.inflate(R.layout.popup_car_coupon_view, null);

        this.setContentView(contentView);
        this.setOutsideTouchable(true);

        RxViewUtils.clicks(contentView.findViewById(R.id.popup_online_coupon_close), aVoid -> this.dismiss());

        // Dismissal comes before the callback, so the listener runs after the window has already
        // been asked to close.
        RxViewUtils.clicks(contentView.findViewById(R.id.popup_online_coupon_show), aVoid -> {
            this.dismiss();
            if (listener != null)
                listener.onShowCoupon();
        });

        RxViewUtils.clicks(contentView.findViewById(R.id.popup_online_coupon_use), aVoid -> {
            this.dismiss();
            if (listener != null)
                listener.onUseCoupon();
        });

        // Disabling clipping lets the full-screen window draw past the screen bounds.
        this.setClippingEnabled(false);
    }

    /**
     * The host implements this to react to the show and use buttons, and neither callback carries
     * data.
     */
    public interface OnCouponListener {

        void onShowCoupon();

        void onUseCoupon();
    }
}
