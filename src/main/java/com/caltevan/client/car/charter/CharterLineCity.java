/*
 * Lists the cities that offer line charter, with a header showing the located city, an alphabet
 * side bar, and a search mode that swaps in a second list. Both adapters are built on the
 * presenter's cities and searchResults lists, so the presenter fills those lists and the notify
 * methods only refresh views. initCreate requests the city list, notifyCity then rebuilds the
 * side-bar letters, and notifyLocation marks whether the located city is served. Typing a query
 * switches to search results, and clearing or deleting it switches back.
 */
package com.caltevan.client.car.charter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import charter.CharterCityUtil;

import citypicker.CityHeadListener;
import citypicker.CityItemClickListener;
import citypicker.CityLocationCallback;
import citypicker.SearchItemClickListener;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarCharterLineCityBinding;
import com.caltevan.client.car.charter.adapter.CharterCityAdapter;
import com.caltevan.client.car.charter.presenter.CharterLineCityPresenter;
import com.caltevan.client.car.charter.presenter.CityListCallback;
import com.caltevan.client.data.entity.charter.CharterCityResult;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.widget.CityHeadView;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.PinyinComparator;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.SideBar;

import model.CharterModel;

import route.ProductType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

public class CharterLineCity extends BaseCarActivity<CharterLineCityPresenter, ActivityCarCharterLineCityBinding>
        implements CharterLineCityPresenter.CharterView {

    public static final int CHARTER_REQUEST_CODE = 0;

    /**
     * This header row is added to cityAdapter and moves every city down one adapter position,
     * which scrollToLetter allows for.
     */
    public CityHeadView headView;
    /**
     * Fallback name source in notifyLocation when the presenter's location is not in the city
     * list.
     */
    public LocationBean location;

    /**
     * cityAdapter shows all cities and searchAdapter the filtered ones; each is built on the
     * presenter list it shows.
     */
    public CharterCityAdapter cityAdapter, searchAdapter;
    public LinearLayoutManager layoutManager;

    /**
     * Matching is a case-sensitive substring test on the name, full pinyin and short pinyin, and a
     * city is added once even when several fields match.
     */
    public static void searchCity(CharterLineCity activity, String key) {
        activity.mDataBinding.charterLineCitySearchLayout.setVisibility(View.VISIBLE);
        activity.mDataBinding.charterLineCityLayout.setVisibility(View.GONE);
        CharterLineCityPresenter presenter = activity.mPresenter;
        presenter.searchResults.clear();
        for (int i = 0; i < presenter.cities.size(); i++) {
            CharterCityResult result = presenter.cities.get(i);
            if (result.getCityName().contains(key) || result.getPinyin().contains(key)
                    || result.getShortPinyin().contains(key)) {
                // Resets the choice flag of each match before it is listed.
                result.setChoice(false);
                presenter.searchResults.add(result);
            }
        }
        // Goes through the view passed to the presenter to refresh the search list and its
        // no-results text.
        presenter.mView.notifySearch();
    }

    public static void hideSearch(CharterLineCity activity) {
        activity.mDataBinding.charterLineCitySearchLayout.setVisibility(View.GONE);
        activity.mDataBinding.charterLineCityLayout.setVisibility(View.VISIBLE);
        SoftInput.hideSoftInput(activity.mContext, activity.mDataBinding.charterLineCitySearch.getEditView());
    }

    public static void scrollToLetter(CharterLineCity activity, String letter) {
        // Only the first character of the touched letter is compared.
        char firstLetter = letter.charAt(0);
        int position = -1;
        for (int i = 0; i < activity.mPresenter.cities.size(); i++) {
            String pinyin = activity.mPresenter.cities.get(i).getPinyin();
            if (TextUtils.isEmpty(pinyin)) {
                // Cities with no pinyin count as "#", so touching "#" jumps to the first of them.
                pinyin = "#";
            }
            if (pinyin.toUpperCase().charAt(0) == firstLetter) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            activity.mDataBinding.charterLineCityRecycler.scrollToPosition(position);
            LinearLayoutManager mLayoutManager = activity.layoutManager;
            // Adding 1 skips the header view at adapter position 0, and offset 0 puts the city's
            // row at the top.
            mLayoutManager.scrollToPositionWithOffset(position + 1, 0);
            activity.layoutManager.setStackFromEnd(false);
        }
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_charter_line_city);

        // Kept in a field because scrollToLetter scrolls through it.
        layoutManager = new LinearLayoutManager(mContext);
        mDataBinding.charterLineCityRecycler.setLayoutManager(layoutManager);

        cityAdapter = new CharterCityAdapter(mPresenter.cities);
        mDataBinding.charterLineCityRecycler.addOnItemTouchListener(new CityItemClickListener(this));

        headView = new CityHeadView(mContext);
        headView.setOnHeadListener(new CityHeadListener(this));
        cityAdapter.addHeaderView(headView);
        // The text explains the location permission request.
        doLocation(false, "授权位置权限，将用于帮助您便捷查找当前出发城市", new CityLocationCallback(this));

        mDataBinding.charterLineCityRecycler.setAdapter(cityAdapter);

        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(mContext);
        mDataBinding.charterLineCitySearchRecycler.setLayoutManager(searchLayoutManager);

        searchAdapter = new CharterCityAdapter(mPresenter.searchResults);
        mDataBinding.charterLineCitySearchRecycler.addOnItemTouchListener(new SearchItemClickListener(this));
        mDataBinding.charterLineCitySearchRecycler.setAdapter(searchAdapter);

        mDataBinding.charterLineCitySearch.setOnSearchCallBack((content, showTip) -> {
            if (!showTip && !TextUtil.isEmptyString(content)) {
                searchCity(this, content);
            } else {
                hideSearch(this);
            }
        });
        mDataBinding.charterLineCitySearch.setOnDeleteCallBack(v -> hideSearch(this));
        mDataBinding.charterLineCitySide.setOnTouchingLetterChangedListener(letter -> scrollToLetter(this, letter));
        // Asks only for cities of the line product type. Loading is shown before the request, and
        // the result goes to the presenter through CityListCallback.
        HashMap<String, String> map = new HashMap<>(1);
        map.put("bizType", ProductType.LINE.getType());
        mPresenter.mView.loading();
        mPresenter.mModel.getCityList(map, new CityListCallback(mPresenter));
    }

    public final void setLocationView(int color, String name) {
        if (headView != null) {
            headView.setLocation(name, color);
            headView.refreshLocationIcon();
        }
    }

    @Override
    public final CharterLineCityPresenter initPresenter() {
        return new CharterLineCityPresenter(mContext, this, new CharterModel());
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void notifyCity() {
        // The adapter shows mPresenter.cities, so it is refreshed before the side-bar letters are
        // worked out.
        cityAdapter.notifyDataSetChanged();
        SideBar charterLineCitySide = mDataBinding.charterLineCitySide;
        PinyinComparator comparator = new PinyinComparator();
        HashSet<String> letterSet = new HashSet<>();
        ArrayList<String> letterList = new ArrayList<>();
        // 拼音不以英文字母开头的城市归入“#”
        boolean hasOther = false;
        for (CharterCityResult result : mPresenter.cities) {
            // Only pinyin whose first character is an English letter adds a letter; empty or other
            // pinyin only sets hasOther.
            if (!TextUtil.isEmptyString(result.getPinyin()) && TextUtil.isEnglish(String.valueOf(result.getPinyin().charAt(0)))) {
                letterSet.add(String.valueOf(result.getPinyin().toUpperCase().charAt(0)));
                continue;
            }
            hasOther = true;
        }
        Object[] letters = letterSet.toArray();
        for (int i = letters.length - 1; i >= 0; i--) {
            letterList.add((String) letters[i]);
        }
        // Sorted with PinyinComparator, and "#" is appended after sorting so it always ends the
        // bar.
        Collections.sort(letterList, comparator);
        ArrayList<String> barList = new ArrayList<>(letterList);
        if (hasOther) {
            barList.add("#");
        }
        charterLineCitySide.setBar(barList.toArray(new String[0]));
    }

    @Override
    public final void notifyLocation() {
        if (headView == null) {
            return;
        }
        if (mPresenter.location != null) {
            // A located city counts as served only if its code is in the loaded list;
            // setServiceView shows the notice when it is not.
            CharterCityResult cityResult = CharterCityUtil.findCityByCode(mPresenter.location.getCityNo(), mPresenter.cities);
            String name;
            int color;
            if (cityResult != null) {
                name = mPresenter.location.getCityName();
                color = R.color.dim;
            } else if (location != null) {
                name = location.getCity();
                color = R.color.grey;
            } else {
                name = mPresenter.location.getCityName();
                color = R.color.grey;
            }
            setLocationView(color, name);
            headView.setServiceView(cityResult == null, "当前城市未开通包车业务");
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void notifySearch() {
        if (mPresenter.searchResults.size() > 0) {
            mDataBinding.charterLineCitySearchNo.setVisibility(View.GONE);
        } else {
            mDataBinding.charterLineCitySearchNo.setVisibility(View.VISIBLE);
            // Empty results show the query in the no-results text.
            mDataBinding.charterLineCitySearchNo.setText("暂无“" + mDataBinding.charterLineCitySearch.getText() + "”出发的城市");
        }
        // Refreshed last, so the list and the no-results text change together.
        searchAdapter.notifyDataSetChanged();
    }
}
