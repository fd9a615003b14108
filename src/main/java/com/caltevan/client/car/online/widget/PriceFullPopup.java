/*
 * Full-screen popup built from an activity's inflater. priceText and timesText are exposed for the
 * caller to fill in. The close view dismisses it, and the call view runs callCarCallback, when one
 * is set, before dismissing.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.car.client.R;

public final class PriceFullPopup extends PopupWindow{
    public static final int DEFAULT_STATE = 0;

    public CallCarCallback callCarCallback;

    public interface CallCarCallback{
        void call();
    }

    public final View contentView;

    public TextView priceText;
    public TextView timesText;

    @SuppressLint("InflateParams")
    public PriceFullPopup(IBaseActivity baseActivity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = baseActivity.getLayoutInflater();
        contentView = inflater.inflate(R.layout.popup_car_price_full, null);
        setContentView(contentView);
        // Outside touches are allowed to reach the window, as PopupWindow defines.
        this.setOutsideTouchable(true);

        timesText = contentView.findViewById(R.id.popup_price_full_times);
        priceText = contentView.findViewById(R.id.popup_online_price_full_text);

        View closeView = contentView.findViewById(R.id.popup_online_price_full_close);
        closeView.setOnClickListener(v -> dismiss());

        View callView = contentView.findViewById(R.id.popup_online_price_full_call);
        // The popup is dismissed even when no callback is set.
        callView.setOnClickListener(v -> {
            if(callCarCallback != null){
                callCarCallback.call();
            }
            dismiss();
        });

        // With clipping turned off, the window can extend past the screen edges.
        setClippingEnabled(false);
    }

}
