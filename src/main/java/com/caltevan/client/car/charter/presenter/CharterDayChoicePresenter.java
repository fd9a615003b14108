/*
 * Holds the product and vehicle lists for a day-charter choice screen and keeps their selected
 * flags in step with the user's taps. chooseProduct marks one product, rebuilds vehicles from that
 * product's vehicle list and presets the first seat of each bus. chooseVehicle then marks one
 * entry of that rebuilt list. Both report back only through view callbacks, so the view reads the
 * public lists after each notification.
 */
package com.caltevan.client.car.charter.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.charter.CapacitiesEntity;
import com.caltevan.client.mvp.BaseCarPresenter;
import model.CharterModel;
import route.VehicleType;

import java.util.ArrayList;
import java.util.List;

/**
 * 包车用车选择
 */
public final class CharterDayChoicePresenter extends BaseCarPresenter<CharterDayChoicePresenter.CharterView, CharterModel> {

    /**
     * Callbacks the screen implements; each notify method tells it to redraw from the presenter's
     * public lists or to show a message.
     */
    public interface CharterView extends IBaseView {

        void notifyCharterProduct();

        void notifyChoiceProduct();

        void notifyScrollVehicle(int position);

        void notifyChoiceVehicle(int position);

        void notifyChoiceSeat();

        void notifyChoiceCapacities(int choicePosition);

        void notifyErrorPopup(String error);
    }

    /**
     * Products to choose from, with setSelected marking the chosen one; this class reads and flags
     * the list but does not fill it.
     */
    public final ArrayList<CapacitiesEntity> products = new ArrayList<>();

    /**
     * Vehicles of the currently chosen product, rebuilt by each chooseProduct call that changes
     * the choice.
     */
    public final ArrayList<CapacitiesEntity.CharterVehicle> vehicles = new ArrayList<>();

    public CharterDayChoicePresenter(AppCompatActivity activity, CharterView view, CharterModel model) {
        super(activity, view, model);
    }

    public final void chooseProduct(int position) {

        // Marks only index position as selected. If that product is already selected the method
        // returns at once and leaves vehicles and the view untouched.
        for (int i = 0; i < products.size(); i++) {
            //已经选中
            if (products.get(i).isSelected() && i == position) {
                return;
            }
            products.get(i).setSelected(i == position);
        }

        vehicles.clear();
        // An out-of-range position, such as 5 with three products, deselects every product and
        // leaves vehicles empty, yet the view is still notified.
        if (products.size() > position) {
            final List charterVehicles = products.get(position).getVehicles();
            for (int i = 0; i < charterVehicles.size(); i++) {
                String vehicleType = ((CapacitiesEntity.CharterVehicle) charterVehicles.get(i)).getVehicleType();
                // For bus vehicles the first seat becomes the default: with three seats, index 0
                // gets true and indexes 1 and 2 get false. Other vehicle types keep their seat
                // flags.
                if (VehicleType.BUS.getCode().equals(vehicleType)) {
                    for (int j = 0; j < ((CapacitiesEntity.CharterVehicle) charterVehicles.get(i)).getSeats().size(); j++) {
                        ((CapacitiesEntity.CharterSeat) ((CapacitiesEntity.CharterVehicle) charterVehicles.get(i))
                                .getSeats().get(j)).setDefaultSelected(j == 0);
                    }
                }
                // Every vehicle is added in the product's order, bus or not, so positions in
                // vehicles match the product's own list.
                vehicles.add((CapacitiesEntity.CharterVehicle) charterVehicles.get(i));
            }
        }

        mView.notifyChoiceProduct();
    }

    public final void chooseVehicle(int position) {

        // Only the tapped index is marked, and a position outside the list leaves every vehicle
        // unselected. Both callbacks then receive the same position.
        for (int i = 0; i < vehicles.size(); i++) {
            vehicles.get(i).setSelected(i == position);
        }
        mView.notifyChoiceVehicle(position);
        mView.notifyChoiceCapacities(position);
    }
}
