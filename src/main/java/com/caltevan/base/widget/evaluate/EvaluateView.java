/*
 * A rating row that combines a StarView with a title line and a TabFix of label tabs. Adapters
 * fill it per item, and the popup reads back the star and chosen tabs on submit. The rating lives
 * in the star field, which initStar sets and a star click overwrites. tabList holds the tabs
 * reported chosen: initTabFix seeds it, and each TabFix choice replaces it.
 */
package com.caltevan.base.widget.evaluate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.base.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.widget.TabFix;

import java.util.ArrayList;
import java.util.List;

public class EvaluateView extends LinearLayout {
    public StarView starView;

    public int star = 0;
    public LinearLayout tabLayout;
    public TextView nameView;
    /**
     * getTab returns this list as is; only initTabFix and its TabFix callback change it, not
     * setTabFix.
     */
    public final ArrayList<TabBean> tabList = new ArrayList<>();
    /**
     * Texts for stars 1 to N, read at index star-1; setStarDetail replaces this reference with the
     * caller's list.
     */
    public List<String> starDetails = new ArrayList<>();
    public TabFix tabFix;

    public OnStartListener startListener;

    public final static int defaultValue = 0;
    public EvaluateView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and finds the child views that the other methods
     * use.
     */
    public EvaluateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_lib_evaluate_view, this, true);
        starView = findViewById(R.id.widget_car_evaluate_star);
        tabLayout = findViewById(R.id.widget_car_evaluate_tab);
        nameView = findViewById(R.id.widget_car_evaluate_name);
        tabFix = findViewById(R.id.widget_car_evaluate_tab_fix);
        initStar(defaultValue);
    }

    public void initStar(int star){
        this.star = star;
        // A star of 0 keeps the current detail text. Otherwise, e.g. star 3 with five texts, index
        // 2 is shown in the orange_3 colour; a list too short for the star is skipped.
        if(star>0){
            if(starDetails!=null){
                if(starDetails.size()>(star-1)){
                    starView.setDetail(starDetails.get(star-1));
                }
            }
        }
        // The listener field is read at click time, so a listener set after this call still
        // receives clicks. Clicks update this.star.
        starView.initStar(5, star, true, new OnChoiceListener() {
            @Override
            public void onChoice(int value) {
                EvaluateView.this.star = value;
                if(startListener!=null){
                    startListener.onStar(value);
                }
            }
        });
    }

    public int getStar(){
        return star;
    }

    public void setTabFix(List<TabBean> titles){
        tabFix.setFixList(titles);
    }

    public void hideStar(){
        starView.setVisibility(GONE);
    }

    public void showLabelLine(String name){
        tabLayout.setVisibility(VISIBLE);
        nameView.setText(name);
    }

    public List<TabBean> getTab(){
        return tabList;
    }

    /**
     * Editable stars, unlike the two-argument form, which draws fixed stars with no click
     * handling.
     */
    public void setStar(int star){
        initStar(star);
    }
    /**
     * Shows a fixed rating: the stars don't respond to clicks, and the detail is set directly in
     * the orange_3 colour.
     */
    public void setStar(int star, String detail){
        this.star = star;
        starView.initStar(5, star, false, null);
        starView.setDetail(detail);
    }
    public void setOnStartListener(OnStartListener listener){
        this.startListener = listener;
    }

    public void hideTitle(){
        starView.hideTitle();
    }
    public void setStarTitle(String title){
        starView.setTitle(title);
    }
    public void setStarDetailDefault(String detail){
        starView.setDetailDefault(detail);
    }
    public void setStarDetail(List<String> details){
        this.starDetails = details;
    }

    public void hideTips(){
        starView.hideTips();
    }

    public void initTabFix(List<TabBean> titles){
        // Starts from the titles shown as chosen, not from another entry's choice on a reused row.
        tabList.clear();
        for(TabBean title:titles){
            if(title.isChoice()){
                tabList.add(title);
            }
        }
        tabFix.setFixList(titles, new TabFix.OnManyListener() {
            @Override
            public void onChoice(List<TabBean> list) {
                tabList.clear();
                tabList.addAll(list);
            }
        });
    }
    public interface OnStartListener{
        void onStar(int value);
    }
}
