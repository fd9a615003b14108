/*
 * A search panel widget that switches between a city picker and address search. It stacks a search
 * bar, a history list, an address result list and a letter-grouped city list with a side index
 * bar. The constructor inflates the layout and wires the adapters to the three backing lists.
 * Callers then fill the lists through the setters and receive picks through the three listener
 * interfaces. City mode (showCityView) shows the city list and blocks typing; selectCity leaves
 * it, clears old results and enables input again. The location setters do nothing visible until
 * setCityLocationView has created the header view.
 */
package com.caltevan.client.car.charter.widget;



import mapsupport.ProtocolClickSpan;
import citypicker.CityItemClickListener;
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import charter.CharterCityUtil;
import b4.MapChoiceRunnable;
import b4.CopyTicketClickListener;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.adapter.CharterCityAdapter;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.charter.CharterCityResult;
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

import o0.LocationIconClick;

import p2.DelayedTaskRunnable;
import p2.ChildSaveClickListener;
import p2.ChildBirthdayClickListener;
import listener.ActivityResultCallback;

/**
 *<p>
 *<b>类描述：地图定位选择视图</b>
 *<p>
 */
public class CharterMapChoice extends LinearLayout {

    /**
     * The first index of the city data. In setCityList it always starts a letter group, and the
     * short-circuit check at this index keeps dataList.get(i-1) from being read at i = 0.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Stored by setLocationCity and read when the header's city entry is tapped.
     */
    public CharterCityResult locationCity;
    /**
     * Posted by initCity with a 300 ms delay on handler, then removed and cleared in onDestroy.
     */
    public Runnable delayedTask;

    public Context context;
    public MyHandler handler;
    /**
     * The three lists are handed to their adapters when those are built and are later cleared and
     * refilled in place by the setters, never replaced.
     */
    public final ArrayList<CharterCityResult> cityList = new ArrayList<>();
    public final ArrayList<SearchBean> addressList = new ArrayList<>();
    public final ArrayList<SearchBean> historyList = new ArrayList<>();

    public MapSearch mapSearch;
    public RecyclerView historyRecycler,addressRecycler,cityRecycler;
    public SideBar sideBar;
    public DefaultPage noDataPage;
    public TextView tipView;
    public HistoryAdapter historyAdapter;
    public AddressAdapter addressAdapter;
    public CharterCityAdapter cityAdapter;
    public LinearLayoutManager cityLayoutManager;
    public CityHeadView headView;

    public OnChoiceAddressListener addressListener;//点击地址项
    public OnChoiceHistoryListener historyListener;//点击历史项
    public OnChoiceCityListener cityListener;//点击城市选择


    /**
     * Only this constructor inflates the layout and assigns the views, adapters and handler that
     * the other methods use.
     */
    public CharterMapChoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        delayedTask = new DelayedTaskRunnable(this, 1);
        LayoutInflater.from(context).inflate(R.layout.model_car_lib_nap_choice, this, true);
        handler = new MyHandler(context);
        mapSearch = findViewById(R.id.map_choice_search);
        mapSearch.showCancelView(true);//显示取消按钮
        // Typing stays off until a city is known; initCity, hideCityChoice and selectCity turn it
        // back on.
        mapSearch.setCanInput(false);
        historyRecycler = findViewById(R.id.map_history_recycler);
        addressRecycler = findViewById(R.id.map_choice_recycler);
        cityRecycler = findViewById(R.id.map_city_recycler);
        sideBar = findViewById(R.id.map_city_side);
        noDataPage = findViewById(R.id.map_choice_no_data);
        tipView = findViewById(R.id.map_tip);
        cityLayoutManager = new LinearLayoutManager(context);
        cityRecycler.setAdapter(cityAdapter);
        cityRecycler.setLayoutManager(cityLayoutManager);
        cityAdapter = new CharterCityAdapter(cityList);
        // Taps on city rows go through CityItemClickListener, which is built with this view.
        cityRecycler.addOnItemTouchListener(new CityItemClickListener(this));
        cityRecycler.setAdapter(cityAdapter);
        sideBar.setOnTouchingLetterChangedListener(new ActivityResultCallback(6, this));
        addressRecycler.setLayoutManager(new LinearLayoutManager(context));
        addressAdapter = new AddressAdapter(context, addressList);
        // Child clicks registered in AddressAdapter.convert (the row layout and the sub-point tab
        // strip) reach this listener.
        addressAdapter.setOnItemChildClickListener(new ChildBirthdayClickListener(8, this));
        addressRecycler.setAdapter(addressAdapter);
        historyRecycler.setLayoutManager(new LinearLayoutManager(context));
        historyAdapter = new HistoryAdapter(historyList);
        historyRecycler.addOnItemTouchListener(new ProtocolClickSpan(this));
        historyRecycler.setAdapter(historyAdapter);
        // The city part of the search bar and its search action get their own handlers; the search
        // handler is built with the context, not with this view.
        mapSearch.setCityClick(new ChildSaveClickListener(5,this));
        mapSearch.setSearchClick(new LocationIconClick(6,context));
    }

    public CharterMapChoice(Context context) {
        super(context);
        delayedTask = new MapChoiceRunnable(0, this);
    }

    public CharterMapChoice setSearchListener(SearchView.OnSearchChange onSearchChange, View.OnClickListener onClickListener,
                                  SearchView.OnSearchDelete onSearchDelete){
        mapSearch.setSearchListener(onSearchChange,onClickListener,onSearchDelete);
        return this;
    }

    /**
     * Leaves city mode after a pick. It clears the typed text and the address results, reports the
     * city, shows its name, enables input, opens the keyboard and hides the city list.
     * cityListener must be set before any city is picked, because it is called here without a null
     * check.
     */
    public static void selectCity(CharterMapChoice choice, CharterCityResult item){
        choice.mapSearch.getEditView().setText("");
        choice.addressList.clear();
        choice.addressAdapter.notifyDataSetChanged();
        choice.mapSearch.choiceCity();//隐藏城市选择标记
        choice.cityListener.onCity(item);
        choice.mapSearch.setCityText(item.getCityName());
        choice.mapSearch.setCanInput(true);//可以输入
        SoftInput.showSoftInput(choice.context,choice.mapSearch.getEditView());
        choice.hideCityView();
    }


    public void setHint(String hint){
        mapSearch.setHint(hint);
    }

    public ClearEditText getEditView(){
        return mapSearch.getEditView();
    }

    public CharterMapChoice setOnAddressChoice(OnChoiceAddressListener addressListener){
        this.addressListener = addressListener;
        return this;
    }

    public void setOnHistoryChoice(OnChoiceHistoryListener historyListener){
        this.historyListener = historyListener;
    }

    public void setOnCityChoice(OnChoiceCityListener listener){
        this.cityListener = listener;
    }

    public void showTipView(boolean show){
        tipView.setVisibility(show ? VISIBLE : GONE);
    }



    /**
     * A null city is ignored, so the previous located city stays. Without a header the city is
     * only stored. With a header it shows the name in the dim colour and hides the service-error
     * view.
     */
    public void setLocationCity(CharterCityResult locationCity) {
        if(locationCity==null){return;}
        this.locationCity = locationCity;
        String name = locationCity.getCityName();
        int color = R.color.dim;
        if (headView != null) {
            headView.setLocation(name, color);
            headView.refreshLocationIcon();
        }
        if (headView != null) {
            headView.setServiceView(false);
        }
    }

    /**
     * Shows the error tip in the header's service view. Before setCityLocationView has run, this
     * does nothing.
     */
    public void setLocationErrorTip(String tip) {
        if (headView != null) {
            headView.setServiceView(true, tip);
        }
    }

    /**
     * Creates the header that holds the located city and adds it above the city rows.
     * setLocationCity, setLocationErrorTip and setCityName have no visible effect until this runs.
     */
    public void setCityLocationView(Activity activity) {
        headView = new CityHeadView(activity);
        headView.setOnHeadListener(new CityHeadView.OnHeadListener() {
            @Override
            public void onLocation() {
                // A location tap is only forwarded; retrying the location is left to the listener.
                if (cityListener != null) cityListener.onLocation();
            }

            @Override
            public void onCity() {
                // The located city is selected only when CharterCityUtil.findCityByCode matches its city
                // number in cityList. A location outside the loaded list does nothing on tap.
                if(locationCity!=null && CharterCityUtil.findCityByCode(locationCity.getCityNo(),cityList)!=null){
                    selectCity(CharterMapChoice.this, locationCity);
                }
            }
        });
        cityAdapter.addHeaderView(headView);
    }

    /**
     * Enters city mode: the search bar shows its city marker, the city list and side bar appear,
     * and input is blocked.
     */
    public void choiceCity(){
        mapSearch.choiceCity();
        showCityView();
    }

    /**
     * Shows a name in grey in the header without changing locationCity, so a header tap still
     * selects the last city passed to setLocationCity.
     */
    public void setCityName(String city){
        String name = city;
        int color = R.color.grey;
        if (headView != null) {
            headView.setLocation(name, color);
            headView.refreshLocationIcon();
        }
    }

    /**
     * Clearing the field after removal makes a second call do nothing.
     */
    public void onDestroy() {
        if (delayedTask != null) {
            handler.removeCallbacks(delayedTask);
            delayedTask = null;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setHistoryList(List<SearchBean> list){
        historyList.clear();
        historyList.addAll(list);
        historyAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setAddressList(List<SearchBean> list){
        if(list.size()>0){
            if(mapSearch.isChoiceCity()){
                mapSearch.choiceCity();
            }
            addressRecycler.setVisibility(VISIBLE);
        }else{
            noDataPage.setVisibility(GONE);
            addressRecycler.setVisibility(GONE);
        }
        addressList.clear();
        addressList.addAll(list);
        addressAdapter.notifyDataSetChanged();
    }

    public void showNoData(boolean show){
        noDataPage.setVisibility(show ? VISIBLE : GONE);
    }

    public void hideCityChoice(){
        mapSearch.setCanInput(true);//可以输入
        mapSearch.showCityView(false);
    }

    /**
     * A null or empty city disables input and shows a placeholder prompt in the city slot. A real
     * name enables input and posts delayedTask after 300 ms. For example, initCity("") posts
     * nothing, while a city name schedules one run.
     */
    public void initCity(String city){
        boolean hasCity = !TextUtil.isEmptyString(city);
        mapSearch.setCanInput(hasCity);
        if(!hasCity){
            city = "请选择城市";
        }else{
            handler.postDelayed(delayedTask, 300);
        }
        mapSearch.setCityText(city);
    }

    //显示城市选择标记
    public void showCityView(){
        cityRecycler.setVisibility(VISIBLE);
        sideBar.setVisibility(VISIBLE);
        mapSearch.showCancelView(false);
        mapSearch.choiceCity(true);
        tipView.setVisibility(GONE);
        mapSearch.setCanInput(false);//不可输入
        SoftInput.hideSoftInput(context,mapSearch.getEditView());
    }
    //隐藏城市选择标记
    public void hideCityView(){
        mapSearch.showCancelView(true);
        cityRecycler.setVisibility(GONE);
        sideBar.setVisibility(GONE);
    }

    //设置排列的列表数据
    @SuppressLint("NotifyDataSetChanged")
    public CharterMapChoice setCityList(List<CharterCityResult> dataList) {
        cityList.clear();
        List<CharterCityResult> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            CharterCityResult cityResult;
            if (i == DEFAULT_INDEX || !dataList.get(i).isSameInitial(dataList.get(i-1))) {
                cityResult = dataList.get(i);
                cityResult.setLetter(true);
            } else {
                cityResult = dataList.get(i);
            }
            list.add(cityResult);
        }
        cityList.addAll(list);
        //设置索引值
        sideBar.setBar(getBars());
        cityAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Builds the side-bar letters. A map collects the distinct uppercase first letters of
     * shortName where that first character passes isEnglish. An empty shortName, or one starting
     * with another character, sets hasOtherCity, which adds "#" after the sorted letters. For
     * example, shortNames "bj", "sh", "" and "bd" give the keys B and S, then "#".
     */
    public String[] getBars() {
        PinyinComparator mPinyinComparator = new PinyinComparator();
        Map<String, String> map = new HashMap<>(cityList.size());
        boolean hasOtherCity = false;
        for (CharterCityResult item : cityList) {
            if (!TextUtil.isEmptyString(item.getShortName()) && TextUtil.isEnglish(String.valueOf(item.getShortName().charAt(0)))) {
                map.put(String.valueOf(item.getShortName().toUpperCase().charAt(0)), "0");
            } else {//存在非英文
                hasOtherCity = true;
            }
        }
        Object[] values = map.keySet().toArray();
        List<String> strList = new ArrayList<>();
        // The reversed copy is re-sorted by PinyinComparator right after, so the final order comes
        // only from that comparator.
        for (int i = values.length - 1; i >= 0; i--) {
            strList.add((String) values[i]);
        }
        Collections.sort(strList, mPinyinComparator);
        List<String> list = new ArrayList<>(strList);
        if (hasOtherCity) {
            list.add("#");
        }
        return list.toArray(new String[0]);
    }

    /**
     * Returns the first index in cityList whose shortName starts, after upper-casing, with
     * section; an empty shortName counts as "#". The index counts only cityList entries, not the
     * header added by setCityLocationView. It returns -1 when nothing matches.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < cityList.size(); i++) {
            String sortStr = cityList.get(i).getShortName();
            if (TextUtils.isEmpty(sortStr)) sortStr = "#";
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }


    public interface OnChoiceAddressListener {
        void onAddress(SearchBean searchBean);
    }

    public interface OnChoiceHistoryListener {
        void onHistory(SearchBean searchBean);
    }

    /**
     * onCity is called from selectCity and onLocation from the header's location tap.
     */
    public interface OnChoiceCityListener {
        void onCity(CharterCityResult cityResult);
        void onLocation();
        void onClickCity();
    }


    public static class HistoryAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

        public HistoryAdapter(@Nullable List<SearchBean> data) {
            super(R.layout.item_car_online_search, data);
        }

        @Override
        public void convert(BaseViewHolder helper,SearchBean item) {
            helper.setText(R.id.online_search_name,item.getTitle())
                    .setText(R.id.online_search_address,item.getSnippet());
            ImageView imageView = helper.getView(R.id.online_search_icon);
            int icon;
            if(!TextUtil.isEmptyString(item.getHistory())){
                icon = R.mipmap.car_search_location_gray;
            }else if(!TextUtil.isEmptyString(item.getIsLocation()) && YesNo.TRUE.getValue().equals(item.getIsLocation())){
                icon = R.mipmap.car_search_location_red;
            }else{
                if(TextUtil.isEmptyString(item.getIsPoint())){
                    icon = R.mipmap.car_search_location_blue;
                }else{
                    icon = R.mipmap.car_search_location_orange;
                }
            }
            imageView.setImageResource(icon);
            BaseLibUtil.setCustomBold(helper,R.id.online_search_name);
        }
    }


    /**
     * This adapter is non-static because each sub-point listener is built with the enclosing
     * CharterMapChoice.
     */
    public class AddressAdapter extends BaseQuickAdapter<SearchBean,BaseViewHolder> {

        public AddressAdapter( Context context, List<SearchBean> data) {
            super(R.layout.item_car_online_address, data);
        }

        @Override
        public void convert(BaseViewHolder helper, SearchBean item) {
            helper.setText(R.id.online_address_name,item.getTitle())
                    .setText(R.id.online_address_des,item.getSnippet())
                    .setText(R.id.online_address_distance,item.getDistanceText())
                    .addOnClickListener(R.id.online_address_layout)
                    .addOnClickListener(R.id.online_address_tab_alter);
            TabAlter alterView = helper.getView(R.id.online_address_tab_alter);
            // Sub-points become one tab each, labelled by getSubName. The tab strip is hidden when
            // there are none, and a tap on a tab is handled by CopyTicketClickListener with the
            // row's item.
            List<SearchBean> list = item.parseSubPois();
            if(list.size()>0){
                alterView.setVisibility(VISIBLE);
                List<TabBean> tabBeans = new ArrayList<>();
                for (int i=0;i<list.size();i++){
                    tabBeans.add(new TabBean(list.get(i).getSubName()));
                }
                alterView.setAlterList(false,tabBeans, new CopyTicketClickListener(CharterMapChoice.this, item));
            }else{
                alterView.setVisibility(GONE);
            }
            BaseLibUtil.setCustomBold(helper,R.id.online_address_name);
        }
    }

    /**
     *<p>
     *<b>类描述：城市列表选择适配器</b>
     *<p>
     */
    public static class CityAdapter extends BaseQuickAdapter<CharterCityResult,BaseViewHolder> {

        public CityAdapter(List<CharterCityResult> list){
            super(R.layout.item_car_lib_city, list);
        }

        @Override
        public void convert(BaseViewHolder helper, CharterCityResult item) {
            //首位和字母首位不显示线条
            if(helper.getAdapterPosition()!=0 && !item.isLetter()){
                helper.getView(R.id.item_city_line).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.item_city_line).setVisibility(View.GONE);
            }
            // The letter label shows the uppercase first character of shortName, or "#" when it is
            // empty. It is visible only on rows that setCityList flagged as a group start.
            helper.setGone(R.id.item_city_line,helper.getAdapterPosition()!=0)
                    .setText(R.id.item_city_name,item.getCityName())
                    .setText(R.id.item_city_letter,TextUtils.isEmpty(item.getShortName()) ? "#" : "" + item.getShortName().toUpperCase().charAt(0))
                    .setGone(R.id.item_city_letter,item.isLetter());
        }
    }

}
