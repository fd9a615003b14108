/*
 * Shows a full-screen popup with four report options and a close button. The constructor inflates
 * the layout, lets outside touches reach the window and passes the root layout to
 * AppUtil.isNavigationBarExist. It then binds each option through RxViewUtils.clicks to a listener
 * object that holds a number and this popup. The listener field holds the host's
 * OnReportChoiceListener.
 */
package com.caltevan.client.car.online.report.widget;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.widget.TextTopImage;

import action.AddressChoiceListener;
import action.AgreementToggleListener;
import action.ClickListener;
import listener.GoRefundListener;

import callback.PopupCloseClickListener;

public final class ReportChoicePopup extends PopupWindow {
    @SuppressWarnings("unused")
    public static final int DEFAULT_POSITION = 0;

    public OnReportChoiceListener listener;
    public final View contentView;

    public interface OnReportChoiceListener {
        void onFeedback();
        void onAdd();
        void onCorrect();
        void onRoad();
    }

    @SuppressLint("InflateParams")
    public ReportChoicePopup(AppCompatActivity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = LayoutInflater.from(activity)
                .inflate(R.layout.popup_car_report, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        LinearLayout rootLayout = contentView.findViewById(R.id.popup_car_report_layout);
        AppUtil.isNavigationBarExist(activity,
                rootLayout);
        TextView feedbackTextView = contentView.findViewById(R.id.popup_car_report_feedback);
        RxViewUtils.clicks(feedbackTextView, new AgreementToggleListener(11, this));
        TextTopImage addText = contentView.findViewById(R.id.popup_car_report_add);
        RxViewUtils.clicks(addText, new AddressChoiceListener(13, this));
        TextTopImage correctText = contentView.findViewById(R.id.popup_car_report_correct);
        RxViewUtils.clicks(correctText, new GoRefundListener(8, this));
        TextTopImage highWay = contentView.findViewById(R.id.popup_car_report_road);
        RxViewUtils.clicks(highWay, new ClickListener(12, this));
        ImageView close = contentView.findViewById(R.id.popup_car_report_close);
        // The close button uses a plain setOnClickListener, while the four options go through
        // RxViewUtils.clicks.
        close.setOnClickListener(new PopupCloseClickListener(2, this));
        // With clipping off, the popup window may extend past the screen bounds.
        setClippingEnabled(false);
    }
}
