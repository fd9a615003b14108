/*
 * Feeds three bottom-tab fragments, TabMainNew, TabOrder and TabOwn, to a ViewPager and builds
 * their tab views. Fragments are created lazily by the getters or by getItem, which reuse any held
 * instance and set its orderSource argument to the tab's class name. instantiateItem then swaps in
 * whatever fragment the pager actually attached, so the getters follow the pager. The page count
 * comes from the constructor, and getItem yields null for any position beyond 2.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.fragment.BaseFragment;
import com.caltevan.ticket.ui.fragment.TabMainNew;
import com.caltevan.ticket.ui.fragment.TabOrder;
import com.caltevan.ticket.ui.fragment.TabOwn;
import com.caltevan.ticket.ui.widget.Button;

public class MainTabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Returned by getCount; set once by the constructor.
     */
    int tabCount;

    private TabMainNew tabMain;
    private TabOrder tabOrder;
    private TabOwn tabOwn;

    private final int mainIndex = 0;
    private final int orderIndex = 1;
    private final int ownIndex = 2;

    private Context context;

    /**
     * Lazily creates the fragment if none is held yet, so a caller may get an instance the pager
     * has not attached. The other two getters work the same way.
     */
    public TabMainNew getTabMain() {
        if(tabMain==null){
            tabMain=new TabMainNew();
        }
        return tabMain;
    }

    public TabOrder getTabOrder() {
        if(tabOrder==null){
            tabOrder=new TabOrder();
        }
        return tabOrder;
    }

    public TabOwn getTabOwn() {
        if(tabOwn==null){
            tabOwn=new TabOwn();
        }
        return tabOwn;
    }

    public MainTabPagerAdapter(Context context, FragmentManager fm, int tabCount) {
        super(fm);
        this.context=context;
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        Bundle bundle = new Bundle();
        switch (position) {
            case mainIndex:
                // Reuses any fragment already handed out by getTabMain, so the host and the pager
                // share one instance.
                if(tabMain==null){
                    tabMain=new TabMainNew();
                }
                // A new Bundle replaces any earlier arguments on a reused instance.
                bundle.putString("orderSource", getTabType(mainIndex));
                tabMain.setArguments(bundle);
                fragment =tabMain;
                break;
            case orderIndex:
                if(tabOrder==null){
                    tabOrder=new TabOrder();
                }
                bundle.putString("orderSource", getTabType(orderIndex));
                tabOrder.setArguments(bundle);
                fragment = tabOrder;
                break;
            case ownIndex:
                if(tabOwn==null){
                    tabOwn=new TabOwn();
                }
                bundle.putString("orderSource", getTabType(ownIndex));
                tabOwn.setArguments(bundle);
                fragment = tabOwn;
                break;
        }
        return fragment;
    }

    /**
     * 获取导航布局
     */
    public View getTabView(int textResource, int imageResource) {
        // Note the argument order: this method takes text first, but Button.setResource takes the
        // image first. The default color is train_station_no.
        Button button = new Button(context);
        button.setResource(imageResource, textResource, R.color.train_station_no);
        return button;
    }

    /**
     * Same as the two-argument form, with the color resource chosen by the caller.
     */
    public View getTabView(int textResource, int imageResource, int color) {
        Button button = new Button(context);
        button.setResource(imageResource, textResource, color);
        return button;
    }

    @Override
    public int getCount() {
        // Only values up to three map to fragments, the number of cases in getItem.
        return tabCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager may hand back a restored fragment without calling getItem; keep the getters on it.
        Object item = super.instantiateItem(container, position);
        switch (position) {
            case mainIndex:
                tabMain = (TabMainNew) item;
                break;
            case orderIndex:
                tabOrder = (TabOrder) item;
                break;
            case ownIndex:
                tabOwn = (TabOwn) item;
                break;
        }
        return item;
    }


    /**
     * 标签类型
     */
    public String getTabType(int index) {
        // Uses literal indexes that match mainIndex, orderIndex and ownIndex; an unknown index
        // returns an empty string.
        String str = "";
        switch (index) {
            case 0: // 首页
                str = TabMainNew.class.getName();
                break;
            case 1: // 订单
                str = TabOrder.class.getName();
                break;
            case 2: // 我的
                str = TabOwn.class.getName();
                break;
            default:
                break;
        }
        return str;
    }
}
