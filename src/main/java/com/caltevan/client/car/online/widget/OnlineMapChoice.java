/*
 * A search panel for choosing a ride address. It stacks a search bar, a history list, a
 * search-result list and an alphabetical city list with a letter side bar. Callers push data in
 * through setCityList, setAddressList and setHistoryList, which rewrite the backing lists in place
 * and notify the matching adapter. Taps leave through the four listener interfaces, either
 * directly or through handler objects built with this view. Only the AttributeSet constructor
 * inflates and wires the views. setCityLocationView and setCommonAddressView add optional list
 * headers, and the city-head and home/work methods need those calls to have run first.
 */
package com.caltevan.client.car.online.widget;



import citypicker.CityHeadListener;
import b4.TextJoiner;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.client.widget.CityHeadView;
import com.caltevan.client.widget.MapSearch;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.util.PinyinComparator;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.SearchView;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.lib.widget.TabAlter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import media.MediaTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import action.ClickCallback;

import p2.AddressResultCallback;
import p2.StartAddressClickAction;

import route.AddressType;

import listener.ReportMapClickListener;

/**
 * 网约车搜索地址
 */
public class OnlineMapChoice extends LinearLayout {

    /**
     * Initial textSize of every adapter; convert only applies textSize when it is above zero, so 0
     * keeps the size from the item layout.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Backing list handed to CityAdapter; setCityList clears and refills this same list, and
     * getBars and getPositionForSection read it.
     */
    public final ArrayList<TargetModel> cityList = new ArrayList<>();
    /**
     * Backing list of AddressAdapter, rewritten by setAddressList and cleared by selectCity.
     */
    public final ArrayList<SearchBean> addressList = new ArrayList<>();
    /**
     * Backing list of HistoryAdapter, rewritten by setHistoryList.
     */
    public final ArrayList<SearchBean> historyList = new ArrayList<>();
    public Context context;
    public MapSearch search;
    /**
     * Stays null until setCityLocationView runs; setCityName and setLocationCity skip their work
     * while it is null.
     */
    public CityHeadView cityHead;

    /**
     * Assigned only in setCommonAddressView, so setCommonAddress needs that call first.
     */
    public TextView homeView, workView;
    public RecyclerView historyRecycler, addressRecycler, cityRecycler;
    public SideBar sideBar;
    public HistoryAdapter historyAdapter;
    public CityAdapter cityAdapter;
    public LinearLayoutManager cityLayoutManager;
    public AddressAdapter addressAdapter;
    public TargetModel locationCity;
    public OnChoiceCityListener cityListener;
    public OnChoiceAddressListener addressListener;
    public OnChoiceHistoryListener historyListener;
    public OnCommonAddressListener commonAddressListener;

    /**
     * Both are set by setSupportReport; while enabled, a report row is appended to any non-empty
     * address or history list, titled "上" for reportType 0 and "下" otherwise.
     */
    public boolean reportEnabled = false;
    public int reportType = 0;

    /**
     * Only calls super, so the layout, adapters and lists are set up only through the AttributeSet
     * constructor, which LayoutInflater uses for views declared in XML.
     */
    public OnlineMapChoice(Context context) {
        super(context);
    }

    public OnlineMapChoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attaching to this view makes the inflated children part of it, so the findViewById calls
        // below resolve.
        LayoutInflater.from(context).inflate(R.layout.model_car_lib_nap_choice, this, true);

        search = findViewById(R.id.map_choice_search);
        search.showCancelView(true);

        historyRecycler = findViewById(R.id.map_history_recycler);
        addressRecycler = findViewById(R.id.map_choice_recycler);
        cityRecycler = findViewById(R.id.map_city_recycler);
        sideBar = findViewById(R.id.map_city_side);
        cityLayoutManager = new LinearLayoutManager(context);
        cityRecycler.setAdapter(cityAdapter);
        cityRecycler.setLayoutManager(cityLayoutManager);

        // The adapter wraps cityList itself, not a copy, so later in-place changes show after
        // notifyDataSetChanged.
        cityAdapter = new CityAdapter(cityList);
        cityRecycler.addOnItemTouchListener(new TextJoiner(this));
        cityRecycler.setAdapter(cityAdapter);
        // Letter changes on the side bar go to a handler built with this view;
        // getPositionForSection is the method here that maps a letter to a row of cityList.
        sideBar.setOnTouchingLetterChangedListener(new MediaTypes(7, this));

        LinearLayoutManager addressManager = new LinearLayoutManager(context);
        addressRecycler.setLayoutManager(addressManager);

        addressAdapter = new AddressAdapter(context, addressList);
        // convert registers online_address_layout and online_address_tab_alter as child click
        // targets, and those clicks arrive here.
        addressAdapter.setOnItemChildClickListener(new StartAddressClickAction(15, this));
        addressRecycler.addOnItemTouchListener(new OnlinePriceModel(this));
        addressRecycler.setAdapter(addressAdapter);

        LinearLayoutManager recyclerManager = new LinearLayoutManager(context);
        historyRecycler.setLayoutManager(recyclerManager);

        historyAdapter = new HistoryAdapter(context, historyList);
        historyRecycler.addOnItemTouchListener(new HistoryTouchListener(this));
        historyRecycler.setAdapter(historyAdapter);

        search.setCityClick(new ReportMapClickListener(11, this));
    }

    /**
     * 接口回调，选择城市
     *
     * @param bean city
     */
    public static void selectCity(OnlineMapChoice choice, TargetModel bean) {
        // Clears the typed text and the old results and hides the result list before switching
        // city. cityListener is called below without a null check, so setOnCityChoice must have
        // run.
        choice.search.getEditView().setText("");
        choice.addressList.clear();
        choice.addressAdapter.notifyDataSetChanged();
        choice.addressRecycler.setVisibility(GONE);

        // Notifies the listener, puts the city name into the search bar, then hides the city list,
        // which shows the cancel view again.
        choice.search.choiceCity();
        choice.cityListener.onCity(bean);
        choice.search.setCityText(bean.getCityName());
        choice.setCityViewVisible(false);
    }

    /**
     * 地址列表
     */
    public static class HistoryAdapter extends BaseMultiItemQuickAdapter<SearchBean, BaseViewHolder> {
        public int textSize = DEFAULT_VALUE;

        public HistoryAdapter(Context context,
                              @Nullable List<SearchBean> data) {
            super(data);
            // Types 0 and 1 share one layout and type 2 is the report row; convert binds only
            // types 0 and 2, so type 1 rows get no data from it.
            addItemType(0, R.layout.item_car_online_search);
            addItemType(1, R.layout.item_car_online_search);
            addItemType(2, R.layout.item_car_online_search_report);
        }

        @Override
        public final void convert(BaseViewHolder helper, SearchBean bean) {
            // setGone shows the snippet line only when the snippet is non-empty; the icon is the
            // address icon when history is empty and the time icon otherwise.
            if (bean.getItemType() == 0) {
                helper.setText(R.id.online_search_name, bean.getTitle())
                        .setGone(R.id.online_search_address, !TextUtil.isEmptyString(bean.getSnippet()))
                        .setImageResource(R.id.online_search_icon, TextUtil.isEmptyString(bean.getHistory()) ? R.mipmap.car_search_address : R.mipmap.car_order_time_icon)
                        .setText(R.id.online_search_address, bean.getSnippet());
                // Size is applied in pixels.
                if (textSize > 0)
                    ((TextView) helper.getView(R.id.online_search_name)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            } else if (bean.getItemType() == 2) {
                helper.setText(R.id.car_online_report_title, "找不到" + bean.getType() + "车点？");
            }
        }
    }

    /**
     * 城市列表
     */
    public static class CityAdapter extends BaseQuickAdapter<TargetModel, BaseViewHolder> {
        public int textSize = DEFAULT_VALUE;

        public CityAdapter(List<TargetModel> data) {
            super(R.layout.item_car_lib_city, data);
        }

        @Override
        public final void convert(BaseViewHolder helper, TargetModel item) {
            // getAdapterPosition counts a header added by setCityLocationView, so with a header
            // the first city is at position 1.
            if (helper.getAdapterPosition() != 0 && !item.isLetter()) {
                helper.getView(R.id.item_city_line).setVisibility(VISIBLE);
            } else {
                helper.getView(R.id.item_city_line).setVisibility(GONE);
            }
            // letter is the upper-cased first character of the short name, or empty when there is
            // none; it is shown only on rows flagged by setLetter in setCityList.
            String letter = "";
            if (!TextUtil.isEmptyString(item.getShortName()))
                letter += item.getShortName().toUpperCase().charAt(0);

            // This final setGone decides the divider: it is shown on every row whose adapter
            // position is not 0, after the letter-based choice above.
            helper.setGone(R.id.item_city_line, helper.getAdapterPosition() != 0)
                    .setText(R.id.item_city_name, item.getCityName())
                    .setGone(R.id.item_city_state, false)
                    .setText(R.id.item_city_letter, letter)
                    .setGone(R.id.item_city_letter, item.isLetter());
            if (textSize > 0)
                ((TextView) helper.getView(R.id.item_city_name)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /**
     * 搜索结果
     */
    public class AddressAdapter extends BaseMultiItemQuickAdapter<SearchBean, BaseViewHolder> {
        public int textSize = DEFAULT_VALUE;
        public String keyword = "";

        public AddressAdapter(Context context, List<SearchBean> data) {
            super(data);
            addItemType(0, R.layout.item_car_online_address);
            addItemType(1, R.layout.item_car_online_search_tip);
            addItemType(2, R.layout.item_car_online_search_report);
        }

        @Override
        public final void convert(BaseViewHolder helper, SearchBean bean) {
            if (bean.getItemType() == 0) {
                // Each character of the keyword becomes its own highlight key, so "ab" gives ["a",
                // "b"] and matching characters of the title are coloured. The plain title is used
                // if the styled text comes out empty.
                List<String> keys = new ArrayList<>();
                char[] chars = keyword.toCharArray();
                int length = chars.length;

                for (int idx = 0; idx < length; idx++) {
                    keys.add(chars[idx] + "");
                }
                SpannableString spannableStrings = TextUtil.getSpannableStrings(context, bean.getTitle(), keys, R.color.blue_text_8);
                if (TextUtil.isEmptyString(spannableStrings.toString())) {
                    helper.setText(R.id.online_address_name, bean.getTitle());
                } else {
                    helper.setText(R.id.online_address_name, spannableStrings);
                }
                BaseLibUtil.setCustomBold(helper, R.id.online_address_name);
                helper.setText(R.id.online_address_des, bean.getSnippet())
                        .setGone(R.id.online_address_des, !TextUtil.isEmptyString(bean.getSnippet()))
                        .setText(R.id.online_address_distance, bean.getDistanceText())
                        .addOnClickListener(R.id.online_address_layout)
                        .addOnClickListener(R.id.online_address_tab_alter);

                TabAlter tabAlter = helper.getView(R.id.online_address_tab_alter);
                // Sub-POIs become tabs. Tapping a tab sends that sub-POI, given the parent's
                // location, to addressListener, which must be set before tabs are tapped.
                if (bean.parseSubPois().size() > 0) {
                    tabAlter.setVisibility(VISIBLE);
                    List<SearchBean> subPoiList = bean.parseSubPois();
                    ArrayList<TabBean> tabList = new ArrayList<>();
                    for (int i = 0; i < subPoiList.size(); i++) {
                        tabList.add(new TabBean(subPoiList.get(i).getSubName()));
                    }

                    tabAlter.setAlterList(false, tabList, position -> {
                        SearchBean subSearchBean = subPoiList.get(position);
                        subSearchBean.setLocation(bean.getLocation());
                        addressListener.onAddress(subSearchBean);
                    });
                } else {
                    tabAlter.setVisibility(GONE);
                }

                if (textSize > 0)
                    ((TextView) helper.getView(R.id.online_address_name)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            } else if (bean.getItemType() == 2) {
                helper.setText(R.id.car_online_report_title, "找不到" + bean.getType() + "车点？");
            }
        }

    }

    /**
     * Builds the trailing report row: custom type "addressReport" and a title of "上" when
     * reportType is 0, else "下".
     */
    private SearchBean getReportBean() {
        SearchBean searchBean = new SearchBean();
        searchBean.setCustomType("addressReport");
        searchBean.setTitle(reportType == 0 ? "上" : "下");
        return searchBean;
    }

    /**
     * 选择城市时隐藏地址信息
     */
    public final void setCityViewVisible(boolean isShow) {
        // Showing the city list hides the search bar's cancel view, and hiding it shows the cancel
        // view again.
        int visibility = isShow ? VISIBLE : GONE;
        if (isShow) {
            search.showCancelView(false);
        } else {
            search.showCancelView(true);
        }
        cityRecycler.setVisibility(visibility);
        sideBar.setVisibility(visibility);
    }

    /**
     * Pushes one pixel size to all three adapters and rebinds them; values of 0 or less are stored
     * but ignored by convert.
     */
    public void setNameTextSize(int size) {
        //加到adapter里面，可以动态更改字体大小
        if (cityAdapter != null) {
            cityAdapter.textSize = size;
            cityAdapter.notifyDataSetChanged();
        }
        if (addressAdapter != null) {
            addressAdapter.textSize = size;
            addressAdapter.notifyDataSetChanged();
        }
        if (historyAdapter != null) {
            historyAdapter.textSize = size;
            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * city bars
     */
    public String[] getBars() {
        // Collects the upper-cased first letters of short names starting with an English letter,
        // deduplicated by the set, then sorts them. isEnglishLetter turns true when any short name
        // is empty or starts otherwise, and that adds "#" at the end. Example: "bj", "sh", "bd",
        // "上" gives [B, S, #].
        PinyinComparator comparator = new PinyinComparator();
        Set<String> cityNameSet = new HashSet<>();
        List<String> resultList = new ArrayList<>();
        boolean isEnglishLetter = false;

        for (TargetModel city : cityList) {
            if (!TextUtil.isEmptyString(city.getShortName()) && TextUtil.isEnglish(city.getShortName().charAt(0) + "")) {//首字母是英文字母则加入索引，否则归入#
                cityNameSet.add(city.getShortName().toUpperCase().charAt(0) + "");//添加城市的首字母到set集合，set不能重复，达到去重的目的
            } else {
                isEnglishLetter = true;
            }
        }

        Object[] object = cityNameSet.toArray();
        for (int i = object.length - 1; i >= 0; i--) {
            resultList.add(String.valueOf(object[i]));
        }
        Collections.sort(resultList, comparator);//按照字母排序


        ArrayList<String> tmpList = new ArrayList();//创建临时ArrayList<String>，方便使用addAll方法
        tmpList.addAll(resultList);
        if (isEnglishLetter)
            tmpList.add("#");//首字母不是英文字母，则添加# 到末尾
        return tmpList.toArray(new String[0]);
    }

    /**
     * update city name
     *
     * @param keyword name
     */
    public void initCity(String keyword) {
        this.search.setCityText(keyword);
    }

    @SuppressLint("NotifyDataSetChanged")
    public OnlineMapChoice setCityList(List<TargetModel> list) {
        // Flags the first item and every item whose initial differs from the previous one, so A1,
        // A2, B1 flags A1 and B1. Only neighbours are compared, so the input should already be
        // ordered by initial. The caller's objects are flagged in place, then the side bar is
        // rebuilt from the new list.
        cityList.clear();
        List<TargetModel> resultList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TargetModel bean;
            if (i != 0 && list.get(i).isSameInitial(list.get(i - 1))) {
                bean = list.get(i);
            } else {
                bean = list.get(i);
                bean.setLetter();
            }
            resultList.add(bean);
        }

        this.cityList.addAll(resultList);
        sideBar.setBar(getBars());
        cityAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Returns the index in cityList, not the adapter position, of the first city whose short name
     * starts with section after upper-casing. An empty short name counts as "#". Returns -1 when
     * no city matches.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < cityList.size(); i++) {
            String sortStr = cityList.get(i).getShortName();
            if (TextUtils.isEmpty(sortStr)) {
                sortStr = "#";
            }
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 搜索结果
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setAddressList(String keyword, List<SearchBean> beans) {
        // Non-empty results leave choice-city mode if it is active and show the list; empty
        // results hide it.
        if (beans.size() > 0) {
            if (search.isChoiceCity())
                search.choiceCity();
            addressRecycler.setVisibility(VISIBLE);
        } else {
            addressRecycler.setVisibility(GONE);
        }

        addressList.clear();
        addressList.addAll(beans);
        // The report row is added only after real results, so an empty search never shows it
        // alone.
        if (reportEnabled && beans.size() > 0)
            addressList.add(getReportBean());

        // Stored for convert's character highlighting before the rebind.
        addressAdapter.keyword = keyword;
        addressAdapter.notifyDataSetChanged();
    }

    /**
     * 定位城市名称
     */
    public void setCityName(String name) {
        // Grey marks this name, while setLocationCity uses the dim colour; nothing happens before
        // setCityLocationView.
        int color = R.color.grey;
        if (cityHead != null) {
            cityHead.setLocation(name, color);
            cityHead.refreshLocationIcon();
        }
    }

    /**
     * 城市列表头部定位
     *
     * @param activity act
     */
    public void setCityLocationView(Activity activity) {
        // Creates the location header for the city list; the header's listener is built with this
        // view.
        cityHead = new CityHeadView(activity);
        cityHead.setOnHeadListener(new CityHeadListener(this));
        cityAdapter.addHeaderView(cityHead);
    }

    /**
     * 设置常用地址
     */
    public void setCommonAddress(AddressType type, String address) {
        // An empty address falls back to the type's own text; types other than HOME and WORK are
        // ignored.
        if (type == AddressType.HOME) {
            if (TextUtil.isEmptyString(address)) {
                homeView.setText(type.getText());
            } else {
                homeView.setText(address);
            }
        } else if (type == AddressType.WORK) {
            if (TextUtil.isEmptyString(address)) {
                workView.setText(type.getText());
            } else {
                workView.setText(address);
            }
        }
    }

    /**
     * 搜索框提示文字
     *
     * @param cityName 提示
     */
    public void setHint(String cityName) {
        search.setHint(cityName);
    }

    /**
     * 支持举报车点
     *
     * @param type 上车点/下车点
     */
    public void setSupportReport(int type) {
        // Takes effect on the next setAddressList or setHistoryList call; the lists already shown
        // are not changed.
        reportEnabled = true;
        reportType = type;
    }

    public ClearEditText getEditView() {
        return search.getEditView();
    }

    /**
     * 城市选择监听
     */
    public interface OnChoiceCityListener {
        /**
         * 选择城市
         *
         * @param cityInfo 城市信息
         */
        void onCity(TargetModel cityInfo);

        /**
         * 重新定位
         */
        void onLocation();
    }

    /**
     * 地址选择监听
     */
    public interface OnChoiceAddressListener {
        /**
         * 选择地址
         *
         * @param bean address
         */
        void onAddress(SearchBean bean);
    }

    /**
     * 历史地址选择监听
     */
    public interface OnChoiceHistoryListener {
        /**
         * 选择地址
         *
         * @param bean address
         */
        void onHistory(SearchBean bean);
    }

    /**
     * 常用地址选择监听
     */
    public interface OnCommonAddressListener {
        /**
         * 选择常用地址
         *
         * @param type type
         */
        void onAddress(AddressType type);
    }

    public void setOnCityChoice(OnChoiceCityListener listener) {
        this.cityListener = listener;
    }

    /**
     * Returns this for chaining, unlike the city and history setters.
     */
    public OnlineMapChoice setOnAddressChoice(OnChoiceAddressListener listener) {
        this.addressListener = listener;
        return this;
    }

    public void setOnHistoryChoice(OnChoiceHistoryListener listener) {
        this.historyListener = listener;
    }

    /**
     * @param listener 监听
     */
    public void setOnCommonAddress(OnCommonAddressListener listener) {
        this.commonAddressListener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setHistoryList(List<SearchBean> list) {
        historyList.clear();
        historyList.addAll(list);
        // Same rule as setAddressList: the report row follows only a non-empty history.
        if (reportEnabled && list.size() > 0)
            historyList.add(getReportBean());

        historyAdapter.notifyDataSetChanged();
    }

    /**
     * @param model 定位信息
     */
    public void setLocationCity(TargetModel model) {
        // A null model is ignored and the previous locationCity is kept.
        if (model == null)
            return;

        this.locationCity = model;

        int color = R.color.dim;
        String name = locationCity.getCityName();
        if (cityHead != null) {
            cityHead.setLocation(name, color);
            cityHead.refreshLocationIcon();
        }
        // Hides the service-error view that setLocationErrorTip shows.
        if (cityHead != null)
            cityHead.setServiceView(false);
    }

    public OnlineMapChoice setSearchListener(SearchView.OnSearchChange searchChange, OnClickListener searchClick, SearchView.OnSearchDelete searchDelete) {
        search.setSearchListener(searchChange, searchClick, searchDelete);
        return this;
    }

    /**
     * 定位失败
     */
    public void setLocationErrorTip() {
        // cityHead is used without a null check, so setCityLocationView must have run.
        cityHead.setServiceView(true);
    }

    public void setCommonAddressView(Activity activity) {
        // Inflated without a parent and added as a header of the history list. Home and work taps
        // go to handlers built with this view.
        View headerView = activity.getLayoutInflater().inflate(R.layout.include_car_common_address, null);
        LinearLayout homeLayout = headerView.findViewById(R.id.search_address_home_layout);
        homeView = headerView.findViewById(R.id.search_address_home);
        LinearLayout workLayout = headerView.findViewById(R.id.search_address_work_layout);
        workView = headerView.findViewById(R.id.search_address_work);

        RxViewUtils.clicks(homeLayout, new ClickCallback(15, this));
        RxViewUtils.clicks(workLayout, new AddressResultCallback(10, this));
        historyAdapter.addHeaderView(headerView);
    }

    /**
     * Unlike setCityViewVisible(true), this leaves the search bar's cancel view unchanged.
     */
    public void showCityView() {
        cityRecycler.setVisibility(VISIBLE);
        sideBar.setVisibility(VISIBLE);
    }

}
