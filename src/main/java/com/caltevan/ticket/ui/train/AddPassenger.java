/*
 * Hosts an add-passenger screen: a two-page ViewPager (adult page at index 0, child page at index
 * 1) kept in step with a TabLayout, with the tab strip and title picked from the intent's "type"
 * extra and the login account number. The pager adapter builds each page fragment, stores it in
 * adultFragment or childFragment, and passes it an "orderSource" argument holding that page's
 * class name. The title bar's back button hides the keyboard of whichever pages exist and then
 * finishes the activity. Analytics calls mark the screen's open, resume and pause.
 */
package com.caltevan.ticket.ui.train;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.fragment.BaseFragment;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.TextUtil;
import com.umeng.analytics.MobclickAgent;

public class AddPassenger extends BaseActivity{

   @BindView(R.id.add_passenger_view_pager)
   ViewPager pagerView;

   @BindView(R.id.add_passenger_tab)
   TabLayout     tabLayoutView;

   @BindView(R.id.title_add_passenger)
   Title titleView;

   @BindView(R.id.layout_add_passenger_tab)
   FrameLayout tabLayout;

   /**
    * Set by the adapter when it builds a page, so each stays null until that page has been
    * created; the close path null-checks them for that reason.
    */
   private AddPassengerAdult adultFragment;
   private AddPassengerChild childFragment;

   /**
    * Stays -1 when the intent carries no "type" extra; 1 selects child-only mode in create(), and
    * any other value takes the adult/tabbed branch.
    */
   private int passengerType=-1;

   /**
    * Returns the mode read from the intent extras, or -1 if none was given.
    */
   public int getType() {
      return passengerType;
   }

   public class AddPassengerAdapter extends FragmentStatePagerAdapter{

      /**
       * Page count from create(), which passes the tab count of 2, so positions 0 and 1 are the
       * only ones the pager requests.
       */
      int count=0;

      /**
       * Final fields with constant initializers, which lets them serve as switch case labels
       * below.
       */
      private final int adultTabIndex = 0;
      private final int childTabIndex = 1;

      public AddPassengerAdapter(FragmentManager fm,int count) {
         super(fm);
         this.count=count;
      }

      @Override
      public Fragment getItem(int position) {
         // Each call builds a fresh fragment and overwrites the matching activity field, so that
         // field tracks the latest instance; a position other than 0 or 1 returns null.
         Bundle bundle=new Bundle();
         BaseFragment baseFragment=null;
         switch (position){
            case adultTabIndex:
               adultFragment=new AddPassengerAdult();
               bundle.putString("orderSource",getTabType(position));
               adultFragment.setArguments(bundle);
               baseFragment=adultFragment;
               break;
            case childTabIndex:
               childFragment=new AddPassengerChild();
               bundle.putString("orderSource",getTabType(position));
               childFragment.setArguments(bundle);
               baseFragment=childFragment;
               break;
         }
         return  baseFragment;
      }

      @Override
      public int getCount() {
         return count;
      }

      /**
       * Maps a position to its page's fully qualified class name, e.g. 1 gives AddPassengerChild's
       * name; an unknown position gives an empty string.
       */
      public String getTabType(int position){
         String type="";
         switch (position){
            case adultTabIndex:
               type=AddPassengerAdult.class.getName();
               break;
            case childTabIndex:
               type=AddPassengerChild.class.getName();
               break;
         }
         return type;
      }

   }

   @Override protected void create(Bundle savedInstanceState) {
      setContentView(R.layout.add_passenger);
      ButterKnife.bind(this);
      initStatusBar(R.color.title);
      MobclickAgent.onEvent(AddPassenger.this, Count.Count_Train_Detail_Add_Passenger);

      // Extras may be absent, in which case passengerType stays -1.
      Bundle bundle=getIntent().getExtras();
      if(bundle!=null&&bundle.containsKey("type")){
         passengerType=bundle.getInt("type");
      }

      // type 1: adding a child passenger only
      if(passengerType==1){
         tabLayout.setVisibility(View.GONE);
         titleView.setTitle("添加儿童");
      }else{
         // Outside child-only mode, a non-empty account number hides the tab strip and sets the
         // account-linked title; only a user without one sees both tabs.
         if(!TextUtil.isEmptyString(MyApplication.getInstance().getMobileTicketLoginInfo().getAccountNo())){
            tabLayout.setVisibility(View.GONE);
            titleView.setTitle("新增12306常用乘车人");
         }else{
            tabLayout.setVisibility(View.VISIBLE);
            titleView.setTitle("新增常用乘车人");
         }
      }

      // Both tabs are added even when the strip is hidden, because the adapter's page count comes
      // from getTabCount().
      tabLayoutView.addTab(tabLayoutView.newTab().setText(R.string.person));
      tabLayoutView.addTab(tabLayoutView.newTab().setText(R.string.children));
      tabLayoutView.setTabGravity(TabLayout.GRAVITY_FILL);

      AddPassengerAdapter pagerAdapter=new AddPassengerAdapter(getSupportFragmentManager(),tabLayoutView.getTabCount());
      pagerView.setAdapter(pagerAdapter);
      // Two-way sync: swiping the pager moves the tab indicator, and the tab listener below moves
      // the pager when a tab is tapped.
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

      if(passengerType==1){
         // Child-only mode opens on page 1; the pager still holds both pages even though the tab
         // strip is hidden.
         pagerView.setCurrentItem(1);
      }

      titleView.setOnBackClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            registerResultReceiver();
         }
      });

   }

   /**
    * Hides the keyboard of each page this activity created before closing.
    */
   private void registerResultReceiver(){
      // Each check skips a page the adapter has not built yet; finish() runs either way.
      if(adultFragment!=null) adultFragment.hideSoftInput();
      if(childFragment!=null) childFragment.hideSoftInput();
      finish();
   }

   @Override protected void onResume() {
      super.onResume();
      // Paired with the onPause call so the analytics library can time this screen's visible
      // period.
      MobclickAgent.onResume(this);
   }

   @Override protected void onPause() {
      super.onPause();
      MobclickAgent.onPause(this);
   }

}
