/*
 * Combines a TabLayout, a MostViewPager and an underline view, with setters for tab height and
 * whether the underline is shown. initView inflates the layout and registers a tab listener that
 * moves the pager and forwards the position to an optional OnChoiceListener. Each init method adds
 * one tab per title, makes the tabs scrollable at five or more titles, and binds the adapter plus
 * a page-change listener so swipes select the matching tab. initAutoHeightTab also installs its
 * own listener, which passes each selected position to the pager's reSetType.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.caltevan.lib.R;
import com.caltevan.lib.adapter.MyPagerAdapter;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.layout.MostViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * TabLayout + ViewPager 组合控件，可设置tab高度及下划线
 */

public class TabWidget extends LinearLayout {


    // tab
    private TabLayout tabLayout;
    // viewPager
    private MostViewPager tabPager;
    /**
     * Null until set, and null-checked in the tab callback. Both setOnTabSelected and
     * initAutoHeightTab write this one field.
     */
    private OnChoiceListener onTabSelected;

    private View tabLine;

    public TabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化View
     *
     * @param context 内容
     */
    private void initView(Context context) {
        // 创建视图
        LayoutInflater.from(context).inflate(R.layout.widget_tab_line_layout, this, true);
        this.tabLayout = findViewById(R.id.tab_layout);
        this.tabPager = findViewById(R.id.tab_pager);
        // Underline view, toggled by setTabLine.
        this.tabLine = findViewById(R.id.tab_line);
        // 初始化tab
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step with a tapped tab. After a swipe the pager is already on
                // this position.
                tabPager.setCurrentItem(tab.getPosition());
                if (TabWidget.this.onTabSelected != null) {
                    TabWidget.this.onTabSelected.onChoice(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Used as the selection callback in initAutoHeightTab, with the tab position passed as type.
     */
    private void reSetType(int type) {
        tabPager.reSetType(type);
    }

    /**
     * 添加tab，切换时重新计算ViewPager高度
     *
     * @param fragments 内容
     * @param texts     标题
     */
    public void initAutoHeightTab(FragmentManager fm, List<? super Fragment> fragments, String... texts) {
        for (String t : texts) {
            TabLayout.Tab tab = this.tabLayout.newTab();
            tab.setText(t);
            this.tabLayout.addTab(tab);
        }
        // For example, 5 titles give scrollable tabs, while 4 keep the fill gravity from initView.
        if (texts.length >= 5) {
            this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        // The tab count includes tabs from an earlier call unless removeAllTab ran first.
        MyPagerAdapter adapter = new MyPagerAdapter(fm, this.tabLayout.getTabCount(), fragments);
        this.tabPager.setAdapter(adapter);
        this.tabPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        // Overwrites onTabSelected, so a listener set earlier is dropped, and a later
        // setOnTabSelected call removes the reSetType hook. The hook runs on every selection,
        // whether by tap or by swipe.
        setOnTabSelected(position -> reSetType(position));
    }
    /**
     * 添加tab
     *
     * @param fragments 内容
     * @param texts     标题
     */
    public void initTab(FragmentManager fm, List<? super Fragment> fragments, String... texts) {
        for (String t : texts) {
            TabLayout.Tab tab = this.tabLayout.newTab();
            tab.setText(t);
            this.tabLayout.addTab(tab);
        }
        if (texts.length >= 5) {
            this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        // Same adapter and page-change binding as initAutoHeightTab, but without the reSetType
        // hook, so any listener set by the caller stays in place.
        MyPagerAdapter adapter = new MyPagerAdapter(fm, this.tabLayout.getTabCount(), fragments);
        this.tabPager.setAdapter(adapter);
        this.tabPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
    }

    /**
     * 添加tab
     *
     * @param fragments 内容
     * @param texts     标题
     */
    public void initTab(FragmentActivity activity, List<? super Fragment> fragments, String... texts) {
        for (String t : texts) {
            TabLayout.Tab tab = this.tabLayout.newTab();
            tab.setText(t);
            this.tabLayout.addTab(tab);
        }
        if (texts.length >= 5) {
            this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        // Uses the activity's support FragmentManager; otherwise identical to the FragmentManager
        // overload.
        MyPagerAdapter adapter = new MyPagerAdapter(activity.getSupportFragmentManager(), this.tabLayout.getTabCount(), fragments);
        this.tabPager.setAdapter(adapter);
        this.tabPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
    }

    /**
     * 移除所有tab
     */
    public void removeAllTab() {
        // Removes only the tabs. The pager keeps its adapter and listeners.
        this.tabLayout.removeAllTabs();
    }

    /**
     * 设置tab高度
     */
    public void setTabHeight(int height) {
        // The cast requires the TabLayout's parent to be a LinearLayout. height is in pixels or a
        // LayoutParams constant, and re-setting the params requests a new layout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.tabLayout.getLayoutParams();
        params.height = height;
        this.tabLayout.setLayoutParams(params);
    }

    /**
     * 设置tab可滑动
     */
    public void setTabScroll() {
        this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * 设置tab选中监听
     */
    public void setOnTabSelected(OnChoiceListener onTabSelected) {
        this.onTabSelected = onTabSelected;
    }

    /**
     * 设置是否需要下划线
     */
    public void setTabLine(boolean has) {
        // GONE rather than INVISIBLE, so a hidden line takes no space.
        this.tabLine.setVisibility(has ? View.VISIBLE : View.GONE);
    }
}
