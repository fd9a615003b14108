/*
 * A full-screen popup in which the user picks how many of each car to book. The adapter is built
 * on carList, and every step change writes the new count into that list and calls filterCars.
 * filterCars gathers the chosen cars into selectedCars and rebuilds carList from allCars, which
 * narrows the list to the category of the chosen car. The confirm button closes the popup and
 * hands selectedCars to popupListener. The cancel button and a tap on the background only close
 * it.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.netcity.CarStockResult;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.StepView;
import com.caltevan.lib.widget.TabAlter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class CarPopup extends PopupWindow implements View.OnClickListener {

    public final View contentView;
    public CarAdapter adapter;
    /**
     * The full car list that filterCars rebuilds carList from. Its entries are only ever cloned,
     * never changed.
     */
    public final ArrayList allCars = new ArrayList();
    /**
     * The rows on screen. It is the same list object given to the adapter, so filterCars clears
     * and refills it in place rather than replacing it.
     */
    public final ArrayList carList = new ArrayList();
    /**
     * Clones of the rows whose count is above zero and that pass the seat filter. It is cleared at
     * the start of every filterCars call.
     */
    public final ArrayList selectedCars = new ArrayList();
    public OnPopupListener popupListener;
    public TabAlter seatTab;
    public final ArrayList tempCars = new ArrayList();
    /**
     * A seat count that rows must match when non-zero; 0 means no seat filter.
     */
    public int seatFilter = 0;

    @SuppressLint("InflateParams")
    public CarPopup(AppCompatActivity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = activity.getLayoutInflater().inflate(R.layout.popup_car_intercity_choice_car, null);
        this.contentView = view;
        this.setContentView(view);
        this.setOutsideTouchable(true);
        LinearLayout bgLayout = view.findViewById(R.id.popup_car_bg);
        // Passes the background layout to a helper that checks for a navigation bar, since the
        // popup fills the screen with clipping off.
        AppUtil.isNavigationBarExist(activity, bgLayout);
        RecyclerView recyclerView = view.findViewById(R.id.popup_car_list);
        view.findViewById(R.id.popup_car_cancel).setOnClickListener(this);
        view.findViewById(R.id.popup_car_ensure).setOnClickListener(this);
        bgLayout.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        this.adapter = new CarAdapter(activity, this.carList);
        // The position from a step event indexes carList, because the adapter shows that list. The
        // count is stored on the row before filterCars reads it.
        this.adapter.setOnStepListener((position, num) -> {
            ((CarStockResult.CarOrderInfo) this.carList.get(position)).setChoiceCount(num);
            filterCars();
        });

        recyclerView.setAdapter(this.adapter);
        this.seatTab = view.findViewById(R.id.popup_car_seat);
        // With clipping disabled the popup may draw over the system bars as well as the content
        // area.
        this.setClippingEnabled(false);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Cancel and the background close the popup without any callback. Only confirm reports a
        // choice, and it closes the popup first.
        if (id != R.id.popup_car_cancel && id != R.id.popup_car_bg) {
            if (id == R.id.popup_car_ensure) {
                this.dismiss();
                OnPopupListener listener = this.popupListener;
                if (listener != null) {
                    // The listener gets the selectedCars field itself, and the next filterCars
                    // call clears it. A caller that keeps the choice must copy it.
                    listener.onChoice(this.selectedCars);
                }
            }
        } else {
            this.dismiss();
        }
    }

    /**
     * Collects the chosen cars, then rebuilds the list: with a chosen car only cars of the
     * same category are shown (keeping their chosen counts), otherwise all cars with count 0.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void filterCars() {
        String carName = "";
        this.selectedCars.clear();
        for (CarStockResult.CarOrderInfo car : (ArrayList<CarStockResult.CarOrderInfo>) this.carList) {
            // A seat filter of 0 accepts every row. Otherwise the seat text is converted with
            // strToInt and must equal seatFilter.
            if (car.getChoiceCount() > 0 && (this.seatFilter == 0 || TextUtil.strToInt(car.getSeatNumber()) == this.seatFilter)) {
                this.selectedCars.add(car.clone());
                // carName ends up as the category of the last chosen row. For example, chosen rows
                // of categories X then Y make the list show only Y cars.
                carName = car.getCarCategory();
            }
        }

        boolean emptyName = TextUtil.isEmptyString(carName);

        // Clearing happens after selectedCars is filled, because the rebuild below needs the
        // counts that carList held.
        this.carList.clear();
        if (!emptyName) {
            for (CarStockResult.CarOrderInfo item : (ArrayList<CarStockResult.CarOrderInfo>) this.allCars) {
                CarStockResult.CarOrderInfo copy = item.clone();
                // Each allCars entry is cloned first, so counts set below never touch the source
                // list.
                if (!TextUtil.isEmptyString(carName) && carName.equals(copy.getCarCategory()) && (this.seatFilter == 0 || TextUtil.strToInt(item.getSeatNumber()) == this.seatFilter)) {
                    boolean has = false;
                    // The loop has no break, so when several chosen cars match, the count of the
                    // last one wins.
                    for (int i = 0; i < this.selectedCars.size(); i++) {
                        if (copy.isSameCar((CarStockResult.CarOrderInfo) selectedCars.get(i))) {
                            has = true;
                            copy.setChoiceCount(((CarStockResult.CarOrderInfo) selectedCars.get(i)).getChoiceCount());
                        }
                    }

                    // A car of the chosen category that was not picked is shown with a count of 0.
                    if (!has) {
                        copy.setChoiceCount(0);
                    }

                    this.carList.add(copy);
                }
            }
        } else {
            // When nothing is chosen, every allCars car that passes the seat filter comes back
            // with its count reset to 0.
            for (CarStockResult.CarOrderInfo it : (ArrayList<CarStockResult.CarOrderInfo>) this.allCars) {
                if (this.seatFilter == 0 || TextUtil.strToInt(it.getSeatNumber()) == this.seatFilter) {
                    CarStockResult.CarOrderInfo car = it.clone();
                    car.setChoiceCount(0);
                    this.carList.add(car);
                }
            }
        }

        // A full refresh is needed because the list contents were replaced, not edited one row at
        // a time.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Binds one CarOrderInfo per row and passes step changes up as (row position, new count)
     * through stepListener.
     */
    public static class CarAdapter extends BaseQuickAdapter {

        public final Context context;
        public OnStepListener stepListener;

        public void setOnStepListener(OnStepListener listener) {
            stepListener = listener;
        }

        public CarAdapter(Context context, List<CarStockResult.CarOrderInfo> list) {
            super(R.layout.item_car_intercity_car, list);
            this.context = context;
        }

        @Override
        public final void convert(@NonNull BaseViewHolder helper, Object o) {

            CarStockResult.CarOrderInfo item = (CarStockResult.CarOrderInfo) o;
            ImageView imageView = helper.getView(R.id.item_intercity_car_icon);
            // Only reload the image when the tag does not already hold this url
            if (imageView.getTag() == null || !imageView.getTag().toString().equals(item.getImageUrl())) {
            // The URL is stored in the view tag below, so a recycled view that already shows this
            // image is not loaded again. A null URL is stored as the text "null", so such rows
            // load again on every bind.
            String imageUrl = item.getImageUrl();
            PicassoUtil.picasso(this.context, imageUrl, R.mipmap.car_create_car_default, imageView);
            }
            imageView.setTag("" + item.getImageUrl());

            // The divider line is hidden only for the first row.
            helper.setText(R.id.item_intercity_car_price, "¥" + item.getPrice() + "/车")
                    .setVisible(R.id.item_intercity_car_line, helper.getLayoutPosition() != 0)
                    .setText(R.id.item_intercity_car_dec, (CharSequence) (item.getSeatCount() + "座   " + item.getDescription()))
                    .setText(R.id.item_intercity_car_name, (CharSequence) item.getCarName())
                    .setText(R.id.item_intercity_car_model, (CharSequence) item.getCarModel());
            // The stock count is turned into text and parsed back. Integer.parseInt throws
            // NumberFormatException if that text is not a plain integer.
            String stockNum = String.valueOf(item.getStockNum());
            StepView stepView = helper.getView(R.id.item_intercity_car_step);
            int num = Integer.parseInt(stockNum);
            // Every bind sets the step view again from the row's data, so a recycled view does not
            // keep another row's count.
            stepView.setCount(num,0,item.getChoiceCount());
            // The position is read when the tap happens, not captured at bind time, so it still
            // indexes carList correctly after rows move.
            stepView.setOnStepListener(count -> {
                if (stepListener != null) {
                    stepListener.onStep(helper.getLayoutPosition(), count);
                }
            });
        }

        public interface OnStepListener {
            void onStep(int position, int num);
        }
    }

    public interface OnPopupListener {
        void onChoice(List<CarStockResult.CarOrderInfo> datas);
    }
}
