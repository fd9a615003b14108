/*
 * A tab strip linked to a ViewPager2 of fragments. initTab records the banner items, adds a tab
 * for each and detaches any earlier TabLayoutMediator. It then sets a new FragmentListAdapter and
 * attaches a new mediator that uses a CalendarDateListener built with this view. tabItems keeps
 * the banner items in tab order for the rest of the widget.
 */
package com.caltevan.client.car.charter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.caltevan.car.client.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import e5.BannerItem;

import p2.CalendarDateListener;

import z3.FragmentListAdapter;

/**
 *<p>
 *<b>类描述：标签-图片滚动栏</b>
 *<p>
 */
public class TabImageSlider extends FrameLayout {

    public Context context;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public final ArrayList<BannerItem> tabItems = new ArrayList<>();
    public TabLayoutMediator mediator;

    public TabImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_car_slider_image_tab,this,true);
        tabLayout = findViewById(R.id.slider_image_tab);
        viewPager = findViewById(R.id.slider_image_tab_view_pager);
    }

    public TabImageSlider(Context context) {
        super(context);
    }

    public void clearTabs(){
        // The null check covers the one-argument constructor, which never inflates the layout or
        // assigns tabLayout.
        if(tabLayout!=null){
            tabLayout.removeAllTabs();
        }
        tabItems.clear();
    }

    public void initTab(@NonNull Fragment fragment,
                        @NonNull List<Fragment> fragmentList, @NonNull BannerItem... menus){
        // The tabs and items from any earlier call are dropped, so repeated calls do not pile up.
        tabLayout.removeAllTabs();
        tabItems.clear();
        for(BannerItem item:menus){
            tabItems.add(item);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(item.getTabName());
            tabLayout.addTab(tab);
        }
        if (mediator != null) {
            // 解除旧的 mediator
            try {
                // A failed detach is only logged, and the old mediator is dropped anyway so a new
                // one can be attached.
                mediator.detach();
            } catch (Exception e) {
                Log.w("TabImageSlider", "Error detaching old TabLayoutMediator", e);
            }
            mediator = null;
        }

        // 创建新的适配器
        FragmentListAdapter viewPageAdapter = new FragmentListAdapter(fragment,fragmentList);
        // The adapter must be set before attach(), because TabLayoutMediator requires the pager to
        // have an adapter. attach() then rebuilds the tabs from that adapter's items.
        viewPager.setAdapter(viewPageAdapter);

        // 创建并保存新的 mediator
        mediator = new TabLayoutMediator(tabLayout, viewPager,new CalendarDateListener(4, this)
        );
        mediator.attach();
    }



}
