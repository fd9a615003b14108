/*
 * Builds a city and address picker panel: a search bar with a city button, an alphabetical city
 * list with a letter side bar and an optional location header, a search-result address list and a
 * history list. setCityList fills the city list and its side bar together, flagging the first city
 * of each letter run and rebuilding the bar letters from the same list. Picking a city goes
 * through setCity, which clears results, reports the city, unlocks typing and hides the city list;
 * showCityView switches back to city picking. Callers get picks through the three listener
 * interfaces and should call onDestroy to drop the pending keyboard task.
 */
package com.caltevan.client.car.netcity.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.widget.CityHeadView;
import com.caltevan.client.widget.MapSearch;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.PinyinComparator;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TabAlter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import helper.CityFinder;

public class CarMapChoice extends LinearLayout {

    public static final int DEFAULT_FLAG = 0;

    public Context context;
    /**
     * These lists are final and shared by reference with their adapters, so they are cleared and
     * refilled in place rather than replaced.
     */
    public final ArrayList<CarCityResult> cityList = new ArrayList<>();
    public final ArrayList<SearchBean> addressList = new ArrayList<>();
    public final ArrayList<SearchBean> historyList = new ArrayList<>();

    public OnChoiceCityListener cityListener;
    public OnChoiceAddressListener addressListener;
    public OnChoiceHistoryListener historyListener;

    public TextView tipView;
    public MapSearch searchView;
    public DefaultPage noDataPage;
    public RecyclerView cityRecycler, addressRecycler, historyRecycler;
    public LinearLayoutManager cityLayoutManager;
    public AddressAdapter addressAdapter;
    public CityAdapter cityAdapter;
    public HistoryAdapter historyAdapter;
    public CityHeadView headView;
    public SideBar letterBar;

    /**
     * Last located city given to setLocationCity; the header's city tap switches to it only when
     * it is also in cityList.
     */
    public CarCityResult locationCity;
    public MyHandler handler;
    /**
     * Shows the keyboard on the search field. initCity posts it and onDestroy removes it, then
     * nulls it so a second onDestroy does nothing.
     */
    public Runnable delayedTask;

    public CarMapChoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The lambda reads context and searchView when it runs, not now, so it can be created
        // before those fields are assigned.
        delayedTask = () -> SoftInput.showSoftInput(this.context, searchView.getEditView());
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.model_car_lib_nap_choice, this, true);
        handler = new MyHandler(context);
        searchView = findViewById(R.id.map_choice_search);
        searchView.showCancelView(true);
        searchView.setCanInput(false);
        historyRecycler = findViewById(R.id.map_history_recycler);
        addressRecycler = findViewById(R.id.map_choice_recycler);
        cityRecycler = findViewById(R.id.map_city_recycler);
        letterBar = findViewById(R.id.map_city_side);
        noDataPage = findViewById(R.id.map_choice_no_data);
        tipView = findViewById(R.id.map_tip);

        cityLayoutManager = new LinearLayoutManager(context);
        cityRecycler.setAdapter(cityAdapter);
        cityRecycler.setLayoutManager(cityLayoutManager);
        cityAdapter = new CityAdapter(cityList);
        // Taps on city rows go to this touch listener, which is given this widget, rather than to
        // an adapter click listener.
        cityRecycler.addOnItemTouchListener(new CityRecyclerTouchListener(this));
        cityRecycler.setAdapter(cityAdapter);
        // Maps a touched side-bar letter to the first city row with that initial and scrolls that
        // row to the top. A letter with no match (index -1) leaves the list where it is.
        letterBar.setOnTouchingLetterChangedListener(c -> {
            int idx = getPositionForSection(c.charAt(0));
            if (idx != -1) {
                cityLayoutManager.scrollToPositionWithOffset(idx, 0);
            }
        });
        addressRecycler.setLayoutManager(new LinearLayoutManager(context));
        addressAdapter = new AddressAdapter(context, addressList);
        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            if (addressListener == null) {
                return;
            }
            // A tap on the row body reports the result as it is. A tap on its tab strip first sets
            // the detail flag, and because that flag is set on the list item itself, it stays set
            // for later taps on that row.
            if (viewId == R.id.online_address_layout) {
                addressListener.onAddress(addressList.get(position));
            } else if (viewId == R.id.online_address_tab_alter) {
                SearchBean bean = addressList.get(position);
                bean.setDetail(true);
                addressListener.onAddress(bean);
            }
        });
        addressRecycler.setAdapter(addressAdapter);
        historyRecycler.setLayoutManager(new LinearLayoutManager(context));
        historyAdapter = new HistoryAdapter(historyList);
        historyRecycler.addOnItemTouchListener(new HistoryRecyclerTouchListener(this));
        historyRecycler.setAdapter(historyAdapter);
        // Tapping the city button discards the current query and results, reopens the city list
        // and tells the city listener.
        searchView.setCityClick(v -> {
            searchView.getEditView().setText("");
            addressList.clear();
            addressAdapter.notifyDataSetChanged();
            showCityView();
            if (cityListener != null) {
                cityListener.onClickCity();
            }
        });
        // The search button closes the hosting screen, so this view must be created with an
        // Activity context for the cast to work.
        searchView.setSearchClick(v -> ((Activity) context).finish());
    }

    /**
     * Toggles the search bar's city mode and shows the city list.
     */
    public void choiceCity() {
        searchView.choiceCity();
        showCityView();
    }

    /**
     * Puts the panel in city-picking mode: the city list and side bar are shown, the tip is
     * hidden, typing is locked and the keyboard is dismissed.
     */
    public void showCityView() {
        cityRecycler.setVisibility(VISIBLE);
        letterBar.setVisibility(VISIBLE);
        searchView.showCancelView(false);
        searchView.choiceCity(true);
        tipView.setVisibility(GONE);
        searchView.setCanInput(false);
        SoftInput.hideSoftInput(context, searchView.getEditView());
    }

    public void hideCityView() {
        searchView.showCancelView(true);
        cityRecycler.setVisibility(GONE);
        letterBar.setVisibility(GONE);
    }

    public CarMapChoice setSearchListener(SearchView.OnSearchChange watcher, OnClickListener cancelClick, SearchView.OnSearchDelete delete) {
        searchView.setSearchListener(watcher, cancelClick, delete);
        return this;
    }

    /**
     * Collects the distinct uppercase initials of the cities' short English names, sorted with
     * PinyinComparator. It appends "#" once if any city has an empty name or a first character
     * that TextUtil.isEnglish rejects. For the names "beijing", "Baoding", "chengdu" and "", the
     * map keeps B and C once each and the result is [B, C, #].
     */
    public String[] getBars() {
        final PinyinComparator comparator = new PinyinComparator();
        final Map<String, String> bar = new HashMap<>(cityList.size());
        final List<String> letters = new ArrayList<>();
        boolean hasWell = false;
        for (CarCityResult result : cityList) {
            if (TextUtil.isEmptyString(result.getShortEnNameOrDefault()) ||
                    !TextUtil.isEnglish(String.valueOf(result.getShortEnNameOrDefault().charAt(0)))) {
                hasWell = true;
                continue;
            }
            final String key = String.valueOf(result.getShortEnNameOrDefault().toUpperCase().charAt(0));
            bar.put(key, "0");
        }
        // HashMap key order is unspecified. The sort below sets the final order, so this reversed
        // copy only moves the keys into a list.
        final Object[] keys = bar.keySet().toArray();
        for (int index = keys.length - 1; index >= 0; index--) {
            letters.add((String) keys[index]);
        }
        Collections.sort(letters, comparator);
        final List<String> bars = new ArrayList<>(letters);
        if (hasWell) {
            bars.add("#");
        }
        return bars.toArray(new String[]{});
    }

    /**
     * Returns the index in cityList of the first city whose uppercased short English initial
     * equals selChar, or -1 when none matches; an empty name counts as '#'. Because the first
     * match wins, a list grouped by initial lands on the top of that group.
     */
    public int getPositionForSection(char selChar) {
        char firstChar;
        for (int index = 0; index < cityList.size(); index++) {
            String name = cityList.get(index).getShortEnNameOrDefault();
            if (TextUtils.isEmpty(name)) {
                name = "#";
            }
            firstChar = name.toUpperCase().charAt(0);
            if (firstChar == selChar) {
                return index;
            }
        }
        return -1;
    }

    /**
     * An empty cityName locks typing and shows a placeholder prompt as the city text. A non-empty
     * one unlocks typing and posts the keyboard task to run 300 ms later.
     */
    public void initCity(String cityName) {
        boolean canInput = !TextUtil.isEmptyString(cityName);
        searchView.setCanInput(canInput);
        if (!canInput) {
            cityName = "请选择城市";
        } else {
            handler.postDelayed(delayedTask, 300L);
        }
        searchView.setCityText(cityName);
    }

    /**
     * Applies a picked city: it clears the query and results, toggles the search bar's city mode,
     * reports the city, shows its name, unlocks typing, raises the keyboard and hides the city
     * list. cityListener is called with no null check, so it must be set before this runs.
     */
    public static void setCity(CarMapChoice choice, CarCityResult result) {
        choice.searchView.getEditView().setText("");
        choice.addressList.clear();
        choice.addressAdapter.notifyDataSetChanged();
        choice.searchView.choiceCity();
        choice.cityListener.onCity(result);
        choice.searchView.setCityText(result.getCityName());
        choice.searchView.setCanInput(true);
        SoftInput.showSoftInput(choice.context, choice.searchView.getEditView());
        choice.hideCityView();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setAddressList(List<SearchBean> list) {
        // With results, the search bar leaves city mode if it was in it and the list is shown.
        // With none, both the list and the no-data page are hidden, so a caller that wants the
        // empty page calls showNoData.
        if (list.size() > 0) {
            if (searchView.isChoiceCity()) {
                searchView.choiceCity();
            }
            addressRecycler.setVisibility(VISIBLE);
        } else {
            noDataPage.setVisibility(GONE);
            addressRecycler.setVisibility(GONE);
        }
        // Copies the element references into the adapter's own list, so later changes to the
        // caller's list object don't reach the adapter.
        addressList.clear();
        addressList.addAll(list);
        addressAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public CarMapChoice setCityList(List<CarCityResult> list) {
        cityList.clear();
        List<CarCityResult> listCity = new ArrayList<>();
        CarCityResult cityResult;
        for (int i=0;i<list.size();i++){
            if (i!=0&&list.get(i).sharesInitialLetter(list.get(i-1))){
                cityResult = list.get(i);
            }else {
                cityResult = list.get(i);
                cityResult.setLetter(true);
            }
            listCity.add(cityResult);
        }
        cityList.addAll(listCity);
        // The side bar is rebuilt from the refreshed list before the adapter redraws.
        letterBar.setBar(getBars());
        cityAdapter.notifyDataSetChanged();
        return this;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setHistoryList(List<SearchBean> list) {
        historyList.clear();
        historyList.addAll(list);
        historyAdapter.notifyDataSetChanged();
    }

    public void setHint(String hint) {
        searchView.setHint(hint);
    }

    public ClearEditText getEditView() {
        return searchView.getEditView();
    }

    public CarMapChoice setOnAddressChoice(OnChoiceAddressListener listener) {
        this.addressListener = listener;
        return this;
    }

    public void setOnHistoryChoice(OnChoiceHistoryListener listener) {
        this.historyListener = listener;
    }

    public void setOnCityChoice(OnChoiceCityListener listener) {
        this.cityListener = listener;
    }

    /**
     * Cancels a pending keyboard task so it does not run after the screen goes away.
     */
    public void onDestroy() {
        if (delayedTask != null) {
            handler.removeCallbacks(delayedTask);
            delayedTask = null;
        }
    }

    /**
     * Adds a location header above the city rows. The header methods below do nothing until this
     * has run.
     */
    public void setCityLocationView(Activity context) {
        headView = new CityHeadView(context);
        headView.setOnHeadListener(new CityHeadView.OnHeadListener() {
            @Override
            public void onCity() {
                CarCityResult city = locationCity;
                // only switch when the located city is in the service list
                if (city != null && CityFinder.findCity(city.getCityNo(), cityList) != null) {
                    setCity(CarMapChoice.this, locationCity);
                }
            }

            @Override
            public void onLocation() {
                if (cityListener != null) {
                    cityListener.onLocation();
                }
            }
        });
        cityAdapter.addHeaderView(headView);
    }

    /**
     * Shows the header's service message with the given text.
     */
    public void setLocationErrorTip(String content) {
        if (headView != null) {
            headView.setServiceView(true, content);
        }
    }

    /**
     * Shows a plain location text in grey without changing locationCity.
     */
    public void setCityName(String content) {
        int serviceDefaultColor = R.color.grey;
        if (headView != null) {
            headView.setLocation(content, serviceDefaultColor);
            headView.refreshLocationIcon();
        }
    }

    /**
     * A null city is ignored and the previous one is kept. Otherwise the city is stored for the
     * header's city tap, shown in the dim colour, and the header's service message is hidden.
     */
    public void setLocationCity(CarCityResult locationCity) {
        if (locationCity == null) {
            return;
        }
        this.locationCity = locationCity;
        int serviceWorkTipColor = R.color.dim;
        if (headView != null) {
            headView.setLocation(locationCity.getCityName(), serviceWorkTipColor);
            headView.refreshLocationIcon();
        }
        if (headView != null) {
            headView.setServiceView(false);
        }
    }

    /**
     * Unlike the two-argument constructor, this one only sets up the delayed task: no layout is
     * inflated and no child views are looked up.
     */
    public CarMapChoice(Context context) {
        super(context);
        delayedTask = () -> SoftInput.showSoftInput(this.context, searchView.getEditView());
    }

    /**
     * Leaves city picking without touching the lists: typing is unlocked and the search bar's city
     * view is hidden.
     */
    public void hideCityChoice() {
        searchView.setCanInput(true);
        searchView.showCityView(false);
    }

    public void showTipView(boolean isShow) {
        tipView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void showNoData(boolean isShow){
        noDataPage.setVisibility(isShow ?VISIBLE:GONE);
    }

    /**
     * Draws a city row. The letter label shows the uppercased first character of the short English
     * name, or "#" when it is empty, and is visible only on rows flagged by setCityList.
     */
    public static class CityAdapter extends BaseQuickAdapter<CarCityResult, BaseViewHolder> {

        public CityAdapter(List<CarCityResult> list) {
            super(R.layout.item_car_lib_city, list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CarCityResult item) {
            if (helper.getAdapterPosition() == 0 || item.getIsLetter()) {
                helper.getView(R.id.item_city_line).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.item_city_line).setVisibility(View.VISIBLE);
            }
            helper.setGone(R.id.item_city_line, helper.getAdapterPosition() != 0)
                    .setText(R.id.item_city_name, item.getCityName())
                    .setText(R.id.item_city_letter, TextUtils.isEmpty(item.getShortEnNameOrDefault()) ? "#" : item.getShortEnNameOrDefault().toUpperCase().charAt(0) + "")
                    .setGone(R.id.item_city_letter, item.getIsLetter());
        }
    }

    /**
     * Picks the row icon in this order: a non-empty history field gives gray; otherwise isLocation
     * equal to YesNo.TRUE's value gives red; otherwise a non-empty isPoint gives orange; anything
     * else gives blue.
     */
    public static class HistoryAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

        public HistoryAdapter(@Nullable List<SearchBean> data) {
            super(R.layout.item_car_online_search, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, SearchBean item) {
            helper.setText(R.id.online_search_name, item.getTitle())
                    .setText(R.id.online_search_address, item.getSnippet());
            ImageView imageView = helper.getView(R.id.online_search_icon);
            int resId;
            if (TextUtil.isEmptyString(item.getHistory())) {
                if (TextUtil.isEmptyString(item.getIsLocation()) || !YesNo.TRUE.getValue().equals(item.getIsLocation())) {
                    if (TextUtil.isEmptyString(item.getIsPoint())) {
                        resId = R.mipmap.car_search_location_blue;
                    } else {
                        resId = R.mipmap.car_search_location_orange;
                    }
                } else {
                    resId = R.mipmap.car_search_location_red;
                }
            } else {
                resId = R.mipmap.car_search_location_gray;
            }
            imageView.setImageResource(resId);
            BaseLibUtil.setCustomBold(helper, R.id.online_search_name);
        }
    }

    /**
     * Not static, so its tab callback can reach addressListener. Taps on the row and on its tab
     * strip are registered as child clicks and handled by the listener set in the constructor.
     */
    public class AddressAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

        public AddressAdapter(Context context, List<SearchBean> data) {
            super(R.layout.item_car_online_address, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, SearchBean item) {
            helper.setText(R.id.online_address_name, item.getTitle())
                    .setText(R.id.online_address_des, item.getSnippet())
                    .setText(R.id.online_address_distance, item.getDistanceText())
                    .addOnClickListener(R.id.online_address_layout)
                    .addOnClickListener(R.id.online_address_tab_alter);
            TabAlter alter = helper.getView(R.id.online_address_tab_alter);
            // Each sub-POI becomes a tab labelled with its sub name, and picking tab n reports
            // sub-POI n, read again from parseSubPois at tap time. Rows without sub-POIs hide the
            // strip so that a recycled row view doesn't keep showing old tabs.
            if (item.parseSubPois().size() > 0) {
                alter.setVisibility(VISIBLE);
                List<SearchBean> list = item.parseSubPois();
                ArrayList<TabBean> tabBeans = new ArrayList<>();
                for (int index = 0; index < list.size(); index++) {
                    tabBeans.add(new TabBean(list.get(index).getSubName()));
                }
                alter.setAlterList(false, tabBeans, (index, content) -> {
                    if (addressListener != null) {
                        addressListener.onAddress((SearchBean) item.parseSubPois().get(index));
                    }
                });
            } else {
                alter.setVisibility(GONE);
            }
            BaseLibUtil.setCustomBold(helper, R.id.online_address_name);
        }
    }

    public interface OnChoiceAddressListener {
        void onAddress(SearchBean b);
    }

    public interface OnChoiceHistoryListener {
        void onHistory(SearchBean b);
    }

    /**
     * onLocation comes from the header's location tap, onClickCity from the search bar's city
     * button, and onCity from setCity.
     */
    public interface OnChoiceCityListener {
        void onLocation();

        void onClickCity();

        void onCity(CarCityResult b);
    }
}
