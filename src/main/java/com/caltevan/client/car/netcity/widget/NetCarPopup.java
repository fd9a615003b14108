/*
 * Full-screen popup where the user sets how many of each car type to book, and which hands the
 * chosen cars back to its owner. The owner fills the public carList, calls collectChosenCars,
 * notifies carAdapter and then shows the popup. Each stepper change in a row writes the new count
 * into the matching carList entry, rebuilds choiceList from the entries whose count is above zero,
 * and redraws the list. Cancel or a tap on the background dismisses the popup. Ensure either shows
 * a prompt when nothing is chosen, or dismisses and passes choiceList to listener when one is set.
 */
package com.caltevan.client.car.netcity.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.netcity.CapacityResult.CarOrderInfo;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.StepView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class NetCarPopup extends PopupWindow implements View.OnClickListener {
    public final Activity activity;
    public final View contentView;

    public CarAdapter carAdapter;
    /**
     * Holds CarOrderInfo entries, and the adapter is built over this same list instance, so
     * filling it and calling notifyDataSetChanged is enough to show new rows.
     */
    public final ArrayList carList = new ArrayList();
    /**
     * Holds the very objects stored in carList whose count is above zero, in carList order, and is
     * rebuilt only by collectChosenCars.
     */
    public final ArrayList choiceList = new ArrayList();// 选择的车辆详细信息

    public interface OnPopupListener {
        void onChoice(List<CarOrderInfo> choiceCarList);
    }

    public OnPopupListener listener;

    @SuppressLint("InflateParams")
    public NetCarPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = activity.getLayoutInflater()
                .inflate(R.layout.popup_car_intercity_choice_car, null);
        setContentView(contentView);
        this.activity = activity;

        setOutsideTouchable(true);
        View popupBg = contentView.findViewById(R.id.popup_car_bg);
        AppUtil.isNavigationBarExist(activity, popupBg);
        RecyclerView use_car = contentView.findViewById(R.id.popup_car_list);
        contentView.findViewById(R.id.popup_car_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.popup_car_ensure).setOnClickListener(this);
        popupBg.setOnClickListener(this);
        // Moves the visible panel down by half the screen height, so on a 1920 px tall display it
        // starts 960 px from the top; the cast requires popupBg to sit inside a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) popupBg.getLayoutParams();
        params.topMargin = activity.getResources().getDisplayMetrics().heightPixels / 2;
        popupBg.setLayoutParams(params);

        use_car.setLayoutManager(new LinearLayoutManager(activity));
        carAdapter = new CarAdapter(activity, carList);
        // The position indexes carList directly; the count is written first, then the chosen list
        // is rebuilt from it, then every row is rebound so the list shows the new counts.
        carAdapter.setOnStepListener((position, count) -> {
            ((CarOrderInfo) carList.get(position)).setCount(count);
            collectChosenCars();
            carAdapter.notifyDataSetChanged();
        });
        use_car.setAdapter(carAdapter);
        // Lets the full-screen window extend past the screen bounds instead of being clipped to
        // them.
        setClippingEnabled(false);
    }

    /**
     * Binds one CarOrderInfo per row and forwards stepper changes, with the row position, to the
     * single stepListener.
     */
    public static class CarAdapter extends BaseQuickAdapter<CarOrderInfo, BaseViewHolder> {
        public final Context context;
        public OnStepListener stepListener;

        public CarAdapter(Context context, List<CarOrderInfo> list) {
            super(R.layout.item_car_intercity_car, list);
            this.context = context;
        }

        public void setOnStepListener(OnStepListener listener) {
            this.stepListener = listener;
        }

        @Override
        public final void convert(@NonNull BaseViewHolder holder, CarOrderInfo item) {
            ImageView image = holder.getView(R.id.item_intercity_car_icon);
            // The image tag remembers the last URL loaded into this view, so a rebind with the
            // same URL skips a reload; a missing tag or a different URL triggers a load with the
            // default car image as placeholder.
            if (image.getTag() == null || !image.getTag()
                    .toString()
                    .equals(item.getImageUrl())) {
                PicassoUtil.picasso(context, item.getImageUrl(), R.mipmap.car_create_car_default,
                        image);
            }
            image.setTag("" + item.getImageUrl());
            holder.setText(R.id.item_intercity_car_price, "¥" + item.getPrice() + "/车");
            // Hides the divider on the first row only.
            holder.setVisible(R.id.item_intercity_car_line, holder.getLayoutPosition() != 0);
            holder.setText(R.id.item_intercity_car_dec,
                    item.getSeatCount() + "座 " + item.getCarTypeName());
            holder.setText(R.id.item_intercity_car_model, item.getCarModel());
            StepView carStep = holder.getView(R.id.item_intercity_car_step);
            // The stepper range is set only when a max count is given, as 0 up to max, starting at
            // the item's current count.
            if (item.getMaxCount() > 0) {
                carStep.setCount(item.getMaxCount(), 0, item.getCount());
            }
            // The listener is re-attached on every bind and reads the layout position when the
            // step happens, so it reports the row's current position; stepListener must be set
            // before any step occurs.
            carStep.setOnStepListener(count -> stepListener.onStep(holder.getLayoutPosition(), count));
        }

        public interface OnStepListener {
            // 步进器更新车辆数
            void onStep(int position, int count);
        }
    }

    @Override
    public final void onClick(View v) {
        int i = v.getId();
        // Cancel and a tap on the dimmed background both just close the popup without reporting a
        // choice.
        if (i == R.id.popup_car_cancel || i == R.id.popup_car_bg) {
            dismiss();

        } else if (i == R.id.popup_car_ensure) {
            // With nothing chosen, a one-button text prompt is shown and the popup stays open.
            if (choiceList == null || choiceList.size() == 0) {
                TextPopup popup = new TextPopup(activity);
                popup.setContentWithColor(ContextCompat.getColor(activity, R.color.black), "车辆不能为空哦！");
                popup.setLayoutMode(TextPopup.TEXT_ONE_BUTTON);
                popup.rightButton.setText("知道了");
                popup.togglePopup();
            } else {
                // Without a listener, ensure does nothing and the popup stays open.
                if (listener != null) {
                    dismiss();
                    listener.onChoice(choiceList);
                }
            }
        }
    }

    /**
     * 收集选择的车型
     */
    public final void collectChosenCars() {
        // Cleared first so that repeated calls rebuild the list rather than append duplicates.
        choiceList.clear();
        for (CarOrderInfo carOrderInfo : (ArrayList<CarOrderInfo>) carList) {// 添加选择的车（>0）
            if (carOrderInfo.getCount() > 0) {
                choiceList.add(carOrderInfo);
            }
        }
    }

}
