/*
 * Holds the city list, search results and located city for a charter-line city screen, along with
 * a view callback for each. The class only passes its constructor arguments to the base presenter
 * and starts no requests.
 */
package com.caltevan.client.car.charter.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.charter.CharterCityResult;
import com.caltevan.client.mvp.BaseCarPresenter;

import entity.LocationCityResult;
import model.CharterModel;

import java.util.ArrayList;

public final class CharterLineCityPresenter extends BaseCarPresenter<CharterLineCityPresenter.CharterView, CharterModel> {

    public final ArrayList<CharterCityResult> cities = new ArrayList<>();
    public final ArrayList<CharterCityResult> searchResults = new ArrayList<>();
    public LocationCityResult location;

    public interface CharterView extends IBaseView {

        void notifyLocation();

        void notifyCity();

        void notifySearch();
    }

    public CharterLineCityPresenter(AppCompatActivity activity, CharterView view, CharterModel model) {
        super(activity, view, model);
    }
}
