/*
 * Combines a TabLayout with a ViewPager inside a LinearLayout and shows the selected tab's title
 * in bold. The constructor inflates the layout and registers a single tab listener. After that,
 * initTab must be called to add one tab per title, switch to scrollable mode at five or more
 * titles, and attach the pager adapter. Selection flows both ways: tapping a tab moves the pager
 * and notifies the optional OnChoiceListener, while swiping the pager selects the matching tab
 * through TabLayoutOnPageChangeListener, which fires the same tab listener.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.lib.R;
import com.caltevan.lib.adapter.MyPagerAdapter;
import com.caltevan.lib.inter.OnChoiceListener;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * TabLayout + ViewPager 组合控件，选中的tab标题加粗
 */

public class TabFullWidget extends LinearLayout {

    /**
     * Threshold on the number of titles: with 5 or more, initTab switches the tabs from fill to
     * scrollable mode; with 4 they stay in fill mode.
     */
    private final int TAB_MAX_LENGTH = 5;

    // tab
    private TabLayout tabLayout;
    // viewPager
    private ViewPager tabPager;
    /**
     * Null until setOnTabSelected is called, and null-checked in the callback, so earlier
     * selections only move the pager.
     */
    private OnChoiceListener onTabSelected;

    /**
     * Only the XML inflation constructor exists. initView fills tabLayout and tabPager before any
     * public method can dereference them.
     */
    public TabFullWidget(Context context, AttributeSet attrs) {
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
        LayoutInflater.from(context).inflate(R.layout.widget_tab_full_layout, this, true);
        this.tabLayout = findViewById(R.id.tab_layout);
        this.tabPager = findViewById(R.id.tab_pager);
        // 初始化tab
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Registered once here, so repeated initTab calls add tabs without adding further tab
        // listeners.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step with a tapped tab. When the selection came from a swipe,
                // the pager is already on this position.
                tabPager.setCurrentItem(tab.getPosition());
                if (TabFullWidget.this.onTabSelected != null) {
                    TabFullWidget.this.onTabSelected.onChoice(tab.getPosition());
                }
                if (tab.getText() != null) {
                    // Wraps the whole current title in a bold span (for a 4-character title, over
                    // 0..4) and writes it back so the tab redraws.
                    SpannableString span = new SpannableString(tab.getText());
                    span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tab.setText(span);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getText() != null) {
                    // toString() drops the bold span left by onTabSelected, so the title is
                    // rebuilt as plain text before the normal style is applied.
                    SpannableString span = new SpannableString(tab.getText().toString());
                    span.setSpan(new StyleSpan(Typeface.NORMAL), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tab.setText(span);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 添加tab
     *
     * @param fragments 内容
     * @param texts     标题
     */
    public void initTab(FragmentManager fm, List<? super Fragment> fragments, String... texts) {
        // Each title becomes one tab, in argument order, appended after any tabs already present.
        for (String t : texts) {
            TabLayout.Tab tab = this.tabLayout.newTab();
            tab.setText(t);
            this.tabLayout.addTab(tab);
        }
        // For example, 5 titles make the tabs scrollable, while 4 titles keep the fill gravity set
        // in initView.
        if (texts.length >= TAB_MAX_LENGTH) {
            this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        // The adapter receives the TabLayout's tab count rather than the list size. That count
        // includes any tabs left from an earlier call.
        MyPagerAdapter adapter = new MyPagerAdapter(fm, this.tabLayout.getTabCount(), fragments);
        this.tabPager.setAdapter(adapter);
        // Lets swipes select the matching tab. Each initTab call adds another such listener to the
        // pager.
        this.tabPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
    }

    /**
     * 添加tab
     *
     * @param fragments 内容
     * @param texts     标题
     */
    public void initTab(FragmentActivity ac, List<? super Fragment> fragments, String... texts) {
        // Same steps as the FragmentManager overload, but the adapter uses the activity's support
        // FragmentManager.
        for (String t : texts) {
            TabLayout.Tab tab = this.tabLayout.newTab();
            tab.setText(t);
            this.tabLayout.addTab(tab);
        }
        if (texts.length >= TAB_MAX_LENGTH) {
            this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        MyPagerAdapter adapter = new MyPagerAdapter(ac.getSupportFragmentManager(), this.tabLayout.getTabCount(), fragments);
        this.tabPager.setAdapter(adapter);
        this.tabPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
    }

    /**
     * 移除所有tab
     */
    public void removeAllTab() {
        this.tabLayout.removeAllTabs();
    }

    /**
     * 设置当前item
     */
    public void setCurrentItem(int index) {
        if (tabPager == null) {
            return;
        }
        // Once initTab has run, the page-change listener also selects the matching tab, which
        // bolds its title.
        tabPager.setCurrentItem(index);
    }

    /**
     * 设置tab可滑动
     */
    public void setTabScroll() {
        this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * 当前 tab 选中及未选中的字体颜色
     *
     * @param choiceColor 选中颜色
     * @param normalColor 未选中颜色
     */
    public void setTabSelectColor(int choiceColor, int normalColor) {
        if (tabPager == null) {
            return;
        }
        // TabLayout takes the normal colour first and the selected colour second, the reverse of
        // this method's parameter order. The indicator uses the selected colour.
        tabLayout.setTabTextColors(normalColor, choiceColor);
        tabLayout.setSelectedTabIndicatorColor(choiceColor);
    }

    /**
     * 设置tab选中监听
     */
    public void setOnTabSelected(OnChoiceListener onTabSelected) {
        // Replaces any earlier listener; passing null stops notifications.
        this.onTabSelected = onTabSelected;
    }
}
