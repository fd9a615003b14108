/*
 * Combines a TabLayout, a SliderLayout indicator and a paging ViewPager, all inflated from one
 * layout, into one tab control. Either initTab overload rebuilds the tabs, gives the pager a fresh
 * adapter, and replaces the page and tab-selection listeners. Tabs whose tag marks them as slider
 * tabs switch the pager page. Any other tab calls back to a listener and then selects the
 * previously unselected tab again, so it acts like a button. oldTab, which the tab listener
 * updates on every unselect, is the state that both overloads use for this return.
 */
package com.caltevan.lib.widget.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.lib.R;
import com.caltevan.lib.adapter.MyPagerAdapter;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.layout.MostViewPager;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;

public class TabSlider extends FrameLayout {
    private TabLayout tabLayout;
    private SliderLayout sliderLayout;
    private MostViewPager viewPager;
    private OnTabListener onTabListener;
    private OnChoiceListener onChoiceListener;
    private TabItem tabItem;
    private TabLayout.Tab oldTab;
    private ViewPager.OnPageChangeListener pageListener;
    private TabLayout.OnTabSelectedListener tabListener;
    /**
     * Tag value that the String[] overload compares exactly and the TabBean overload matches as a
     * prefix.
     */
    private final String SLIDER = "slider";
    /**
     * Set only by the TabBean overload of initTab; isInit reports it.
     */
    boolean isSetData = false;

    public TabSlider(Context context) {
        super(context);
        initView(context);
    }

    public TabSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the child views that initTab and the getters rely on.
        initView(context);

    }

    /**
     * 初始化tab
     */
    public void initTab(final Fragment fragment, final List<? super Fragment> fragments, String... titles) {
        /**先清除旧数据*/
        tabLayout.removeAllTabs();
        /**重新添加数据*/
        for (String title : titles) {
            // Each tab is tagged so the selection listener can tell pager tabs from the extra tab
            // view.
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(title);
            tab.setTag(SLIDER);
            tabLayout.addTab(tab);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The tabs are added first so that the tab count given to the adapter and counted by the
        // new page listener includes them.
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(fragment.getChildFragmentManager(),
                tabLayout.getTabCount(), fragments);
        // Limit equal to the fragment count, so every page stays attached once created.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);
        // Each call replaces the page listener and, below, the tab listener from earlier calls.
        viewPager.removeOnPageChangeListener(pageListener);
        pageListener = new SliderLayout.SliderOnPageChangeListener(tabLayout, sliderLayout);
        viewPager.addOnPageChangeListener(pageListener);
        // A TabItem registered through addClickTab is added here with no tag, so selecting it
        // takes the else branch.
        if (tabItem != null) {
            tabLayout.addView(tabItem);
        }
        tabLayout.removeOnTabSelectedListener(tabListener);
        tabLayout.addOnTabSelectedListener(tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Objects.equals also handles the null tag of the added TabItem tab.
                if (Objects.equals(tab.getTag(), SLIDER)) {
                    viewPager.setCurrentItem(tab.getPosition());
                    // reSetType is only called when there are more than 2 fragments.
                    if (fragments.size() > 2) {
                        viewPager.reSetType(tab.getPosition());
                    }
                } else {
                    if (onTabListener != null) {
                        onTabListener.onClick();
                    }
                    if (oldTab != null) {
                        // Selecting oldTab fires this listener again for that tab, which moves the
                        // pager back to its page.
                        tabLayout.selectTab(oldTab);
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Records the tab that was just left so a button-like tab can return to it.
                oldTab = tab;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * 初始化tab
     */
    public void initTab(final Fragment fragment, final List<? super Fragment> fragments, TabBean... beans) {
        isSetData = true;
        /**先清除旧数据*/
        tabLayout.removeAllTabs();
        /**重新添加数据*/
        for (int i = 0; i < beans.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(beans[i].getName());
            // Choice beans get the tag "click", and the rest get "slider" plus their index, so
            // these tags are unique and start with the SLIDER prefix.
            tab.setTag(beans[i].isChoice() ? "click" : SLIDER + i);
            tabLayout.addTab(tab);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(fragment.getChildFragmentManager(),
                tabLayout.getTabCount(), fragments);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);
        viewPager.removeOnPageChangeListener(pageListener);
        pageListener = new SliderLayout.SliderOnPageChangeListener(tabLayout, sliderLayout);
        viewPager.addOnPageChangeListener(pageListener);
        if (tabItem != null) {
            tabLayout.addView(tabItem);
        }
        tabLayout.removeOnTabSelectedListener(tabListener);
        tabLayout.addOnTabSelectedListener(tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tags are compared as strings, so a null tag becomes "null" and is treated as a
                // choice tab.
                String tag = tab.getTag() + "";
                String old = (oldTab != null ? oldTab.getTag() : "") + "";
                // A selection is ignored when its tag string equals that of the last unselected
                // tab, for example a second tab also tagged "click".
                if (old.equals(tag)) {
                    return;
                }
                if (tag.startsWith(SLIDER)) {
                    viewPager.setCurrentItem(tab.getPosition());
                    // Unlike the other overload, reSetType runs here as soon as there are more
                    // than 1 fragment.
                    if (fragments.size() > 1) {
                            viewPager.reSetType(tab.getPosition());
                    }
                } else {
                    if (onChoiceListener != null) {
                        // The listener receives the tab's position in the strip, not a page index.
                        onChoiceListener.onChoice(tab.getPosition());
                    }
                    if (oldTab != null) {
                        tabLayout.selectTab(oldTab);
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                oldTab = tab;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    public boolean isInit() {
        return isSetData;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_slider_tab, this, true);
        sliderLayout = findViewById(R.id.slider_tab_layout);
        tabLayout = findViewById(R.id.slider_tab);
        viewPager = findViewById(R.id.slider_tab_view_pager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    public TabLayout getLayoutView() {
        return tabLayout;
    }

    /**
     * Both values take effect only at the next initTab call, which adds the item as a tab.
     */
    public void addClickTab(TabItem cart_tabItem, OnTabListener onTabListener) {
        this.tabItem = cart_tabItem;
        this.onTabListener = onTabListener;
    }

    /**
     * Despite its name, this sets the OnChoiceListener used by the TabBean overload.
     */
    public void setOnTabListener(OnChoiceListener onChoiceListener) {
        this.onChoiceListener = onChoiceListener;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public interface OnTabListener {
        void onClick();
    }
}
