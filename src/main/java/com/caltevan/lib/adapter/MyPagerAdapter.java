/*
 * Supplies fragments to a ViewPager through FragmentStatePagerAdapter from a caller-owned list,
 * with the page count fixed at construction. It makes every page count as changed on a data
 * refresh and saves no adapter state of its own.
 */
package com.caltevan.lib.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter {
    public final int count;
    public final List<? super Fragment> fragments;
    
    public MyPagerAdapter(FragmentManager fm, int pageCount, List<? super Fragment> list) {
        super(fm);
        count = pageCount;
        fragments = list;
    }
    
    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            // A NullPointerException thrown by the parent's finishUpdate is caught and printed, so
            // paging goes on instead of crashing.
            super.finishUpdate(container);
        } catch (NullPointerException e) {
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
    
    public int getCount() {
        // The count is not tied to the list size, so it must not be larger than fragments.size(),
        // or getItem fails for the higher positions.
        return count;
    }
    
    @NonNull
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }
    
    @Override
    public int getItemPosition(final @NonNull Object object) {
        // POSITION_NONE makes the ViewPager drop and recreate each page on notifyDataSetChanged,
        // so swapping list contents shows up.
        return PagerAdapter.POSITION_NONE;
    }
    
    @Override
    public Parcelable saveState() {
        // Returning null means the adapter stores no saved state of its own.
        return null;
    }
}
