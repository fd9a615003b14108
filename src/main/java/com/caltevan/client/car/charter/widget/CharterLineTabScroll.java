/*
 * Two-section scrolling panel under a tab bar titled itinerary and booking notes. The constructor
 * inflates the layout, caches the section views and builds the two tabs. It hands tab selection to
 * TabSelectedListener and scroll changes to GridItemClickListener, both given this view.
 * setContent fills the first section's WebView with the line HTML and the second section's text
 * views from a keyed map. The public selectedTab and tabSelected fields are not touched in this
 * file.
 */
package com.caltevan.client.car.charter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import tab.TabSelectedListener;

import com.caltevan.car.client.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Map;

import scroll.GridItemClickListener;

public class CharterLineTabScroll extends FrameLayout {

    public int selectedTab;
    public boolean tabSelected;
    public WebView descWebView;
    public TextView useText,priceText,noPriceText,noteText;
    public NestedScrollView scrollView;
    public LinearLayout firstChild, secondChild;

    public CharterLineTabScroll(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_car_slider_scroll_tab,this,true);
        TabLayout tabLayout=findViewById(R.id.widget_tab_scroll_tab);
        scrollView=findViewById(R.id.widget_tab_scroll_view);
        firstChild=findViewById(R.id.widget_tab_scroll_child_1);
        descWebView=findViewById(R.id.tab_child_des_1);
        useText=findViewById(R.id.tab_child_des_use_2);
        priceText=findViewById(R.id.tab_child_des_price_2);
        noPriceText=findViewById(R.id.tab_child_des_no_price_2);
        noteText=findViewById(R.id.tab_child_des_note_2);
        // Shows WebView text at 90 percent of its default size.
        descWebView.getSettings().setTextZoom(90);
        secondChild=findViewById(R.id.widget_tab_scroll_child_2);

        String[] tabTitle=new String[]{"行程安排","预订须知"};
        // Clears any tabs defined in the layout, so the bar holds exactly the two titles added
        // below.
        tabLayout.removeAllTabs();
        for (String tab : tabTitle) {
            TabLayout.Tab newTab=tabLayout.newTab();
            newTab.setText(tab);
            tabLayout.addTab(newTab);
        }
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        scrollView.setOnScrollChangeListener(new GridItemClickListener(this,tabLayout));
    }


    /**
     * A null map does nothing, and a key that is absent leaves its view's previous content; a key
     * present with a null value shows empty text.
     */
    public void setContent(Map<String,String> mapData){
        if (mapData == null) return;
        if (mapData.containsKey("line_description")) {
            String html = mapData.get("line_description");
            // Each "<img " gets a 100% width attribute so images are sized to the WebView's width.
            // With a null base URL, relative links in the HTML have nothing to resolve against.
            descWebView.loadDataWithBaseURL(null, html != null ? html.replace("<img ", "<img width=\"100%\"") : html,
                    "text/html", "UTF-8", null);
        }
        if (mapData.containsKey("usage_method")) {
            useText.setText(mapData.get("usage_method"));
        }
        if (mapData.containsKey("product_inclusion")) {
            priceText.setText(mapData.get("product_inclusion"));
        }
        if (mapData.containsKey("product_not_inclusion")) {
            noPriceText.setText(mapData.get("product_not_inclusion"));
        }
        if (mapData.containsKey("product_note")) {
            noteText.setText(mapData.get("product_note"));
        }
    }
}
