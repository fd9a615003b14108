/*
 * Hosts three TicketOrderFragment pages in a ViewPager tied to a TabLayout, one per OrderType:
 * ALL, NOT_PAY and NOT_TRAVEL. The adapter's instantiateItem keeps a reference to each live page,
 * so tab selection and returning activity results can call refresh on the right fragment. A swipe
 * selects the matching tab through TabLayoutOnPageChangeListener, so swiping and tapping both
 * reach onTabSelected and reload that page. Page views and the resume/pause cycle are reported to
 * MobclickAgent.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.enums.OrderType;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.widget.Title;
import com.umeng.analytics.MobclickAgent;

public class TicketOrderList extends BaseActivity {

    @BindView(R.id.ticket_order_list_title)
    public Title title;
    @BindView(R.id.ticket_order_list_tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.ticket_order_list_view_pager)
    public ViewPager viewPager;

    /**
     * Set in PagerAdapter.instantiateItem, which also sees pages restored after recreation. Each
     * stays null until the pager first creates or restores that page
     * and is replaced when the page is recreated.
     */
    private TicketOrderFragment allFragment;
    private TicketOrderFragment unpayFragment;
    private TicketOrderFragment unuseFragment;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ticket_order_list);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        tabLayout.addTab(tabLayout.newTab().setText(this.getResources().getString(R.string.order_all)));
        tabLayout.addTab(tabLayout.newTab().setText(this.getResources().getString(R.string.order_unpay)));
        tabLayout.addTab(tabLayout.newTab().setText(this.getResources().getString(R.string.order_unuse)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        title.addBackFinishListener();
        // Tabs must be added first because the adapter's page count comes from
        // tabLayout.getTabCount(), which is three here.
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager, then reloads the chosen page from page 1 with its state string.
                viewPager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {
                    allFragment.refresh(getOrderType(tab.getPosition()));
                } else if (tab.getPosition() == 1) {
                    unpayFragment.refresh(getOrderType(tab.getPosition()));
                } else if (tab.getPosition() == 2) {
                    unuseFragment.refresh(getOrderType(tab.getPosition()));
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
     * Maps a tab position to the state string sent to the server; positions outside 0 to 2 give an
     * empty string.
     */
    private String getOrderType(int position) {
        String type = "";
        switch (position) {
            case 0:
                type = OrderType.ALL.getType();
                break;
            case 1:
                type = OrderType.NOT_PAY.getType();
                break;
            case 2:
                type = OrderType.NOT_TRAVEL.getType();
                break;
            default:
                break;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 10, 14 or 15, or any result for request code 2 (the code the order list
        // uses to open Pay), shows the first tab and reloads every tab. Pages not created yet are
        // null and are skipped.
        if (resultCode == 10 || resultCode == 14 ||
                resultCode == 15 || requestCode == 2) {
            viewPager.setCurrentItem(0);
            if (allFragment != null) {
                allFragment.refresh(getOrderType(0));
            }
            if (unpayFragment != null) {
                unpayFragment.refresh(getOrderType(1));
            }
            if (unuseFragment != null) {
                unuseFragment.refresh(getOrderType(2));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Supplies the order pages; count is the tab count passed in.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        int count;

        PagerAdapter(FragmentManager fragmentManager, int count) {
            super(fragmentManager);
            this.count = count;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment, logs that tab's analytics event and passes the
            // state string as the "orderType" argument the fragment reads in onCreateView. An
            // unknown position returns null.
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    allFragment = new TicketOrderFragment();
                    MobclickAgent.onEvent(context, Count.Count_Order_All);
                    bundle.putString("orderType", getOrderType(0));
                    allFragment.setArguments(bundle);
                    fragment = allFragment;
                    break;
                case 1:
                    unpayFragment = new TicketOrderFragment();
                    MobclickAgent.onEvent(context, Count.Count_Order_No_Pay);
                    bundle.putString("orderType", getOrderType(1));
                    unpayFragment.setArguments(bundle);
                    fragment = unpayFragment;
                    break;
                case 2:
                    unuseFragment = new TicketOrderFragment();
                    MobclickAgent.onEvent(context, Count.Count_Order_No_Travel);
                    bundle.putString("orderType", getOrderType(2));
                    unuseFragment.setArguments(bundle);
                    fragment = unuseFragment;
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // The cast holds because getItem builds only TicketOrderFragment for positions 0 to 2.
            if (position == 0) {
                allFragment = (TicketOrderFragment) item;
            } else if (position == 1) {
                unpayFragment = (TicketOrderFragment) item;
            } else if (position == 2) {
                unuseFragment = (TicketOrderFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return count;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // Paired with MobclickAgent.onPause below, so this activity's visible time is reported
        // between the two calls.
        MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        
        MobclickAgent.onPause(this);
    }
}
