/*
 * Lets the user pick a train city or station as a departure or destination and returns the choice
 * to the calling screen. initCreate builds a full alphabetical list, with a header for location,
 * hot and history cities, and a separate search list. loadCityData fills these from the local
 * database when the cached version matches the app version, and otherwise asks the model to fetch
 * them. The presenter holds the lists and the located city. The notify methods only refresh views
 * after those lists change. finishWithCity records the pick in the history table and ends the
 * activity with the city as its result.
 */
package com.caltevan.ticket.expand.train;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import route.PageType;

import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.PinyinComparator;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityBusStartCityBinding;
import com.caltevan.ticket.data.dao.bean.TrainCityHistoryInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityHistoryInfoDao;
import com.caltevan.ticket.data.dao.bean.TrainCityHotInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityInfoDao;
import com.caltevan.ticket.expand.train.adapter.TrainCityAdapter;
import com.caltevan.ticket.expand.train.adapter.TrainSearchCityAdapter;
import com.caltevan.ticket.expand.train.presenter.TrainCityListCallback;
import com.caltevan.ticket.expand.train.presenter.TrainCityPresenter;
import com.caltevan.ticket.expand.train.widget.CityHeadView;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.caltevan.ticket.util.TicketAppUtil;

import query.QueryResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import listener.OnlinePriceModel;
import listener.SearchCityItemClickListener;
import listener.TrainLocationCallback;

import org.greenrobot.greendao.query.WhereCondition;

public class TrainChoiceCityActivity extends BaseTicketActivity<TrainCityPresenter, ActivityBusStartCityBinding> implements TrainCityPresenter.TrainView {

    public TrainCityAdapter cityAdapter;

    public TrainSearchCityAdapter searchCityAdapter;

    public CityHeadView headView;

    public LinearLayoutManager layoutManager;

    /**
     * Read from the intent extra "cityName" only on the destination page, and used only in the
     * no-result search message; it stays null on the departure page.
     */
    public String cityName;

    public static final int DEFAULT_REQUEST_CODE = 0;

    @Override
    public void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_start_city);
        headView = new CityHeadView(mContext);
        // The first handler acts only once the presenter holds a located city; the second handler
        // only shows a please-wait toast.
        headView.setLocationClick(v -> {
            if (mPresenter.selectedCity != null) {
                selectCurrentLocation();
            }
        }, v -> toast("正在定位，请稍后"));
        layoutManager = new LinearLayoutManager(mContext);
        mDataBinding.busCityRecycler.setLayoutManager(layoutManager);
        // Later refreshes of this adapter only call notifyDataSetChanged after the presenter's
        // sortedCityList changes.
        cityAdapter = new TrainCityAdapter(mPresenter.sortedCityList);
        mDataBinding.busCityRecycler.addOnItemTouchListener(new OnlinePriceModel(this));
        // The header sits at adapter position 0, which is why scrollToLetter adds 1 to a city's
        // list index.
        cityAdapter.addHeaderView(headView);
        mDataBinding.busCityRecycler.setAdapter(cityAdapter);

        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(mContext);
        mDataBinding.busCitySearchRecycler.setLayoutManager(searchLayoutManager);
        searchCityAdapter = new TrainSearchCityAdapter(mPresenter.searchCityList);
        mDataBinding.busCitySearchRecycler.setAdapter(searchCityAdapter);

        //搜索城市
        mDataBinding.busCitySearchRecycler.addOnItemTouchListener(new SearchCityItemClickListener(this));

        //快速搜查
        mDataBinding.busCitySearch.setOnSearchCallBack(this::filterCities);

        // Clearing the search box swaps back to the full list and hides the keyboard.
        mDataBinding.busCitySearch.setOnDeleteCallBack(v -> showCityList());

        //城市泡泡
        mDataBinding.busCitySide.setOnTouchingLetterChangedListener(this::scrollToLetter);

        // Title back and hardware back both close through doBack, so neither sets a result.
        mDataBinding.busCityTitle.setOnBackListener(() -> doBack());

        loadCityData();
    }

    /**
     * Also rerun by the retry button in notifyNetError. The loading indicator is stopped here only
     * on a cache hit. When the cache is stale or yields an empty sorted list, control goes to the
     * network callback instead.
     */
    public void loadCityData() {
        //读取缓存
        mPresenter.mView.loading();
        String cacheVersion = LocalCache.getSimpleString(mPresenter.mContext, "train_city");
        boolean cached = false;
        // The cache counts as valid only when the stored "train_city" string equals the current
        // version code as text; for example, version code 42 needs the stored value "42". A
        // missing key skips the cache.
        if (cacheVersion != null && cacheVersion.equals("" + TicketAppUtil.getVersionCode())) {
            QueryResult<TrainCityInfo> cityList = mPresenter.cityInfoDb.queryOrderBy(TrainCityInfoDao.Properties.ShortName);
            int count = cityList.count;
            if (count > 0) {
                mPresenter.initCityList(cityList);
                mPresenter.mView.notifyTrainCityList();
            }
            QueryResult<TrainCityHotInfo> hotList = mPresenter.hotCityDb.loadAll();
            // Hot cities are taken from the cache only when the city table also had rows, so hot
            // rows alone never count as a cache hit.
            if (count > 0) {
                for (int i = 0; i < hotList.count; i++) {
                    mPresenter.hotCityList.add(hotList.get(i).toTrainCityInfo());
                }
                mPresenter.mView.notifyHotCityList();
            }
            // The sorted list is filled by initCityList, so an empty result here leaves cached
            // false and triggers the network request below.
            if (mPresenter.sortedCityList.size() > 0) {
                mPresenter.mView.stopLoading();
                cached = true;
            }
        }
        // 缓存无效或为空时从网络获取
        if (!cached) {
            mPresenter.mModel.getTrainCityList(new TrainCityListCallback(mPresenter));
        }

        // The page type selects the history type (0 for departure, 1 for destination) and the
        // title. Only the departure page requests the current location; any other page type gets
        // neither branch.
        if (mPageType == PageType.MAIN_TRAIN_START.getCode()) {
            //读取缓存
            loadHistoryCityData(0);

            mDataBinding.busCityTitle.setTitle("选择出发地");

            doLocationCacheFirst(false, "授权位置权限，将用于帮助您便捷查找当前出发城市", new TrainLocationCallback(this));

        } else if (mPageType == PageType.MAIN_TRAIN_END.getCode()) {
            //读取缓存
            loadHistoryCityData(1);

            if (getIntent().getExtras() != null) {
                cityName = getIntent().getExtras().getString("cityName");
            }
            mDataBinding.busCityTitle.setTitle("选择目的地");
        }
    }

    /**
     * Rebuilds the presenter's history list from rows of one history type, ordered by HistoryTime.
     * With no matching rows the in-memory list is left as it was and the header is not refreshed.
     */
    private void loadHistoryCityData(int historyType) {
        WhereCondition condition = TrainCityHistoryInfoDao.Properties.HistoryType.eq(historyType);
        QueryResult<TrainCityHistoryInfo> historyList = mPresenter.historyCityDb.queryWhereOrderBy(condition,
                TrainCityHistoryInfoDao.Properties.HistoryTime);
        int count = historyList.count;
        if (count > 0) {
            ArrayList<TrainCityInfo> historyCityList = mPresenter.historyCityList;
            historyCityList.clear();
            for (int i = 0; i < count; i++) {
                historyCityList.add(historyList.get(i).toTrainCityInfo());
            }
            mPresenter.mView.notifyHistoryCityList();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyTrainCityList() {
        cityAdapter.notifyDataSetChanged();
        SideBar busCitySide = mDataBinding.busCitySide;
        ArrayList<String> letters = new ArrayList<>();
        PinyinComparator comparator = new PinyinComparator();
        ArrayList<TrainCityInfo> cityList = mPresenter.sortedCityList;
        HashMap<String, String> letterMap = new HashMap<>(cityList.size());
        ArrayList<String> sortedLetters = new ArrayList<>();
        boolean hasOther = false;
        for (TrainCityInfo info : cityList) {
            if (!TextUtil.isEmptyString(info.getShortName()) && TextUtil.isEnglish(String.valueOf(info.getShortName().charAt(0)))) {
                letterMap.put(String.valueOf(info.getShortName().toUpperCase().charAt(0)), "0");
                continue;
            }
            hasOther = true;
        }
        Object[] keys = letterMap.keySet().toArray();
        // The order taken from keySet does not matter because the list is sorted right after.
        for (int i = keys.length - 1; i >= 0; i--) {
            sortedLetters.add((String) keys[i]);
        }
        Collections.sort(sortedLetters, comparator);
        letters.addAll(sortedLetters);
        // 首字母不是英文字母的城市归到"#"
        if (hasOther) {
            letters.add("#");
        }
        busCitySide.setBar(letters.toArray(new String[0]));
    }

    //选择热门城市
    private void selectHotCity(int position) {
        finishWithCity(mPresenter.hotCityList.get(position));
    }

    //选择历史城市
    private void selectHistoryCity(int position) {
        finishWithCity(mPresenter.historyCityList.get(position));
    }

    //选择定位城市
    private void selectCurrentLocation() {
        // The located city only has a station number and name, so the name also fills the alias
        // shown in history.
        TrainCityInfo info = new TrainCityInfo();
        info.setStationNo(mPresenter.selectedCity.getStationNo());
        info.setStationName(mPresenter.selectedCity.getStationName());
        info.setAlias(mPresenter.selectedCity.getStationName());
        finishWithCity(info);
    }

    //关闭选择城市
    public void finishWithCity(TrainCityInfo city) {

        if(city.getStationNo() == null) {
            toast("车站编码为空");
            return;
        }

        SoftInput.hideSoftInput(this, mDataBinding.busCitySearch.getEditView());

        TrainCityHistoryInfo historyInfo = new TrainCityHistoryInfo(city);
        QueryResult<TrainCityHistoryInfo> sameStation = mPresenter.historyCityDb
                .queryWhere(TrainCityHistoryInfoDao.Properties.StationNo.eq(city.getStationNo()));
        if (sameStation.count > 0) {
            mPresenter.historyCityDb.deleteByKey(sameStation.get(0).getDaoId());
        }
        historyInfo.setHistoryType(mPageType != PageType.MAIN_TRAIN_START.getCode() ? 1 : 0);
        // 历史记录超过6条时删除列表中最后一条
        if (mPresenter.historyCityDb.loadAll().count > 6) {
            ArrayList<TrainCityInfo> historyCityList = mPresenter.historyCityList;
            if (historyCityList != null && historyCityList.size() > 0) {
                mPresenter.historyCityDb.deleteByKey(historyCityList.get(historyCityList.size() - 1).getId());
            }
        }
        historyInfo.setHistoryTime("" + System.currentTimeMillis());
        mPresenter.historyCityDb.insert(historyInfo);

        // The result code is the page type itself, so the caller can tell a departure pick from a
        // destination pick; the city travels under the "data" extra.
        Intent intent = new Intent(mContext, PageType.fromCode(mPageType).getActivityClass());
        intent.putExtra("data", city);
        setResult(mPageType, intent);
        finish();
    }

    @Override
    public void notifyTrainLocation() {
        // Shows the alias of the located city in the header.
        headView.setLocation(mPresenter.selectedCity.getAlias());
    }

    @Override
    public void notifyHotCityList() {
        // The header passes a tapped position back, and selectHotCity uses it as an index into
        // hotCityList.
        headView.setTrainHot(mPresenter.hotCityList, this::selectHotCity);
    }


    @Override
    public void notifyHistoryCityList() {
        headView.setTrainHistory(mPresenter.historyCityList, this::selectHistoryCity);
    }

    //右侧字母定位
    private void scrollToLetter(String letterText) {
        char letter = letterText.charAt(0);
        int position = -1;
        ArrayList<TrainCityInfo> cityList = mPresenter.sortedCityList;
        for (int i = 0; i < cityList.size(); i++) {
            String shortName = cityList.get(i).getShortName();
            if (TextUtils.isEmpty(shortName)) {
                shortName = "#";
            }
            if (shortName.toUpperCase().charAt(0) == letter) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            mDataBinding.busCityRecycler.scrollToPosition(position);
            layoutManager.scrollToPositionWithOffset(position + 1, 0);
            layoutManager.setStackFromEnd(false);
        }
    }

    /**
     * Shows the search layout in place of the full list. A Chinese query matches a city when any
     * of city name, short name, station name or alias contains it. Any other query must be a
     * case-sensitive prefix of one of them, so "sh" matches "shz" but not "bsh".
     */
    private void filterCities(String query) {
        mDataBinding.busCitySearchLayout.setVisibility(View.VISIBLE);
        mDataBinding.busCityLayout.setVisibility(View.GONE);

        ArrayList<TrainCityInfo> list = new ArrayList<>();
        if (TextUtil.isChinese(query)) {
            for (TrainCityInfo info : mPresenter.sortedCityList) {
                if (info.getCityName().contains(query) || info.getShortName().contains(query)
                        || info.getStationName().contains(query) || info.getAlias().contains(query)) {
                    list.add(info);
                }
            }
        } else {
            for (TrainCityInfo info : mPresenter.sortedCityList) {
                if (info.getCityName().startsWith(query) || info.getShortName().startsWith(query)
                        || info.getStationName().startsWith(query) || info.getAlias().startsWith(query)) {
                    list.add(info);
                }
            }
        }
        // With no match the previous search results are kept but hidden, and a message is shown
        // instead.
        if (list.size() <= 0) {
            mPresenter.mView.notifyNoSearch();
        } else {
            ArrayList<TrainCityInfo> searchCityList = mPresenter.searchCityList;
            searchCityList.clear();
            searchCityList.addAll(list);
            mPresenter.mView.notifySearchCityList();
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void notifySearchCityList() {
        mDataBinding.busCitySearchNoData.setVisibility(View.GONE);
        mDataBinding.busCitySearchRecycler.setVisibility(View.VISIBLE);
        searchCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyNoSearch() {
        mDataBinding.busCitySearchRecycler.setVisibility(View.GONE);
        mDataBinding.busCitySearchNoData.setVisibility(View.VISIBLE);
        if (mPageType == PageType.MAIN_TRAIN_END.getCode()) {
            // On the destination page the message joins the cityName extra and the typed text.
            mDataBinding.busCitySearchNoData.setText("暂无\"" + cityName + "-" + mDataBinding.busCitySearch.getText() + "\"的线路")
                    .setImage(R.mipmap.ticket_icon_bus_no_data);
        } else {
            mDataBinding.busCitySearchNoData.setText("暂无\"" + mDataBinding.busCitySearch.getText() + "\"出发的线路").setImage(R.mipmap.ticket_icon_bus_no_data);
        }
    }

    @Override
    public void notifyNetError() {
        // Network failures can arrive after the activity has started finishing, so the error view
        // is not touched then.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        mDataBinding.busCityNoData.setVisibility(View.VISIBLE);
        mDataBinding.busCityNoData.setText(getResources().getString(R.string.network_error))
                .setImage(R.mipmap.ticket_net_default)
                .setButton(getResources().getString(R.string.click_retry)).setOnButtonClick(view -> loadCityData());
    }

    @Override
    public void notifyNoCity() {
        mDataBinding.busCityNoData.setVisibility(View.VISIBLE);
        mDataBinding.busCityNoData.setText("暂无线路").setImage(R.mipmap.ticket_icon_train_shift_no);
    }

    @Override
    public TrainCityPresenter initPresenter() {
        // Receives this activity twice and a new TrainModel.
        return new TrainCityPresenter(this, this, new TrainModel());
    }

    private void showCityList() {
        mDataBinding.busCitySearchLayout.setVisibility(View.GONE);
        mDataBinding.busCityLayout.setVisibility(View.VISIBLE);
        SoftInput.hideSoftInput(this, mDataBinding.busCitySearch.getEditView());
    }

    public void doBack() {
        SoftInput.hideSoftInput(this, mDataBinding.busCitySearch.getEditView());
        finish();
    }

    /**
     * Every key-up is consumed by returning true; only back acts, closing through doBack.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        return true;
    }
}
