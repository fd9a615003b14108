/*
 * Presents the city picker. loadCityList shows the loading state and asks the model for regions at
 * levels "2" and "3", handing the reply to a CityListCallBack built around this presenter. The two
 * public lists hold the full and the search results for the view. CityView supplies the
 * notifications for the location, list, search, empty and network-error states.
 */
package com.caltevan.app.main.presenter;

import android.content.Context;

import com.caltevan.base.data.global.CommentTemplateCallBack;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import model.AppModel;

public final class MainCityPresenter extends BaseTicketPresenter<MainCityPresenter.CityView,AppModel> {

    public interface CityView extends BaseTicketView {
        void notifyLocationRegion(LocationBean bean);

        void notifyCityList();

        void notifySearchCityList();

        void notifyNoCity();

        void notifyNetError();
    }

    public final ArrayList<CommentTemplateCallBack> cityList = new ArrayList<>();
    public final ArrayList<CommentTemplateCallBack> searchCityList = new ArrayList<>();


    public MainCityPresenter(Context context, CityView view, AppModel model) {
        super(context, view, model);
    }

    public final void loadCityList() {

        Map<String,Object> map = new HashMap<>(1);

        mView.loading();

        // Both level codes go in one list under the single key multipleLevels, so a single request
        // covers both.
        ArrayList<String> types = new ArrayList<>();
        types.add("2");
        types.add("3");

        map.put("multipleLevels", types);

        mModel.getRegionList(map,new CityListCallBack(this));
    }

}
