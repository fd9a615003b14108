/*
 * Screen for adding a day-rental charter. It reads the city, date, time, day count and address
 * from the launching intent, fills three lists (products scrolling sideways, vehicle types, and
 * seat capacities) from the presenter's products and vehicles lists, and sends a product query.
 * The notify methods redraw adapters and move the selection: loaded products pick product 0, a
 * chosen product picks vehicle 0 or shows the empty layout, and a chosen vehicle scrolls the
 * capacity list. startDayCreate collects the chosen product, vehicle and capacity and opens the
 * order page with request code 1.
 */
package com.caltevan.client.car.charter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarCharterDayChoiceBinding;
import com.caltevan.client.car.charter.adapter.CharterCapacitiesAdapter;
import com.caltevan.client.car.charter.adapter.CharterProductAdapter;
import com.caltevan.client.car.charter.adapter.CharterVehiclesAdapter;
import com.caltevan.client.car.charter.presenter.CharterDayChoicePresenter;
import com.caltevan.client.car.charter.presenter.CharterProductCallback;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.charter.CapacitiesEntity;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.lib.popup.TextPopup;

import route.VehicleType;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import model.CharterModel;

import callback.ConfirmListener;

import daychoice.CapacityClickListener;
import daychoice.CapacityScrollListener;
import daychoice.ProductTouchListener;
import daychoice.VehicleTouchListener;

/**
 * 包车日租添加页面
 * */
public class CharterDayChoice extends BaseCarActivity<CharterDayChoicePresenter,ActivityCarCharterDayChoiceBinding>
        implements CharterDayChoicePresenter.CharterView {

    @Override
    public final void initCreate() {
        // The content view is set first because every later step reads views from mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_charter_day_choice);
        Bundle extras = getIntent().getExtras();
        setDefaultStatusBar(false);
        mDataBinding.charterDayChoiceTitle.setStatusBar(mContext);
        // Without extras nothing below runs: the lists get no adapters and no query is sent.
        if(extras != null){
            // This local cityName shadows the field and holds the city number sent as
            // departureCityNo; the field holds the display name.
            String cityName = extras.getString("choiceCityNo");
            this.cityName = extras.getString("choiceCityName");
            departureDate = extras.getString("choiceDate");
            departureTime = extras.getString("choiceTime");
            useDays = extras.getString("useDays");
            searchBean = extras.getParcelable("addressInfo");
            //产品
            LinearLayoutManager productLayoutManager = new LinearLayoutManager(mContext);
            productLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mDataBinding.charterDayProductRecycler.setLayoutManager(productLayoutManager);
            // The adapter gets the presenter's products list itself, so a notifyDataSetChanged
            // call shows the presenter's changes.
            productAdapter = new CharterProductAdapter(mContext,useDays,mPresenter.products);
            mDataBinding.charterDayProductRecycler.addOnItemTouchListener(new ProductTouchListener(this));
            mDataBinding.charterDayProductRecycler.setAdapter(productAdapter);
            mDataBinding.charterDayProductRecycler.setNestedScrollingEnabled(false);
            //车型
            mDataBinding.charterDayVehiclesRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            vehiclesAdapter = new CharterVehiclesAdapter(mPresenter.vehicles);
            mDataBinding.charterDayVehiclesRecycler.addOnItemTouchListener(new VehicleTouchListener(this));
            mDataBinding.charterDayVehiclesRecycler.setAdapter(vehiclesAdapter);
            mDataBinding.charterDayVehiclesRecycler.setNestedScrollingEnabled(false);
            //车座位数
            capacitiesLayoutManager = new LinearLayoutManager(mContext);
            mDataBinding.charterDayCapacitiesRecycler.setLayoutManager(capacitiesLayoutManager);
            // Built on the same vehicles list as the vehicle adapter, so capacity rows line up
            // with vehicle positions.
            capacitiesAdapter = new CharterCapacitiesAdapter(mContext,mPresenter.vehicles,new CapacityClickListener(this));
            mDataBinding.charterDayCapacitiesRecycler.setAdapter(capacitiesAdapter);
            mDataBinding.charterDayCapacitiesRecycler.setNestedScrollingEnabled(false);
            mDataBinding.charterDayCapacitiesRecycler.addOnScrollListener(new CapacityScrollListener(this));
            //查询包车产品
            HashMap<String, String> params = new HashMap<>(4);
            params.put("departureCityNo", cityName);
            params.put("departureDate", departureDate);
            params.put("departureTime", departureTime);
            params.put("useDays", useDays);
            mPresenter.mView.loading();
            CharterModel model = mPresenter.mModel;
            CharterProductCallback productCallback = new CharterProductCallback(mPresenter);
            // getGlobalBodyParam wraps the parameters under the queryCharterDayProductPkg
            // operation, and the result is sent as a UTF-8 JSON body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    model.getGlobalBodyParam("queryCharterDayProductPkg", params));
            // The reply goes to CharterProductCallback, which holds the presenter.
            model.setSubscribe(model.api.getCharterDayProduct(body), productCallback);
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void notifyCharterProduct() {
        // Selects the first product as the default before the list redraws.
        mPresenter.chooseProduct(0);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void notifyChoiceProduct() {
        // With an empty vehicle list, the no-vehicles layout is shown and no vehicle is selected;
        // otherwise vehicle 0 is selected.
        if(mPresenter.vehicles.size() == 0){
            mDataBinding.charterDayNoVehiclesLayout.setVisibility(View.VISIBLE);
        }else{
            mDataBinding.charterDayNoVehiclesLayout.setVisibility(View.GONE);
            mPresenter.chooseVehicle(0);
        }
        productAdapter.notifyDataSetChanged();
        vehiclesAdapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void notifyChoiceVehicle(int vehiclePosition) {
        vehicleChosen = true;
        vehiclesAdapter.notifyDataSetChanged();
        // The capacity list scrolls to the same index as the vehicle, because both lists come from
        // the same vehicles list.
        notifyChoiceCapacities(vehiclePosition);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void notifyScrollVehicle(int position) {
        vehiclesAdapter.notifyDataSetChanged();
        mDataBinding.charterDayVehiclesRecycler.smoothScrollToPosition(position);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void notifyChoiceCapacities(int vehiclePosition) {
        // Jumps without animation, while notifyScrollVehicle scrolls the vehicle list smoothly.
        mDataBinding.charterDayCapacitiesRecycler.scrollToPosition(vehiclePosition);
        capacitiesAdapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void notifyChoiceSeat() {
        capacitiesAdapter.notifyDataSetChanged();
    }

    @Override
    public final void notifyErrorPopup(String message) {
        TextPopup pop = new TextPopup(mContext);
        pop.setLayoutMode(TextPopup.TEXT_ONE_BUTTON);
        pop.setContentWithColor(ContextCompat.getColor(mContext,R.color.black),message);
        pop.rightButton.setText("我知道了");
        // The confirm button gets a ConfirmListener with code 3 and this activity. The popup is
        // kept in textPopup after it is shown.
        pop.onRightListener = new ConfirmListener(3,this);
        pop.togglePopup();
        textPopup = pop;
    }

    /**
     * 开启添加包车下单页面
     * */
    public static void startDayCreate(CharterDayChoice choice,int vehiclePosition,int providerPosition,int seatPosition){
        Intent intent = new Intent(choice.mContext, CharterDayCreate.class);
        CapacitiesEntity.CapacitiesItem capacitiesItem = null;
        // Defaults to 0 when no product is marked chosen. For products [A, B], with only B chosen,
        // the loop stops with productPosition 1.
        int productPosition = 0;
        //选中产品
        for (int i = 0; i < choice.mPresenter.products.size(); i++) {
            if(choice.mPresenter.products.get(i).isChoice()){
                productPosition = i;
                break;
            }
        }
        //选中车型
        if(choice.mPresenter.vehicles.size() > vehiclePosition){
            //选中座位/服务商
            CapacitiesEntity.CharterVehicle vehicle = choice.mPresenter.vehicles.get(vehiclePosition);
            // For a bus, the capacity comes from
            // seatInfos[seatPosition].capacities[providerPosition]. For other types it comes from
            // capacities[providerPosition], and seatPosition is ignored.
            if(VehicleType.BUS.getCode().equals(vehicle.getVehicleType())){
                if(vehicle.getSeatInfos().size() > seatPosition){
                    CapacitiesEntity.CharterSeatInfo seatInfo = vehicle.getSeatInfos().get(seatPosition);
                    if(seatInfo.getCapacities().size() > providerPosition){
                        capacitiesItem = seatInfo.getCapacities().get(providerPosition);
                    }else{
                        choice.mPresenter.mView.toast(vehicle.getVehicleName() + "请选择服务商");
                    }
                }else{
                    choice.mPresenter.mView.toast(vehicle.getVehicleName() + "请选择座位数");
                }
            }else {
                if(vehicle.getCapacities().size() > providerPosition){
                    capacitiesItem = vehicle.getCapacities().get(providerPosition);
                }else{
                    choice.mPresenter.mView.toast("请选择服务商");
                }
            }
        }else{
            choice.mPresenter.mView.toast("请选择车型和车座");
        }
        // The order page opens only when a capacity was resolved; each failure path above only
        // shows a toast.
        if(capacitiesItem != null){
            intent.putExtra("choiceCapacities",capacitiesItem);
            intent.putExtra("choiceVehicles",choice.mPresenter.vehicles.get(vehiclePosition));
            // The product name sent is the product's name followed directly by its suffix.
            intent.putExtra("productName",choice.mPresenter.products.get(productPosition).getName() +
                    choice.mPresenter.products.get(productPosition).getNameSuffix());
            intent.putExtra("choiceCityName",choice.cityName);
            intent.putExtra("choiceDate",choice.departureDate);
            intent.putExtra("choiceTime",choice.departureTime);
            intent.putExtra("useDays",choice.useDays);
            intent.putExtra("addressInfo",choice.searchBean);
            // Request code 1 marks the result that comes back from the order page.
            choice.customStartActivity(intent,1);
        }
    }

    @Override
    public final CharterDayChoicePresenter initPresenter() {
        // The activity serves as the presenter's view, and each presenter gets a new CharterModel.
        return new CharterDayChoicePresenter(mContext,this,new CharterModel());
    }

    /**
     * Copied from the intent extras in initCreate; cityName is the display name and is passed on
     * to the order page.
     */
    public String useDays,departureDate,departureTime,cityName;
    /**地址相关信息*/
    public SearchBean searchBean;
    /**产品适配器*/
    public CharterProductAdapter productAdapter;
    /**车型适配器*/
    public CharterVehiclesAdapter vehiclesAdapter;
    /**车座适配器*/
    public CharterCapacitiesAdapter capacitiesAdapter;

    public LinearLayoutManager capacitiesLayoutManager;

    /**车型是否被选择*/
    public boolean vehicleChosen = false;
}
