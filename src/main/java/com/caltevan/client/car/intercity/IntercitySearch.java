/*
 * Lets the user pick a boarding or drop-off point inside an intercity line's service areas and
 * hands the chosen point back to the screen that opened it. The page type and the line's areas
 * arrive as intent extras, and the areas are stored on the presenter. They are flattened into the
 * history list and drawn on the map as the allowed range. Typed text runs a map search scoped to
 * the line's city; the results are converted to SearchBean rows. Choosing a row closes the screen
 * with the point under "choice".
 */
package com.caltevan.client.car.intercity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarIntercitySearchBinding;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.widget.tmap.TxIntercityMap;
import com.caltevan.lib.util.SoftInput;

import entity.LineAreaResult;

import java.util.ArrayList;
import java.util.List;

import k4.LocationCallback;

import m4.IntercitySearchPresenter;
import model.JsonParams;

/**
 * Search screen whose map view must receive every lifecycle callback of the activity, so each
 * override below forwards to intercityMap after the super call.
 */
public class IntercitySearch extends BaseCarActivity {
    public static final int PAGE_TYPE_UP = 0;
    /**
     * 0 (PAGE_TYPE_UP) selects the boarding title and the "上" hint; any other value selects the
     * drop-off texts. The value is also the result code set in returnResult.
     */
    public int pageType = 0;

    public TxIntercityMap intercityMap;

    /**
     * Origin passed to the map search and to the result conversion; both stay 0.0 unless something
     * assigns them.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;

    @Override
    public BaseCarPresenter initPresenter() {
        return new IntercitySearchPresenter(this,this,new JsonParams());
    }

    @Override
    public void initCreate() {
        // The binding must exist before the map view is added and before the title, hint and lists
        // are set on it.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_search);
        intercityMap = new TxIntercityMap(mContext);
        ((ActivityCarIntercitySearchBinding) mDataBinding).intercitySearchMap.addView(intercityMap);
        Bundle extras = getIntent().getExtras();
        if(null!=extras){
            // Bundle.getInt returns 0 for a missing key, so an absent "pageType" means boarding.
            pageType = extras.getInt("pageType");
            ((IntercitySearchPresenter) mPresenter).lineAreaResult = (LineAreaResult) extras.getParcelable("areas");
            ((ActivityCarIntercitySearchBinding) mDataBinding).intercitySearchTitle.setTitle(getString(pageType == PAGE_TYPE_UP ? R.string.select_up : R.string.select_down));
            ((ActivityCarIntercitySearchBinding) mDataBinding).intercitySearchChoice.setHint("在哪儿"+(pageType == PAGE_TYPE_UP ? "上" : "下")+"车");
        }

        // Location is requested at startup with this rationale text; the locate button below makes
        // the same request with true.
        doLocation(false,"授权位置权限，将用于帮助您便捷输入上、下车地点",new LocationCallback(this));

        // The line's areas are offered as history entries
        IntercitySearchPresenter presenter = (IntercitySearchPresenter) mPresenter;
        ArrayList<SearchBean> historyList = new ArrayList<>();
        // Points are flattened in group order, so groups of 3 and 2 points give 5 history rows. A
        // null result or empty group list leaves the history empty, and a group with null or empty
        // points adds nothing.
        if (null != presenter.lineAreaResult && presenter.lineAreaResult.getGroups().size() > 0) {
            for (int i = 0; i < presenter.lineAreaResult.getGroups().size(); i++) {
                List<LineAreaResult.AreaPoint> areas = presenter.lineAreaResult.getGroups().get(i).getPoints();
                if (areas != null && areas.size() > 0) {
                    for (int j = 0; j < areas.size(); j++) {
                        SearchBean bean = new SearchBean();
                        bean.setLatitude(areas.get(j).getLatitude());
                        bean.setLongitude(areas.get(j).getLongitude());
                        bean.setTitle(areas.get(j).getName());
                        bean.setAddress(areas.get(j).getAddress());
                        historyList.add(bean);
                    }
                }
            }
        }
        ((ActivityCarIntercitySearchBinding) mDataBinding).intercitySearchChoice.setHistoryList(historyList);
        ((ActivityCarIntercitySearchBinding) mDataBinding).intercitySearchChoice.hideCityChoice();

        // Without area data the map range, search, back and choice listeners are never wired.
        if(null!=((IntercitySearchPresenter) mPresenter).lineAreaResult){
            intercityMap.initIntercityRanger(((IntercitySearchPresenter) mPresenter).lineAreaResult.getGroups());
            intercityMap.setOnSearchListener((poiList, query)->{
                // An empty POI list shows no-data directly. A non-empty one is converted, and an
                // empty converted list also shows no-data.
                if(poiList.size()>0){
                    List<SearchBean> addressList = OnlineHelper.changeSearchInfoToSearchBean(poiList,latitude,longitude,query);
                    ((ActivityCarIntercitySearchBinding) mDataBinding).intercitySearchChoice.showNoData(addressList.size()>0?false:true);
                    ((ActivityCarIntercitySearchBinding) mDataBinding).intercitySearchChoice.setAddressList(addressList);
                }else
                    ((ActivityCarIntercitySearchBinding) mDataBinding).intercitySearchChoice.showNoData(true);
            });

            ((ActivityCarIntercitySearchBinding) mDataBinding).intercitySearchTitle.setOnBackListener(()->doBack());
            ((ActivityCarIntercitySearchBinding) mDataBinding).intercitySearchChoice.setSearchListener(text ->{
                // Null text is ignored. The old rows are cleared first so stale results do not
                // stay visible while the new search runs.
                if(null!=text){
                    clearAddressList();
                    searchPlace(text);
                }}, v -> doLocation(true,
                    "授权位置权限，将用于帮助您便捷输入上、下车地点",new LocationCallback(this)), s -> {
            });
            ((ActivityCarIntercitySearchBinding) mDataBinding).intercitySearchChoice.setOnAddressChoice((address)->{
                // Search results must first be converted to a SearchBean, while history rows
                // already are one and go back unchanged.
                returnResult(OnlineHelper.createSearchBeanInSearchAddress(address));
            });
            ((ActivityCarIntercitySearchBinding) mDataBinding).intercitySearchChoice.setOnHistoryChoice((address)->{
                returnResult(address);
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        intercityMap.onStart();
        SoftInput.showSoftInput(mContext, ((ActivityCarIntercitySearchBinding) mDataBinding).intercitySearchChoice.getEditView());
    }

    @Override
    public void onRestart() {
        super.onRestart();
        intercityMap.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        intercityMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        intercityMap.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        intercityMap.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The choice view also holds resources and is released here after the map.
        intercityMap.onDestroy();
        ((ActivityCarIntercitySearchBinding) mDataBinding).intercitySearchChoice.onDestroy();
    }

    public void doBack(){
        SoftInput.hideSoftInput(mContext, ((ActivityCarIntercitySearchBinding) mDataBinding).intercitySearchChoice.getEditView());
        finish();
    }

    private void searchPlace(String query){
        // The search is scoped to the line's city name and number and the page type. The tip view
        // shows only for non-empty text.
        if(null != ((IntercitySearchPresenter) mPresenter).lineAreaResult) {
            intercityMap.doSearchQuery(query,
                    latitude,
                    longitude,
                    ((IntercitySearchPresenter) mPresenter).lineAreaResult.getCityName(),
                    ((IntercitySearchPresenter) mPresenter).lineAreaResult.getCityNo(),
                    pageType,
                    false, true);
            ((ActivityCarIntercitySearchBinding) mDataBinding).intercitySearchChoice.showTipView(query.length()>0);
        }
    }

    private void clearAddressList(){
        ((ActivityCarIntercitySearchBinding) mDataBinding).intercitySearchChoice.setAddressList(new ArrayList<>());
    }

    public void returnResult(SearchBean address){
        SoftInput.hideSoftInput(mContext, ((ActivityCarIntercitySearchBinding) mDataBinding).intercitySearchChoice.getEditView());
        Intent intent = new Intent();
        intent.putExtra("choice",address);
        // The caller tells boarding from drop-off by the result code, which equals pageType (0 for
        // boarding). The chosen SearchBean is read from the "choice" extra.
        setResult(pageType,intent);finish();
    }


}
