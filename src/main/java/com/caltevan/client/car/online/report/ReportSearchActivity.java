/*
 * Lets the user pick a place to report, by searching addresses within a chosen city or picking
 * from saved history, and then opens the correction screen with the chosen entry. initCreate wires
 * the search box, city picker and map widget, loads car-hailing history from the presenter's
 * repository, starts a city-list request and schedules the keyboard to appear. Map search results
 * come back through showSearchResults. notifyCity fills the city picker and requests the device
 * location, which may set targetCity through applyCity. targetCity and location are shared state:
 * searches are refused until a city is set, and location supplies the search coordinates.
 */
package com.caltevan.client.car.online.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.widget.tmap.OnLocationListener;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.widget.OnlineMapChoice;
import com.caltevan.car.client.databinding.ActivityCarOnlineSearchBinding;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.car.online.report.presenter.ReportSearchPresenter;
import com.caltevan.client.car.online.report.presenter.SearchCallback;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.data.gen.SearchBeanDao;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseOnlineActivity;
import com.caltevan.client.widget.tmap.TxOnlineMap;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.ToastUtil;


import query.QueryResult;
import model.CarOrderModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 上报定位页面
 */
public class ReportSearchActivity extends BaseOnlineActivity implements ReportSearchPresenter.ReportView {
    /**
     * Created in initCreate and used only to delay showing the keyboard; onDestroy removes that
     * pending task from it.
     */
    public MyHandler handler = null;
    /**
     * Copy of the presenter's history items handed to the choice widget; it is cleared and
     * refilled in initCreate.
     */
    public final ArrayList<SearchBean> historyList = new ArrayList<>();
    /**
     * Keyword of the latest accepted search, passed with its results to the widget; searchAddress
     * sets it only when a city is chosen.
     */
    public String currentKeyword = "";
    /**
     * City that searches are limited to. It comes from the "city" extra, from the city picker, or
     * from the located city through applyCity while it is still null.
     */
    public TargetModel targetCity;
    /**
     * Last location returned by doLocation; it stays null until a location request succeeds.
     */
    public LocationBean location;

    public static final int DEFAULT_STATE = 0;

    /**
     * Runs 600 ms after initCreate to show the keyboard; it is set to null in onDestroy once
     * removed from the handler.
     */
    public Runnable tipHideTask = () -> showKeyboard(this);

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_search);
        handler = new MyHandler(mContext);
        ((ActivityCarOnlineSearchBinding)mDataBinding).onlineSearchTitle.setOnBackListener(() -> doBack());

        // The map widget runs the POI searches; its search listener is set further down.
        tMapWidget = new TxOnlineMap(mContext);
        ((ActivityCarOnlineSearchBinding)mDataBinding).onlineSearchMap.addView(tMapWidget);

        // targetCity stays null when the intent has no extras or no "city" entry.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            targetCity = bundle.getParcelable("city");
        }

        ((ActivityCarOnlineSearchBinding)mDataBinding).onlineSearchTitle.setTitle("请选择报错地点");
        ((ActivityCarOnlineSearchBinding)mDataBinding).onlineSearchChoice.setHint("请选择报错地点");
        ((ActivityCarOnlineSearchBinding)mDataBinding).onlineSearchChoice.setCityLocationView(mContext);
        ((ActivityCarOnlineSearchBinding)mDataBinding).onlineSearchChoice
                .setSearchListener(keyword -> searchAddress(this, keyword),
                        v -> SoftInput.hideSoftInput(mContext, ((ActivityCarOnlineSearchBinding)mDataBinding).onlineSearchChoice.getEditView()),
                        v -> showKeyboard(this));

        ((ActivityCarOnlineSearchBinding)mDataBinding).onlineSearchChoice.setOnCityChoice(
                new OnlineMapChoice.OnChoiceCityListener() {
                    @Override
                    public void onCity(TargetModel city) {
                        targetCity = city;
                        ((ActivityCarOnlineSearchBinding)mDataBinding).onlineSearchChoice.initCity(city.getCityName());
                    }

                    @Override
                    public void onLocation() {
                        notifyCity();
                    }
                }
        );

        ((ActivityCarOnlineSearchBinding)mDataBinding).onlineSearchChoice
                .setOnAddressChoice(bean -> reportAddress(bean))
                .setOnHistoryChoice(bean -> reportAddress(bean));

        tMapWidget.setOnSearchListener((poiItems, key) -> showSearchResults(this, poiItems, key));

        if (null != targetCity) {
            ((ActivityCarOnlineSearchBinding)mDataBinding).onlineSearchChoice.initCity(targetCity.getCityName());
        }

        // History loads only when the presenter has a repository; otherwise whatever searchItems
        // already holds is copied unchanged into historyList.
        if (null != ((ReportSearchPresenter) mPresenter).searchRepository) {
            ((ReportSearchPresenter) mPresenter).searchItems.clear();

            // Only entries saved under the car-hailing biz number are queried.
            String bizNo = BizType.CAR_HAILING.getBizNo();
            QueryResult<SearchBean> searchBeans = ((ReportSearchPresenter) mPresenter).searchRepository.queryList(
                    SearchBeanDao.Properties.BizNo.eq(bizNo),
                    SearchBeanDao.Properties.History);

            // Passing through a HashSet drops entries equal by SearchBean's equals/hashCode, but
            // the resulting list no longer keeps the query's order.
            HashSet<SearchBean> temps = new HashSet<>(searchBeans);

            ((ReportSearchPresenter) mPresenter).searchItems.addAll(new ArrayList<>(temps));
        }

        historyList.clear();
        historyList.addAll(((ReportSearchPresenter) mPresenter).searchItems);

        ((ActivityCarOnlineSearchBinding)mDataBinding).onlineSearchChoice.setHistoryList(historyList);

        // 查询城市列表
        ReportSearchPresenter presenter = (ReportSearchPresenter) mPresenter;
        // The loading state is shown before the city list request, and SearchCallback receives the
        // presenter that will handle the reply.
        presenter.mView.loading();
        HashMap params = new HashMap<>(1);
        presenter.mModel.getCityList(params, new SearchCallback(presenter));

        // Posting with a delay lets the layout settle before the soft keyboard is shown on the
        // search field.
        if (null != handler) {
            handler.postDelayed(tipHideTask, 600L);
        }
    }

    /**
     * 绑定城市
     */
    @Override
    public final void notifyCity() {
        ((ActivityCarOnlineSearchBinding)mDataBinding).onlineSearchChoice.setCityList(((ReportSearchPresenter) mPresenter).targetModels);

        // On success the location is kept for search coordinates, and the city is derived from its
        // ad code only if no city is chosen yet. Failure, missing permission and a missing
        // location service are ignored.
        doLocation(false, "授权位置权限，将帮助您便捷输入需要新增或上报的位置", new OnLocationListener() {
            @Override
            public void onSuccess(LocationBean location) {
                if (location != null) {
                    ReportSearchActivity.this.location = location;
                    if (targetCity == null) {
                        applyCity(ReportSearchActivity.this, location.getAdCode(), location.getCity());
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {
            }

            @Override
            public void noPermission() {
            }

            @Override
            public void noService() {
            }
        });

        // A city that is set but absent from the presenter's city list raises a toast and opens
        // the city view, so the user must pick a listed city.
        if (null != targetCity) {
            TargetModel cache = OnlineHelper.getCityModel(targetCity.getCityNo(), ((ReportSearchPresenter) mPresenter).targetModels);
            if (cache == null) {
                ToastUtil.showShortToast(mContext, R.string.please_choice_city_first);
                ((ActivityCarOnlineSearchBinding)mDataBinding).onlineSearchChoice.showCityView();
            }
        }
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(ReportSearchActivity activity) {
        SoftInput.showSoftInput(activity.mContext, ((ActivityCarOnlineSearchBinding)activity.mDataBinding).onlineSearchChoice.getEditView());
    }

    public static void searchAddress(ReportSearchActivity activity, String keyword) {
        // Without a city the search only shows a toast, and currentKeyword keeps its previous
        // value.
        if (activity.targetCity != null) {
            activity.currentKeyword = keyword;
            // Coordinates default to 0.0 when no location is known, e.g. location null gives
            // doSearchQuery(keyword, 0.0, 0.0, cityNo, cityName, 1, false, false).
            double mLat = 0.0f;
            double mLong = 0.0f;
            if (activity.location != null) {
                mLat = activity.location.getLatitude();
                mLong = activity.location.getLongitude();
            }

            activity.tMapWidget.doSearchQuery(keyword, mLat, mLong, activity.targetCity.getCityNo(), activity.targetCity.getCityName(), 1, false, false);
        } else {
            ToastUtil.showShortToast(activity.mContext, R.string.please_choice_city_first);
        }
    }

    public static void showSearchResults(ReportSearchActivity activity, List poiItems, String key) {
        // An empty result only shows the no-data view and leaves the previous address list in
        // place. A non-empty one hides that view and converts the POIs using the current
        // coordinates and the search key.
        if (poiItems.size() > 0) {
            double mLat = 0.0f;
            double mLong = 0.0f;
            if (activity.location != null) {
                mLat = activity.location.getLatitude();
                mLong = activity.location.getLongitude();
            }
            ((ActivityCarOnlineSearchBinding)activity.mDataBinding).onlineSearchNoData.setVisibility(View.GONE);
            ((ActivityCarOnlineSearchBinding)activity.mDataBinding).onlineSearchChoice.setAddressList(activity.currentKeyword, OnlineHelper.changeSearchInfoToSearchBean(poiItems, mLat, mLong, key));
        } else {
            ((ActivityCarOnlineSearchBinding)activity.mDataBinding).onlineSearchNoData.setVisibility(View.VISIBLE);
        }
    }

    public static AppCompatActivity contextOf(ReportSearchActivity activity) {
        return activity.mContext;
    }

    /**
     * bindingOf and searchBindingOf return the same binding.
     */
    public static ViewDataBinding bindingOf(ReportSearchActivity activity) {
        return activity.mDataBinding;
    }

    public static ViewDataBinding searchBindingOf(ReportSearchActivity activity) {
        return activity.mDataBinding;
    }

    @Override
    public final BaseCarPresenter initPresenter() {
        return new ReportSearchPresenter(this, this, new CarOrderModel());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing the pending task keeps the keyboard from being requested on a destroyed
        // activity. Nulling the field makes a repeated call skip this block.
        if (null != tipHideTask && null != handler) {
            handler.removeCallbacks(tipHideTask);
            tipHideTask = null;
        }
        if (null != tMapWidget) {
            // Releases the map widget added in initCreate.
            tMapWidget.onDestroy();
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key finishes through doBack, but the event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        return super.onKeyUp(keyCode, event);
    }

    public final void doBack() {
        // The keyboard is hidden before finish so it does not stay open over the previous screen.
        SoftInput.hideSoftInput(mContext, ((ActivityCarOnlineSearchBinding)mDataBinding).onlineSearchChoice.getEditView());
        finish();
    }

    /**
     * Empties the address list with an empty keyword.
     */
    public static void clearAddressList(ReportSearchActivity activity) {
        ((ActivityCarOnlineSearchBinding)activity.mDataBinding).onlineSearchChoice.setAddressList("", new ArrayList<SearchBean>());
    }

    /**
     * The first argument is matched against the presenter's city list; notifyCity passes the
     * location's ad code here. With no match the widget shows a location error with the raw city
     * name. With a match the widget records it as the located city.
     */
    public static void applyCity(ReportSearchActivity activity, String cityName, String infoCity) {
        TargetModel cache = OnlineHelper.getCityModel(cityName, ((ReportSearchPresenter) activity.mPresenter).targetModels);
        if (cache == null) {
            ((ActivityCarOnlineSearchBinding)activity.mDataBinding).onlineSearchChoice.setLocationErrorTip();
            ((ActivityCarOnlineSearchBinding)activity.mDataBinding).onlineSearchChoice.setCityName(infoCity);
        } else {
            ((ActivityCarOnlineSearchBinding)activity.mDataBinding).onlineSearchChoice.setLocationCity(cache);
            // A located city never replaces one already chosen; it is applied only when targetCity
            // is null.
            if (activity.targetCity == null) {
                activity.targetCity = cache;
                ((ActivityCarOnlineSearchBinding)activity.mDataBinding).onlineSearchChoice.initCity(cache.getCityName());
            }
        }
    }

    /**
     * 上报地址
     *
     * @param item 地址
     */
    public final void reportAddress(SearchBean item) {
        SoftInput.hideSoftInput(mContext, ((ActivityCarOnlineSearchBinding)mDataBinding).onlineSearchChoice.getEditView());
        // The chosen city's number overwrites the item's own. Without a chosen city the item keeps
        // its own value.
        if (null != targetCity) {
            item.setCityNo(targetCity.getCityNo());
        }
        Intent intent = new Intent(mContext, ReportCorrectAddress.class);
        // The chosen entry travels in the "choice" extra to ReportCorrectAddress.
        intent.putExtra("choice", item);
        customStartActivity(intent);
    }
}
