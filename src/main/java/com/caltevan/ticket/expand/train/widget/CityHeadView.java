/*
 * Builds a city-picker header with three parts: a current-location row, a history row and a
 * hot-city row. Every constructor calls init, which inflates the layout and caches the child views
 * in public fields. The setters depend on init having run first. Each list setter turns city
 * objects into unselected TabBean entries and hands them, with the caller's OnChoiceListener, to a
 * TabFix. That TabFix draws the tabs and reports which one was chosen.
 */
package com.caltevan.ticket.expand.train.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.widget.TabFix;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;

import java.util.ArrayList;
import java.util.List;

public class CityHeadView extends LinearLayout{

    public TabFix historyTab,hotTab;
    public TextView locationText;
    public LinearLayout locationLayout,historyLayout,hotLayout,locationTabLayout;

    public CityHeadView(Context context) {
        super(context);
        init(context);
    }

    public CityHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CityHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context){

        // The icon font is loaded from assets again for every header built. It is only applied to
        // the location icon glyph.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");

        // Attaching to this view makes the inflated children descendants of the header, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.include_ticket_city_head_view,this,true);
        TextView ticketIconText = findViewById(R.id.city_ticket_location_icon);
        locationText = findViewById(R.id.city_ticket_location_name);
        locationTabLayout = findViewById(R.id.city_ticket_location);
        locationLayout = findViewById(R.id.city_ticket_location_layout);
        historyTab = findViewById(R.id.city_ticket_history);
        historyLayout = findViewById(R.id.city_ticket_history_layout);
        hotTab = findViewById(R.id.city_ticket_hot);
        hotLayout = findViewById(R.id.city_ticket_hot_layout);

        ticketIconText.setTypeface(typeface);
        // The glyph comes from a string resource and only renders correctly with the icon typeface
        // set just before it.
        ticketIconText.setText(getResources().getString(R.string.icon_location_2));

    }

    /**
     * Unlike setTrainHot, this always shows the history section, even for an empty list. In that
     * case the row is visible with no tabs. A null list throws on size().
     */
    public void setTrainHistory(List<TrainCityInfo> citys, OnChoiceListener listener){

        ArrayList<TabBean> list = new ArrayList<>();
        historyLayout.setVisibility(VISIBLE);
        for (int i = 0; i < citys.size(); i++){
            // The show name becomes the tab text, and every tab starts unselected (false).
            list.add(new TabBean(citys.get(i).getShowName(),false));
        }
        historyTab.setFixList(list,listener);

    }

    public void setTrainHot(List<TrainCityInfo> citys, OnChoiceListener listener){

        // An empty hot list hides the section and returns before touching hotTab, so any tabs set
        // by an earlier call stay in the hidden TabFix.
        if (citys.size() == 0){
            hotLayout.setVisibility(GONE);
            return;
        }
        ArrayList<TabBean> list = new ArrayList<>();
        hotLayout.setVisibility(VISIBLE);
        for (int i = 0; i < citys.size(); i++){
            list.add(new TabBean(citys.get(i).getShowName(),false));
        }
        hotTab.setFixList(list,listener);

    }

    /**
     * Same as setTrainHistory but for bus cities, whose tab text comes from getText instead of
     * getShowName.
     */
    public void setBusHistory(List<BusCityInfo> cityInfos, OnChoiceListener listener){

        ArrayList<TabBean> list = new ArrayList<>();
        historyLayout.setVisibility(VISIBLE);
        for (int i = 0; i < cityInfos.size(); i++){
            list.add(new TabBean(cityInfos.get(i).getText(),false));
        }
        historyTab.setFixList(list,listener);

    }

    /**
     * The location row only becomes visible once a location string is supplied.
     */
    public void setLocation(String location){

        locationText.setText(location);
        locationLayout.setVisibility(VISIBLE);

    }

    /**
     * Two separate targets: the first listener fires on the location name text, the second on the
     * wider location tab layout.
     */
    public void setLocationClick(OnClickListener onClickListener,OnClickListener allLocationClickListener){

        locationText.setOnClickListener(onClickListener);
        locationTabLayout.setOnClickListener(allLocationClickListener);

    }

}
