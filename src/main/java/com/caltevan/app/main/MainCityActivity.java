/*
 * City picker: loads the city list through MainCityPresenter and shows it with a header row and a
 * letter side bar. It swaps to a separate search list while a key is entered. The presenter's
 * cityList and searchCityList are shared by reference with the two adapters, so refilling them and
 * calling notifyCityList or notifySearchCityList refreshes the screen. The header shows the
 * located city, and leaving with no cached city returns a LocationBean with result code 2.
 */
package com.caltevan.app.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseMainActivity;

import com.caltevan.app.main.adapter.MainCityAdapter;
import com.caltevan.app.main.adapter.SearchMainCityAdapter;
import com.caltevan.app.main.presenter.MainCityPresenter;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.global.CommentTemplateCallBack;
import com.caltevan.client.widget.CityHeadView;
import com.caltevan.gz.ticket.R;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.PinyinComparator;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.SideBar;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.zh.carbyticket.databinding.ActivityTicketMainCityBinding;

import comparator.SearchCityComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import calendar.HorizontalCalendarClickListener;

import listener.CalendarDateListener;
import listener.CityHeadClickListener;
import listener.CityItemTouchListener;
import listener.LetterChangedListener;
import listener.LocationResultCallback;
import listener.MarkerClickListener;
import listener.RetryClickListener;
import listener.SearchCityItemTouchListener;

import model.MainModel;

/**
 * 地区选择
 */
public class MainCityActivity extends BaseMainActivity implements MainCityPresenter.CityView {

    /**
     * Wraps presenter.cityList by reference, with headView added as its item at adapter position
     * 0.
     */
    public MainCityAdapter cityAdapter;
    public SearchMainCityAdapter searchAdapter;
    /**
     * Kept so scrollToLetter can scroll the main list with an offset.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Last non-null location from notifyLocationRegion; doBack returns it when no city is cached,
     * and it may still be null then.
     */
    public LocationBean locationBean;
    /**
     * Header row showing the located city; setHeadLocation does nothing while it is null.
     */
    public CityHeadView headView;

    @Override
    public final BaseTicketPresenter initPresenter() {
        return new MainCityPresenter(this, this, new MainModel());
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_ticket_main_city);

        layoutManager = new LinearLayoutManager(mContext);
        ((ActivityTicketMainCityBinding) mDataBinding).mainCityRecycler.setLayoutManager(layoutManager);
        // The adapter wraps the presenter's list itself, so later changes to cityList appear after
        // notifyCityList.
        cityAdapter = new MainCityAdapter(((MainCityPresenter) mPresenter).cityList);
        ((ActivityTicketMainCityBinding) mDataBinding).mainCityRecycler.addOnItemTouchListener(new CityItemTouchListener(this));

        headView = new CityHeadView(mContext);
        headView.setOnHeadListener(new CityHeadClickListener(this));
        // The header shifts every city down one adapter position, which scrollToLetter accounts
        // for.
        cityAdapter.addHeaderView(headView);

        ((ActivityTicketMainCityBinding) mDataBinding).mainCityRecycler.setAdapter(cityAdapter);

        // The search list has its own layout manager and an adapter over presenter.searchCityList,
        // and is visible only while searching.
        LinearLayoutManager searchManager = new LinearLayoutManager(mContext);
        ((ActivityTicketMainCityBinding) mDataBinding).mainCitySearchRecycler.setLayoutManager(searchManager);
        searchAdapter = new SearchMainCityAdapter(((MainCityPresenter) mPresenter).searchCityList);
        ((ActivityTicketMainCityBinding) mDataBinding).mainCitySearchRecycler.setAdapter(searchAdapter);

        ((ActivityTicketMainCityBinding) mDataBinding).mainCitySearchRecycler.addOnItemTouchListener(new SearchCityItemTouchListener(this));

        //搜索城市
        ((ActivityTicketMainCityBinding) mDataBinding).mainCitySearch.setOnSearchCallBack(new MarkerClickListener(0,this));
        //搜索的删除
        ((ActivityTicketMainCityBinding) mDataBinding).mainCitySearch.setOnDeleteCallBack(new HorizontalCalendarClickListener(1,this));
        //侧边栏选中
        ((ActivityTicketMainCityBinding) mDataBinding).mainCitySide.setOnTouchingLetterChangedListener(new LetterChangedListener(this,0));
        //返回
        ((ActivityTicketMainCityBinding) mDataBinding).mainCityTitle.setOnBackListener(new CalendarDateListener(0,this));

        ((MainCityPresenter) mPresenter).loadCityList();
    }

    /**
     * Jumps to the first city whose pinyin starts with the side-bar letter, which must be
     * non-empty; cities with empty pinyin match "#". E.g. for "B" with pinyins aba and beijing the
     * match is index 1, scrolled to adapter position 2 because of the header; with no match the
     * list does not move.
     */
    public static void scrollToLetter(MainCityActivity activity,String letter){
        MainCityPresenter presenter = (MainCityPresenter) activity.mPresenter;
        char c = letter.charAt(0);
        //查找拼音首字母为该字母的第一个城市，拼音为空的归入#
        int position = -1;
        ArrayList<CommentTemplateCallBack> cityList = presenter.cityList;
        for (int i = 0; i < cityList.size(); i++) {
            String pinyin = cityList.get(i).getPinyin();
            if (TextUtils.isEmpty(pinyin)) {
                pinyin = "#";
            }
            // Only the pinyin is upper-cased, so the letter must already be upper case to match.
            if (pinyin.toUpperCase().charAt(0) == c) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            ((ActivityTicketMainCityBinding) activity.mDataBinding).mainCityRecycler.scrollToPosition(position);
            // scrollToPositionWithOffset puts the row at the top edge, taking over from the plain
            // scroll above.
            LinearLayoutManager layoutManager = activity.layoutManager;
            //列表带有头部，位置需加1
            layoutManager.scrollToPositionWithOffset(position + 1, 0);
            layoutManager.setStackFromEnd(false);
        }
    }

    /**
     * Returns from search to the main list and closes the keyboard on the search box.
     */
    public static void hideSearchLayout(MainCityActivity activity){
        ((ActivityTicketMainCityBinding) activity.mDataBinding).mainCitySearchLayout.setVisibility(View.GONE);
        ((ActivityTicketMainCityBinding) activity.mDataBinding).mainCityLayout.setVisibility(View.VISIBLE);
        SoftInput.hideSoftInput(activity, ((ActivityTicketMainCityBinding) activity.mDataBinding).mainCitySearch.getEditView());
    }

    /**
     * Filters cityList by substring of the name, short pinyin or full pinyin, each lower-cased
     * before comparing, so searchKey only matches in lower case.
     */
    public static void searchCity(MainCityActivity activity,String searchKey){
        ((ActivityTicketMainCityBinding) activity.mDataBinding).mainCitySearchLayout.setVisibility(View.VISIBLE);
        ((ActivityTicketMainCityBinding) activity.mDataBinding).mainCityLayout.setVisibility(View.GONE);
        MainCityPresenter presenter = (MainCityPresenter) activity.mPresenter;
        ArrayList<CommentTemplateCallBack> result = new ArrayList<>();
        ArrayList<CommentTemplateCallBack> cityList = presenter.cityList;
        for (int i = 0; i < cityList.size(); i++) {
            CommentTemplateCallBack city = cityList.get(i);
            // A key equal to the full or short pinyin highlights the whole name, e.g. "bj" against
            // short pinyin "bj"; otherwise only the key's text inside the name is wrapped, and a
            // partial pinyin match leaves the highlight unchanged.
            if (city.getCityName().toLowerCase().contains(searchKey)
                    || city.getShortPinyin().toLowerCase().contains(searchKey)
                    || city.getPinyin().toLowerCase().contains(searchKey)) {
                //拼音完全匹配时整个城市名高亮，否则只高亮匹配的文字
                if (!TextUtils.equals(searchKey, city.getPinyin().toLowerCase())
                        && !TextUtils.equals(searchKey, city.getShortPinyin().toLowerCase())) {
                    if (city.getCityName().toLowerCase().contains(searchKey)) {
                        city.setHighlightName(city.getCityName().replace(searchKey, "<font color=\"#0d87e4\">" + searchKey + "</font>"));
                    }
                } else {
                    city.setHighlightName("<font color=\"#0d87e4\">" + city.getCityName() + "</font>");
                }
                result.add(city);
            }
        }
        // Results are ordered by SearchCityComparator for this key before display.
        Collections.sort(result, new SearchCityComparator(searchKey));
        // With no match only notifyNoCity runs and searchCityList keeps its previous contents;
        // otherwise the shared list is cleared and refilled in place so searchAdapter sees the
        // change.
        if (result.size() <= 0) {
            presenter.mView.notifyNoCity();
        } else {
            ArrayList<CommentTemplateCallBack> searchList = presenter.searchCityList;
            searchList.clear();
            searchList.addAll(result);
            presenter.mView.notifySearchCityList();
        }
    }

    public static void reloadCities(MainCityActivity activity){
        ((MainCityPresenter) activity.mPresenter).loadCityList();
    }

    /**
     * Hides the keyboard, returns locationBean through finishWithLocation when no city is cached,
     * and then calls finish.
     */
    public final void doBack(){
        SoftInput.hideSoftInput(this, ((ActivityTicketMainCityBinding) mDataBinding).mainCitySearch.getEditView());
        if (BaseApplication.getInstance().getCacheCity()==null){
            //如果缓存城市=null,去retrun
            finishWithLocation(locationBean);
        }
        finish();
    }

    @Override
    public final void onBackPressed() {
        // doBack finishes the activity before the default back handling runs.
        doBack();
        super.onBackPressed();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void notifyCityList() {
        //访问逆地理城市
        doLocationCacheFirst(false, "授权位置权限，将用于帮助您便捷查找当前出发城市", new LocationResultCallback(this));

        // The adapter refresh follows the location request just started; the side bar is then
        // rebuilt from the same list.
        cityAdapter.notifyDataSetChanged();

        SideBar sideBar = ((ActivityTicketMainCityBinding) mDataBinding).mainCitySide;
        MainCityPresenter presenter = (MainCityPresenter) mPresenter;
        PinyinComparator comparator = new PinyinComparator();
        ArrayList<CommentTemplateCallBack> cityList = presenter.cityList;
        // The map keys collect each distinct upper-case first letter of a pinyin that starts with
        // an English letter; a city with empty or non-letter pinyin only sets hasOther.
        HashMap<String, String> letterMap = new HashMap<>(cityList.size());
        ArrayList<String> letters = new ArrayList<>();
        boolean hasOther = false;
        for (CommentTemplateCallBack city : cityList) {
            if (!TextUtil.isEmptyString(city.getPinyin()) && TextUtil.isEnglish(String.valueOf(city.getPinyin().charAt(0)))) {
                letterMap.put(String.valueOf(city.getPinyin().toUpperCase().charAt(0)), "0");
                continue;
            }
            hasOther = true;
        }
        Object[] letterKeys = letterMap.keySet().toArray();
        for (int i = letterKeys.length - 1; i >= 0; i--) {
            letters.add((String) letterKeys[i]);
        }
        // Sorting with PinyinComparator fixes the order whatever order the keys were copied in;
        // e.g. pinyins beijing, aba, baoding and one empty give A, B and then #.
        Collections.sort(letters, comparator);
        ArrayList<String> bars = new ArrayList<>(letters);
        //拼音不以字母开头的城市归入#
        if (hasOther) {
            // Added after the sort so "#" is always the last entry.
            bars.add("#");
        }
        sideBar.setBar(bars.toArray(new String[0]));
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void notifySearchCityList() {
        ((ActivityTicketMainCityBinding) mDataBinding).mainCitySearchNoData.setVisibility(View.GONE);
        ((ActivityTicketMainCityBinding) mDataBinding).mainCitySearchRecycler.setVisibility(View.VISIBLE);
        // Hides the no-result view and refreshes the search adapter over the refilled list.
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the main no-data view with the network-error text, image and a retry button bound to
     * RetryClickListener.
     */
    @Override
    public final void notifyNetError() {
        ((ActivityTicketMainCityBinding) mDataBinding).mainCityNoData.setVisibility(View.VISIBLE);
        ((ActivityTicketMainCityBinding) mDataBinding).mainCityNoData.setText(getResources().getString(R.string.network_error))
                .setImage(R.mipmap.ticket_net_default)
                .setButton(getResources().getString(R.string.click_retry))
                .setOnButtonClick(new RetryClickListener(0,this));
    }

    /**
     * Replaces the search list with the no-result view when a search finds nothing.
     */
    @Override
    public final void notifyNoCity() {
        ((ActivityTicketMainCityBinding) mDataBinding).mainCitySearchRecycler.setVisibility(View.GONE);
        ((ActivityTicketMainCityBinding) mDataBinding).mainCitySearchNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public final void notifyLocationRegion(LocationBean locationBean) {
        // A null location shows "无服务" in grey and keeps any earlier locationBean; a non-null one
        // is stored and its city is shown in the dim colour.
        int color = R.color.grey;
        String area = "无服务";
        if(locationBean!=null){
            this.locationBean=locationBean;
            area = locationBean.getCity();
            color = R.color.dim;
        }
        setHeadLocation(color, area);
    }

    /**
     * 设置城市标题
     */
    public final void setHeadLocation(int color, String area) {
        // The header is created in initCreate, so a location that arrives before that is not
        // shown.
        if (headView!=null) {
            headView.setLocation(area,color);
            headView.refreshLocationIcon();
        }
    }

    /**
     * 关闭当前页面返回值
     */
    public final void finishWithLocation(LocationBean locationBean){
        SoftInput.hideSoftInput(this, ((ActivityTicketMainCityBinding) mDataBinding).mainCitySearch.getEditView());

        // Result code 2 carries the LocationBean, possibly null, under the key "locationBean".
        Intent intent = new Intent();
        intent.putExtra("locationBean", locationBean);
        setResult(2,intent);
        finish();
    }
}
