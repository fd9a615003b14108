/*
 * A full-screen recommendation popup with close, confirm and cancel buttons plus driver star
 * views. CountdownTask runs on the handler once per second and decrements the static countdown,
 * writes the seconds left into the confirm button, and dismisses the popup when the count reaches
 * zero. Button taps go to handlers built with this popup.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.MyHandler;

import action.AddressChoiceListener;
import action.ClickListener;
import listener.GoRefundListener;

public final class OnlineRecommendPopup extends PopupWindow {
    /**
     * Static, so every instance shares this counter and the constructor never resets it.
     */
    public static int countdown = 10;
    public final MyHandler handler;
    public final CountdownTask countdownTask = new CountdownTask();
    public final View contentView;
    public final Activity activity;
    public OnRecommendListener recommendListener;
    public ImageView starView;
    public TextView ensureView, starValueView;

    /**
     * 倒计时，结束后关闭弹窗
     */
    public class CountdownTask implements Runnable {

        @SuppressLint("DefaultLocale")
        @Override
        public void run() {
            // Starting from 10, runs one through nine show 9 down to 1, and the tenth run reaches
            // 0 and dismisses.
            countdown--;
            if (countdown <= 0) {
                // Removes any queued tick so no further run follows the dismissal.
                if (handler != null)
                    handler.removeCallbacks(countdownTask);
                dismiss();
            } else {
                ensureView.setText("马上用车 (" + countdown + "s后司机离开)");
                // Reposts itself 1000 ms later, which keeps the once-per-second tick going.
                handler.postDelayed(countdownTask, 1000);
            }
        }
    }

    @SuppressLint("InflateParams")
    public OnlineRecommendPopup(AppCompatActivity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_car_online_recommend, null);
        // MyHandler is built with the activity and drives CountdownTask.
        handler = new MyHandler(activity);
        this.activity = activity;
        setContentView(contentView);
        // Unlike the prepaid popup, touches outside may dismiss this one.
        setOutsideTouchable(true);

        ConstraintLayout layout = contentView.findViewById(R.id.popup_recommend_bottom);
        AppUtil.isNavigationBarExist(activity, layout);

        ImageView closeView = contentView.findViewById(R.id.online_recommend_close);
        RxViewUtils.clicks(closeView, new AddressChoiceListener(15, this));
        ensureView = contentView.findViewById(R.id.online_recommend_ensure);
        TextView cancelView = contentView.findViewById(R.id.online_recommend_cancel);

        RxViewUtils.clicks(ensureView, new GoRefundListener(9, this));
        RxViewUtils.clicks(cancelView, new ClickListener(14, this));

        starView = contentView.findViewById(R.id.online_recommend_river_star);
        starValueView = contentView.findViewById(R.id.online_recommend_driver_star_value);
        // Lets the popup extend beyond the screen bounds.
        setClippingEnabled(false);
    }

    public interface OnRecommendListener {
        void onRecommend(boolean isDismiss);
    }

}
