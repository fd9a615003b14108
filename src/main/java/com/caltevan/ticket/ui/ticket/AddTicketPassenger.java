/*
 * Hosts two pages, an adult and a child passenger form, in a ViewPager linked both ways to a
 * two-tab TabLayout. An optional "limit" list of id types from the intent goes only into the adult
 * page's arguments. The adapter keeps references to the page fragments it creates or restores, so
 * the title's back button can hide each page's soft keyboard before closing. Analytics session
 * calls are paired with onResume and onPause.
 */
package com.caltevan.ticket.ui.ticket;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.fragment.BaseFragment;
import com.caltevan.ticket.ui.train.AddPassengerAdult;
import com.caltevan.ticket.ui.train.AddPassengerChild;
import com.caltevan.ticket.ui.widget.Title;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class AddTicketPassenger extends BaseActivity {
    @BindView(R.id.title_add_passenger)
    Title titleView;
    @BindView(R.id.add_passenger_tab)
    TabLayout tabLayoutView;
    @BindView(R.id.add_passenger_view_pager)
    ViewPager pagerView;

    private AddTicketPassengerAdult adultFragment;
    private AddTicketPassengerChild childFragment;

    private int initialTab=-1;
    private List<IdType> limitTypes;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.add_passenger);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        // Without the extra, limitTypes stays null and that null is what the adult page receives.
        if (getIntent().hasExtra("limit")){
            limitTypes= (List<IdType>) getIntent().getSerializableExtra("limit");
        }
        tabLayoutView.addTab(tabLayoutView.newTab().setText(R.string.person));
        tabLayoutView.addTab(tabLayoutView.newTab().setText(R.string.children));
        tabLayoutView.setTabGravity(TabLayout.GRAVITY_FILL);

        // The page count comes from the tabs just added, so the pager has exactly two pages
        // matching positions 0 and 1.
        AddPassengerAdapter adapter = new AddPassengerAdapter(getSupportFragmentManager(),tabLayoutView.getTabCount());
        pagerView.setAdapter(adapter);
        // Swiping updates the selected tab; the tab listener below does the reverse, so either
        // control drives the other.
        pagerView.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutView));
        tabLayoutView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pagerView.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (initialTab==1){
            pagerView.setCurrentItem(1);
        }
        // Back in the title bar runs registerResultReceiver, which hides both pages' keyboards
        // before finishing.
        titleView.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registerResultReceiver();
            }
        });
    }

    private void registerResultReceiver() {
        // Both fields are set in instantiateItem, whether the adapter builds or restores each page.
        adultFragment.hideSoftInput();
        childFragment.hideSoftInput();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports resume to the analytics agent; onPause reports the matching pause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The count is fixed at construction; getItem builds fresh fragments only for positions 0 and
     * 1 and returns null for any other.
     */
    public class AddPassengerAdapter extends FragmentStatePagerAdapter {
        int count;
        private final int adultIndex = 0;
        private final int childIndex = 1;

        public AddPassengerAdapter(FragmentManager fm,int count) {
            super(fm);
            this.count=count;
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            // A new Bundle per call, so the adult and child pages never share arguments.
            Bundle bundle=new Bundle();
            switch (position) {
                case adultIndex:
                    adultFragment=new AddTicketPassengerAdult();
                    // orderSource carries the class name of the matching form in the train
                    // package, taken from getTabType.
                    bundle.putString("orderSource",getTabType(adultIndex));
                    bundle.putSerializable("limit",(Serializable)limitTypes);
                    adultFragment.setArguments(bundle);
                    fragment = adultFragment;
                    break;
                case childIndex:
                    childFragment=new AddTicketPassengerChild();
                    bundle.putString("orderSource",getTabType(childIndex));
                    childFragment.setArguments(bundle);
                    fragment = childFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Type checks, not the position, decide which field each instance lands in.
            Object item = super.instantiateItem(container, position);
            if (item instanceof AddTicketPassengerAdult) {
                adultFragment = (AddTicketPassengerAdult) item;
            } else if (item instanceof AddTicketPassengerChild) {
                childFragment = (AddTicketPassengerChild) item;
            }
            return item;
        }

        /**
         * Returns an empty string for any position other than 0 or 1.
         */
        public String getTabType(int position) {
            String type = "";
            switch (position) {
                case adultIndex:
                    type = AddPassengerAdult.class.getName();
                    break;
                case childIndex:
                    type = AddPassengerChild.class.getName();
                    break;
            }

            return type;
        }
    }
}
