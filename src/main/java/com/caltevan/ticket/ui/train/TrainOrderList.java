/*
 * Shows a user's train orders on two swipeable pages, one for orders from the last three months
 * and one for older orders. Each page is a TrainOrderFragment that receives its order type ("0" or
 * "1") as the "orderType" argument. The tab strip and the pager are kept in sync in both
 * directions, and selecting a tab reloads that page. When a launched screen returns result code
 * 10, 14 or 15, the activity goes back to the first page and reloads both pages. Code 14 also ends
 * the activity with result 20.
 */
package com.caltevan.ticket.ui.train;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.BaseFragmentActivity;
import com.caltevan.ticket.ui.widget.Title;

/**
 * 火车订单列表
 */

public class TrainOrderList extends BaseFragmentActivity{

    @BindView(R.id.train_order_list_title)
    public Title title;
    @BindView(R.id.train_order_list_tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.train_order_list_view_pager)
    public ViewPager viewPager;

    /**
     * Set in PagerAdapter.instantiateItem, so each field points to the instance the adapter holds
     * for that page, whether newly created or restored.
     */
    private TrainOrderFragment inThirdMonthFragment;//当前前3个月
    private TrainOrderFragment beforeThirdMonthFragment;//前3个月前

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_train_order_list);
        ButterKnife.bind(this);
        initStatusBar();
        // The tabs must be added before the adapter is built, because the adapter's page count is
        // read from getTabCount(), which gives two pages here.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.in_third_month)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.before_third_month)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The title's back button and the hardware back key both lead to returnToMain().
        title.setOnBackClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                returnToMain();
            }
        });
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // This listener moves the tab strip when the user swipes, and the tab listener below moves
        // the pager when a tab is picked, so each control follows the other.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab){
                // Position 0 reloads the recent-orders fragment with type "0", and any other
                // position reloads the older-orders fragment with type "1".
                viewPager.setCurrentItem(tab.getPosition());
                if(tab.getPosition() == 0){
                    inThirdMonthFragment.refresh(getOrderType(tab.getPosition()),true);
                }else{
                    beforeThirdMonthFragment.refresh(getOrderType(tab.getPosition()),true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab){

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab){

            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode,KeyEvent event){
        // Only the back key is handled, but false is returned for every key, so the event is never
        // reported as consumed.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            returnToMain();
        }
        return false;
    }

    private void returnToMain(){
        backToMain(2);
    }

    /**
     * Maps a page position to the order type string the fragments use: 0 gives "0", 1 gives "1",
     * and any other position gives an empty string.
     */
    private String getOrderType(int position){
        String type = "";
        switch(position){
            case 0:
                type = "0";
                break;
            case 1:
                type = "1";
                break;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        // Each fragment field is checked for null because it is set only once the adapter has
        // instantiated that page.
        if(resultCode == 10 || resultCode == 14 || resultCode == 15){
            viewPager.setCurrentItem(0);
            if(inThirdMonthFragment != null){
                inThirdMonthFragment.refresh(getOrderType(0),true);
            }
            if(beforeThirdMonthFragment != null){
                beforeThirdMonthFragment.refresh(getOrderType(1),true);
            }

        }

        // Result 14 also hands result 20 back to this activity's caller and closes the list.
        if(resultCode == 14){
            setResult(20);
            finish();
        }
        super.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * FragmentStatePagerAdapter calls getItem only when the fragment manager has no saved fragment
     * for a position. instantiateItem therefore covers both new and restored pages.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter{

        int pageCount;

        PagerAdapter(FragmentManager fragmentManager,int pageCount){
            super(fragmentManager);
            this.pageCount = pageCount;
        }

        @Override
        public Fragment getItem(int position){
            // Positions other than 0 and 1 would return null, but with a count of two only those
            // positions are requested.
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            switch(position){
                case 0:
                    inThirdMonthFragment = new TrainOrderFragment();
                    bundle.putString("orderType",getOrderType(0));
                    inThirdMonthFragment.setArguments(bundle);
                    fragment = inThirdMonthFragment;
                    break;
                case 1:
                    beforeThirdMonthFragment = new TrainOrderFragment();
                    bundle.putString("orderType",getOrderType(1));
                    beforeThirdMonthFragment.setArguments(bundle);
                    fragment = beforeThirdMonthFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount(){
            return pageCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container,int position){
            // The superclass returns either the fragment restored from saved state or a new one
            // made by getItem, so both paths update the fields.
            Fragment fragment = (Fragment)super.instantiateItem(container,position);
            if(position == 0){
                inThirdMonthFragment = (TrainOrderFragment)fragment;
            }else if(position == 1){
                beforeThirdMonthFragment = (TrainOrderFragment)fragment;
            }
            return fragment;
        }
    }

}
