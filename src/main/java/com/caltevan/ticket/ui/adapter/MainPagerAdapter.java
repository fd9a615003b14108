/*
 * Supplies two ticket pages to a ViewPager through FragmentStatePagerAdapter. Each page is created
 * with its tab type as the orderSource argument. The adapter keeps references to the live
 * fragments for the host's getters. Those references are refreshed whenever the pager creates or
 * restores a page.
 */
package com.caltevan.ticket.ui.adapter;

import android.os.Bundle;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.caltevan.ticket.ui.fragment.MainTicket;
import com.caltevan.ticket.ui.fragment.MainTrain;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    private MainTicket ticketFragment;
    private MainTrain trainFragment;

    /**
     * Also fixes the page count and the titles; its order must match ticketIndex and trainIndex.
     */
    public final String[] names = new String[]{"汽车票", "火车票"};
    /**
     * Switch labels need constant expressions, which these final fields with constant initialisers
     * are.
     */
    private final int ticketIndex = 0;
    private final int trainIndex = 1;

    /**
     * Returns the fragment the pager last made or restored for that page. It is null until the pager
     * has made that page.
     */
    public MainTicket getMainTicket() {
        return ticketFragment;
    }

    public MainTrain getMainTrain() {
        return trainFragment;
    }

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions stay within 0 and 1 because getCount returns the length of names.
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        switch (position) {
            case ticketIndex:
                // A new fragment is made on each call, replacing the held reference.
                ticketFragment = new MainTicket();
                bundle.putString("orderSource", getTabType(ticketIndex));
                ticketFragment.setArguments(bundle);
                fragment = ticketFragment;
                break;
            case trainIndex:
                trainFragment = new MainTrain();
                bundle.putString("orderSource", getTabType(trainIndex));
                trainFragment.setArguments(bundle);
                fragment = trainFragment;
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager may hand back a restored fragment without calling getItem; keep the getters on it.
        Object item = super.instantiateItem(container, position);
        switch (position) {
            case ticketIndex:
                ticketFragment = (MainTicket) item;
                break;
            case trainIndex:
                trainFragment = (MainTrain) item;
                break;
        }
        return item;
    }

    /**
     * 标签类型
     */
    public String getTabType(int index) {
        // Returns the fully qualified class name of the page's fragment. For example, index 1
        // gives MainTrain's name, and any other index than 0 or 1 gives an empty string.
        String str = "";
        switch (index) {
            case ticketIndex: // 汽车票
                str = MainTicket.class.getName();
                break;
            case trainIndex: // 火车票
                str = MainTrain.class.getName();
                break;
            default:
                break;
        }
        return str;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must lie within names, or an ArrayIndexOutOfBoundsException is thrown.
        return names[position];
    }
}
