/*
 * Search bar with a city toggle. The two-argument constructor inflates the layout, sets an asset
 * icon font on the triangle glyph and routes taps on the city area to a click handler. Most other
 * methods forward to the embedded SearchView. The boolean choiceCity state picks an up or down
 * triangle glyph. Toggling it without an argument also reports the new state to the
 * OnCheckListener.
 */
package com.caltevan.client.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.lib.inter.OnCheckListener;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.widget.SearchView;

import event.CityToggleClick;

public class MapSearch extends LinearLayout {
    public TextView choiceIcon;
    public LinearLayout cityLayout;
    public TextView cityText;
    public SearchView searchView;
    public boolean choiceCity = false;
    public OnCheckListener cityCheckListener;

    public MapSearch(Context context) {
        super(context);
    }

    public MapSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The icon strings set on choiceIcon are drawn with this asset font; a new Typeface is
        // loaded on each construction.
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");

        LayoutInflater.from(context).inflate(R.layout.widget_car_map_search, this, true);
        choiceIcon = findViewById(R.id.map_choice_icon);
        cityLayout = findViewById(R.id.map_city_layout);
        cityText = findViewById(R.id.map_city_text);
        searchView = findViewById(R.id.map_search);
        choiceIcon.setTypeface(iconfont);
        choiceIcon.setText(getResources().getString(R.string.icon_down_triangle));
        cityLayout.setOnClickListener(new CityToggleClick(3, this));
    }

    /**
     * 显示城市
     */
    public void showCityView(boolean isShow) {
        cityLayout.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 输入框是否可以编辑
     */
    public void setCanInput(boolean isCan) {
        searchView.setCanInput(isCan);
    }

    /**
     * 设置提示语
     */
    public void setHint(String hint) {
        searchView.setHint(hint);
    }

    /**
     * 显示取消按钮
     */
    public void showCancelView(boolean isShow) {
        searchView.showCancelView(isShow);
    }

    /**
     * 设置城市切换
     */
    public void setCityClick(OnCheckListener listener) {
        cityCheckListener = listener;
    }

    /**
     * 点击切换城市
     */
    public void choiceCity() {
        // The state flips before the listener runs, so onCheck receives the new value; e.g. false
        // becomes true, the up triangle shows, and onCheck(true) fires.
        choiceCity(!choiceCity);
        if (null != cityCheckListener) {
            cityCheckListener.onCheck(choiceCity);
        }
    }

    /**
     * 切换城市
     */
    public void choiceCity(boolean isClick) {
        // Unlike the no-argument version, this never calls cityCheckListener.
        choiceCity = isClick;
        choiceIcon.setText(choiceCity ? getResources().getString(R.string.icon_up_triangle) : getResources().getString(R.string.icon_down_triangle));
    }

    public boolean isChoiceCity() {
        return choiceCity;
    }

    /**
     * 设置城市名字
     */
    public void setCityText(String cityName) {
        cityText.setText(cityName);
    }

    /**
     * 设置监听
     *
     * @param onChange 输入改变
     * @param onCancel 取消点击
     * @param onDelete 删除点击
     */
    public void setSearchListener(SearchView.OnSearchChange onChange, View.OnClickListener onCancel
            , SearchView.OnSearchDelete onDelete) {
        // Wires three separate SearchView callbacks: text changes, the cancel tap and the delete
        // tap.
        searchView.setOnSearchCallBack(onChange);
        searchView.setSearchCancel(onCancel);
        searchView.setOnDeleteCallBack(onDelete);
    }

    public void setSearchClick(SearchView.OnSearchClick searchClick) {
        searchView.setOnClickCallBack(searchClick);
    }

    public ClearEditText getEditView() {
        return searchView.getEditView();
    }
}
